/*
 * Maps question type codes to Chinese display labels. Each constant holds a code and a label, and
 * getStringCn resolves a raw code to its label. Unlike ActiveType, matching here is case-sensitive
 * and the fallback is an empty string.
 */
package com.jalvolix.entity.enums;

import android.text.TextUtils;

public enum QuestionType {
    RADIO("RADIO", "单选题"),
    CHECK("CHECK", "多选题"),
    BLANK("BLANK", "填空题"),
    BLANK2("BLANK2", "填空题"),
    JUDGE("JUDGE", "判断题"),
    JUDGE2("JUDGE2", "判断题"),
    READ("READ", "语音题"),
    AUDIO("AUDIO", "语音题"),
    WRITE("WRITE", "写作题"),
    TRANSLATE("TRANSLATE", "翻译题"),
    WORD("WORD" ,"词汇跟读"),
    PHRASE("PHRASE" , "句子跟读");

    /**
     * Public and final so callers can compare codes directly; getStringCn matches its input
     * against this field with equals.
     */
    public final String typeString;

    /**
     * Several constants share one label: BLANK and BLANK2, JUDGE and JUDGE2, and READ and AUDIO
     * each display identically.
     */
    private String typeStringCn;

    QuestionType(String typeString, String typeStringCn) {
        this.typeString = typeString;
        this.typeStringCn = typeStringCn;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getTypeStringCn() {
        return typeStringCn;
    }

    /**
     * Checks codes in declaration order with exact, case-sensitive equals. "RADIO" returns RADIO's
     * label, but "radio" falls through to "". Null and empty input also return "", so the result
     * cannot tell an empty input from an unknown code.
     */
    public static String getStringCn(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        if (type.equals(RADIO.typeString)) {
            return RADIO.getTypeStringCn();
        } else if (type.equals(CHECK.typeString)) {
            return CHECK.getTypeStringCn();
        } else if (type.equals(BLANK.typeString)) {
            return BLANK.getTypeStringCn();
        } else if (type.equals(BLANK2.typeString)) {
            return BLANK2.getTypeStringCn();
        } else if (type.equals(JUDGE.typeString)) {
            return JUDGE.getTypeStringCn();
        } else if (type.equals(JUDGE2.typeString)) {
            return JUDGE2.getTypeStringCn();
        } else if (type.equals(READ.typeString)) {
            return READ.getTypeStringCn();
        } else if (type.equals(AUDIO.typeString)) {
            return AUDIO.getTypeStringCn();
        } else if (type.equals(WRITE.typeString)) {
            return WRITE.getTypeStringCn();
        } else if (type.equals(TRANSLATE.typeString)) {
            return TRANSLATE.getTypeStringCn();
        } else if (type.equals(WORD.typeString)) {
            return WORD.getTypeStringCn();
        } else if (type.equals(PHRASE.typeString)) {
            return PHRASE.getTypeStringCn();
        } else {
            return "";
        }

    }
}
