package com.adventnet.me.opmanager.server.intfmonitoring;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Interface at-a-glance report helpers.
 */
public class IntfAtAGlanceReports
{
    private static IntfAtAGlanceReports reports = null;

    public static synchronized IntfAtAGlanceReports getInstance()
    {
        if (reports == null)
        {
            reports = new IntfAtAGlanceReports();
        }
        return reports;
    }

    /**
     * The period label followed by both dates, e.g. "Last 7 Days(Mon, 1 Dec 2026 to Sun, 7 Dec 2026)".
     */
    public String getReportTitle(String periodLabel, Date start, Date end, SimpleDateFormat format)
    {
        return periodLabel + "(" + format.format(start) + " to " + format.format(end) + ")";
    }
}
