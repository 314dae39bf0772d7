/*
 * Carries a list of PracticeTypeEntity types and a list of PracticeEntity items, stored and
 * returned as given. In the sample, the practiceType T of the practice item equals one typeId in
 * typeList, which is how the two lists can be related.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class SelectMaterialTypeEntity {

    /**
     * typeList : [{"typeName":"听说","typeId":"T","imgUrl":"","isHaveSon":true},{"typeName":"口语","typeId":"S","imgUrl":"","isHaveSon":true},{"typeName":"视听","typeId":"V","imgUrl":"","isHaveSon":true},{"typeName":"语篇","typeId":"DIS","imgUrl":"","isHaveSon":true},{"typeName":"写作","typeId":"W","imgUrl":"","isHaveSon":false},{"typeName":"核心知识","typeId":"KNOW","imgUrl":"","isHaveSon":false},{"typeName":"口语资源","typeId":"SOURCE","imgUrl":"","isHaveSon":false},{"typeName":"其他","typeId":"OTHER","imgUrl":"","isHaveSon":false}]
     * practiceList : [{"practiceUnitName":"三年级上册","chapterList":[{"chapterName":"人教版小学英语·三年级上册","chapterId":"2013934897D345AF839F4C358DAB0CE8"}],"practiceId":"77723C373F0445D7BDBB51F1CE8EB5E0","practiceType":"T","attFilePath":"UPLOAD/HACDN/LLS/0123/B9C2ADDE511A44E9A842A5EDF544141F.9AAB4B29250F47AA8FDEBB77B5E4155C.mp3","practiceName":"三年级上册Unit 1 Hello! Let's talk听说","description":""}]
     */

    private List<PracticeTypeEntity> typeList;
    /**
     * The sample item has an attFilePath naming an mp3 file, while ReadingCentreEntity's sample
     * leaves attFilePath empty. Callers must handle both cases.
     */
    private List<PracticeEntity> practiceList;

    /**
     * In the sample, isHaveSon is true for the first four types and false for the other four, so
     * not every type has children.
     */
    public List<PracticeTypeEntity> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<PracticeTypeEntity> typeList) {
        this.typeList = typeList;
    }

    public List<PracticeEntity> getPracticeList() {
        return practiceList;
    }

    public void setPracticeList(List<PracticeEntity> practiceList) {
        this.practiceList = practiceList;
    }
}
