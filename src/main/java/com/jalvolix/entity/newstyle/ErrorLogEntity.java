package com.jalvolix.entity.newstyle;

/**
 * Error detail sent with submitErrorLog; callers serialize it to JSON with Gson, for
 * example {"code":10001,"message":"timeout"}.
 */
public class ErrorLogEntity {

    private int code;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
