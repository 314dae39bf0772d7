/*
 * Opens the class schedule screen and hosts one ClassScheduleFragment in R.id.content_frame.
 * onCreate reads the is_from_tec extra and passes it, together with the fragment, into
 * ClassScheduleModule. Injecting the activity then builds ClassSchedulePresenter, and building the
 * presenter hands the flag on to the fragment.
 */
package com.jalvolix.ui.module.classschedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

public class ClassScheduleActivity extends BaseActivity {

    /**
     * Key of the intent extra. onCreate reads it with a default of false, so an intent started
     * without it behaves like startFromStudent.
     */
    public static final String S_F_IS_FROM_TEC = "is_from_tec";

    /**
     * Filled by the component's inject call at the end of onCreate. Building this presenter is
     * what sets the fragment's presenter and flag.
     */
    @Inject
    ClassSchedulePresenter mPresenter;

    /**
     * 学生，家长进入课表
     * @param context
     */
    public static void startFromStudent(Context context) {
        Intent intent = new Intent(context, ClassScheduleActivity.class);
        intent.putExtra(S_F_IS_FROM_TEC, false);
        context.startActivity(intent);
    }

    /**
     * 老师进入课表
     * @param context
     */
    public static void startFromTeacher(Context context) {
        Intent intent = new Intent(context, ClassScheduleActivity.class);
        intent.putExtra(S_F_IS_FROM_TEC, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        boolean isFromTec = getIntent().getBooleanExtra(S_F_IS_FROM_TEC, false);


        setToolBar(R.id.toolbar, R.string.class_schedule, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon, null);
        // After recreation the fragment manager has restored the earlier fragment, so it is reused
        // instead of being added a second time. The new module below points the fresh presenter at
        // that fragment.
        ClassScheduleFragment classScheduleFragment = (ClassScheduleFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (classScheduleFragment == null) {
            classScheduleFragment = new ClassScheduleFragment();
            addFragmentToActivity(
                    getSupportFragmentManager(), classScheduleFragment, R.id.content_frame);
        }

        // Must come after the fragment lookup, because the module needs the fragment instance. The
        // presenter built here calls setIsFromTec on the fragment, and initView reads that flag
        // when the fragment's view is created.
        DaggerClassScheduleComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .classScheduleModule(new ClassScheduleModule(classScheduleFragment, isFromTec))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
    }

}
