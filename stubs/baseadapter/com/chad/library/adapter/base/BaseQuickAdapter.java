// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), written from this app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each item is bound by {@link #convert} into a row inflated
 * from the layout given. Rows, in order: the header views, the items, the footer views, and the
 * load-more row while load more is on; with no items and an empty view set, only the empty view.
 * Positions handed to the listeners are positions in {@link #getData()}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private boolean mLoadMoreEnable = false;
    private boolean mNextLoadEnable = false;
    private boolean mLoading = false;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (kept by reference, null = empty) and resets load more. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // Every data change in this stub calls notifyDataSetChanged. The library instead notifies
        // only the affected rows, for example with notifyItemInserted or notifyItemRemoved, so
        // item animations and partial rebinds do not happen here.
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    // ---- header / footer / empty ----

    public int addHeaderView(View header) {
        mHeaderLayout = addTo(mHeaderLayout, header);
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Puts the view as the first header view, replacing the one there. */
    public int setHeaderView(View header) {
        if (childCount(mHeaderLayout) == 0) {
            return addHeaderView(header);
        }
        mHeaderLayout.removeViewAt(0);
        mHeaderLayout.addView(header, 0);
        notifyDataSetChanged();
        return 0;
    }

    public int addFooterView(View footer) {
        mFooterLayout = addTo(mFooterLayout, footer);
        return mFooterLayout.getChildCount() - 1;
    }

    /** Adds the view to the header or footer box, made on first use; returns the box. */
    private LinearLayout addTo(LinearLayout layout, View view) {
        if (layout == null) {
            layout = new LinearLayout(view.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layout.addView(view);
        notifyDataSetChanged();
        return layout;
    }

    /** Shown in place of the items while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams given = emptyView.getLayoutParams();
            if (given != null) {
                lp.width = given.width;
                lp.height = given.height;
            }
            mEmptyLayout.setLayoutParams(lp);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return childCount(mHeaderLayout) == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return childCount(mFooterLayout) == 0 ? 0 : 1;
    }

    private int getEmptyViewCount() {
        return childCount(mEmptyLayout) > 0 && mData.isEmpty() ? 1 : 0;
    }

    private static int childCount(ViewGroup layout) {
        return layout == null ? 0 : layout.getChildCount();
    }

    // ---- click listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- load more ----

    /**
     * Turns load more on: when the load-more row is bound (the list scrolled to its end), the
     * listener is asked, once, for the next page; the app answers with loadMoreComplete /
     * loadMoreEnd / loadMoreFail.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void setLoadMoreView(LoadMoreView loadingView) {
        mLoadMoreView = loadingView;
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        return mData.size() == 0 ? 0 : 1;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 0 && newCount == 1) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        if (oldCount != newCount) {
            notifyDataSetChanged();
        }
    }

    /** This page arrived; more may follow. */
    public void loadMoreComplete() {
        loadMoreDone(LoadMoreView.STATUS_DEFAULT, true, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; with gone the load-more row is removed instead of saying so. */
    public void loadMoreEnd(boolean gone) {
        // With gone, the library removes the load-more row without setting the end status. This
        // stub sets STATUS_END either way.
        loadMoreDone(LoadMoreView.STATUS_END, false, gone);
    }

    /** The page failed; a click on the load-more row asks again. */
    public void loadMoreFail() {
        // The library's loadMoreFail leaves the end-gone flag as an earlier loadMoreEnd(gone) set
        // it. This stub resets it to false, and it does the same in loadMoreComplete.
        loadMoreDone(LoadMoreView.STATUS_FAIL, mNextLoadEnable, false);
    }

    /** The app's answer to a page request, while the load-more row shows: its new status. */
    private void loadMoreDone(int status, boolean nextLoad, boolean endGone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = nextLoad;
        mLoadMoreView.setLoadMoreEndGone(endGone);
        mLoadMoreView.setLoadMoreStatus(status);
        notifyDataSetChanged();
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            // Posted: the app's answer changes the list, which may not happen during this layout.
            Runnable ask = new Runnable() {
                @Override
                public void run() {
                    if (mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            if (mRecyclerView != null) {
                mRecyclerView.post(ask);
            } else {
                ask.run();
            }
        }
    }

    // ---- expandable items ----

    /** Shows the sub items of the expandable item at this adapter position; returns how many. */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(index);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List<T> shown = new ArrayList<>();
        addVisible(expandable, shown);
        mData.addAll(index + 1, shown);
        notifyDataSetChanged();
        return shown.size();
    }

    /** Hides the sub items (and theirs) of the expandable item at this adapter position; returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(index);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int removed = 0;
        while (index + 1 < mData.size() && isDescendant(expandable, mData.get(index + 1))) {
            mData.remove(index + 1);
            removed++;
        }
        expandable.setExpanded(false);
        notifyDataSetChanged();
        return removed;
    }

    /** Data position of the nearest expandable item above this one with a lower level, or -1. */
    public int getParentPosition(T item) {
        int position = mData.indexOf(item);
        if (position < 0) {
            return -1;
        }
        int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
        for (int i = position - 1; i >= 0; i--) {
            T above = mData.get(i);
            if (above instanceof IExpandable) {
                int aboveLevel = ((IExpandable) above).getLevel();
                if (aboveLevel >= 0 && aboveLevel < level) {
                    return i;
                }
            }
        }
        return -1;
    }

    private IExpandable expandableAt(int index) {
        T item = getItem(index);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    @SuppressWarnings("unchecked")
    private void addVisible(IExpandable expandable, List<T> out) {
        List subItems = expandable.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            out.add((T) sub);
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                addVisible((IExpandable) sub, out);
            }
        }
    }

    private static boolean isDescendant(IExpandable parent, Object item) {
        List subItems = parent.getSubItems();
        if (subItems == null) {
            return false;
        }
        for (Object sub : subItems) {
            if (sub == item || (sub instanceof IExpandable && isDescendant((IExpandable) sub, item))) {
                return true;
            }
        }
        return false;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1; // the empty view alone: header and footer show with items only
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        int index = position - header;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return index - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of the item at this data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == LOADING_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                // a box per row; the header / footer / empty layout is moved into it on bind
                FrameLayout box = new FrameLayout(mContext);
                ViewGroup.LayoutParams lp = fixedLayout(viewType).getLayoutParams();
                box.setLayoutParams(new RecyclerView.LayoutParams(lp.width, lp.height));
                holder = createBaseViewHolder(box);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(mLoadMoreView.getView(parent));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                            // Back to the waiting state: binding the row asks the listener again.
                            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                            notifyItemChanged(getItemCount() - 1);
                        }
                    }
                });
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    private ViewGroup fixedLayout(int viewType) {
        return viewType == HEADER_VIEW ? mHeaderLayout : viewType == FOOTER_VIEW ? mFooterLayout : mEmptyLayout;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** Creates the holder as the subclass's holder type K (found from its type arguments). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = holderClass();
        if (holderClass == null || holderClass == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> c = holderClass.getDeclaredConstructor(getClass(), View.class);
                c.setAccessible(true);
                return (K) c.newInstance(this, view);
            }
            Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
            c.setAccessible(true);
            return (K) c.newInstance(view);
        } catch (ReflectiveOperationException e) {
            // This stub throws when the holder cannot be built. The library logs the failure and
            // falls back to a plain BaseViewHolder.
            throw new IllegalStateException("cannot create " + holderClass.getName() + "(View)", e);
        }
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                ViewGroup box = (ViewGroup) holder.itemView;
                View content = fixedLayout(holder.getItemViewType());
                if (content.getParent() != box) {
                    if (content.getParent() != null) {
                        ((ViewGroup) content.getParent()).removeView(content);
                    }
                    box.removeAllViews();
                    box.addView(content);
                }
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            default:
                // The library attaches the item click listener when the holder is created. This
                // stub attaches it on bind, once per row view, and only if a listener is set by
                // then.
                if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
                    final K itemHolder = holder;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adapterPosition = itemHolder.getAdapterPosition();
                            if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                                        adapterPosition - getHeaderLayoutCount());
                            }
                        }
                    });
                }
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    // header, footer, empty and load-more rows span the whole width in grids
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFixedViewType(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    // ---- listeners ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
