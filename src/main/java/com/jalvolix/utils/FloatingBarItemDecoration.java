/*
 * Draws grouped-list headers for a RecyclerView: mList maps an adapter position to a group title,
 * and that position starts a new group. getItemOffsets leaves a title-height gap above each group
 * start and a thinner gap above other items. onDraw paints those gaps with a background and the
 * title, and onDrawOver paints a pinned header for the group of the first visible item, pushed
 * upward as the next group's header scrolls into it. onDrawOver requires the list to use a
 * LinearLayoutManager.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = FloatingBarItemDecoration.class.getSimpleName();
    private Context mContext;
    /**
     * Keys are adapter positions; a position that is not a key belongs to the nearest key before
     * it.
     */
    private Map<Integer, String> mList;
    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private int mTitleHeight;
    private int mTextStartMargin;
    /**
     * Full font height, bottom minus top, used to center the text in the title strip.
     */
    private int mTextHeight;
    /**
     * Distance from the baseline down to the font's bottom; subtracting it from the bottom of the
     * text box gives the baseline.
     */
    private int mTextBaselineOffset;// 基线偏移量
    /**
     * Gap above items that do not start a group; 10dp by default, changed through
     * setNormalDecorationH.
     */
    private int mNormalDecorationH;

    public FloatingBarItemDecoration(Context context, Map<Integer, String> list, int titleHeight,
                                     int backgroundColor, int textColor, int textStartMargin) {
        super();
        this.mContext = context;
        this.mList = list;
        this.mTitleHeight = titleHeight;

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(backgroundColor);

        mTextPaint = new Paint();
        mTextPaint.setColor(textColor);
        mTextPaint.setAntiAlias(true);
        // Text metrics below are measured at this default 25px size.
        mTextPaint.setTextSize(25);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mTextHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        mTextBaselineOffset = (int) fontMetrics.bottom;
        mTextStartMargin = textStartMargin;
        mNormalDecorationH = UIUtils.dip2px(context, 10);
    }

    /**
     * 设置标题文字大小,单位px
     */
    public void setTitleSize(int textSize) {
        // The paint size changes and mTextHeight and mTextBaselineOffset are measured again.
        mTextPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mTextHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        mTextBaselineOffset = (int) fontMetrics.bottom;
    }


    public void setNormalDecorationH(int height) {
        mNormalDecorationH = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewAdapterPosition();
        // Example: with keys {0, 5}, positions 0 and 5 get mTitleHeight above them and every other
        // position gets mNormalDecorationH.
        int top = mList.containsKey(position) ? mTitleHeight : mNormalDecorationH;
        outRect.set(0, top, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = layoutParams.getViewAdapterPosition();
            // Each visible child's reserved gap is painted just above its top margin, matching the
            // top offset set in getItemOffsets.
            if (!mList.containsKey(position)) {
                drawNormalArea(canvas, left, right, child, layoutParams, position);
            } else {
                drawTitleArea(canvas, left, right, child, layoutParams, position);
            }
        }
    }

    private void drawNormalArea(Canvas canvas, int left, int right, View child,
                                RecyclerView.LayoutParams params, int position) {
        // The strip runs from the gap's bottom, which is the child's top minus its top margin, up
        // by mNormalDecorationH.
        int top = child.getTop() - params.topMargin;
        int bottom = top;

        top = bottom - mNormalDecorationH;

        canvas.drawRect(left, top, right, bottom, mBackgroundPaint);

    }

    private void drawTitleArea(Canvas canvas, int left, int right, View child,
                               RecyclerView.LayoutParams params, int position) {
        // 通过 layoutParams.topMargin 获取Item的各个维度的值
        int top = child.getTop() - params.topMargin;
        int bottom = top;

        // The baseline, bottom − (mTitleHeight − mTextHeight)/2 − mTextBaselineOffset, centers the
        // text box vertically. Example: title height 60, text height 30 and offset 7 put the
        // baseline 22px above the strip's bottom. The text x is mTextStartMargin from the canvas
        // edge, not from the padding.
        top = bottom - mTitleHeight;

        // 绘制 背景
        canvas.drawRect(left, top, right, bottom, mBackgroundPaint);
        // 绘制 文字
        canvas.drawText(mList.get(position), mTextStartMargin,
                bottom - (mTitleHeight - mTextHeight) / 2 - mTextBaselineOffset, mTextPaint);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // 获取mRecyclerView 中 第一个可见的 ChildView
        int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager())
                .findFirstVisibleItemPosition();
        // -1 means there is no visible item, so nothing is pinned.
        if (firstVisibleItemPosition == -1) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        if (holder == null) {
            return;
        }
        View view = holder.itemView;
        // The pinned title is the one of the nearest group start at or before the first visible
        // item.
        String tag = getTag(firstVisibleItemPosition);

        if (tag == null) {
            return;
        }

        boolean flag = false;
        // The push happens only when the item after the first visible one has a different title,
        // meaning that item starts a new group whose header is reaching the pinned one.
        if (getTag(firstVisibleItemPosition + 1) != null
                && !tag.equals(getTag(firstVisibleItemPosition + 1))) {
            // 同一组Tag 与之前不等
            if (view.getHeight() + view.getTop() < mTitleHeight) {// 在这里是当拖动屏幕的时候而不是当松手时触发, 遇到下一标题提前上移该标题
                // Example: with mTitleHeight 60 and the first item's bottom (top + height) at 40,
                // the canvas shifts up by 20 and the pinned header slides out. save, paired with
                // the restore below, keeps the shift from affecting later drawing.
                canvas.save();
                flag = true;
                canvas.translate(0, view.getHeight() + view.getTop() - mTitleHeight);
            }
        }
        // 绘制 默认头部的 背景
        canvas.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, mBackgroundPaint);
        // 绘制 默认头部的 文字
        canvas.drawText(tag, mTextStartMargin,
                parent.getPaddingTop() + mTitleHeight - (mTitleHeight - mTextHeight) / 2 - mTextBaselineOffset,
                mTextPaint);
        if (flag) {
            canvas.restore();// 恢复平移前的画布状态
        }
    }

    /**
     * Walks back from position to the nearest key in mList; returns null when no key lies at or
     * before it, and onDrawOver then draws nothing.
     */
    private String getTag(int position) {
        for (int i = position; i >= 0; i--) {
            if (mList.containsKey(i)) {
                return mList.get(i);
            }
        }
        return null;
    }

}
