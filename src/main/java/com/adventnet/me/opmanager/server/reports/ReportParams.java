package com.adventnet.me.opmanager.server.reports;

import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Carries one report request to its data source.
 */
public class ReportParams
{
    public Long reportID;

    public Map parameterMap;

    /** Set only for customer logins, whose data is limited to their own devices. */
    public String userName;

    /** Null means all categories. */
    public String category;

    /** Null means all business views. */
    public String bview;

    public Properties addnlParams;

    public String name;

    public ReportDataSource dataSource;

    /** Null until initializeTimeObject, i.e. for reports that are not time based. */
    public Time time;

    /** Null until initializeRange, i.e. for reports that are not range based. */
    public Range range;

    public HttpServletRequest request;

    public HttpServletResponse response;

    public void initializeTimeObject()
    {
        time = new Time();
    }

    public void initializeRange()
    {
        range = new Range();
    }

    /** The report period in epoch milliseconds, optionally cut to the hours of a time window. */
    public static class Time
    {
        public long startTime;

        public long endTime;

        public boolean timeWindow;

        public int startHour;

        public int endHour;
    }

    /** type 0 shows all rows, 1 the top showOnly and 2 the bottom showOnly. */
    public static class Range
    {
        public int type;

        public int showOnly;
    }
}
