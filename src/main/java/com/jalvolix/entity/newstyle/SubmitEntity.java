/*
 * Groups a class id, a practice plan id, a long start timestamp and subList, a list of
 * PracticeEntity items, as plain state with no checks.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class SubmitEntity {

    /**
     * subList : [{"practiceName":"听说","practiceSubId":"BB92EDB1E11748D2B6DBE9CBCA2BED9F","practiceId":"1F16C6F08E24496A8F9A0C6FA1BDAC4E","practiceType":"T","attFilePath":"UPLOAD/HACDN/LLS/0401/F65C84AA137F48578231CF3B3B4D3FE1.D45BE7FF175E4AEA8635196695B8CB11.mp3","parentName":null,"childrenList":[],"children":true}]
     * classId : 3311B903DE884853A87FC6F1C587A713
     */

    private String classId;
    /**
     * A sample item has parentName null and an empty childrenList while children is true. A true
     * children flag therefore does not guarantee a non-empty childrenList.
     */
    private List<PracticeEntity> subList;
    private String practicePlanId;
    /**
     * A long that stays 0 until set. The class imposes no unit or range on it.
     */
    private long startTimestamp;

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public String getPracticePlanId() {
        return practicePlanId;
    }

    public void setPracticePlanId(String practicePlanId) {
        this.practicePlanId = practicePlanId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public List<PracticeEntity> getSubList() {
        return subList;
    }

    public void setSublistList(List<PracticeEntity> subList) {
        this.subList = subList;
    }

}
