/*
 * Student version of the class list. It fetches the student's classes page by page and groups
 * consecutive rows with the same class id into one list item. A row's check flag is set from its
 * current-term marker. A child click asks for confirmation and then exits that class. The menu
 * opens a join dialog. Both exit and join end by refreshing from page 1, which rebuilds the list
 * and the stored class count.
 */
package com.jalvolix.ui.module.myclass;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.cusview.dialog.JoinClassDialog;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.ui.moduletec.myclasses.studentofclass.StudentOfClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyStuClassListFragment extends BaseMyClassFragment {
    private AlertDialog mAlertDialog;
    /**
     * Kept as a field so showJoinClass can dismiss the dialog once the join succeeds.
     */
    private JoinClassDialog mJoinClassDialog;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onRefresh() {
        // Clears the shown rows and restarts at page 1. showStuClassesList sees mPage==1 and
        // rebuilds the list from the response.
        mSwipeRefresh.setRefreshing(true);
        if(mAdapter.getData()!=null) mAdapter.getData().clear();
        mPage=1;
        mPresenter.getStuClassesList(UserInfoUtils.getToken(),mPage,mPageSize);
    }

    @Override
    public void clickClassData(String classId,String termId) {
        Intent intent = new Intent(getContext(), StudentOfClassActivity.class);
        intent.putExtra("classid",classId);
        intent.putExtra("termid",termId);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each group holds rows of one class, so the first row's class id identifies the class to
        // exit.
        final String classid = ((List<ClassEntity>) adapter.getData().get(position)).get(0).getClassId();
        mAlertDialog = new AlertDialog(getActivity(),"系统提示","确定退出当前班级");
        mAlertDialog.show();
        mAlertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                // The exit request is sent only after the user confirms. showExitClass handles the
                // result.
                showLoading();
                mPresenter.getExitClass(UserInfoUtils.getToken(), classid);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {

        // Advances the page before requesting it. Because mPage is now above 1, showStuClassesList
        // appends the groups instead of clearing the list.
        mPage++;
        mPresenter.getStuClassesList(UserInfoUtils.getToken(),mPage,mPageSize);
    }

    @Override
    public void showTecClassesList(MyClassesListEntity data) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.student_join_class,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The join dialog opens for any selected menu item, since the item id is not checked.
        mJoinClassDialog = new JoinClassDialog();
        mJoinClassDialog.show(getFragmentManager(),"joinclass");
        mJoinClassDialog.setOnJoinClassDialogLister(new JoinClassDialog.OnJoinClassDialogLister() {
            @Override
            public void JoinClassEvent(String classCode, String className, String schoolName) {
                // The presenter answers through showJoinClass, which dismisses this dialog and
                // reloads.
                mPresenter.getJoinClass(UserInfoUtils.getToken(),classCode,className, schoolName);
            }
        });

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showStuClassesList(MyClassesListEntity data) {
        hideLoading();
        mSwipeRefresh.setRefreshing(false);
        // Page 1 replaces the list, even when the response is null or empty. Later pages append to
        // it.
        if(mPage==1)
            mClassData.clear();

        if (data != null && !ArrayListUtils.isListEmpty(data.getClassList()) ){

            // The total reported by the server's paging data becomes the stored class count.
            UserInfoUtils.setUserInfoClassNum(data.getPage().getTotalSize());

            // These track the group being built. They reset on each response, so a class whose
            // rows span two pages appears as two groups.
            String classid = null;
            List<ClassEntity> classEntityList = null;

            for(int i = 0;i<data.getClassList().size();i++){
                ClassEntity classEntity = data.getClassList().get(i);
                // Rows without a class id are skipped entirely.
                if(!StringUtils.isEmpty(classEntity.getClassId())){
                    // Only adjacent rows are merged. For ids A, A, B, A the result is three
                    // groups: [A, A], [B] and [A].
                    if(!StringUtils.isEmpty(classid) && classid.equals(classEntity.getClassId())){

                        // A later row in a group is checked if it is the current term or has the
                        // same marker as the group's first row. For markers N, N, Y the first row
                        // is unchecked, the second matches the first and is checked, and the third
                        // is checked.
                        if(classEntity.getIsCurrentTerm().equals("Y")){
                            classEntity.setCheck(true);
                        }else if(classEntity.getIsCurrentTerm().equals(classEntityList.get(0).getIsCurrentTerm())){
                            classEntity.setCheck(true);
                        }else{
                            classEntity.setCheck(false);
                        }
                        classEntityList.add(classEntity);
                    }else{
                        classid = classEntity.getClassId();
                        classEntityList = new ArrayList<>();
                        if(classEntity.getIsCurrentTerm().equals("Y")){
                            classEntity.setCheck(true);
                        }else{
                            classEntity.setCheck(false);
                        }
                        classEntityList.add(classEntity);
                        mClassData.add(classEntityList);
                    }
                }
            }
        }

        // Load-more stays enabled only while the server reports another page; no data ends paging.
        if(data != null && data.hasNextPage()){
            mAdapter.loadMoreComplete();
        }else{
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showJoinClass(BaseEntity data) {
        mJoinClassDialog.dismiss();
        onRefresh();
    }

    @Override
    public void showExitClass(BaseEntity data) {
        // The count is lowered at once. The refresh that follows overwrites it with the server
        // total if the first page has any rows.
        UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum()-1);
        onRefresh();
    }
}
