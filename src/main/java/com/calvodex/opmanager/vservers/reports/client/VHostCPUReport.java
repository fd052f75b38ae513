/*
 * Binds VMReportObject to the CPU_USAGE key in percent, the same pair VMCPUReport passes; the
 * caller's TimeObject sets the period.
 */
package com.calvodex.opmanager.vservers.reports.client;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.calvodex.opmanager.vservers.reports.VMReportObject;

/**
 * The host CPU usage report (CPU_USAGE, %).
 */
public class VHostCPUReport extends VMReportObject
{
    public VHostCPUReport(TimeObject timeObj)
    {
        super(timeObj, "CPU_USAGE", "%");
    }
}
