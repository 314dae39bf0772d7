/*
 * Clips the image to a circle. onDraw rebuilds a circle path from the current size on each draw
 * and lets the image draw only inside it, and subclasses can override getRadius to change the
 * circle's size.
 */
package com.jalvolix.cusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：图片按视图里最大的圆裁剪，圆心在视图中心。
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example, a 100 x 80 px view shows a circle of radius 40 px around (50, 40).
     */
    protected float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset so that a circle from an earlier size does not remain in the path.
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, getRadius(), Path.Direction.CW);
        // Save and restore keep the clip from affecting drawing after this view.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
