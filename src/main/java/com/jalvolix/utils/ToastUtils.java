/*
 * Shows short or long toasts through one helper that checks for null. The Safe variant posts its
 * work to a handler bound to the main looper, so it can be called from a background thread.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * The main looper is named explicitly, so the handler posts to the UI thread even if this
     * class is first loaded on another thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * A null context (e.g. a fragment already detached when a reply arrives) shows nothing.
     */
    public static void showShortToast(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * 可在任意线程调用，在主线程显示
     */
    public static void showShortToastSafe(final Context context, final CharSequence msg) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(context, msg);
            }
        });
    }

    private static void show(Context context, CharSequence msg, int duration) {
        if (context == null) {
            return;
        }
        // Using the application context means the toast keeps no reference to an activity that may
        // be finishing.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
