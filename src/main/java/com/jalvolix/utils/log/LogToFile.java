/*
 * Copies debug messages to logcat and appends them to one log file per day, in a directory chosen
 * by init that falls back to internal storage when external files are unavailable. An upload runs
 * on an io-scheduler thread. It takes a snapshot of the directory's files and their sizes, zips
 * them, and posts the zip with the user's token as a multipart form through the app's shared
 * OkHttpClient. On success it deletes only the files whose size has not changed since the
 * snapshot. Writing, taking the snapshot and deleting all hold the class lock, so a line is never
 * half-written while files are being listed or deleted.
 */
package com.jalvolix.utils.log;

import android.content.Context;
import android.util.Log;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.ZipUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 日志写入文件，并可打包上传到服务器（app/public01/uploadLog.go）。
 * <p>
 * Each day has its own file "yyyy-MM-dd.log" in {@link #logPath}; a line is
 * "yyyy-MM-dd HH:mm:ss.SSS D/tag: msg".
 */
public class LogToFile {

    private static final String TAG = "LogToFile";
    private static final String UPLOAD_PATH = "app/public01/uploadLog.go";

    /**
     * 日志目录，init 之后可用
     */
    public static String logPath;

    private static final LogToFile sInstance = new LogToFile();

    public static LogToFile getInstance() {
        return sInstance;
    }

    /**
     * Must run before logging starts; until then logPath is null and messages only reach logcat.
     */
    public static void init(Context context) {
        File dir = context.getExternalFilesDir("Logs");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Logs");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        logPath = dir.getAbsolutePath();
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into "null" before it goes to logcat.
        Log.d(tag, String.valueOf(msg));
        write(tag, msg);
    }

    private static synchronized void write(String tag, String msg) {
        if (logPath == null) {
            return;
        }
        Date now = new Date();
        // The file name and the timestamp come from the same Date, so a line written just after
        // midnight goes into the new day's file with a matching date.
        String fileName = TimeUtils.date2String(now, "yyyy-MM-dd") + ".log";
        String line = TimeUtils.date2String(now, "yyyy-MM-dd HH:mm:ss.SSS") + " D/" + tag + ": " + msg + "\n";
        FileWriter writer = null;
        try {
            // true opens the file in append mode and creates it if it does not exist.
            writer = new FileWriter(new File(logPath, fileName), true);
            writer.write(line);
        } catch (IOException e) {
            Log.e(TAG, "write log", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 在 io 线程把日志目录打包为 memberId_log.zip 上传（字段 token，文件 filePath）；服务器收下后
     * 删除已上传的日志。失败只打印，不影响调用方。
     */
    public void upLoadLogFile() {
        // scheduleDirect runs upload once on an io thread with no subscriber, so any failure stays
        // inside upload and never reaches the caller.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    private void upload() {
        if (logPath == null) {
            return;
        }
        File[] logFiles;
        long[] lengths;
        synchronized (LogToFile.class) {
            logFiles = new File(logPath).listFiles();
            // Zipping happens outside the lock, so a file that gets a new line after this snapshot
            // has a different length later and is kept; lines written during an upload are not
            // deleted.
            lengths = new long[logFiles == null ? 0 : logFiles.length];
            for (int i = 0; i < lengths.length; i++) {
                lengths[i] = logFiles[i].length();
            }
        }
        // An empty directory, or one that cannot be listed (null), means nothing is uploaded.
        if (logFiles == null || logFiles.length == 0) {
            return;
        }
        // Each member always uses the same zip name, so a leftover zip from an earlier upload by
        // the same user is overwritten.
        File zipFile = new File(FileUtils.getAudioZipFolder(), UserInfoUtils.getMemberId() + "_log.zip");
        try {
            if (!ZipUtils.zipFiles(Arrays.asList(logFiles), zipFile.getAbsolutePath())) {
                return;
            }
            String token = UserInfoUtils.getToken();
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token == null ? "" : token)
                    .addFormDataPart("filePath", zipFile.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), zipFile))
                    .build();
            Request request = new Request.Builder()
                    .url(RetrofitModule.getBaseUrl() + UPLOAD_PATH)
                    .post(body)
                    .build();
            Response response = ZKYJApplication.mApp.getAppComponent().getOkHttpClient()
                    .newCall(request).execute();
            boolean ok = response.isSuccessful();
            // Closing the response releases the connection; only the success status is needed.
            response.close();
            if (ok) {
                synchronized (LogToFile.class) {
                    for (int i = 0; i < logFiles.length; i++) {
                        if (logFiles[i].length() == lengths[i]) {
                            logFiles[i].delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "upload log", e);
        } finally {
            // The zip is deleted in every case, including failed zipping, a failed upload and a
            // successful one.
            zipFile.delete();
        }
    }
}
