/*
 * Pauses the heartbeat while the app is in the background. The flag starts true, so the first
 * onStart starts the heartbeat. When onStop finds the app no longer in the foreground, it stops
 * the heartbeat and sends an offline beat, and the next onStart restarts it.
 */
package com.jalvolix.ui.modulestu.classisbegin;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.utils.HeartBeatManager;

public abstract class BaseClassRoomOnLineStateActivity extends BaseActivity{

    protected boolean isLastIsInBackground = true;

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
}
