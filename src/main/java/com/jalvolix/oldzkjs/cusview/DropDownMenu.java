/*
 * Adds nothing to LinearLayout and has only the inflation constructor, so code cannot create it
 * from a Context alone.
 */
package com.jalvolix.oldzkjs.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 资源页顶部的菜单栏容器，按布局中的方向排列它的内容。
 */
public class DropDownMenu extends LinearLayout {

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
