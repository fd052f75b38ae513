package com.adventnet.me.opmanager.server.availability;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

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
     * The ten least available devices of the period, of the category reportGroup (unless null or
     * "12") and, for groupID 21, of the business view additionalGroups[0]: "Query" selecting MOID,
     * DISPLAYNAME, availability % and NAME, with "TempTable" "NO". The caller runs the query as
     * text, so its values are literals.
     */
    public Properties getLeastQuery(TimeObject to)
    {
        StringBuffer sql = new StringBuffer("select ManagedObject.MOID, ManagedObject.DISPLAYNAME, 100.0*sum(UPTIME)/sum(UPTIME+DOWNTIME), ManagedObject.NAME"
                + " from ManagedObject, ElementAvailabilityHourly where ElementAvailabilityHourly.ELEMENTID=ManagedObject.MOID");
        sql.append(" and ElementAvailabilityHourly.TTIME between ").append(to.startTime.getTime()).append(" and ").append(to.endTime.getTime());
        if (to.reportGroup != null && !to.reportGroup.equals("12"))
        {
            sql.append(" and ManagedObject.CATEGORY=").append(literal(to.reportGroup));
        }
        if (to.groupID == 21 && to.additionalGroups != null)
        {
            sql.append(" and ManagedObject.NAME in (select MONAME from BusinessViewMember where BVNAME=").append(literal(to.additionalGroups[0])).append(")");
        }
        sql.append(" group by 1, 2, 4 having sum(UPTIME+DOWNTIME)>0 order by 3, 2 limit 10");
        Properties query = new Properties();
        query.setProperty("Query", sql.toString());
        query.setProperty("TempTable", "NO");
        return query;
    }

    private static String literal(String text)
    {
        return "'" + text.replace("'", "''") + "'";
    }

    /**
     * The devices' availability of the period, one row each: "Query" selecting DISPLAYNAME, the
     * time down in ms and the availability %, with its values in "Params".
     */
    public Properties getAvailReportObject(TimeObject to)
    {
        List params = new ArrayList();
        params.add(Long.valueOf(to.startTime.getTime()));
        params.add(Long.valueOf(to.endTime.getTime()));
        String sql = "select ManagedObject.DISPLAYNAME, sum(DOWNTIME), 100.0*sum(UPTIME)/sum(UPTIME+DOWNTIME) from ManagedObject, ElementAvailabilityHourly"
                + " where ElementAvailabilityHourly.ELEMENTID=ManagedObject.MOID and ElementAvailabilityHourly.TTIME between ? and ?" + getGroupCriteria(to, params)
                + " group by ManagedObject.DISPLAYNAME having sum(UPTIME+DOWNTIME)>0 order by 3, 1";
        Properties query = new Properties();
        query.setProperty("Query", sql);
        query.put("Params", params);
        return query;
    }

    /**
     * Limits the period to the devices of the category.
     */
    public TimeObject updateTimeQuery(TimeObject to, String category, String viewName, String viewId)
    {
        to.reportGroup = category;
        return to;
    }

    /**
     * The hour (or, for ElementAvailabilityDaily, the day) starting at when, for the group.
     */
    public TimeObject getLeastQuery(String when, String groupID, String groupName, String table, String customerName, String dateKey, String[] additionalGroups)
    {
        TimeObject to = new TimeObject();
        to.startTime = Timestamp.valueOf(when);
        to.endTime = new Timestamp(to.startTime.getTime() + ("ElementAvailabilityDaily".equals(table) ? 24 : 1) * 60 * 60 * 1000L - 1);
        to.groupID = Integer.parseInt(groupID);
        to.reportGroup = groupName;
        to.additionalGroups = additionalGroups;
        return to;
    }

    /**
     * The conditions on ManagedObject of the group of to, its values added to params: the
     * category reportGroup (unless null, empty or "12"), for groupID 20 and 22 the WAN links
     * (category "WAN"), and for groupID 18, 21 and 22 the business view additionalGroups[0].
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
        if ((to.groupID == 18 || to.groupID == 21 || to.groupID == 22) && to.additionalGroups != null && to.additionalGroups.length > 0)
        {
            criteria.append(" and ManagedObject.NAME in (select MONAME from BusinessViewMember where BVNAME=?)");
            params.add(to.additionalGroups[0]);
        }
        return criteria.toString();
    }
}
