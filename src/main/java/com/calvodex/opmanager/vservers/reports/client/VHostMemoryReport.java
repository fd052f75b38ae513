/*
 * Passes VMReportObject the same key and unit as VMMemoryReport, so the two report types differ
 * only by class.
 */
package com.calvodex.opmanager.vservers.reports.client;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.calvodex.opmanager.vservers.reports.VMReportObject;

/**
 * The host memory usage report (MEM_USAGE, %).
 */
public class VHostMemoryReport extends VMReportObject
{
    public VHostMemoryReport(TimeObject timeObj)
    {
        super(timeObj, "MEM_USAGE", "%");
    }
}
