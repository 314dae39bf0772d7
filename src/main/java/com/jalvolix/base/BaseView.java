/*
 * Generic view contract for the presenter pattern: receives its presenter T and shows or hides
 * loading and error states.
 */
package com.jalvolix.base;

/**
 * (ui绘制接口)
 * setPresenter(T presenter); 让view可以调用逻辑控制类
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    void showLoading();

    void hideLoading();

    boolean isActive();

    void showError(int code, String msg);

    void hideError();
}
