/*
 * Shows one student's practice result: a grid of answer cells, a like button with a count, a paged
 * comment list and a comment box. When onCreateView runs, mPresenter must already be set through
 * setPresenter, and mPracticePlanId through setPlanId, because the first request reads both.
 * Comment pages come back through setCommentList, which replaces the list for page 1 and appends
 * for later pages. Likes change local state only after the server confirms, and tapping an answer
 * cell requests details that open a dialog chosen by answer type.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.dialog.AnswerCheckDialog;
import com.jalvolix.cusview.dialog.AnswerRecodeDialog;
import com.jalvolix.entity.newstyle.PracticeCommentEntity;
import com.jalvolix.entity.newstyle.StuHomeWorkDetail;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.newstyle.UserAnswerEntity;
import com.jalvolix.ui.module.practicecommentdetial.adapter.PracticeCommentAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class PracticeCommentDetailFragment extends BaseFragment implements PracticeCommentDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_answer_top)
    LinearLayout llAnswerTop;
    @BindView(R.id.ll_answer_more)
    LinearLayout llAnswerMore;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private PracticeCommentDetailContract.Presenter mPresenter;

    private PracticeCommentAdapter mAdapter;
    private List<PracticeCommentEntity> mCommentList;

    private int mPage;
    /**
     * Number of comments requested per page.
     */
    private int mPageSize = 10;
    /**
     * Whether the collapsible answer area is currently shown. It starts false and flips on every
     * tv_more tap.
     */
    private boolean mIsShowMore;

    private String mPracticePlanId;
    private StudentEntity mStudentEntity;
    /**
     * Time in milliseconds of the last like request sent, used to drop repeated taps.
     */
    private long mLastLikePractice;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_practice_comment_detail, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // initData must run first, because initView reads mStudentEntity without a null check.
        initData();
        initView();
        return mRootView;
    }

    /**
     * Resets paging to page 1 and collapses the extra answers before anything is loaded.
     */
    private void initData() {
        mPage = 1;
        mIsShowMore = false;

        mStudentEntity = mPresenter.getStudentEntity();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommentList = new ArrayList<>();
        // The adapter is built on mCommentList. setCommentList changes this same list in place and
        // then calls notifyDataSetChanged.
        mAdapter = new PracticeCommentAdapter(mCommentList);
        // Scrolling near the end of recyclerView triggers onLoadMoreRequested, which fetches the
        // next page.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);

        ivLike.setImageResource(mStudentEntity.isPraise() ? R.mipmap.ic_like_red : R.mipmap.ic_like_stroke);
        tvLike.setText("" + mStudentEntity.getPraiseNum());
        tvLike.setTextColor(getResources().getColor(mStudentEntity.isPraise() ? R.color.color_red_F22719 : R.color.color_white));

        inflateAnswer();
        showLoading();
        // The first page request is sent here, and its result arrives in setCommentList, which
        // hides the loading dialog.
        mPresenter.loadComment(UserInfoUtils.getToken(), mStudentEntity.getMemberId(), mPracticePlanId, mPage, mPageSize);
    }

    /**
     * Lays the answers out three per row; the first two rows go to the top area,
     * the rest to the collapsible area, whose height is capped at 150dp.
     */
    private void inflateAnswer() {
        if (mStudentEntity != null && mStudentEntity.getSubList() != null) {
            LinearLayout linearLayout = llAnswerTop;
            LinearLayout ll = null;
            List<UserAnswerEntity> list = mStudentEntity.getSubList();
            for (int i = 0; i < list.size(); i++) {
                UserAnswerEntity userAnswerEntity = list.get(i);
                // Indexes 0 to 5 (two rows of three) go into llAnswerTop, and index 6 onward goes
                // into llAnswerMore. With 8 answers, the rows are [0,1,2] and [3,4,5] at the top
                // and [6,7] below.
                if (i > 5) {
                    linearLayout = llAnswerMore;
                }
                // A new row starts at every index divisible by 3. Because the switch at index 6 is
                // also a multiple of 3, no row spans both containers.
                if (i % 3 == 0) {
                    ll = new LinearLayout(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ll.setLayoutParams(layoutParams);
                    // A weight sum of 3, with each cell weighted 1, keeps cells a third wide even
                    // in a last row that holds only one or two.
                    ll.setWeightSum(3);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    View view = getAnswerTypeView(userAnswerEntity);
                    ll.addView(view);
                    linearLayout.addView(ll);
                } else {
                    View view = getAnswerTypeView(userAnswerEntity);
                    ll.addView(view);
                }
            }

            // With six or fewer answers llAnswerMore stays empty, so the expand button is hidden.
            if (list.size() <= 6) {
                tvMore.setVisibility(View.GONE);
            } else {
                // The height is known only after layout. The listener removes itself on its first
                // call so it runs once, and it caps the scroll view at 150dp only when the extra
                // answers are taller than that.
                llAnswerMore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        llAnswerMore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (llAnswerMore.getHeight() > UIUtils.dip2px(getContext(), 150)) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                            layoutParams.height = UIUtils.dip2px(getContext(), 150);
                            scrollView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        }
    }

    private View getAnswerTypeView(final UserAnswerEntity userAnswerEntity) {
        View view;
        // getType() must be non-null. An AUDIO answer shows its index and score with a 分 suffix;
        // every other type shows the answer text, gray when right and red when wrong. Both kinds
        // request the answer details when tapped.
        if (userAnswerEntity.getType().equals("AUDIO")) {
            view = View.inflate(getContext(), R.layout.holder_answer_audio, null);
            TextView tvIndex = view.findViewById(R.id.tv_index);
            tvIndex.setText(userAnswerEntity.getIndex());
            TextView tvMark = view.findViewById(R.id.tv_mark);
            tvMark.setText(userAnswerEntity.getScore() + "分");
            view.setTag(userAnswerEntity);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.checkQuestionAnswerDetail(UserInfoUtils.getToken(), userAnswerEntity.getPracticeScoreId());
                }
            });
        } else {
            view = View.inflate(getContext(), R.layout.holder_answer_text, null);
            TextView tvIndex = view.findViewById(R.id.tv_index);
            tvIndex.setText(userAnswerEntity.getIndex());
            TextView tvAnswer = view.findViewById(R.id.tv_answer);
            tvAnswer.setText(userAnswerEntity.getAnswer());
            tvAnswer.setTextColor(getResources().getColor(userAnswerEntity.isRight() ? R.color.color_gray_B8B8B8 : R.color.color_red_FF4747));
            view.setTag(userAnswerEntity);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.checkQuestionAnswerDetail(UserInfoUtils.getToken(), userAnswerEntity.getPracticeScoreId());
                }
            });
        }
        // Width 0 with weight 1 shares the row equally among cells. The margins are raw pixels,
        // not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.setMargins(10, 0, 10, 10);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void setCommentList(StuHomeWorkDetail data) {
        hideLoading();
        // A null result or an empty page changes neither the list nor the load-more state. It only
        // hides the loading dialog.
        if (data == null || ArrayListUtils.isListEmpty(data.getPracticeCommentList())) {
            return;
        }
        // Page 1 replaces the list and later pages append to it. After a sent comment, mPage is 1
        // again, so the whole list is rebuilt from the server.
        if (mPage == 1) {
            mCommentList.clear();
        }
        mCommentList.addAll(data.getPracticeCommentList());
        // hasNextPage decides whether the adapter may ask for another page (loadMoreComplete) or
        // shows the end state (loadMoreEnd).
        if (data.hasNextPage()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlanId(String planId) {
        mPracticePlanId = planId;
    }

    @OnClick({R.id.tv_more, R.id.ll_like, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // Visibility is set from the old flag value before the flip, so the first tap
                // shows the area and the second hides it.
                scrollView.setVisibility(mIsShowMore ? View.GONE : View.VISIBLE);
                mIsShowMore = !mIsShowMore;
                break;
            case R.id.ll_like:
                // Taps within 1000ms of the last sent request are ignored: with a request at
                // t=5000, a tap at 5600 is dropped and one at 6000 is sent. The time is recorded
                // when the request is sent, not when it succeeds.
                if (System.currentTimeMillis() - mLastLikePractice >= 1000) {
                    mLastLikePractice = System.currentTimeMillis();
                    mPresenter.likePractice(UserInfoUtils.getToken(), mStudentEntity.getPracticeMemberRelId());
                }
                break;
            case R.id.tv_send:
                // Empty text shows a toast and returns before any request. Text made only of
                // spaces is not empty and is sent.
                if (TextUtils.isEmpty(etComment.getText().toString())) {
                    ToastUtils.showShortToast(getContext(), "评论内容不能为空");
                    return;
                }
                mPresenter.commentPractice(UserInfoUtils.getToken(), mStudentEntity.getPracticeMemberRelId(), etComment.getText().toString());
                break;
        }
    }

    @Override
    public void showCommentSuccess() {
        // The list is read again from page 1, so the sent comment shows as the server keeps it
        // (text, name and avatar).
        mPage = 1;
        mPresenter.loadComment(UserInfoUtils.getToken(), mStudentEntity.getMemberId(), mPracticePlanId, mPage, mPageSize);
    }

    @Override
    public void showCommentError(int code, String msg) {
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void showLikeSuccess() {
        // The local flag and count change only after the server accepts the like. A praised entry
        // with 5 likes becomes unpraised with 4, and then the same three views as in initView are
        // redrawn.
        if (mStudentEntity.isPraise()) {
            mStudentEntity.setIsPraise("N");
            mStudentEntity.setPraiseNum(mStudentEntity.getPraiseNum() - 1);
        } else {
            mStudentEntity.setIsPraise("Y");
            mStudentEntity.setPraiseNum(mStudentEntity.getPraiseNum() + 1);
        }
        ivLike.setImageResource(mStudentEntity.isPraise() ? R.mipmap.ic_like_red : R.mipmap.ic_like_stroke);
        tvLike.setText("" + mStudentEntity.getPraiseNum());
        tvLike.setTextColor(getResources().getColor(mStudentEntity.isPraise() ? R.color.color_red_F22719 : R.color.color_white));
    }

    @Override
    public void showLikeError(int code, String msg) {
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void showCheckQuestionAnswerSuccess(UserAnswerEntity data) {
        // getType() must be non-null for this string switch. Only CHECK and AUDIO open a dialog;
        // RADIO, BLANK, JUDGE and unknown types do nothing.
        switch (data.getType()) {
            case "CHECK":
                //多选对话框
                AnswerCheckDialog checkDialog = new AnswerCheckDialog(getContext(), data);
                checkDialog.show();
                break;
            case "RADIO":
                //单选
                break;
            case "AUDIO":
                //语音对话框
                AnswerRecodeDialog recodeDialog = new AnswerRecodeDialog(getContext(), data);
                recodeDialog.show();
                break;
            case "BLANK":
                //填空
                break;
            case "JUDGE":
                //判断
                break;
        }
    }

    @Override
    public void showCheckQuestionAnswerError(int code, String msg) {
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void setPresenter(PracticeCommentDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request, so setCommentList treats the reply as a
        // later page and appends it.
        mPage++;
        mPresenter.loadComment(UserInfoUtils.getToken(), mStudentEntity.getMemberId(), mPracticePlanId, mPage, mPageSize);
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is currently attached to its activity.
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
    public void showError(int code, String msg) {
        // Hides the loading dialog first, so a failed load does not leave it on screen.
        hideLoading();
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void hideError() {
        hideFragmentError();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings. Bound views must not be used after this point,
        // for example by a late presenter callback.
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {

    }
}
