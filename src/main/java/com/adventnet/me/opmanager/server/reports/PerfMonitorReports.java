package com.adventnet.me.opmanager.server.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * The monitor reports (PerfMonitor, PerfMonitorNode): the minimum, maximum and average of the
 * samples of the polled data the definition's graph (MonitorReport.GRAPHID) draws, per device
 * and instance for graphs of several instances and per device otherwise.
 */
public class PerfMonitorReports extends CustomReportDataSource
{
    /**
     * One row per device (and instance): device, instance ("" for a graph of one instance),
     * minimum, maximum and average; the graph's name as title.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        Vector monitor = OpManagerDBUtil.getInstance().query("select GRAPHID from MonitorReport where REPORTID=?", p.reportID);
        Object graphID = monitor.isEmpty() ? null : ((Object[]) monitor.get(0))[0];
        if (graphID == null)
        {
            NmsLogMgr.REPORTS.log("No monitor for the report " + p.reportID, 2);
            throw new DataNotFoundException();
        }
        Vector headers = getHeaders(new String[] {"opmanager.reports.column.header.utilization.devicename", "Instance", "opmanager.reports.column.header.utilization.minvalue",
                "opmanager.reports.column.header.utilization.maxvalue", "opmanager.reports.column.header.utilization.averagevalue"});

        Vector graphs = OpManagerDBUtil.getInstance().query("select GRAPHDETAILS.DISPLAYNAME, GRAPHDETAILS.POLICYNAME, GRAPHTYPE.GRAPHTYPENAME"
                + " from GRAPHDETAILS left join GRAPHTYPE on GRAPHTYPE.GRAPHTYPEID=GRAPHDETAILS.GRAPHTYPEID where GRAPHDETAILS.GRAPHID=?", graphID);
        if (graphs.isEmpty())
        {
            NmsLogMgr.REPORTS.log("No graph " + graphID + " for the report " + p.reportID, 2);
            return getResponse(p, "report", headers, new Vector());
        }
        Object[] graph = (Object[]) graphs.get(0);
        String type = (String) graph[2];
        boolean multiple = "multiple".equals(type) || "multiplenode".equals(type);
        String instance = multiple ? "coalesce(PolledData.INSTANCE, '')" : "''";

        StringBuffer sql = new StringBuffer("select coalesce(ManagedObject.DISPLAYNAME, ManagedObject.NAME), ");
        sql.append(instance).append(", min(StatsData.VAL), max(StatsData.VAL), avg(StatsData.VAL) from ManagedObject, PolledData, StatsData"
                + " where PolledData.AGENT=ManagedObject.NAME and StatsData.POLLID=PolledData.ID and (PolledData.NAME=? or PolledData.POLICYNAME=?)");
        List params = new ArrayList();
        params.add(graph[1]);
        params.add(graph[1]);
        appendDeviceFilters(sql, params, p, "ManagedObject.NAME");
        appendTimeFilter(sql, params, p, "StatsData.TTIME");
        sql.append(" group by ManagedObject.NAME, ManagedObject.DISPLAYNAME");
        if (multiple)
        {
            sql.append(", ").append(instance);
        }
        // Rows tied on the ordering columns (a device's instances) follow the instance.
        sql.append(getOrder(p, 5, "1, 2"));

        // the instance column is never null: coalesce(.., '') or ''
        ReportResponse response = getResponse(p, "report", headers, getRows(sql.toString(), params, 2));
        response.title = (String) graph[0];
        return response;
    }
}
