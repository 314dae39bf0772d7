/*
 * Hosts the practice answer detail screen: start packs six identifiers into an Intent, and
 * onCreate reads them back, sets up the toolbar, attaches a PracticeAnswerDetailFragment and
 * builds the Dagger component that injects mPresenter. The fragment and the identifiers are handed
 * to the module, so the fragment must exist before the component is built. onDestroy releases the
 * video player.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import javax.inject.Inject;

public class PracticeAnswerDetailActivity extends BaseActivity{

    private static final String EXTRA_PRACTICE_ID = "extra_practice_id";
    private static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";
    private static final String EXTRA_PRACTICE_CHAPTER_ID = "extra_practice_chapter_id";
    private static final String EXTRA_CLASS_ID = "extra_class_id";
    private static final String EXTRA_MEMBER_ID = "extra_member_id";
    private static final String EXTRA_SHOW_TYPE = "extra_show_type";

    @Inject PracticeAnswerDetailPresenter mPresenter;

    /**
     * Any argument may be null. onCreate replaces null IDs with empty strings, and it replaces a
     * null or empty type with the Reading type string.
     */
    public static void start(Context context, String practiceId, String planId,
                             String chapterId, String classId, String memberId, String type){
        Intent intent = new Intent(context, PracticeAnswerDetailActivity.class);
        intent.putExtra(EXTRA_PRACTICE_ID, practiceId);
        intent.putExtra(EXTRA_PRACTICE_PLAN_ID, planId);
        intent.putExtra(EXTRA_PRACTICE_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_MEMBER_ID, memberId);
        intent.putExtra(EXTRA_SHOW_TYPE, type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        setToolBar(R.id.toolbar, 0, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        Intent intent = getIntent();
        // Missing extras become empty strings so the module never receives null for an ID. For
        // example, a launch without a classId still builds the presenter, with classId set to the
        // empty string.
        String practiceId = intent.getStringExtra(EXTRA_PRACTICE_ID);
        if (practiceId == null){
            practiceId = "";
        }
        String planId = intent.getStringExtra(EXTRA_PRACTICE_PLAN_ID);
        if (planId == null){
            planId = "";
        }
        String chapterId = intent.getStringExtra(EXTRA_PRACTICE_CHAPTER_ID);
        if (chapterId == null){
            chapterId = "";
        }
        String classId = intent.getStringExtra(EXTRA_CLASS_ID);
        if (classId == null){
            classId = "";
        }
        String memberId = intent.getStringExtra(EXTRA_MEMBER_ID);
        if (memberId == null){
            memberId = "";
        }
        String showType = intent.getStringExtra(EXTRA_SHOW_TYPE);
        // Unlike the IDs, showType also treats an empty string as missing, so both null and ""
        // fall back to HomeWorkType.Reading.
        if (TextUtils.isEmpty(showType)){
            showType = HomeWorkType.Reading.getTypeString();
        }

        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // content_frame. That fragment is reused here instead of a second one being added on top.
        PracticeAnswerDetailFragment answerDetailFragment = (PracticeAnswerDetailFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (answerDetailFragment == null){
            answerDetailFragment = new PracticeAnswerDetailFragment();
            addFragmentToActivity(getSupportFragmentManager(),answerDetailFragment, R.id.content_frame);
        }
        // This runs on every onCreate, so a recreated activity gets a new component and presenter
        // bound to whichever fragment was found or created above.
        DaggerPracticeAnswerDetailComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .practiceAnswerDetailModule(new PracticeAnswerDetailModule(answerDetailFragment, practiceId,planId, chapterId, classId, memberId,showType))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player held by the NiceVideoPlayerManager singleton when this screen is
        // destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
