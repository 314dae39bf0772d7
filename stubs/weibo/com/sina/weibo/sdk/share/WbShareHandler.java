// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), written from this app's callers.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Shares a message through the Weibo client, which answers by an intent back to the sharing
 * activity (its onNewIntent hands it to {@link #doResultIntent}). This stand-in has no Weibo client
 * to hand the message to, so the share comes back to the activity as failed, the way the client's
 * answer would.
 */
public class WbShareHandler {
    private static final String TAG = "WbShareHandler";
    static final String EXTRA_RESULT = "_weibo_resp_errcode";
    static final int RESULT_OK = 0;
    static final int RESULT_CANCEL = 1;
    static final int RESULT_FAIL = 2;

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** Registers the app (the AuthInfo given to WbSdk.install) for sharing. */
    public void registerApp() {
        registered = WbSdk.isInstalled();
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Log.w(TAG, registered ? "no Weibo client: the share fails" : "app not registered (WbSdk.install, registerApp): the share fails");
        final Intent answer = new Intent(activity, activity.getClass()).putExtra(EXTRA_RESULT, RESULT_FAIL);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    new Instrumentation().callActivityOnNewIntent(activity, answer);
                }
            }
        });
    }

    /** Reads the share result from the intent that brought the app back and reports it. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(EXTRA_RESULT)) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_RESULT, RESULT_FAIL)) {
            case RESULT_OK:
                callback.onWbShareSuccess();
                break;
            case RESULT_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
