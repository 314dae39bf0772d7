/*
 * Prompts for an app update, either optional or mandatory depending on the extra passed to
 * start(). The first tap on the update button fetches version info through updateApp on the io
 * thread, with the result handled on the main thread. On success startDownLoad stores the URL and
 * APK path and runs a FileDownloader task, whose listener drives the message text and the progress
 * bar and opens the APK once it is complete. A failed fetch or download turns the button into
 * retry. A retry reuses the stored URL and path. The mIsGettingVersion and mIsDownLoading flags
 * block repeated taps and decide whether closing pauses the task.
 */
package com.jalvolix.ui.module.constraintupdataapp;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.jalvolix.ActivityConllector;
import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.oldstyle.SettingEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.download.DownloadTasksManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * describe:版本升级
 */
public class ConstraintUpDataAppActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read back in init; when it is absent the default is false, which means an optional update
     * that shows the close button.
     */
    private static String EXTRA_MUST_UP_DATA = "extra_must_up_data";//是否强制更新

    public static void start(Context context, boolean isMustUpData) {
        Intent starter = new Intent(context, ConstraintUpDataAppActivity.class);
        starter.putExtra(EXTRA_MUST_UP_DATA, isMustUpData);
        context.startActivity(starter);
    }

    private UserSystemService mUserSystemService;
    private TextView mTvName;//产品名称
    private TextView mTvMsg;//消息展示
    private ProgressBar mProgressBar;//进度条
    private TextView mTvUpData;//更新按钮
    private View mIvCancel;//取消按钮
    private boolean mIsMustUpData;//是否强制更新
    private boolean mIsGettingVersion;//正在获取版本信息
    private boolean mIsDownLoading;//正在下载中
    private BaseDownloadTask mDownloadTask;//下载任务
    private String mUrl;//下载url
    /**
     * Built in startDownLoad from the download folder and the version, for example version 2.1.0
     * gives <download folder>/2.1.0.apk.
     */
    private String mApkPath;//下载到手机的路径
    /**
     * Zero means the back key has not been pressed yet on a mandatory update.
     */
    private long mLastClickBack;//上次点击返回键时间

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_constraint_up_data_app);
        init();
    }

    //初始化
    private void init() {
        mIsMustUpData = getIntent().getBooleanExtra(EXTRA_MUST_UP_DATA, false);
        mUserSystemService = ZKYJApplication.mApp.getAppComponent().getUserSystemService();
        mTvName = findViewById(R.id.tv_name);
        mTvMsg = findViewById(R.id.tv_msg);
        mProgressBar = findViewById(R.id.loading_progress);
        mTvUpData = findViewById(R.id.tv_up_data);
        mIvCancel = findViewById(R.id.iv_close);
        // A mandatory update hides the close button, so the back-key path in onBackPressed is the
        // only way out.
        mIvCancel.setVisibility(mIsMustUpData ? View.GONE : View.VISIBLE);
        mTvMsg.setText(mIsMustUpData ? "当前使用版本过低，需更新后才可继续使用" : "有新的版本可更新(关闭可跳过该次更新)");
        mTvUpData.setOnClickListener(this);
        mIvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://取消按钮
                // The running task is paused before the activity closes, so the download does not
                // keep going after the user dismisses the prompt.
                if (mIsDownLoading) {
                    pauseDownLoad();
                }
                finish();
                break;
            case R.id.tv_up_data://升级按钮
                if (mIsGettingVersion) {//正在获取版本信息，不应该允许用户进行操作
                    return;
                }
                // mUrl is set only in startDownLoad after a non-empty app URL arrives, so an empty
                // value means no fetch has succeeded yet.
                if (TextUtils.isEmpty(mUrl)) {//空,获取版本信息
                    mTvUpData.setText("获取版本信息..");
                    getNewVersion();
                } else {//下载出错了或者暂停了,重新下载
                    // The button is already disabled while downloading, so this check is a second
                    // guard against starting a second task.
                    if (mIsDownLoading) {//正在下载中,非法操作
                        return;
                    }
                    reTryDownLoad();
                }
                break;
        }
    }

    //获取最新版本信息
    private void getNewVersion() {
        // Set before the request and cleared in both result paths, so taps are ignored while the
        // request is in flight.
        mIsGettingVersion = true;
        mUserSystemService.updateApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<SettingEntity>() {
                    @Override
                    public void onCatchNext(SettingEntity entity) {
                        // The response can arrive after the activity is gone; returning here
                        // avoids touching views of a destroyed activity.
                        if (isDestroyedCompatible()) {
                            return;
                        }
                        mIsGettingVersion = false;
                        if (entity != null) {//获取到升级信息,开始下载
                            startDownLoad(entity);
                        } else {
                            showGetNewVersionError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isDestroyedCompatible()) {
                            return;
                        }
                        mIsGettingVersion = false;
                        // The throwable is converted by ApiException and printed, and then the
                        // user gets the same retry prompt as for a null entity.
                        ApiException.handleException(e).printStackTrace();
                        showGetNewVersionError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取最新版本信息失败
    private void showGetNewVersionError() {
        mTvMsg.setText("获取版本信息失败，点击重试");
        mTvUpData.setText("重试");
    }

    private void startDownLoad(SettingEntity entity) {
        // An empty app URL is treated like a failed fetch, and since mUrl stays empty, the next
        // tap fetches the version info again.
        if (TextUtils.isEmpty(entity.getAppurl())) {//空,不应该出现的情况
            showGetNewVersionError();
            return;
        }
        mUrl = entity.getAppurl();
        mApkPath = FileUtils.getDownLoadFolder().getAbsolutePath() + "/" + entity.getVersion() + ".apk";
        mIsDownLoading = true;
        mTvUpData.setText("正在更新...");
        mTvUpData.setEnabled(false);
        mTvMsg.setText("等待连接");
        mProgressBar.setVisibility(View.VISIBLE);
        mDownloadTask = getNewDownloadTask(mUrl, mApkPath);
        // The task is registered with DownloadTasksManager before start.
        DownloadTasksManager.getImpl().addTask(mDownloadTask);
        mDownloadTask.start();
    }

    //重新下载
    private void reTryDownLoad() {
        mTvUpData.setText("正在更新...");
        mTvUpData.setEnabled(false);
        mTvMsg.setText("等待连接");
        mProgressBar.setVisibility(View.VISIBLE);
        // A new task is built from the stored URL and path rather than restarting the previous
        // task object.
        mDownloadTask = getNewDownloadTask(mUrl, mApkPath);
        DownloadTasksManager.getImpl().addTask(mDownloadTask);
        mDownloadTask.start();
    }

    //停止下载
    private void pauseDownLoad() {
        // mDownloadTask is null until the first download starts, so closing before that has
        // nothing to pause.
        if (mDownloadTask != null) {
            mDownloadTask.pause();
        }
    }

    /*下载*/
    private BaseDownloadTask getNewDownloadTask(String url, String path) {
        return FileDownloader.getImpl()
                .create(url)
                .setPath(path)
                .setCallbackProgressTimes(100)

                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        mTvMsg.setText("等待连接");
                    }

                    @Override
                    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        // A non-positive total means the size is unknown; returning here also
                        // avoids dividing by zero below.
                        if (totalBytes <= 0) {//总大小未知
                            mTvMsg.setText("正在下载");
                            return;
                        }
                        // speed holds the percentage: 512000 of 2048000 bytes gives 25.0, so the
                        // bar is set to 25 and the text shows 25.00%.
                        float speed = ((float) soFarBytes / (float) totalBytes) * 100;
                        mProgressBar.setProgress((int) speed);
                        mTvMsg.setText("正在下载" + String.format("%.2f", speed) + "%");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        mTvMsg.setText("下载完成");
                        mIsDownLoading = false;
                        File apkFile = new File(mApkPath);
                        // If the file is not at mApkPath, no installer is started.
                        if (!apkFile.exists()) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        // The file URI with the APK MIME type lets the system package installer
                        // handle the view intent.
                        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                        startActivity(intent);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        mTvMsg.setText("已暂停");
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
                        // warn is handled exactly like error: the download flag is cleared and the
                        // button is re-enabled as retry.
                        mTvMsg.setText("下载错误");
                        mIsDownLoading = false;
                        mTvUpData.setText("重试");
                        mTvUpData.setEnabled(true);
                    }
                });
    }

    //标记Activity状态
    private boolean destroyed;

    @TargetApi(17)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    public boolean isDestroyedCompatible() {
        // From API 17, Activity.isDestroyed is used. Earlier versions fall back on the manual flag
        // or on isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    @Override
    public void onBackPressed() {
        if (mIsMustUpData) {//强制更新,返回键需要关闭APP
            long mNowTime = System.currentTimeMillis();
            // Back must be pressed twice within 2000 ms. For example, a press at t=0 shows the
            // toast and a press at t=1500 exits, but a press at t=2500 shows the toast again and
            // restarts the window.
            if (mLastClickBack == 0 || (mNowTime - mLastClickBack) > 2000) {
                mLastClickBack = mNowTime;
                ToastUtils.showShortToastSafe(this, getString(R.string.public_exit));
            } else {
                pauseDownLoad();
                // The flag is set before the activities finish, so on older API levels pending
                // callbacks see the activity as destroyed.
                destroyed = true;
                ActivityConllector.finishAll();
                super.onBackPressed();
            }
        } else {//非强制更新，返回键可退出
            // On an optional update, back just pauses any download and closes this activity.
            pauseDownLoad();
            super.onBackPressed();
        }
    }
}
