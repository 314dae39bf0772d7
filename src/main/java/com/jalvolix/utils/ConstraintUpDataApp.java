/*
 * Shows a full-screen overlay window that forces an app update. The first click fetches version
 * info from the user service, then downloads the APK to the download folder while the overlay
 * reports progress. Once the download finishes, it opens the package installer and removes the
 * overlay. mUrl and mApkPath are set once by startDownLoad and reused by retries, while
 * mIsGettingVersion and mIsDownLoading decide whether a click is ignored. show() must run first,
 * because it creates the views that every other method writes to.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.oldstyle.SettingEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;
import com.jalvolix.utils.download.DownloadTasksManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

/**
 * 展示版本更新的window
 */

public class ConstraintUpDataApp implements View.OnClickListener {

    /**
     * Only resolves the window manager and the service; the views are not created until show().
     */
    public ConstraintUpDataApp(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mUserSystemService = ZKYJApplication.mApp.getAppComponent().getUserSystemService();
    }

    private Context mContext;
    private WindowManager mWindowManager;
    private UserSystemService mUserSystemService;

    private View mDialogView;
    private TextView mTvName;
    private TextView mTvMsg;
    private ProgressBar mProgressBar;
    private TextView mTvUpData;

    /**
     * Stays empty until a version response passes the checks in startDownLoad, and onClick uses
     * that emptiness to choose between fetching and retrying.
     */
    private String mUrl;
    private String mApkPath;

    private boolean mIsGettingVersion;
    private boolean mIsDownLoading;

    private BaseDownloadTask mDownloadTask;

    public void show(){
        mDialogView = View.inflate(mContext, R.layout.layout_constraint_up_data_app,null);
        mTvName = mDialogView.findViewById(R.id.tv_name);
        mTvMsg = mDialogView.findViewById(R.id.tv_msg);
        mProgressBar = mDialogView.findViewById(R.id.loading_progress);
        mTvUpData = mDialogView.findViewById(R.id.tv_up_data);
        mTvUpData.setOnClickListener(this);
        int windowType;
        // API 19 to 24 use TYPE_TOAST and every other level uses TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= 24) {
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
        }else{
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Flags of 0 leave the window focusable and touchable, so the full-screen overlay takes
        // the user's input.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT
                , windowType
                , 0
                , PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.TOP;
        mWindowManager.addView(mDialogView,params);
    }

    @Override
    public void onClick(View v) {
        // A click while the version request is still pending does nothing.
        if (mIsGettingVersion) {
            return;
        }
        // Without a stored URL the version info is fetched again; with one, the same URL and path
        // are downloaded again unless a download is already running.
        if (TextUtils.isEmpty(mUrl)){
            mTvUpData.setText("获取版本信息..");
            getNewVersion();
        }else{
            if (mIsDownLoading){
                return;
            }
            reTryDownLoad();
        }
    }

    private void getNewVersion() {
        mIsGettingVersion = true;
        // The request runs on the IO thread and its callbacks run on the main thread, so they can
        // touch the views directly.
        mUserSystemService.updateApp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SettingEntity>() {
            @Override
            public void onNext(SettingEntity settingEntity) {
                // The flag is cleared before branching, so after a failure the next click is
                // accepted.
                mIsGettingVersion = false;
                if (settingEntity != null) {
                    startDownLoad(settingEntity);
                }else{
                    showGetNewVersionError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mIsGettingVersion = false;
                ApiException.handleException(e).printStackTrace();
                showGetNewVersionError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The button stays enabled and mUrl stays empty, so the next click goes back to fetching
     * version info.
     */
    private void showGetNewVersionError() {
        mTvMsg.setText("获取版本信息失败，点击重试");
        mTvUpData.setText("重试");
    }

    private void startDownLoad(SettingEntity settingEntity) {
        if (TextUtils.isEmpty(settingEntity.getAppurl())){
            showGetNewVersionError();
            return;
        }

        File downLoadFolder = FileUtils.getDownLoadFolder();
        // The file is named after the version plus ".apk"; canonical paths reject names that
        // resolve outside the folder, such as a version containing "../".
        File apkFile = new File(downLoadFolder, settingEntity.getVersion() + ".apk");
        if (!isInsideFolder(downLoadFolder, apkFile)) {
            showGetNewVersionError();
            return;
        }

        // The URL and path are stored only after both checks pass, so a rejected response leaves
        // mUrl empty and the next click refetches.
        mUrl = settingEntity.getAppurl();
        mApkPath = apkFile.getAbsolutePath();
        mIsDownLoading = true;
        mTvUpData.setText("正在更新...");
        // The button is disabled while downloading; error and warn enable it again.
        mTvUpData.setEnabled(false);
        mTvMsg.setText("等待连接");
        mProgressBar.setVisibility(View.VISIBLE);

        mDownloadTask = getNewDownloadTask(mUrl, mApkPath);

        // The task is handed to DownloadTasksManager before it starts.
        DownloadTasksManager.getImpl().addTask(mDownloadTask);

        mDownloadTask.start();
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator stops a sibling folder with the same prefix, for example
            // "download2" beside "download", from passing.
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds a new task from the stored URL and path rather than restarting the previous one.
     */
    private void reTryDownLoad() {
        mTvUpData.setText("正在更新...");
        mTvUpData.setEnabled(false);
        mTvMsg.setText("等待连接");
        mProgressBar.setVisibility(View.VISIBLE);

        mDownloadTask = getNewDownloadTask(mUrl, mApkPath);

        DownloadTasksManager.getImpl().addTask(mDownloadTask);

        mDownloadTask.start();
    }

    /**
     * All the listener callbacks write to the overlay's views; setCallbackProgressTimes(100)
     * limits how often progress is reported.
     */
    private BaseDownloadTask getNewDownloadTask(String url,String savePath){
        return FileDownloader.getImpl().create(url)
                .setPath(savePath)
                .setCallbackProgressTimes(100)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFar, int total) {
                        mTvMsg.setText("等待连接");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFar, int total) {
                        // When the total size is unknown, the text omits the percentage and no
                        // division takes place.
                        if (total <= 0) {
                            mTvMsg.setText("正在下载");
                            return;
                        }
                        // Example: 512 of 2048 bytes gives 25.0, which sets the bar to 25 and the
                        // text to "正在下载25.00%".
                        float progress = ((float) soFar ) / total * 100;
                        mProgressBar.setProgress((int) progress);
                        mTvMsg.setText("正在下载" + String.format("%.2f", progress) + "%");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFar, int total) {
                        mTvMsg.setText("已暂停");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        mTvMsg.setText("下载完成");
                        mIsDownLoading = false;
                        File file = new File(mApkPath);
                        // If the file is missing, no installer is launched and the overlay stays
                        // up.
                        if (!file.exists()) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri data=Uri.fromFile(file);
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                        mContext.startActivity(intent);

                        // The overlay is removed only after the installer intent has been sent.
                        dismiss();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        mTvMsg.setText("下载错误");
                        mIsDownLoading = false;
                        mTvUpData.setText("重试");
                        mTvUpData.setEnabled(true);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        mTvMsg.setText("下载错误");
                        mIsDownLoading = false;
                        mTvUpData.setText("重试");
                        mTvUpData.setEnabled(true);
                    }
                });
    }

    /**
     * Does nothing if show() never ran or the window manager is missing.
     */
    private void dismiss() {
        if (mWindowManager != null && mDialogView != null){
            mWindowManager.removeViewImmediate(mDialogView);
        }
    }
}
