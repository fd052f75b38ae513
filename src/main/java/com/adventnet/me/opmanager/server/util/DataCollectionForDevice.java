package com.adventnet.me.opmanager.server.util;

import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

/**
 * The monitors a device's data is collected for (its PolledData) and the series of their graphs.
 */
public class DataCollectionForDevice
{
    private static DataCollectionForDevice collection = null;

    public static synchronized DataCollectionForDevice getInstance()
    {
        if (collection == null)
        {
            collection = new DataCollectionForDevice();
        }
        return collection;
    }

    /**
     * One entry a monitor (a polled data NAME of the device, or of any of the devices moName joins
     * by commas), keyed by its NAME: id (the NAME, the same on every device), DISPLAYNAME, name,
     * oid, policyName, type ("node" for a monitor of one instance) and Protocol when set.
     */
    public Properties getAllDataCollPropsAssociatedWithAgent_New(String moName, Object filter, Object options)
    {
        Properties monitors = new Properties();
        for (Iterator it = OpManagerDBUtil.getInstance().query("select NAME, coalesce(max(DISPLAYNAME), NAME), coalesce(max(OID), ''),"
                + " coalesce(max(POLICYNAME), NAME), max(PROTOCOL), count(distinct INSTANCE) from PolledData where AGENT = any(string_to_array(?, ',')) group by NAME", moName).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            Properties monitor = new Properties();
            monitor.setProperty("id", (String) row[0]);
            monitor.setProperty("name", (String) row[0]);
            monitor.setProperty("DISPLAYNAME", (String) row[1]);
            monitor.setProperty("oid", (String) row[2]);
            monitor.setProperty("policyName", (String) row[3]);
            if (row[4] != null)
            {
                monitor.setProperty("Protocol", (String) row[4]);
            }
            monitor.setProperty("type", ((Number) row[5]).intValue() == 1 ? "node" : "multiple");
            monitors.put(row[0], monitor);
        }
        return monitors;
    }

    /**
     * The series of the monitor named graphName (a polled data NAME or POLICYNAME) of the device
     * nameOfTheMO, or of the devices it joins by commas: one series a polled data NAME, with its
     * instances ("Vector" of instance, name and agent, the device), DISPLAYNAME and YAXISTEXT.
     * "stat" gives none: the caller adds the response time.
     */
    public Vector getInstanceForDevice(Properties props)
    {
        Vector series = new Vector();
        if ("stat".equals(props.getProperty("graphName")))
        {
            return series;
        }
        Properties current = null;
        for (Iterator it = OpManagerDBUtil.getInstance().query("select NAME, coalesce(DISPLAYNAME, NAME), coalesce(INSTANCE, ''), AGENT from PolledData where AGENT = any(string_to_array(?, ','))"
                + " and (NAME=? or POLICYNAME=?) order by NAME, AGENT, INSTANCE",
                props.getProperty("nameOfTheMO"), props.getProperty("graphName"), props.getProperty("graphName")).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            if (current == null || !current.getProperty("name").equals(row[0]))
            {
                current = new Properties();
                current.setProperty("name", (String) row[0]);
                current.setProperty("DISPLAYNAME", (String) row[1]);
                current.setProperty("YAXISTEXT", (String) row[1]);
                current.put("Vector", new Vector());
                series.add(current);
            }
            Properties instance = new Properties();
            instance.setProperty("instance", (String) row[2]);
            instance.setProperty("name", (String) row[0]);
            instance.setProperty("agent", (String) row[3]);
            ((Vector) current.get("Vector")).add(instance);
        }
        return series;
    }
}
