/*
 * Holds a school subject with a Y/N selection flag and gives its name to a spinner.
 */
package com.jalvolix.entity.newstyle;

import com.jalvolix.ui.adapter.SpinnerItem;

/**
 * 学科.
 */
public class SubjectEntity implements SpinnerItem {

    private String subjectId;
    private String name;
    private String isSelected;// Y/N

    public String getSubjectId() {
        return subjectId;
    }

    public String getName() {
        return name;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String getShowText() {
        return name;
    }
}
