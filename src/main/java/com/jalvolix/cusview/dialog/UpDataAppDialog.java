/*
 * Dialog that offers an app update described by a SettingEntity, then downloads and opens the
 * package. The constructor reads the URL, title and message, filling in fallback text when they
 * are empty. It also fixes the target path and deletes any file already there. Confirm hides
 * itself and starts a FileDownloader task whose callbacks update the status text and progress bar.
 * On completion, the downloaded file is handed to an ACTION_VIEW intent and the dialog closes.
 * Cancel pauses any running task, deletes the file and dismisses, and setCancelable(false) leaves
 * the buttons and completion as the ways to close it.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.jalvolix.R;
import com.jalvolix.entity.oldstyle.SettingEntity;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.download.DownloadTasksManager;

import jameson.io.library.util.ScreenUtil;

import java.io.File;

/**
 * APP更新
 */

public class UpDataAppDialog extends Dialog {

    private TextView mTitleView;
    private TextView mMsgView;
    private TextView mTvDownLoadMsg;
    private ProgressBar mProgressBar;
    private TextView mTvCancelView;
    private TextView mTvSureView;

    private SettingEntity mSettingEntity;
    private BaseDownloadTask mDownloadTask;
    private String mTitle;
    private String mMsg;
    private String mUrl;
    private String mPath;

    public UpDataAppDialog(@NonNull Context context, SettingEntity settingEntity) {
        super(context, R.style.ZKJS_Dialog);
        mSettingEntity = settingEntity;
        mUrl = mSettingEntity.getAppurl();
        mTitle = mSettingEntity.getVersionName();
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "有更新！";
        }
        mMsg = mSettingEntity.getDescribe();
        if (TextUtils.isEmpty(mMsg)) {
            mMsg = "检测到版本更新，是否立即更新？";
        }
        // new File(...).getName() keeps only the last path segment. A version of "2.1.0" gives
        // "<download folder>/2.1.0.apk", while "a/b" gives "b.apk", and a null version becomes
        // "null.apk" through string concatenation.
        mPath = FileUtils.getDownLoadFolder().getAbsolutePath() + "/" + new File(mSettingEntity.getVersion() + ".apk").getName();
        // Removing an older file at the same path makes each download start from an empty target.
        if (new File(mPath).exists()){
            FileUtils.deleteFile(mPath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_app);
        // Back presses and outside touches do not close the dialog; only the cancel button or a
        // finished download dismisses it.
        setCancelable(false);

        try {
            LinearLayout llParent = (LinearLayout) findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams layoutParams = llParent.getLayoutParams();
            // The panel is 70% of the screen width, for example 756 px on a 1080 px screen;
            // failures are printed and the layout width is kept.
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.7);
            llParent.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTitleView = (TextView) findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleView.setText(mTitle);
        }
        mMsgView = (TextView) findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(mMsg)) {
            mMsgView.setText(mMsg);
        }

        mTvDownLoadMsg = (TextView) findViewById(R.id.tv_down_load_state);
        mProgressBar = (ProgressBar) findViewById(R.id.loading_progress);

        mTvSureView = (TextView) findViewById(R.id.tv_sure);
        mTvSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the URL and path fixed in the constructor, so a second confirm would target
                // the same file, but startDownLoad hides this button first.
                startDownLoad(mUrl, mPath);
            }
        });
        mTvCancelView = (TextView) findViewById(R.id.tv_cancel);
        mTvCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDownLoad();
                dismiss();
            }
        });
    }

    private void startDownLoad(String downLoadUrl, String path) {
        mTvSureView.setVisibility(View.GONE);
        mTvDownLoadMsg.setText("等待连接");
        mProgressBar.setVisibility(View.VISIBLE);
        // The task writes to path, fires at most 100 progress callbacks over the whole download,
        // and reports each state change to the status text.
        mDownloadTask = FileDownloader.getImpl().create(downLoadUrl)
                .setPath(path)
                .setCallbackProgressTimes(100)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        mTvDownLoadMsg.setText("等待连接");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Without a positive total, for example when the server sends no length,
                        // no percentage can be computed, so the text shows no number and the bar
                        // stays put.
                        if (totalBytes <= 0) {
                            mTvDownLoadMsg.setText("正在下载");
                            return;
                        }
                        // The cast to float comes before the division to avoid integer division.
                        // For example, 2,500,000 of 10,000,000 bytes gives 25.0, so the bar shows
                        // 25 and the text 25.00%.
                        float p = (float) soFarBytes / totalBytes * 100;
                        mProgressBar.setProgress((int) p);
                        mTvDownLoadMsg.setText("正在下载" + String.format("%.2f", p) + "%");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        mTvDownLoadMsg.setText("下载完成");
                        File extFile = new File(mPath);
                        // If the file is missing after completion, the dialog stays open showing
                        // the completed status.
                        if (!extFile.exists())
                            return;
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        // FLAG_ACTIVITY_NEW_TASK is needed because getContext() is the dialog's
                        // context, which need not be an activity.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        install.setAction(Intent.ACTION_VIEW);
                        Uri contentUri = Uri.fromFile(extFile);
                        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        getContext().startActivity(install);
                        dismiss();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        mTvDownLoadMsg.setText("已暂停");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        mTvDownLoadMsg.setText("下载错误");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        mTvDownLoadMsg.setText("下载错误");
                    }
                });

        // The task is registered with DownloadTasksManager before it is started.
        DownloadTasksManager.getImpl().addTask(mDownloadTask);
        mDownloadTask.start();
    }

    /**
     * Works before any download too: with no task only the file is deleted, and with a task it is
     * paused first so it stops writing before the file goes.
     */
    private void cancelDownLoad() {
        if (mDownloadTask != null)
            mDownloadTask.pause();
        if (!TextUtils.isEmpty(mPath)) {
            FileUtils.deleteFile(mPath);
        }
    }


}
