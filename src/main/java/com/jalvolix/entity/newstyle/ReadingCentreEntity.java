/*
 * Gathers two long time values, a list of PracticeEntity items and a list of
 * DateMorningReadingListEntity day entries over BasePageEntity's state. The class only stores
 * these values, so telling apart the two forms the timestamp note describes is left to callers.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class ReadingCentreEntity extends BasePageEntity {
    /**
     * 下次开始晨读时间   // 若返回毫秒则当前在晨读中，否则返回时分
     * timestamp: 0,
     */

    private long timestamp;
    /**
     * startTimeStamp has no doc note. Both long fields default to 0, which is also the sample
     * value of timestamp, so 0 cannot tell an unset value from a real zero.
     */
    private long startTimeStamp;
    /**
     * practiceList : [{"practiceUnitName":"英语思维训练Unit 3 Halloween","chapterList":[{"chapterName":"人教版小学英语·三年级上册","chapterId":"2013934897D345AF839F4C358DAB0CE8"}],"practiceId":"EF2C642E0E3C4D89831A4323D0998878","practiceType":"V","attFilePath":"","practiceName":"英语思维训练Unit 3 Halloween","description":""}]
     */

    private List<PracticeEntity> practiceList;
    /**
     * dateList : [{"weekDate":"11月","date":"04","week":"星期一"},{"weekDate":"","date":"05","week":"星期二"},{"weekDate":"","date":"06","week":"星期三"},{"weekDate":"","date":"07","week":"星期四"},{"weekDate":"","date":"08","week":"星期五"}]
     * practiceList : [{"practiceUnitName":"英语思维训练Unit 3 Halloween","chapterList":[{"chapterName":"人教版小学英语·三年级上册","chapterId":"2013934897D345AF839F4C358DAB0CE8"}],"practiceId":"EF2C642E0E3C4D89831A4323D0998878","practiceType":"V","attFilePath":"","practiceName":"英语思维训练Unit 3 Halloween","description":""}]
     */

    private List<DateMorningReadingListEntity> dateList;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    /**
     * The sample practice item links to chapters through chapterList and has an empty attFilePath
     * and description.
     */
    public List<PracticeEntity> getPracticeList() {
        return practiceList;
    }

    public void setPracticeList(List<PracticeEntity> practiceList) {
        this.practiceList = practiceList;
    }

    /**
     * In the sample only the first day entry has a non-empty weekDate, and the others carry "". A
     * blank weekDate is therefore normal in this list.
     */
    public List<DateMorningReadingListEntity> getDateList() {
        return dateList;
    }

    public void setDateList(List<DateMorningReadingListEntity> dateList) {
        this.dateList = dateList;
    }
}
