package com.jalvolix.entity.newstyle.resource;

import java.util.List;

/**
 * One attachment of a chapter section: text, audio, video or image, maybe with topics.
 */
public class ResourceAttEntity {

    private String type;// TXT / TEXT / AUDIO / AUDIOTXT / VIDEO / IMAGE
    private String filePath;
    private String txtEn;// 文本内容
    private List<ResourceTopicEntity> topicList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTxtEn() {
        return txtEn;
    }

    public void setTxtEn(String txtEn) {
        this.txtEn = txtEn;
    }

    public List<ResourceTopicEntity> getTopicList() {
        return topicList;
    }
}
