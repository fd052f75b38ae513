package com.adventnet.me.opmanager.server.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * The CPU, memory and disk utilization reports (UtilizationNode): the minimum, maximum and
 * average of the samples of each device and instance whose polled data match the definition's
 * criteria (ReportAdditionalCriteria.CRITERIABLOCK, a condition on PolledData).
 */
public class UtilizationReports extends CustomReportDataSource
{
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
        sql.append(getOrder(p, 5, "1, 2"));

        Vector rows = getRows(sql.toString(), params, 2);
        Vector headers = getHeaders(new String[] {"opmanager.reports.column.header.utilization.devicename", "Instance", "opmanager.reports.column.header.utilization.minvalue",
                "opmanager.reports.column.header.utilization.maxvalue", "opmanager.reports.column.header.utilization.averagevalue"});
        return getResponse(p, "cpuMem", headers, rows);
    }
}
