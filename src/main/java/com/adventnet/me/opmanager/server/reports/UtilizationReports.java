package com.adventnet.me.opmanager.server.reports;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * The CPU, memory and disk utilization reports (UtilizationNode): the minimum, maximum and
 * average of the samples of each device and instance whose polled data match the definition's
 * criteria (ReportAdditionalCriteria.CRITERIABLOCK, a condition on PolledData).
 */
public class UtilizationReports extends CustomReportDataSource
{
    public UtilizationReports()
    {
    }

    /**
     * One row per device and instance: device, instance, minimum, maximum and average.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        Vector criteria = OpManagerDBUtil.getInstance().query("select CRITERIABLOCK from ReportAdditionalCriteria where REPORTID=?", p.reportID);
        String block = criteria.isEmpty() ? null : (String) ((Object[]) criteria.get(0))[0];
        if (block == null || block.trim().length() == 0)
        {
            NmsLogMgr.REPORTS.log("No utilization criteria for the report " + p.reportID, 2);
            throw new DataNotFoundException();
        }
        StringBuffer sql = new StringBuffer("select coalesce(ManagedObject.DISPLAYNAME, ManagedObject.NAME), coalesce(PolledData.INSTANCE, ''),"
                + " min(StatsData.VAL), max(StatsData.VAL), avg(StatsData.VAL) from ManagedObject, PolledData, StatsData"
                + " where PolledData.AGENT=ManagedObject.NAME and StatsData.POLLID=PolledData.ID and (");
        sql.append(block).append(")");
        List params = new ArrayList();
        appendDeviceFilters(sql, params, p, "ManagedObject.NAME");
        appendTimeFilter(sql, params, p, "StatsData.TTIME");
        sql.append(" group by ManagedObject.NAME, ManagedObject.DISPLAYNAME, coalesce(PolledData.INSTANCE, '')");
        // Rows tied on the ordering columns (a device's instances) follow the instance.
        String order = getOrder(p, 5, 1);
        int limit = order.indexOf(" limit ");
        sql.append(limit < 0 ? order + ", 2" : order.substring(0, limit) + ", 2" + order.substring(limit));

        Vector rows = new Vector();
        for (Iterator it = OpManagerDBUtil.getInstance().query(sql.toString(), params.toArray()).iterator(); it.hasNext();)
        {
            Object[] values = (Object[]) it.next();
            Vector row = new Vector();
            row.add(values[0]);
            row.add(values[1]);
            for (int i = 2; i < values.length; i++)
            {
                row.add(round(values[i]));
            }
            rows.add(row);
        }
        Vector headers = new Vector();
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.devicename"));
        headers.add(NmsUtil.GetString("Instance"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.minvalue"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.maxvalue"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.averagevalue"));
        return getResponse(p, "cpuMem", headers, rows);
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
