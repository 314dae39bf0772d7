/*
 * One meaning of a word: the word class name in English paired with the meaning in Chinese, both
 * stored as plain strings.
 */
package com.jalvolix.entity.newstyle;

public class WordMeanEntity {

    private String wordClassNameEn;

    private String meaningCn;

    public String getWordClassNameEn() {
        return wordClassNameEn;
    }

    public void setWordClassNameEn(String wordClassNameEn) {
        this.wordClassNameEn = wordClassNameEn;
    }

    public String getMeaningCn() {
        return meaningCn;
    }

    public void setMeaningCn(String meaningCn) {
        this.meaningCn = meaningCn;
    }
}
