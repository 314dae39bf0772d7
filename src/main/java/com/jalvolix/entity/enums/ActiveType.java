/*
 * Maps activity type codes to Chinese display labels. Each constant pairs a code with a label. The
 * static getTypeCNString resolves a raw code without regard to case, folds several codes onto one
 * shared label, and returns a fixed fallback label for empty or unknown input.
 */
package com.jalvolix.entity.enums;

import android.text.TextUtils;

public enum ActiveType{
    QUESTION("QUESTION","投票"),
    VOTE("VOTE","投票"),
    RUSH("RUSH","抢答"),
    RANDOM("RANDOM","随机"),
    SPECIFY("SPECIFY","指定"),
    P2MTALK("P2MTALK","人机对话"),
    P2PTALK("P2PTALK","人人对话"),
    P2PTALK_RADOM("P2PTALK_RANDOM","人人对话"),
    P2PTALK_FREE("P2PTALK_FREE","人人对话");

    /**
     * Public and final, so callers can compare against it directly; getTypeCNString also matches
     * its input against this field.
     */
    public final String typeString;
    private String typeCnString;
    ActiveType(String typeString, String typeCnString) {
        this.typeString = typeString;
        this.typeCnString = typeCnString;
    }
    public String getTypeString() {
        return typeString;
    }

    public String getTypeCnString() {
        return typeCnString;
    }
    /**
     * Matching ignores case, so "rush" returns RUSH's label. QUESTION and VOTE both return VOTE's
     * label. P2PTALK, P2PTALK_RADOM and P2PTALK_FREE all return P2PTALK's label. P2PTALK_RADOM is
     * matched by its code "P2PTALK_RANDOM", not by the constant's name. Null, "" and any unmatched
     * code all get the same fallback label.
     */
    public static String getTypeCNString(String type) {
        if (TextUtils.isEmpty(type)) {
            return "未知";
        }
        if (type.equalsIgnoreCase(QUESTION.typeString) || type.equalsIgnoreCase(VOTE.typeString)) {
            return VOTE.typeCnString;
        } else if (type.equalsIgnoreCase(RUSH.typeString)) {
            return RUSH.typeCnString;
        } else if (type.equalsIgnoreCase(RANDOM.typeString)) {
            return RANDOM.typeCnString;
        } else if (type.equalsIgnoreCase(SPECIFY.typeString)) {
            return SPECIFY.typeCnString;
        } else if (type.equalsIgnoreCase(P2MTALK.typeString)) {
            return P2MTALK.typeCnString;
        } else if (type.equalsIgnoreCase(P2PTALK.typeString) || type.equalsIgnoreCase(P2PTALK_RADOM.typeString)
                || type.equalsIgnoreCase(P2PTALK_FREE.typeString)) {
            return P2PTALK.typeCnString;
        } else {
            return "未知";
        }
    }
}
