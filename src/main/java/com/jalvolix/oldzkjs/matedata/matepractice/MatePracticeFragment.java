/*
 * Shows the practice-topic list from entries built in memory. onCreateView binds the views,
 * creates the adapter, then calls showData directly. showData appends an entry and puts the
 * load-more footer into its end state. Pull-to-refresh clears the adapter and rebuilds through the
 * same showData call, and load-more requests and error-layout reloads go through showData too.
 */
package com.jalvolix.oldzkjs.matedata.matepractice;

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
import com.jalvolix.utils.ArrayListUtils;

import java.util.ArrayList;
import java.util.List;

public class MatePracticeFragment extends BaseFragment implements MatePracticeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private MatePracticePresenter mPresenter;
    @BindView(R.id.matedata_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.matedata_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.main_error_view)
    ErrorLayout mainErrorView;
    Unbinder unbinder;
    private MatePracticeAdapter mMatePracticeAdapter;
    private int mCcurrentPage = 1;
    private int mPageSize = 20;
    private int mTotalPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_matedata, container, false);
        // Binding has to come before initView, which uses the bound RecyclerView and
        // SwipeRefreshLayout.
        unbinder = ButterKnife.bind(this, mRootView);
        mPresenter = new MatePracticePresenter(this);
        initView();
        loadData();
        return mRootView;
    }


    private void initView() {
        mMatePracticeAdapter = new MatePracticeAdapter();
        mRecyclerView.setAdapter(mMatePracticeAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mMatePracticeAdapter.setOnItemChildClickListener(this);
        mMatePracticeAdapter.setOnLoadMoreListener(this,mRecyclerView);
    }

    private void loadData() {
        // The first fill calls showData with null. Nothing is fetched, so the list is filled
        // before onCreateView returns.
        showData(null);
    }

    // The list is built locally; the entity argument is not used.
    @Override
    public void showData(OldCourseEntity entity) {
        List<OldCourseEntity> datas = new ArrayList<>();
        // With a bound of 1 the loop body runs once (i = 0), so each call builds one entry named
        // by case 0.
        for ( int i = 0 ;i < 1; i++ ){
            OldCourseEntity entity1 = new OldCourseEntity();
            switch (i) {
                case 0:
                    entity1.setName("词汇练习");
                    break;
                case 1:
                    entity1.setName("阅读练习");
                    break;
                case 2:
                    entity1.setName("听力练习");
                    break;
                case 3:entity1.setName("写作练习");
                    break;
            }
            // Every entry gets the same descriptive text in its author field, which the adapter
            // shows as the row's second line.
            entity1.setAuthor("发音，英文释义，例句，单词解析，情景视频，全维度掌握单词要领");
            datas.add(entity1);
        }
        // addData appends, so each call adds to whatever the adapter already holds unless the list
        // was cleared first, as onRefresh does.
        mMatePracticeAdapter.addData(datas);
        mSwipeRefreshLayout.setRefreshing(false);
        mMatePracticeAdapter.loadMoreComplete();
        // After each fill the footer is completed and then put into its end state.
        mMatePracticeAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        if ( mMatePracticeAdapter != null ){
            if ( !ArrayListUtils.isListEmpty(mMatePracticeAdapter.getData()) ){
                // The list is cleared in place and the adapter is notified, so the rebuilt entry
                // is not added after the old rows.
                mMatePracticeAdapter.getData().clear();
                mMatePracticeAdapter.notifyDataSetChanged();
            }
        }
        // Example: with one entry shown, refresh clears it and showData adds one again, leaving a
        // single entry.
        showData(null);
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer is ended before showData runs; showData ends it again once its entry is
        // appended.
        mMatePracticeAdapter.loadMoreComplete();
        mMatePracticeAdapter.loadMoreEnd();
        showData(null);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OldCourseEntity courseEntity = (OldCourseEntity) adapter.getData().get(position);
        courseEntity.getTopicTypeId();
        courseEntity.getName();
    }


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public boolean isActive() {
        // Reports active while the fragment is attached to its activity.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references set up in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // Reloading from the error layout follows the refresh path.
        onRefresh();
    }
}
