/*
 * Reads the default display's size in pixels into a new Point; getSize leaves out system
 * decorations such as the navigation bar.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * 屏幕可用宽高(px)：x 宽，y 高
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }
}
