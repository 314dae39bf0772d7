package com.jalvolix.ui.adapter;

/**
 * Spinner下拉框选择项，如果想按其他方式显示菜单，那么可以实现此接口
 */
public interface SpinnerItem {
    /**
     * 获得菜单显示的文字
     * @return
     */
    String getShowText();
}
