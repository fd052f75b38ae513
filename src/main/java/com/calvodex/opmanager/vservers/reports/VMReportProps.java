package com.calvodex.opmanager.vservers.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.adventnet.nms.util.NmsUtil;

/**
 * The VMware report groups: each group's report name and report types (key, and the label
 * webclient.vimonitor.reports.type.<key>).
 */
public class VMReportProps
{
    private static VMReportProps props = null;

    /**
     * Group, report name, report type keys.
     */
    private static final String[][] GROUPS = {
        {"hostCPUReports", "Host CPU reports", "hostCPUUsage"},
        {"hostCPUPerVMReports", "Host CPU reports", "hostCPUUsagePerVM"},
        {"hostMemoryReports", "Host Memory reports", "hostMemoryUsage"},
        {"hostMemoryPerVMReports", "Host Memory reports", "hostMemoryUsagePerVM"},
        {"hostDiskReports", "Host Disk reports", "hostDiskUsage"},
        {"hostDiskPerVMReports", "Host Disk reports", "hostDiskUsagePerVM"},
        {"hostNetworkReports", "Host Network reports", "hostNetworkUsage"},
        {"hostNetworkPerVMReports", "Host Network reports", "hostNetworkUsagePerVM"},
        {"vmCPUReports", "VM CPU reports", "vmCPUUsage"},
        {"vmMemoryReports", "VM Memory reports", "vmMemoryUsage"}};

    public static synchronized VMReportProps getInstance()
    {
        if (props == null)
        {
            props = new VMReportProps();
        }
        return props;
    }

    /**
     * The group's report types: Properties key and value (the label); none for an unknown group.
     */
    public List getRelatedReportTypes(String reportGroup)
    {
        List types = new ArrayList();
        String[] group = getGroup(reportGroup);
        for (int i = 2; group != null && i < group.length; i++)
        {
            Properties type = new Properties();
            type.setProperty("key", group[i]);
            type.setProperty("value", NmsUtil.GetString("webclient.vimonitor.reports.type." + group[i]));
            types.add(type);
        }
        return types;
    }

    public static String getRepGroupName(String reportGroup)
    {
        String[] group = getGroup(reportGroup);
        return group != null ? group[1] : null;
    }

    /**
     * The group of the report type, or null.
     */
    public static String getReportGroup(String reportType)
    {
        for (int i = 0; i < GROUPS.length; i++)
        {
            for (int j = 2; j < GROUPS[i].length; j++)
            {
                if (GROUPS[i][j].equals(reportType))
                {
                    return GROUPS[i][0];
                }
            }
        }
        return null;
    }

    /**
     * The group of that report name, its per-VM group when perVM and it has one; null for an
     * unknown name.
     */
    public static String getReportGroup(String reportName, boolean perVM)
    {
        String found = null;
        for (int i = 0; i < GROUPS.length; i++)
        {
            if (GROUPS[i][1].equals(reportName) && (found == null || perVM == GROUPS[i][0].endsWith("PerVMReports")))
            {
                found = GROUPS[i][0];
            }
        }
        return found;
    }

    private static String[] getGroup(String reportGroup)
    {
        for (int i = 0; i < GROUPS.length; i++)
        {
            if (GROUPS[i][0].equals(reportGroup))
            {
                return GROUPS[i];
            }
        }
        return null;
    }
}
