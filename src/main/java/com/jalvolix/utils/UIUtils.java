/*
 * Converts dp and sp values to whole pixels using the given context's display metrics.
 */
package com.jalvolix.utils;

import android.content.Context;

public class UIUtils {

    public static int dip2px(Context context, float dpValue) {
        return ConvertUtils.dp2px(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to nearest: 15sp at scaledDensity 1.5 gives 22.5 +
        // 0.5 = 23.
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
