/*
 * Contract a host screen implements to show and hide init loading, error, empty and dialog-loading
 * states, and to call one reload listener back on retry.
 */
package com.jalvolix.base;

/**
 *(--)加载视图基类
 */
public interface BaseLoaderView {
    void onInitLoading();
    void hideInitLoading();
    void onInitError(int code, String msg);
    void hideInitError();
    void onEmpty(int code, String msg);
    void hideEmpty();
    void onLoading(boolean cancelable, String msg);
    void hideLoading();
    boolean isLoading();
    void setReLoadListener(ReLoadListener listener);
    void upDataLoadingMsg(String msg);
    interface ReLoadListener{
        void onReload();
    }
}
