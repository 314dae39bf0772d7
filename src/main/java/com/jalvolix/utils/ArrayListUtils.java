/*
 * Null-tolerant list helpers: an emptiness test and joining elements into one string. Elements are
 * appended through StringBuilder, so each element's text comes from its toString.
 */
package com.jalvolix.utils;

import java.util.Collection;
import java.util.List;

public class ArrayListUtils {

    /**
     * null 或没有元素
     */
    public static boolean isListEmpty(Collection<?> list) {
        // The null check comes first, so a null argument returns true instead of throwing.
        return list == null || list.isEmpty();
    }

    /**
     * 每个元素后面都跟一个分隔符，例如 [a, b] 与 "," 得到 "a,b,"（调用方去掉最后一个字符）
     */
    public static String listToString(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        // A null list gives an empty string, and a null element is appended as the text null.
        if (list != null) {
            for (Object item : list) {
                sb.append(item).append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * 直接连接，例如 [A, C] 得到 "AC"
     */
    public static String listToString(List<?> list) {
        return listToString(list, "");
    }
}
