package com.jalvolix.http;

/**
 * 接口返回结果，code 与 {@link ApiCode.Response#HTTP_SUCCESS} 比较判断是否成功
 */
public class ApiResult {

    private int code;

    public int getCode() {
        return code;
    }
}
