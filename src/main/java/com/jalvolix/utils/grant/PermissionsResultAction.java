package com.jalvolix.utils.grant;

/**
 * 权限申请的结果
 */
public abstract class PermissionsResultAction {

    /**
     * 申请的权限都已授予
     */
    public abstract void onGranted();

    /**
     * permission 未授予
     */
    public abstract void onDenied(String permission);
}
