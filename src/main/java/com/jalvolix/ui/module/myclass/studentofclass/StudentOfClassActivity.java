/*
 * Opens the screen listing a class's students. start packs the class id, term id, class name and
 * three totals into an Intent. onCreate reads them back, sets up the toolbar, finds or adds the
 * list fragment and builds the component that injects mPresenter. The fragment goes into the
 * module as the contract view, together with the ids and totals.
 */
package com.jalvolix.ui.module.myclass.studentofclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class StudentOfClassActivity extends BaseActivity{

    private static final String EXTRA_CLASS_NAME = "extra_class_name";

    private static final String EXTRA_CLASS_ID = "extra_class_id";
    private static final String EXTRA_CLASS_TERM_ID = "extra_class_term_id";

    private static final String EXTRA_READ_TOTAL = "extra_read_total";
    private static final String EXTRA_WORK_TOTAL = "extra_work_total";
    private static final String EXTRA_SIGN_TOTAL= "extra_sign_total";


    @Inject
    StudentOfClassPresenter mPresenter;

    /**
     * Totals travel as int extras; the class name is used only for the toolbar title and is not
     * passed to the module.
     */
    public static void start(Context context, String classId,String classTermId,
                             String className,int readTotal,int workTotal,int signInTotal) {
        Intent starter = new Intent(context, StudentOfClassActivity.class);
        starter.putExtra(EXTRA_CLASS_ID, classId);
        starter.putExtra(EXTRA_CLASS_TERM_ID, classTermId);
        starter.putExtra(EXTRA_CLASS_NAME, className);

        starter.putExtra(EXTRA_READ_TOTAL, readTotal);
        starter.putExtra(EXTRA_WORK_TOTAL,workTotal);
        starter.putExtra(EXTRA_SIGN_TOTAL, signInTotal);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        Intent intent = getIntent();
        String className = intent.getStringExtra(EXTRA_CLASS_NAME);

        String mClassId = intent.getStringExtra(EXTRA_CLASS_ID);
        String mClassTermId = intent.getStringExtra(EXTRA_CLASS_TERM_ID);

        // Missing extras yield 0, so a caller that builds a plain Intent instead of using start
        // gets zero totals.
        int mReadTotal = intent.getIntExtra(EXTRA_READ_TOTAL, 0);
        int mWorkTotal = intent.getIntExtra(EXTRA_WORK_TOTAL, 0);
        int mSignInTotal = intent.getIntExtra(EXTRA_SIGN_TOTAL, 0);

        // The class id factory throws NullPointerException on a null id when the presenter is
        // built, so a missing id is turned into an empty string before it reaches the module; the
        // term id gets the same treatment.
        mClassId = mClassId == null ? "" : mClassId;
        mClassTermId = mClassTermId == null ? "" : mClassTermId;

        setToolBar(R.id.toolbar,0,0);
        // 设置Toolbar标题
        setToolbarTitle(className);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);

        // After recreation the fragment manager restores the fragment into content_frame, so it is
        // reused instead of adding a second copy; a new one is created only when none is found.
        StudentOfClassFragment fragment =
                (StudentOfClassFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new StudentOfClassFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.content_frame);
        }

        // Injection comes after the fragment lookup because the module needs the fragment as its
        // view; mPresenter stays null until inject returns.
        DaggerStudentOfClassComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .studentOfClassModule(new StudentOfClassModule(fragment,mClassId,
                        mClassTermId,mReadTotal,mWorkTotal,mSignInTotal))
                .build().inject(this);
    }
}
