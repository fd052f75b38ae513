/*
 * Reads an entity's newest alarms from the VIAlarm table and turns each row into a Properties for
 * display, with the stored time formatted as text.
 */
package com.calvodex.opmanager.vservers.events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import com.adventnet.me.opmanager.ipsla.IPSLAUtil;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * Alarms of the virtual infrastructure.
 */
public class VIEventUtil
{
    /**
     * The entity's latest alarms, newest first: Properties SEVERITY, MESSAGE, TTIME (formatted).
     */
    public static List getVirtualInfrastructureAlarms(String entityName, int maxCount)
    {
        List alarms = new ArrayList();
        // Rows come newest first and the limit placeholder stops the query after maxCount rows, so
        // the list holds at most that many.
        for (Iterator it = OpManagerDBUtil.getInstance().query("select SEVERITY, MESSAGE, TTIME from VIAlarm where ENTITY_NAME=? order by TTIME desc limit ?", entityName, Integer.valueOf(maxCount)).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            Properties alarm = new Properties();
            alarm.put("SEVERITY", String.valueOf(row[0]));
            alarm.put("MESSAGE", String.valueOf(row[1]));
            // TTIME must be a non-null number, because its long value is what the date formatter
            // receives.
            alarm.put("TTIME", IPSLAUtil.getFormatDate(((Number) row[2]).longValue(), "hh:mm a MMM dd, yy"));
            alarms.add(alarm);
        }
        return alarms;
    }
}
