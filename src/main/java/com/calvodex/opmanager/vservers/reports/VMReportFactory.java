/*
 * Turns a report type key into a configured VMReportObject: the key is mapped to its group through
 * VMReportProps, the group picks the subclass, and the id, per-VM flag and group are set on it
 * afterwards. A caller can try the host method first and fall back to the VM method when it
 * returns null.
 */
package com.calvodex.opmanager.vservers.reports;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.calvodex.opmanager.vservers.reports.client.VHostCPUReport;
import com.calvodex.opmanager.vservers.reports.client.VHostDiskReport;
import com.calvodex.opmanager.vservers.reports.client.VHostMemoryReport;
import com.calvodex.opmanager.vservers.reports.client.VHostNetworkReport;
import com.calvodex.opmanager.vservers.reports.client.VMCPUReport;
import com.calvodex.opmanager.vservers.reports.client.VMMemoryReport;

/**
 * The report object of a report type of VMReportProps, set up for the host or VM; null for an
 * unknown type.
 */
public class VMReportFactory
{
    public static VMReportObject getVHostReportObjectForRepType(String reportType, TimeObject t, String vHostId)
    {
        VMReportObject report = null;
        String group = VMReportProps.getReportGroup(reportType);
        if (group == null)
        {
            return null;
        }
        else if (group.startsWith("hostCPU"))
        {
            report = new VHostCPUReport(t);
        }
        else if (group.startsWith("hostMemory"))
        {
            report = new VHostMemoryReport(t);
        }
        else if (group.startsWith("hostDisk"))
        {
            report = new VHostDiskReport(t);
        }
        else if (group.startsWith("hostNetwork"))
        {
            report = new VHostNetworkReport(t);
        }
        else
        {
            return null;
        }
        report.vHostId = vHostId;
        report.perVM = group.endsWith("PerVMReports");
        report.reportGroup = group;
        return report;
    }

    public static VMReportObject getVMReportObjectForRepType(String reportType, TimeObject t, String vmId)
    {
        VMReportObject report = null;
        String group = VMReportProps.getReportGroup(reportType);
        // Exact group matches mean every host group returns null here; perVM keeps its false
        // default and vHostId stays null.
        if ("vmCPUReports".equals(group))
        {
            report = new VMCPUReport(t);
        }
        else if ("vmMemoryReports".equals(group))
        {
            report = new VMMemoryReport(t);
        }
        else
        {
            return null;
        }
        report.vmId = vmId;
        report.reportGroup = group;
        return report;
    }
}
