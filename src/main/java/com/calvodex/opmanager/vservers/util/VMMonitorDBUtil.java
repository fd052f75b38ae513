package com.calvodex.opmanager.vservers.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.adventnet.me.opmanager.ipsla.IPSLADBUtil;

/**
 * Runs the VM monitor's SQL.
 */
public class VMMonitorDBUtil
{
    /**
     * One HashMap a row: the column labels in upper case to their JDBC values, null columns left
     * out. None when the query fails, which is logged.
     */
    public static List executeQuery(String sql)
    {
        List rows = new ArrayList();
        for (Iterator it = IPSLADBUtil.executeQuery(sql).iterator(); it.hasNext();)
        {
            rows.add(new HashMap((Map) it.next()));
        }
        return rows;
    }

    /**
     * True for null, "" and "null" (a null joined to a string).
     */
    public static boolean isEmptyOrNull(String s)
    {
        return s == null || s.trim().length() == 0 || s.equals("null");
    }
}
