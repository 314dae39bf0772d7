// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), written from this app's callers.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/** SDK set-up: keeps the app's registration (app key...). */
public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static boolean isInstalled() {
        return authInfo != null;
    }
}
