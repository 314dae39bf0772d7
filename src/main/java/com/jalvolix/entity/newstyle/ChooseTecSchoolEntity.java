package com.jalvolix.entity.newstyle;

import java.util.List;

/**
 * Schools and subjects a user can choose from.
 */
public class ChooseTecSchoolEntity {

    private List<SchoolEntity> schoolList;
    private List<SubjectEntity> subjectList;

    public List<SchoolEntity> getSchoolList() {
        return schoolList;
    }

    public List<SubjectEntity> getSubjectList() {
        return subjectList;
    }
}
