/*
 * Hosts the unsubmitted-student list. start() packs practice plan id, practice id and class id
 * into the launch intent. onCreate reads them back, sets up the toolbar, and attaches or reuses
 * the list fragment in content_frame. Last, it builds the screen's component with a module holding
 * that fragment and the three ids, and injects mPresenter.
 */
package com.jalvolix.ui.module.unsubmitstulist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class UnSubmitStuListActivity extends BaseActivity {
    /**
     * These keys are shared by start() and onCreate. Changing a key on one side only would leave
     * the matching id empty in onCreate.
     */
    private static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";
    private static final String EXTRA_PRACTICE_ID = "extra_practice_id";
    private static final String EXTRA_CLASS_ID = "extra_class_id";
    @Inject
    UnSubmitStuListPresenter mPresenter;

    public static void start(Context context, String practicePlanId, String practiceId, String classId) {
        Intent starter = new Intent(context, UnSubmitStuListActivity.class);
        starter.putExtra(EXTRA_PRACTICE_PLAN_ID, practicePlanId);
        starter.putExtra(EXTRA_PRACTICE_ID, practiceId);
        starter.putExtra(EXTRA_CLASS_ID, classId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        Intent intent = getIntent();
        String practicePlanId = intent.getStringExtra(EXTRA_PRACTICE_PLAN_ID);
        // A missing extra becomes an empty string. The module's String provider factories throw on
        // null, so this keeps injection from failing when an id was not passed.
        if (practicePlanId == null) {
            practicePlanId = "";
        }
        String practiceId = intent.getStringExtra(EXTRA_PRACTICE_ID);
        if (practiceId == null) {
            practiceId = "";
        }
        String classId = intent.getStringExtra(EXTRA_CLASS_ID);
        if (classId == null) {
            classId = "";
        }

        //初始化导航
        setToolBar(R.id.toolbar, R.string.un_submit_stu, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        //初始化Fragment
        UnSubmitStuListFragment mUnSubmitStuListFragment = (UnSubmitStuListFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // findFragmentById returns a fragment the manager has already restored, so a new one is
        // created and added only when none exists. The module below receives whichever instance is
        // actually in content_frame.
        if (mUnSubmitStuListFragment == null) {
            mUnSubmitStuListFragment = new UnSubmitStuListFragment();
            addFragmentToActivity(getSupportFragmentManager(), mUnSubmitStuListFragment, R.id.content_frame);
        }
        DaggerUnSubmitStuListComponent
                .builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .unSubmitStuListModule(new UnSubmitStuListModule(mUnSubmitStuListFragment, practicePlanId, practiceId, classId))
                .build()
                .inject(this);
    }
}
