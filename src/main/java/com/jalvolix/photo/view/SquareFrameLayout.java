/*
 * A FrameLayout that measures itself as usual and then replaces its height with its measured
 * width, so it always comes out square.
 */
package com.jalvolix.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //重写onMeasure()方法，以此达到让当前View 高和宽保持一致的效果
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width from the normal pass is kept. For example, 320 by 200 becomes 320 by 320,
        // so the height spec has no effect on the final size.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
