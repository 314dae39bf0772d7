/*
 * Small string helpers: an emptiness check that treats null and zero length the same, a lenient
 * int parse with a fallback, and a pass-through for the UDP host.
 */
package com.jalvolix.utils;

import com.jalvolix.base.dagger.RetrofitModule;

public class StringUtils {

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 转成 int，空或不是整数时返回 defValue
     */
    public static int toInt(String str, int defValue) {
        if (isEmpty(str)) {
            return defValue;
        }
        try {
            // Trimming lets " 42 " parse as 42; "4.2" or "abc" returns defValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 心跳包(UDP)的目标主机，与 RetrofitModule.getUdpValue() 相同
     */
    public static String getUdpValue() {
        return RetrofitModule.getUdpValue();
    }
}
