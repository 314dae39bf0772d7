/*
 * Draws the letters in equal vertical slots and maps touches onto them. onDraw and onTouchEvent
 * both divide the height by the letter count, so the slot under the finger holds the letter drawn
 * there. A gesture reports start plus a first change on down, further changes only when the slot
 * changes during a move, and end on up or cancel. mTouchIndex remembers the current slot between
 * events.
 */
package com.jalvolix.cusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引条：把索引字母从上到下平分在视图高度里，手指按下或滑过某个字母时回调。
 */
public class IndexBar extends View {

    private List<String> mNavigators = new ArrayList<>();
    private OnTouchingLetterChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the letter under the finger, or -1 while untouched.
     */
    private int mTouchIndex = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * The list is kept, not copied; call upData after changing it.
     */
    public void setNavigators(List<String> navigators) {
        // A null list becomes an empty one, so drawing and touch handling only need their size ==
        // 0 checks.
        mNavigators = navigators == null ? new ArrayList<String>() : navigators;
        invalidate();
    }

    /**
     * 索引数据变化后重绘
     */
    public void upData() {
        // With the index reset, the next move always reports a change, even onto the slot it was
        // on before.
        mTouchIndex = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mNavigators.size();
        if (size == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / size;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Baseline that centres the text vertically in its slot.
        float offset = (itemHeight - metrics.bottom - metrics.top) / 2;
        // Slot i has its baseline at itemHeight * i + offset; for example, a 20 px slot with font
        // top -14 and bottom 4 gives an offset of 15, so slot 2's letter sits on y = 55.
        for (int i = 0; i < size; i++) {
            canvas.drawText(mNavigators.get(i), getWidth() / 2f, itemHeight * i + offset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = mNavigators.size();
        if (size == 0) {
            return super.onTouchEvent(event);
        }
        // For example, with 20 letters on a 400 px bar a touch at y = 130 picks letter 6.
        int index = (int) (event.getY() / getHeight() * size);
        // Clamping maps touches above or below the bar, which keep arriving while dragging, to the
        // first or last letter, and keeps y equal to the height from indexing past the end.
        index = Math.max(0, Math.min(size - 1, index));
        String letter = mNavigators.get(index);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchIndex = index;
                if (mListener != null) {
                    mListener.onTouchingStart(letter);
                    mListener.onTouchingLetterChanged(letter);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(letter);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                if (mListener != null) {
                    // The end callback gets the letter under the finger where it was lifted or
                    // where the gesture was cancelled.
                    mListener.onTouchingEnd(letter);
                }
                break;
        }
        // Returning true, even without a listener, claims the whole gesture, so the move and up
        // events keep coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangeListener {

        /**
         * The finger moved onto another letter, or just went down on one.
         */
        void onTouchingLetterChanged(String s);

        /**
         * Called once per gesture, on down, just before the first onTouchingLetterChanged.
         */
        void onTouchingStart(String s);

        /**
         * Called on up or cancel, after mTouchIndex is already back to -1.
         */
        void onTouchingEnd(String s);
    }
}
