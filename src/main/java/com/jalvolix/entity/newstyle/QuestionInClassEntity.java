/*
 * Carries one question raised in class: the asker's name, code and file path, and the question's
 * text.
 */
package com.jalvolix.entity.newstyle;

/**
 * A question asked in class.
 */
public class QuestionInClassEntity {

    private String name;
    private String code;
    private String filePath;
    private String content;

    /**
     * Each field has a getter and a setter, so an instance can be filled by hand as well as
     * parsed.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
