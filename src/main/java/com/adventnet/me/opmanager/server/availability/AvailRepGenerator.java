package com.adventnet.me.opmanager.server.availability;

import java.sql.Timestamp;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds availability time ranges and report rows.
 */
public class AvailRepGenerator
{
    private static AvailRepGenerator generator = null;

    public static synchronized AvailRepGenerator getInstance()
    {
        if (generator == null)
        {
            generator = new AvailRepGenerator();
        }
        return generator;
    }

    /**
     * The period of a period code: "16" the last 12 hours, "3" the last 24 hours, "7" yesterday,
     * "4" and "5" the last 7 and 30 whole days, "8" this week, "9" last week, "10" this month,
     * "11" last month, any other code today.
     */
    public TimeObject getTimeQuery(String period, String reportGroup, HttpServletRequest request)
    {
        TimeObject to = new TimeObject();
        to.reportGroup = reportGroup;
        long now = System.currentTimeMillis();
        long hour = 60 * 60 * 1000L;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(getCurrentDay().getTime());
        long today = cal.getTimeInMillis();
        long end = now;
        long start = today;
        if ("16".equals(period) || "3".equals(period))
        {
            start = now - ("16".equals(period) ? 12 : 24) * hour;
        }
        else if ("7".equals(period) || "4".equals(period) || "5".equals(period))
        {
            cal.add(Calendar.DATE, "7".equals(period) ? -1 : ("4".equals(period) ? -7 : -30));
            start = cal.getTimeInMillis();
            end = today - 1;
        }
        else if ("8".equals(period) || "9".equals(period))
        {
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
            start = cal.getTimeInMillis();
            if ("9".equals(period))
            {
                end = start - 1;
                cal.add(Calendar.DATE, -7);
                start = cal.getTimeInMillis();
            }
        }
        else if ("10".equals(period) || "11".equals(period))
        {
            cal.set(Calendar.DATE, 1);
            start = cal.getTimeInMillis();
            if ("11".equals(period))
            {
                end = start - 1;
                cal.add(Calendar.MONTH, -1);
                start = cal.getTimeInMillis();
            }
        }
        to.startTime = new Timestamp(start);
        to.endTime = new Timestamp(end);
        return to;
    }

    /**
     * A new Timestamp for today at 00:00:00.000, which callers may change.
     */
    public Timestamp getCurrentDay()
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return new Timestamp(cal.getTimeInMillis());
    }
}
