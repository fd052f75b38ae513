package com.adventnet.me.opmanager.server.availability;

import java.sql.Timestamp;
import java.util.Calendar;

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
