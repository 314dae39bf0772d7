package com.jalvolix.entity.newstyle;

/**
 * An example sentence of a word.
 */
public class WordSentenceEntity {

    private String sentenceEn;
    private String sentenceCn;

    public String getSentenceEn() {
        return sentenceEn;
    }

    public String getSentenceCn() {
        return sentenceCn;
    }
}
