/*
 * Tells whether any interface statistics are stored yet by reading at most one row of
 * StatsPolledData, and treats a failed read as no data.
 */
package com.adventnet.me.opmanager.server.intfmonitoring;

import java.sql.ResultSet;

import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * Database helpers of the interface monitoring templates.
 */
public class IntfTemplatesDBUtil
{
    private static IntfTemplatesDBUtil util = null;

    public static synchronized IntfTemplatesDBUtil getInstance()
    {
        if (util == null)
        {
            util = new IntfTemplatesDBUtil();
        }
        return util;
    }

    /**
     * True when no interface statistics have been stored in StatsPolledData.
     */
    public boolean isStatsPolledDataTableEmpty()
    {
        try
        {
            // The limit keeps the check to a single row, however many samples the table holds.
            ResultSet rs = NmsUtil.relapi.query("select 1 from StatsPolledData limit 1");
            boolean empty = !rs.next();
            rs.close();
            return empty;
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read StatsPolledData: " + ex, 2);
            // When the query fails, the table is reported empty, so callers see no statistics
            // instead of an error.
            return true;
        }
    }
}
