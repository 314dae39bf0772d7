/*
 * Passes the dark-font choice straight to LightStatusBarUtils, so it also does nothing below
 * Android 6.0.
 */
package com.jalvolix.utils.statusbar;

import android.app.Activity;

/**
 * 状态栏字体颜色
 */
public class StatusBarFontHelper {

    /**
     * @param isFontColorDark true 为深色字体
     */
    public static void setStatusBarMode(Activity activity, boolean isFontColorDark) {
        LightStatusBarUtils.setLightStatusBar(activity, isFontColorDark);
    }
}
