/*
 * Represents one course section or attached item: a content id, text, file path, type, section
 * number, a selection string and two child lists of the same type. One type serves both for
 * sections and for the attachments inside them.
 */
package com.jalvolix.oldzkjs.entity;

import java.util.List;

public class CourseSectionEntity extends BaseEntity {

    private List<CourseSectionEntity> sectionList;
    private List<CourseSectionEntity> attList;
    private String courseAttRelId;
    private String txtEn;
    private String filePath;
    private String type;
    /**
     * A primitive int that reads 0 until set, and 0 is also the value meaning the pre-test
     * section. An unset section therefore cannot be told apart from the pre-test.
     */
    private int section;//当前所属小节 0：前测 1：按小节其余小节1-n 自定义新加小节
    /**
     * A String here, unlike the boolean ischose in CourseEntity and ClassEntity, so checks compare
     * text and must handle null.
     */
    private String ischose;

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
