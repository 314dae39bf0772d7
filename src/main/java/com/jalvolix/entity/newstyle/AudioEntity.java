/*
 * Holds one practice audio recording: the file path, the length both in milliseconds and as
 * display text, a creation or last-modified time, four score values and the id of the practice
 * section-topic relation it belongs to. It is a plain mutable holder with one getter and setter
 * per field and no logic. Each value is whatever the caller last set, or null, 0 or 0.0 before
 * that.
 */
package com.jalvolix.entity.newstyle;

/**
 * Description :   练习音频记录Entity
 */
public class AudioEntity {

    private String mFilePath;//文件路径
    private long mLength;//录音时长毫秒
    /**
     * This text form is stored apart from mLength, and setting one never updates the other, so
     * callers must keep the two in step.
     */
    private String mStrLength;//录音时长

    private long mCreateTime;//最后修改的时间(创建的时间)
    /**
     * The four scores are plain doubles with no range check, and none is computed from another
     * here. The last one is read and written as getCompleteScorre/setCompleteScorre, spelled as it
     * stands.
     */
    private double score;
    private double fluentScore;
    private double fullScore;
    private double completeScorre;
    private String practiceSectionTopicRelId;

        public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public long getLength() {
        return mLength;
    }

    public void setLength(long length) {
        mLength = length;
    }

    /**
     * The getter for the text length is getmStrLength while its setter is setStrLength; the
     * creation time pairs getmCreateTime with setCreateTime the same way.
     */
    public String getmStrLength() {
        return mStrLength;
    }

    public void setStrLength(String strLength) {
        mStrLength = strLength;
    }

    public long getmCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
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

    public double getCompleteScorre() {
        return completeScorre;
    }

    public void setCompleteScorre(double completeScorre) {
        this.completeScorre = completeScorre;
    }

    public String getPracticeSectionTopicRelId() {
        return practiceSectionTopicRelId;
    }

    public void setPracticeSectionTopicRelId(String practiceSectionTopicRelId) {
        this.practiceSectionTopicRelId = practiceSectionTopicRelId;
    }
}
