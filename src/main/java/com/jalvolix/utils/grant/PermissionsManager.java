package com.jalvolix.utils.grant;

import android.support.v4.app.Fragment;

import com.jalvolix.utils.permissions.PermissionHelper;

/**
 * 运行时权限申请
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 0x7E1;

    private static final PermissionsManager sInstance = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return sInstance;
    }

    /**
     * When every permission is already granted, action.onGranted() runs at once. Otherwise the
     * missing ones are requested through the fragment (PermissionHelper), whose
     * onRequestPermissionsResult gets the answer.
     */
    public void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions,
                                                       PermissionsResultAction action) {
        for (String permission : permissions) {
            if (!PermissionUtil.checkPermission(fragment.getContext(), permission)) {
                PermissionHelper.checkPermission(fragment, permissions, REQUEST_CODE);
                return;
            }
        }
        if (action != null) {
            action.onGranted();
        }
    }
}
