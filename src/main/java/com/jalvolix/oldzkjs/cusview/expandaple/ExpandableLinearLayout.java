/*
 * expand fades the layout in from alpha 0 over 200 ms. hide cancels any running fade and removes
 * the view at once at full alpha, so a later expand starts cleanly.
 */
package com.jalvolix.oldzkjs.cusview.expandaple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可展开收起的布局：expand 淡入显示，hide 收起（不占位置）。初始状态按布局里的 visibility。
 */
public class ExpandableLinearLayout extends LinearLayout {

    private static final long DURATION = 200;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expand() {
        // Already visible: no fade is restarted, so repeated calls don't flicker.
        if (getVisibility() == VISIBLE) {
            return;
        }
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(DURATION).start();
    }

    public void hide() {
        animate().cancel();
        // The alpha is reset in case hide interrupts a fade halfway.
        setAlpha(1f);
        setVisibility(GONE);
    }
}
