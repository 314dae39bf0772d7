/*
 * Wraps one private SharedPreferences file in a lazily created singleton. Strings and booleans are
 * stored directly; any other object is Java-serialized and saved as a Base64 string. Writes use
 * apply(), so the in-memory values change at once and the disk write happens later.
 * putSerializable and getSerializable work as a pair: a value must be decoded with the same Base64
 * flag it was written with, and read back into a class compatible with the one that wrote it.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.jalvolix.ZKYJApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存取。对象用 Java 序列化后以 Base64 字符串保存。
 */
public class SPUtils {

    private static final String SP_NAME = "zkyj_sp";

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile SPUtils sInstance;

    private final SharedPreferences mSp;

    private SPUtils(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs ZKYJApplication.mApp, so it works from Application.onCreate on.
     */
    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils(ZKYJApplication.mApp);
                }
            }
        }
        return sInstance;
    }

    public void put(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    /**
     * If the key holds another type, such as a string stored by put, SharedPreferences throws
     * ClassCastException here.
     */
    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public boolean contains(String key) {
        return mSp.contains(key);
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }

    /**
     * The object (and everything it holds) must be Serializable; otherwise nothing is stored and
     * the error is printed.
     */
    public void putSerializable(String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the object stream's buffered bytes into bos; reading bos before that
            // could give an incomplete serialization.
            oos.close();
            mSp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing is stored under key or the stored bytes no longer read back.
     */
    public Object getSerializable(String key) {
        String value = mSp.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
