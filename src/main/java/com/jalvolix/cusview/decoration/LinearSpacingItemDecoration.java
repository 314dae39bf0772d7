package com.jalvolix.cusview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的间距：相邻两项之间留 spacing；includeEdge 时第一项前和最后一项后也留。
 * orientation 与 LinearLayoutManager 一致：0 横向，1 纵向。
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;
    private final int mOrientation;
    private final boolean mIncludeEdge;

    private LinearSpacingItemDecoration(Builder builder) {
        mSpacing = builder.spacing;
        mOrientation = builder.orientation;
        mIncludeEdge = builder.includeEdge;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each item gets the gap after it, and the first item also gets one before it when the edge
     * is included. Without the edge the last item gets none, so three items with spacing 10 and
     * the edge give 10 | a | 10 | b | 10 | c | 10.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 && mIncludeEdge ? mSpacing : 0;
        int after = position < count - 1 || mIncludeEdge ? mSpacing : 0;
        if (mOrientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    public static class Builder {
        private int spacing;
        private int orientation = RecyclerView.VERTICAL;
        private boolean includeEdge;

        private Builder() {
        }

        /**
         * @param spacing 间距（像素）
         */
        public Builder spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * @param orientation 0 横向，1 纵向
         */
        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder includeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public LinearSpacingItemDecoration build() {
            return new LinearSpacingItemDecoration(this);
        }
    }
}
