/*
 * Maps each monitored process's display name to the devices it is monitored on, read in one
 * grouped query over ProcessMonitor and kept sorted by display name.
 */
package com.adventnet.me.opmanager.server.process;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * The monitored processes (ProcessMonitor).
 */
public class ProcessMonitorDBUtil
{
    private static ProcessMonitorDBUtil util = null;

    public static synchronized ProcessMonitorDBUtil getInstance()
    {
        if (util == null)
        {
            util = new ProcessMonitorDBUtil();
        }
        return util;
    }

    /**
     * Each monitored process's display name to the devices it is monitored on, comma separated.
     */
    public Map getProcessDispNameMap()
    {
        Map processes = new TreeMap();
        // Grouping by DISPLAYNAME gives one row per process, so no put overwrites another.
        // string_agg joins that process's agents in sorted order, e.g. agents b and a give "a,b".
        for (Iterator it = OpManagerDBUtil.getInstance().query("select DISPLAYNAME, string_agg(AGENT, ',' order by AGENT) from ProcessMonitor group by DISPLAYNAME").iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            processes.put(row[0], row[1]);
        }
        return processes;
    }
}
