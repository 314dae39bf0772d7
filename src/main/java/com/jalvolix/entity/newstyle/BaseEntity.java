package com.jalvolix.entity.newstyle;

import com.jalvolix.http.ApiCode;

/**
 * 接口返回的外层: {"flag":0,"msg":"...","data":{...}}.
 * flag 0 (ApiCode.APPFlag.SUCCESS) is success; any other flag is an error code that callers pass to
 * showError / disposeFlag together with msg (3: offline, log in again; 2000: the app must be
 * updated). data is absent on errors and for calls that return nothing (BaseEntity&lt;Void&gt;).
 */
public class BaseEntity<T> {

    private int flag;
    private String msg;
    private T data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return flag == ApiCode.APPFlag.SUCCESS;
    }
}
