/*
 * Screen showing a grade table for one practice. The static start methods pack ids, a show type
 * and a submit flag into the Intent, and onCreate reads them back with defaults. onCreate then
 * picks a fragment, or reuses an existing one, to serve as the view, and builds the component so
 * the injected presenter is bound to that fragment and those values. onDestroy unsubscribes the
 * presenter.
 */
package com.jalvolix.ui.module.gradetable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.utils.UserInfoUtils;

import javax.inject.Inject;

public class GradeTableActivity extends BaseActivity {
    /**
     * Keys are shared by the start methods and onCreate; renaming one side only makes lookups
     * return null or false.
     */
    private static final String EXTRA_PRACTICE_ID = "extra_practice_id";
    private static final String EXTRA_PRACTICE_PLAN_ID = "extra_practice_plan_id";
    private static final String EXTRA_CLASS_ID = "extra_class_id";
    private static final String EXTRA_SHOW_TYPE = "extra_show_type";
    private static final String EXTRA_IS_SUBMIT= "extra_is_submit";


    @Inject
    GradeTablePresenter mPresenter;

    /**
     * Always sends the Reading show type and no submit flag, so onCreate reads isSubmit as false.
     */
    public static void start(Context context,String practiceId,String practicePlanId,String classId){
        Intent intent = new Intent(context,GradeTableActivity.class);
        intent.putExtra(EXTRA_PRACTICE_ID,practiceId);
        intent.putExtra(EXTRA_PRACTICE_PLAN_ID,practicePlanId);
        intent.putExtra(EXTRA_CLASS_ID,classId);
        intent.putExtra(EXTRA_SHOW_TYPE,HomeWorkType.Reading.getTypeString());
        context.startActivity(intent);
    }

    /**
     * HomeWork show type from any Context; no result is returned to the caller.
     */
    public static void startForHomeWork(Context context,String practiceId,String practicePlanId,String classId,boolean isSubmit){
        Intent intent = new Intent(context,GradeTableActivity.class);
        intent.putExtra(EXTRA_PRACTICE_ID,practiceId);
        intent.putExtra(EXTRA_PRACTICE_PLAN_ID,practicePlanId);
        intent.putExtra(EXTRA_CLASS_ID,classId);
        intent.putExtra(EXTRA_SHOW_TYPE,HomeWorkType.HomeWork.getTypeString());
        intent.putExtra(EXTRA_IS_SUBMIT,isSubmit);
        context.startActivity(intent);
    }

    /**
     * Uses the fragment's startActivityForResult so the result comes back to that fragment under
     * requestCode.
     */
    public static void startForHomeWork(Fragment fragment, String practiceId, String practicePlanId, String classId, boolean isSubmit, int requestCode){
        Intent intent = new Intent(fragment.getContext(),GradeTableActivity.class);
        intent.putExtra(EXTRA_PRACTICE_ID,practiceId);
        intent.putExtra(EXTRA_PRACTICE_PLAN_ID,practicePlanId);
        intent.putExtra(EXTRA_CLASS_ID,classId);
        intent.putExtra(EXTRA_SHOW_TYPE,HomeWorkType.HomeWork.getTypeString());
        intent.putExtra(EXTRA_IS_SUBMIT,isSubmit);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        Intent intent = getIntent();
        String practiceId = intent.getStringExtra(EXTRA_PRACTICE_ID);
        String practicePlanId = intent.getStringExtra(EXTRA_PRACTICE_PLAN_ID);
        String classId = intent.getStringExtra(EXTRA_CLASS_ID);
        String showType = intent.getStringExtra(EXTRA_SHOW_TYPE);
        // Absent flag defaults to false, which is the case for start().
        boolean isSubmit = intent.getBooleanExtra(EXTRA_IS_SUBMIT,false);
        // Nulls are replaced so the module never receives null ids; a missing show type falls back
        // to Reading, e.g. an Intent built without these helpers shows the reading fragment.
        if(practiceId == null) practiceId = "";
        if(practicePlanId == null) practicePlanId = "";
        if(classId == null) classId = "";
        if(showType == null) showType = HomeWorkType.Reading.getTypeString();
        setToolBar(R.id.toolbar,R.string.grade_table,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);

        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than added twice, while a fresh presenter is still built for it.
        GradeTableFragment gradeTableFragment = (GradeTableFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(gradeTableFragment == null){
            // Reading gets the reading fragment; any other show type chooses the teacher or
            // student fragment by UserInfoUtils.isTeacher().
            if(showType.equals(HomeWorkType.Reading.getTypeString())){
                gradeTableFragment = new GradeTableReadingFragment();
            }else{
                if(UserInfoUtils.isTeacher()){
                    gradeTableFragment = new GradeTableTecHomeWokeFragment();
                }else{
                    gradeTableFragment = new GradeTableStuHomeWokeFragment();
                }
            }
            addFragmentToActivity(getSupportFragmentManager(),gradeTableFragment,R.id.content_frame);
        }
        // Must run after the fragment is resolved because the module takes it as the view;
        // mPresenter stays null until this chain returns.
        DaggerGradeTableComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .gradeTableModule(new GradeTableModule(gradeTableFragment,practiceId,practicePlanId,classId,showType,isSubmit))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy so pending work is dropped while the activity is
        // still valid.
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
