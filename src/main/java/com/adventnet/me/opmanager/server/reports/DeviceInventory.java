/*
 * Builds the device inventory report. generateReport reads the definition's TYPE and gathers the
 * report's fields through getFields: custom fields become a subquery on CustomFieldValue with the
 * field ID bound as a parameter, and ManagedObject fields become allowed column names. It then
 * checks that the fields the type needs are present and builds one SQL statement over
 * non-Interface devices, narrowed by appendDeviceFilters. Each Field carries its SQL fragment and
 * its bound value together, so appending fields in SELECT order keeps the parameter list aligned
 * with the placeholders.
 */
package com.adventnet.me.opmanager.server.reports;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * The device inventory reports (data source DeviceInventory): the definition's fields, custom
 * fields (InventoryCustomFields) and ManagedObject columns (InventoryMOFields), of each device as a
 * table (type 1), the device count per value of the summary field (type 2) or the table grouped
 * by the summary field's value (type 3).
 */
public class DeviceInventory extends CustomReportDataSource
{
    private static final int TABULAR = 1;

    private static final int SUMMARY = 2;

    private static final int GROUPED = 3;

    /** The columns of ManagedObject a field may show. */
    private static final Set MO_COLUMNS = new HashSet(Arrays.asList(new String[] {"NAME", "DISPLAYNAME", "CATEGORY", "MOID", "IPADDRESS", "STATUS"}));

    /** The devices: managed objects with a category other than Interface. */
    private static final String DEVICES = " from ManagedObject where ManagedObject.CATEGORY is not null and ManagedObject.CATEGORY<>'Interface'";

    /**
     * The inventory of the definition's type; DataNotFoundException when the definition or the
     * fields its type needs are missing.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        OpManagerDBUtil db = OpManagerDBUtil.getInstance();
        if (p.reportID == null)
        {
            throw new DataNotFoundException();
        }
        // Only the first TYPE row is used; no row or a null TYPE means the definition is missing.
        Vector types = db.query("select TYPE from DeviceInventoryDefinition where REPORTID=?", p.reportID);
        if (types.isEmpty() || ((Object[]) types.get(0))[0] == null)
        {
            throw new DataNotFoundException();
        }
        // TYPE is read through Number, so any numeric type the database returns works.
        int type = ((Number) ((Object[]) types.get(0))[0]).intValue();

        List columns = new ArrayList();
        Field summary = null;
        // summaryValid starts true so that a report without a summary field is not rejected by the
        // expression test; a missing summary is caught by the check below. When several fields are
        // marked summary, the last one read wins.
        boolean summaryValid = true;
        List fields = getFields(p.reportID);
        for (int i = 0; i < fields.size(); i++)
        {
            Field field = (Field) fields.get(i);
            if (field.summary)
            {
                summary = field;
                summaryValid = field.expression != null;
            }
            // Only fields with both a LEVEL and a resolved expression become table columns. One
            // field may be both a column and the summary.
            if (field.level != null && field.expression != null)
            {
                columns.add(field);
            }
        }
        // by LEVEL; the sort keeps the order of equal levels
        Collections.sort(columns);
        // tabularMissing stays true when no field has a LEVEL, whatever their expressions, and
        // also when there are no fields at all. A levelled field without an expression passes this
        // check and is caught by the columns.isEmpty test further down.
        boolean tabularMissing = true;
        for (int i = 0; i < fields.size(); i++)
        {
            tabularMissing &= ((Field) fields.get(i)).level == null;
        }
        // For example, a GROUPED (3) report needs both a levelled field and a summary field. A
        // TABULAR (1) report with only a summary field, or a SUMMARY (2) report with no summary
        // field, is reported as not found.
        if (((type == TABULAR || type == GROUPED) && tabularMissing) || ((type == SUMMARY || type == GROUPED) && summary == null))
        {
            throw new DataNotFoundException();
        }

        Vector headers = new Vector();
        Vector rows = new Vector();
        // An unknown type passes the check above and is answered with an empty report rather than
        // an exception.
        if (type != TABULAR && type != SUMMARY && type != GROUPED)
        {
            NmsLogMgr.REPORTS.log("Unknown inventory type " + type + " of report " + p.reportID, 2);
            return getResponse(p, "report", headers, rows);
        }
        // A summary field with an unknown column blocks types 2 and 3, and having no usable column
        // blocks types 1 and 3. Either case returns empty headers and rows.
        if ((type != TABULAR && !summaryValid) || (type != SUMMARY && columns.isEmpty()))
        {
            // only fields of unknown columns: nothing to show
            return getResponse(p, "report", headers, rows);
        }

        // Bound values go in the order their placeholders are appended: custom field IDs from the
        // select list first, then the device filter values.
        List params = new ArrayList();
        StringBuffer sql = new StringBuffer("select ");
        if (type == SUMMARY)
        {
            headers.add(summary.label);
            headers.add(NmsUtil.GetString("webclient.reports.inventory.devicecount"));
            // The summary expression is the first select column, so "group by 1 order by 1" counts
            // devices per value and sorts by that value.
            summary.appendTo(sql, params);
            sql.append(", count(*)").append(DEVICES);
            appendDeviceFilters(sql, params, p, "ManagedObject.NAME");
            sql.append(" group by 1 order by 1");
        }
        else
        {
            if (type == GROUPED)
            {
                // For GROUPED the summary value is column 1, so the ORDER BY puts rows with equal
                // summary values together before sorting by device.
                headers.add(summary.label);
                summary.appendTo(sql, params);
                sql.append(", ");
            }
            for (int c = 0; c < columns.size(); c++)
            {
                Field column = (Field) columns.get(c);
                headers.add(column.label);
                // The comma goes before every column but the first; for GROUPED the summary's
                // trailing ", " joins it to the first column.
                if (c > 0)
                {
                    sql.append(", ");
                }
                column.appendTo(sql, params);
            }
            sql.append(DEVICES);
            appendDeviceFilters(sql, params, p, "ManagedObject.NAME");
            // Sorting by DISPLAYNAME and then NAME gives devices that share a display name a fixed
            // order.
            sql.append(" order by ").append(type == GROUPED ? "1, " : "").append("ManagedObject.DISPLAYNAME, ManagedObject.NAME");
        }

        Vector result = db.query(sql.toString(), params.toArray());
        for (int r = 0; r < result.size(); r++)
        {
            Object[] values = (Object[]) result.get(r);
            Vector row = new Vector();
            for (int c = 0; c < values.length; c++)
            {
                // Unlike the base getRows, numbers are not rounded: every value becomes its
                // toString, and null becomes "".
                row.add(values[c] == null ? "" : values[c].toString());
            }
            rows.add(row);
        }
        return getResponse(p, "report", headers, rows);
    }

    /**
     * The report's custom and ManagedObject fields; a field of an unknown ManagedObject column
     * has no expression.
     */
    private List getFields(Long reportID)
    {
        OpManagerDBUtil db = OpManagerDBUtil.getInstance();
        List fields = new ArrayList();
        // Custom fields: the columns are ID, label, custom field ID, LEVEL and summary ID, the
        // layout Field's constructor reads by index. The left joins leave LEVEL and the summary ID
        // null for fields without them.
        Vector custom = db.query("select InventoryCustomFields.ID, CustomFieldsDefinition.FIELDNAME, InventoryCustomFields.FIELDID, InventoryFieldProps.LEVEL, InventorySummaryField.ID"
                + " from InventoryCustomFields join CustomFieldsDefinition on CustomFieldsDefinition.CUSTOMFIELDID=InventoryCustomFields.FIELDID"
                + " left join InventoryFieldProps on InventoryFieldProps.ID=InventoryCustomFields.ID"
                + " left join InventorySummaryField on InventorySummaryField.ID=InventoryCustomFields.ID"
                + " where InventoryCustomFields.REPORTID=? order by InventoryCustomFields.ID", reportID);
        for (int i = 0; i < custom.size(); i++)
        {
            Object[] values = (Object[]) custom.get(i);
            Field field = new Field(values);
            // max gives one value per device even when several CustomFieldValue rows match. The
            // custom field ID is bound as a parameter rather than written into the SQL.
            field.expression = "(select max(CustomFieldValue.VALUE) from CustomFieldValue where CustomFieldValue.MONAME=ManagedObject.NAME and CustomFieldValue.CUSTOMFIELDID=?)";
            field.param = Integer.valueOf(((Number) values[2]).intValue());
            fields.add(field);
        }
        // ManagedObject fields use the same five-column layout, with MOPropsForReport's COLUMNNAME
        // in place of the custom field ID.
        Vector mo = db.query("select InventoryMOFields.ID, MOPropsForReport.DISPLAYNAME, MOPropsForReport.COLUMNNAME, InventoryFieldProps.LEVEL, InventorySummaryField.ID"
                + " from InventoryMOFields join MOPropsForReport on MOPropsForReport.ID=InventoryMOFields.PROPID"
                + " left join InventoryFieldProps on InventoryFieldProps.ID=InventoryMOFields.ID"
                + " left join InventorySummaryField on InventorySummaryField.ID=InventoryMOFields.ID"
                + " where InventoryMOFields.REPORTID=? order by InventoryMOFields.ID", reportID);
        for (int i = 0; i < mo.size(); i++)
        {
            Object[] values = (Object[]) mo.get(i);
            Field field = new Field(values);
            String column = getColumn((String) values[2]);
            // A field whose column is not allowed keeps a null expression but is still returned,
            // so its LEVEL and summary flag count in generateReport's checks.
            if (column == null)
            {
                NmsLogMgr.REPORTS.log("Inventory field " + values[0] + " of report " + reportID + " names no column of ManagedObject: " + values[2], 2);
            }
            else
            {
                field.expression = "ManagedObject." + column;
            }
            fields.add(field);
        }
        return fields;
    }

    /**
     * The ManagedObject column of that name, or null when it is not one.
     */
    private String getColumn(String name)
    {
        // Only letters, digits and underscores pass after trimming, and the uppercased name must
        // then be in MO_COLUMNS. For example, " ipaddress " maps to IPADDRESS, while an expression
        // such as "NAME||'x'" gives null.
        if (name == null || !name.trim().matches("[A-Za-z0-9_]+"))
        {
            return null;
        }
        String column = name.trim().toUpperCase();
        return MO_COLUMNS.contains(column) ? column : null;
    }

    /** A field of the report: its label, SQL expression over ManagedObject and where it shows. */
    private static class Field implements Comparable
    {
        String label;

        String expression;

        /**
         * The single bound value of expression; it stays null for ManagedObject columns.
         */
        Object param;

        /**
         * Orders the table columns; a null level means the field is not a table column.
         */
        Integer level;

        boolean summary;

        /**
         * values is a query row from getFields: [1] is the label, [3] the LEVEL and [4] the
         * summary ID. getFields sets expression and param afterwards.
         */
        Field(Object[] values)
        {
            label = values[1] == null ? "" : values[1].toString();
            level = values[3] == null ? null : Integer.valueOf(((Number) values[3]).intValue());
            summary = values[4] != null;
        }

        void appendTo(StringBuffer sql, List params)
        {
            sql.append(expression);
            if (param != null)
            {
                params.add(param);
            }
        }

        /**
         * Ascending by level, with a null level treated as Integer.MAX_VALUE so it sorts last. For
         * example, levels 2, null, 1 sort as 1, 2, null.
         */
        public int compareTo(Object that)
        {
            return Integer.compare(level == null ? Integer.MAX_VALUE : level.intValue(), ((Field) that).level == null ? Integer.MAX_VALUE : ((Field) that).level.intValue());
        }
    }
}
