package com.jalvolix.entity.oldstyle;

import java.util.List;

/**
 * 试卷. The answer holds the papers in examPaperList, items of the same type (one page).
 */
public class OldEaxmEntity extends OldBaseEntity {

    private List<OldEaxmEntity> examPaperList;
    private String name;
    private String describe;// 描述

    public List<OldEaxmEntity> getExamPaperList() {
        return examPaperList;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }
}
