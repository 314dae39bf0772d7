/*
 * Shows a paged list of exam papers. onCreateView binds the views, creates the presenter and
 * adapter, then requests page 1. The presenter answers through showData, which appends that page's
 * papers and records the total page count. Pull-to-refresh clears the list and restarts at page 1,
 * and scrolling to the end asks for the next page until mCcurrentPage reaches mTotalPage. These
 * two counters are shared by the callbacks and must match what the adapter holds.
 */
package com.jalvolix.oldzkjs.matedata.mateeaxm;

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
import com.jalvolix.entity.oldstyle.OldEaxmEntity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

public class MateEaxmFragment extends BaseFragment implements MateEaxmContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private MateEaxmPresenter mPresenter;
    @BindView(R.id.matedata_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.matedata_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.main_error_view)
    ErrorLayout mainErrorView;
    Unbinder unbinder;
    private MateEaxmAdapter mMateEaxmAdapter;
    /**
     * The last page number requested, counted from 1. It is raised before each load-more request
     * and reset to 1 on refresh.
     */
    private int mCcurrentPage = 1;
    private int mPageSize = 20;
    /**
     * The total number of pages reported by the server. It starts at 1, so a load-more call that
     * comes before any response ends the list instead of fetching.
     */
    private int mTotalPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_matedata, container, false);
        // Binding has to happen before initView, which uses the bound RecyclerView and
        // SwipeRefreshLayout.
        unbinder = ButterKnife.bind(this, mRootView);
        mPresenter = new MateEaxmPresenter(this);
        initView();
        // The request only starts here; the page arrives later on the main thread through
        // showData.
        loadData();
        return mRootView;
    }

    private void initView() {
        mMateEaxmAdapter = new MateEaxmAdapter();
        mRecyclerView.setAdapter(mMateEaxmAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMateEaxmAdapter.setOnItemChildClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mMateEaxmAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    private void loadData() {
        // The stored token is passed as the user id, with an empty paper id, asking for page
        // mCcurrentPage (1 on first load) with 20 items.
        mPresenter.requestData(UserInfoUtils.getToken(),"",mCcurrentPage,mPageSize);
    }


    @Override
    public void showData(OldEaxmEntity entity) {
        // Rows are appended, not replaced, so a refresh must clear the adapter first. An empty
        // paper list is sent to showError with flag 1001 instead.
        if ( !ArrayListUtils.isListEmpty(entity.getExamPaperList()) ){
            mMateEaxmAdapter.addData(entity.getExamPaperList());
        } else {
            showError(1001, null);
        }
        // The total is updated only when the response carries page info. Otherwise the previous
        // value stays and still governs onLoadMoreRequested.
        if ( entity.getPage() != null ) {
            mTotalPage = entity.getPage().getTotalPage();
        }
        // The refresh spinner and the load-more footer are both reset whichever branch ran, so
        // neither stays spinning.
        mSwipeRefreshLayout.setRefreshing(false);
        mMateEaxmAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        if ( mMateEaxmAdapter != null ){
            if ( !ArrayListUtils.isListEmpty(mMateEaxmAdapter.getData()) ){
                // The list is cleared in place and the adapter is notified. Because showData
                // appends, skipping this would put the new page 1 after the old rows.
                mMateEaxmAdapter.getData().clear();
                mMateEaxmAdapter.notifyDataSetChanged();
            }
        }
        // Example: after pages 1 to 3 are loaded, refresh sets the counter back to 1 and asks for
        // page 1 again.
        mCcurrentPage = 1 ;
        mPresenter.requestData(UserInfoUtils.getToken(),"",mCcurrentPage,mPageSize);

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with mTotalPage 3, calls made at pages 1 and 2 request pages 2 and 3. At page 3
        // the footer is set to its end state and no request is sent.
        if ( mCcurrentPage >= mTotalPage ){
            mMateEaxmAdapter.loadMoreComplete();
            mMateEaxmAdapter.loadMoreEnd();
        }else{
            mCcurrentPage += 1;
            mPresenter.requestData(UserInfoUtils.getToken(),"",mCcurrentPage,mPageSize);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        OldEaxmEntity entity = (OldEaxmEntity)baseQuickAdapter.getData().get(position);
    }


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public boolean isActive() {
        // The presenter checks this in every callback, so responses that arrive after the fragment
        // is detached or its views are unbound are dropped.
        return isAdded() && mSwipeRefreshLayout != null;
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
        // Clears the bound view fields. After this mSwipeRefreshLayout is null, so isActive
        // returns false.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // Reloading from the error layout follows the pull-to-refresh path: clear the list and
        // request page 1.
        onRefresh();
    }
}
