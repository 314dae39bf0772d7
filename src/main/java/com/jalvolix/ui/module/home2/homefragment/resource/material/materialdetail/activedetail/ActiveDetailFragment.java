/*
 * Shows a paged, pull-to-refresh list of topic entries for one unit course. A refresh resets the
 * page to 1 and a load-more request advances it; each asks the presenter for mPageSize items of
 * type AFTERCLASS. showActiveList then replaces or appends to the list behind the adapter and
 * tells the adapter whether more pages remain. The presenter and unit course id must be set before
 * onCreateView, because it starts a refresh right away.
 */
package com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail;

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
import com.jalvolix.entity.oldstyle.CourseAttEntity;
import com.jalvolix.entity.oldstyle.TopicEntity;
import com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail.adapter.ActiveDetailAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class ActiveDetailFragment extends BaseFragment implements ActiveDetailContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ActiveDetailContract.Presenter mPresenter;
    private List<TopicEntity> mList;
    private String mUnitCourseId;
    private ActiveDetailAdapter mAdapter;
    /**
     * The page currently requested, counting from 1. It moves before a request is sent and is
     * rolled back in showError when a later page fails.
     */
    private int mPage;
    private int mPageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        onRefresh();
        return mRootView;
    }

    @Override
    public void onReLoadData() {

    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // After this point mList is only edited in place and never reassigned, and the adapter is
        // told through notifyDataSetChanged.
        mList = new ArrayList<>();
        mAdapter = new ActiveDetailAdapter(mList);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mPresenter.loadActiveList(UserInfoUtils.getToken(), mUnitCourseId, "AFTERCLASS", mPage, mPageSize);
    }

    @Override
    public void showActiveList(CourseAttEntity entity) {
        hideLoading();
        // A null result only stops the spinner and the loading dialog, and leaves the list and the
        // load-more state as they were.
        if (entity == null) {
            return;
        }
        // An empty or missing topic list is replaced with an empty one so that the addAll below
        // never receives null.
        if (ArrayListUtils.isListEmpty(entity.getTopicList())) {
            entity.setTopicList(new ArrayList<>());
        }
        // Page 1 replaces the list and later pages append to it. For example, with 10 entries
        // shown, page 1 with 4 items leaves 4, and page 2 with 4 more leaves 8.
        if (mPage == 1) {
            mList.clear();
        }
        mList.addAll(entity.getTopicList());
        // loadMoreComplete lets the adapter ask for another page, while loadMoreEnd stops further
        // requests.
        if (entity.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setInitData(String unitCourseId) {
        mUnitCourseId = unitCourseId;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, so showActiveList sees mPage > 1 and appends.
        mPage++;
        mPresenter.loadActiveList(UserInfoUtils.getToken(), mUnitCourseId, "AFTERCLASS", mPage, mPageSize);
    }

    @Override
    public void setPresenter(ActiveDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showError(int errorCode, String message) {
        hideLoading();
        // Only a failed later page is rolled back. If page 3 fails, mPage returns to 2 and the
        // next load-more asks for page 3 again, while a failed page 1 leaves the old list.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        disposeFlag(errorCode, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
