/*
 * Getter/setter holder for one user answer. It carries the question type, the answer text, ids
 * linking the answer to a word or topic relation, and speech scores with a duration. The answer
 * views build a new one on each getAnswer call, setting the type through the constructor and the
 * practice relation id through its setter.
 */
package com.jalvolix.cusview.answersheer;

import com.jalvolix.entity.newstyle.AudioEntity;

public class AnswerSheerAnswer {
    private String type;
    private String role;
    private String answer;
    private String wordId;
    private String courseActiveTopicRelSubId;
    /**
     * AnswerSheerBlank and AnswerSheerCheck fill this id, using an empty string when no topic
     * entity has been set.
     */
    private String practiceSectionTopicRelId;

    public String getCourseActiveTopicRelSubId() {
        return courseActiveTopicRelSubId;
    }

    public void setCourseActiveTopicRelSubId(String courseActiveTopicRelSubId) {
        this.courseActiveTopicRelSubId = courseActiveTopicRelSubId;
    }

    public String getPracticeSectionTopicRelId() {
        return practiceSectionTopicRelId;
    }

    public void setPracticeSectionTopicRelId(String practiceSectionTopicRelId) {
        this.practiceSectionTopicRelId = practiceSectionTopicRelId;
    }

    /**
     * These four fields are transient, so Java serialization, and any serializer that honours the
     * modifier, leaves them out.
     */
    private transient String answerIndexStr;
    private transient AudioEntity mAudioEntity;
    private transient String sceneSonType;
    private transient String sceneType;
    /**
     * Scores and duration are primitives, so an answer that was never scored reports 0 rather than
     * null.
     */
    private double score;
    private double fluentScore;// 流利度分数
    private double fullScore;// 完整度分数
    private double completeScore;// 准确性分数
    private long timeLong;// 时长

    /**
     * The type is the only constructor argument. The answer views pass their getQuestionType
     * value, such as "CHECK" or "BLANK".
     */
    public AnswerSheerAnswer(String type){
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public String getAnswerIndexStr() {
        return answerIndexStr;
    }

    public void setAnswerIndexStr(String answerIndexStr) {
        this.answerIndexStr = answerIndexStr;
    }

    public AudioEntity getAudioEntity() {
        return mAudioEntity;
    }

    public void setAudioEntity(AudioEntity audioEntity) {
        mAudioEntity = audioEntity;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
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
}
