/*
 * Checks whether a runtime permission is granted. When one is missing, it can show an alert whose
 * positive button opens this app's details page in system settings, where the user can grant the
 * permission by hand.
 */
package com.jalvolix.utils.grant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 提示缺少权限，可去系统设置的应用详情页开启
     */
    public static void showPermissionDialog(final Context context, String permission) {
        // A null context, such as one from a screen that has already gone, shows no dialog instead
        // of failing in the builder.
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("缺少权限：" + permission + "\n请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI built from this app's package name tells the settings
                        // screen which app's details to open.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        // NEW_TASK lets the settings activity start even when the context passed
                        // in is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
