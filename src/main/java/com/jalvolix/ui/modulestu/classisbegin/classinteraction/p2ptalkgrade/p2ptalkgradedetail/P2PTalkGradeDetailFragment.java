/*
 * Shows one member's peer-to-peer talk scores for a class activity as a vertical list of cards,
 * one card per role. The presenter must call setPresenter and setInitData before onCreateView,
 * because onCreateView uses both to start the first request. After that, the presenter's callbacks
 * drive the loading, error and content states. While the view exists, the fragment also listens
 * for class messages and closes its activity when this class ends.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail;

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

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerViewRecode;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.AnswerSheerDataEntity;
import com.jalvolix.entity.newstyle.P2PRoleScoreEntity;
import com.jalvolix.entity.newstyle.P2PTalkGradeDetailEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.UIUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.WebviewUtils;

import java.util.List;

public class P2PTalkGradeDetailFragment extends BaseFragment implements P2PTalkGradeDetailContract.View,
        EMMsgManager.EMMsgListener {
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private P2PTalkGradeDetailContract.Presenter mPresenter;
    Unbinder unbinder;
    /**
     * Activity and member ids, set only through setInitData; they are reused unchanged by every
     * reload.
     */
    private String mOnClassingActiveId;
    private String mMemberId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_p2p_talk_grade_detail, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Registered here and removed in onDestroyView, so class-end messages are handled only
        // while this view exists.
        EMMsgManager.getInstance().addEMMsgListener(this);
        showLoading();
        mPresenter.loadP2PTalkGradeDetail(UserInfoUtils.getToken(), mOnClassingActiveId, mMemberId);
        return mRootView;
    }

    @Override
    public void setPresenter(P2PTalkGradeDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setInitData(String onClassingActiveId, String memberId) {
        this.mOnClassingActiveId = onClassingActiveId;
        this.mMemberId = memberId;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        // Before any data has arrived, the full-page loader is used; later loads show a dialog
        // instead, which keeps the cards already on screen visible.
        if (isFragmentFistLoad()) {
            showFragmentLoading();
        } else {
            showFragmentDialogLoading(false);
        }
    }


    @Override
    public void hideError() {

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
    public void showError(int code, String msg) {
        hideLoading();
        // The error page appears only while nothing has been shown yet; after a successful load,
        // an error leaves the existing cards in place.
        if (isFragmentFistLoad()) {
            showFragmentError(code, msg);
        }
        disposeFlag(code, msg);
    }

    @Override
    public void showP2PGradeDetail(P2PTalkGradeDetailEntity entity) {
        hideLoading();
        // The flag is cleared before the null check, so even an empty response moves later loads
        // and errors to the dialog and no-page style.
        setFragmentFirstLoad(false);
        if (entity == null) return;
        // Old cards are cleared first, so a reload replaces the list instead of appending to it.
        llParent.removeAllViews();
        List<P2PRoleScoreEntity> listBeans = entity.getActiveScoreList();
        // Ten density-independent pixels of space below each card, converted to pixels once for
        // the whole loop.
        int bottom = UIUtils.dip2px(getContext(), 10.0F);
        for (int i = 0; i < listBeans.size(); i++) {
            P2PRoleScoreEntity dataBean = listBeans.get(i);
            View item = View.inflate(getContext(), R.layout.holder_practice_detail_item, null);
            TextView questionType = (TextView) item.findViewById(R.id.tv_question_type);
            FrameLayout flAtt = (FrameLayout) item.findViewById(R.id.fl_att);
            FrameLayout flAnswer = (FrameLayout) item.findViewById(R.id.fl_answer);
            // A width of -1 and a height of -2 are LayoutParams.MATCH_PARENT and WRAP_CONTENT:
            // each card spans the list's width and is only as tall as its content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 0, 0, bottom);
            item.setLayoutParams(layoutParams);
            questionType.setText(dataBean.getRole());
            TextView tvTxtEn = new TextView(getContext());
            // The role's English text arrives as HTML and is turned into styled text before
            // display.
            tvTxtEn.setText(WebviewUtils.getHtmlToSpanned(dataBean.getTxtEn()));
            flAtt.addView(tvTxtEn);
            ClassActiveSheerViewRecode mClassActiveSheerViewRecode = new ClassActiveSheerViewRecode(getContext());
            // The scene and sub-scene strings, together with setSelfTopic(true), choose how the
            // answer view draws a P2P answer in show-answer mode; the scores, duration and file
            // path are copied over one by one from the role entry.
            AnswerSheerDataEntity answerSheerDataEntity = new AnswerSheerDataEntity();
            answerSheerDataEntity.setSceneType("scene_type_active_show_answer");
            answerSheerDataEntity.setSceneSonType("scene_son_type_p2p");
            answerSheerDataEntity.setScore(dataBean.getScore());
            answerSheerDataEntity.setFluentScore(dataBean.getFluentScore());
            answerSheerDataEntity.setTimeLong(dataBean.getTimeLong());
            answerSheerDataEntity.setFullScore(dataBean.getFullScore());
            answerSheerDataEntity.setCompleteScore(dataBean.getCompleteScore());
            answerSheerDataEntity.setFilePath(dataBean.getFilePath());
            answerSheerDataEntity.setSelfTopic(true);
            mClassActiveSheerViewRecode.setAnswerSheerDataEntity(answerSheerDataEntity);
            flAnswer.addView(mClassActiveSheerViewRecode);
            llParent.addView(item);
        }
    }

    @Override
    public boolean onMsgReceived(EaseMoEntity moEntity, boolean isListenerLife) {
        // Only messages that do not come from a teacher role and whose class id matches the
        // current user's class are acted on.
        if (null != moEntity && !moEntity.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())
                && UserInfoUtils.getOnClassingId().equalsIgnoreCase(moEntity.getOnClassingId())) {
            if (!TextUtils.isEmpty(moEntity.getType())) {
                if (moEntity.getType().equalsIgnoreCase("ENDCLASSING")) {
                    // An ENDCLASSING message closes the whole hosting activity, not just this
                    // fragment.
                    getActivity().finish();
                    return false;
                }
            }
        }
        // False is returned in every case.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before unbinding, so a late message can no longer reach views
        // that have been released.
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
        unbinder.unbind();
    }

    @Override
    public void onReLoadData() {
        // Unlike onCreateView, a reload does not call showLoading first.
        mPresenter.loadP2PTalkGradeDetail(UserInfoUtils.getToken(), mOnClassingActiveId, mMemberId);
    }
}
