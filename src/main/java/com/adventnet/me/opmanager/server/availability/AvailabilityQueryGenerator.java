package com.adventnet.me.opmanager.server.availability;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import com.adventnet.me.opmanager.server.report.OpManagerReportGenerator;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * Builds the availability queries over ElementAvailabilityHourly and ElementAvailabilityDaily
 * (ELEMENTID = ManagedObject.MOID, TTIME, UPTIME and DOWNTIME in milliseconds).
 */
public class AvailabilityQueryGenerator
{
    private static AvailabilityQueryGenerator generator = null;

    public static synchronized AvailabilityQueryGenerator getInstance()
    {
        if (generator == null)
        {
            generator = new AvailabilityQueryGenerator();
        }
        return generator;
    }

    /**
     * The ten least available devices of the period and group (getGroupCriteria): "Query"
     * selecting MOID, DISPLAYNAME, availability % and NAME, with "TempTable" "NO". The caller runs
     * the query as text, so its values are literals.
     */
    public Properties getLeastQuery(TimeObject to)
    {
        List params = new ArrayList();
        String sql = "select ManagedObject.MOID, ManagedObject.DISPLAYNAME, 100.0*sum(UPTIME)/sum(UPTIME+DOWNTIME), ManagedObject.NAME from ManagedObject, ElementAvailabilityHourly"
                + " where ElementAvailabilityHourly.ELEMENTID=ManagedObject.MOID and ElementAvailabilityHourly.TTIME between " + to.startTime.getTime() + " and " + to.endTime.getTime()
                + getGroupCriteria(to, params) + " group by 1, 2, 4 having sum(UPTIME+DOWNTIME)>0 order by 3, 2 limit 10";
        StringBuffer text = new StringBuffer();
        int from = 0;
        for (Iterator it = params.iterator(); it.hasNext();)
        {
            int at = sql.indexOf('?', from);
            text.append(sql, from, at).append(literal((String) it.next()));
            from = at + 1;
        }
        Properties query = new Properties();
        query.setProperty("Query", text.append(sql.substring(from)).toString());
        query.setProperty("TempTable", "NO");
        return query;
    }

    private static String literal(String text)
    {
        return "'" + text.replace("'", "''") + "'";
    }

    /**
     * The devices' availability of the period, one row each, from the table of to: "Query"
     * selecting DISPLAYNAME, the time down in ms and the availability %, with its values in
     * "Params".
     */
    public Properties getAvailReportObject(TimeObject to)
    {
        List params = new ArrayList();
        params.add(Long.valueOf(to.startTime.getTime()));
        params.add(Long.valueOf(to.endTime.getTime()));
        String sql = "select ManagedObject.DISPLAYNAME, sum(DOWNTIME), 100.0*sum(UPTIME)/sum(UPTIME+DOWNTIME) from ManagedObject, " + to.table
                + " where " + to.table + ".ELEMENTID=ManagedObject.MOID and " + to.table + ".TTIME between ? and ?" + getGroupCriteria(to, params)
                + " group by ManagedObject.DISPLAYNAME having sum(UPTIME+DOWNTIME)>0 order by 3, 1";
        Properties query = new Properties();
        query.setProperty("Query", sql);
        query.put("Params", params);
        return query;
    }

    /**
     * Limits the period to the devices of the dashboard's map view: the members of the business
     * view it shows (viewName, else viewId), else the devices of the map's category.
     */
    public TimeObject updateTimeQuery(TimeObject to, String category, String viewName, String viewId)
    {
        String view = viewName != null ? viewName : viewId;
        to.reportGroup = category;
        if (!OpManagerDBUtil.getInstance().query("select NAME from ManagedGroupObject where NAME=?", view).isEmpty())
        {
            to.reportGroup = null;
            to.groupID = 21;
            to.additionalGroups = new String[] {view};
        }
        return to;
    }

    /**
     * The hour (or, for ElementAvailabilityDaily, the day) starting at when, for the group, read
     * from that table.
     */
    public TimeObject getLeastQuery(String when, String groupID, String groupName, String table, String customerName, String dateKey, String[] additionalGroups)
    {
        TimeObject to = new TimeObject();
        to.startTime = Timestamp.valueOf(when);
        to.endTime = new Timestamp(to.startTime.getTime() + ("ElementAvailabilityDaily".equals(table) ? 24 : 1) * 60 * 60 * 1000L - 1);
        to.groupID = Integer.parseInt(groupID);
        to.reportGroup = groupName;
        to.additionalGroups = additionalGroups;
        to.customerName = customerName;
        to.table = table;
        return to;
    }

    /**
     * The conditions on ManagedObject of the group of to, its values added to params: the
     * category reportGroup (unless null, empty or "12"), for groupID 20 and 22 the WAN links
     * (category "WAN"), for groupID 18, 21 and 22 the business view additionalGroups[0], and the
     * business views of the customer customerName.
     */
    public String getGroupCriteria(TimeObject to, List params)
    {
        StringBuffer criteria = new StringBuffer();
        if (to.groupID == 20 || to.groupID == 22)
        {
            criteria.append(" and ManagedObject.CATEGORY=?");
            params.add("WAN");
        }
        else if (to.reportGroup != null && !to.reportGroup.equals("") && !to.reportGroup.equals("12"))
        {
            criteria.append(" and ManagedObject.CATEGORY=?");
            params.add(to.reportGroup);
        }
        Properties devices = new Properties();
        if ((to.groupID == 18 || to.groupID == 21 || to.groupID == 22) && to.additionalGroups != null && to.additionalGroups.length > 0)
        {
            devices.setProperty("bview", to.additionalGroups[0]);
        }
        if (to.customerName != null)
        {
            devices.setProperty("userName", to.customerName);
        }
        OpManagerReportGenerator.appendDeviceFilters(criteria, params, devices, "ManagedObject.NAME");
        return criteria.toString();
    }
}
