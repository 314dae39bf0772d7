/*
 * Shows the students of one sign-in session as a four-column grid with pull-to-refresh and paged
 * loading, and lets the user mark a student as signed in or not. The presenter and ids must arrive
 * through setPresenter and setInitData before onCreateView triggers the first load. Page results
 * come back through showMemberData or showError, which share mCurrentPage to merge pages or roll
 * one back. Attendance changes go out through the presenter and return via updateAttendSuccess or
 * updateAttendFail, which use the student held in mUpdataStudentEntity.
 */
package com.jalvolix.ui.module.signIndetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.jalvolix.cusview.decoration.GridSpacingItemDecoration;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.newstyle.SignInStuListEntity;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.ui.module.signIndetail.adapter.SignInDetailAdapter;
import com.jalvolix.ui.module.signIndetail.signhistory.SignHistoryActivity;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class SignInDetailFragment extends BaseFragment implements SignInDetailContract.View,
        SwipeRefreshLayout.OnRefreshListener ,BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    SignInDetailAdapter mSignInDetailAdapter;
    SignInDetailContract.Presenter mPresenter;
    private String mAttendId;
    private String mClassId;
    private String mClassName;
    /**
     * A 1-based page index. Refresh resets it to 1, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int mCurrentPage = 1;
    /**
     * The backing list shared with the adapter. It is changed in place and the adapter is then
     * notified, so it must not be replaced with a new list.
     */
    private List<StudentEntity> mSignInList;
    private int mPageSize = 10;
    private int mTotalPage = 1;
    /**
     * The student whose attendance change is in flight. updateAttendSuccess flips this student's
     * flag locally instead of reloading the page.
     */
    private StudentEntity mUpdataStudentEntity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_base_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        initView();
        // This needs mPresenter and the ids already set, since onRefresh calls the presenter
        // straight away.
        onRefresh();
        return mRootView;
    }

    public void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSignInList = new ArrayList<>();
        mSignInDetailAdapter = new SignInDetailAdapter(mSignInList);
        mSignInDetailAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.addItemDecoration(GridSpacingItemDecoration.newBuilder()
                .verticalSpacing(20)
                .horizontalSpacing(18)
                .includeEdge(true)
                .build());
        mRecyclerView.setAdapter(mSignInDetailAdapter);
        // Load-more asks for the next page; showMemberData appends it, and showError steps
        // mCurrentPage back so a retry asks for the same page. Example: if loading page 3 fails,
        // mCurrentPage returns to 2, and the next load-more requests page 3 again.
        mSignInDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPage++;
                mPresenter.getSignInList(UserInfoUtils.getToken(), mAttendId, mClassId, mCurrentPage, mPageSize);
            }
        }, mRecyclerView);
    }

    @Override
    public void setPresenter(SignInDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setInitData(String attendId, String classId, String className) {
        this.mAttendId = attendId;
        this.mClassId = classId;
        this.mClassName = className;
    }

    @Override
    public void onRefresh() {
        // Starting over at page 1 makes showMemberData clear the list before adding, so a refresh
        // replaces the rows rather than appending to them.
        mCurrentPage = 1;
        mPresenter.getSignInList(UserInfoUtils.getToken(), mAttendId, mClassId, mCurrentPage, mPageSize);
    }

    @Override
    public void showMemberData(SignInStuListEntity entity) {
        hideLoading();
        if (entity == null) {
            return;
        }
        // A missing member list is treated as empty, so the load-more state below is still
        // updated.
        if (entity.getMemberList() == null) {
            entity.setMemberList(new ArrayList<StudentEntity>());
        }
        // Only page 1 clears the list; later pages are appended to it.
        if (mCurrentPage == 1) {
            mSignInList.clear();
        }
        mSignInList.addAll(entity.getMemberList());
        // hasNextPage decides whether the adapter keeps offering load-more or shows its end state.
        if (entity.hasNextPage()) {
            mSignInDetailAdapter.loadMoreComplete();
        }else{
            mSignInDetailAdapter.loadMoreEnd();
        }
        mSignInDetailAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()){
            case R.id.tv_sign_in:
                StudentEntity stuEntity = mSignInList.get(position);
                // Only a student who is not signed in is sent "Y", and only a signed-in student is
                // sent "N". Tapping the control that already matches the student's state does
                // nothing.
                if(stuEntity.getIsAttend().equals(BooleanType.IS_FALSE.getTypeString())){
                    showFragmentDialogLoading(false);
                    // Stored so that the success callback knows whose flag to flip.
                    mUpdataStudentEntity = stuEntity;
                    mPresenter.updateAttend(UserInfoUtils.getToken(),mAttendId,stuEntity.getClassAttendId(),stuEntity.getMemberId(),"Y");

                }
                break;
            case R.id.tv_un_sign_in:
                StudentEntity unStuEntity = mSignInList.get(position);
                if(unStuEntity.getIsAttend().equals(BooleanType.IS_TRUE.getTypeString())){
                    showFragmentDialogLoading(false);
                    mUpdataStudentEntity = unStuEntity;
                    mPresenter.updateAttend(UserInfoUtils.getToken(),mAttendId,unStuEntity.getClassAttendId(),unStuEntity.getMemberId(),"N");

                }
                break;
            case R.id.fl_parent:
                // Only teachers can open the overlay on a cell. setShowShadowPosition marks which
                // cell, and a tap on ll_shadow closes it again by passing -1.
                if(UserInfoUtils.isTeacher()){
                    mSignInDetailAdapter.setShowShadowPosition(position);
                    mSignInDetailAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_shadow:
                mSignInDetailAdapter.setShowShadowPosition(-1);
                mSignInDetailAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void updateAttendSuccess(Void data) {
        hideLoading();
        if(mUpdataStudentEntity != null){
            // A request only goes out when the current flag is the opposite of the new value, so
            // flipping the local flag gives the value just sent. The overlay is then closed and a
            // toast confirms the change.
            if(mUpdataStudentEntity.getIsAttend().equals(BooleanType.IS_TRUE.getTypeString())){
                mUpdataStudentEntity.setIsAttend(BooleanType.IS_FALSE.getTypeString());
            }else{
                mUpdataStudentEntity.setIsAttend(BooleanType.IS_TRUE.getTypeString());
            }
            mSignInDetailAdapter.setShowShadowPosition(-1);
            mSignInDetailAdapter.notifyDataSetChanged();
            ToastUtils.showShortToast(getContext(),"修改成功");
        }
    }

    @Override
    public void updateAttendFail(int flag, String msg) {
        // This only hides the loading state and passes on the code; the student's local flag is
        // left unchanged.
        hideLoading();
        disposeFlag(flag,msg);
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every callback, so results that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        mSwipeRefresh.setRefreshing(false);
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int flag, String msg) {
        hideLoading();
        // Only a failed load-more is rolled back; a failed first page leaves mCurrentPage at 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
            mSignInDetailAdapter.loadMoreFail();
        }
        disposeFlag(flag,msg);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.material_history_record, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item opens the history screen with the same attend id, class id and class
        // name.
        SignHistoryActivity.start(getContext(), mAttendId, mClassId, mClassName);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
