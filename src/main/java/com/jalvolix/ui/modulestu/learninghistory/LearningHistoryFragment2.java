/*
 * Shows a student's practices in two tabs, today and not yet submitted, which share one
 * RecyclerView whose adapter is swapped on each tab click. Requests go out through the presenter's
 * loadMaterialList with a date type of TODAY or NOSUBMIT. Answers come back in showMaterialList,
 * which routes each page to the list of the type it was requested for. mLastSelectTypeView decides
 * which tab refresh and load-more act on, and the page counters track paging per list. Item clicks
 * open grade, detail or grade-table screens, and the results of those screens trigger a refresh or
 * open the detail screen next.
 */
package com.jalvolix.ui.modulestu.learninghistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.entity.newstyle.StuHomeWorkHistoryEntity;
import com.jalvolix.ui.module.gradetable.GradeTableActivity;
import com.jalvolix.ui.modulestu.learninghistory.adapter.LearningHistoryAdapter2;
import com.jalvolix.ui.modulestu.learninghistory.morelearning.MoreLearningActivity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.StuPracticeDetailActivity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.GradeDetailActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习记录主页
 */
public class LearningHistoryFragment2 extends BaseFragment
        implements LearningHistoryContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set through setShowType, then compared with the reading type string to choose screens and
     * passed along with every request and every launched screen.
     */
    private String mShowType;//区分是学习记录|| 作业

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;//刷新
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_un_finish)
    TextView tvUnFinish;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private int mPageSize = 10;
    /**
     * Pages are 1-based. The un-finished page rises with each load-more and returns to 1 on
     * refresh, while the today page stays at 1.
     */
    private int mUnFinishPage;
    private int mTodayPage;

    /**
     * Both lists are owned here and handed to their adapters, which show these same objects, so
     * every change must be followed by a notify call.
     */
    private List<PracticeEntity> mDataOfToday; // 今日
    private List<PracticeEntity> mDataOfUnFinish;//待完成
    private LearningHistoryAdapter2 mAdapter;
    private LearningHistoryAdapter2 mUnFinishAdapter;

    Unbinder unbinder;
    private LearningHistoryContract.Presenter mPresenter;

    /**
     * Marks the selected tab. It is compared by reference with tvToday and tvUnFinish to choose
     * the request type.
     */
    private TextView mLastSelectTypeView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_learning_history, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Needed for onCreateOptionsMenu to be called so the history menu appears.
        setHasOptionsMenu(true);
        initView(inflater);
        // The first load starts as soon as the view exists, and it targets the today tab because
        // initView has just selected it.
        onRefresh();
        return mRootView;
    }

    private void initView(LayoutInflater inflater) {
        swipeRefresh.setOnRefreshListener(this);//刷新监听
        mUnFinishPage = 1;//待完成
        mTodayPage = 1;//今日
        mDataOfToday = new ArrayList<>();
        mDataOfUnFinish = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//布局管理
        // Today is the starting tab, so onRefresh and onLoadMoreRequested act on it until a tab is
        // clicked.
        mLastSelectTypeView=tvToday;
        mAdapter = new LearningHistoryAdapter2(mDataOfToday,
                "list_type_today");
        // Only this adapter receives the load-more listener below, so the today tab never asks for
        // a second page.
        mUnFinishAdapter = new LearningHistoryAdapter2(mDataOfUnFinish,
                "list_type_un_finish");
        //加载更多
        mUnFinishAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mUnFinishAdapter.setOnItemChildClickListener(this);
        // Each adapter gets its own inflated empty view, because an Android view can have only one
        // parent.
        mAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));
        mUnFinishAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));
        recyclerView.setAdapter(mAdapter);
        //item的分割线
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(), 15))
                .orientation(LinearLayoutManager.VERTICAL)
                .includeEdge(true)
                .build());
    }


    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once and showLoading takes over: a full-page loader on
        // the first load and a dialog afterwards.
        swipeRefresh.setRefreshing(false);
        showLoading();
        // The tab is chosen by reference comparison with the view fields. Today always requests
        // page mTodayPage, which stays 1. The un-finished tab resets to page 1 so that
        // showUnFinishList clears the old rows.
        if(mLastSelectTypeView==tvToday){
            mPresenter.loadMaterialList(UserInfoUtils.getToken(), mShowType,"TODAY", mTodayPage, mPageSize);
        }else{
            mUnFinishPage=1;
            mPresenter.loadMaterialList(UserInfoUtils.getToken(), mShowType,"NOSUBMIT", mUnFinishPage, mPageSize);
        }
    }

    /**
     * Left empty, because this view receives its lists through showMaterialList.
     */
    @Override
    public void showLearningData(StuHomeWorkHistoryEntity data) {
    }

    @Override
    public void showMoreLearningData(StuHomeWorkHistoryEntity data) {
    }
    @Override
    public void setPresenter(LearningHistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void setShowType(String showType) {
        mShowType = showType;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.stu_learning_history, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the more-learning screen for the current type; the item id is not
        // checked.
        MoreLearningActivity.start(getContext(),mShowType);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        // Until the first answer arrives, a full-page loader is used; later loads use a dialog so
        // the lists stay visible.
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
    public void showError(int code, String msg) {
        // Hides the loader and marks any pending load-more as failed on its adapter.
        hideLoading();
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
        if (mUnFinishAdapter.isLoading()) {
            // Rolls back a failed un-finished page. For example, if page 3 fails, mUnFinishPage
            // returns to 2, and the next load-more asks for page 3 again.
            if (mUnFinishPage > 1) {
                mUnFinishPage--;
            }
            mUnFinishAdapter.loadMoreFail();
        }
       // The error page replaces the content only before anything has loaded; later errors leave
       // the lists on screen.
       if(isFragmentFistLoad()){
           showFragmentError(code, msg);
       }
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {
        // Retrying from the error page repeats the refresh for the selected tab.
        onRefresh();
    }

    @Override
    public void showMaterialList(String dateType, ReadingCentreEntity data) {
        hideLoading();
        // Any answer, even a null one, ends the first-load state, so later loading and errors use
        // dialogs and leave the page in place.
        if(isFragmentFistLoad()) {
            setFragmentFirstLoad(false);
        }
        // A null result only hides the loader, and both lists stay as they were.
        if (data == null) {
            return;
        }
        // The result goes to the tab of the dateType the request was sent with, not to the tab
        // selected now.
        if("TODAY".equals(dateType)){
            showTodayList(data);
        }else{
            showUnFinishList(data);
        }
    }

    private void showTodayList(ReadingCentreEntity data) {
        // Today is always replaced as a whole, since it only ever loads page 1.
        mDataOfToday.clear();
        if (!ArrayListUtils.isListEmpty(data.getPracticeList())) {
            mDataOfToday.addAll(data.getPracticeList());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showUnFinishList(ReadingCentreEntity data) {
        // Page 1 replaces the list and later pages append to it; for example, with ten rows shown,
        // page 2 adds its rows after them.
        if(mUnFinishPage==1){
            mDataOfUnFinish.clear();
        }
        if (!ArrayListUtils.isListEmpty(data.getPracticeList())) {
            mDataOfUnFinish.addAll(data.getPracticeList());
        }
        // hasNextPage decides whether the adapter may ask again; loadMoreEnd tells it there is
        // nothing more to load.
        if (data.hasNextPage()) {
            mUnFinishAdapter.loadMoreComplete();
        } else {
            mUnFinishAdapter.loadMoreEnd();
        }
        mUnFinishAdapter.notifyDataSetChanged();
    }
    @Override
    public void onLoadMoreRequested() {
        // Load-more acts only while the un-finished tab is selected. The counter is advanced
        // before the request and rolled back in showError if the request fails.
        if(mLastSelectTypeView==tvUnFinish){
            mUnFinishPage++;
            mPresenter.loadMaterialList(UserInfoUtils.getToken(), mShowType, "NOSUBMIT", mUnFinishPage, mPageSize);
        }
    }

    @OnClick({R.id.tv_today, R.id.tv_un_finish})
    public void onViewClicked(View view) {
        // The old tab is reset to the plain look before the new one is highlighted below.
        if(mLastSelectTypeView!=null){
            mLastSelectTypeView.setBackgroundColor(getResources().getColor(R.color.colorWTransparent));
            mLastSelectTypeView.setTextColor(getResources().getColor(R.color.color_gray_828282));
        }
        switch (view.getId()) {
            case R.id.tv_today://今日
                mLastSelectTypeView=tvToday;
                recyclerView.setAdapter(mAdapter);
                break;
            case R.id.tv_un_finish://待完成
                mLastSelectTypeView=tvUnFinish;
                recyclerView.setAdapter(mUnFinishAdapter);
                // The un-finished list is fetched only while it is empty; once it has rows,
                // switching tabs just swaps adapters and keeps them.
                if(ArrayListUtils.isListEmpty(mDataOfUnFinish)){
                    onRefresh();
                }
                break;
            default:
                break;
        }
        // For an id that matches neither case, the previous tab is highlighted again because
        // mLastSelectTypeView is unchanged.
        mLastSelectTypeView.setBackgroundResource(R.drawable.shape_bg_white_under_line_blue);
        mLastSelectTypeView.setTextColor(getResources().getColor(R.color.color_main_blue));
    }

    private  int lastClickPositon;
    /**
     * Request codes read by onActivityResult: SUBMIT for detail screens and UNSUBMIT for the
     * homework grade table.
     */
    private final int REQUEST_CODE_SUBMIT = 1001;
    private final int REQUEST_CODE_UNSUBMIT = 1002;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is kept for onActivityResult, which looks it up in the list of the adapter
        // shown at that time.
        lastClickPositon = position;
        // Both adapters share this listener, so the adapter is told apart by reference.
        if (adapter == mAdapter) {
            onTodayItemChildClick(view, position);
        } else if (adapter == mUnFinishAdapter) {
            onUnFinishItemChildClick(view, position);
        }
    }
    private void onTodayItemChildClick(View view, int position) {
       PracticeEntity entity= mDataOfToday.get(position);
        switch (view.getId()){
            case R.id.rl_practice:
                // Submitted practices open their grade detail. Others open the detail screen for a
                // result, and an OK result refreshes the list when it comes back.
                if(entity.getIsSubmit().equalsIgnoreCase(BooleanType.IS_TRUE.getTypeString())){
                    GradeDetailActivity.start(getContext(),
                            entity.getPracticeId(), entity.getPracticePlanId(), entity.getClassId(),
                            mShowType);
                }else{
                    StuPracticeDetailActivity.start(this, entity.getPracticeName(), mShowType,
                            entity.getPracticePlanId(), entity.getPracticeId(), entity.getClassId(),
                            REQUEST_CODE_SUBMIT);
                }
                break;
            case R.id.tv_grade_table:
                // For reading, the grade table opens plainly; for homework, it opens for a result
                // and receives whether the practice was submitted.
                if(mShowType.equals(HomeWorkType.Reading.getTypeString())){
                    GradeTableActivity.start(getContext(),
                            entity.getPracticeId(), entity.getPracticePlanId(), entity.getClassId());
                }else{
                    GradeTableActivity.startForHomeWork(this,
                            entity.getPracticeId(), entity.getPracticePlanId(), entity.getClassId(),
                            entity.getIsSubmit().equalsIgnoreCase(BooleanType.IS_TRUE.getTypeString()),
                            REQUEST_CODE_UNSUBMIT);
                }
                break;
        }

    }
    /**
     * 待完成
     */
    private void onUnFinishItemChildClick(View view, int position) {
      // Same routing as the today tab, applied to the un-finished list.
      PracticeEntity entity= mDataOfUnFinish.get(position);
        switch (view.getId()){
            case R.id.rl_practice:
                if(entity.getIsSubmit().equalsIgnoreCase(BooleanType.IS_TRUE.getTypeString())){
                    GradeDetailActivity.start(getContext(),
                           entity.getPracticeId(), entity.getPracticePlanId(), entity.getClassId(),
                            mShowType);
                }else{
                    StuPracticeDetailActivity.start(this, entity.getPracticeName(), mShowType,
                            entity.getPracticePlanId(), entity.getPracticeId(), entity.getClassId(),
                            REQUEST_CODE_SUBMIT);
                }
                break;
            case R.id.tv_grade_table:
                if(mShowType.equals(HomeWorkType.Reading.getTypeString())){
                    GradeTableActivity.start(getContext(),
                            entity.getPracticeId(), entity.getPracticePlanId(), entity.getClassId());
                }else{
                    GradeTableActivity.startForHomeWork(this,
                            entity.getPracticeId(), entity.getPracticePlanId(), entity.getClassId(),
                            entity.getIsSubmit().equalsIgnoreCase(BooleanType.IS_TRUE.getTypeString()),
                            REQUEST_CODE_UNSUBMIT);
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results act: a submit result reloads the selected tab, and a grade-table result
        // opens the detail screen for the practice last clicked.
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==REQUEST_CODE_SUBMIT){
               onRefresh();
            }else if(requestCode==REQUEST_CODE_UNSUBMIT){// 待完成
                PracticeEntity entity=null;
                // The entity is taken from the list of the adapter now on screen, at
                // lastClickPositon.
                if(recyclerView.getAdapter()==mAdapter){
                    entity =mDataOfToday.get(lastClickPositon);
                }else if(recyclerView.getAdapter()==mUnFinishAdapter){
                    entity =mDataOfUnFinish.get(lastClickPositon);
                }
                if(entity != null){
                    StuPracticeDetailActivity.start(this,entity.getPracticeName(), mShowType,
                            entity.getPracticePlanId(), entity.getPracticeId(), entity.getClassId(),
                            REQUEST_CODE_SUBMIT);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings because the view is gone while the fragment itself may
        // live on.
        unbinder.unbind();
    }
}
