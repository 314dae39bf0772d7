/*
 * Static access to the school table through the DAO session held by the application; each call
 * fetches the DAO afresh. The list version is read from shared preferences under
 * SCHOOL_LIST_VERSION.
 */
package com.jalvolix.db;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.utils.SPUtils;

import greendao.SchoolBeanDao;

import java.util.List;

public class SchoolBeanDaoHelper {
    public static final String SCHOOL_LIST_VERSION = "school_list_version";

    public static int getLocalVersion() {
        // Returns 1 when no version has been stored yet.
        return SPUtils.getInstance().getInt(SCHOOL_LIST_VERSION, 1);
    }


    private static SchoolBeanDao getDao() {
        return ZKYJApplication.getSchoolDaoSession().getSchoolBeanDao();
    }

    public static List<SchoolBean> queryAll() {
        List<SchoolBean> userBeanList = null;
        userBeanList = getDao().loadAll();
        return userBeanList;
    }

    public static boolean cleanData() {
        try {
            // Any exception becomes a false result, so callers learn only that the deletion
            // failed.
            getDao().deleteAll();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void save(SchoolBean userInfo) {
        getDao().save(userInfo);
    }

    public static void saveAll(List<SchoolBean> userInfos) {
        // Saves all given beans in one transaction, so the batch is written together.
        getDao().saveInTx(userInfos);
    }

    public static void insert(SchoolBean userInfo) {
        getDao().insert(userInfo);
    }
}
