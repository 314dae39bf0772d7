/*
 * Hosts the practice detail screen for students and teachers. Static launchers put the show type,
 * ids and a source tag into the intent. onCreate reads them back with defaults, titles the
 * toolbar, adds or reuses the detail fragment, then builds the component so the presenter is
 * injected with the fragment and those values. Back presses from both the system and the toolbar
 * go to the presenter instead of finishing the activity directly. Only the unsubmitted-student
 * source asks for the storage, audio and phone permissions.
 */
package com.jalvolix.ui.module.practicedetail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.utils.permissions.PermissionHelper;

import javax.inject.Inject;

public class PracticeDetailActivity extends BaseActivity {
    /**
     * Intent keys shared by the launchers below and by onCreate. Renaming a key on one side only
     * would make onCreate fall back to its defaults.
     */
    public static final String EXTRA_SOURCE_TYPE = "extra_source_type";
    public static final String EXTRA_CLASS_ID = "extra_class_id";
    public static final String EXTRA_SHOW_TYPE = "extra_show_type";
    public static final String EXTRA_PRACTICE_NAME = "extra_practice_name";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_PLAN_ID = "extra_plan_id";
    public static final String SOURCE_TYPE_TEC_AFTER_PUBLISH="TEACHER2";//老师布置之后查看作业类型
    public static final String SOURCE_TYPE_TEC_BEFORE_PUBLISH="TEACHER1";//老师布置作业之前查看作业类型
    public static final String SOURCE_TYPE_SUBMIT="STUDENT2";//学生已提交的作业
    public static final String SOURCE_TYPE_UN_SUBMIT="STUDENT1";//学生未提交的作业
    public static final String SOURCE_TYPE_TEC_CHECK_STU="TEACHER3";//老师从班级检查点击作业进入到查看作业页面来检查
    /**
     * Set by DaggerPracticeDetailComponent.inject in onCreate and null before that call.
     */
    @Inject
    PracticeDetailPresenter mPresenter;
    private String mSourceType;

    /**
     * The only launcher that starts for a result. It goes through the fragment, so the fragment
     * receives the outcome with requestCode.
     */
    public static void startFromUnSubmit(Fragment fragment, String showType, String id, String planId,String classId, int requestCode){
        Intent intent=new Intent(fragment.getContext(),PracticeDetailActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE,showType);
        intent.putExtra(EXTRA_ID,id);
        intent.putExtra(EXTRA_PLAN_ID,planId);
        intent.putExtra(EXTRA_CLASS_ID,classId);
        intent.putExtra(EXTRA_SOURCE_TYPE,SOURCE_TYPE_UN_SUBMIT);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void startFromSubmit(Context context,String showType,String id,String planId,String classId){
        Intent intent=new Intent(context,PracticeDetailActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE,showType);
        intent.putExtra(EXTRA_ID,id);
        intent.putExtra(EXTRA_PLAN_ID,planId);
        intent.putExtra(EXTRA_CLASS_ID,classId);
        intent.putExtra(EXTRA_SOURCE_TYPE,SOURCE_TYPE_SUBMIT);
        context.startActivity(intent);
    }

    public static void startFromTecAfterPublish(Context context,String showType,String id,String planId,String classId){
        Intent intent=new Intent(context,PracticeDetailActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE,showType);
        intent.putExtra(EXTRA_ID,id);
        intent.putExtra(EXTRA_PLAN_ID,planId);
        intent.putExtra(EXTRA_CLASS_ID,classId);
        intent.putExtra(EXTRA_SOURCE_TYPE,SOURCE_TYPE_TEC_AFTER_PUBLISH);
        context.startActivity(intent);
    }

    /**
     * Sends no class id, so onCreate substitutes an empty string.
     */
    public static void startFromTecBeforePublish(Context context,String showType,String id,String planId){
        Intent intent=new Intent(context,PracticeDetailActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE,showType);
        intent.putExtra(EXTRA_ID,id);
        intent.putExtra(EXTRA_PLAN_ID,planId);
        intent.putExtra(EXTRA_SOURCE_TYPE,SOURCE_TYPE_TEC_BEFORE_PUBLISH);
        context.startActivity(intent);
    }

    /**
     * Sends no class id either, so the module receives an empty class id for teacher checks.
     */
    public static void startFromTecCheckStu(Context context,String showType,String id,String planId){
        Intent intent=new Intent(context,PracticeDetailActivity.class);
        intent.putExtra(EXTRA_SHOW_TYPE,showType);
        intent.putExtra(EXTRA_ID,id);
        intent.putExtra(EXTRA_PLAN_ID,planId);
        intent.putExtra(EXTRA_SOURCE_TYPE,SOURCE_TYPE_TEC_CHECK_STU);
        context.startActivity(intent);
    }

    /**
     * Sends no show type or plan id, so onCreate uses the reading type and an empty plan id. The
     * given practice name becomes the title.
     */
    public static void startForDetail(Context context,String practiceName,String id){
        Intent intent=new Intent(context,PracticeDetailActivity.class);
        intent.putExtra(EXTRA_ID,id);
        intent.putExtra(EXTRA_PRACTICE_NAME,practiceName);
        intent.putExtra(EXTRA_SOURCE_TYPE,SOURCE_TYPE_TEC_BEFORE_PUBLISH);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        Intent intent=getIntent();
        String showType=intent.getStringExtra(EXTRA_SHOW_TYPE);
        String source=intent.getStringExtra(EXTRA_SOURCE_TYPE);
        String id=intent.getStringExtra(EXTRA_ID);
        String planId=intent.getStringExtra(EXTRA_PLAN_ID);
        String classId=intent.getStringExtra(EXTRA_CLASS_ID);
        String practiceName=intent.getStringExtra(EXTRA_PRACTICE_NAME);
        //参数初始化
        showType=TextUtils.isEmpty(showType)? HomeWorkType.Reading.getTypeString():showType;
        // Missing or empty extras fall back to defaults: the show type above becomes the reading
        // type, the source becomes the submitted-student tag, and null ids become empty strings.
        // As a result the module never receives null.
        source=TextUtils.isEmpty(source)?SOURCE_TYPE_SUBMIT:source;
        id=id==null?"":id;
        planId=planId==null?"":planId;
        classId=classId==null?"":classId;
        String titleName="";
        // An explicit practice name wins. Otherwise the title is the reading string for the
        // reading type and the homework string for any other type.
        if(!TextUtils.isEmpty(practiceName)){
            titleName=practiceName;
        }else{
            titleName=showType.equals(HomeWorkType.Reading.getTypeString())?getString(R.string.practice_detail_reading):getString(R.string.practice_detail_home_work);
        }

        setToolBar(R.id.toolbar,0,0);
        setToolbarTitle(titleName);
        // Kept on the activity; the same value is also passed to the module below.
        mSourceType=source;
        setToolbarNavigation(R.mipmap.ic_back_icon_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // After recreation the fragment manager has already restored the fragment in
        // content_frame, so it is reused instead of a second one being added.
        PracticeDetailFragment practiceDetailFragment =
                (PracticeDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(practiceDetailFragment==null){
            practiceDetailFragment = new PracticeDetailFragment();
            addFragmentToActivity(getSupportFragmentManager(),practiceDetailFragment,R.id.content_frame);
        }


        // Must run after the fragment exists, because the module receives it. This call fills
        // mPresenter, which onBackPressed relies on.
        DaggerPracticeDetailComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .practiceDetailModule(new PracticeDetailModule(practiceDetailFragment,showType,source,id,planId,classId))
                .build()
                .inject(this);
        // Permissions are requested only when a student opens unsubmitted work; every other source
        // skips the check.
        if(source.equals(SOURCE_TYPE_UN_SUBMIT)){
            checkPermission();
        }
    }



    @Override
    public void onBackPressed() {
        // Does not call super, so whether the screen closes is left to the presenter. The toolbar
        // navigation button routes here too.
        mPresenter.doOnBackPressed();
    }

    public static String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE

    };

    /**
     * Request code matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private final int REQUEST_PERMISSIONS=1001;
    private void checkPermission() {
        PermissionHelper.checkPermission(this,PERMISSIONS,REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before the first entry is read. Only that first entry is examined.
            if (grantResults.length > 0) {
                switch (grantResults[0]) {
                    case PackageManager.PERMISSION_GRANTED:

                        break;
                    case PackageManager.PERMISSION_DENIED:

                        break;
                }
            }
        }
    }
}
