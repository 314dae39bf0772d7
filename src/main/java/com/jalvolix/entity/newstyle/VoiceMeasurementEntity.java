/*
 * Scores from a speech evaluation: integrity, accuracy, fluency and completeness as doubles, the
 * wrongly spoken words as one string, and an int toneVoice. The class only stores these values and
 * does no range checks.
 */
package com.jalvolix.entity.newstyle;

public class VoiceMeasurementEntity {

    /**
     * Kept separately from complete; both are plain doubles with no unit or range fixed here.
     */
    private double integrity;

    private double accuracy;//音准水平

    private double fluency;//流利度

    private double complete;//评测的完整度

    private String diffWords;//评测错误的字或单词

    private int    toneVoice;

    public double getIntegrity() {
        return integrity;
    }

    public void setIntegrity(double integrity) {
        this.integrity = integrity;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getFluency() {
        return fluency;
    }

    public void setFluency(double fluency) {
        this.fluency = fluency;
    }

    public double getComplete() {
        return complete;
    }

    public void setComplete(double complete) {
        this.complete = complete;
    }

    public String getDiffWords() {
        return diffWords;
    }

    public void setDiffWords(String diffWords) {
        this.diffWords = diffWords;
    }

    public int getToneVoice() {
        return toneVoice;
    }

    public void setToneVoice(int toneVoice) {
        this.toneVoice = toneVoice;
    }
}
