package com.calvodex.opmanager.vservers.reports;

import java.sql.Timestamp;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * Data of the VMware host pages.
 */
public class VMMonitorReportsUtil
{
    private static final String[] HOST_DETAILS = {"VHOST_ID", "NAME", "VHOST_DNS_NAME", "VENDOR", "MODEL", "VERSION", "CPU_MHZ", "MEMORY_MB", "STATUS", "VMCOUNT", "CPU_USAGE", "MEM_USAGE", "MOID"};

    /**
     * The host's properties, its VMCOUNT, its latest CPU_USAGE and MEM_USAGE (%) polled within t
     * and its ManagedObject's MOID; those that are set. Empty for an unknown host.
     */
    public static Properties getVHostDetails(TimeObject t, String vHostId)
    {
        String latest = "(select VAL from VIStatsData where ENTITY_ID=VHOST_ID and ATTRIBUTE=? and COLLECTIONTIME>=? order by COLLECTIONTIME desc limit 1)";
        Timestamp start = new Timestamp(t.startTime.getTime());
        Vector rows = OpManagerDBUtil.getInstance().query("select VHOST_ID, VHostProperties.NAME, VHOST_DNS_NAME, VENDOR, MODEL, VERSION, CPU_MHZ, MEMORY_MB, VHostProperties.STATUS,"
                + " (select count(*) from VMProperties where VMProperties.VHOST_ID=VHostProperties.VHOST_ID), " + latest + ", " + latest + ", MOID"
                + " from VHostProperties left join ManagedObject on ManagedObject.NAME=VHOST_DNS_NAME where VHOST_ID=?",
                "CPU_USAGE", start, "MEM_USAGE", start, vHostId);
        Properties details = new Properties();
        for (int i = 0; !rows.isEmpty() && i < HOST_DETAILS.length; i++)
        {
            Object value = ((Object[]) rows.get(0))[i];
            if (value != null)
            {
                details.put(HOST_DETAILS[i], value);
            }
        }
        return details;
    }

    /**
     * The ID of the report definition of that name, or null.
     */
    public static String getReportIdforReportName(String reportName)
    {
        Vector rows = OpManagerDBUtil.getInstance().query("select ID from ReportDefinition where NAME=?", reportName);
        return rows.isEmpty() ? null : String.valueOf(((Object[]) rows.get(0))[0]);
    }
}
