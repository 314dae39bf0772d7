/*
 * Shows the signed-in student's classes as a paged, pull-to-refresh list grouped by class. The
 * student can join a class from the options menu or leave one from a row's child view. Refresh
 * resets the page to 1 and requests the first page, and load-more increments the page before
 * requesting. The presenter answers through the View callbacks: showStuClassesList folds each
 * page's flat rows into per-class groups in mClassData1, which the adapter renders, and join or
 * exit results adjust the cached class count and then refresh. mPage is shared between the request
 * methods and showError, which steps it back when a later page fails.
 */
package com.jalvolix.ui.moduletec.myclasses;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.cusview.dialog.JoinClassDialog;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.ui.moduletec.myclasses.adapter.MyClassOfTecAdapter;
import com.jalvolix.ui.moduletec.myclasses.studentofclass.StudentOfClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the classes of a student, who can join a class or leave one.
 */
public class MyClassOfStudentFragment extends BaseFragment implements MyClassOfTecContract.View,
        SwipeRefreshLayout.OnRefreshListener, MyClassOfTecAdapter.ClassClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Must be set through setPresenter before onCreateView, because initView fires the first
     * request through it.
     */
    private MyClassOfTecContract.Presenter mPresenter;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MyClassOfTecAdapter mAdapter;
    private ArrayList<ClassEntity> mClassData;
    /**
     * The adapter's items: one inner list per class, each holding that class's term rows, which
     * are redrawn after notifyDataSetChanged.
     */
    private List<List<ClassEntity>> mClassData1;
    private int mPage;          //加载的页码
    private int mPageSize = 10; //每页条数

    private JoinClassDialog mJoinClassDialog;

    private AlertDialog mAlertDialog;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        //开启Fragment设置Menu
        setHasOptionsMenu(true);
        initView();

        return mRootView;
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);

        mClassData = new ArrayList<>();
        mClassData1 = new ArrayList<List<ClassEntity>>();
        mAdapter = new MyClassOfTecAdapter(R.layout.holder_my_class, mClassData1);
        mAdapter.setClassClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Ties load-more to this recycler, so the adapter calls onLoadMoreRequested when more rows
        // are wanted.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                                                                   .spacing(ConvertUtils.dp2px
                                                                           (getContext(), 14))
                                                                   .orientation(1)
                                                                   .includeEdge(true)
                                                                   .build());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.loadMoreEnd(false);
        mAdapter.loadMoreComplete();

        // mClassData is created empty just above, so this branch runs on every view creation and
        // starts the first page load.
        if (ArrayListUtils.isListEmpty(mClassData)) {
            showLoading();
            onRefresh();
        }

    }

    @Override
    public void setPresenter(MyClassOfTecContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showTecClassesList(MyClassesListEntity data) {

    }

    @Override
    public void showStuClassesList(MyClassesListEntity data) {
        hideLoading();
        mSwipeRefresh.setRefreshing(false);
        // A first-page reply replaces the earlier groups, while any later page is appended after
        // them.
        if (mPage == 1){
            mClassData1.clear();
        }
        if (data!=null) {
            //二维list处理数据
            if(!ArrayListUtils.isListEmpty(data.getClassList())){
                // Rows are grouped only when they arrive next to each other with the same class
                // id. A row with a new id starts a fresh tempList, added to the list once; the
                // class's later rows join it there.
                String classIdtemp = null;
                // classIdtemp and tempList exist only for this reply, so the rows of one class
                // that are split across two pages form two separate groups.
                List<ClassEntity> tempList = null;
                for (int i = 0; i < data.getClassList().size(); i++) {
                    ClassEntity cl = data.getClassList().get(i);

                    // A row without a class id is skipped without ending the current group, so
                    // that class's next row can still join it.
                    if (StringUtils.isEmpty(cl.getClassId())) {
                        continue;
                    }
                    if(!StringUtils.isEmpty(classIdtemp)&&classIdtemp.equals(cl.getClassId())) {
                        //当前学期或与该班级首条学期标记相同的设为选中
                        if(cl.getIsCurrentTerm().equals("Y")){
                            cl.setCheck(true);
                        }else{
                            // Example: the group's first row has isCurrentTerm "N" and this row
                            // also has "N", so this row is checked. If the first row has "Y" and
                            // this row has "N", this row is unchecked.
                            if(cl.getIsCurrentTerm().equals(tempList.get(0).getIsCurrentTerm())){
                                cl.setCheck(true);
                            }else{
                                cl.setCheck(false);
                            }
                        }
                        tempList.add(cl);
                    }else {
                        // A new id opens a group, and that group's first row sets the flag that
                        // its later rows are compared against.
                        classIdtemp = cl.getClassId();
                        tempList = new ArrayList<ClassEntity>();
                        //当前学期设为选中
                        if(cl.getIsCurrentTerm().equals("Y")){
                            cl.setCheck(true);
                        }else{
                            cl.setCheck(false);
                        }
                        tempList.add(cl);
                        mClassData1.add(tempList);
                    }
                }

            }
        }
        //判断是否还有下一页
        if(data != null && data.hasNextPage()) {
            // More pages remain, so the footer is settled in a state that allows the next
            // load-more request.
            mAdapter.loadMoreComplete();
        } else {
            // A null reply or the last page ends paging, so the footer stops asking for more.
            mAdapter.loadMoreEnd();
        }
        // One full redraw happens after all the groups are built, because rows were added to the
        // adapter's list without per-item notifications.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showJoinClass(BaseEntity data) {
        // 加入就把当前用户的班级数量+1
        if(UserInfoUtils.getUserInfoClassNum()<=0){
            // A stored count of zero or below is set to 1 instead of being incremented. For
            // example, -1 becomes 1, while 3 becomes 4.
            UserInfoUtils.setUserInfoClassNum(1);
        }else{
            UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum()+1);
        }
        // mJoinClassDialog is assigned only in onOptionsItemSelected, so this callback relies on a
        // join having been started there.
        mJoinClassDialog.dismiss();
        onRefresh();
    }

    @Override
    public void showExitClass(BaseEntity data) {
        // The data argument is not read here or in showJoinClass. The call itself stands for
        // success: the count is adjusted, the dialog is closed and page 1 is reloaded.
        UserInfoUtils.setUserInfoClassNum(UserInfoUtils.getUserInfoClassNum()-1);
        mAlertDialog.dismiss();
        onRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int flag, String msg) {
        // Errors close the fragment dialog loading, since showLoading and hideLoading do nothing
        // here, and stop the swipe spinner. A failed page steps its page number back, and the
        // load-more row offers to ask again.
        hideFragmentDialogLoading();
        mSwipeRefresh.setRefreshing(false);
        // Example: page 3 fails during load-more, so mPage returns to 2 and the next load-more
        // asks for page 3 again. A failed page 1 leaves mPage unchanged.
        if (mPage > 1 && mAdapter.isLoading()) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showLongToast(getActivity(), msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.student_join_class, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //添加按钮的点击事件
        mJoinClassDialog = new JoinClassDialog();
        mJoinClassDialog.show(getFragmentManager(),"joinclass");
        mJoinClassDialog.setOnJoinClassDialogLister(new JoinClassDialog.OnJoinClassDialogLister() {
            @Override
            public void JoinClassEvent(String classCode, String name, String code) {
                // The values are passed by position: classCode fills inviteCode, name fills
                // teacherPassword and code fills classid.
                mPresenter.getJoinClass(UserInfoUtils.getToken(),classCode,name,code);
            }
        });
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(true);
        // Rows are cleared and redrawn at once, so the old list disappears while page 1 loads.
        if (mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // mPage is reset before the request so that showStuClassesList and showError treat the
        // reply as page 1.
        this.mPage = 1;
        mPresenter.getStuClassesList(UserInfoUtils.getToken(), mPage, mPageSize);

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and showError undoes this step if the request
        // fails during load-more.
        this.mPage ++;
        mPresenter.getStuClassesList(UserInfoUtils.getToken(), mPage, mPageSize);
    }

    @Override
    public void clickClassData(String classid,String termid) {
        // Opens the student list for the class, passing the ids under the keys "classid" and
        // "termid", which the target activity must read by the same keys.
        Intent it = new Intent(getContext(), StudentOfClassActivity.class);
        it.putExtra("classid",classid);
        it.putExtra("termid",termid);
        startActivity(it);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each adapter item is a whole class group, never empty, so the first row's class id makes
        // the exit act on the class rather than on a single term.
        List<ClassEntity> classadapter = (List<ClassEntity>) adapter.getData().get(position);
        final String classid = classadapter.get(0).getClassId();
        //弹出是否确定退出
        mAlertDialog = new AlertDialog(getActivity(),"系统提示","确定退出当前班级");
        mAlertDialog.show();
        mAlertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                // The request is sent only after the user confirms, and showExitClass then closes
                // mAlertDialog.
                mPresenter.getExitClass(UserInfoUtils.getToken(), classid);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, after which the bound views must
        // not be used.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // Reloading after an error is a full refresh from page 1.
        onRefresh();
    }
}
