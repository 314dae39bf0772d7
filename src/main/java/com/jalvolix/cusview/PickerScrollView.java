/*
 * Keeps a list of strings, a selected index and a drag offset. onDraw lays out rows around the
 * centre line from these three values, and onTouchEvent changes them as the finger moves.
 * setDataList and setSelected reset the offset and never notify, while lifting or cancelling a
 * touch always reports the current item to the listener.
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
 * 滚动选择器：选中项在中间，字大并用 setCurrentColor 的颜色，上下各项渐小渐淡。上下拖动换选中项，
 * 松手时对齐到最近的一项并回调 onSelect。
 */
public class PickerScrollView extends View {

    /**
     * Never null: it starts empty and setDataList turns null into a new empty list.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * With an empty list this stays 0 and points past the end, so onDraw's bounds check and
     * onTouchEvent's isEmpty check keep it from being read.
     */
    private int mSelected;
    /**
     * How far the items are dragged from their resting place, in pixels; positive is downwards.
     */
    private float mMoveLen;
    /**
     * Holds the Y of the last touch event, not only the down, so each move adds just the step
     * since the previous event.
     */
    private float mLastDownY;
    /**
     * Forty density-independent pixels per row, turned into pixels once here.
     */
    private final float mItemHeight;
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentColor = Color.parseColor("#333333");
    private int mNormalColor = Color.parseColor("#999999");
    /**
     * May be null, in which case a finished drag reports to no one.
     */
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        // The centre row is drawn at 20sp and rows toward the edges shrink toward 14sp.
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The middle item is selected, so seven items start on the fourth.
     */
    public void setDataList(List<String> dataList) {
        mDataList = dataList == null ? new ArrayList<String>() : dataList;
        // An even count takes the later of the two middle items, so eight items start on index 4,
        // and an empty list gives 0.
        mSelected = mDataList.size() / 2;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中第 selected 项（从 0 开始），不回调
     */
    public void setSelected(int selected) {
        // An index out of range is ignored without a redraw.
        if (selected >= 0 && selected < mDataList.size()) {
            mSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    /**
     * 选中项文字颜色
     */
    public void setCurrentColor(int color) {
        mCurrentColor = color;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows high unless the layout fixes the height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a 200 px tall view and 40 px rows, centerY is 100 and rows is 3, so i runs from -3
        // to 3, covering the part-visible rows at both edges.
        float centerY = getHeight() / 2f;
        // Keeps the scale division below away from zero when the view has no height yet.
        float halfHeight = Math.max(centerY, 1);
        int rows = (int) (centerY / mItemHeight) + 1;
        for (int i = -rows; i <= rows; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            // Adding mMoveLen shifts every row by the same amount, so the list moves as one during
            // a drag.
            float y = centerY + i * mItemHeight + mMoveLen;
            // 1 at the centre line, falling to 0 at the top and bottom edges.
            float scale = Math.max(0, 1 - Math.abs(y - centerY) / halfHeight);
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            // The colour follows the selected index, not the row's position, so the selected item
            // keeps it while dragged off centre.
            mPaint.setColor(i == 0 ? mCurrentColor : mNormalColor);
            // Alpha runs from 30% at the edges to full at the centre, so a scale of 0.5 gives 255
            // * 0.65, about 165, and it is set after setColor because setColor also sets alpha.
            mPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Offsets the baseline by half the font's top and bottom so the text is centred
            // vertically on y.
            float baseline = y - (metrics.top + metrics.bottom) / 2;
            canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Stops parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A 50 px drag down with 40 px rows passes half a row, so the loop below moves the
                // selection up one and leaves mMoveLen at 10.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Past half a row the neighbour becomes the selected item.
                while (mMoveLen > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mMoveLen -= mItemHeight;
                }
                while (mMoveLen < -mItemHeight / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mMoveLen += mItemHeight;
                }
                // At either end the list only gives half a row.
                mMoveLen = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The selection was already moved during the drag, so snapping only drops the
                // leftover offset.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    // This runs on every lift, even for a tap that changed nothing.
                    mSelectListener.onSelect(mDataList.get(mSelected));
                }
                break;
        }
        // Returning true keeps the later events of this gesture coming to this view.
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
