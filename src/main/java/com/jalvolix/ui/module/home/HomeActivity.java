/*
 * Hosts the home screen and chooses the teacher or student fragment from the "isTec" extra, which
 * defaults to student. Any fragment already in content_frame is removed before the new one is
 * added. The activity then builds the home component with that fragment as the view and itself as
 * the context, and injects mPresenter. A static field holds the latest instance and is cleared in
 * onDestroy only if it still points to this one.
 */
package com.jalvolix.ui.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.EMCUtil;
import com.jalvolix.utils.UserInfoUtils;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity {

    @Inject
    HomePresenter mPresenter;
    public static HomeActivity mHomeActivity;

    /**
     * isTec picks which fragment onCreate shows: true for the teacher fragment, false for the
     * student one.
     */
    public static void start(Context context, boolean isTec) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("isTec", isTec);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        mHomeActivity = this;
        boolean isTec = getIntent().getBooleanExtra("isTec", false);
        setToolBar(R.id.toolbar, 0, 0);
        setToolbarTitle("首页");
        EMCUtil.loginEmc();
        UserInfoUtils.cleanUserInfoEntity();
        BaseHomeFragment fragment;
        if (isTec) {
            setToolbarLeftTitle(R.string.user_tec);
            fragment = new TeacherHomeFragment();
        } else {
            setToolbarLeftTitle(R.string.user_stu);
            fragment = new StudentHomeFragment();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment can already be in content_frame, for example one restored after the activity
        // is recreated. It is removed so only the new fragment stays.
        if (fragmentManager.findFragmentById(R.id.content_frame) != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragmentManager.findFragmentById(R.id.content_frame));
            transaction.commit();
        }
        addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        // Injection runs after the fragment is created because HomeModule needs it as the
        // presenter's view.
        DaggerHomeComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .homeModule(new HomeModule(fragment, this))
                .build()
                .inject(this);
        ActivityConllector.addActivity(this);
        ActivityConllector.finish(getLocalClassName());
    }

    @Override
    protected void onDestroy() {
        // A newer instance may have replaced the static reference already; it is cleared only if
        // it still points to this activity.
        if (mHomeActivity == this) {
            mHomeActivity = null;
        }
        super.onDestroy();
    }

}
