/*
 * Binds VMReportObject to the DISK_USAGE key in KB/s, so the caller's TimeObject alone sets the
 * reported period.
 */
package com.calvodex.opmanager.vservers.reports.client;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.calvodex.opmanager.vservers.reports.VMReportObject;

/**
 * The host disk I/O report (DISK_USAGE, KB/s).
 */
public class VHostDiskReport extends VMReportObject
{
    public VHostDiskReport(TimeObject timeObj)
    {
        super(timeObj, "DISK_USAGE", "KB/s");
    }
}
