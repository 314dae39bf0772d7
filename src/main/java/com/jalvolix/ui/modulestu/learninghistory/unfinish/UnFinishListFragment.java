/*
 * Shows a paged, pull-to-refresh list of dated practice groups loaded through the presenter.
 * initView requests page 1 as soon as the view is created, so setPresenter must already have run,
 * and setInitData should have run too. Load-more increments mPage and refresh resets it to 1.
 * showUnFinishData replaces the list for page 1 and appends for later pages, then tells the
 * adapter whether more pages exist. Tapping a practice opens its detail screen, and an OK result
 * from an unsubmitted practice reloads from page 1.
 */
package com.jalvolix.ui.modulestu.learninghistory.unfinish;

import android.app.Activity;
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
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.SubmitEntity;
import com.jalvolix.entity.newstyle.UnFinishHomeWorkEntity;
import com.jalvolix.ui.module.practicedetail.PracticeDetailActivity;
import com.jalvolix.ui.modulestu.learninghistory.materialofclass.adapter.MaterialOfClassAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class UnFinishListFragment extends BaseFragment implements UnFinishListContract.View, MaterialOfClassAdapter.OnPracticeClickListener, BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{
    private int mPage;
    /**
     * Rows requested per page; the same value goes with every request.
     */
    private int mPageSize = 10;
    private UnFinishListContract.Presenter mPresenter;
    private MaterialOfClassAdapter mAdapter;
    /**
     * Given to the adapter at construction. showUnFinishData changes this list in place and then
     * calls notifyDataSetChanged, rather than handing the adapter a new list.
     */
    private List<SubmitEntity> mDataList;
    private String mShowType;
    /**
     * Only unsubmitted practices are opened with this code, so only their results trigger a reload
     * in onActivityResult.
     */
    private int REQUEST_CODE_UN_SUBMIT = 1001;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list,container,false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView(){
        // Page numbers start at 1, and showUnFinishData treats page 1 as a replace rather than an
        // append.
        mPage = 1;
        swipeRefresh.setOnRefreshListener(this);

        mDataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // orientation 1: vertical spacing between items
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder().spacing(ConvertUtils.dp2px(getContext(),14)).orientation(1).includeEdge(true).build());
        mAdapter = new MaterialOfClassAdapter(R.layout.holder_material_list,mDataList);
        mAdapter.setOnPracticeClickListener(UnFinishListFragment.this);
        // Binding to recyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end.
        mAdapter.setOnLoadMoreListener(UnFinishListFragment.this,recyclerView);
        recyclerView.setAdapter(mAdapter);
        showLoading();
        mPresenter.getUnFinishData(UserInfoUtils.getToken(), mShowType, mPage, mPageSize);
    }

    @Override
    public void onPracticeClick(PracticeEntity practiceEntity) {
        // Submitted practices open from the context with no result expected. Others open from this
        // fragment with a request code, so their result comes back to onActivityResult. A null
        // submit flag throws here.
        if(practiceEntity.getIsSubmit().equals("Y")){
            PracticeDetailActivity.startFromSubmit(getContext(),mShowType,practiceEntity.getPracticeId(),practiceEntity.getPracticePlanId(),practiceEntity.getClassId());
        }else{
            PracticeDetailActivity.startFromUnSubmit(this,mShowType,practiceEntity.getPracticeId(),practiceEntity.getPracticePlanId(),practiceEntity.getClassId(),REQUEST_CODE_UN_SUBMIT);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request; if that request fails, showError steps
        // it back. For example, a failed page 3 leaves mPage at 2, so the next load-more asks for
        // 3 again.
        mPage ++;
        mPresenter.getUnFinishData(UserInfoUtils.getToken(), mShowType, mPage, mPageSize);
    }

    @Override
    public void onRefresh() {
        // Also reached from onActivityResult and onReLoadData, so the spinner is set explicitly
        // rather than relying on a swipe.
        swipeRefresh.setRefreshing(true);

        // Old rows are dropped and the list is redrawn before page 1 is reloaded.
        if(mAdapter != null && !ArrayListUtils.isListEmpty(mAdapter.getData())){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        mPage = 1;
        mPresenter.getUnFinishData(UserInfoUtils.getToken(), mShowType, mPage, mPageSize);
    }

    @Override
    public void showUnFinishData(UnFinishHomeWorkEntity unFinishHomeWorkEntity) {
        swipeRefresh.setRefreshing(false);
        // Null or empty data leaves the list as is and only calls loadMoreComplete. After a
        // refresh has cleared the rows, the list therefore stays empty.
        if(unFinishHomeWorkEntity != null && !ArrayListUtils.isListEmpty(unFinishHomeWorkEntity.getDateList())){
            // Page 1 replaces the list and later pages append; for example, three full pages give
            // 30 groups.
            if(mPage == 1){
                mDataList.clear();
            }
            mDataList.addAll(unFinishHomeWorkEntity.getDateList());
            // loadMoreComplete lets a later scroll ask for another page, while loadMoreEnd stops
            // further load-more requests.
            if(unFinishHomeWorkEntity.hasNextPage()){
                mAdapter.loadMoreComplete();
            }else{
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();
        }else{
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(UnFinishListContract.Presenter presenter) {
        this.mPresenter = presenter;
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
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int flag, String MSG) {
        swipeRefresh.setRefreshing(false);
        // Only load-more pages are rolled back and marked failed; a failed page 1 just stops the
        // spinner and shows the message.
        if(mPage > 1){
            mPage --;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showShortToast(getContext(),MSG);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void setInitData(String showType) {
        mShowType = showType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed: a cancelled detail screen or another request code must not
        // trigger a reload.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_UN_SUBMIT){
            showLoading();
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // Reloading means a full refresh from page 1, clearing the current rows first.
        onRefresh();
    }
}
