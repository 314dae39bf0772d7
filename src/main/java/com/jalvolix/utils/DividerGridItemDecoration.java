/*
 * RecyclerView item decoration that uses the theme's listDivider drawable as grid lines.
 * getItemOffsets reserves the divider's intrinsic width to the right of each cell and its height
 * below, except in the last column and last row. onDraw paints a bottom line and a right line for
 * each attached child. When the theme has no divider, both callbacks return at once.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格分割线：用主题的 listDivider 画在每个格子的右边和下边，最后一列不画右边，最后一行不画下边
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null when the theme defines no listDivider; both overrides check for this before using it.
     */
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // The drawable is read out before the TypedArray is recycled, as Android requires.
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bottom line, spanning the cell and its right divider.
            int left = child.getLeft() - params.leftMargin;
            // Extending the line by the divider width makes the bottom line also fill the corner
            // where it meets the right line.
            int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
            // The line starts just below the child's bottom margin, in the space getItemOffsets
            // reserves.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            // Right line.
            top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The vertical line sits just right of the child's right margin and runs from its top
            // margin to its bottom margin.
            left = child.getRight() + params.rightMargin;
            mDivider.setBounds(left, top, left + mDivider.getIntrinsicWidth(), bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // This can be NO_POSITION (-1) for a view being removed. In that case (position + 1) %
        // spanCount is 0, so the view counts as last in its column.
        int position = parent.getChildAdapterPosition(view);
        // The count comes from the adapter, not from the attached children, so the last row is
        // recognised even when it is off screen. With no adapter the count is 0.
        int childCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int spanCount = getSpanCount(parent);
        // The column is worked out from the position alone, one span per item. With 3 spans,
        // positions 2, 5 and 8 end their rows.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // Index where the final row starts. With 10 items and 3 spans, 10 % 3 = 1 item is in the
        // last row, so it starts at 9. With 9 items the remainder is 0, the whole row counts, and
        // it starts at 6.
        int lastRowStart = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
        boolean lastRow = position >= lastRowStart;
        // Only the right and bottom offsets are ever non-zero, matching where onDraw paints.
        outRect.set(0, 0, lastColumn ? 0 : mDivider.getIntrinsicWidth(), lastRow ? 0 : mDivider.getIntrinsicHeight());
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager counts as one column, so every item is last in its column and
        // gets no right offset, and only the final item is in the last row.
        return 1;
    }
}
