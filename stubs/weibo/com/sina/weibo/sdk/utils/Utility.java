// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), written from this app's callers.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    /** A new unique id (32 hex digits). */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
