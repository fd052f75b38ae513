package com.adventnet.me.opmanager.server.reports;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

/**
 * The base of the data sources of report definitions: copying a definition's data-source rows
 * (those CreateNewReport writes for its kind of report), and the filters, ordering, rows and
 * headers the reports share.
 */
public abstract class CustomReportDataSource implements ReportDataSource
{
    /** The data-source tables by report (REPORTID) and the columns they copy. */
    private static final String[][] REPORT_TABLES = {{"InterfaceReportColumns", "MINCOLUMN", "MAXCOLUMN", "AVGCOLUMN", "UNIT"}, {"MonitorReport", "GRAPHID"},
            {"AvailabilityReport", "TYPE"}, {"ServiceAvailabilityReport", "SERVICE"}, {"ResponseTimeReport", "INSTANCE"}, {"DeviceInventoryDefinition", "TYPE"}};

    /** The inventory fields of a report and the column naming the field. */
    private static final String[][] FIELD_TABLES = {{"InventoryCustomFields", "FIELDID"}, {"InventoryMOFields", "PROPID"}};

    /**
     * Copies the base report's rows of the data-source tables, its additional parameters and its
     * inventory fields, each field under a new InventoryFieldUID.
     */
    public void copyAs(Long baseReportID, Object newReportID, DataObject dataObject) throws DataAccessException, ReportException
    {
        for (int t = 0; t < REPORT_TABLES.length; t++)
        {
            copyRows(REPORT_TABLES[t], "REPORTID", baseReportID, newReportID, dataObject);
        }
        copyRows(new String[] {"AddnlReportParams", "KEYCOLUMN", "VALUECOLUMN"}, "ID", baseReportID, newReportID, dataObject);
        for (int t = 0; t < FIELD_TABLES.length; t++)
        {
            String table = FIELD_TABLES[t][0];
            for (Iterator it = rows(table, "REPORTID", baseReportID).getRows(table); it.hasNext();)
            {
                Row field = (Row) it.next();
                Row uid = new Row("InventoryFieldUID");
                dataObject.addRow(uid);
                Row copy = new Row(table);
                copy.set("ID", uid.get("ID"));
                copy.set("REPORTID", newReportID);
                copy.set(FIELD_TABLES[t][1], field.get(FIELD_TABLES[t][1]));
                dataObject.addRow(copy);
                copyRows(new String[] {"InventoryFieldProps", "LEVEL"}, "ID", field.get("ID"), uid.get("ID"), dataObject);
                copyRows(new String[] {"InventorySummaryField"}, "ID", field.get("ID"), uid.get("ID"), dataObject);
            }
        }
    }

    /**
     * Adds a copy of each row of table[0] whose key column is from, with to as key and the columns
     * table[1..].
     */
    private void copyRows(String[] table, String key, Object from, Object to, DataObject dataObject) throws DataAccessException
    {
        for (Iterator it = rows(table[0], key, from).getRows(table[0]); it.hasNext();)
        {
            Row row = (Row) it.next();
            Row copy = new Row(table[0]);
            copy.set(key, to);
            for (int c = 1; c < table.length; c++)
            {
                copy.set(table[c], row.get(table[c]));
            }
            dataObject.addRow(copy);
        }
    }

    private DataObject rows(String table, String key, Object value) throws DataAccessException
    {
        return DataAccess.get(table, new Criteria(new Column(table, key), value, QueryConstants.EQUAL));
    }

    /**
     * Limits the devices named by deviceColumn to the report's category, its business view and,
     * for a customer, the customer's business views.
     */
    protected void appendDeviceFilters(StringBuffer sql, List params, ReportParams p, String deviceColumn)
    {
        if (p.category != null)
        {
            sql.append(" and ").append(deviceColumn).append(" in (select NAME from ManagedObject where CATEGORY=?)");
            params.add(p.category);
        }
        if (p.bview != null)
        {
            sql.append(" and ").append(deviceColumn).append(" in (select MONAME from BusinessViewMember where BVNAME=?)");
            params.add(p.bview);
        }
        if (p.userName != null)
        {
            sql.append(" and ").append(deviceColumn).append(" in (select BusinessViewMember.MONAME from BusinessViewMember, UserBusinessView"
                    + " where BusinessViewMember.BVNAME=UserBusinessView.BVNAME and UserBusinessView.USERNAME=?)");
            params.add(p.userName);
        }
    }

    /**
     * Keeps the samples of timeColumn (epoch ms) in the report period, cut to the hours of its
     * time window on each day when it has one; all samples for a report that is not time based.
     */
    protected void appendTimeFilter(StringBuffer sql, List params, ReportParams p, String timeColumn)
    {
        appendTimeFilter(sql, params, p, timeColumn, false);
    }

    /**
     * As appendTimeFilter, with endExcluded from each start up to, not including, its end: an
     * hourly row (timeColumn the hour's start) stored at the end covers the hour after it.
     */
    protected void appendTimeFilter(StringBuffer sql, List params, ReportParams p, String timeColumn, boolean endExcluded)
    {
        if (p.time == null)
        {
            return;
        }
        sql.append(" and (1=0");
        long day = 24 * 60 * 60 * 1000L;
        for (long start = p.time.startTime; start < p.time.endTime; start += p.time.timeWindow ? day : p.time.endTime - start)
        {
            Date from = new Date(start);
            Date to = new Date(p.time.endTime);
            if (p.time.timeWindow)
            {
                from.setHours(p.time.startHour);
                to = new Date(from.getTime());
                to.setHours(p.time.endHour);
            }
            sql.append(" or ").append(endExcluded ? "(" + timeColumn + " >= ? and " + timeColumn + " < ?)" : timeColumn + " between ? and ?");
            params.add(Long.valueOf(from.getTime()));
            params.add(Long.valueOf(to.getTime()));
        }
        sql.append(")");
    }

    /**
     * The ORDER BY of the report's range: by the sort column, descending for the top N and
     * ascending for the bottom N, then by orderColumns, keeping N rows; by orderColumns (a list
     * such as "1, 2") for all rows.
     */
    protected String getOrder(ReportParams p, int sortColumn, String orderColumns)
    {
        if (p.range == null || p.range.type == 0 || p.range.showOnly <= 0)
        {
            return " order by " + orderColumns;
        }
        return " order by " + sortColumn + (p.range.type == 1 ? " desc" : " asc") + ", " + orderColumns + " limit " + p.range.showOnly;
    }

    /**
     * One row per result row of the query: its first names values as they are, the others
     * rounded to 2 decimals, nulls as "".
     */
    protected Vector getRows(String sql, List params, int names)
    {
        Vector rows = new Vector();
        for (Iterator it = OpManagerDBUtil.getInstance().query(sql, params.toArray()).iterator(); it.hasNext();)
        {
            Object[] values = (Object[]) it.next();
            Vector row = new Vector();
            for (int i = 0; i < values.length; i++)
            {
                row.add(values[i] == null ? "" : (i < names ? values[i] : round(values[i])));
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * The headers of those resource keys.
     */
    protected static Vector getHeaders(String[] keys)
    {
        Vector headers = new Vector();
        for (int i = 0; i < keys.length; i++)
        {
            headers.add(NmsUtil.GetString(keys[i]));
        }
        return headers;
    }

    /**
     * The number rounded to 2 decimals (half up), NaN and infinities as they are; null for no
     * number. From 10^7 up, where a Double is written in E notation (3.2E7), a BigDecimal written
     * as the smaller values are (32000000.0).
     */
    public static Number round(Object value)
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
        BigDecimal rounded = BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP);
        if (Math.abs(rounded.doubleValue()) < 1e7)
        {
            return Double.valueOf(rounded.doubleValue());
        }
        rounded = rounded.stripTrailingZeros();
        return rounded.scale() < 1 ? rounded.setScale(1) : rounded;
    }

    /**
     * A response for the page pageDef with the definition's name as heading.
     */
    protected ReportResponse getResponse(ReportParams p, String pageDef, List headers, List rows)
    {
        ReportResponse response = new ReportResponse();
        response.pageDef = pageDef;
        response.pageHeader = p.name;
        response.headers = headers;
        response.reportData = rows;
        response.additionalRespData = new HashMap();
        return response;
    }
}
