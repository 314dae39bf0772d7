/*
 * One Gson, built when the class loads and returned to every caller.
 */
package net.brivolio.mosby.utils.gson;

import com.google.gson.Gson;

/**
 * 共用的 Gson 实例（Gson 线程安全）
 */
public class GsonQuick {

    private static final Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }
}
