/*
 * Fragment that shows a group's P2P talk grades and closes its activity when the class ends.
 * onCreateView binds the views, registers for incoming messages and starts an immediate load
 * through onRefresh. onRefresh asks the presenter for grades using the user's token and the
 * activity id, and swipe-to-refresh and reload take the same path. The presenter answers through
 * showP2PTalkGrade, which rebuilds the list from scratch, or through showError. setPresenter and
 * setInitData must be called before the view is created, since onRefresh uses both. onDestroyView
 * undoes the binding and the message registration made in onCreateView.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.GradeRadarView;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.P2PRoleScoreEntity;
import com.jalvolix.entity.newstyle.P2PTalkGradeEntity;
import com.jalvolix.entity.newstyle.P2PTalkGroupGradeEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail.P2PTalkGradeDetailActivity;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.text.DecimalFormat;
import java.util.List;

public class P2PTalkGradeFragment extends BaseFragment implements P2PTalkGradeContract.View, EMMsgManager.EMMsgListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_grade_msg)
    TextView tvGradeMsg;
    @BindView(R.id.ll_refresh)
    SwipeRefreshLayout llSwipeRefresh;
    Unbinder unbinder;

    private P2PTalkGradeContract.Presenter mPresenter;

    private String mOnClassingActiveId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_p2p_talk_grade, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Registered here and removed in onDestroyView, so each view lifetime holds one
        // registration.
        EMMsgManager.getInstance().addEMMsgListener(this);
        llSwipeRefresh.setOnRefreshListener(this);
        onRefresh();
        return mRootView;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progress is shown by the fragment's own loading
        // view instead.
        llSwipeRefresh.setRefreshing(false);
        showLoading();
        mPresenter.loadP2PTalkGrade(UserInfoUtils.getToken(), mOnClassingActiveId);
    }

    @Override
    public void setPresenter(P2PTalkGradeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setInitData(String mOnClassingActiveId) {
        this.mOnClassingActiveId = mOnClassingActiveId;
    }

    @Override
    public boolean isActive() {
        // Active means currently added to an activity.
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentLoading();
    }

    @Override
    public void hideLoading() {
        hideFragmentLoading();
    }

    @Override
    public void showError(int flag, String msg) {
        // The full error page appears only while the first-load flag is still set.
        // showP2PTalkGrade clears that flag, so after a load succeeds, errors leave the shown list
        // in place and are only handed to disposeFlag.
        hideLoading();
        if (isFragmentFistLoad()) {
            showFragmentError(flag, msg);
        }
        disposeFlag(flag, msg);
    }

    @Override
    public void hideError() {
    }

    @Override
    public void showP2PTalkGrade(P2PTalkGradeEntity talkGradeEntity) {
        hideLoading();
        // Cleared even when the entity is null, since this runs before the null check.
        setFragmentFirstLoad(false);
        if (talkGradeEntity == null) return;
        if(llParent != null){
            // Views from the previous load are removed, so a refresh does not append duplicates.
            llParent.removeAllViews();
        }

        // Prints at most two decimals and drops trailing zeros: 85.456 prints as 85.46, 90.0 as 90
        // and 0.5 as 0.5.
        DecimalFormat df = new DecimalFormat("#0.##");

        if (talkGradeEntity.getRoleScoreVo() != null) {
            tvGradeMsg.setVisibility(View.VISIBLE);
            P2PTalkGroupGradeEntity groupGradeEntity = talkGradeEntity.getRoleScoreVo();
            // A submitted group shows its score and ranking in the main blue colour. Otherwise a
            // red notice says the ranking is still being calculated.
            if (BooleanType.isTrue(groupGradeEntity.getIsSubmit())) {
                tvGradeMsg.setTextColor(getResources().getColor(R.color.color_main_blue));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("小组综合分数:").append(df.format(groupGradeEntity.getScore())).append("\n");
                // length is taken after the newline, so the bold span set below covers only the
                // ranking line and not the score line.
                int length = builder.length();
                builder.append("第").append(groupGradeEntity.getRanking()+"名");
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                builder.setSpan(span, length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvGradeMsg.setText(builder);
            } else {
                tvGradeMsg.setTextColor(getResources().getColor(R.color.color_red_F85959));
                tvGradeMsg.setText("正在计算小组排名,请稍后");
            }
        } else {
            tvGradeMsg.setVisibility(View.GONE);
        }

        List<P2PRoleScoreEntity> p2PScroeList = talkGradeEntity.getP2pTalkScoreList();

        // Ten density-independent pixels converted to pixels, used as the vertical gap around each
        // entry.
        int margins = UIUtils.dip2px(getContext(), 10);

        // Each member adds a title row. Only members who have submitted also get a grade card,
        // with a radar chart of their three sub-scores and an overall score.
        for (int i = 0; i < p2PScroeList.size(); i++) {
            P2PRoleScoreEntity p2PRoleScoreEntity = p2PScroeList.get(i);
            // Captured as a final local, so the click listener opens the detail screen for this
            // member rather than for a later one.
            final String memberId = p2PRoleScoreEntity.getMemberId();
            View personTitleView = getRoleGradeTitleView(p2PRoleScoreEntity.getName(), p2PRoleScoreEntity.getRole(), BooleanType.isTrue(p2PRoleScoreEntity.getIsSubmit()), new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    P2PTalkGradeDetailActivity.start(getContext(), mOnClassingActiveId, memberId);
                }
            });
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(0, margins, 0, margins);
            personTitleView.setLayoutParams(titleParams);
            llParent.addView(personTitleView);

            if (BooleanType.isTrue(p2PRoleScoreEntity.getIsSubmit())) {
                LinearLayout.LayoutParams gradeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The card has only a bottom margin, since the title row above it already supplies
                // the gap between them.
                gradeParams.setMargins(0, 0, 0, margins);
                View personGradeView = View.inflate(getContext(), R.layout.include_talk_grade, null);
                personGradeView.setLayoutParams(gradeParams);
                personGradeView.findViewById(R.id.fl_grade).setVisibility(View.VISIBLE);
                GradeRadarView gradeRadarView = personGradeView.findViewById(R.id.grv_grade);
                gradeRadarView.setNeedGradient(true);
                gradeRadarView.setFullScore((float) p2PRoleScoreEntity.getFullScore());
                gradeRadarView.setFluentScore((float) p2PRoleScoreEntity.getFluentScore());
                gradeRadarView.setCompleteScore((float) p2PRoleScoreEntity.getCompleteScore());
                TextView tvGrade = personGradeView.findViewById(R.id.tv_grade);
                tvGrade.setText("综合评分：" + df.format(p2PRoleScoreEntity.getScore()));
                llParent.addView(personGradeView);
            }
        }
    }

    /**
     * @param isSubmit 是否提交
     */
    private View getRoleGradeTitleView(String personName, String personRole, boolean isSubmit, View.OnClickListener onClickListener) {
        // Submitted members get a layout whose more-answers area opens the detail screen.
        // Unsubmitted members get a layout with no click handler. Both layouts show the name and
        // the role in tv_title.
        View groupTitleView;
        if (isSubmit) {
            groupTitleView = View.inflate(getContext(), R.layout.holder_p2p_talk_grade_title_submit, null);
            View answerMore = groupTitleView.findViewById(R.id.ll_answer_more);
            answerMore.setOnClickListener(onClickListener);
        } else {
            groupTitleView = View.inflate(getContext(), R.layout.holder_p2p_talk_grade_title_un_submit, null);
        }
        TextView tvTitle = groupTitleView.findViewById(R.id.tv_title);
        tvTitle.setText(personName + "  扮演的角色：" + personRole);
        return groupTitleView;
    }

    @Override
    public void onReLoadData() {
        onRefresh();
    }

    @Override
    public boolean onMsgReceived(EaseMoEntity content, boolean drawEnable) {
        // Acts only on messages that were not sent by a teacher role, that belong to the user's
        // current class and that carry a type. An ENDCLASSING type, matched in any letter case,
        // finishes the host activity.
        if (content != null && !content.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString()) && UserInfoUtils.getOnClassingId().equalsIgnoreCase(content.getOnClassingId()) && !TextUtils.isEmpty(content.getType())) {

            if (content.getType().equalsIgnoreCase("ENDCLASSING")) {
                getActivity().finish();
                return false;
            }
        }
        // Returns false on every path.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super and dropping the message listener pair with the setup done in
        // onCreateView.
        unbinder.unbind();
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
    }
}
