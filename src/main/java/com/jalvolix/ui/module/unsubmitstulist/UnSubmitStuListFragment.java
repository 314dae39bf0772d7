/*
 * Shows unsubmitted students as a four-column grid with pull-to-refresh. onCreateView inflates and
 * binds the views, builds the adapter over a list the fragment owns, and immediately calls
 * onRefresh to ask the presenter for data. The presenter answers through showStuList or showError.
 * Until the first result arrives, loading and errors use full-fragment views; after that a dialog
 * loader is used. mPresenter must be set through setPresenter before the view is created, because
 * onRefresh calls it right away.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.GridSpacingItemDecoration;
import com.jalvolix.entity.newstyle.MemberEntity;
import com.jalvolix.entity.newstyle.SortMemberListEntity;
import com.jalvolix.ui.module.unsubmitstulist.adapter.UnSubmitStuListAdapter;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class UnSubmitStuListFragment extends BaseFragment implements UnSubmitStuListContract.View, SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private UnSubmitStuListContract.Presenter mPresenter;
    /**
     * Owned by the fragment and shared by reference with the adapter. Updates clear and refill
     * this same list instead of replacing it, so the adapter keeps seeing the current data.
     */
    private List<MemberEntity> mMemberList;
    private UnSubmitStuListAdapter mAdapter;
    private String mPracticePlanId;
    private String mPracticeId;
    private String mClassId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView(inflater);
        onRefresh();
        return mRootView;
    }

    private void initView(LayoutInflater inflater) {
        mMemberList = new ArrayList<>();
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new UnSubmitStuListAdapter(mMemberList);
        // Inflated with a null root, so it gets no parent layout params; the adapter uses it as
        // its empty view.
        View inflate = inflater.inflate(R.layout.layout_base_recycle_empty, null);
        mAdapter.setEmptyView(inflate);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .verticalSpacing(UIUtils.dip2px(getContext(), 10))
                .horizontalSpacing(UIUtils.dip2px(getContext(), 10))
                .includeEdge(true).build()
        );
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, leaving only the fragment's own loader visible
        // during the request.
        swipeRefresh.setRefreshing(false);
        showLoading();
        // mPracticeId is passed first and mPracticePlanId second. setInitData stores its first
        // argument in mPracticeId and its second in mPracticePlanId, so the values come out in the
        // order it received them. For example, setInitData("p1", "p2", "c") leads to
        // loadStuList(token, "p1", "p2", "c").
        mPresenter.loadStuList(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mClassId);
    }

    @Override
    public void showStuList(SortMemberListEntity memberList) {
        hideLoading();
        // Any result, even a null one, ends first-load mode. From then on, showLoading uses the
        // dialog loader and showError skips the full error page.
        if (isFragmentFistLoad()) {
            setFragmentFirstLoad(false);
        }
        // A null result leaves the current list and adapter untouched.
        if (memberList == null) {
            return;
        }
        //更新数据
        mMemberList.clear();
        mMemberList.addAll(memberList.getMemberList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(UnSubmitStuListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setInitData(String practicePlanId, String practiceId, String classId) {
        // practicePlanId is stored in mPracticeId and practiceId in mPracticePlanId. onRefresh
        // reads the two fields back in this crossed order.
        this.mPracticeId = practicePlanId;
        this.mPracticePlanId = practiceId;
        this.mClassId = classId;
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    public void showLoading() {
        if (isFragmentFistLoad()) {
            showFragmentLoading();
        } else {
            showFragmentDialogLoading(false);
        }
    }

    @Override
    public void hideLoading() {
        if (isFragmentFistLoad()) {
            hideFragmentLoading();
        } else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        hideLoading();
        // The full error page appears only before the first result has arrived. disposeFlag
        // receives every error code and message either way.
        if (isFragmentFistLoad()) {
            showFragmentError(errorCode, msg);
        }
        disposeFlag(errorCode, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings because the view hierarchy is gone while the fragment object
        // itself may remain.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // A retry from the error page goes through the same refresh path as a pull-to-refresh.
        onRefresh();
    }
}
