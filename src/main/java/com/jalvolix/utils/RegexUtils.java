/*
 * Validates form input against fixed whole-string patterns for a mobile number, a password, a
 * student code and a name. Each public check hands its pattern to one private helper, which
 * returns false for null instead of throwing.
 */
package com.jalvolix.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class RegexUtils {

    /**
     * 手机号（简单）：1 开头的 11 位数字
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    /**
     * 密码：6-16 位数字或字母
     */
    private static final String REGEX_PASSWORD = "^[A-Za-z0-9]{6,16}$";
    /**
     * 学号：1-13 位数字或字母
     */
    private static final String REGEX_STUDENT_CODE = "^[A-Za-z0-9]{1,13}$";
    /**
     * 姓名：汉字、字母、数字或下划线，1-20 个字符，无其它特殊字符
     */
    private static final String REGEX_USERNAME = "^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,20}$";

    public static boolean isMobileSimple(String input) {
        return matches(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isPasswordNum(String input) {
        return matches(REGEX_PASSWORD, input);
    }

    public static boolean isStudentCode(String input) {
        return matches(REGEX_STUDENT_CODE, input);
    }

    public static boolean isUsername(String input) {
        return matches(REGEX_USERNAME, input);
    }

    /**
     * Pattern.matches compiles the regex on every call and needs the entire input to match. The
     * null check keeps the matcher from throwing a NullPointerException.
     */
    private static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }
}
