/*
 * Shows a student's classes on two tabs, current and finished terms, that share one RecyclerView.
 * Each tab has its own list, adapter and page counter, and showing a tab just swaps the attached
 * adapter. Pages are asked of the presenter with term type "CURRENT" or "END", and replies come
 * back through showTermList or showError, which route them by term type. Joining a class, started
 * from the menu, and leaving one both end in a refresh of the visible tab.
 */
package com.jalvolix.ui.module.myclass;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.cusview.dialog.JoinClassDialog;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.ClassTermEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.ui.module.myclass.adapter.ClassListAdapter;
import com.jalvolix.ui.module.myclass.studentofclass.StudentOfClassActivity;
import com.jalvolix.ui.modulestu.joinclass.JoinClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class StuClassListFragment extends BaseClassListFragment implements ClassListAdapter.CheckChangeListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request code sent with the join-class screen and matched again in onActivityResult.
     */
    private final int REQUEST_JOIN_CLASS = 1001;

    private ClassListAdapter mCurrentListAdapter;
    private ClassListAdapter mFinishListAdapter;
    private List<ClassTermEntity> mCurrentList;
    private List<ClassTermEntity> mFinishList;
    /**
     * Term type of the most recent list request; showError reads it to decide which tab's page
     * counter to roll back.
     */
    private String mTermType;
    private JoinClassDialog mJoinClassDialog;
    private AlertDialog mAlertDialog;

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCurrentList = new ArrayList<>();
        mFinishList = new ArrayList<>();
        mTermType = "CURRENT";
        mCurrentListAdapter = new ClassListAdapter(mCurrentList, RoleType.STUDENT.getTypeString(),false);
        mFinishListAdapter = new ClassListAdapter(mFinishList, RoleType.STUDENT.getTypeString(),true);
        mCurrentListAdapter.setCheckChangeListener(this);
        mFinishListAdapter.setCheckChangeListener(this);
        mCurrentListAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));
        mFinishListAdapter.setEmptyView(inflater.inflate(R.layout.layout_base_recycle_empty, null));
        mCurrentListAdapter.setOnItemClickListener(this);
        mFinishListAdapter.setOnItemClickListener(this);
        // Only the current-term adapter gets the exit button handler; both get the load-more listener.
        mCurrentListAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mCurrentListAdapter);
        recyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(),10)).orientation(1).includeEdge(true).build());
        mCurrentListAdapter.setOnLoadMoreListener(this,recyclerView);
        mFinishListAdapter.setOnLoadMoreListener(this,recyclerView);
    }

    @Override
    void loadFirstTime() {
        mCurrentPage = 1;
        mPresenter.getClassList(UserInfoUtils.getToken(),mTermType,mCurrentPage,mPageSize);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once and the fragment's own loading indicator is shown
        // instead. Which tab reloads from page 1 depends on the adapter now attached.
        swipeRefresh.setRefreshing(false);
        showLoading();
        if(recyclerView.getAdapter() == mCurrentListAdapter){
            mCurrentPage = 1;
            mTermType = "CURRENT";
            mPresenter.getClassList(UserInfoUtils.getToken(),mTermType,mCurrentPage,mPageSize);
        } else {
            mFinishPage = 1;
            mTermType = "END";
            mPresenter.getClassList(UserInfoUtils.getToken(),mTermType,mFinishPage,mPageSize);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.student_join_class, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the join screen, started for a result so that a successful join
        // triggers a refresh.
        JoinClassActivity.start(this,REQUEST_JOIN_CLASS);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClassTermEntity termEntity;
        if(adapter == mCurrentListAdapter){
            termEntity = mCurrentList.get(position);
        } else {
            termEntity = mFinishList.get(position);
        }
        ClassEntity classEntity;
        // The radio choice stored on the row decides which paired record opens: nextTerm when the
        // next term is checked, otherwise lastTerm.
        if(termEntity.isShowNextTerm()){
            classEntity = termEntity.getNextTerm();
        } else {
            classEntity = termEntity.getLastTerm();
        }
        StudentOfClassActivity.start(getContext(),classEntity.getClassId(),
                classEntity.getTermId(),classEntity.getClassName(),classEntity.getReadNum(),classEntity.getWorkNum(),classEntity.getAttendNum());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the exit icon acts. The row is read from mCurrentList, because only the
        // current-term adapter forwards child clicks, and the exit uses the row's lastTerm
        // classId.
        if(view.getId() == R.id.iv_exit){
            try {
                ClassEntity classEntity = mCurrentList.get(position).getLastTerm();
                String classId = classEntity.getClassId();
                mAlertDialog = new AlertDialog(getActivity(),"系统提示","确定退出 " + classEntity.getClassName() + " ?");
                mAlertDialog.show();
                mAlertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        showLoading();
                        // The exit request is sent only after the user confirms, and the reply
                        // comes back through showExitClass or showError.
                        mPresenter.getExitClass(UserInfoUtils.getToken(),classId);
                    }
                });
            } catch (Exception e) {
                // Any exception while building the dialog is printed and swallowed, so no dialog
                // appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCheckedChange(ClassListAdapter adapter, int checkId,int position) {
        if(adapter == mCurrentListAdapter){
            // Stores the choice on the row itself, so it survives scrolling and later redraws.
            mCurrentList.get(position).setShowNextTerm(checkId == R.id.radio_btn_next_term);
        } else if(adapter == mFinishListAdapter){
            mFinishList.get(position).setShowNextTerm(checkId == R.id.radio_btn_next_term);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    void showCurrentTermList() {
        // A tab loads its first page lazily, on the first visit or whenever its list is empty.
        recyclerView.setAdapter(mCurrentListAdapter);
        if(ArrayListUtils.isListEmpty(mCurrentList)){
            onRefresh();
        }
    }

    @Override
    void showFinishTermList() {
        recyclerView.setAdapter(mFinishListAdapter);
        if(ArrayListUtils.isListEmpty(mFinishList)){
            onRefresh();
        }
    }

    @Override
    public void onReLoadData() {
        loadFirstTime();
    }

    @Override
    public void onLoadMoreRequested() {
        if(recyclerView.getAdapter() == mCurrentListAdapter){
            // Asks for the next page of the attached tab, for example current page 2 becomes 3.
            mCurrentPage ++;
            mTermType = "CURRENT";
            mPresenter.getClassList(UserInfoUtils.getToken(),mTermType,mCurrentPage,mPageSize);
        } else {
            mFinishPage ++;
            mTermType = "END";
            mPresenter.getClassList(UserInfoUtils.getToken(),mTermType,mFinishPage,mPageSize);
        }
    }

    @Override
    public void showError(int code, String error) {
        // A failed page steps its page number back, and the load-more row offers to ask again.
        if("CURRENT".equals(mTermType)){
            // For example, if page 3 fails while loading more, the counter goes back to 2 so a
            // retry asks for page 3 again; a failure on page 1 leaves the counter unchanged.
            if(mCurrentPage > 1 && mCurrentListAdapter.isLoading()){
                mCurrentPage --;
                mCurrentListAdapter.loadMoreFail();
            }
        } else if(mFinishPage > 1 && mFinishListAdapter.isLoading()){
            mFinishPage --;
            mFinishListAdapter.loadMoreFail();
        }
        super.showError(code, error);
    }

    @Override
    public void showJoinClass(BaseEntity baseEntity) {
        // After a successful join the stored class count goes up by one and the visible tab
        // reloads.
        hideLoading();
        mJoinClassDialog.dismiss();
        UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum() + 1);
        onRefresh();
    }

    @Override
    public void showExitClass(BaseEntity baseEntity) {
        // Lowers the stored class count by one; the loading shown before the request stays until
        // the refresh's reply reaches showTermList.
        UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum() - 1);
        onRefresh();
    }

    @Override
    public void showTermList(String termType, MyClassesListEntity entity) {
        hideLoading();
        // The loading indicator is hidden before the null check, so a null result still clears it.
        if(isFragmentFistLoad()){
            setFragmentFirstLoad(false);
        }
        if(entity == null) return;
        // The reply goes to the tab of the term type its request was sent with, not the latest one.
        if("CURRENT".equals(termType)){
            // The page counter is read when the reply arrives: page 1 replaces the list, and any
            // later page is appended to it.
            if(mCurrentPage == 1){
                mCurrentList.clear();
            }
            mCurrentList.addAll(entity.getClassTermEntities());
            // loadMoreComplete keeps the load-more row for the next page; loadMoreEnd shows that
            // no pages remain.
            if(entity.hasNextPage()){
                mCurrentListAdapter.loadMoreComplete();
            } else {
                mCurrentListAdapter.loadMoreEnd();
            }
            mCurrentListAdapter.notifyDataSetChanged();
        } else {
            if(mFinishPage == 1){
                mFinishList.clear();
            }
            mFinishList.addAll(entity.getClassTermEntities());
            if(entity.hasNextPage()){
                mFinishListAdapter.loadMoreComplete();
            } else {
                mFinishListAdapter.loadMoreEnd();
            }
            mFinishListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful join result refreshes; canceled results and other request codes are
        // ignored.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_JOIN_CLASS:
                    onRefresh();
                    break;
            }
        }
    }
 }
