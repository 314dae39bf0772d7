package com.jalvolix.videoutils;

import java.util.Locale;

/**
 * 播放器工具
 */
public class NiceUtil {

    /**
     * Formats milliseconds as "mm:ss", or "h:mm:ss" from one hour on. Partial seconds are dropped
     * and negative values show as "00:00"; for example, 65,900 ms gives "01:05".
     */
    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0) {
            return "00:00";
        }
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * Static use only.
     */
    private NiceUtil() {}
}
