/*
 * Builds a FileProvider authority by appending ".provider" to the package name, so "a.b" gives
 * "a.b.provider".
 */
package com.jalvolix.utils;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }

}
