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
 * The interface reports (IntfUtil, TrafficUtil, Traffic, InterfacePerf, IntfTraffic): the
 * minimum, maximum and average over the interface samples (StatsPolledData) of the expressions
 * of the definition's InterfaceReportColumns, in its unit.
 */
public class InterfaceReports extends CustomReportDataSource
{
    public InterfaceReports()
    {
    }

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
        String suffix = unit == null || unit.length() == 0 ? "" : " (" + unit + ")";
        Vector headers = new Vector();
        headers.add(NmsUtil.GetString("webclient.devices.details.ifname"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.devicename"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.minvalue") + suffix);
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.maxvalue") + suffix);
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.averagevalue") + suffix);
        ReportResponse response = getResponse(p, "report", headers, rows);
        if (unit != null)
        {
            response.additionalRespData.put("unit", unit);
        }
        return response;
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
