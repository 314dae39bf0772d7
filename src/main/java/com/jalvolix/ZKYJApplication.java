/*
 * Sets up the app process at startup. onCreate builds the Dagger component, opens the zkjs
 * greenDAO database, and computes the signing key. It then creates settings and user singletons
 * and initialises Weibo, Easemob chat, the file downloader, activity tracking, a relaxed
 * StrictMode VM policy and crash/log files. Static helpers report package, version, channel,
 * device and screen details through the static mApp reference, so they depend on onCreate having
 * assigned it. A lifecycle listener adds and removes activities in ActivityConllector and
 * recomputes the foreground flag on every activity start and stop.
 */
package com.jalvolix;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.jalvolix.base.dagger.AppServiceModule;
import com.jalvolix.base.dagger.ApplicationComponent;
import com.jalvolix.base.dagger.DaggerApplicationComponent;
import com.jalvolix.base.dagger.OkHttpModule;
import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.db.DBHelper;
import com.jalvolix.utils.ConstraintUpDataApp;
import com.jalvolix.utils.SettingUtils;
import com.jalvolix.utils.SignaturesUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.grant.PermissionUtil;
import com.jalvolix.utils.log.CrashHandler;
import com.jalvolix.utils.log.LogToFile;

import greendao.DaoMaster;
import greendao.DaoSession;

import java.net.Proxy;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class ZKYJApplication extends Application {

    private static String TAG = "register";

    /**
     * Null until onCreate assigns it; the static helpers below that dereference it must not run
     * before then.
     */
    @NonNull
    public static ZKYJApplication mApp;

    /**
     * Built once in initZkjsDatabase; getZkjsDaoSession returns null if called before onCreate.
     */
    private static DaoSession zkjsDaoSession;
    /**
     * Never set by this class; stays null until setSchoolDaoSession supplies a session from
     * elsewhere.
     */
    private static DaoSession schoolDaoSession;

    /**
     * Starts true and is overwritten on each activity start and stop by getIsRunningForeground.
     */
    public boolean isRunningForeground = true;

    /**
     * 应用签名Key
     */
    public static String mSignaturesKey;

    /**
     * Built in onCreate with new module instances and handed out by getAppComponent.
     */
    private ApplicationComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because initSignaturesKey and getAppPackage read mApp during the steps
        // below.
        mApp = this;

        mAppComponent = DaggerApplicationComponent.builder()
                .okHttpModule(new OkHttpModule())
                .retrofitModule(new RetrofitModule())
                .appServiceModule(new AppServiceModule())
                .build();
        initDatabase();
        initSignaturesKey();
        // Called only to create these singletons eagerly; the returned instances are discarded.
        SettingUtils.getInstance();
        UserInfoUtils.getInstance();

        //微博初始化
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "all"));
        // Returns early in any process other than the main one, so chat is only set up where the
        // process name equals the package name.
        initEasemob();
        initFileDonwload();
        // Keeps ActivityConllector in step with live activities and refreshes isRunningForeground.
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Crash handling and log files are set up last, after all other initialisation in
        // onCreate.
        initLogFile();
    }
    public ApplicationComponent getAppComponent() {
        return mAppComponent;
    }

    private void initDatabase() {
        // Only the zkjs database is opened here; the school session is supplied through
        // setSchoolDaoSession.
        initZkjsDatabase();
    }

    private void initZkjsDatabase() {
        //创建数据库zkjs
        DBHelper zkjsDevOpenHelper = new DBHelper(this, "zkjs.db", null);
        // Opens or creates zkjs.db synchronously during onCreate, so the session is ready before
        // any activity starts.
        SQLiteDatabase writableDatabase = zkjsDevOpenHelper.getWritableDatabase();
        //创建数据库管理者
        DaoMaster zkjsDaoMaster = new DaoMaster(writableDatabase);
        //创建数据库会话，操作数据库
        zkjsDaoSession = zkjsDaoMaster.newSession();
    }

    public static DaoSession getZkjsDaoSession(){
        return zkjsDaoSession;
    }

    /**
     * Replaces any earlier session; passing null clears it.
     */
    public static void setSchoolDaoSession(DaoSession schoolDaoSession){
        ZKYJApplication.schoolDaoSession = schoolDaoSession;
    }

    public static DaoSession getSchoolDaoSession(){
        return schoolDaoSession;
    }
    /**
     * 生成签名
     */
    public static void initSignaturesKey() {
        // On any failure the exception is printed and mSignaturesKey keeps its previous value,
        // which is null on first start.
        try {
            mSignaturesKey = SignaturesUtils.gen(mApp, getAppPackage());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取AppPackage
     */
    public static String getAppPackage() {
        try {
            // If mApp is still null, the NullPointerException is caught and the method returns
            // null.
            String appPackage = mApp.getPackageName();
            // An empty package name falls back to "com.jalvolix"; null is returned only if an
            // exception is thrown.
            if (StringUtils.isEmpty(appPackage)) {
                appPackage = "com.jalvolix";
            }
            return appPackage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取版本号（内部识别号）
     */
    public static int getVersionCode() {
        PackageInfo info;
        try {
            // Besides returning the code, each call also saves it through SettingUtils.setVersion.
            info = mApp.getPackageManager().getPackageInfo(mApp.getPackageName(), 0);
            SettingUtils.setVersion(info.versionCode);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fixed fallback when the package lookup fails; nothing is stored in SettingUtils in that
        // case.
        return 100;
    }

    /**
     * 获取版本号名称
     */
    public static String getVersionName() {
        PackageInfo info;
        try {
            info = mApp.getPackageManager().getPackageInfo(mApp.getPackageName(), 0);
            // Returns null when the package lookup fails.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getChannel() {
        String mChannelId;
        try {
            ApplicationInfo appInfo = mApp.getPackageManager().getApplicationInfo(mApp.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle throws, and the catch below turns that into the same
            // error string as a missing key.
            Object channelId = appInfo.metaData.get("BaiduMobAd_CHANNEL");
            mChannelId = channelId == null ? "渠道号错误" : channelId.toString();
        } catch (Exception e) {
            mChannelId = "渠道号错误";
        }

        return mChannelId;
    }

    public static String getImei() {
        // Without READ_PHONE_STATE the method returns an empty string and never touches
        // TelephonyManager.
        boolean isCheck = PermissionUtil.checkPermission(mApp.getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        if (!isCheck) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) mApp.getSystemService(TELEPHONY_SERVICE);
        // A null device id is mapped to an empty string, so callers never receive null.
        if (telephonyManager.getDeviceId() == null) {
            return "";
        }
        return telephonyManager.getDeviceId();
    }

    public static String getResolution() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = mApp.getResources().getDisplayMetrics();
        // Width comes first; a 1080-wide, 1920-high screen gives "1080x1920".
        String screenWidth = dm.widthPixels + "x" + dm.heightPixels;
        return screenWidth;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获得系统TimeZone
     */
    private static String getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();

        // daylight=false picks the standard-time short name, so the result stays the same across
        // daylight-saving changes.
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Guards Easemob so it is initialised at most once per Application instance.
     */
    private boolean isInit = false;
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        // Walks the running processes and returns the name of the one whose pid matches, or null
        // if none does.
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }
    private void initEasemob() {
        // the pid of the process, if it is not the pid of the main process, do not init
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // Case-insensitive match against the package name; a null name, meaning the pid was not
        // found, also skips initialisation.
        if (processAppName == null || !processAppName.equalsIgnoreCase(mApp.getPackageName())) {
            // if there is application has remote service, application:onCreate() maybe called twice
            // this check is to make sure SDK will initialized only once
            // return if process name is not application's name since the package has other process
            return;
        }

        if (isInit) {
            return;
        }

        EMOptions options = initOptions();
        //初始化
        EMClient.getInstance().init(mApp, options);
        // Debug output stays off regardless of Configuration.DEBUG.
        EMClient.getInstance().setDebugMode(false);

        // Set only after init succeeds, so an exception thrown by init leaves the guard open.
        isInit = true;

    }

    /**
     * set the easemob sdk options
     */
    private EMOptions initOptions() {
        EMOptions options = new EMOptions();
        // set if accept the invitation automatically
        options.setAutoAcceptGroupInvitation(false);
        //set if need read ack
        options.setRequireAck(true);
        //set if need delivery ack
        options.setRequireDeliveryAck(true);
        // Messages are kept after leaving a group, the SDK logs in again automatically, and
        // messages are not ordered by server time.
        options.setDeleteMessagesAsExitGroup(false);
        options.setAutoLogin(true);
        options.setSortMessageByServerTime(false);
        //Set to manually accept the invitation
        options.setAcceptInvitationAlways(false);

        // Allow the owner to leave
        options.allowChatroomOwnerLeave(true);
        return options;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //修复65535方法数限制问题
        try {
            // Up to API 23 the base context is passed; on later versions the application context
            // is used instead, and any failure is printed without stopping startup.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                MultiDex.install(base);
            } else {
                MultiDex.install(getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFileDonwload() {
        // Downloader logging is off and connections use 15,000 ms connect and read timeouts with
        // no proxy.
        FileDownloadLog.NEED_LOG = false;
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000)
                        .readTimeout(15_000)
                        .proxy(Proxy.NO_PROXY)
                ))
                .commit();
    }

    /**
     * Registered in onCreate; records every created activity and drops it on destroy, and ignores
     * the resume, pause and save-state events.
     */
    class ActivityLifecycleListener implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            //把创建的activity加入到集合
            ActivityConllector.addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

            // Recomputed instead of toggled, so the flag follows the system's current importance
            // for this process.
            isRunningForeground = getIsRunningForeground();

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Queried again on stop, so the flag turns false once no activity keeps the process at
            // foreground importance.
            isRunningForeground = getIsRunningForeground();

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            //销毁的时候在集合里面移除
            ActivityConllector.removeActivity(activity);
        }

    }

    public boolean getIsRunningForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        // The process name recorded in ApplicationInfo is used as the match key, which covers
        // processes renamed in the manifest.
        String packageName = getApplicationInfo().processName;

        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfos) {
            // True only when both the name matches and the importance is exactly
            // IMPORTANCE_FOREGROUND; visible or service importance counts as background.
            if (runningAppProcessInfo.processName.equals(packageName)
                    && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private ConstraintUpDataApp mConstraintUpDataApp;

    public void initLogFile(){
        // Uses the application context so neither handler holds a reference to an activity.
        CrashHandler.getInstance().init(getApplicationContext());
        LogToFile.init(getApplicationContext());
    }
}
