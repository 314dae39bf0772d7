/*
 * Hosts the in-class interaction screen for one running class session. start() passes the session
 * id as an extra, and onCreate stores it in UserInfoUtils. onCreate then reuses or adds a
 * ClassInteractionFragment in content_frame and builds the Dagger component with that fragment as
 * the view, which fills mPresenter. A broadcast receiver pauses the heartbeat when the screen goes
 * off and restarts it on unlock. onDestroy stops the heartbeat, sends an offline heartbeat,
 * unregisters the receiver and clears the stored session id.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.ui.modulestu.classisbegin.BaseClassRoomOnLineStateActivity;
import com.jalvolix.utils.HeartBeatManager;
import com.jalvolix.utils.UserInfoUtils;

import javax.inject.Inject;

public class ClassInteractionActivity extends BaseClassRoomOnLineStateActivity {

    @Inject
    ClassInteractionPresenter mPresenter;

    private BroadcastReceiver myReceiver;

    /**
     * The id travels under the "onClassingId" key, which onCreate reads back with the same string.
     */
    public static void start(Context context, String onClassingId) {
        Intent starter = new Intent(context, ClassInteractionActivity.class);
        starter.putExtra("onClassingId", onClassingId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.my_class_class_activity, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);

        String onClassingId = getIntent().getStringExtra("onClassingId");
        // A missing extra becomes an empty string, so a null session id is never stored in
        // UserInfoUtils.
        onClassingId = onClassingId == null ? "" : onClassingId;
        // The id is stored before the fragment is added because the fragment's initView reads it
        // from UserInfoUtils rather than from this activity's intent.
        UserInfoUtils.setOnClassingId(onClassingId);
        // A fragment already in content_frame, such as one restored by the fragment manager, is
        // reused. A new one is created and added only when none is found.
        ClassInteractionFragment fragment = (ClassInteractionFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        if (fragment == null) {
            fragment = new ClassInteractionFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        // The module is handed the same fragment that is on screen, so the view the component
        // provides is that displayed instance.
        DaggerClassInteractionComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .classInteractionModule(new ClassInteractionModule(fragment))
                .build()
                .inject(this);

        registerScreenReceiver();
    }

    @Override
    protected void onDestroy() {
        // The periodic heartbeat is stopped before the offline heartbeat is sent, so no regular
        // beat follows the offline one.
        HeartBeatManager.getInstance().stopHeartBeat();
        HeartBeatManager.getInstance().sendOfflineHearBeat();
        // myReceiver is null only if onCreate did not reach registerScreenReceiver. In that case
        // there is nothing to unregister.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        UserInfoUtils.cleanOnClassingId();
        super.onDestroy();
    }

    private void registerScreenReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        myReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if(Intent.ACTION_SCREEN_ON.equals(intent.getAction())){
                }

                // Screen off is reported as going offline. Screen on alone does nothing here.
                if(Intent.ACTION_SCREEN_OFF.equals(intent.getAction())){
                    HeartBeatManager.getInstance().stopHeartBeat();
                    HeartBeatManager.getInstance().sendOfflineHearBeat();
                }
                // The heartbeat restarts only on USER_PRESENT, that is, after the device is
                // unlocked.
                if(Intent.ACTION_USER_PRESENT.equals(intent.getAction())){
                    HeartBeatManager.getInstance().startHeartBeat();
                }
            }
        };
        registerReceiver(myReceiver, intentFilter);
    }
}
