/*
 * A vocabulary word with its English spelling, two pairs of phonetic and pronunciation file
 * (e-prefixed English and a-prefixed), an id, content, the user's answer with its score and
 * timeLong, plus lists of meanings and example sentences. It is a plain data holder. Its accessors
 * keep the one-letter prefix in lower case, as in geteSpell and getaPhonetic.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class WordEntity {

    private String eSpell;//英文拼写

    private String ePhonetic;//英文音标

    private String eFilePath;//英文发音

    /**
     * A second phonetic and file path pair, parallel to the e-prefixed pair above.
     */
    private String aPhonetic;

    private String aFilePath;

    private String wordId;

    private String content;

    /**
     * answer is a String kept next to content; nothing in this class compares the two.
     */
    private String answer;

    /**
     * score and timeLong are stored as given; no unit or range is enforced here.
     */
    private double score;

    private long timeLong;

    /**
     * Both lists stay null until set, so callers must check them before iterating.
     */
    private List<WordMeanEntity> wordMeaningList;

    private List<WordSentenceEntity> sentenceList;

    public String geteSpell() {
        return eSpell;
    }

    public void seteSpell(String eSpell) {
        this.eSpell = eSpell;
    }

    public String getePhonetic() {
        return ePhonetic;
    }

    public void setePhonetic(String ePhonetic) {
        this.ePhonetic = ePhonetic;
    }

    public String geteFilePath() {
        return eFilePath;
    }

    public void seteFilePath(String eFilePath) {
        this.eFilePath = eFilePath;
    }

    public String getaPhonetic() {
        return aPhonetic;
    }

    public void setaPhonetic(String aPhonetic) {
        this.aPhonetic = aPhonetic;
    }

    public String getaFilePath() {
        return aFilePath;
    }

    public void setaFilePath(String aFilePath) {
        this.aFilePath = aFilePath;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public List<WordMeanEntity> getWordMeaningList() {
        return wordMeaningList;
    }

    public void setWordMeaningList(List<WordMeanEntity> wordMeaningList) {
        this.wordMeaningList = wordMeaningList;
    }

    public List<WordSentenceEntity> getSentenceList() {
        return sentenceList;
    }

    public void setSentenceList(List<WordSentenceEntity> sentenceList) {
        this.sentenceList = sentenceList;
    }
}
