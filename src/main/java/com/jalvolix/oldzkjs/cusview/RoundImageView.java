/*
 * Adds an optional white ring to the app's round image view. getRadius is reduced by the border
 * width, and onDraw strokes a circle over the outer band after the picture is drawn. With a width
 * of 0 nothing extra is drawn and the radius is unchanged.
 */
package com.jalvolix.oldzkjs.cusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 圆形图片，可在圆外加一圈白色描边。
 */
public class RoundImageView extends com.jalvolix.cusview.RoundImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
    }

    /**
     * @param borderWidth 描边宽度（像素），0 表示不描边
     */
    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        // The stroke width follows the border, so the ring exactly fills the band taken from the
        // radius.
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    /**
     * The picture shrinks by the border width, so the ring sits inside the view.
     */
    @Override
    protected float getRadius() {
        return super.getRadius() - mBorderWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            // A stroke straddles its path, so radius R - w/2 with width w covers R - w to R. For
            // example, R 50 and w 4 draw at 48 and cover 46 to 50.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, super.getRadius() - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
