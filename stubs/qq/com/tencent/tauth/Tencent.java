// Stand-in for the Tencent QQ Connect SDK (com.tencent.tauth), written from this app's callers.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the QQ SDK. Sharing goes through the QQ client; this stand-in has none, so each
 * share reports an error to the listener (on the main thread, as the SDK answers).
 */
public class Tencent {
    static final String EXTRA_ERROR_CODE = "key_error_code";
    static final String EXTRA_RESPONSE = "key_response";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        noClient(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        noClient(listener);
    }

    private void noClient(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError());
            }
        });
    }

    /** Reports the result carried by the QQ client's answer (from onActivityResult). */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null) {
            listener.onCancel();
            return false;
        }
        if (data.getIntExtra(EXTRA_ERROR_CODE, 0) != 0) {
            listener.onError(new UiError());
            return true;
        }
        String response = data.getStringExtra(EXTRA_RESPONSE);
        try {
            listener.onComplete(new JSONObject(response == null ? "{}" : response));
        } catch (JSONException e) {
            listener.onError(new UiError());
        }
        return true;
    }
}
