/*
 * Shows a grade for one practice. onCreateView hides the widgets that do not fit the show type and
 * requests the detail. showDetail fills either the reading radar and score or the homework score
 * and counts; for non-reading types it chains a second request, whose result showStuAnswerList
 * draws as one card per chapter with a coloured chip per question. The inherited first-load flag,
 * cleared in showDetail, decides whether loading and errors use the full-page state or a dialog.
 * Chapter cards and the menu open PracticeAnswerDetailActivity with the same ids.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.FlowLayout;
import com.jalvolix.cusview.GradeRadarView;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.GradeDetailEntity;
import com.jalvolix.entity.newstyle.GradeEntity;
import com.jalvolix.entity.newstyle.GradeTableAnswerListEntity;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.entity.newstyle.resource.ResourceSectionEntity;
import com.jalvolix.ui.module.gradetable.correct.CorrectPracticeFragment;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail.PracticeAnswerDetailActivity;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.NiceVideoPlayer;

import java.text.DecimalFormat;
import java.util.List;

public class GradeDetailFragment extends BaseFragment implements GradeDetailContract.View {

    @BindView(R.id.tv_home_work_score)
    TextView tvHomeWorkScore;
    @BindView(R.id.tv_homework_ranking)
    TextView tvHomeworkRanking;
    @BindView(R.id.tv_wrong_count)
    TextView tvWrongCount;
    @BindView(R.id.tv_right_count)
    TextView tvRightCount;
    @BindView(R.id.ll_wrong_right_count)
    LinearLayout llWrongRightCount;
    @BindView(R.id.cv_home_work_score)
    CardView cvHomeWorkScore;
    @BindView(R.id.ll_answers)
    LinearLayout llAnswers;
    @BindView(R.id.grv_grade)
    GradeRadarView grvGrade;
    @BindView(R.id.tv_reading_score)
    TextView tvReadingScore;
    @BindView(R.id.tv_reading_ranking)
    TextView tvReadingRanking;
    @BindView(R.id.fl_reading_score)
    FrameLayout flReadingScore;
    @BindView(R.id.ll_recode_comment)
    LinearLayout llRecodeComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    /**
     * Holds the ButterKnife binding made in onCreateView, so that onDestroyView can release the
     * view references.
     */
    Unbinder unbinder;


    /**
     * Set only through setPresenter, and it must be non-null before onCreateView or onReLoadData
     * runs.
     */
    private GradeDetailContract.Presenter mPresenter;

    /**
     * Filled by setInitData and reused for every request and for every launch of the answer detail
     * screen.
     */
    private String mPracticeId;
    private String mPracticePlanId;
    private String mClassId;
    private String mShowType;

    /**
     * The player made by getAudioPlayer for the recorded comment; it stays null until a detail
     * with a file path arrives.
     */
    private NiceVideoPlayer mAudioPlayer;

    public GradeDetailFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_grade_detail, container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        setHasOptionsMenu(true);
        showLoading();
        initView();
        // Requests the detail as soon as the view exists, so setPresenter and setInitData must
        // already have run; otherwise mPresenter, or mShowType in initView, is null.
        mPresenter.loadDetail(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mClassId);
        return mRootView;
    }

    private void initView() {
        // Reading types hide the homework score card and the right/wrong counts, and every other
        // type hides the reading score block. Case is ignored when comparing to the Reading type
        // string.
        if (mShowType.equalsIgnoreCase(HomeWorkType.Reading.getTypeString())) {
            cvHomeWorkScore.setVisibility(View.GONE);
            llWrongRightCount.setVisibility(View.GONE);
        } else {
            flReadingScore.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetail(GradeDetailEntity detailEntity) {
        hideLoading();
        // The flag is cleared only after hideLoading, so hideLoading still removes the full-page
        // loader. The showLoading below, for the answer list, then uses a dialog instead.
        if (isFragmentFistLoad()) setFragmentFirstLoad(false);
        // A missing detail or score stops here with the loader already hidden, leaving the widgets
        // as initView set them.
        if (detailEntity == null || detailEntity.getStudentScoreVo() == null) return;
        GradeEntity gradeEntity = detailEntity.getStudentScoreVo();
        if (mShowType.equalsIgnoreCase(HomeWorkType.Reading.getTypeString())) {
            showGrade((float) gradeEntity.getFluentScore(), (float) gradeEntity.getFullScore(), (float) gradeEntity.getCompleteScore());
            // The pattern keeps at most two decimals and drops trailing zeros. For example, 87.456
            // shows as 87.46, 85.50 as 85.5 and 90.0 as 90.
            DecimalFormat df = new DecimalFormat("##.##");

            tvReadingScore.setText(df.format(gradeEntity.getScore()) + "分");
            // Only a score of exactly zero gets the blue colour; any other score, including a
            // fraction, gets the red one.
            if (gradeEntity.getScore() == 0) {
                tvReadingScore.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                tvReadingScore.setTextColor(getResources().getColor(R.color.color_red_F85959));
            }
            tvReadingRanking.setText("班级排名: " + gradeEntity.getRanking());
        } else {
            tvHomeWorkScore.setText("综合：" + gradeEntity.getScore() + "分");
            tvHomeworkRanking.setText("班级排名: " + gradeEntity.getRanking());
            tvWrongCount.setText("错题：" + gradeEntity.getWrongNum());
            tvRightCount.setText("对题：" + gradeEntity.getRightNum());
            // Only non-reading types fetch the answer list, and the loader shown here is hidden
            // again in showStuAnswerList or showError.
            showLoading();
            mPresenter.loadStuAnswerList(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mClassId, UserInfoUtils.getMemberId());
        }

        // Without a recording file the comment-recording row is hidden; otherwise a player is
        // appended to it.
        if (TextUtils.isEmpty(gradeEntity.getFilePath())) {
            llRecodeComment.setVisibility(View.GONE);
        } else {
            // The listener removes itself on its first call, so child 0 is measured and pinned
            // once rather than on every layout pass.
            llRecodeComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    llRecodeComment.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams layoutParams = llRecodeComment.getChildAt(0).getLayoutParams();
                    layoutParams.width = llRecodeComment.getChildAt(0).getWidth();
                    layoutParams.height = llRecodeComment.getChildAt(0).getHeight();
                    llRecodeComment.getChildAt(0).setLayoutParams(layoutParams);
                }
            }); // 首次布局后将录音控件的大小固定为实际宽高
            // timeLong is treated as milliseconds, so 125000 becomes 125 before the player is
            // built.
            llRecodeComment.addView(getAudioPlayer(gradeEntity.getFilePath(),
                    detailEntity.getStudentScoreVo().getTimeLong() / 1000));// 转为秒
        }

        // The comment text is set for both show types, whether or not there is a recording.
        tvComment.setText(gradeEntity.getComment());
    }

    /**
     * Each ObjectAnimator finds the fluentScore, fullScore and completeScore properties on
     * GradeRadarView by name. With a single target value it animates from the current value over
     * 1500 ms, and OvershootInterpolator makes the value pass the target briefly before settling.
     * Renaming those accessors breaks the animation without a compile error.
     */
    private void showGrade(float fluentScore,
                           float fullScore,
                           float completeScore) {
        ObjectAnimator mFluentAnimator = ObjectAnimator.ofFloat(grvGrade, "fluentScore", fluentScore).setDuration(1500);
        mFluentAnimator.setInterpolator(new OvershootInterpolator());
        mFluentAnimator.start();
        ObjectAnimator mFullAnimator = ObjectAnimator.ofFloat(grvGrade, "fullScore", fullScore).setDuration(1500);
        mFullAnimator.setInterpolator(new OvershootInterpolator());
        mFullAnimator.start();
        ObjectAnimator mCompleteAnimator = ObjectAnimator.ofFloat(grvGrade, "completeScore", completeScore).setDuration(1500);
        mCompleteAnimator.setInterpolator(new OvershootInterpolator());
        mCompleteAnimator.start();
    }

    @Override
    public void showStuAnswerList(GradeTableAnswerListEntity answerListEntity) {
        hideLoading();
        if (answerListEntity == null) return;
        // Existing cards are cleared first, so a repeated call redraws the list instead of
        // appending duplicates.
        llAnswers.removeAllViews();
        List<ResourceChapterEntity> resourceList = answerListEntity.getPracticeChapterList();
        // These dp values are converted to pixels. rightMargin (5dp) is the bottom margin of cards
        // and chips, leftMargin (10dp) is each chip's left gap, padding (15dp) goes inside each
        // card, and imgHeight (40dp) is both the chip width and height.
        int rightMargin = UIUtils.dip2px(getContext(), 5);
        int leftMargin = UIUtils.dip2px(getContext(), 10);
        int padding = UIUtils.dip2px(getContext(), 15);
        int imgHeight = UIUtils.dip2px(getContext(), 40);

        for (int i = 0; i < resourceList.size(); i++) {
            // Declared final so the click listener below can open this chapter's detail.
            final ResourceChapterEntity entity = resourceList.get(i);
            List<ResourceSectionEntity> indexList = entity.getSubList();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, rightMargin);
            View view = View.inflate(getContext(), R.layout.holder_un_empty_answer, null);
            view.setLayoutParams(params);
            view.setPadding(padding, padding, padding, padding);
            view.setBackgroundColor(getResources().getColor(R.color.color_white));
            TextView mTvName = (TextView) view.findViewById(R.id.tv_title);
            // Unnamed chapters get a numbered fallback; for example, the third chapter (i = 2) is
            // titled Part3.
            String chapter = TextUtils.isEmpty(entity.getPracticeChapterName())
                    ? "Part" + (i + 1) : entity.getPracticeChapterName();
            mTvName.setText(chapter);
            FlowLayout flIndex = (FlowLayout) view.findViewById(R.id.fl_index);
            for (int j = 0; j < indexList.size(); j++) {
                ViewGroup.MarginLayoutParams flParams = new ViewGroup.MarginLayoutParams(imgHeight, imgHeight);
                TextView tvIndex = new TextView(getContext());
                flParams.setMargins(leftMargin, 0, 0, rightMargin);
                tvIndex.setLayoutParams(flParams);
                tvIndex.setGravity(Gravity.CENTER);
                tvIndex.setTextColor(getContext().getResources().getColor(R.color.color_white));

                // A question counts as right only when isRight equals the BooleanType.IS_TRUE
                // string, ignoring case. Any other value gets the red chip.
                if (indexList.get(j).getIsRight().equalsIgnoreCase(BooleanType.IS_TRUE.getTypeString())) {
                    tvIndex.setBackgroundResource(R.drawable.shape_bg_green_64e36b_r30);
                } else {
                    tvIndex.setBackgroundResource(R.drawable.shape_bg_red_ff6d6d_r100);
                }

                // Chips are numbered from 1 within each chapter, and the count restarts on the
                // next card.
                tvIndex.setText("" + (j + 1));
                flIndex.addView(tvIndex);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the answer detail for this one chapter, with the current member id and
                    // the same show type.
                    PracticeAnswerDetailActivity.start(getContext(), mPracticeId, mPracticePlanId,
                            entity.getPracticeChapterId(), mClassId, UserInfoUtils.getMemberId(), mShowType);
                }
            });
            llAnswers.addView(view);
        }
    }

    @Override
    public void setPresenter(GradeDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setInitData(String practiceId, String practicePlanId, String classId, String showType) {
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mClassId = classId;
        mShowType = showType;
    }

    @Override
    public boolean isActive() {
        // Reports the view as active only while the fragment is added to its activity.
        return isAdded();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only the Reading show type, matched exactly here, gets the grade_detail menu.
        if (mShowType.equals(HomeWorkType.Reading.getTypeString())) {
            inflater.inflate(R.menu.grade_detail, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item that reaches this method opens the answer detail with an empty chapter id
        // instead of one chapter's id.
        PracticeAnswerDetailActivity.start(getContext(), mPracticeId, mPracticePlanId, "", mClassId, UserInfoUtils.getMemberId(), mShowType);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        // The first load uses the full-page loader, and later loads use the dialog loader.
        if (isFragmentFistLoad()) {
            showFragmentLoading();
        } else {
            showFragmentDialogLoading(false);
        }
    }

    @Override
    public void hideLoading() {
        // Uses the same flag as showLoading to pick which loader to hide, so clearing the flag
        // between the two calls changes which loader is removed.
        if (isFragmentFistLoad()) {
            hideFragmentLoading();
        } else {
            hideFragmentDialogLoading();
        }
    }

    @Override
    public void showError(int code, String error) {
        hideLoading();
        // The full-page error appears only while the first-load flag is still set, that is, before
        // showDetail has run; disposeFlag gets every error.
        if(isFragmentFistLoad()){
            showFragmentError(code, error);
        }
        disposeFlag(code, error);
    }

    @Override
    public void hideError() {
        
    }

    @Override
    public void onReLoadData() {
        // Retries only the detail request; for non-reading types the answer list then follows from
        // showDetail.
        mPresenter.loadDetail(UserInfoUtils.getToken(), mPracticeId, mPracticePlanId, mClassId);
    }

    @OnClick({R.id.ll_answers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Builds a 35dp-high IJK player for the recording and keeps it in mAudioPlayer. The time in
     * seconds is split for the controller: for example, 125 gives seconds = 5 and minutes = (125 -
     * 5) / 60 = 2.
     */
    private View getAudioPlayer(String filePath, long time) {
        LinearLayout.LayoutParams recodeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), 35));
        mAudioPlayer = new NiceVideoPlayer(getContext());
        mAudioPlayer.setLayoutParams(recodeParams);
        mAudioPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        mAudioPlayer.setUp(filePath, null);
        CorrectPracticeFragment.RecodeController recodeController = new CorrectPracticeFragment.RecodeController(getContext());
        int seconds = (int) (time % 60);
        recodeController.setInitTime((int) ((time - seconds) / 60), seconds);
        recodeController.setBackgroundColor(getResources().getColor(R.color.color_white));
        mAudioPlayer.setController(recodeController);
        return mAudioPlayer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which the bound views must not be used.
        unbinder.unbind();
    }
}
