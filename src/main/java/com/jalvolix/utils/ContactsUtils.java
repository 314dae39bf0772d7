/*
 * Turns a name into uppercase initials for alphabetic grouping. Latin letters are uppercased, and
 * each other non-ASCII char is encoded as GB2312, its two-byte code is rebuilt as a number, and
 * that number is matched against sorted range boundaries to pick a pinyin initial. Anything that
 * cannot be placed becomes the caller's defaultChar, so a non-empty name gives exactly one output
 * char per input char.
 */
package com.jalvolix.utils;

import java.nio.charset.Charset;

/**
 * 名称的拼音首字母，用于按字母排序分组（如学校列表）
 */
public class ContactsUtils {

    /**
     * GB2312 一级汉字按拼音排序；这里是各声母第一个字的区位码（啊 芭 擦 …… 匝），最后一个是一级汉字的结束
     */
    private static final int[] GB_BOUNDARIES = {
            45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324, 49896,
            50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    /**
     * This array has one entry fewer than GB_BOUNDARIES. Entry i covers codes from boundary i up
     * to boundary i + 1, so the lookup loop never reads past the end of either array.
     */
    private static final char[] GB_INITIALS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 每个字换成大写首字母：字母本身大写，常用汉字为拼音首字母，其它字符（数字、符号、生僻字）为
     * defaultChar。例如 "北京101中学" 得到 "BJ###ZX"。null 或空串得到 defaultChar 一个字符。
     */
    public static String getAbbreviation(String name, char defaultChar) {
        if (StringUtils.isEmpty(name)) {
            return String.valueOf(defaultChar);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            sb.append(getInitial(name.charAt(i), defaultChar));
        }
        return sb.toString();
    }

    private static char getInitial(char c, char defaultChar) {
        // Only ASCII letters are taken here; letters from other alphabets go through the GB2312
        // path.
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        // Any other ASCII char, such as a digit, space or symbol, maps straight to defaultChar
        // without encoding.
        if (c < 0x80) {
            return defaultChar;
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // Only a two-byte encoding is looked up; any other length falls back to defaultChar.
        if (bytes.length != 2) {
            return defaultChar;
        }
        // The two bytes are joined as an unsigned big-endian value. The & 0xff masks undo Java's
        // signed bytes, which would otherwise make the code negative.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        // Linear search over half-open ranges [GB_BOUNDARIES[i], GB_BOUNDARIES[i + 1]). For
        // example, code 45300 falls in [45253, 45761) and yields 'B'. A code below the first
        // boundary, or at or above the last, matches no range.
        for (int i = 0; i < GB_INITIALS.length; i++) {
            if (code >= GB_BOUNDARIES[i] && code < GB_BOUNDARIES[i + 1]) {
                return GB_INITIALS[i];
            }
        }
        return defaultChar;
    }
}
