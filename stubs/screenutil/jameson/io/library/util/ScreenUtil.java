// Stand-in for jameson.io.library.util.ScreenUtil (a small gallery library's helper), written from this app's callers.
package jameson.io.library.util;

import android.content.Context;

public class ScreenUtil {
    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
