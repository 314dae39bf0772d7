/*
 * Switches the status bar between dark and light icons by toggling the light-status-bar flag on
 * the activity's decor view, leaving the other system UI flags as they were.
 */
package com.jalvolix.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字/图标颜色（Android 6.0 起）
 */
public class LightStatusBarUtils {

    /**
     * @param dark true 为深色文字图标（用于浅色状态栏），false 为浅色
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        // Below API 23 this flag does not exist, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // The current flags are read first so that only the one bit changes.
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
