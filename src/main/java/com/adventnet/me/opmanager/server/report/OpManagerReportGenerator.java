package com.adventnet.me.opmanager.server.report;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.me.opmanager.server.util.XLUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * Builds the predefined report tables from the polled statistics (PolledData and StatsData): per
 * device, or per device and instance, the minimum, maximum and average of the samples in the
 * report period.
 */
public class OpManagerReportGenerator
{
    /** The printed columns of a utilization row: name, minimum, maximum, average, average bar. */
    private static final int[] UTILIZATION_COLUMNS = {0, 3, 5, 6, 7};

    private static OpManagerReportGenerator generator = null;

    private final ThreadLocal lastResult = new ThreadLocal();

    public static synchronized OpManagerReportGenerator getInstance()
    {
        if (generator == null)
        {
            generator = new OpManagerReportGenerator();
        }
        return generator;
    }

    /**
     * The polled data is named by PolledDataName (with InstanceName as its instance; with
     * isMultiple "true" a list of quoted names) or else by InstanceName. Category, bview and userName (a customer's business views) limit the devices,
     * StartDate/EndDate the samples, and Range ("Top_N" or "Bottom_N") orders by the average and
     * keeps N rows. Returns the header row followed by the data rows; rows of a Utilization_Report
     * (PolledDataName given) hold [name, instance, polled data, min, samples, max, avg, avg bar
     * 0-100, device], of a Disk_Usage_Report [name, device, volume, avg], of others [name,
     * instance, min, max, avg].
     */
    public Vector getResultVector(Properties props)
    {
        Vector result = null;
        try
        {
            String reportName = props.getProperty("ReportName");
            String polledData = props.getProperty("PolledDataName");
            boolean multiple = "true".equals(props.getProperty("isMultiple"));
            boolean utilization = polledData != null && !multiple;
            List params = new ArrayList();
            StringBuffer sql = new StringBuffer("select ManagedObject.NAME, ManagedObject.DISPLAYNAME, PolledData.INSTANCE, min(StatsData.VAL), max(StatsData.VAL), avg(StatsData.VAL), count(*)"
                    + " from ManagedObject, PolledData, StatsData where PolledData.AGENT=ManagedObject.NAME and StatsData.POLLID=PolledData.ID and PolledData.NAME in (?");
            if (multiple)
            {
                // a list of quoted names: 'a','b'
                String[] names = polledData.split(",");
                params.add(names[0].trim().replace("'", ""));
                for (int i = 1; i < names.length; i++)
                {
                    sql.append(",?");
                    params.add(names[i].trim().replace("'", ""));
                }
            }
            else
            {
                params.add(utilization ? polledData : props.getProperty("InstanceName"));
            }
            sql.append(")");
            if (utilization && props.getProperty("InstanceName") != null)
            {
                sql.append(" and PolledData.INSTANCE=?");
                params.add(props.getProperty("InstanceName"));
            }
            if (props.getProperty("Category") != null)
            {
                sql.append(" and ManagedObject.CATEGORY=?");
                params.add(props.getProperty("Category"));
            }
            // an interface (the old-format interface reports) is limited by its parent device
            appendDeviceFilters(sql, params, props, "coalesce((select InterfaceObject.PARENTNAME from InterfaceObject where InterfaceObject.NAME=ManagedObject.NAME), ManagedObject.NAME)");
            List starts = (List) props.get("StartDate");
            List ends = (List) props.get("EndDate");
            sql.append(" and (1=0");
            for (int i = 0; starts != null && i < starts.size(); i++)
            {
                sql.append(" or StatsData.TTIME between ? and ?");
                params.add(Long.valueOf((String) starts.get(i)));
                params.add(Long.valueOf((String) ends.get(i)));
            }
            sql.append(") group by ManagedObject.NAME, ManagedObject.DISPLAYNAME, PolledData.INSTANCE");
            String range = props.getProperty("Range");
            int limit = -1;
            if (range != null && range.indexOf("_") != -1)
            {
                sql.append(range.startsWith("Bottom") ? " order by 6 asc, 1" : " order by 6 desc, 1");
                try
                {
                    limit = Integer.parseInt(range.substring(range.indexOf("_") + 1));
                }
                catch (NumberFormatException ex)
                {
                    limit = -1;
                }
            }
            else
            {
                sql.append(" order by 2, 3");
            }
            if (limit > 0)
            {
                sql.append(" limit ?");
                params.add(Integer.valueOf(limit));
            }

            result = new Vector();
            result.add(getHeaders(reportName, utilization));
            for (Iterator it = OpManagerDBUtil.getInstance().query(sql.toString(), params.toArray()).iterator(); it.hasNext();)
            {
                Object[] values = (Object[]) it.next();
                result.add(getRow(values, reportName, utilization, polledData));
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot build the report " + props.getProperty("ReportName") + ": " + ex, 2);
            result = null;
        }
        lastResult.set(result);
        if ("Disk_Usage_Report".equals(props.getProperty("ReportName")))
        {
            // the disk usage export is read as written here, without XLUtil's column step
            try
            {
                new XLUtil().getColumnsForReports("Disk_Usage_Report", props.getProperty("title"), null);
            }
            catch (Exception ex)
            {
                NmsLogMgr.REPORTS.log("Cannot write the disk usage export: " + ex, 2);
            }
        }
        return result;
    }

    /**
     * Limits the devices named by deviceColumn to the business view "bview" (unless "All" or
     * empty) and to the business views of the customer "userName", when set.
     */
    public static void appendDeviceFilters(StringBuffer sql, List params, Properties props, String deviceColumn)
    {
        String bview = props.getProperty("bview");
        if (bview != null && !bview.equals("") && !bview.equals("All"))
        {
            sql.append(" and ").append(deviceColumn).append(" in (select MONAME from BusinessViewMember where BVNAME=?)");
            params.add(bview);
        }
        if (props.getProperty("userName") != null)
        {
            sql.append(" and ").append(deviceColumn).append(" in (select BusinessViewMember.MONAME from BusinessViewMember, UserBusinessView where BusinessViewMember.BVNAME=UserBusinessView.BVNAME and UserBusinessView.USERNAME=?)");
            params.add(props.getProperty("userName"));
        }
    }

    private Vector getHeaders(String reportName, boolean utilization)
    {
        Vector headers = new Vector();
        if ("Disk_Usage_Report".equals(reportName))
        {
            headers.add(NmsUtil.GetString("webclient.reports.tags.DisplayName"));
            headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.devicename"));
            headers.add(NmsUtil.GetString("webclient.widget.disk.volume"));
            headers.add(NmsUtil.GetString("webclient.widget.disk.util"));
            return headers;
        }
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.devicename"));
        if (!utilization)
        {
            headers.add(NmsUtil.GetString("Instance"));
        }
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.minvalue"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.maxvalue"));
        headers.add(NmsUtil.GetString("opmanager.reports.column.header.utilization.averagevalue"));
        if (utilization)
        {
            headers.add(NmsUtil.GetString("webclient.reports.tags.AverageUtilization"));
        }
        return headers;
    }

    private Vector getRow(Object[] values, String reportName, boolean utilization, String polledData)
    {
        Vector row = new Vector();
        Double min = round(number(values[3]));
        Double max = round(number(values[4]));
        Double avg = round(number(values[5]));
        row.add((String) values[1]);
        if ("Disk_Usage_Report".equals(reportName))
        {
            row.add((String) values[0]);
            row.add((String) values[2]);
            row.add(avg);
        }
        else if (utilization)
        {
            row.add((String) values[2]);
            row.add(polledData);
            row.add(min);
            row.add(Long.valueOf((long) number(values[6])));
            row.add(max);
            row.add(avg);
            row.add(Double.valueOf(Math.max(0, Math.min(100, avg.doubleValue()))));
            row.add((String) values[0]);
        }
        else
        {
            row.add((String) values[2]);
            row.add(min);
            row.add(max);
            row.add(avg);
        }
        return row;
    }

    private static Double round(double value)
    {
        return Double.valueOf(Math.round(value * 100) / 100.0);
    }

    /**
     * The result last returned on this thread, header row first, or null.
     */
    public Vector getLastResult()
    {
        return (Vector) lastResult.get();
    }

    void setLastResult(Vector result)
    {
        lastResult.set(result);
    }

    /**
     * The values of a result row: a List as it is, a Map (a row read by property name) as its
     * values in order.
     */
    public static List getRowValues(Object row)
    {
        return row instanceof Map ? new ArrayList(((Map) row).values()) : (List) row;
    }

    /**
     * The indexes of the printed columns of a result's rows: the utilization columns where the rows
     * are Lists longer than the header row, else the first column of each header.
     */
    public static int[] getDisplayColumns(Vector result)
    {
        List headers = (List) result.get(0);
        if (result.size() > 1 && result.get(1) instanceof List && ((List) result.get(1)).size() > headers.size())
        {
            return UTILIZATION_COLUMNS;
        }
        int[] columns = new int[headers.size()];
        for (int i = 0; i < columns.length; i++)
        {
            columns[i] = i;
        }
        return columns;
    }

    private static double number(Object value)
    {
        return value != null ? ((Number) value).doubleValue() : 0;
    }
}
