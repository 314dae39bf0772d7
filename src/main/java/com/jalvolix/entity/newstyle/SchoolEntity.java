/*
 * Holds one school's id with the text to display for it.
 */
package com.jalvolix.entity.newstyle;

public class SchoolEntity {

    private String schoolId;
    private String showText;// 显示名称

    public String getSchoolId() {
        return schoolId;
    }

    public String getShowText() {
        return showText;
    }
}
