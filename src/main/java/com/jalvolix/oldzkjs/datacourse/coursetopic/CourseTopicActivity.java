/*
 * Opens the old-style course topic screen. start packs the class id, course id, course name and
 * role type into an intent, and onCreate reads them back and titles the toolbar with the course
 * name. It then reuses or adds the list fragment in content_frame and builds the per-activity
 * Dagger component from those values, so the presenter is created and bound to that fragment.
 * onDestroy clears the presenter's pending requests.
 */
package com.jalvolix.oldzkjs.datacourse.coursetopic;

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
 * 旧样式 课程主题
 */
public class CourseTopicActivity extends BaseActivity {

    @Inject
    CourseTopicPresenter mPresenter;

    /**
     * The extra keys must match the ones read in onCreate; type travels on as the role type, which
     * the fragment later compares with "stuperson" and "tecperson".
     */
    public static void start(Context context, String classid, String courseId, String courseName,String type){
        Intent starter = new Intent(context,CourseTopicActivity.class);
        starter.putExtra("classid",classid);
        starter.putExtra("courseid",courseId);
        starter.putExtra("coursename",courseName);
        starter.putExtra("roletype",type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        Intent intent = getIntent();
        String classId = intent.getStringExtra("classid");
        String courseId = intent.getStringExtra("courseid");
        String courseName = intent.getStringExtra("coursename");
        String type = intent.getStringExtra("roletype");

        //设置toolbar
        setToolBar(R.id.toolbar,0,0);
        setToolbarTitle(courseName);
        setToolbarNavigation(R.mipmap.ic_back_icon,null);

        // The fragment manager may already hold the fragment, so it is looked up first and only
        // added when absent, which keeps a second copy out of content_frame.
        CourseTopicFragment courseTopicFragment = (CourseTopicFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        if (courseTopicFragment == null){
            courseTopicFragment = new CourseTopicFragment();
            addFragmentToActivity(getSupportFragmentManager(),courseTopicFragment,R.id.content_frame);
        }

        // This must run after the fragment exists, because the module hands that fragment to the
        // presenter as its view.
        DaggerCourseTopicComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .courseTopicModule(new CourseTopicModule(courseTopicFragment,classId,courseId,type))
                .build()
                .inject(this);

        ActivityConllector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
