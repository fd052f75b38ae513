/*
 * Builds an interface Top N report as one SQL query over interfaces, their devices and
 * StatsPolledData. The query returns either the min, max and average of expressions taken from the
 * report's definition, or the time spent in each status plus the availability percentage.
 * getResultVector assembles the columns, the device filters and the time ranges, keeping the
 * placeholder values in step with the text. It then orders and limits by Range and converts each
 * row with getRow or getAvailabilityRow. The result, or null on failure, is also handed to
 * OpManagerReportGenerator.setLastResult.
 */
package com.adventnet.me.opmanager.server.report;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.me.opmanager.server.reports.CustomReportDataSource;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * Builds the interface Top N reports from the interface statistics (StatsPolledData).
 */
public class IntfTopNReports
{
    /**
     * STATUSES and AVAILABILITY_KEYS are parallel: the sum for STATUSES[i] arrives in values[5+i]
     * and is stored under AVAILABILITY_KEYS[i]. Both arrays must keep the same length and order,
     * and their six entries place the availability % at SQL column 12 (values[11]).
     */
    private static final String[] STATUSES = {"up", "onhold", "maintenance", "dependent", "parentdown", "down"};

    private static final String[] AVAILABILITY_KEYS = {"uptime", "onHold", "maintenance", "dependentUnavailable", "parentDown", "down"};

    /**
     * queryProps holds the report's definition: MINCOLUMN, MAXCOLUMN and AVGCOLUMN (expressions
     * over the StatsPolledData columns), or none of them for the availability report. bview and
     * userName (a customer's business views) limit the devices, startTime and endTime (cut to
     * startTimeHour-endTimeHour of each day when timeWindow is set) the samples, and Range
     * ("Top_N" or "Bottom_N") orders by the average, or by the availability, and keeps N rows.
     * Returns the header row followed by rows of [interface, device, min, max, avg], or for
     * availability of Maps with displayName, intfName, the hours up, on hold, in maintenance,
     * dependent unavailable, parent down and down, availability %, deviceName, moid and type.
     */
    public Vector getResultVector(Properties props)
    {
        Vector result = null;
        try
        {
            Properties query = (Properties) props.get("queryProps");
            // A definition without AVGCOLUMN selects the availability form of both the query and
            // the rows.
            boolean availability = query.getProperty("AVGCOLUMN") == null;
            List params = new ArrayList();
            // These five columns lead both forms. values[0] to values[4] are the interface NAME,
            // the interface display name, the device NAME, the device display name and the
            // interface MOID.
            StringBuffer sql = new StringBuffer("select InterfaceObject.NAME, Intf.DISPLAYNAME, InterfaceObject.PARENTNAME, Device.DISPLAYNAME, Intf.MOID");
            if (availability)
            {
                for (int i = 0; i < STATUSES.length; i++)
                {
                    sql.append(", sum(case when StatsPolledData.STATUS='").append(STATUSES[i]).append("' then StatsPolledData.DELTATIME else 0 end)");
                }
                // Availability is the share of DELTATIME spent "up", e.g. 45 up out of 60 in total
                // gives 75.0.
                sql.append(", 100.0*sum(case when StatsPolledData.STATUS='up' then StatsPolledData.DELTATIME else 0 end)/sum(StatsPolledData.DELTATIME)");
            }
            else
            {
                // The definition's expressions are placed into the SQL as given, forming columns
                // 6, 7 and 8 (min, max, avg).
                sql.append(", min(").append(query.getProperty("MINCOLUMN")).append("), max(").append(query.getProperty("MAXCOLUMN")).append("), avg(").append(query.getProperty("AVGCOLUMN")).append(")");
            }
            sql.append(" from InterfaceObject, ManagedObject Intf, ManagedObject Device, StatsPolledData where Intf.NAME=InterfaceObject.NAME"
                    + " and Device.NAME=InterfaceObject.PARENTNAME and StatsPolledData.INTFNAME=InterfaceObject.NAME");
            // Device filters are added before the time ranges because params must follow the order
            // of the ? placeholders in the text.
            OpManagerReportGenerator.appendDeviceFilters(sql, params, props, "InterfaceObject.PARENTNAME");
            // Starting with 1=0 lets every range be appended as " or ...". If no range is added,
            // no sample matches and only the header row comes back.
            sql.append(" and (1=0");
            long start = Long.parseLong(props.getProperty("startTime"));
            long end = Long.parseLong(props.getProperty("endTime"));
            if (props.getProperty("timeWindow") != null)
            {
                // one range a day, cut to the window's hours
                int startHour = Integer.parseInt(props.getProperty("startTimeHour"));
                int endHour = Integer.parseInt(props.getProperty("endTimeHour"));
                // Steps one day at a time from start while still before end. For example, start at
                // midnight with hours 9 and 17 gives 09:00–17:00 each day. setHours changes only
                // the hour in local time, so the minutes and seconds of start carry into every
                // bound.
                for (long day = start; day < end; day += (long) 1000 * 60 * 60 * 24)
                {
                    Date date = new Date(day);
                    date.setHours(startHour);
                    sql.append(" or StatsPolledData.TTIME between ? and ?");
                    params.add(Long.valueOf(date.getTime()));
                    date.setHours(endHour);
                    params.add(Long.valueOf(date.getTime()));
                }
            }
            else
            {
                sql.append(" or StatsPolledData.TTIME between ? and ?");
                params.add(Long.valueOf(start));
                params.add(Long.valueOf(end));
            }
            sql.append(") group by InterfaceObject.NAME, Intf.DISPLAYNAME, InterfaceObject.PARENTNAME, Device.DISPLAYNAME, Intf.MOID");
            // SQL column 12 is the availability % and column 8 the average, so the ordering
            // follows the report's measure.
            int sortColumn = availability ? 12 : 8;
            String range = props.getProperty("Range");
            if (range != null && range.indexOf("_") != -1)
            {
                // "Bottom" sorts lowest first and anything else highest first; ties go by
                // interface display name.
                sql.append(" order by ").append(sortColumn).append(range.startsWith("Bottom") ? " asc, 2" : " desc, 2");
                try
                {
                    // "Top_10", for example, keeps ten rows; text after "_" that is not a number
                    // leaves the result unlimited.
                    sql.append(" limit ").append(Integer.parseInt(range.substring(range.indexOf("_") + 1)));
                }
                catch (NumberFormatException ex)
                {
                    // no N: every row
                }
            }
            else
            {
                // Without a Range containing "_", rows are ordered by device display name and then
                // interface display name, with no limit.
                sql.append(" order by 4, 2");
            }

            result = new Vector();
            // The header row always comes first, so a query with no matches still returns one
            // entry.
            result.add(getHeaders(availability));
            for (Iterator it = OpManagerDBUtil.getInstance().query(sql.toString(), params.toArray()).iterator(); it.hasNext();)
            {
                Object[] values = (Object[]) it.next();
                result.add(availability ? getAvailabilityRow(values) : getRow(values));
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot build the interface report " + props.getProperty("ReportName") + ": " + ex, 2);
            // Any failure, including a missing or non-numeric startTime or endTime, yields null.
            result = null;
        }
        // This runs on both success and failure, so a failed build passes null on.
        OpManagerReportGenerator.getInstance().setLastResult(result);
        return result;
    }

    private Vector getHeaders(boolean availability)
    {
        Vector headers = new Vector();
        if (availability)
        {
            headers.add(NmsUtil.GetString("webclient.devices.details.parentname"));
        }
        headers.add(NmsUtil.GetString("webclient.devices.details.ifname"));
        if (availability)
        {
            for (int i = 0; i < AVAILABILITY_KEYS.length; i++)
            {
                headers.add(NmsUtil.GetString("webclient.reports.intf.avail." + AVAILABILITY_KEYS[i]));
            }
            headers.add(NmsUtil.GetString("webclient.reports.intf.avail.availability"));
            return headers;
        }
        headers.add(NmsUtil.GetString("webclient.devices.details.parentname"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.minvalue"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.maxvalue"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.averagevalue"));
        return headers;
    }

    private Vector getRow(Object[] values)
    {
        Vector row = new Vector();
        // Rows follow getHeaders: interface display name, device display name, then min, max and
        // avg.
        row.add((String) values[1]);
        row.add((String) values[3]);
        row.add(round(number(values[5]), 1));
        row.add(round(number(values[6]), 1));
        row.add(round(number(values[7]), 1));
        return row;
    }

    /** In display order first, then the names the page links with. Durations are in hours. */
    private Map getAvailabilityRow(Object[] values)
    {
        Map row = new LinkedHashMap();
        row.put("displayName", (String) values[3]);
        row.put("intfName", (String) values[1]);
        for (int i = 0; i < AVAILABILITY_KEYS.length; i++)
        {
            // Dividing by 3,600,000 turns the DELTATIME sums into hours before rounding, e.g.
            // 5,400,000 gives 1.5.
            row.put(AVAILABILITY_KEYS[i], round(number(values[5 + i]), 1000 * 60 * 60));
        }
        row.put("availability", round(number(values[11]), 1));
        row.put("deviceName", (String) values[2]);
        // A null MOID becomes 0.
        row.put("moid", Long.valueOf((long) number(values[4])));
        // type holds values[0], the interface's NAME from InterfaceObject.
        row.put("type", (String) values[0]);
        return row;
    }

    private static Number round(double value, double unit)
    {
        return CustomReportDataSource.round(Double.valueOf(value / unit));
    }

    private static double number(Object value)
    {
        // Null becomes 0, so rounding and the long cast always get a number.
        return value != null ? ((Number) value).doubleValue() : 0;
    }
}
