/*
 * Wraps a StudentEntity as a list item for the adapter library's sectioned lists by passing it to
 * SectionEntity's one-argument constructor, the form that takes a data item rather than a header.
 */
package com.jalvolix.entity.newstyle;

import com.chad.library.adapter.base.entity.SectionEntity;

public class StudentSectionEntity extends SectionEntity<StudentEntity> {

    public StudentSectionEntity(StudentEntity t) {
        super(t);
    }
}
