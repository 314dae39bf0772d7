/*
 * Vibrates the device once for the given number of milliseconds through the application context,
 * and does nothing when there is no vibrator service or hardware.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.os.Vibrator;

import com.jalvolix.ZKYJApplication;

/**
 * 震动（需要 VIBRATE 权限）
 */
public class VibratorUtil {

    public static void Vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) ZKYJApplication.mApp.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
