/*
 * Hosts one classroom activity item (question, vote, rush, random, specify or talk type) in a
 * single fragment slot and keeps it in step with instant-messaging events. onCreate reads the
 * launch extras, replaces missing ones with defaults, picks a fragment by active type and adds it.
 * It then builds the Dagger component with that fragment, so the injected presenter is bound to
 * it. A message from a non-teacher sender for the current class can close the screen, hand off to
 * DialogueGroupActivity, or swap in a new fragment and rebind the presenter through
 * showNewFragment. onDestroy releases the video player, the message listener and any speech
 * helper.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.enums.ActiveType;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup.DialogueGroupActivity;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.permissions.PermissionHelper;
import com.jalvolix.utils.recode.pcmrecode.ASRHelper;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import javax.inject.Inject;

/**
 * 通用单一题目activity  目前包括:问答题,投票题,抢答题,选人答
 */

public class ClassRoomActiveActivity extends BaseClassRoomOnLineStateActivity implements EMMsgManager.EMMsgListener {

    /**
     * Intent extra keys shared by both start methods and onCreate. EXTRA_IS_SCORE carries an int
     * that is read with default 0.
     */
    private static final String EXTRA_CLASSING_ACTIVE_ID = "extra_class_active_id";
    private static final String EXTRA_ACTIVE_TYPE = "extra_active_type";
    private static final String EXTRA_TOPIC_TYPE = "extra_topic_type";
    private static final String EXTRA_COURSE_ACTIVE_TOPIC_RESULT_ID = "extra_course_active_topic_result_id";
    private static final String EXTRA_ACTIVE_STATE = "extra_active_state";
    private static final String EXTRA_IS_SELF = "extra_is_self";
    private static final String EXTRA_THEME_DISCUSS_GROUP_REL_ID = "extra_theme_discuss_group_rel_id";
    private static final String EXTRA_IS_SCORE = "extra_is_score";

    /**
     * Launches without expecting a result. onCreate replaces any null string extra with a default.
     */
    public static void start(Context context, String onClassingActiveClassId, String activeType,
                             String topicType, String courseActiveTopicResultId, String activeState,
                             boolean isSelf, int isScore, String themeDiscussGroupRelId) {
        Intent intent = new Intent(context, ClassRoomActiveActivity.class);
        intent.putExtra(EXTRA_CLASSING_ACTIVE_ID, onClassingActiveClassId);
        intent.putExtra(EXTRA_ACTIVE_TYPE, activeType);
        intent.putExtra(EXTRA_TOPIC_TYPE, topicType);
        intent.putExtra(EXTRA_COURSE_ACTIVE_TOPIC_RESULT_ID, courseActiveTopicResultId);
        intent.putExtra(EXTRA_ACTIVE_STATE, activeState);
        intent.putExtra(EXTRA_IS_SELF, isSelf);
        intent.putExtra(EXTRA_IS_SCORE, isScore);
        intent.putExtra(EXTRA_THEME_DISCUSS_GROUP_REL_ID, themeDiscussGroupRelId);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as the Context overload, but starts from the fragment, so the result
     * for requestCode goes back to that fragment.
     */
    public static void start(Fragment fragment, String onClassingActiveClassId, String activeType,
                             String topicType, String courseActiveTopicResultId, String activeState,
                             boolean isSelf, int isScore, String themeDiscussGroupRelId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ClassRoomActiveActivity.class);
        intent.putExtra(EXTRA_CLASSING_ACTIVE_ID, onClassingActiveClassId);
        intent.putExtra(EXTRA_ACTIVE_TYPE, activeType);
        intent.putExtra(EXTRA_TOPIC_TYPE, topicType);
        intent.putExtra(EXTRA_COURSE_ACTIVE_TOPIC_RESULT_ID, courseActiveTopicResultId);
        intent.putExtra(EXTRA_ACTIVE_STATE, activeState);
        intent.putExtra(EXTRA_IS_SELF, isSelf);
        intent.putExtra(EXTRA_IS_SCORE, isScore);
        intent.putExtra(EXTRA_THEME_DISCUSS_GROUP_REL_ID, themeDiscussGroupRelId);
        fragment.startActivityForResult(intent, requestCode);
    }

    private final int REQUEST_PERMISSIONS = 1001;
    /**
     * Requested together through PermissionHelper at the end of onCreate under
     * REQUEST_PERMISSIONS.
     */
    public static String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE};


    /**
     * Filled by inject in onCreate. The message listener is registered only after injection, so
     * onMsgReceived and showNewFragment can use it.
     */
    @Inject
    ClassRoomActivePresenter mPresenter;

    /**
     * Current item state. It starts from the extras, and onMsgReceived overwrites it when a
     * message for an active item arrives; showNewFragment then passes it to the presenter.
     */
    private String mClassingActiveId;
    private String mActiveType;
    private String mTopicType;
    private String mCourseActiveTopicResultId;
    private String mActiveState;
    private boolean mIsSelf;
    private String mThemeDiscussGroupRelId;
    /**
     * Passed only to the module at creation; showNewFragment does not forward it.
     */
    private int mScore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sample);

        Intent intent = getIntent();
        mClassingActiveId = intent.getStringExtra(EXTRA_CLASSING_ACTIVE_ID);
        mActiveType = intent.getStringExtra(EXTRA_ACTIVE_TYPE);
        mTopicType = intent.getStringExtra(EXTRA_TOPIC_TYPE);
        mCourseActiveTopicResultId = intent.getStringExtra(EXTRA_COURSE_ACTIVE_TOPIC_RESULT_ID);
        mActiveState = intent.getStringExtra(EXTRA_ACTIVE_STATE);
        mIsSelf = intent.getBooleanExtra(EXTRA_IS_SELF, false);
        mThemeDiscussGroupRelId = intent.getStringExtra(EXTRA_THEME_DISCUSS_GROUP_REL_ID);
        mScore = intent.getIntExtra(EXTRA_IS_SCORE, 0);

        // Null extras become empty strings, so the later equals calls on these fields do not
        // throw. A missing active type falls back to QUESTION, which getFragment maps to the
        // normal fragment.
        if (mClassingActiveId == null) mClassingActiveId = "";
        if (mActiveType == null) mActiveType = ActiveType.QUESTION.getTypeString();
        if (mTopicType == null) mTopicType = "";
        if (mCourseActiveTopicResultId == null) mCourseActiveTopicResultId = "";
        if (mActiveState == null) mActiveState = "";
        if (mThemeDiscussGroupRelId == null) mThemeDiscussGroupRelId = "";

        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle(ActiveType.getTypeCNString(mActiveType));
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        // After recreation the fragment manager may restore an old fragment into content_frame. It
        // is removed so that the fresh fragment, created for the current type, is the one the
        // presenter binds to.
        ClassRoomActiveBaseFragment fragment = (ClassRoomActiveBaseFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
        }

        fragment = getFragment(mActiveType);
        addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);

        // Injection comes after the fragment is created because the module receives it as the
        // view, together with the state values.
        DaggerClassRoomActiveComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .classRoomActiveModule(new ClassRoomActiveModule(fragment, mClassingActiveId,
                        mActiveType, mTopicType, mCourseActiveTopicResultId, mActiveState, mIsSelf, mScore, mThemeDiscussGroupRelId))
                .build()
                .inject(this);

        EMMsgManager.getInstance().addEMMsgListener(this);

        checkPermission();
    }

    private void checkPermission() {
        PermissionHelper.checkPermission(this, PERMISSIONS, REQUEST_PERMISSIONS);
    }

    /**
     * Maps an active type to a fragment, ignoring case. QUESTION, VOTE, RUSH, RANDOM and SPECIFY
     * use ClassRoomActiveNormalFragment, P2MTALK uses ClassRoomActiveP2MFragment, and P2PTALK and
     * P2PTALK_RADOM use ClassRoomActiveP2PFragment. Any other value, P2PTALK_FREE included, falls
     * back to the normal fragment.
     */
    private ClassRoomActiveBaseFragment getFragment(String activeType) {
        if (ActiveType.QUESTION.typeString.equalsIgnoreCase(activeType) ||
                ActiveType.VOTE.typeString.equalsIgnoreCase(activeType) ||
                ActiveType.RUSH.typeString.equalsIgnoreCase(activeType) ||
                ActiveType.RANDOM.typeString.equalsIgnoreCase(activeType) ||
                ActiveType.SPECIFY.typeString.equalsIgnoreCase(activeType)) {
            return new ClassRoomActiveNormalFragment();
        } else if (ActiveType.P2MTALK.typeString.equalsIgnoreCase(activeType)) {
            return new ClassRoomActiveP2MFragment();
        } else if (ActiveType.P2PTALK.typeString.equalsIgnoreCase(activeType) ||
                ActiveType.P2PTALK_RADOM.typeString.equalsIgnoreCase(activeType)) {
            return new ClassRoomActiveP2PFragment();
        } else {
            return new ClassRoomActiveNormalFragment();
        }
    }

    /**
     * Returns true only when it starts another screen or replaces the fragment; every ignored or
     * closing message returns false. A message is dropped when it is null, comes from a teacher
     * role, names a different on-classing id than the current user's, or has an empty type.
     */
    @Override
    public boolean onMsgReceived(EaseMoEntity message, boolean isOnClassingMessage) {
        if (message == null || message.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString()))
            return false;

        if (!UserInfoUtils.getOnClassingId().equalsIgnoreCase(message.getOnClassingId()))
            return false;
        if (TextUtils.isEmpty(message.getType())) return false;

        String type = message.getType();
        // ENDCLASSING closes this screen but still reports false.
        if (type.equalsIgnoreCase("ENDCLASSING")) {
            finish();
            return false;
        } else if (type.equalsIgnoreCase(ActiveType.QUESTION.typeString) ||
                type.equalsIgnoreCase(ActiveType.VOTE.typeString) ||
                type.equalsIgnoreCase(ActiveType.RUSH.typeString) ||
                type.equalsIgnoreCase(ActiveType.RANDOM.typeString) ||
                type.equalsIgnoreCase(ActiveType.SPECIFY.typeString) ||
                type.equalsIgnoreCase(ActiveType.P2MTALK.typeString) ||
                type.equalsIgnoreCase(ActiveType.P2PTALK_RADOM.typeString) ||
                type.equalsIgnoreCase(ActiveType.P2PTALK_FREE.typeString)) {
            // An END status for any listed type is ignored before any state is touched.
            if ("END".equalsIgnoreCase(message.getStatus())) {
                return false;
            }
            mActiveType = message.getType();
            mActiveState = message.getStatus();
            mTopicType = message.getTopicType();
            if (mTopicType == null) mTopicType = "";
            // By this point type, state and topic type have already been overwritten. A
            // P2PTALK_FREE item with a new id is not shown here: it opens DialogueGroupActivity
            // and finishes this screen. Example: current id "a" and message id "b" of type
            // P2PTALK_FREE give a hand-off and a return of true.
            if (!mClassingActiveId.equals(message.getOnClassingActiveId())
                    && mActiveType.equalsIgnoreCase(ActiveType.P2PTALK_FREE.typeString)) {
                DialogueGroupActivity.start(ClassRoomActiveActivity.this, message.getOnClassingActiveId(), message.getStatus());
                ClassRoomActiveActivity.this.finish();
                return true;
            }
            mCourseActiveTopicResultId = message.getCourseActiveTopicResultId();
            // Decides answer permission. RUSH lets everyone answer, and P2MTALK checks whether the
            // member id list contains the current user. Other types compare the single member id
            // with the current user, and a missing id means not self.
            if (mActiveType.equalsIgnoreCase(ActiveType.RUSH.typeString)) {
                mIsSelf = true;//人人都有答题的权限
            } else if (mActiveType.equalsIgnoreCase(ActiveType.P2MTALK.typeString)) {
                mIsSelf = message.getMemberIds().contains(UserInfoUtils.getMemberId());
            } else {
                if (message.getMemberId() == null) {
                    mIsSelf = false;
                } else {
                    mIsSelf = message.getMemberId().equals(UserInfoUtils.getInstance().getMemberId());
                }
            }
            setToolbarTitle(ActiveType.getTypeCNString(mActiveType));
            // Only a change of item id swaps the fragment. A message for the same id updates the
            // fields and title, keeps the current fragment and returns false.
            if (!mClassingActiveId.equals(message.getOnClassingActiveId())) {
                mClassingActiveId = message.getOnClassingActiveId();
                ClassRoomActiveBaseFragment baseFragment = getFragment(mActiveType);
                showNewFragment(baseFragment);
                return true;
            }
        }
        return false;
    }

    /**
     * setNewView receives the new fragment and state before the replace transaction is committed.
     * mScore and mThemeDiscussGroupRelId are not passed on.
     */
    private void showNewFragment(ClassRoomActiveBaseFragment baseFragment) {
        mPresenter.setNewView(baseFragment, mClassingActiveId, mActiveType,
                mTopicType, mCourseActiveTopicResultId, mActiveState, mIsSelf);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, baseFragment)
                .commit();
    }

    /**
     * Cleanup mirrors onCreate: the listener added there is removed here. The speech helper is
     * checked with hasInstance first, so getInstance is called only when an instance already
     * exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        EMMsgManager.getInstance().removeEMMsgListenerList(this);
        if (ASRHelper.hasInstance()) ASRHelper.getInstance(this).release();
    }
}
