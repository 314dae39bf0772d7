/*
 * Checks runtime permissions and asks the system for any that are not yet granted, from either an
 * Activity or a support Fragment, plus a single-permission test. Each request method builds a list
 * of the permissions that fail the grant check, then makes one request call for the whole list
 * with the caller's request code. If nothing is missing, no request is made, so no result callback
 * arrives for that code.
 */
package com.jalvolix.utils.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：权限管理工具类</p>
 */
public class PermissionHelper {
    /**
     * 检查权限
     *
     * @param act         当前activity
     * @param permissions
     * @param REQUEST     回调的特征值
     */
    public static void checkPermission(Activity act, String permissions, int REQUEST) {
        List<String> permissionList = new ArrayList<>();
        // Both branches below add the permission, so every permission that is not granted ends up
        // in the request.
        if (ContextCompat.checkSelfPermission(act, permissions)
                != PackageManager.PERMISSION_GRANTED) {//判断权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_CONTACTS)) {
                permissionList.add(permissions);
            } else {
                permissionList.add(permissions);
            }
        }
        // The array is sized to the list and only gives toArray the target type; toArray fills it
        // with the collected names.
        String[] permissionArray = new String[permissionList.size()];
        // When the permission is already granted the list is empty and the method returns without
        // a request, so the caller gets no result callback for REQUEST.
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(act, permissionList.toArray(permissionArray), REQUEST);
        }
    }

    /**
     * 检查权限
     *
     * @param act         当前activity
     * @param permissions
     * @param REQUEST     回调的特征值
     */
    public static void checkPermission(Activity act, String[] permissions, int REQUEST) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Each entry is checked on its own; only the ones not granted are requested, so with
            // ["A","B"] where A is granted only ["B"] is sent.
            if (ContextCompat.checkSelfPermission(act, permission)
                    != PackageManager.PERMISSION_GRANTED) {//判断权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_CONTACTS)) {
                    permissionList.add(permission);
                } else {
                    permissionList.add(permission);
                }
            }
        }
        String[] permissionArray = new String[permissionList.size()];
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(act, permissionList.toArray(permissionArray), REQUEST);
        }
    }

    /**
     * Fragment权限申请
     **/
    public static void checkPermission(Fragment mFragment, String[] permissions, int REQUEST) {
        // A null fragment makes the call a silent no-op.
        if (mFragment == null) {
            return;
        }
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // The grant check needs a Context, taken from the host activity of the fragment.
            if (ContextCompat.checkSelfPermission(mFragment.getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {//判断权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(mFragment.getActivity(), Manifest.permission.READ_CONTACTS)) {
                    permissionList.add(permission);
                } else {
                    permissionList.add(permission);
                }
            }
        }
        String[] permissionArray = new String[permissionList.size()];
        if (!permissionList.isEmpty()) {
            // Requesting through the fragment rather than its activity sends the result to the
            // fragment's own permission callback.
            mFragment.requestPermissions(permissionList.toArray(permissionArray), REQUEST);
        }
    }

    /**
     * 判断是否有某项权限
     *
     * @param act         当前activity
     * @param permissions 权限
     * @return
     */
    public static boolean hasPermission(Activity act, String permissions) {
        // Returns true only when the single permission is granted at this moment; it never prompts
        // the user.
        return ContextCompat.checkSelfPermission(act, permissions) == PackageManager.PERMISSION_GRANTED;
    }
}
