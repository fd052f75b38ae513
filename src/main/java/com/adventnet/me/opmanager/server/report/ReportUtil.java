package com.adventnet.me.opmanager.server.report;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

/**
 * Report option lists and report helpers.
 */
public class ReportUtil
{
    /** The top N choices. */
    public static final String[] topList = {"10", "25", "50", "100", "1000"};

    /**
     * The time windows of ReportTimeWindow that all users share (no USERNAME) or that belong to
     * the user: "list" holds the hour ranges ("0-24", "8-18", ...) and "displayList" their labels,
     * parallel by index.
     */
    public static Properties getTimeWindows(String userName)
    {
        ArrayList list = new ArrayList();
        ArrayList displayList = new ArrayList();
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select TIMEWINDOW, DISPLAYNAME from ReportTimeWindow where USERNAME is null or USERNAME=? order by ID");
            try
            {
                ps.setString(1, userName);
                ResultSet rs = ps.executeQuery();
                while (rs.next())
                {
                    list.add(rs.getString(1));
                    displayList.add(rs.getString(2));
                }
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the time windows: " + ex, 2);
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
