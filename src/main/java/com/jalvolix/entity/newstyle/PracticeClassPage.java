package com.jalvolix.entity.newstyle;

/**
 * Public fields with no accessors. Callers read and write them directly.
 */
public class PracticeClassPage {
    public String practicePlanId; //练习id
    public String classId; //班级id
    public String className; //班级名称
    /**
     * A String flag, so compare it as text.
     */
    public String isSubmit; //是否已提交： 0否 1是
    public String practiceId;
}
