package com.adventnet.me.opmanager.server.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The disk space report (DiskSpace): the average disk usage (the Disk_Usage polled data) of each
 * volume of each device.
 */
public class DiskSpaceReports extends CustomReportDataSource
{
    /** The polled data of the disk usage of a volume (its INSTANCE). */
    private static final String DISK_USAGE = "Disk_Usage";

    /**
     * One row per device and volume: display name, device, volume and average usage.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        StringBuffer sql = new StringBuffer("select coalesce(ManagedObject.DISPLAYNAME, ManagedObject.NAME), ManagedObject.NAME, coalesce(PolledData.INSTANCE, ''),"
                + " avg(StatsData.VAL) from ManagedObject, PolledData, StatsData"
                + " where PolledData.AGENT=ManagedObject.NAME and StatsData.POLLID=PolledData.ID and PolledData.NAME=?");
        List params = new ArrayList();
        params.add(DISK_USAGE);
        appendDeviceFilters(sql, params, p, "ManagedObject.NAME");
        appendTimeFilter(sql, params, p, "StatsData.TTIME");
        sql.append(" group by ManagedObject.NAME, ManagedObject.DISPLAYNAME, coalesce(PolledData.INSTANCE, '')");
        // Rows tied on the ordering columns (a device's volumes) follow the device and the volume.
        sql.append(getOrder(p, 4, "1, 2, 3"));

        Vector rows = getRows(sql.toString(), params, 3);
        Vector headers = getHeaders(new String[] {"webclient.reports.tags.DisplayName", "opmanager.reports.column.header.utilization.devicename", "webclient.widget.disk.volume",
                "webclient.widget.disk.util"});
        return getResponse(p, "deviceList", headers, rows);
    }
}
