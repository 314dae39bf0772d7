package com.jalvolix;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的 activity。ZKYJApplication 的生命周期回调在创建时加入、销毁时移除；不少页面还会自己再调用
 * addActivity，所以同一个 activity 只记一次。最后加入的就是栈顶。
 */
public class ActivityConllector {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (activity != null && !sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * The most recently added activity that is still open, or null when none is.
     */
    public static Activity getTopActivity() {
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity activity = sActivities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every open activity, e.g. before the app is closed for an update.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }

    /**
     * 关闭除 localClassName（Activity.getLocalClassName()）以外的所有页面
     */
    public static void finishOtherActivity(String localClassName) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.getLocalClassName().equals(localClassName)) {
                sActivities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Called by a screen with its own local class name once it has become the root (the old home
     * screen after login): every other open activity is finished, the named one stays.
     */
    public static void finish(String localClassName) {
        finishOtherActivity(localClassName);
    }
}
