/*
 * Bundles what one answer-sheet view needs for a single topic. It holds scene type and subtype,
 * option text, both answers, and switches for editing, showing answers and caching. It also holds
 * the ids that place the topic in a practice plan, chapter and section, a file path and duration
 * with four scores, and the topic's position in its chapter. It only holds state; nothing here
 * checks that the ids, flags or counts agree. It stores a cache entity nested in
 * TopicAnswerCacheUtils but never creates one.
 */
package com.jalvolix.entity.newstyle;

import com.jalvolix.utils.TopicAnswerCacheUtils;

public class AnswerSheerDataEntity {
    /**
     * sceneType and sceneSonType are raw strings, with no check against any enum in this package.
     */
    private String sceneType;
    private String sceneSonType;
    private String option;
    /**
     * This class never compares userAnswer with rightAnswer.
     */
    private String userAnswer;
    private String rightAnswer;
    /**
     * A String, not a number, so it must be parsed before any arithmetic.
     */
    private String answerNum;
    /**
     * editable, showAnswer, needSaveCache and isSelfTopic start false. A new instance is therefore
     * not editable, hides answers, saves no cache and is not marked as self until the setters run.
     */
    private boolean editable;
    private boolean showAnswer;
    private boolean needSaveCache;
    private boolean isSelfTopic;
    /**
     * Stored as given; it may be null even while needSaveCache is true, because no setter links
     * the two.
     */
    private TopicAnswerCacheUtils.TopicAnswerCacheEntity cacheEntity;

    /**
     * These ids locate the topic from plan down to section relation; all are strings and null
     * until set.
     */
    private String practicePlanId;
    private String practiceId;
    private String practiceChapterId;
    private String practiceSectionTopicRelId;
    private String topicId;
    private String topic;
    private String topicType;
    /**
     * The same field name is used in ActiveReadSentenceEntity and ActiveReadWordEntity.
     */
    private String courseActiveTopicRelSubId;
    private String filePath;
    /**
     * timeLong and the four scores match ActiveReadSentenceEntity's fields of the same names and
     * types.
     */
    private long timeLong;
    private double score;
    private double fluentScore;
    private double fullScore;
    private double completeScore;
    /**
     * A raw string flag with no conversion to boolean, unlike the boolean switches above.
     */
    private String isTeacherCheck;
    private String respondentName;

    /**
     * chapterTopicCount and topicIndex are independent ints; nothing keeps topicIndex below
     * chapterTopicCount or says whether it counts from 0 or 1.
     */
    private int chapterTopicCount;
    private int topicIndex;


    /**
     * None of the getters or setters that follow validates or converts its value.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getSceneSonType() {
        return sceneSonType;
    }

    public void setSceneSonType(String sceneSonType) {
        this.sceneSonType = sceneSonType;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    public String getPracticePlanId() {
        return practicePlanId;
    }

    public void setPracticePlanId(String practicePlanId) {
        this.practicePlanId = practicePlanId;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public String getPracticeChapterId() {
        return practiceChapterId;
    }

    public void setPracticeChapterId(String practiceChapterId) {
        this.practiceChapterId = practiceChapterId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getPracticeSectionTopicRelId() {
        return practiceSectionTopicRelId;
    }

    public void setPracticeSectionTopicRelId(String practiceSectionTopicRelId) {
        this.practiceSectionTopicRelId = practiceSectionTopicRelId;
    }

    public String getCourseActiveTopicRelSubId() {
        return courseActiveTopicRelSubId;
    }

    public void setCourseActiveTopicRelSubId(String courseActiveTopicRelSubId) {
        this.courseActiveTopicRelSubId = courseActiveTopicRelSubId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getFluentScore() {
        return fluentScore;
    }

    public void setFluentScore(double fluentScore) {
        this.fluentScore = fluentScore;
    }

    public double getFullScore() {
        return fullScore;
    }

    public void setFullScore(double fullScore) {
        this.fullScore = fullScore;
    }

    public double getCompleteScore() {
        return completeScore;
    }

    public void setCompleteScore(double completeScore) {
        this.completeScore = completeScore;
    }

    public String getIsTeacherCheck() {
        return isTeacherCheck;
    }

    public void setIsTeacherCheck(String isTeacherCheck) {
        this.isTeacherCheck = isTeacherCheck;
    }

    public int getChapterTopicCount() {
        return chapterTopicCount;
    }

    public void setChapterTopicCount(int chapterTopicCount) {
        this.chapterTopicCount = chapterTopicCount;
    }

    public int getTopicIndex() {
        return topicIndex;
    }

    public void setTopicIndex(int topicIndex) {
        this.topicIndex = topicIndex;
    }

    public boolean isNeedSaveCache() {
        return needSaveCache;
    }

    public void setNeedSaveCache(boolean needSaveCache) {
        this.needSaveCache = needSaveCache;
    }

    public TopicAnswerCacheUtils.TopicAnswerCacheEntity getCacheEntity() {
        return cacheEntity;
    }

    public void setCacheEntity(TopicAnswerCacheUtils.TopicAnswerCacheEntity cacheEntity) {
        this.cacheEntity = cacheEntity;
    }

    /**
     * The getter isSelfTopic and setter setSelfTopic follow the JavaBeans boolean pattern, so the
     * bean property is named "selfTopic" although the field is isSelfTopic.
     */
    public boolean isSelfTopic() {
        return isSelfTopic;
    }

    /**
     * Assigns without "this." because the parameter name selfTopic differs from the field name
     * isSelfTopic.
     */
    public void setSelfTopic(boolean selfTopic) {
        isSelfTopic = selfTopic;
    }

    public String getRespondentName() {
        return respondentName;
    }

    public void setRespondentName(String respondentName) {
        this.respondentName = respondentName;
    }
}
