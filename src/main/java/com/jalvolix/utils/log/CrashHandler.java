/*
 * Installs a singleton as the process's default uncaught-exception handler and remembers the
 * handler it replaces. On a crash it writes the thread name, package, device model, SDK level and
 * stack trace through LogToFile, then hands the exception to the previous handler.
 */
package com.jalvolix.utils.log;

import android.content.Context;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常的处理：把设备信息和堆栈写进日志文件（LogToFile），然后交给系统原来的处理（结束进程）
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler sInstance = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // The identity check stops a second init from saving this object as its own previous
        // handler, which would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            LogToFile.d("crash", "thread=" + thread.getName()
                    + " package=" + mContext.getPackageName()
                    + " model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT + "\n" + sw);
        } catch (Throwable ignored) {
            // Logging must never hide the original crash.
        }
        // If there was no previous handler, the crash is only logged and nothing more is done
        // here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
