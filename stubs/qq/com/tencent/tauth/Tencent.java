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
    static final String EXTRA_ERROR_MSG = "key_error_msg";
    static final String EXTRA_ERROR_DETAIL = "key_error_detail";
    static final String EXTRA_RESPONSE = "key_response";
    private static final int ERROR_NO_CLIENT = -6;

    private final String appId;

    private Tencent(String appId, Context context) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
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
                listener.onError(new UiError(ERROR_NO_CLIENT, "no QQ client to share through", "appId " + appId));
            }
        });
    }

    /** Reports the result carried by the QQ client's answer (from onActivityResult). */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null) {
            listener.onCancel();
            return false;
        }
        int code = data.getIntExtra(EXTRA_ERROR_CODE, 0);
        if (code != 0) {
            listener.onError(new UiError(code, data.getStringExtra(EXTRA_ERROR_MSG), data.getStringExtra(EXTRA_ERROR_DETAIL)));
            return true;
        }
        String response = data.getStringExtra(EXTRA_RESPONSE);
        try {
            listener.onComplete(new JSONObject(response == null ? "{}" : response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
        return true;
    }
}
