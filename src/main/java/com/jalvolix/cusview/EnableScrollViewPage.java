package com.jalvolix.cusview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭手势滑动的 ViewPager。关闭后只能用 setCurrentItem 翻页，默认可以滑动。
 */
public class EnableScrollViewPage extends ViewPager {

    private boolean mCanScroll = true;

    public EnableScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    /**
     * With scrolling off the pager never takes touches, so they reach the page's own views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
