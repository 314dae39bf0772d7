/*
 * Shows a student's graded result for a talk-to-machine exercise. On view creation it registers
 * for class messages, shows loading and asks the presenter for data. showP2MTalkGrade then fills a
 * radar chart and overall score, adds the topic text, and adds one row per dialogue line. Lines
 * spoken in the student's own role also get an answer sheet with scores and the recording.
 * setPresenter and setInitData must be called before onCreateView, since it calls the presenter
 * with the stored id straight away.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.GradeRadarView;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerViewRecode;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.ActiveScoreEntity;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.TalkContentEntity;
import com.jalvolix.entity.newstyle.TalkDataEntity;
import com.jalvolix.entity.newstyle.TalkDataListEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.text.DecimalFormat;
import java.util.List;

public class P2MTalkGradeFragment extends BaseFragment implements P2MTalkGradeContract.View, EMMsgManager.EMMsgListener {


    Unbinder unbinder;
    @BindView(R.id.grv_grade)
    GradeRadarView grvGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.fl_grade)
    FrameLayout flGrade;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    /**
     * Set through setPresenter. It must be in place before onCreateView, which uses it directly.
     */
    private P2MTalkGradeContract.Presenter mPresenter;
    /**
     * Stays null unless setInitData runs first, and is passed unchanged to every load.
     */
    private String mOnClassingActiveId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_talk_to_machine_grade, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Registered here and removed in onDestroyView, so messages arrive only while the view
        // exists.
        EMMsgManager.getInstance().addEMMsgListener(this);
        initView();
        showLoading();
        mPresenter.loadTalkGrade(UserInfoUtils.getToken(), mOnClassingActiveId);
        return mRootView;
    }

    private void initView() {
        grvGrade.setNeedGradient(true);
    }

    @Override
    public void setPresenter(P2MTalkGradeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setInitData(String onClassingActiveId) {
        mOnClassingActiveId = onClassingActiveId;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        // The first load uses the in-page loading view; later loads, such as a reload, use a
        // dialog.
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
    public void showError(int operation, String error) {
        hideLoading();
        // The error page replaces content only on the first load; later errors leave existing
        // content in place. disposeFlag runs in both cases.
        if (isFragmentFistLoad()) {
            showFragmentError(operation, error);
        }
        disposeFlag(operation, error);
    }

    @Override
    public void showP2MTalkGrade(TalkDataListEntity data) {
        hideLoading();
        // Cleared even when data is null, so any later load uses dialog loading.
        setFragmentFirstLoad(false);
        if (data == null) {
            return;
        }
        String role = data.getRole();
        // A null role becomes empty so the equals check below cannot throw; an empty role matches
        // only lines whose role is also empty.
        if (role == null) {
            role = "";
        }

        // Only the first score entry is shown. With a null or empty list, flGrade keeps the
        // visibility set by its layout.
        if (data.getTalkScoreVo() != null && !data.getTalkScoreVo().isEmpty()) {
            ActiveScoreEntity talkScoreVo = data.getTalkScoreVo().get(0);
            //显示评分雷达图
            flGrade.setVisibility(View.VISIBLE);
            grvGrade.setCompleteScore((float) talkScoreVo.getCompleteScore());
            grvGrade.setFluentScore((float) talkScoreVo.getFluentScore());
            grvGrade.setFullScore((float) talkScoreVo.getFullScore());
            // "#0.##" keeps at most two decimals and drops trailing zeros: 87.456 gives "87.46",
            // 90.0 gives "90", 0.5 gives "0.5".
            tvGrade.setText("综合评分：" + new DecimalFormat("#0.##").format(talkScoreVo.getScore()));
        }
        // Each view added to llTopic gets a 10dp top margin.
        int margins = UIUtils.dip2px(getContext(), 10);
        // llTopic is not cleared here, so each call appends after whatever it already holds.
        if (!TextUtils.isEmpty(data.getContent())) {
            TextView textView = new TextView(getContext());
            textView.setText(data.getContent());
            textView.setTextColor(getResources().getColor(R.color.color_text));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margins, 0, 0);
            textView.setLayoutParams(params);
            llTopic.addView(textView);
        }

        List<TalkDataEntity> talkList = data.getTalkList();
        if (talkList != null) {
            // One Gson instance is shared by every line in the loop.
            Gson gson = new Gson();
            for (int i = 0; i < talkList.size(); i++) {
                TalkDataEntity dataEntity = talkList.get(i);
                View inflate = View.inflate(getContext(), R.layout.holder_practice_detail_item, null);
                TextView tvQuestionType = inflate.findViewById(R.id.tv_question_type);
                FrameLayout flAtt = inflate.findViewById(R.id.fl_att);
                FrameLayout flAnswer = inflate.findViewById(R.id.fl_answer);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, margins, 0, 0);
                inflate.setLayoutParams(params);
                // answerA holds the line as JSON; its role fills the type label and its English
                // text fills the question area.
                TalkContentEntity answerA = gson.fromJson(dataEntity.getAnswerA(), TalkContentEntity.class);
                tvQuestionType.setText(answerA.getRole());
                TextView tvQuestion = new TextView(getContext());
                tvQuestion.setText(answerA.getTxtEn());
                flAtt.addView(tvQuestion);
                TalkContentEntity userAnswer = gson.fromJson(dataEntity.getUserAnswer(), TalkContentEntity.class);
                // The answer sheet appears only when the line's role equals the student's role and
                // a user answer parsed. Example: role "A" with a line of role "B" shows only the
                // text.
                if (role.equals(answerA.getRole()) && userAnswer != null) {
                    ClassActiveSheerViewRecode answerSheerView = new ClassActiveSheerViewRecode(getContext());
                    AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
                    // Fixed scene strings and the self-topic flag set the sheet's mode; duration,
                    // scores and the audio path come from the user answer.
                    answerSheerDataEntity.setSceneType("scene_type_active_show_answer");
                    answerSheerDataEntity.setSceneSonType("scene_son_type_p2m");
                    answerSheerDataEntity.setSelfTopic(true);
                    answerSheerDataEntity.setTimeLong(userAnswer.getTimeLong());
                    answerSheerDataEntity.setScore(userAnswer.getScore());
                    answerSheerDataEntity.setFluentScore(userAnswer.getFluentScore());
                    answerSheerDataEntity.setFullScore(userAnswer.getFullScore());
                    answerSheerDataEntity.setCompleteScore(userAnswer.getCompleteScore());
                    answerSheerDataEntity.setFilePath(userAnswer.getFilePath());
                    answerSheerView.setAnswerSheerDataEntity(answerSheerDataEntity);
                    flAnswer.addView(answerSheerView);
                }
                llTopic.addView(inflate);
            }

        }
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {
        // Repeats the first request with the current token and the same id.
        mPresenter.loadTalkGrade(UserInfoUtils.getToken(), mOnClassingActiveId);
    }

    @Override
    public boolean onMsgReceived(EaseMoEntity m, boolean isShowNotification) {
        // Only messages from non-teacher roles about the current class are considered. An
        // ENDCLASSING type, compared without case, closes the hosting activity. The method returns
        // false on every path.
        if (m != null && !m.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())) {//非教师角色消息
            if (UserInfoUtils.getOnClassingId().equalsIgnoreCase(m.getOnClassingId())) {//判断是否为当前课堂的消息
                // A message with an empty type is skipped before the type comparison.
                if (TextUtils.isEmpty(m.getType())) return false;
                if (m.getType().equalsIgnoreCase("ENDCLASSING")) {//下课
                    //退出教室
                    getActivity().finish();
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, then the listener is removed, so no message handling outlives
        // the view.
        unbinder.unbind();
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
    }
}
