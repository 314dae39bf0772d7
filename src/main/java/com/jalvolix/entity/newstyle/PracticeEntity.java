package com.jalvolix.entity.newstyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 练习: one published practice with its chapters. The server sends the chapter list and the first
 * chapter's content (practiceChapterVo); the chapters loaded later are kept on the client in
 * chapterEntityMap, keyed by practiceChapterId.
 */
public class PracticeEntity {

    private String practiceId;
    private String practiceName;
    private String practicePlanId;// 发布id
    private String classId;
    private String name;
    private String isSubmit;// 是否已提交 Y/N
    private long startTimestamp;// 开始时间
    private long endTimestamp;// 结束时间
    private List<ClassEntity> classList;// 发布的班级
    private List<ChapterEntity> practiceChapterList;// 章节列表
    private ChapterEntity practiceChapterVo;// 第一章的内容
    private transient Map<String, ChapterEntity> chapterEntityMap = new HashMap<>();

    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getPracticePlanId() {
        return practicePlanId;
    }

    public void setPracticePlanId(String practicePlanId) {
        this.practicePlanId = practicePlanId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getName() {
        return name;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public List<ClassEntity> getClassList() {
        return classList;
    }

    public List<ChapterEntity> getPracticeChapterList() {
        return practiceChapterList;
    }

    public void setPracticeChapterList(List<ChapterEntity> practiceChapterList) {
        this.practiceChapterList = practiceChapterList;
    }

    public ChapterEntity getPracticeChapterVo() {
        return practiceChapterVo;
    }

    public void setPracticeChapterVo(ChapterEntity practiceChapterVo) {
        this.practiceChapterVo = practiceChapterVo;
    }

    /**
     * Gson skips this transient field and builds the object through the no-argument constructor,
     * so the map is never null.
     */
    public Map<String, ChapterEntity> getChapterEntityMap() {
        return chapterEntityMap;
    }

    public void putChapterEntity(String practiceChapterId, ChapterEntity chapterEntity) {
        chapterEntityMap.put(practiceChapterId, chapterEntity);
    }
}
