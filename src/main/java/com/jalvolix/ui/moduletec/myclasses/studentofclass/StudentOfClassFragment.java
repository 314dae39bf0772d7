/*
 * Shows the members of one class as a paged list with pull-to-refresh and load-more. The class id
 * and term id come from the host activity's intent, and page requests go through the presenter.
 * The presenter calls back showStudentClass, which adds rows to the list the adapter was built on.
 * It also tells the adapter whether more pages remain. mPage is shared between requests and
 * responses: a response handled while mPage is 1 clears the list first. setPresenter must run
 * before onCreateView, because initView starts a request through mPresenter at once.
 */
package com.jalvolix.ui.moduletec.myclasses.studentofclass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StudentOfClassEntity;
import com.jalvolix.entity.newstyle.StudentOfClassListEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

//班级-班级成员
public class StudentOfClassFragment extends BaseFragment implements StudentOfClassContract.View,
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Bound by ButterKnife in onCreateView, so it is null until then.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Set through setPresenter, which the presenter calls on itself from its injected
     * setupListeners method.
     */
    private StudentOfClassContract.Presenter mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private StudentOfClassAdapter mAdapter;

    /**
     * The adapter is built on this list, so adding to or clearing it and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<StudentOfClassEntity> mStudentDataList;//班级成员数据list

    /**
     * Read from the "classid" and "termid" intent extras and sent unchanged with every request;
     * null if the extra is missing.
     */
    private String mClassingId,mTermid;//班级id  和 学期id

    /**
     * One-based page number, reset to 1 by onRefresh and raised by one before each load-more
     * request; after a refresh and two load-mores it is 3.
     */
    private  int mPage = 1;//默认加载page   加载更多自增

    private  int mPageSize = 10;//每页显示的条目数

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shared layout must contain the swipe_refresh and recycler_view ids that the bound
        // fields expect.
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list,container,false);
        // Binding has to happen before initView, which uses both bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView(){


        // getActivity() is attached here because onCreateView runs only while the fragment is
        // added.
        if (getActivity().getIntent()!= null){
            mClassingId = getActivity().getIntent().getStringExtra("classid");
            mTermid = getActivity().getIntent().getStringExtra("termid");
        }

        mSwipeRefresh.setOnRefreshListener(this);

        // Created before the adapter so both share this one list instance.
        mStudentDataList = new ArrayList<>();
        //创建adapter
        mAdapter = new StudentOfClassAdapter(R.layout.holder_studentofclass_view,mStudentDataList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 14dp is converted to pixels for the current screen density before it is used as the
        // spacing between rows.
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(),14.0F))
                .orientation(LinearLayout.VERTICAL)
                .includeEdge(true)
                .build());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.loadMoreEnd(false);
        mAdapter.loadMoreComplete();

        // The list was created empty just above, so this branch always runs and the first page is
        // requested on creation.
        if (ArrayListUtils.isListEmpty(mStudentDataList)) {
            showLoading();
            onRefresh();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(int code, String msg) {
    }

    @Override
    public void hideError() {
    }

    @Override
    public void setPresenter(StudentOfClassContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying right away hides stale rows while the page-1 request is in
        // flight.
        mSwipeRefresh.setRefreshing(true);
        if (mAdapter.getData()!= null)
            mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        // Resetting to 1 makes showStudentClass clear the list again when the answer arrives.
        mPage = 1;
        mPresenter.getStudentClass(UserInfoUtils.getToken(),mClassingId,mTermid,mPage,mPageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so the response is read against the new page
        // number.
        mPage ++;
        mPresenter.getStudentClass(UserInfoUtils.getToken(), mClassingId, mTermid, mPage, mPageSize);
    }

    @Override
    public boolean isActive() {
        // The presenter checks this to drop results that arrive after the fragment is detached.
        return isAdded();
    }

    @Override
    public void showStudentClass(BaseEntity<StudentOfClassListEntity> data) {
        hideLoading();
        mSwipeRefresh.setRefreshing(false);
        // A null result or an empty student list stops the spinner and ends load-more; the rows
        // are left untouched.
        if (data != null && !ArrayListUtils.isListEmpty(data.getData().getStudentList())){
            // Only a first-page result replaces the list. Example: refresh gives 10 rows, then
            // load-more with mPage 2 appends 10 more for 20.
            if (mPage == 1)
                mStudentDataList.clear();
            mStudentDataList.addAll(data.getData().getStudentList());

            // loadMoreComplete keeps load-more callbacks coming, while loadMoreEnd stops them
            // until the next refresh.
            if (data.getData().hasNextPage())
                mAdapter.loadMoreComplete();
            else
                mAdapter.loadMoreEnd();

            mAdapter.notifyDataSetChanged();

        } else {
            mAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onReLoadData() {
        // Reloading always restarts from page 1.
        onRefresh();
    }
}
