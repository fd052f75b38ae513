package com.adventnet.me.opmanager.server.availability;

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
}
