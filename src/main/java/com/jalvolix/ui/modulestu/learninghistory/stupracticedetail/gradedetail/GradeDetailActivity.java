/*
 * Opens the grade detail screen. start packs the practice, plan, class and show-type values into
 * the intent, and onCreate reads them back and attaches a GradeDetailFragment. It then builds the
 * Dagger component with a module holding that fragment and those values, which fills mPresenter.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail;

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

public class GradeDetailActivity extends BaseActivity {

    private static final String EXTRA_PRACTICE_ID = "extra_practice_id";
    private static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";
    private static final String EXTRA_CLASS_ID = "extra_class_id";
    private static final String EXTRA_SHOW_TYPE = "extra_show_type";

    @Inject
    GradeDetailPresenter mPresenter;

    /**
     * Callers may pass null for any value. onCreate replaces null ids with empty strings, and a
     * null or empty show type with a default.
     */
    public static void start(Context context, String practiceId, String practicePlanId, String classId, String showType) {
        Intent intent = new Intent(context, GradeDetailActivity.class);
        intent.putExtra(EXTRA_PRACTICE_ID, practiceId);
        intent.putExtra(EXTRA_PRACTICE_PLAN_ID, practicePlanId);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        Intent intent = getIntent();
        String practiceId = intent.getStringExtra(EXTRA_PRACTICE_ID);
        // Missing ids become empty strings, so the module never receives a null id.
        practiceId = practiceId == null ? "" : practiceId;
        String practicePlanId = intent.getStringExtra(EXTRA_PRACTICE_PLAN_ID);
        practicePlanId = practicePlanId == null ? "" : practicePlanId;
        String classId = intent.getStringExtra(EXTRA_CLASS_ID);
        classId = classId == null ? "" : classId;
        String showType = intent.getStringExtra(EXTRA_SHOW_TYPE);
        // An empty or missing show type falls back to the Reading type string, so the fragment's
        // show-type checks get that type when none was given.
        showType = TextUtils.isEmpty(showType) ? HomeWorkType.Reading.getTypeString() : showType;

        setToolBar(R.id.toolbar, R.string.grade_detail, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        // After recreation the FragmentManager restores the earlier fragment into content_frame,
        // so a new one is added only when none is found there; this avoids stacking two fragments.
        GradeDetailFragment gradeDetailFragment =
                (GradeDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (gradeDetailFragment == null) {
            gradeDetailFragment = new GradeDetailFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), gradeDetailFragment, R.id.content_frame);
        }

        // The component is built only after the fragment is known, because GradeDetailModule is
        // constructed with it as the contract view.
        DaggerGradeDetailComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .gradeDetailModule(new GradeDetailModule(gradeDetailFragment, practiceId, practicePlanId, classId, showType))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks NiceVideoPlayerManager to release its current player once the activity is
        // destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
