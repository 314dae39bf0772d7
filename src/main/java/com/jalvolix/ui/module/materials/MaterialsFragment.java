/*
 * Paged list of teaching-material courses. onRefresh resets to page 1 and asks the presenter for
 * data. The adapter's load-more callback requests further pages until mTotalPage is reached, and
 * showData appends each result and updates mTotalPage. Errors on a later page undo the page step
 * so the same page is retried, and tapping a row opens that course's topics. mPresenter must be
 * set through setPresenter before onCreateView, because loading starts there.
 */
package com.jalvolix.ui.module.materials;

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

public class MaterialsFragment extends BaseFragment implements MaterialsContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.matedata_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.matedata_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.main_error_view)
    ErrorLayout mErrorLayout;
    private Unbinder unbinder;
    private MateeialsAdapter mMateeialsAdapter;
    /**
     * One-based number of the page last requested; onRefresh resets it to 1.
     */
    private int mCcurrentPage = 1;
    private int mPageSize = 20;
    /**
     * Starts at 1, so load-more ends at once until a response supplies page info.
     */
    private int mTotalPage  =1 ;
    private MaterialsContract.Presenter mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fm_matedata, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // Binding and initView must run before loadData, because onRefresh uses the swipe layout
        // and the adapter.
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initView() {
        mMateeialsAdapter = new MateeialsAdapter();
        mRecyclerView.setAdapter(mMateeialsAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMateeialsAdapter.setOnItemChildClickListener(this);
        mMateeialsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void loadData() {
        onRefresh();
    }

    @Override
    public void setPresenter(MaterialsContract.Presenter presenter) {
        mPresenter = presenter;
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
        if (isOffLine(flag)) {
            reLogin();
        }
        // 1001 is the flag showData passes for an empty result, and it keeps the page number.
        // Other errors on a later page step back, so if page 3 fails, the next load-more asks for
        // page 3 again.
        if (flag != 1001 && mCcurrentPage > 1) {
            mCcurrentPage--;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mMateeialsAdapter.loadMoreFail();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        if (mMateeialsAdapter != null && !ArrayListUtils.isListEmpty(mMateeialsAdapter.getData())) {
            // The adapter's list is cleared in place, so notifyDataSetChanged is needed to update
            // the RecyclerView.
            mMateeialsAdapter.getData().clear();
            mMateeialsAdapter.notifyDataSetChanged();
        }
        mCcurrentPage = 1;
        mPresenter.requestData(UserInfoUtils.getToken(), mCcurrentPage, mPageSize);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Sets the shared static Constant.COURSE_RANGE to the after-class range before the course
        // screen opens.
        Constant.COURSE_RANGE = Constant.COURSE_RANGE_AFTERCLASS;
        OldCourseEntity courseVo = (OldCourseEntity) baseQuickAdapter.getData().get(i);
        String courseId = courseVo.getCourseId();
        String courseName = courseVo.getName();
        CourseTopicActivity.start(getContext(), "", courseId, courseName, "public");
    }

    @Override
    public void onLoadMoreRequested() {
        // With mTotalPage 3, pages 2 and 3 are requested in turn; the next call ends load-more
        // because 3 >= 3.
        if(mCcurrentPage>=mTotalPage){
            mMateeialsAdapter.loadMoreEnd();
        }else{
            mCcurrentPage++;
            mPresenter.requestData(UserInfoUtils.getToken(), mCcurrentPage, mPageSize);
        }
    }

    @Override
    public void showData(OldCourseEntity entity) {
        // An empty course list is routed through showError with flag 1001 instead of adding rows.
        if(!ArrayListUtils.isListEmpty(entity.getCourseList())){
            mMateeialsAdapter.addData(entity.getCourseList());
        }else{
            showError(1001,null);
        }
        if(entity.getPage()!=null){
            // Total pages are updated only when the latest response carries page info; otherwise
            // the previous value stays.
            mTotalPage = entity.getPage().getTotalPage();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mMateeialsAdapter.loadMoreEnd(false);
        mMateeialsAdapter.loadMoreComplete();
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}
