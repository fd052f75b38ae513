package com.adventnet.me.opmanager.server.util;

import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.nms.util.NmsUtil;

/**
 * The monitors a device's data is collected for (its PolledData) and the series of their graphs.
 */
public class DataCollectionForDevice
{
    private static DataCollectionForDevice collection = null;

    /**
     * The interface monitors, whose samples are the interfaces' StatsPolledData: policy name,
     * display name and the value per sample.
     */
    private static final String[][] INTERFACE_MONITORS = {
        {"InterfaceInOctets", "Receive Traffic (bps)", "INOCTETS*8*1000/DELTATIME"},
        {"InterfaceOutOctets", "Transmit Traffic (bps)", "OUTOCTETS*8*1000/DELTATIME"},
        {"InterfaceInUtilization", "Receive Utilization (%)", "INOCTETS*800000/(DELTATIME*(IFSPEEDIN+0.0001))"},
        {"InterfaceOutUtilization", "Transmit Utilization (%)", "OUTOCTETS*800000/(DELTATIME*(IFSPEEDOUT+0.0001))"},
        {"ReceiveErrors", "Receive Errors (per sec)", "INERRORS*1000/DELTATIME"},
        {"TransmitErrors", "Transmit Errors (per sec)", "OUTERRORS*1000/DELTATIME"},
        {"InDiscards", "Receive Discards (per sec)", "INDISCARDS*1000/DELTATIME"},
        {"OutDiscards", "Transmit Discards (per sec)", "OUTDISCARDS*1000/DELTATIME"}};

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
     * oid, policyName, type ("node" for a monitor of one instance) and Protocol when set. A device
     * with interfaces (InterfaceObject) has the interface monitors too, keyed by policy name.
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
        int interfaces = getInterfaces(moName, INTERFACE_MONITORS[0]).size();
        for (int i = 0; interfaces > 0 && i < INTERFACE_MONITORS.length; i++)
        {
            Properties monitor = new Properties();
            monitor.setProperty("id", INTERFACE_MONITORS[i][0]);
            monitor.setProperty("name", INTERFACE_MONITORS[i][0]);
            monitor.setProperty("policyName", INTERFACE_MONITORS[i][0]);
            monitor.setProperty("DISPLAYNAME", NmsUtil.GetString(INTERFACE_MONITORS[i][1]));
            monitor.setProperty("oid", "");
            monitor.setProperty("type", interfaces == 1 ? "node" : "multiple");
            monitors.put(INTERFACE_MONITORS[i][0], monitor);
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
        for (Iterator it = getInstances(props.getProperty("nameOfTheMO"), props.getProperty("graphName")).iterator(); it.hasNext();)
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

    /**
     * The instances of the monitor graphName (a polled data NAME or POLICYNAME, or an interface
     * monitor, whose instances are also the interfaces: "I" and the ifIndex) of the device moName,
     * or of the devices it joins by commas: NAME, its display name, instance, device and the
     * instance's display name each.
     */
    public Vector getInstances(String moName, String graphName)
    {
        Vector instances = OpManagerDBUtil.getInstance().query("select NAME, coalesce(DISPLAYNAME, NAME), coalesce(INSTANCE, ''), AGENT, coalesce(INSTANCE, '') from PolledData"
                + " where AGENT = any(string_to_array(?, ',')) and (NAME=? or POLICYNAME=?) order by NAME, AGENT, INSTANCE", moName, graphName, graphName);
        String[] monitor = getInterfaceMonitor(graphName);
        if (monitor != null)
        {
            instances.addAll(getInterfaces(moName, monitor));
        }
        return instances;
    }

    private Vector getInterfaces(String moName, String[] monitor)
    {
        return OpManagerDBUtil.getInstance().query("select cast(? as varchar), cast(? as varchar), 'I' || InterfaceObject.IFINDEX, InterfaceObject.PARENTNAME, coalesce(Intf.DISPLAYNAME, Intf.NAME)"
                + " from InterfaceObject, ManagedObject Intf where Intf.NAME=InterfaceObject.NAME and InterfaceObject.PARENTNAME = any(string_to_array(?, ','))"
                + " and InterfaceObject.IFINDEX is not null order by 4, InterfaceObject.IFINDEX", monitor[0], NmsUtil.GetString(monitor[1]), moName);
    }

    /**
     * The samples, time in ms and value, of the instance of the monitor name of the device agent
     * ('' for a NULL INSTANCE, as getInstances gives it) from start to end, by time: its
     * StatsData and, for an interface monitor, the value of the interface's StatsPolledData.
     */
    public Vector getSamples(String agent, String name, String instance, long start, long end)
    {
        String sql = "select StatsData.TTIME, StatsData.VAL from PolledData, StatsData where StatsData.POLLID=PolledData.ID"
                + " and PolledData.AGENT=? and PolledData.NAME=? and coalesce(PolledData.INSTANCE, '')=? and StatsData.TTIME between ? and ?";
        String[] monitor = getInterfaceMonitor(name);
        if (monitor == null)
        {
            return OpManagerDBUtil.getInstance().query(sql + " order by 1", agent, name, instance, Long.valueOf(start), Long.valueOf(end));
        }
        return OpManagerDBUtil.getInstance().query(sql + " union all select TTIME, " + monitor[2] + " from StatsPolledData, InterfaceObject where StatsPolledData.INTFNAME=InterfaceObject.NAME"
                + " and InterfaceObject.PARENTNAME=? and 'I' || InterfaceObject.IFINDEX=? and DELTATIME>0 and TTIME between ? and ? order by 1",
                agent, name, instance, Long.valueOf(start), Long.valueOf(end), agent, instance, Long.valueOf(start), Long.valueOf(end));
    }

    private String[] getInterfaceMonitor(String name)
    {
        for (int i = 0; i < INTERFACE_MONITORS.length; i++)
        {
            if (INTERFACE_MONITORS[i][0].equals(name))
            {
                return INTERFACE_MONITORS[i];
            }
        }
        return null;
    }
}
