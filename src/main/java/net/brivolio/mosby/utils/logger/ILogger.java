/*
 * Logs to logcat at debug or info level, under the tag ILogger unless one is given; a null message
 * prints as "null".
 */
package net.brivolio.mosby.utils.logger;

import android.util.Log;

/**
 * 日志输出（logcat）
 */
public class ILogger {

    private static final String TAG = "ILogger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
