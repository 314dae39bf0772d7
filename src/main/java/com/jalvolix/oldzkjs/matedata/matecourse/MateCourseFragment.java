/*
 * Lists the user's courses page by page in a list that supports pull to refresh and load more.
 * onCreateView binds views, builds the presenter and adapter, then asks for page one. Each result
 * arrives in showData, which appends rows and records the total page count. Pull to refresh clears
 * the rows and restarts at page one, load more moves to the next page until the total is reached,
 * and tapping a row opens that course's topics.
 */
package com.jalvolix.oldzkjs.matedata.matecourse;

import android.content.Intent;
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
import com.jalvolix.cusview.errorlayout.ErrorLayout;
import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.datacourse.coursetopic.CourseTopicActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

/**
 * <p>Title:我的资料课程</p>
 */
public class MateCourseFragment extends BaseFragment implements MateCourseContract.View,
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.matedata_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.matedata_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.main_error_view)
    ErrorLayout mErrorLayout;
    /**
     * Kept so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    private MateCourseAdapter mMateCourseAdapter;
    private MateCoursePresenter mPresenter;
    /**
     * The current page and total page count are shared by showData, onRefresh and
     * onLoadMoreRequested. The total starts at 1, so load more stops at once until a reply reports
     * a larger count.
     */
    private int mCcurrentPage = 1;
    private int mPageSize = 20;
    private int mTotalPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_matedata, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Created before initView and loadData, because loadData needs it to make the first
        // request.
        mPresenter = new MateCoursePresenter(this);
        initView();
        loadData();
        return mRootView;
    }

    private void initView() {
        mMateCourseAdapter = new MateCourseAdapter();
        mRecyclerView.setAdapter(mMateCourseAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMateCourseAdapter.setOnItemChildClickListener(this);
        // The load-more listener is attached against the recycler view that already holds this
        // adapter.
        mMateCourseAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void loadData() {
        mPresenter.requestData(UserInfoUtils.getToken(),mCcurrentPage,mPageSize);
    }

    @Override
    public void showData(OldCourseEntity entity) {
        // A non-empty page is appended rather than swapped in, so earlier pages stay above it. An
        // empty or null course list is passed to showError with code 1001 instead.
        if (!ArrayListUtils.isListEmpty(entity.getCourseList())){
            mMateCourseAdapter.addData(entity.getCourseList());
        }else {
            showError(1001,null);
        }
        // The total is updated only when the reply carries paging info; otherwise the last known
        // total is kept.
        if (entity.getPage() != null){
            mTotalPage = entity.getPage().getTotalPage();
        }
        // Stops the refresh spinner and settles the load-more state, whichever of the two started
        // this request.
        mSwipeRefreshLayout.setRefreshing(false);
        mMateCourseAdapter.loadMoreEnd(false);
        mMateCourseAdapter.loadMoreComplete();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag, String msg) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void onRefresh() {
        // Old rows are cleared before page one is requested, so the first reply does not land on
        // top of stale rows.
        mSwipeRefreshLayout.setRefreshing(true);
        if(mMateCourseAdapter != null && !ArrayListUtils.isListEmpty(mMateCourseAdapter.getData())){
            mMateCourseAdapter.getData().clear();
            mMateCourseAdapter.notifyDataSetChanged();
        }
        mCcurrentPage = 1;
        mPresenter.requestData(UserInfoUtils.getToken(),mCcurrentPage,mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with a total of 3 pages, calls made at pages 1 and 2 fetch pages 2 and 3,
        // and the call made at page 3 ends load more.
        if (mCcurrentPage >= mTotalPage) {
            mMateCourseAdapter.loadMoreEnd();
        } else {
            mCcurrentPage++;
            mPresenter.requestData(UserInfoUtils.getToken(),mCcurrentPage,mPageSize);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Sets shared static state before the launch, so any code that reads Constant.COURSE_RANGE
        // afterwards sees the after-class range.
        Constant.COURSE_RANGE = Constant.COURSE_RANGE_AFTERCLASS;
        // Index i is the row position passed by the adapter and picks the tapped course from the
        // adapter's data.
        OldCourseEntity courseEntity = (OldCourseEntity) baseQuickAdapter.getData().get(i);
        String courseId = courseEntity.getCourseId();
        String courseName = courseEntity.getName();
        Intent it =  new Intent(getActivity(), CourseTopicActivity.class);
        it.putExtra("courseid", courseId);
        it.putExtra("coursename", courseName);
        it.putExtra("roletype", "public");
        it.putExtra("classid", "");
        startActivity(it);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the fragment's view is gone; the binding clears itself, so
        // a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}
