/*
 * Hosts the classroom-detail screen. start() records the session id and launches the activity with
 * that id as an extra. onCreate sets up the toolbar and attaches a ClassRoomFragment to the
 * content frame. Last, it builds the Dagger component that injects the presenter, giving the
 * module both the fragment and the id.
 */
package com.jalvolix.ui.moduletec.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.UserInfoUtils;

import javax.inject.Inject;

/**
 * 课堂详情
 */
public class ClassRoomActivity extends BaseActivity {

    @Inject
    ClassRoomPresenter mPresenter;

    public static void start(Context context, String onClassingId) {
        // The id is kept in two places: it is stored through UserInfoUtils and also put in the
        // intent as the "onClassingId" extra, which onCreate reads back.
        UserInfoUtils.setOnClassingId(onClassingId);
        Intent intent = new Intent(context, ClassRoomActivity.class);
        intent.putExtra("onClassingId", onClassingId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);

        String onClassingId = getIntent().getStringExtra("onClassingId");
        // A missing extra becomes an empty string. ClassRoomModule hands this value to a provider
        // that throws on null.
        if (onClassingId == null) {
            onClassingId = "";
        }

        //导航栏
        setToolBar(R.id.toolbar, R.string.class_room, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        ClassRoomFragment classRoomFragment = (ClassRoomFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // A fragment already in the frame, such as one restored after recreation, is reused so
        // that a second copy is not added.
        if (classRoomFragment == null) {
            classRoomFragment = new ClassRoomFragment();
            addFragmentToActivity(getSupportFragmentManager(), classRoomFragment, R.id.content_frame);
        }

        // Injection runs after the fragment exists because the module needs it as the contract
        // view. The presenter's injected setupListeners then hands this fragment its presenter and
        // id.
        DaggerClassRoomComponent
                .builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .classRoomModule(new ClassRoomModule(classRoomFragment, onClassingId))
                .build()
                .inject(this);
    }
}
