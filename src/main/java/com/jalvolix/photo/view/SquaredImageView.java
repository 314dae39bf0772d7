/*
 * An AppCompatImageView that lets the superclass measure it and then sets its height equal to its
 * measured width. This keeps the image view square at whatever width it is given.
 */
package com.jalvolix.photo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

class SquaredImageView extends AppCompatImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重写onMeasure()方法，以此达到让当前View 高和宽保持一致的效果
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions come from the measured width. For example, a pass that yields 240 by 180
        // ends as 240 by 240.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
