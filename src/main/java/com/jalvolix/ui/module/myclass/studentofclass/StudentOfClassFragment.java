/*
 * Shows one class's students in a paged list with pull-to-refresh, a statistics row and, for
 * non-teachers, the user's own card. onCreateView binds the views and starts a refresh; onRefresh
 * and onLoadMoreRequested ask the presenter for page mPage, and showStudentList or showError
 * answer. mPage is therefore shared state that the request and answer paths keep in step.
 * setPresenter and setInitData must run before onCreateView, because refresh and initView read
 * what they set. The first-load flag from the base fragment picks between full-page and dialog
 * loading views.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.RoundImageView;
import com.jalvolix.cusview.decoration.LinearSpacingItemDecoration;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StudentOfClassEntity;
import com.jalvolix.entity.newstyle.StudentOfClassListEntity;
import com.jalvolix.ui.module.myclass.studentofclass.adapter.StudentOfClassAdapter;
import com.jalvolix.utils.ConvertUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentOfClassFragment extends BaseFragment implements StudentOfClassContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_reading_count_statistics)
    TextView tvReadingCountStatistics;
    @BindView(R.id.tv_home_work_count_statistics)
    TextView tvHomeWorkCountStatistics;
    @BindView(R.id.tv_sign_in_count_statistics)
    TextView tvSignInCountStatistics;

    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.fl_head)
    FrameLayout flHead;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_motto)
    TextView tvMotto;
    @BindView(R.id.tv_reading_count)
    TextView tvReadingCount;
    @BindView(R.id.tv_home_work_count)
    TextView tvHomeWorkCount;
    @BindView(R.id.tv_sign_in_count)
    TextView tvSignInCount;

    @BindView(R.id.fl_mine)
    FrameLayout flMine;
    private StudentOfClassContract.Presenter mPresenter;

    private StudentOfClassAdapter mAdapter;

    private List<StudentOfClassEntity> mStudentDataList;
    /**
     * The non-teacher user's own record, kept across pages so that later pages lacking it are
     * still filtered.
     */
    private StudentOfClassEntity mMineEntity;

    /**
     * One-based page number: refresh resets it to 1, load more raises it, and a failed later page
     * lowers it again.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    private String mClassId;
    private String mClassTermId;

    private int mReadTotal;
    private int mWorkTotal;
    private int mSignInTotal;
    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_student_of_class, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();

        showLoading();
        // onRefresh dereferences mPresenter, so setPresenter must already have been called when
        // the view is created.
        onRefresh();

        return mRootView;
    }


    private void initView() {

        mSwipeRefresh.setOnRefreshListener(this);
        // Teachers get no own card, so the mine block is hidden and showStudentList never fills it
        // for them.
        if (UserInfoUtils.isTeacher()){
            flMine.setVisibility(View.GONE);
        }

        mStudentDataList = new ArrayList<>();

        // Totals are read only here, so if setInitData has not run yet they show as 0.
        tvReadingCountStatistics.setText(""+mReadTotal);
        tvHomeWorkCountStatistics.setText(""+mWorkTotal);
        tvSignInCountStatistics.setText(""+mSignInTotal);

        // The adapter is built on mStudentDataList, which showStudentList later clears and appends
        // to before calling notifyDataSetChanged.
        mAdapter = new StudentOfClassAdapter(mStudentDataList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 14 dp spacing is converted to pixels for the current display.
        mRecyclerView.addItemDecoration(LinearSpacingItemDecoration.newBuilder()
                .spacing(ConvertUtils.dp2px(getContext(),14f))
                .orientation(LinearLayoutManager.VERTICAL).includeEdge(true).build());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setInitData(String mClassId, String mClassTermId,
                            int mReadTotal, int mWorkTotal, int mSignInTotal) {

        this.mClassId = mClassId;
        this.mClassTermId = mClassTermId;

        this.mReadTotal = mReadTotal;
        this.mWorkTotal = mWorkTotal;
        this.mSignInTotal = mSignInTotal;
    }

    @Override
    public void showLoading() {
        // Until the first successful response the whole fragment shows its loading view; after it,
        // a loading dialog is used instead.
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
    public void showError(int code, String status) {
        hideLoading();
        // Only the very first load swaps in a full error view; later failures leave the existing
        // list in place.
        if (isFragmentFistLoad()) {
            showFragmentError(code, status);
        }
        // Rolls back the page that load more advanced. For example, a failed page 3 leaves mPage
        // at 2, so the next load-more request asks for page 3 again. A failed refresh stays at
        // page 1.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        disposeFlag(code, status);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }

    @Override
    public void setPresenter(StudentOfClassContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once in favour of showLoading, and mPage 1 makes
        // showStudentList replace the list rather than append to it.
        mSwipeRefresh.setRefreshing(false);
        showLoading();
        mPage = 1;
        mPresenter.getStudentClass(UserInfoUtils.getToken(), mClassId, mClassTermId, mPage, mPageSize);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 真实请求网络时的回调
     *
     * @param entity 实体
     */
    @Override
    public void showStudentList(BaseEntity<StudentOfClassListEntity> entity) {
        hideLoading();
        // The first successful answer clears the first-load flag, so later loading uses the
        // dialog.
        if (isFragmentFistLoad()) {
            setFragmentFirstLoad(false);
        }
        // A null entity or null data leaves the list untouched and ends load-more.
        if (entity != null && entity.getData() != null) {
            // Page 1 replaces the list; later pages are appended.
            if (mPage == 1) {
                mStudentDataList.clear();
            }

            List<StudentOfClassEntity> studentList = entity.getData().getStudentList();

            if (!UserInfoUtils.isTeacher()){
                // The header is refreshed only when this response carries the user's own record;
                // otherwise the last stored one is kept.
                if (entity.getData().getMemberVo06() != null){
                    mMineEntity = entity.getData().getMemberVo06();
                    Glide.with(this).load(mMineEntity.getFilePath()).into(ivHead);
                    tvName.setText(mMineEntity.getName());
                    tvCode.setText(mMineEntity.getCode());
                    tvMotto.setText(mMineEntity.getMotto());
                    tvReadingCount.setText("朗读 "+mMineEntity.getReadNum());
                    tvHomeWorkCount.setText("作业 "+mMineEntity.getWorkNum());
                    tvSignInCount.setText("签到 "+mMineEntity.getAttendNum());
                }

                // Drops the user's own entry from this page by matching memberId, so that user
                // shows in the header and not in the list. For example, with members A, B and C
                // and own id B, the page adds A and C. The break stops at the first match, right
                // after the removal changes the list.
                if (mMineEntity != null){
                    for (int i=0;i<studentList.size();i++){
                        StudentOfClassEntity studentEntity = studentList.get(i);
                        if (studentEntity.getMemberId().equals(mMineEntity.getMemberId())){
                            studentList.remove(studentEntity);
                            break;
                        }
                    }
                }
            }
            mStudentDataList.addAll(studentList);

            // loadMoreComplete leaves load more on for the next page; loadMoreEnd marks the list
            // as finished.
            boolean hasNextPage = entity.getData().hasNextPage();
            if (hasNextPage){
                mAdapter.loadMoreComplete();
            }else {
                mAdapter.loadMoreEnd();
            }

            mAdapter.notifyDataSetChanged();
        } else {
            // With no data, load more is ended so the adapter stops asking for pages.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and showError lowers it again if this page fails.
        mPage++;
        mPresenter.getStudentClass(UserInfoUtils.getToken(), mClassId, mClassTermId, mPage, mPageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards the bound view fields are null, so nothing may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }
}
