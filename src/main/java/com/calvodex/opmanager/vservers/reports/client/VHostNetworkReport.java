/*
 * Binds VMReportObject to the NETWORK_USAGE key in KB/s, so the caller's TimeObject alone sets the
 * period reported.
 */
package com.calvodex.opmanager.vservers.reports.client;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.calvodex.opmanager.vservers.reports.VMReportObject;

/**
 * The host network traffic report (NETWORK_USAGE, KB/s).
 */
public class VHostNetworkReport extends VMReportObject
{
    public VHostNetworkReport(TimeObject timeObj)
    {
        super(timeObj, "NETWORK_USAGE", "KB/s");
    }
}
