/*
 * Holds one course section record with two nested lists of the same type, sectionList and attList,
 * so a section can carry child sections and attached entries. Every accessor just reads or writes
 * its own field.
 */
package com.jalvolix.entity.oldstyle;

import java.util.List;

public class CourseSectionEntity extends BaseEntity {

    /**
     * This int starts at 0 when not set, so 0 cannot be told apart from an unset section.
     */
    private int section;
    private String filePath;
    /**
     * The choice flag here is a String with getIschose()/setIschose(String), while ClassEntity and
     * CourseEntity use a boolean. Code copying between them must convert.
     */
    private String ischose;

    /**
     * Both lists hold CourseSectionEntity objects, so nesting can go further. They are kept by
     * reference and are null until set.
     */
    private List<CourseSectionEntity> sectionList;
    private List<CourseSectionEntity> attList;
    private String courseAttRelId;
    private String txtEn;
    private String type;

    public String getCourseAttRelId() {
        return courseAttRelId;
    }

    public void setCourseAttRelId(String courseAttRelId) {
        this.courseAttRelId = courseAttRelId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTxtEn() {
        return txtEn;
    }

    public void setTxtEn(String txtEn) {
        this.txtEn = txtEn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getIschose() {
        return ischose;
    }

    public void setIschose(String ischose) {
        this.ischose = ischose;
    }

    public List<CourseSectionEntity> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<CourseSectionEntity> sectionList) {
        this.sectionList = sectionList;
    }

    public List<CourseSectionEntity> getAttList() {
        return attList;
    }

    public void setAttList(List<CourseSectionEntity> attList) {
        this.attList = attList;
    }
}
