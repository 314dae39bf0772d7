/*
 * Hosts the end-of-class screen: it sets up the toolbar, places a teacher or student fragment in
 * the content frame, then builds the Dagger component with that fragment as the view, so a
 * presenter is created and wired to it. The fragment must exist before the component is built,
 * because ClassIsOverModule hands it out as the contract view.
 */
package com.jalvolix.ui.module.classisover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.UserInfoUtils;

import javax.inject.Inject;

public class ClassIsOverActivity extends BaseActivity {

    @Inject
    ClassIsOverPresenter mPresenter;

    /**
     * Opens the screen without extras and without expecting a result.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,ClassIsOverActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Fragment fragment, int request){
        Intent intent = new Intent(fragment.getContext(),ClassIsOverActivity.class);
        fragment.startActivityForResult(intent,request);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        setToolBar(R.id.toolbar,R.string.class_room_class_is_over,0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        boolean isTeacher = UserInfoUtils.isTeacher();

        ClassIsOverFragment fragment = (ClassIsOverFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // On recreation the fragment manager restores the earlier fragment, so a new one is
        // created and added only when the frame is empty. The teacher or student type is chosen
        // from the user's role at that point.
        if (fragment == null){
            fragment = isTeacher ? new TecClassIsOverFragment() : new StuClassIsOverFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.content_frame);
        }

        DaggerClassIsOverComponent.builder()
                .applicationComponent(((ZKYJApplication)getApplication()).getAppComponent())
                .classIsOverModule(new ClassIsOverModule(fragment))
                .build()
                .inject(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
