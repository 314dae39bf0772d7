/*
 * Displays the paged list of dates with their practices and classes, backed by a growing data list
 * bound to the card adapter with class taps disabled. Building the view starts at page 1 with 16
 * per page and requests the first page at once, so setPresenter and setShowType must have run by
 * then. Each result either replaces the list (page 1) or is appended; reaching the end asks for
 * the next page, and a failed page is stepped back so it can be retried.
 */
package com.jalvolix.ui.moduletec.materialhistory.unpublishlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.newstyle.DateMorningReadingListEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.ui.moduletec.materialhistory.adapter.MaterialHistoryAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class UnPublishListFragment extends BaseFragment implements UnPublishListContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mClassList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;


    private UnPublishListContract.Presenter mPresenter;
    private List<DateMorningReadingListEntity> mData;
    private MaterialHistoryAdapter mAdapter;
    /**
     * Current page, 1-based; advanced before each load-more and stepped back on failure.
     */
    private int mPage;
    private int mPageSize;
    private String mIsRelease;
    private String mShowType;

    public UnPublishListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        initView();

        return mRootView;
    }

    private void initView() {
        mPage = 1;
        mPageSize = 16;
        mData = new ArrayList<>();
        // Release flag sent unchanged with every page request.
        mIsRelease = "N";
        mClassList.setLayoutManager(new LinearLayoutManager(getContext()));
        // mShowType is read here and kept by the adapter, so it must be set before the view is
        // created.
        mAdapter = new MaterialHistoryAdapter(R.layout.holder_material_list, mData, mShowType);
        mAdapter.setClassClickable(false);
        mAdapter.setOnLoadMoreListener(this, mClassList);

        // orientation 1: vertical
        LinearSpacingItemDecoration decoration = LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 14.0F))
                .orientation(1)
                .includeEdge(true)
                .build();
        // Adds 14dp spacing between cards and at the list edges.
        mClassList.addItemDecoration(decoration);
        mClassList.setAdapter(mAdapter);

        showLoading();
        mPresenter.loadList(UserInfoUtils.getToken(), mIsRelease, mShowType, mPage, mPageSize);
    }

    @Override
    public void showList(ReadingCentreEntity data) {
        hideLoading();
        // A null or empty page ends paging without clearing, so earlier pages stay visible.
        if (data != null && !ArrayListUtils.isListEmpty(data.getDateList())) {
            // Only the first page replaces the list; later pages append, so page 2 with 16 dates
            // adds them after the first 16.
            if (mPage == 1) mData.clear();
            mData.addAll(data.getDateList());
            // Tells the adapter whether another load-more may fire.
            if (data.hasNextPage()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Increments before the request so the presenter receives the next page number.
        mPage++;
        mPresenter.loadList(UserInfoUtils.getToken(), mIsRelease, mShowType, mPage, mPageSize);
    }

    @Override
    public void setShowType(String type) {
        mShowType = type;
    }

    @Override
    public void setPresenter(UnPublishListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Active means the fragment is currently added to its activity.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int flag, String msg) {
        // A failed load-more steps its page back and lets the user retry.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        // A first-page failure only shows the message; a failure on page 3 sets mPage back to 2,
        // so the next load-more asks for page 3 again.
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views along with the fragment's view.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {

    }
}
