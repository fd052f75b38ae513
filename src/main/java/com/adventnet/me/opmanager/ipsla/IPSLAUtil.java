/*
 * Builds TimeObject report periods that end at the current moment, starting either exactly one
 * hour back or at the top of the hour eleven hours ago, and formats millisecond times with a
 * SimpleDateFormat pattern.
 */
package com.adventnet.me.opmanager.ipsla;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.adventnet.me.opmanager.server.availability.TimeObject;

/**
 * Report periods ending now and time formatting.
 */
public class IPSLAUtil
{
    public static TimeObject getLastOneHour()
    {
        // The start is sixty minutes before now, not aligned to an hour.
        return getPeriod(System.currentTimeMillis() - 60 * 60 * 1000L);
    }

    /**
     * From the start of the hour eleven hours ago to now.
     */
    public static TimeObject getLast12HrsWithCurrHr()
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // For example, at 14:25 the truncation gives 14:00 and this step gives 03:00, so the
        // period covers twelve started hours.
        cal.add(Calendar.HOUR_OF_DAY, -11);
        return getPeriod(cal.getTimeInMillis());
    }

    public static String getFormatDate(long millis, String pattern)
    {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private static TimeObject getPeriod(long start)
    {
        TimeObject to = new TimeObject();
        to.startTime = new Date(start);
        to.endTime = new Date();
        return to;
    }
}
