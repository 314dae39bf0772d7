/*
 * Describes one practice over BasePageEntity's state: its name, a list of ResourceChapterEntity
 * chapter entries, and its sections as PracticeDetailSectionEntity items. Each section in turn
 * holds an attachment and a topic list.
 */
package com.jalvolix.entity.newstyle;

import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;

import java.util.List;

public class PracticeDetailEntity extends BasePageEntity {
    /**
     * practiceName : 三年级上册Unit 6 Meet my family.Part B Read and write学案
     * practiceChapterList : [{"chapterName":"三年级上册","chapterId":"2013934897D345AF839F4C358DAB0CE8"}]
     */

    private String practiceName;
    /**
     * The sample holds a single chapter entry with chapterName and chapterId.
     */
    private List<ResourceChapterEntity> practiceChapterList;
    /**
     * Not in the sample. Through each section's practiceTopicList, this field is the path from a
     * practice down to its topics.
     */
    private List<PracticeDetailSectionEntity> sectionList;

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public List<ResourceChapterEntity> getPracticeChapterList() {
        return practiceChapterList;
    }

    public void setPracticeChapterList(List<ResourceChapterEntity> practiceChapterList) {
        this.practiceChapterList = practiceChapterList;
    }

    public List<PracticeDetailSectionEntity> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<PracticeDetailSectionEntity> sectionList) {
        this.sectionList = sectionList;
    }
}
