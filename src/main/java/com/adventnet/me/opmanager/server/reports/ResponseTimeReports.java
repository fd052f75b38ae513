package com.adventnet.me.opmanager.server.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * The response-time reports (data sources ResponseTime, PacketLoss and URLResponseTime): per
 * device and instance, the minimum, maximum and average of the polled data named like the data
 * source; a device's response time is the polled data "stat" (instance "Device"), as
 * CustomReportAction reads it.
 */
public class ResponseTimeReports extends CustomReportDataSource
{
    /**
     * One row per device and instance with samples in the period: display name, instance,
     * minimum, maximum and average; only the definition's ResponseTimeReport.INSTANCE when it has
     * one, else for response time every service (every instance but "Device").
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        OpManagerDBUtil db = OpManagerDBUtil.getInstance();
        if (p.reportID == null)
        {
            throw new DataNotFoundException();
        }
        Vector names = db.query("select ReportDataSource.NAME from ReportDataSource, ReportDefinition"
                + " where ReportDefinition.DATASOURCE=ReportDataSource.ID and ReportDefinition.ID=?", p.reportID);
        if (names.isEmpty() || ((Object[]) names.get(0))[0] == null)
        {
            throw new DataNotFoundException();
        }
        // the polled data of each data source has the data source's name, but for response time
        String polledData = (String) ((Object[]) names.get(0))[0];
        if ("ResponseTime".equals(polledData))
        {
            polledData = "stat";
        }
        String instance = null;
        Vector instances = db.query("select INSTANCE from ResponseTimeReport where REPORTID=?", p.reportID);
        if (!instances.isEmpty())
        {
            instance = (String) ((Object[]) instances.get(0))[0];
        }

        List params = new ArrayList();
        StringBuffer sql = new StringBuffer("select ManagedObject.DISPLAYNAME, PolledData.INSTANCE, min(StatsData.VAL), max(StatsData.VAL), avg(StatsData.VAL)"
                + " from ManagedObject, PolledData, StatsData where ManagedObject.NAME=PolledData.AGENT and StatsData.POLLID=PolledData.ID and PolledData.NAME=?");
        params.add(polledData);
        if (instance != null && instance.trim().length() > 0)
        {
            sql.append(" and PolledData.INSTANCE=?");
            params.add(instance);
        }
        else if ("stat".equals(polledData))
        {
            // a service definition for all services (respCategory 4 without respSvc): not the devices' own
            sql.append(" and PolledData.INSTANCE<>?");
            params.add("Device");
        }
        appendDeviceFilters(sql, params, p, "ManagedObject.NAME");
        appendTimeFilter(sql, params, p, "StatsData.TTIME");
        sql.append(" group by ManagedObject.NAME, ManagedObject.DISPLAYNAME, PolledData.INSTANCE");
        // then by instance
        sql.append(getOrder(p, 5, "1, 2"));

        Vector rows = getRows(sql.toString(), params, 2);

        Vector headers = getHeaders(new String[] {"opmanager.reports.column.header.utilization.devicename", "Instance", "opmanager.reports.column.header.utilization.minvalue",
                "opmanager.reports.column.header.utilization.maxvalue", "opmanager.reports.column.header.utilization.averagevalue"});
        return getResponse(p, "report", headers, rows);
    }
}
