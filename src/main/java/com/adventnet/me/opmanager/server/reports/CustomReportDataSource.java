package com.adventnet.me.opmanager.server.reports;

import java.util.Iterator;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

/**
 * The data source of a custom report definition: its rows are those CreateNewReport writes with
 * the definition for its kind of report.
 */
public class CustomReportDataSource implements ReportDataSource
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
}
