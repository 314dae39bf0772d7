/*
 * Hosts ClassIsBeginFragment for one on-class session, named by the "onClassingId" extra. onCreate
 * stores the ID in UserInfoUtils, starts the heartbeat and adds the fragment if the container is
 * empty. It then builds the Dagger component with a ClassIsBeginModule made from the fragment and
 * the ID, which fills mPresenter. onStart and onStop pause and resume the heartbeat around trips
 * to the background, using the same logic as BaseClassRoomOnLineStateActivity. onDestroy stops the
 * heartbeat, sends an offline beat and clears the stored ID.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.HeartBeatManager;
import com.jalvolix.utils.UserInfoUtils;

import javax.inject.Inject;

public class ClassIsBeginActivity extends BaseActivity{

    private final String TAG = "ClassIsBeginActivity";

    @Inject
    ClassIsBeginPresenter mPresenter;

    private boolean isLastIsInBackground;

    /**
     * The ID travels under the "onClassingId" key, the same key onCreate reads.
     */
    public static void start(Context context, String onClassingId){
        Intent intent = new Intent(context , ClassIsBeginActivity.class);
        intent.putExtra("onClassingId", onClassingId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        setToolBar(R.id.toolbar, R.string.class_content_detail, 0);
        setToolbarNavigation(R.mipmap.ic_back_icon_black, null);
        View itemView = findViewById(R.id.content_frame);
        // The cast requires content_frame's layout params to be FrameLayout.LayoutParams; any
        // other type throws ClassCastException.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) itemView.getLayoutParams();
        param.setMargins(0, 0, 0, 0);
        itemView.setLayoutParams(param);
        Intent intent = getIntent();
        String onClassingId = intent.getStringExtra("onClassingId");
        // A missing extra becomes an empty string, so UserInfoUtils and the module never receive
        // null.
        if(onClassingId == null){
            onClassingId = "";
        }
        // onCreate starts the heartbeat itself, so the flag starts false to keep the first onStart
        // from starting it again.
        isLastIsInBackground = false;
        UserInfoUtils.setOnClassingId(onClassingId);
        HeartBeatManager.getInstance().startHeartBeat();
        ClassIsBeginFragment fragment = (ClassIsBeginFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After the activity is recreated, the fragment manager restores the fragment, so a new
        // one is created only when none is attached.
        if (fragment == null) {
            fragment = new ClassIsBeginFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        // The module needs the fragment, so injection must come after it exists. mPresenter stays
        // null until this call.
        DaggerClassIsBeginComponent.builder()
                .applicationComponent(((ZKYJApplication) getApplication()).getAppComponent())
                .classIsBeginModule(new ClassIsBeginModule(fragment, onClassingId))
                .build().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(isLastIsInBackground){
            HeartBeatManager.getInstance().startHeartBeat();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isLastIsInBackground = !ZKYJApplication.mApp.getIsRunningForeground();
        if(isLastIsInBackground){
            HeartBeatManager.getInstance().stopHeartBeat();
            HeartBeatManager.getInstance().sendOfflineHearBeat();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs whether or not onStop has already sent an offline beat.
        HeartBeatManager.getInstance().stopHeartBeat();
        HeartBeatManager.getInstance().sendOfflineHearBeat();
        UserInfoUtils.cleanOnClassingId();
        super.onDestroy();
    }

    private void registerScreenReceiver(){
        IntentFilter intent = new IntentFilter();
        intent.addAction(Intent.ACTION_SCREEN_ON);
        intent.addAction(Intent.ACTION_SCREEN_OFF);
        intent.addAction(Intent.ACTION_USER_PRESENT);
    }
}
