package com.jalvolix.entity.oldstyle;

/**
 * 设置 and the answer of the version check: version is the newest versionCode on the server,
 * appurl its download address. openNetwork is a local setting.
 */
public class SettingEntity extends OldBaseEntity {

    private String version;// 最新版本号 (versionCode)
    private String versionName;
    private String appurl;// apk 下载地址
    private String describe;// 更新说明
    private String openNetwork;// 是否允许使用移动网络 Y/N

    public String getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppurl() {
        return appurl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setOpenNetwork(String openNetwork) {
        this.openNetwork = openNetwork;
    }

    /**
     * version as a number, 0 when it is missing or not a number.
     */
    public int getVersionCode() {
        try {
            return Integer.parseInt(version);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
