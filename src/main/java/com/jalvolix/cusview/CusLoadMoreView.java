/*
 * Supplies the list's load-more footer. getLayoutId and the three view ids tell the base
 * LoadMoreView which parts of view_load_more to show for the loading, failed and ended states.
 * convert lets the base class set that visibility first, then applies the padding and any
 * replacement texts. The setters only store values, so changes show the next time the footer row
 * is bound.
 */
package com.jalvolix.cusview;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jalvolix.R;

/**
 * 列表底部的加载更多视图: texts of the loading / failed / no-more states can be replaced, and a
 * bottom padding keeps the row clear of a bar laid over the list's bottom edge.
 */
public class CusLoadMoreView extends LoadMoreView {
    private int mPaddingBottom;
    private String mLoadingText;
    private String mLoadMoreFailText;
    private String mLoadMoreEndText;

    /** 底部留白 (px) */
    public void setPaddingBottom(int paddingBottom) {
        mPaddingBottom = paddingBottom;
    }

    public void setLoadingText(String loadingText) {
        mLoadingText = loadingText;
    }

    public void setLoadMoreFailText(String loadMoreFailText) {
        mLoadMoreFailText = loadMoreFailText;
    }

    public void setLoadMoreEndText(String loadMoreEndText) {
        mLoadMoreEndText = loadMoreEndText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        View root = holder.itemView;
        // Only the bottom padding is replaced, and the layout's left, top and right padding are
        // kept; the default of 0 removes any bottom padding the layout had.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), mPaddingBottom);
        // null keeps the layout's default text
        if (mLoadingText != null) {
            holder.setText(R.id.tv_load_more_loading, mLoadingText);
        }
        if (mLoadMoreFailText != null) {
            holder.setText(R.id.tv_load_more_fail, mLoadMoreFailText);
        }
        if (mLoadMoreEndText != null) {
            holder.setText(R.id.tv_load_more_end, mLoadMoreEndText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        // The loading state is shown and hidden as a whole container, while the failed and ended
        // states are single text views; the loading text set in convert is a view inside this
        // container.
        return R.id.ll_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_more_end;
    }
}
