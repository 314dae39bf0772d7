/*
 * Carries one page of a student's practice history: the classes, the practices and a list of
 * unsubmitted entries.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * 学生的练习历史 (one page).
 */
public class StuHomeWorkHistoryEntity extends BasePageEntity {

    private List<ClassEntity> classList;
    private List<PracticeEntity> practiceList;
    private List<SubmitEntity> noSubmitList;

    public List<ClassEntity> getClassList() {
        return classList;
    }

    /**
     * Only classList can be replaced after parsing; the other two lists have getters only.
     */
    public void setClassList(List<ClassEntity> classList) {
        this.classList = classList;
    }

    public List<PracticeEntity> getPracticeList() {
        return practiceList;
    }

    public List<SubmitEntity> getNoSubmitList() {
        return noSubmitList;
    }
}
