package com.calvodex.opmanager.vservers.reports;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.me.opmanager.ipsla.IPSLAUtil;
import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.server.reports.CustomReportDataSource;
import com.adventnet.me.opmanager.server.reports.DataNotFoundException;
import com.adventnet.me.opmanager.server.reports.ReportParams;
import com.adventnet.me.opmanager.server.reports.ReportResponse;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.calvodex.opmanager.vservers.util.VIEntityUtil;

/**
 * The VMware reports (data source VirtualDevices), their definitions named like the groups of
 * VMReportProps: the chosen report type (parameter vmReportType, by default the group's first) of
 * the host or VM (vmDeviceId), or of each VM of the host (perVM), over the report period; of every
 * host (or VM) of the group without a device. The page is VMSnapshotReportPage (pageDef
 * vmreportspage) with the charts and the minimum, maximum and average table of its vmCharts tile.
 */
public class VMReportDataSource extends CustomReportDataSource
{
    /**
     * One row per series: name, minimum, maximum and average; the chosen type, device and per-VM
     * choice, the group's types and the charts in additionalRespData.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        boolean perVM = "true".equals(p.parameterMap.get("perVM"));
        String group = VMReportProps.getReportGroup(p.name, perVM);
        if (group == null)
        {
            NmsLogMgr.REPORTS.log("No VMware report group is named " + p.name, 2);
            throw new DataNotFoundException();
        }
        List types = VMReportProps.getInstance().getRelatedReportTypes(group);
        Properties type = (Properties) types.get(0);
        for (Iterator it = types.iterator(); it.hasNext();)
        {
            Properties t = (Properties) it.next();
            if (t.get("key").equals(p.parameterMap.get("vmReportType")))
            {
                type = t;
            }
        }
        Object device = p.parameterMap.get("vmDeviceId");
        String deviceId = device instanceof String && ((String) device).length() > 0 ? (String) device : null;

        TimeObject period = new TimeObject();
        period.startTime = new Date(p.time.startTime);
        period.endTime = new Date(p.time.endTime);
        String repCategory = "vHostReports";
        VMReportObject report = VMReportFactory.getVHostReportObjectForRepType(type.getProperty("key"), period, deviceId);
        if (report == null)
        {
            repCategory = "vmReports";
            report = VMReportFactory.getVMReportObjectForRepType(type.getProperty("key"), period, deviceId);
        }

        String deviceName = deviceId != null ? VIEntityUtil.getEnityNameFromID(deviceId) : null;
        Map aggregates = report.getAggregateTableData();
        Vector rows = new Vector();
        for (Iterator it = aggregates.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry series = (Map.Entry) it.next();
            Properties agg = (Properties) series.getValue();
            Vector row = new Vector();
            // the one series of a host or VM is named by the report type
            row.add(deviceName != null && !report.perVM ? deviceName : series.getKey());
            row.add(Double.valueOf(agg.getProperty("MIN")));
            row.add(Double.valueOf(agg.getProperty("MAX")));
            row.add(Double.valueOf(agg.getProperty("AVG")));
            rows.add(row);
        }
        Vector headers = getHeaders(new String[] {"opmanager.reports.column.header.utilization.devicename", "opmanager.reports.column.header.utilization.minvalue",
                "opmanager.reports.column.header.utilization.maxvalue", "opmanager.reports.column.header.utilization.averagevalue"});
        ReportResponse response = getResponse(p, "vmreportspage", headers, rows);

        String timePeriod = IPSLAUtil.getFormatDate(p.time.startTime, "hh:mm a MMM dd, yy") + " " + NmsUtil.GetString("to") + " " + IPSLAUtil.getFormatDate(p.time.endTime, "hh:mm a MMM dd, yy");
        response.title = (deviceName != null ? deviceName + ": " : "") + type.getProperty("value") + ", " + timePeriod;
        response.additionalRespData.put("vmRepType", type.getProperty("key"));
        response.additionalRespData.put("deviceId", deviceId != null ? deviceId : "");
        response.additionalRespData.put("perVM", String.valueOf(report.perVM));
        response.additionalRespData.put("repTypesList", types);
        response.additionalRespData.put("repCategory", repCategory);
        response.additionalRespData.put("timePeriod", timePeriod);
        response.additionalRespData.put("chartProps", report.getChartData(p.request != null ? p.request.getSession() : null, null));
        response.additionalRespData.put("aggTableProps", aggregates);
        return response;
    }
}
