/*
 * Hosts the practice class detail fragment. start packs four string extras into an intent, and
 * onCreate reads them back, attaches the fragment if the container is empty, and builds the
 * screen's component so injection supplies the presenter. The module receives the fragment as its
 * view along with the four strings, so the fragment must exist before the component is built.
 */
package com.jalvolix.ui.module.practicedetail.practiceclassdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 描述：练习详情界面
 */

public class PracticeClassDetailActivity extends BaseActivity {


    public static final String EXTRA_SHOW_TYPE = "extra_show_type";

    public static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";

    public static final String EXTRA_PRACTICE_ID = "extra_practice_id";

    public static final String EXTRA_CLASS_ID = "extra_class_id";


    @Inject
    PracticeClassDetailPresenter mPresenter;

    /**
     * Any argument may be null; getStringExtra then returns null in onCreate, and that null flows
     * into the module unchanged.
     */
    public static void start(Context context, String  showType, String practicePlanId, String practiceId,String classId) {
        Intent intent = new Intent(context, PracticeClassDetailActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        intent.putExtra(EXTRA_PRACTICE_PLAN_ID, practicePlanId);
        intent.putExtra(EXTRA_PRACTICE_ID, practiceId);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        Intent intent = getIntent();
        String practicePlanId = intent.getStringExtra(EXTRA_PRACTICE_PLAN_ID);

        String practiceId = intent.getStringExtra(EXTRA_PRACTICE_ID);

        String showType = intent.getStringExtra(EXTRA_SHOW_TYPE);

        String classId = intent.getStringExtra(EXTRA_CLASS_ID);

        setToolBar(R.id.toolbar, 0, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);

        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only when none is found, and the frame never holds two.
        PracticeClassDetailFragment fragment = (PracticeClassDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new PracticeClassDetailFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        // Injection runs after the fragment lookup because the module needs the very fragment
        // instance that acts as the contract view.
        DaggerPracticeClassDetailComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .practiceClassDetailModule(new PracticeClassDetailModule(fragment,showType, practicePlanId,practiceId,classId))
                .build()
                .inject(this);


        ActivityConllector.addActivity(this);
    }

}
