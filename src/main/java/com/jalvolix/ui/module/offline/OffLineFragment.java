/*
 * Shows the offline course list: the layout opens on the empty error view, initView wires the
 * recycler view, adapter and swipe refresh, and setInviewData loads courses from FileDataUtils
 * into the adapter. Pull to refresh and onReLoadData both reload from that same source. A result
 * whose request and result codes are both 100 clears the adapter and rebuilds the view.
 * setPresenter stores the presenter when it is injected.
 */
package com.jalvolix.ui.module.offline;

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
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.ui.module.offline.adapter.OffLineAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.FileDataUtils;

import java.util.ArrayList;
import java.util.List;

public class OffLineFragment extends BaseFragment implements OffLineContract.View,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.main_error_view)
    ErrorLayout mErrorLayout;

    private Unbinder unbinder;
    private OffLineContract.Presenter mPresenter;
    private OffLineAdapter mAdapter;
    private int mPage;
    private int mPageSize = 10;

    private List<CourseEntity> mCourseVoList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fm_message, container, false);
        unbinder = ButterKnife.bind(this,rootView);

        // The empty state is shown on every view creation, before any data is loaded.
        mErrorLayout.showErrorView(ErrorLayout.EMPTY);

        return rootView;
    }

    /**
     * Makes a new list and adapter on each call, so calling it again replaces the old adapter; it
     * needs the bound views, so it must run after onCreateView.
     */
    public void initView() {
        mCourseVoList = new ArrayList<>();
        mAdapter = new OffLineAdapter(R.layout.holder_offline,null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        mSwipeRefresh.setOnRefreshListener(this);

        setInviewData();
    }

    /**
     * Stops the spinner, then loads the list: a non-empty result goes to the adapter and the list
     * is shown, while a null or empty result hides the recycler view and leaves the adapter's old
     * data in place. Any exception is printed and leaves the views as they were once the spinner
     * stopped.
     */
    public void setInviewData(){
        try {
            mSwipeRefresh.setRefreshing(false);
            mCourseVoList = FileDataUtils.isCourseDataList();
            if (mCourseVoList!=null && !ArrayListUtils.isListEmpty(mCourseVoList)){
                if (mCourseVoList.size()>0){
                    mAdapter.setNewData(mCourseVoList);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }else{
                    mRecyclerView.setVisibility(View.GONE);
                }
            }else{
                mRecyclerView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(OffLineContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Active only while the fragment is added to its activity.
        return isAdded();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(int errorType,String errorMsg) {
    }

    @Override
    public void hideError() {
    }

    @Override
    public void showData(CourseEntity courseEntity) {

    }

    @Override
    public void onRefresh() {
        // The spinner shows only briefly, because setInviewData turns it off as its first step.
        mSwipeRefresh.setRefreshing(true);
        setInviewData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 100; any other result is ignored.
        if (requestCode == 100 && resultCode == 100){
            // Empties the current adapter's data before initView swaps in a new adapter.
            if (mAdapter.getData() != null && mAdapter.getData().size()>0){
                mAdapter.getData().clear();
            }
            initView();
        }
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }
}
