/*
 * Shows the students of one class for a practice as a paged, filterable list, and lets the user
 * open a student's answer or like a submission. onCreateView sets defaults and calls onRefresh,
 * which loads page 1; onLoadMoreRequested fetches the next page, and showList replaces the data on
 * page 1 or appends to it otherwise. mPresenter must be set through setPresenter before the view
 * is created, because initView starts the first load right away. Answer lookups and likes each
 * keep their own guard state and report back through separate success and error callbacks.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jalvolix.base.BaseActivity;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.AnswerBlankDialog;
import com.jalvolix.cusview.dialog.AnswerCheckDialog;
import com.jalvolix.cusview.dialog.AnswerRadioDialog;
import com.jalvolix.cusview.dialog.AnswerRecodeDialog;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.newstyle.StudentListEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.ui.module.collecterroranswer.CollectErrorAnswerActivity;
import com.jalvolix.ui.module.practicedetail.practiceclassdetail.adapter.PracticeClassDetailAdapter;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：练习班级详情页面的fragment
 */

public class PracticeClassDetailFragment extends BaseFragment implements PracticeClassDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_submited)
    TextView tvSubmited;
    @BindView(R.id.tv_un_submit)
    TextView tvUnSubmit;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_practice_class_detail, container, false);
        // Binding must come before initView, which uses swipeRefresh and recyclerView; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);

        // initData must run first, because initView builds the adapter over mData and onRefresh
        // reads mPage, mPageSize and mIsSubmit.
        initData();
        initView();
        return mRootView;
    }

    private String mPracticeScoreId;

    @Override
    public void setInitData(String practiceId, String showType, String practicePlanId, String classId) {
        this.mPracticeId = practiceId;
        this.mShowType = showType;
        this.mPracticePlanId = practicePlanId;
        mClassId = classId;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only teachers get this fragment's menu items.
        if (UserInfoUtils.isTeacher()) {
            inflater.inflate(R.menu.practice_class_list, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not examined, so any item handled here opens the error collection screen.
        // mClassName stays null until the first page has loaded, and returning false leaves the
        // event unconsumed.
        CollectErrorAnswerActivity.start(getContext(), mShowType, mClassName, mPracticePlanId, mPracticeId,mClassId);
        return false;
    }


    private PracticeClassDetailAdapter mAdapter;


    /**
     * 1-based page index; onRefresh resets it to 1 and onLoadMoreRequested increments it.
     */
    private int mPage;
    private int mPageSize;

    /**
     * Backing list shared with the adapter; showList changes it in place and then notifies the
     * adapter, so it must not be replaced with a new list.
     */
    private List<StudentEntity> mData;

    private String mPracticeId;

    private String mShowType;

    /**
     * Filter sent as isSubmit: "" for all students, "Y" for submitted, "N" for not submitted.
     */
    private String mIsSubmit;


    /**
     * Minimum gap in milliseconds between two like requests.
     */
    private static final long DOUBLE_CLICK_TIME = 1000;

    /**
     * Time the last like request was sent; it starts at 0, so the first tap always passes the
     * throttle.
     */
    private long mLastLikePractice;

    /**
     * Row position the pending like applies to; showLikeSuccess reads it.
     */
    private int mLikePracticePotion;

    private String mPracticePlanId;

    /**
     * Set from page 1 of each load; used as the toolbar title and passed to the menu's screen.
     */
    private String mClassName;


    private PracticeClassDetailContract.Presenter mPresenter;

    private String mClassId;

    private void initData() {
        mPage = 1;
        mPageSize = 10;
        mIsSubmit = "";
        mData = new ArrayList<>();

    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_main_blue));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PracticeClassDetailAdapter(mData);
        // Binding load more to recyclerView lets the adapter call onLoadMoreRequested as the end
        // of the list comes into view.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnAnswerClickListener(new PracticeClassDetailAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(UserAnswerEntity item) {

                // Taps are ignored while a detail request is in flight; the flag is cleared only
                // in showCheckQuestionAnswerSuccess or showCheckQuestionAnswerError.
                if (isLoadingQuestionAnswer) {
                    return;
                }

                if (null == item || TextUtils.isEmpty(item.getPracticeScoreId())) {
                    return;
                }

                isLoadingQuestionAnswer = true;
                showLoading();
                // Kept so the success callback can put the id back onto the returned entity before
                // a dialog receives it.
                mPracticeScoreId = item.getPracticeScoreId();
                mPresenter.checkQuestionAnswerDetail(UserInfoUtils.getToken(), mPracticeScoreId);
            }
        });
        recyclerView.setAdapter(mAdapter);

        // Starts the first load as soon as the view exists.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        showLoading();
        // Resetting to page 1 makes showList replace the list rather than append to it; the
        // current filter in mIsSubmit is kept.
        mPage = 1;
        mPresenter.loadList(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId,
                mIsSubmit, mPage, mPageSize);

    }

    @Override
    public void showList(BaseEntity<StudentListEntity> baseEntity) {
        hideLoading();
        // Stops the pull-to-refresh spinner, whether this page came from a swipe or from load
        // more.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        // On failure or missing data, the list and the load-more footer are left as they were.
        if (baseEntity.isSuccess() && baseEntity.getData() != null) {

            StudentListEntity studentListEntity = baseEntity.getData();

            // A null student list is replaced by an empty one, so the addAll below cannot throw.
            if (null == studentListEntity.getStudentList()) {
                studentListEntity.setStudentList(new ArrayList<>());
            }

            // Page 1 resets the screen: it sets the title, clears the data, and updates the total
            // and the count.
            if (mPage == 1) {
                mClassName = studentListEntity.getClassName();

                ((BaseActivity) getActivity()).setToolbarTitle(mClassName);

                mData.clear();

                // The total is prefixed with a slash, so a total of 30 shows as "/30".
                tvTotal.setText("/" + studentListEntity.getTotalStudent());


                //所有
                if (mIsSubmit.length() == 0) {
                    // With the "all" filter the count is the number of students who submitted;
                    // under "Y" or "N" the branch below shows the filtered result's total instead,
                    // for example the number who have not submitted under "N".
                    tvCount.setText(String.valueOf(studentListEntity.getSubmitStudentNum()));
                } else {
                    tvCount.setText(String.valueOf(studentListEntity.getPage().getTotalSize()));
                }
            }

            // Runs for every page: after the clear above, page 1 fills the list with fresh data,
            // and later pages extend it.
            mData.addAll(studentListEntity.getStudentList());

            // loadMoreEnd stops further load-more requests, while loadMoreComplete re-arms load
            // more for the next page.
            if (studentListEntity.hasNextPage()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }

            // A full refresh is needed because mData was changed in place.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // mPage advances before the request, so showList sees a page above 1 and appends.
        mPage = mPage + 1;
        mPresenter.loadList(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId,
                mIsSubmit, mPage, mPageSize);
    }

    @Override
    public void setPresenter(PracticeClassDetailContract.Presenter presenter) {

        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added to an activity.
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
    public void showError(int flag, String msg) {
        // Hides the loading dialog and shows msg as a short toast.
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void hideError() {

    }

    @OnClick({R.id.tv_all, R.id.tv_submited, R.id.tv_un_submit})
    public void onViewClicked(View view) {
        // Each button sets mIsSubmit and refreshes, disabling itself and enabling the other two,
        // so the disabled button marks the active filter. Tapping the active filter returns early
        // without reloading.
        switch (view.getId()) {
            case R.id.tv_all:
                if (mIsSubmit.equals("")) return;
                mIsSubmit = "";
                tvAll.setEnabled(false);
                tvSubmited.setEnabled(true);
                tvUnSubmit.setEnabled(true);
                onRefresh();
                break;
            case R.id.tv_submited:
                if (mIsSubmit.equals("Y")) return;
                mIsSubmit = "Y";
                tvAll.setEnabled(true);
                tvSubmited.setEnabled(false);
                tvUnSubmit.setEnabled(true);
                onRefresh();
                break;
            case R.id.tv_un_submit:
                if (mIsSubmit.equals("N")) return;
                mIsSubmit = "N";
                tvAll.setEnabled(true);
                tvSubmited.setEnabled(true);
                tvUnSubmit.setEnabled(false);
                onRefresh();
                break;


        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_like:
                // Likes are throttled: a tap within 1000 ms of the last sent request is dropped.
                // For example, after a request at 5000 ms, a tap at 5600 ms is ignored (600 <
                // 1000), while a tap at 6000 ms sends a new request (1000 >= 1000).
                if ((System.currentTimeMillis() - mLastLikePractice) >= DOUBLE_CLICK_TIME) {

                    // The position is stored so showLikeSuccess can update that row; a later like
                    // overwrites it.
                    mLikePracticePotion = position;
                    mLastLikePractice = System.currentTimeMillis();
                    mPresenter.likePractice(UserInfoUtils.getToken(), mData.get(position).getPracticeMemberRelId());
                }
                break;
        }
    }


    /**
     * Guards against overlapping answer detail requests; it is set in the answer click listener.
     */
    private boolean isLoadingQuestionAnswer;

    @Override
    public void showCheckQuestionAnswerSuccess(UserAnswerEntity entity) {
        isLoadingQuestionAnswer = false;
        hideLoading();
        // A null entity or an empty topic type shows nothing; the flag and the loading dialog have
        // already been cleared above.
        if (null == entity || TextUtils.isEmpty(entity.getTopicType())) {
            return;
        }

        // Puts back the id saved at tap time, so the dialog's entity carries it.
        entity.setPracticeScoreId(mPracticeScoreId);

        String topicType = entity.getTopicType();

        // topicType picks the dialog: RADIO and JUDGE share the radio dialog, CHECK, BLANK and
        // AUDIO each have their own, and any other value shows nothing.
        if (topicType.equals("RADIO")) {
            //单选

            AnswerRadioDialog answerRadioDialog = new AnswerRadioDialog(getContext(), entity);
            answerRadioDialog.show();
        } else if (topicType.equals("CHECK")) {
            //多选
            AnswerCheckDialog answerCheckDialog = new AnswerCheckDialog(getContext(), entity);
            answerCheckDialog.show();

        } else if (topicType.equals("JUDGE")) {
            //判断
            AnswerRadioDialog answerRadioDialog = new AnswerRadioDialog(getContext(), entity);
            answerRadioDialog.show();


        } else if (topicType.equals("BLANK")) {
            //填空
            AnswerBlankDialog answerBlankDialog = new AnswerBlankDialog(getContext(), entity);
            answerBlankDialog.show();


        } else if (topicType.equals("AUDIO")) {
            //语音
            AnswerRecodeDialog answerRecodeDialog = new AnswerRecodeDialog(getContext(), entity);
            // Only the audio dialog reports a score update, which reloads from page 1 so the list
            // shows the new score.
            answerRecodeDialog.setUpdatePracticeScoreListener(new AnswerRecodeDialog.UpdatePracticeScoreListener() {
                @Override
                public void onUpdateScoreSuccess() {
                    //分数更新成功后刷新列表
                    onRefresh();
                }
            });
            answerRecodeDialog.show();

        }

    }

    @Override
    public void showCheckQuestionAnswerError(int flag, String msg) {
        isLoadingQuestionAnswer = false;
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void showLikeSuccess() {
        // Toggles the like locally instead of reloading, using the row saved at tap time. A liked
        // row becomes unliked and its count drops by one, but never below 0; an unliked row
        // becomes liked with its count raised by one. For example, a liked row with 3 likes
        // becomes an unliked row with 2.
        StudentEntity entity = mData.get(mLikePracticePotion);
        //取消点赞
        if (entity.isPraise()) {
            entity.setIsPraise("N");

            if (entity.getPraiseNum() > 0) {
                entity.setPraiseNum(entity.getPraiseNum() - 1);
            }

        } else {
            //点赞
            entity.setIsPraise("Y");
            entity.setPraiseNum(entity.getPraiseNum() + 1);
        }
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void showLikeError(int flag, String msg) {
        // Only a toast is shown; mLastLikePractice keeps its value, so the throttle still applies
        // to the next tap.
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // Reloads from page 1 with the current filter.
        onRefresh();
    }
}
