/*
 * Debounces clicks for each instance by comparing the current wall-clock time with the time of the
 * last click that was accepted.
 */
package com.jalvolix.utils.clickutil;

/**
 * 防止连续点击：check() 在上一次有效点击后 1 秒内返回 true（应忽略这次点击）
 */
public class AntiShake {

    private static final long INTERVAL = 1000L;

    private long mLastClickTime = 0L;

    /**
     * @return true 表示点击过快，应忽略；false 时记下这次点击的时间
     */
    public boolean check() {
        long now = System.currentTimeMillis();
        // A rejected click does not update the time, so clicks at 0, 600 and 1100 ms accept the
        // ones at 0 and 1100.
        if (now - mLastClickTime < INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
