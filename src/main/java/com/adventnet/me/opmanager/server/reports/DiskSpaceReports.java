package com.adventnet.me.opmanager.server.reports;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsUtil;

/**
 * The disk space report (DiskSpace): the average disk usage (the Disk_Usage polled data) of each
 * volume of each device.
 */
public class DiskSpaceReports extends CustomReportDataSource
{
    /** The polled data of the disk usage of a volume (its INSTANCE). */
    private static final String DISK_USAGE = "Disk_Usage";

    public DiskSpaceReports()
    {
    }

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
        String order = getOrder(p, 4, 1);
        int limit = order.indexOf(" limit ");
        sql.append(limit < 0 ? order + ", 2, 3" : order.substring(0, limit) + ", 2, 3" + order.substring(limit));

        Vector rows = new Vector();
        for (Iterator it = OpManagerDBUtil.getInstance().query(sql.toString(), params.toArray()).iterator(); it.hasNext();)
        {
            Object[] values = (Object[]) it.next();
            Vector row = new Vector();
            row.add(values[0]);
            row.add(values[1]);
            row.add(values[2]);
            row.add(round(values[3]));
            rows.add(row);
        }
        Vector headers = new Vector();
        headers.add(NmsUtil.GetString("webclient.reports.tags.DisplayName"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.devicename"));
        headers.add(NmsUtil.GetString("webclient.widget.disk.volume"));
        headers.add(NmsUtil.GetString("webclient.widget.disk.util"));
        return getResponse(p, "deviceList", headers, rows);
    }

    /**
     * The number rounded to 2 decimals; null for no number.
     */
    private static Double round(Object value)
    {
        if (!(value instanceof Number))
        {
            return null;
        }
        double d = ((Number) value).doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d))
        {
            return Double.valueOf(d);
        }
        return Double.valueOf(BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue());
    }
}
