/*
 * Builds through Builder and sets each item's offsets from its column, span width and row, read
 * from the GridLayoutManager's span lookup. Any other layout manager is treated as one column in
 * which only position 0 is the first row. Vertical spacing comes from top and bottom offsets, and
 * horizontal spacing is shared out so every column keeps the same width.
 */
package com.jalvolix.cusview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距，列数取自 GridLayoutManager。horizontalSpacing 是列间距，verticalSpacing 是行间距，
 * spacing 同时设置两者；includeEdge 时四周边缘也留间距，各列宽度保持一致。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Spacings are in pixels, and Builder defaults leave both at 0 with no edge.
     */
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private final boolean mIncludeEdge;

    private GridSpacingItemDecoration(Builder builder) {
        mHorizontalSpacing = builder.horizontalSpacing;
        mVerticalSpacing = builder.verticalSpacing;
        mIncludeEdge = builder.includeEdge;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Every column gives up the same width. For example, 4 columns with spacing 20 and the edge
     * included get left/right of 20/5, 15/10, 10/15 and 5/20.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int spanSize = 1;
        boolean firstRow = position == 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            spanCount = gridLayoutManager.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            // Uses the span group, so every item of the first row, not just position 0, is treated
            // as the first row.
            firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0;
        }
        int hs = mHorizontalSpacing;
        if (mIncludeEdge) {
            outRect.left = hs - column * hs / spanCount;
            // Counting spanSize makes an item spanning several columns take the right offset of
            // its last column.
            outRect.right = (column + spanSize) * hs / spanCount;
            // With the edge included, only the first row gets a top gap and every row gets a
            // bottom gap, which also fills the space between rows.
            outRect.top = firstRow ? mVerticalSpacing : 0;
            outRect.bottom = mVerticalSpacing;
        } else {
            // Without the edge, 4 columns with spacing 20 get left/right of 0/15, 5/10, 10/5 and
            // 15/0, so neighbours still add up to 20 between them.
            outRect.left = column * hs / spanCount;
            outRect.right = hs - (column + spanSize) * hs / spanCount;
            // Every row but the first gets its row gap above it, and nothing goes below.
            outRect.top = firstRow ? 0 : mVerticalSpacing;
            outRect.bottom = 0;
        }
    }

    public static class Builder {
        /**
         * spacing and the two single setters overwrite the same fields, so the last call wins.
         */
        private int horizontalSpacing;
        private int verticalSpacing;
        private boolean includeEdge;

        private Builder() {
        }

        /**
         * 行间距和列间距都设为 spacing（像素）
         */
        public Builder spacing(int spacing) {
            this.horizontalSpacing = spacing;
            this.verticalSpacing = spacing;
            return this;
        }

        public Builder horizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            return this;
        }

        public Builder verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        public Builder includeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public GridSpacingItemDecoration build() {
            return new GridSpacingItemDecoration(this);
        }
    }
}
