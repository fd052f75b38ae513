package com.adventnet.me.opmanager.server.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * The interface reports (IntfUtil, TrafficUtil, Traffic, InterfacePerf, IntfTraffic): the
 * minimum, maximum and average over the interface samples (StatsPolledData) of the expressions
 * of the definition's InterfaceReportColumns, in its unit.
 */
public class InterfaceReports extends CustomReportDataSource
{
    /**
     * One row per interface: interface, device, minimum, maximum and average; the unit also under
     * "unit" in additionalRespData.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        Vector columns = OpManagerDBUtil.getInstance().query("select MINCOLUMN, MAXCOLUMN, AVGCOLUMN, UNIT from InterfaceReportColumns where REPORTID=?", p.reportID);
        Object[] def = columns.isEmpty() ? null : (Object[]) columns.get(0);
        if (def == null || def[0] == null || def[1] == null || def[2] == null)
        {
            NmsLogMgr.REPORTS.log("No interface report columns for the report " + p.reportID, 2);
            throw new DataNotFoundException();
        }
        String unit = (String) def[3];
        // The expressions are stored with the definition by CreateNewReport; samples over no time
        // are left out as the averages divide by DELTATIME.
        StringBuffer sql = new StringBuffer("select coalesce(Intf.DISPLAYNAME, Intf.NAME), coalesce(Device.DISPLAYNAME, Device.NAME), min(");
        sql.append(def[0]).append("), max(").append(def[1]).append("), avg(").append(def[2]).append(")");
        sql.append(" from InterfaceObject, ManagedObject Intf, ManagedObject Device, StatsPolledData where Intf.NAME=InterfaceObject.NAME"
                + " and Device.NAME=InterfaceObject.PARENTNAME and StatsPolledData.INTFNAME=InterfaceObject.NAME and StatsPolledData.DELTATIME>0");
        List params = new ArrayList();
        appendDeviceFilters(sql, params, p, "InterfaceObject.PARENTNAME");
        appendTimeFilter(sql, params, p, "StatsPolledData.TTIME");
        sql.append(" group by InterfaceObject.NAME, Intf.DISPLAYNAME, Intf.NAME, Device.NAME, Device.DISPLAYNAME");
        // Rows tied on the ordering columns (interfaces of the same name) follow the device.
        sql.append(getOrder(p, 5, "1, 2"));

        Vector rows = getRows(sql.toString(), params, 2);
        String suffix = unit == null || unit.length() == 0 ? "" : " (" + unit + ")";
        Vector headers = getHeaders(new String[] {"webclient.devices.details.ifname", "opmanager.reports.column.header.utilization.devicename",
                "opmanager.reports.column.header.utilization.minvalue", "opmanager.reports.column.header.utilization.maxvalue",
                "opmanager.reports.column.header.utilization.averagevalue"});
        for (int i = 2; i < headers.size(); i++)
        {
            headers.set(i, headers.get(i) + suffix);
        }
        ReportResponse response = getResponse(p, "report", headers, rows);
        if (unit != null)
        {
            response.additionalRespData.put("unit", unit);
        }
        return response;
    }
}
