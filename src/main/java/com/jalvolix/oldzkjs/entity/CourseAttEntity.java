package com.jalvolix.oldzkjs.entity;

import java.util.List;

/**
 * 课件 (course attachment). The answer holds the attachments of a course in courseAttList, items
 * of the same type; an attachment may carry topics.
 */
public class CourseAttEntity extends BaseEntity {

    private List<CourseAttEntity> courseAttList;
    private String courseName;
    private String preCourseId;// 上一课
    private String nextCourseId;// 下一课
    private String otherId;// 课件关系id
    private int section;// 所属小节
    private String type;// TXT / AUDIO / VIDEO / IMAGE ...
    private String filePath;
    private String txtEn;// 文本内容
    private List<TopicEntity> topicList;

    public List<CourseAttEntity> getCourseAttList() {
        return courseAttList;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPreCourseId() {
        return preCourseId;
    }

    public String getNextCourseId() {
        return nextCourseId;
    }

    public String getOtherId() {
        return otherId;
    }

    public int getSection() {
        return section;
    }

    public String getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTxtEn() {
        return txtEn;
    }

    public List<TopicEntity> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicEntity> topicList) {
        this.topicList = topicList;
    }
}
