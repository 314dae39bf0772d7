/*
 * Base for the fragments a classroom activity screen shows. It holds the item state handed over by
 * setInitData and the presenter from setPresenter. It implements the contract view with empty
 * result callbacks, so each subclass overrides only the ones it needs. Loading and error display
 * switch between a full-fragment state on first load and a dialog afterwards.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.newstyle.ActiveNormalTopicListEntity;
import com.jalvolix.entity.newstyle.ActiveReadSentenceListEntity;
import com.jalvolix.entity.newstyle.ActiveReadWordListEntity;
import com.jalvolix.entity.newstyle.ActiveSubmitResultEntity;
import com.jalvolix.entity.newstyle.TalkDataListEntity;

public abstract class ClassRoomActiveBaseFragment extends BaseFragment implements ClassRoomActiveContract.View {

    /**
     * Set only through setInitData and never read from fragment arguments. Until setInitData runs,
     * the strings stay null and mScore stays 0.
     */
    protected String mOnClassingActiveId;
    protected String mActiveType;
    protected String mTopicType;
    protected String mCourseActiveTopicResultId;
    protected String mActiveState;
    protected boolean mIsSelf;
    protected int mScore = 0;
    protected String mThemeDiscussGroupRelId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected ClassRoomActiveContract.Presenter mPresenter;

    @Override
    public void setPresenter(ClassRoomActiveContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setInitData(String onClassingActiveId, String activeType, String topicType,
                            String courseActiveTopicResultId, String activeState,
                            boolean isSelf, int isScore, String themeDiscussGroupRelId) {
        mOnClassingActiveId = onClassingActiveId;
        mActiveType = activeType;
        mTopicType = topicType;
        mCourseActiveTopicResultId = courseActiveTopicResultId;
        mActiveState = activeState;
        mIsSelf = isSelf;
        mScore = isScore;
        mThemeDiscussGroupRelId = themeDiscussGroupRelId;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        if (isFragmentFistLoad()) {
            showFragmentLoading();
        } else {
            showFragmentDialogLoading();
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
    public void showError(int errCode, String errorMessager) {
        hideLoading();
        if (isFragmentFistLoad())
            showFragmentError(errCode, errorMessager);
        disposeFlag(errCode, errorMessager);
    }

    @Override
    public void hideError() {

    }

    @Override
    public void submitNormalSuccess(ActiveSubmitResultEntity activeSubmitEntity) {

    }

    @Override
    public void submitFollowReadSuccess(String followReadUrl) {

    }

    @Override
    public void showSubmitError(int errCode, String errMsg) {

    }

    @Override
    public void showNormalActiveTopic(ActiveNormalTopicListEntity entity) {

    }

    @Override
    public void showNormalActiveScore(ActiveNormalTopicListEntity entity) {

    }

    @Override
    public void showReadSentenceTopic(ActiveReadSentenceListEntity entity) {

    }

    @Override
    public void showReadWordTopic(ActiveReadWordListEntity entity) {

    }

    @Override
    public void showTalkContent(TalkDataListEntity entity) {

    }

    @Override
    public void submitTalkSuccess() {

    }
}
