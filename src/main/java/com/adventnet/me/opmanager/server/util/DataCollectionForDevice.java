package com.adventnet.me.opmanager.server.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.NmsLogMgr;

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
     * One entry a monitor (a polled data NAME of the device), keyed by its NAME: id (its first
     * PolledData ID), DISPLAYNAME, name, oid, policyName, type ("node" for a monitor of one
     * instance) and Protocol when set.
     */
    public Properties getAllDataCollPropsAssociatedWithAgent_New(String moName, Object filter, Object options)
    {
        Properties monitors = new Properties();
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select min(ID), NAME, coalesce(max(DISPLAYNAME), NAME), coalesce(max(OID), ''),"
                    + " coalesce(max(POLICYNAME), NAME), max(PROTOCOL), count(distinct INSTANCE) from PolledData where AGENT=? group by NAME");
            try
            {
                ps.setString(1, moName);
                ResultSet rs = ps.executeQuery();
                while (rs.next())
                {
                    Properties monitor = new Properties();
                    monitor.setProperty("id", rs.getString(1));
                    monitor.setProperty("name", rs.getString(2));
                    monitor.setProperty("DISPLAYNAME", rs.getString(3));
                    monitor.setProperty("oid", rs.getString(4));
                    monitor.setProperty("policyName", rs.getString(5));
                    if (rs.getString(6) != null)
                    {
                        monitor.setProperty("Protocol", rs.getString(6));
                    }
                    monitor.setProperty("type", rs.getInt(7) == 1 ? "node" : "multiple");
                    monitors.put(rs.getString(2), monitor);
                }
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the monitors of " + moName + ": " + ex, 2);
        }
        return monitors;
    }

    /**
     * The series of the monitor named graphName (a polled data NAME or POLICYNAME) of the device
     * nameOfTheMO: one series a polled data NAME, with its instances ("Vector" of instance and
     * name), DISPLAYNAME and YAXISTEXT. "stat" gives none: the caller adds the response time.
     */
    public Vector getInstanceForDevice(Properties props)
    {
        Vector series = new Vector();
        if ("stat".equals(props.getProperty("graphName")))
        {
            return series;
        }
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select NAME, coalesce(DISPLAYNAME, NAME), INSTANCE from PolledData"
                    + " where AGENT=? and (NAME=? or POLICYNAME=?) order by NAME, INSTANCE");
            try
            {
                ps.setString(1, props.getProperty("nameOfTheMO"));
                ps.setString(2, props.getProperty("graphName"));
                ps.setString(3, props.getProperty("graphName"));
                ResultSet rs = ps.executeQuery();
                Properties current = null;
                while (rs.next())
                {
                    if (current == null || !current.getProperty("name").equals(rs.getString(1)))
                    {
                        current = new Properties();
                        current.setProperty("name", rs.getString(1));
                        current.setProperty("DISPLAYNAME", rs.getString(2));
                        current.setProperty("YAXISTEXT", rs.getString(2));
                        current.put("Vector", new Vector());
                        series.add(current);
                    }
                    Properties instance = new Properties();
                    instance.setProperty("instance", rs.getString(3));
                    instance.setProperty("name", rs.getString(1));
                    ((Vector) current.get("Vector")).add(instance);
                }
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the series of " + props.getProperty("graphName") + ": " + ex, 2);
        }
        return series;
    }
}
