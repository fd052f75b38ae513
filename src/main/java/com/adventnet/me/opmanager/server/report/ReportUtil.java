package com.adventnet.me.opmanager.server.report;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.me.opmanager.webclient.reports.ReportDetailsHandler;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

/**
 * Report option lists and report helpers.
 */
public class ReportUtil
{
    /** The top N choices. */
    public static final String[] topList = {"10", "25", "50", "100", "1000"};

    /** The period keys of a report definition, and their labels. */
    public static final String[] timeList = {"twelvehours", "twfourhours", "Today", "Yesterday", "Last_7_Days", "Last_30_Days", "thisweek", "lastweek", "thismonth", "Last_Month"};

    public static final String[] timeListValue = new String[timeList.length];

    /** The time windows all users share (ReportTimeWindow), and their labels, as the table holds them when read. */
    public static final List timeWindows = new SharedTimeWindows("list");

    public static final List timeWindowsDisplay = new SharedTimeWindows("displayList");

    static
    {
        for (int i = 0; i < timeList.length; i++)
        {
            timeListValue[i] = ReportDetailsHandler.getInstance().getTimeListDisplayValue(timeList[i]);
        }
    }

    /** One list of getTimeWindows(null), read anew at each use. */
    private static class SharedTimeWindows extends AbstractList
    {
        private final String key;

        SharedTimeWindows(String key)
        {
            this.key = key;
        }

        public Object get(int index)
        {
            return ((List) getTimeWindows(null).get(key)).get(index);
        }

        public int size()
        {
            return ((List) getTimeWindows(null).get(key)).size();
        }
    }

    /**
     * The time windows of ReportTimeWindow that all users share (no USERNAME) or that belong to
     * the user: "list" holds the hour ranges ("0-24", "8-18", ...) and "displayList" their labels,
     * parallel by index.
     */
    public static Properties getTimeWindows(String userName)
    {
        ArrayList list = new ArrayList();
        ArrayList displayList = new ArrayList();
        for (Iterator it = OpManagerDBUtil.getInstance().query("select TIMEWINDOW, DISPLAYNAME from ReportTimeWindow where USERNAME is null or USERNAME=? order by ID", userName).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            list.add(row[0]);
            displayList.add(row[1]);
        }
        Properties props = new Properties();
        props.put("list", list);
        props.put("displayList", displayList);
        return props;
    }

    /**
     * The report's AddnlReportParams rows as KEYCOLUMN to VALUECOLUMN; empty when it has none.
     */
    public static Properties getReportAddnlParams(DataObject reportDO)
    {
        Properties params = new Properties();
        for (Iterator it = reportDO.getRows("AddnlReportParams"); it.hasNext();)
        {
            Row row = (Row) it.next();
            if (row.get("KEYCOLUMN") != null && row.get("VALUECOLUMN") != null)
            {
                params.setProperty((String) row.get("KEYCOLUMN"), (String) row.get("VALUECOLUMN"));
            }
        }
        return params;
    }
}
