package com.jalvolix.base;

/**
 * 逻辑控制类 基类
 */
public interface BasePresenter {
}
