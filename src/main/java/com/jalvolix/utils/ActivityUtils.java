package com.jalvolix.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ActivityUtils {

    /**
     * 打开应用市场中 packageName 的详情页；没有应用市场时提示
     */
    public static void goToMarketByDetails(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK is required because context may not be an Activity, and starting an activity
        // from a non-activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(context, "未安装应用市场");
        }
    }
}
