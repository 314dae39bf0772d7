/*
 * Forms the top level of a word-reading result: a submission flag, an overall score, and the
 * per-symbol word groups.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class ActiveReadWordListEntity {

    /**
     * isSubmit : N
     * score : 0
     * symbolList : [{"symbol":"m","filePath":"","courseActiveTopicRelSubId":"2","wordList":[]}]
     */

    private String isSubmit;
    private double score;
    private List<ActiveReadWordEntity> symbolList;

    /**
     * Returns the raw flag string unconverted; the sample value "N" matches BooleanType's "Y"/"N"
     * codes.
     */
    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public List<ActiveReadWordEntity> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<ActiveReadWordEntity> symbolList) {
        this.symbolList = symbolList;
    }
}
