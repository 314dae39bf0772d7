// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), written from this app's callers.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's Weibo registration (app key, redirect URL, scope); the stand-in has no Weibo to show them to. */
public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
