/*
 * Binds VMReportObject to the MEM_USAGE key in percent and leaves the reported period to the
 * caller's TimeObject.
 */
package com.calvodex.opmanager.vservers.reports.client;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.calvodex.opmanager.vservers.reports.VMReportObject;

/**
 * The VM memory usage report (MEM_USAGE, %).
 */
public class VMMemoryReport extends VMReportObject
{
    public VMMemoryReport(TimeObject timeObj)
    {
        super(timeObj, "MEM_USAGE", "%");
    }
}
