/*
 * Passes VMReportObject the same key and unit as VHostCPUReport, so only the class tells the two
 * apart.
 */
package com.calvodex.opmanager.vservers.reports.client;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.calvodex.opmanager.vservers.reports.VMReportObject;

/**
 * The VM CPU usage report (CPU_USAGE, %).
 */
public class VMCPUReport extends VMReportObject
{
    public VMCPUReport(TimeObject timeObj)
    {
        super(timeObj, "CPU_USAGE", "%");
    }
}
