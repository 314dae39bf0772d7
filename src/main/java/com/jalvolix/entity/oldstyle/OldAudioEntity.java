/*
 * Pairs a file path with a practiceScoreId string through plain accessors. Both stay null until
 * set, and neither is checked.
 */
package com.jalvolix.entity.oldstyle;

public class OldAudioEntity extends OldBaseEntity {

    private String filePath;
    private String practiceScoreId;

    public String getPracticeScoreId() {
        return practiceScoreId;
    }

    public void setPracticeScoreId(String practiceScoreId) {
        this.practiceScoreId = practiceScoreId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
