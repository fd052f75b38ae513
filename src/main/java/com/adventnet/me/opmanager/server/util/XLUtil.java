package com.adventnet.me.opmanager.server.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import com.adventnet.me.opmanager.server.report.OpManagerReportGenerator;
import com.adventnet.me.opmanager.server.reports.ReportResponse;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.nms.util.NmsUtil;

/**
 * Writes the report spreadsheets with jxl.
 */
public class XLUtil
{
    /** The sheet row of the table's header row, after the name, time and a blank row. */
    private static final int TABLE_ROW = 3;

    /** The indexes of the columns left out of a report response's sheet. */
    private List skipColumns = new ArrayList();

    /** The indexes of the header cells written empty. */
    private List skipHeaders = new ArrayList();

    public void setSkipColumns(List cols)
    {
        skipColumns = cols;
    }

    public void setSkipTableHeader(List cols)
    {
        skipHeaders = cols;
    }

    /**
     * Writes a report response at xlsPath: the header, the criteria (label: value, in one line)
     * and the table of the columns not skipped.
     */
    public void createXLSFile(String reportName, String header, String xlsPath, ReportResponse resp, Map criteria) throws Exception
    {
        StringBuffer lines = new StringBuffer();
        for (Iterator it = criteria.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry line = (Map.Entry) it.next();
            lines.append(lines.length() > 0 ? ", " : "").append(line.getKey()).append(": ").append(line.getValue());
        }
        Vector rows = new Vector();
        rows.add(keep(resp.headers, true));
        for (Iterator it = resp.reportData.iterator(); it.hasNext();)
        {
            rows.add(keep(OpManagerReportGenerator.getRowValues(it.next()), false));
        }
        writeXLS(xlsPath, header, lines.toString(), rows);
    }

    private List keep(List row, boolean header)
    {
        List kept = new ArrayList();
        for (int i = 0; i < row.size(); i++)
        {
            if (!skipColumns.contains(Integer.valueOf(i)) && !skipColumns.contains(String.valueOf(i)))
            {
                kept.add(header && (skipHeaders.contains(Integer.valueOf(i)) || skipHeaders.contains(String.valueOf(i))) ? "" : row.get(i));
            }
        }
        return kept;
    }

    /**
     * Writes AIM_ROOT/temp/reportName_date.xls from the report last generated on this thread
     * (OpManagerReportGenerator.getLastResult): the report name, the time, then the header and
     * data rows of the printed columns, or the no-data text when there is no data row. The
     * report type is not written.
     */
    public void getColumnsForReports(String reportName, String time, String reportTypeId) throws Exception
    {
        writeXLS(NmsUtil.AIM_ROOT + "temp" + File.separator + reportName + "_" + OpManagerWebClientUtil.getInstance().getDateString() + ".xls",
                reportName, time, OpManagerReportGenerator.getInstance().getLastResult());
    }

    /**
     * Writes the spreadsheet at xlsPath, creating its folder: the heading, the time, then the
     * header and data rows of the printed columns of rows (header row first), or the no-data text
     * when there is no data row.
     */
    public void writeXLS(String xlsPath, String heading, String time, Vector rows) throws Exception
    {
        File file = new File(xlsPath);
        file.getParentFile().mkdirs();
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        try
        {
            WritableSheet sheet = workbook.createSheet(String.valueOf(heading), 0);
            sheet.addCell(new Label(0, 0, String.valueOf(heading)));
            sheet.addCell(new Label(0, 1, time != null ? time.trim() : ""));
            if (rows == null || rows.size() < 2)
            {
                sheet.addCell(new Label(0, TABLE_ROW, NmsUtil.GetString("webclient.reports.header.nodata")));
            }
            else
            {
                int[] columns = OpManagerReportGenerator.getDisplayColumns(rows);
                List headers = (List) rows.get(0);
                for (int i = 0; i < columns.length; i++)
                {
                    addCell(sheet, i, TABLE_ROW, i < headers.size() ? headers.get(i) : null);
                }
                for (int r = 1; r < rows.size(); r++)
                {
                    List row = OpManagerReportGenerator.getRowValues(rows.get(r));
                    for (int i = 0; i < columns.length; i++)
                    {
                        addCell(sheet, i, TABLE_ROW + r, columns[i] < row.size() ? row.get(columns[i]) : null);
                    }
                }
            }
            workbook.write();
        }
        finally
        {
            workbook.close();
        }
    }

    /**
     * Writes a number cell for a numeric value, a text cell for any other, nothing for null.
     */
    private static void addCell(WritableSheet sheet, int column, int row, Object value) throws Exception
    {
        if (value instanceof Number)
        {
            sheet.addCell(new jxl.write.Number(column, row, ((Number) value).doubleValue()));
        }
        else if (value != null)
        {
            sheet.addCell(new Label(column, row, String.valueOf(value)));
        }
    }
}
