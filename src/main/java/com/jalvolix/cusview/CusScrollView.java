/*
 * Forwards every scroll position change of the ScrollView to one optional listener after the base
 * class has handled it, passing the horizontal and vertical offsets unchanged.
 */
package com.jalvolix.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的 ScrollView。
 */
public class CusScrollView extends ScrollView {

    private OnScrollChangedListener mOnScrollChangedListener;

    public CusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        // A new listener replaces the previous one, and null stops forwarding.
        mOnScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            // t is the vertical offset from the top; for example, t = 120 with oldt = 100 means
            // the content scrolled 20 px further down.
            mOnScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        /**
         * Receives the new and the old scroll offsets, in pixels.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
