package com.jalvolix.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/**
 * The date line of the task lists (my reading and homework, earlier tasks): "yyyy.MM.dd EEEE HH:mm"
 * in the phone's own language and time zone.
 */
public class TimeUtilsTest {

    private static final String TASK_DATE = "yyyy.MM.dd EEEE HH:mm";
    private static final long FEB_1_2020_1205_UTC = 1580558700000L;

    private Locale locale;
    private TimeZone zone;

    @Before
    public void chinesePhone() {
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        Locale.setDefault(Locale.CHINA);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void taskDateIsLocalWallTimeWithTheWeekdayInTheDefaultLanguage() {
        assertEquals("2020.02.01 星期六 20:05", TimeUtils.getDateTimeString(FEB_1_2020_1205_UTC, TASK_DATE));
        assertEquals("2020.02.02 星期日 00:00", TimeUtils.getDateTimeString(1580572800000L, TASK_DATE));

        Locale.setDefault(Locale.US);                                         // another language names the day its own way
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));                     // and another zone shows its own hour
        assertEquals("2020.02.01 Saturday 12:05", TimeUtils.getDateTimeString(FEB_1_2020_1205_UTC, TASK_DATE));
    }
}
