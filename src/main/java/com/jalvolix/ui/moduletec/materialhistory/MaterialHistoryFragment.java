/*
 * Lists practice material for one show type and lets the user switch tabs, page, refresh, delete,
 * edit and open details. onCreateView ends with onRefresh, which dereferences mPresenter and sends
 * mShowType, so setPresenter and setInitData must run before the view is created. Requests go out
 * through the presenter and come back through showMaterialList or showError, which also settle the
 * adapters' load-more state and the page counters. Tab clicks swap the RecyclerView's adapter, and
 * OK results from the publish and edit screens trigger a reload.
 */
package com.jalvolix.ui.moduletec.materialhistory;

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
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.PracticeClassPage;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.ui.module.gradetable.GradeTableActivity;
import com.jalvolix.ui.moduletec.materialhistory.adapter.MaterialHistory2Adapter;
import com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial.EditPublishMaterialActivity;
import com.jalvolix.ui.moduletec.materialhistory.publishmaterial.PublishMaterialActivity;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.TecPracticeDetailActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows three practice lists for mShowType: today, published and unpublished. Each list has its
 * own adapter, backing list and page counter. mLastSelectTypeView decides which list a refresh
 * requests; the status a request was sent with decides which list its response fills.
 */
public class MaterialHistoryFragment extends BaseFragment implements MaterialHistoryContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, MaterialHistory2Adapter.OnMaterialClassClickListener {
    private MaterialHistoryContract.Presenter mPresenter;
    private String mShowType;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_was_publish)
    TextView tvWasPublish;
    @BindView(R.id.tv_un_publish)
    TextView tvUnPublish;
    /**
     * Number of items asked for per request.
     */
    private int mPageSize = 10;

    /**
     * Compared by reference with the three tab TextViews to know the selected tab; initView sets
     * it to tvToday.
     */
    private TextView mLastSelectTypeView;
    private MaterialHistory2Adapter mHistoryAdapter;
    private MaterialHistory2Adapter mUnPublishAdapter;
    private MaterialHistory2Adapter mAdapter;
    Unbinder unbinder;
    /**
     * Page counters are 1-based. The today list has no load-more listener, so mTodayPage stays at
     * 1.
     */
    private int mUnPublishPage;
    private int mHistoryPage;
    private int mTodayPage;
    /**
     * The publish menu items start with the same value 1001, so their results also take the
     * REQUEST_CODE_EDIT branch in onActivityResult.
     */
    private final int REQUEST_CODE_EDIT = 1001;
    /**
     * Each list is passed to its adapter's constructor, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<PracticeEntity> mDataOfToday;
    private List<PracticeEntity> mDataOfHistory;
    private List<PracticeEntity> mDataOfUnPublish;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_material_history2, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        initView(inflater);
        // Runs after initView because onRefresh needs the refresh listener, the page counters and
        // mLastSelectTypeView already set.
        onRefresh();

        return mRootView;
    }

    private void initView(LayoutInflater inflater) {
        swipeRefresh.setOnRefreshListener(this);
        mUnPublishPage = 1;
        mHistoryPage = 1;
        mTodayPage = 1;
        mDataOfToday = new ArrayList<>();
        mDataOfHistory = new ArrayList<>();
        mDataOfUnPublish = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLastSelectTypeView = tvToday;

        mAdapter = new MaterialHistory2Adapter(mDataOfToday, "list_type_today");
        mHistoryAdapter = new MaterialHistory2Adapter(mDataOfHistory, "list_type_history");
        mUnPublishAdapter = new MaterialHistory2Adapter(mDataOfUnPublish, "list_type_un_publish");

        // Only the published and unpublished lists page; the today list is always loaded in one
        // request.
        mHistoryAdapter.setOnLoadMoreListener(this, recyclerView);
        mUnPublishAdapter.setOnLoadMoreListener(this, recyclerView);

        mAdapter.setOnItemChildClickListener(this);
        mHistoryAdapter.setOnItemChildClickListener(this);
        mUnPublishAdapter.setOnItemChildClickListener(this);

        // The unpublished adapter gets no class-click listener, so onClassClick fires only from
        // the today and published lists.
        mAdapter.setOnMaterialClassClickListener(this);
        mHistoryAdapter.setOnMaterialClassClickListener(this);

        // Inflated once per adapter because one view can have only one parent.
        mAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));
        mHistoryAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));
        mUnPublishAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));

        // Matches the initial mLastSelectTypeView, so the first refresh fills the list that is on
        // screen.
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once; showLoading gives the progress feedback instead.
        swipeRefresh.setRefreshing(false);
        showLoading();
        String currentStatus;
        // Published and unpublished reset their page to 1 so the response replaces the list. For
        // example, after three published pages (30 items), a refresh asks for page 1 and
        // showHistoryList clears before adding the new 10.
        if(mLastSelectTypeView == tvToday){
            currentStatus = "CURRENT";
            mPresenter.loadMaterialList(UserInfoUtils.getToken(), mShowType, currentStatus, mTodayPage, mPageSize);
        }else if(mLastSelectTypeView == tvWasPublish){
            currentStatus = BooleanType.IS_TRUE.getTypeString();
            mHistoryPage = 1;
            mPresenter.loadMaterialList(UserInfoUtils.getToken(), mShowType, currentStatus, mHistoryPage, mPageSize);
        }else {
            currentStatus = BooleanType.IS_FALSE.getTypeString();
            mUnPublishPage = 1;
            mPresenter.loadMaterialList(UserInfoUtils.getToken(), mShowType, currentStatus, mUnPublishPage, mPageSize);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Only the published and unpublished adapters have this listener, so the else branch
        // always serves the unpublished list.
        if(mLastSelectTypeView == tvWasPublish){
            // The page is advanced before the request. A failed request steps it back in showError.
            mHistoryPage++;
            mPresenter.loadMaterialList(UserInfoUtils.getToken(), mShowType, BooleanType.IS_TRUE.getTypeString(), mHistoryPage, mPageSize);
        }else {
            mUnPublishPage++;
            mPresenter.loadMaterialList(UserInfoUtils.getToken(), mShowType, BooleanType.IS_FALSE.getTypeString(), mUnPublishPage, mPageSize);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // mShowType must already be set; a show type matching neither value gets no menu items.
        if (mShowType.equals(HomeWorkType.Reading.getTypeString())) {
            inflater.inflate(R.menu.material_history_reading, menu);
        } else if (mShowType.equals(HomeWorkType.HomeWork.getTypeString())) {
            inflater.inflate(R.menu.material_history_home_work, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_publish) {
            PublishMaterialActivity.startFromReading(this, 1001);
        } else if (item.getItemId() == R.id.menu_add_new) {
            PublishMaterialActivity.startFromHomeWork(this, 1001);
        }
        // Always returns false, so the selection is also passed on to other handlers.
        return false;
    }

    @Override
    public void setPresenter(MaterialHistoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setInitData(String showType) {
        mShowType = showType;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        // Before the first response the whole fragment shows a loading view; afterwards a dialog
        // is used so the list stays visible.
        if(isFragmentFistLoad()){
            showFragmentLoading();
        }else {
            showFragmentDialogLoading(false);
        }

    }

    @Override
    public void hideLoading() {
        if(isFragmentFistLoad()){
            hideFragmentLoading();
        }else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        // The full error view appears only before the first response. Later failures keep the list
        // and go to disposeFlag. A failed load-more steps its page back and lets the user retry.
        if(isFragmentFistLoad()){
            showFragmentError(code, msg);
        }
        // Both adapters are checked because the error does not say which request failed. For
        // example, mHistoryPage 3 becomes 4 on load-more; on failure it returns to 3, so the retry
        // asks for page 4 again. Page 1 is never decremented.
        if(mHistoryAdapter != null && mHistoryAdapter.isLoading()){
            if(mHistoryPage > 1){
                mHistoryPage--;
            }
            mHistoryAdapter.loadMoreFail();
        }
        if(mUnPublishAdapter != null && mUnPublishAdapter.isLoading()){
            if(mUnPublishPage > 1){
                mUnPublishPage--;
            }
            mUnPublishAdapter.loadMoreFail();
        }
        disposeFlag(code, msg);
    }

    @Override
    public void hideError() {
        hideFragmentError();
    }

    @Override
    public void onReLoadData() {
        // The retry from the error view reloads whichever tab is selected.
        onRefresh();
    }

    @Override
    public void showHistoryMaterial(ReadingCentreEntity entity) {

    }

    @Override
    public void showTodayMaterial(ReadingCentreEntity entity) {

    }

    @Override
    public void showMaterialList(String mesType, ReadingCentreEntity entity) {
        // The first response clears the first-load flag, so later loading uses the dialog and
        // later errors no longer replace the screen.
        hideLoading();
        if(isFragmentFistLoad()){
            setFragmentFirstLoad(false);
        }
        // A null response to a refresh leaves all three lists unchanged.
        if (entity == null) {
            // A null load-more response ends load-more on its list.
            if(mHistoryAdapter.isLoading()) mHistoryAdapter.loadMoreEnd();
            if(mUnPublishAdapter.isLoading()) mUnPublishAdapter.loadMoreEnd();
            return;
        }

        // The target list is chosen by the status the request was sent with, not by the tab
        // selected when the response arrives.
        if ("CURRENT".equals(mesType)) {
            showTodayList(entity);
        } else if (BooleanType.IS_TRUE.getTypeString().equals(mesType)) {
            showHistoryList(entity);
        } else {
            showUnPublishList(entity);
        }
    }

    /**
     * The today list is replaced whole on each response and has no load-more state to settle.
     */
    private void showTodayList(ReadingCentreEntity entity){
        mDataOfToday.clear();
        mDataOfToday.addAll(entity.getPracticeList());
        mAdapter.notifyDataSetChanged();
    }

    private void showHistoryList(ReadingCentreEntity entity){
        // Page 1 means a fresh list, so old items are dropped; later pages append, so 10 items on
        // page 2 make 20.
        if(mHistoryPage == 1){
            mDataOfHistory.clear();
        }
        mDataOfHistory.addAll(entity.getPracticeList());
        // loadMoreComplete lets the next scroll to the bottom call onLoadMoreRequested again;
        // loadMoreEnd stops further requests for this list.
        if(entity.hasNextPage()){
            mHistoryAdapter.loadMoreComplete();
        }else {
            mHistoryAdapter.loadMoreEnd();
        }
        mHistoryAdapter.notifyDataSetChanged();
    }

    private void showUnPublishList(ReadingCentreEntity entity){
        // Same page-1 clear and append rule as the published list, using mUnPublishPage.
        if(mUnPublishPage == 1){
            mDataOfUnPublish.clear();
        }
        mDataOfUnPublish.addAll(entity.getPracticeList());
        if(entity.hasNextPage()){
            mUnPublishAdapter.loadMoreComplete();
        }else {
            mUnPublishAdapter.loadMoreEnd();
        }
        mUnPublishAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Routes by adapter identity; the position indexes the backing list of that same adapter.
        if(adapter == mAdapter){
            onTodayItemChildClick(view, position);
        }else if(adapter == mHistoryAdapter){
            onHistoryItemChildClick(view, position);
        }else if(adapter == mUnPublishAdapter){
            onUnPublishItemChildClick(view, position);
        }
    }

    private void onTodayItemChildClick(View view, int position){
        PracticeEntity practiceEntity = mDataOfToday.get(position);
        if(view.getId() == R.id.iv_delete){
            // Deleting is refused once the start time in milliseconds has passed. A plan starting
            // 60000 ms from now can still be deleted; one that started a second ago cannot.
            if(practiceEntity.getStartTimestamp() <= System.currentTimeMillis()){
                ToastUtils.showShortToast(getContext(), "练习已经开始，不能删除");
            }else {
                // Read before the dialog opens, so confirming deletes this entry's plan even if
                // the list changes while the dialog is open.
                String pcPractiveplanId = practiceEntity.getPracticePlanId() ;
                AlertDialog dialog = new AlertDialog(getContext(), "提示", "确认删除本练习吗？");
                dialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        showLoading();
                        // The result arrives through showDeleteSuccess or showError.
                        mPresenter.deleteUnStartPractice(UserInfoUtils.getToken(), pcPractiveplanId);
                    }
                });
                dialog.show();
            }
        }else if (view.getId() == R.id.tv_practice){
            TecPracticeDetailActivity.start(getContext(), practiceEntity.getPracticeName(), mShowType, practiceEntity.getPracticePlanId(), practiceEntity.getPracticeId(),"");
        }
    }

    /**
     * Published items only open the detail screen; they offer no delete or edit.
     */
    private void onHistoryItemChildClick(View view, int position){
        PracticeEntity practiceEntity = mDataOfHistory.get(position);
        if(view.getId() == R.id.tv_practice){
            TecPracticeDetailActivity.start(getContext(), practiceEntity.getPracticeName(), mShowType, practiceEntity.getPracticePlanId(), practiceEntity.getPracticeId(),"");
        }
    }


    private void onUnPublishItemChildClick(View view, int position){
        PracticeEntity practiceEntity = mDataOfUnPublish.get(position);
        if(view.getId() == R.id.iv_edit){
            // Started for a result so that a successful edit refreshes the selected tab in
            // onActivityResult.
            EditPublishMaterialActivity.start(this, mShowType, practiceEntity.getPracticeId(), practiceEntity.getPracticePlanId(), REQUEST_CODE_EDIT);
        }else if (view.getId() == R.id.tv_practice){
            TecPracticeDetailActivity.start(getContext(), practiceEntity.getPracticeName(), mShowType, practiceEntity.getPracticePlanId(), practiceEntity.getPracticeId(),"");
        }
    }

    @Override
    public void showDeleteSuccess(BaseEntity<Void> entity) {
        hideLoading();
        ToastUtils.showLongToast(getContext(), entity.getMsg());
        // Reloads whichever tab is now selected, not necessarily the today list the delete came
        // from.
        onRefresh();
    }

    @OnClick({R.id.tv_today, R.id.tv_was_publish, R.id.tv_un_publish})
    public void onViewClicked(View view) {
        int rId = view.getId();
        // Restores the previous tab's unselected look before the new tab is highlighted.
        if(mLastSelectTypeView != null){
            mLastSelectTypeView.setBackgroundColor(getResources().getColor(R.color.colorWTransparent));
            mLastSelectTypeView.setTextColor(getResources().getColor(R.color.color_gray_828282));
        }
        // Published and unpublished load only when their list is empty, so switching back keeps
        // pages already loaded; the today tab never reloads on a switch.
        switch (rId) {
            case R.id.tv_today:
                mLastSelectTypeView = tvToday;
                recyclerView.setAdapter(mAdapter);
                break;
            case R.id.tv_was_publish:
                mLastSelectTypeView = tvWasPublish;
                recyclerView.setAdapter(mHistoryAdapter);
                if (ArrayListUtils.isListEmpty(mDataOfHistory)) {
                    onRefresh();
                }
                break;
            case R.id.tv_un_publish:
                mLastSelectTypeView = tvUnPublish;
                recyclerView.setAdapter(mUnPublishAdapter);
                if(ArrayListUtils.isListEmpty(mDataOfUnPublish)){
                    onRefresh();
                }
                break;
        }
        // If the id matches no case, the previous tab keeps the selection and is highlighted
        // again.
        mLastSelectTypeView.setBackgroundResource(R.drawable.shape_bg_white_under_line_blue);
        mLastSelectTypeView.setTextColor(getResources().getColor(R.color.color_main_blue));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the lists as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT) {
                onRefresh();
            } else {
                // Any other request code selects the today tab first, so the refresh fills the
                // today list.
                onViewClicked(tvToday);
                onRefresh();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onClassClick(PracticeClassPage practiceClassEntity) {
        // Reading opens the grade table for reading; every other show type opens the homework
        // variant.
        if (mShowType.equals(HomeWorkType.Reading.getTypeString())) {
            GradeTableActivity.start(getContext(), practiceClassEntity.practiceId, practiceClassEntity.practicePlanId, practiceClassEntity.classId);
        } else {
            GradeTableActivity.startForHomeWork(getContext(), practiceClassEntity.practiceId, practiceClassEntity.practicePlanId, practiceClassEntity.classId, true);
        }
    }
}
