package com.jalvolix.utils.grant;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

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
     * missing ones are requested through the fragment, whose onRequestPermissionsResult gets the
     * answer.
     */
    public void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions,
                                                       PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtil.checkPermission(fragment.getContext(), permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
        } else {
            fragment.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
    }
}
