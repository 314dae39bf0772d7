/*
 * Groups words under one symbol, together with a file path and a sub-id. The class sample shows
 * symbol "m" with an empty path and an empty word list.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class ActiveReadWordEntity {

    /**
     * symbol : m
     * filePath :
     * courseActiveTopicRelSubId : 2
     * wordList :
     */

    private String symbol;
    private String filePath;
    private String courseActiveTopicRelSubId;
    /**
     * Elements are WordEntity; the sample gives this key an empty value, so callers can meet an
     * empty or null list.
     */
    private List<WordEntity> wordList;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCourseActiveTopicRelSubId() {
        return courseActiveTopicRelSubId;
    }

    public void setCourseActiveTopicRelSubId(String courseActiveTopicRelSubId) {
        this.courseActiveTopicRelSubId = courseActiveTopicRelSubId;
    }

    public List<WordEntity> getWordList() {
        return wordList;
    }

    public void setWordList(List<WordEntity> wordList) {
        this.wordList = wordList;
    }
}
