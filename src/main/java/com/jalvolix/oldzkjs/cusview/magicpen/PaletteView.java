/*
 * Draws touch strokes into an off-screen ARGB bitmap sized to the view and copies that bitmap to
 * the screen in onDraw. DOWN starts a Path; MOVE extends it with a smoothed curve and paints the
 * whole path onto the buffer; UP finishes it, counts a stroke and notifies the Callback. setMode
 * switches one shared paint between a red pen and a wider clearing eraser, and clear wipes the
 * buffer and resets the count. Touches are refused until onSizeChanged has created the buffer.
 */
package com.jalvolix.oldzkjs.cusview.magicpen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 画板：手指画出红色笔迹，橡皮擦模式下擦掉笔迹（变回透明）。每画完一笔或清空后通过 Callback 通知，
 * canUndo 表示画板上有笔迹。
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW,
        ERASER
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path mPath = new Path();
    private final float mDrawSize;
    private final float mEraserSize;
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;
    private float mLastX;
    private float mLastY;
    /**
     * Strokes drawn since the last clear, eraser strokes included.
     */
    private int mStrokeCount;
    private Callback mCallback;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Pen 4dp and eraser 24dp in pixels; at density 2 these are 8 and 48.
        mDrawSize = 4 * density;
        mEraserSize = 24 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        setMode(Mode.DRAW);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The eraser clears pixels back to transparent; the pen draws red.
     */
    public void setMode(Mode mode) {
        if (mode == Mode.DRAW) {
            mPaint.setXfermode(null);
            mPaint.setColor(Color.RED);
            mPaint.setStrokeWidth(mDrawSize);
        } else {
            // CLEAR ignores the paint colour and sets every covered pixel to transparent, so the
            // red left from draw mode has no effect.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setStrokeWidth(mEraserSize);
        }
    }

    public boolean canUndo() {
        // Only a count is kept, with no stroke history. It is true after any stroke, eraser
        // strokes included, until clear.
        return mStrokeCount > 0;
    }

    /**
     * 清空画板
     */
    public void clear() {
        if (mBufferBitmap != null) {
            // eraseColor keeps the same bitmap, so mBufferCanvas stays valid for later strokes.
            mBufferBitmap.eraseColor(Color.TRANSPARENT);
        }
        mStrokeCount = 0;
        invalidate();
        if (mCallback != null) {
            mCallback.onUndoRedoStatusChanged();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-sized view gets no buffer, and touches stay ignored until a real size arrives.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Whatever was drawn is carried over into the new size.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Old content is drawn at the top-left corner: a shrink crops the right and bottom edges,
        // and a grow adds transparent space.
        if (mBufferBitmap != null) {
            canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        }
        mBufferBitmap = bitmap;
        mBufferCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBufferBitmap != null) {
            canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBufferCanvas == null) {
            // Returning false before a buffer exists lets the gesture go to other views.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Dropping the previous stroke's path here keeps it from being drawn again by the
                // first MOVE.
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the midpoints keep the line smooth.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                // The full path since DOWN is drawn on each move, not only the new piece. The
                // curve uses the last point as its control and ends at the midpoint, e.g. last
                // (0,0) and now (10,4) end at (5,2).
                mBufferCanvas.drawPath(mPath, mPaint);
                mLastX = x;
                mLastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The straight line to the lift point covers the half-segment the midpoint curves
                // never reached.
                mPath.lineTo(x, y);
                mBufferCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                // Strokes are counted only on UP, so an ACTION_CANCEL leaves paint on the buffer
                // but adds no stroke and sends no callback.
                mStrokeCount++;
                invalidate();
                if (mCallback != null) {
                    mCallback.onUndoRedoStatusChanged();
                }
                break;
        }
        return true;
    }
}
