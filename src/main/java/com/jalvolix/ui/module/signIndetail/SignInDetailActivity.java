/*
 * Hosts the sign-in detail screen. start() packs the attend id, class id and class name into an
 * intent, and onCreate() reads them back, titles the toolbar, adds or reuses the list fragment and
 * builds the Dagger component that wires the presenter to that fragment. The fragment acts as the
 * contract's view, so the component must be built with the same fragment instance that sits in the
 * container.
 */
package com.jalvolix.ui.module.signIndetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;

import javax.inject.Inject;

/**
 * 签到详情
 */
public class SignInDetailActivity extends BaseActivity{
    @Inject
    SignInDetailPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar,0,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        Intent intent = getIntent();
        String mAttendId = intent.getStringExtra("attendId");
        String mClassId = intent.getStringExtra("classId");
        String className = intent.getStringExtra("className");
        // An empty or missing class name falls back to a string resource for both the title and
        // the module, so the class-name provider gets no null from this path.
        if(TextUtils.isEmpty(className)){
            className = getString(R.string.my_class_class_sign_in);
        }
        setToolbarTitle(className);
        // After a recreation the fragment manager already holds the fragment, so it is reused
        // instead of a second one being added to content_frame.
        SignInDetailFragment moreCoursesFragment =
                (SignInDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (moreCoursesFragment == null) {
            moreCoursesFragment = new SignInDetailFragment();

            addFragmentToActivity(
                    getSupportFragmentManager(), moreCoursesFragment, R.id.content_frame);
        }
        // Injection also runs the presenter's setupListeners, which hands the presenter and the
        // ids to the fragment; the fragment needs both before it loads its first page. The module
        // factories reject null values, so the attendId and classId extras need to be present.
        DaggerSignInDetailComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .signInDetailModule(new SignInDetailModule(moreCoursesFragment,mAttendId,mClassId,className))
                .build()
                .inject(this);
    }

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context,String attendId,String classId,String className){
        Intent intent = new Intent(context, SignInDetailActivity.class);
        intent.putExtra("attendId", attendId);
        intent.putExtra("classId",classId);
        intent.putExtra("className",className);
        context.startActivity(intent);
    }
}
