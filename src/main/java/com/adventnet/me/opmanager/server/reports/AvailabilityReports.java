package com.adventnet.me.opmanager.server.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * The availability reports (data sources Availability, ChildAvailability and NonMOAvailability):
 * per managed object of the definition's kind, its total down time and its up time % from
 * ElementAvailabilityHourly. The monitors of kinds 31 to 35 are managed objects of category
 * Service named (DISPLAYNAME) as a monitor of their kind.
 */
public class AvailabilityReports extends CustomReportDataSource
{
    /** The kind of the definition when it has no AvailabilityReport row: all devices. */
    private static final int DEVICES = 17;

    private static final int WAN_LINKS = 20;

    private static final int SERVICES = 24;

    private static final int NON_MO_FIRST = 31;

    private static final int NON_MO_LAST = 35;

    /**
     * The names of the monitors of kinds 31 to 35, as CreateNewReport.getDefaultServices lists
     * them: Windows services, MSSQL, Exchange and Active Directory services, processes.
     */
    private static final String[] NON_MO_MONITORS = {"select SERVICENAME from NTServiceMonitor", "select SERVICENAME from ServicesDefinition where APPTYPE='MSSQL'",
            "select SERVICENAME from ServicesDefinition where APPTYPE='Exchange'", "select SERVICENAME from ServicesDefinition where APPTYPE='AD'", "select DISPLAYNAME from ProcessMonitor"};

    /** The ServiceAvailabilityReport.SERVICE that means all services. */
    private static final String ALL_SERVICES = "0";

    /**
     * One row per managed object of the definition's kind with availability samples in the
     * period: its display name, total down time ("h:mm") and up time %.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        OpManagerDBUtil db = OpManagerDBUtil.getInstance();
        if (p.reportID == null || db.query("select ID from ReportDefinition where ID=?", p.reportID).isEmpty())
        {
            throw new DataNotFoundException();
        }
        int type = DEVICES;
        Vector types = db.query("select TYPE from AvailabilityReport where REPORTID=?", p.reportID);
        if (!types.isEmpty() && ((Object[]) types.get(0))[0] != null)
        {
            type = ((Number) ((Object[]) types.get(0))[0]).intValue();
        }
        String service = null;
        Vector services = db.query("select SERVICE from ServiceAvailabilityReport where REPORTID=?", p.reportID);
        if (!services.isEmpty())
        {
            service = (String) ((Object[]) services.get(0))[0];
        }
        if (service != null && (service.trim().length() == 0 || service.equals(ALL_SERVICES)))
        {
            service = null;
        }

        List params = new ArrayList();
        StringBuffer sql = new StringBuffer("select ManagedObject.DISPLAYNAME, sum(ElementAvailabilityHourly.DOWNTIME),"
                + " 100.0*sum(ElementAvailabilityHourly.UPTIME)/sum(ElementAvailabilityHourly.UPTIME+ElementAvailabilityHourly.DOWNTIME)"
                + " from ManagedObject, ElementAvailabilityHourly where ElementAvailabilityHourly.ELEMENTID=ManagedObject.MOID");
        if (type == WAN_LINKS)
        {
            sql.append(" and ManagedObject.CATEGORY='WAN'");
        }
        else if (type == SERVICES)
        {
            sql.append(" and ManagedObject.CATEGORY='Service'");
            if (service != null)
            {
                sql.append(" and ManagedObject.DISPLAYNAME=?");
                params.add(service);
            }
        }
        else if (type >= NON_MO_FIRST && type <= NON_MO_LAST)
        {
            sql.append(" and ManagedObject.CATEGORY='Service' and ManagedObject.DISPLAYNAME in (").append(NON_MO_MONITORS[type - NON_MO_FIRST]).append(")");
            String criteria = p.addnlParams != null ? p.addnlParams.getProperty("FilteringCriteria") : null;
            String filter = service != null ? service : (criteria != null && criteria.trim().length() > 0 ? criteria : null);
            if (filter != null)
            {
                sql.append(" and ManagedObject.DISPLAYNAME=?");
                params.add(filter);
            }
        }
        else
        {
            sql.append(" and ManagedObject.CATEGORY is not null and ManagedObject.CATEGORY not in ('Interface','Service')");
        }
        appendDeviceFilters(sql, params, p, "ManagedObject.NAME");
        appendTimeFilter(sql, params, p, "ElementAvailabilityHourly.TTIME", true);
        sql.append(" group by ManagedObject.MOID, ManagedObject.DISPLAYNAME");
        sql.append(" having sum(ElementAvailabilityHourly.UPTIME+ElementAvailabilityHourly.DOWNTIME)>0");
        sql.append(getOrder(p, 3, "1"));

        Vector rows = new Vector();
        Vector result = db.query(sql.toString(), params.toArray());
        for (int r = 0; r < result.size(); r++)
        {
            Object[] values = (Object[]) result.get(r);
            Vector row = new Vector();
            row.add(values[0] == null ? "" : values[0].toString());
            row.add(formatDuration(values[1] == null ? 0 : ((Number) values[1]).longValue()));
            row.add(values[2] == null ? Double.valueOf(0) : round(values[2]));
            rows.add(row);
        }

        Vector headers = getHeaders(new String[] {"webclient.reports.tags.DeviceName", "webclient.reports.tags.TotalDownTime", "webclient.reports.tags.UpTimePercentage"});
        return getResponse(p, "report", headers, rows);
    }

    /**
     * Milliseconds as whole hours and minutes, "h:mm".
     */
    private static String formatDuration(long millis)
    {
        long minutes = Math.max(0, millis) / 60000;
        long rest = minutes % 60;
        return (minutes / 60) + ":" + (rest < 10 ? "0" : "") + rest;
    }
}
