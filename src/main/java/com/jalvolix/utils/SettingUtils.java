/*
 * Keeps one process-wide SettingEntity, which getInstance creates on first use with flag 0 and
 * network "Y". It also compares the installed app versionCode with a version string from a
 * SettingEntity to decide whether an update is needed.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalvolix.entity.oldstyle.SettingEntity;

public class SettingUtils {

    /**
     * setsInst replaces this directly, and getVersion reads it without creating it.
     */
    private static volatile SettingEntity sInst;//单例里使用dcl, volative 要加

    public static void setsInst(SettingEntity sInst) {
        SettingUtils.sInst = sInst;
    }

    /**
     * Double-checked locking on SettingEntity.class; volatile lets threads that skip the lock see
     * the fully built entity. If creation throws, the method returns null and the next call tries
     * again.
     */
    public static SettingEntity getInstance() {
        if (sInst == null) {
            synchronized (SettingEntity.class) {
                if (sInst == null) {
                    try {
                        SettingEntity inst = sInst;
                        if (inst == null) {
                            inst = initSetModel();
                            setsInst(inst);
                        }
                        sInst = inst;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return sInst;
    }


    private static SettingEntity initSetModel() {
        SettingEntity setModel = new SettingEntity();
        setModel.setFlag(0);
        setModel.setOpenNetwork("Y");
        return setModel;
    }

    /**
     * A null entity means no update. With installed version 12, entity version "13" gives true,
     * and "12" or lower gives false. Integer.valueOf throws NumberFormatException for a null or
     * non-numeric version, and this method does not catch it.
     */
    public static boolean needUpData(Context context, SettingEntity entity) {
        if (entity == null) return false;
        int nowVersion = getVersionCode(context);
        return nowVersion < Integer.valueOf(entity.getVersion());
    }

    /**
     * 获取自身app版本号
     */
    public static int getVersionCode(Context ctx) {
        // Stays 0 when the package lookup fails, so needUpData then reports an update for any
        // positive version.
        int version = 0;
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void setVersion(int version) {
    }

    /**
     * Returns 0 until getInstance or setsInst has set the entity.
     */
    public static int getVersion() {
        if (sInst != null) {
            return sInst.getVersionCode();
        } else {
            return 0;
        }
    }


}
