package com.adventnet.me.opmanager.server.util;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.adventnet.me.opmanager.server.report.OpManagerReportGenerator;
import com.adventnet.me.opmanager.server.reports.ReportResponse;
import com.adventnet.nms.util.NmsUtil;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Writes the report PDFs with iText.
 */
public class PDFUtil
{
    /** A row of group labels printed above the header row of a report response's table. */
    public List parentHeaders;

    /** The indexes of the columns left out of a report response's table. */
    private List skipColumns = new ArrayList();

    /** The indexes of the header cells printed empty. */
    private List skipHeaders = new ArrayList();

    /**
     * The base font of report headers, footers and text; static, so it serves both
     * <code>PDFUtil.getPDFFont()</code> and <code>new PDFUtil().getPDFFont()</code>.
     */
    public static BaseFont getPDFFont()
    {
        try
        {
            return BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        }
        catch (Exception ex)
        {
            throw new IllegalStateException("Cannot create the PDF font", ex);
        }
    }

    /**
     * The heading of a report without a report type; see the four-argument form.
     */
    public Element getPDFRootElementForReport(String reportName, String title, String time) throws Exception
    {
        return getPDFRootElementForReport(reportName, title, time, null);
    }

    /**
     * The heading of a report as a DOM element with the attributes name, type (when given), title
     * and time. The title's "${top}" and " - ${time}" placeholders are removed and both texts
     * trimmed; a null text is stored as "".
     */
    public Element getPDFRootElementForReport(String reportName, String title, String time, String reportTypeId) throws Exception
    {
        org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("report");
        doc.appendChild(root);
        if (reportName != null)
        {
            root.setAttribute("name", reportName);
        }
        if (reportTypeId != null)
        {
            root.setAttribute("type", reportTypeId);
        }
        String heading = title != null ? title : "";
        heading = heading.replace("${top}", "").replace(" - ${time}", "").replace("${time}", "");
        root.setAttribute("title", heading.trim());
        root.setAttribute("time", time != null ? time.trim() : "");
        return root;
    }

    /**
     * Writes the report at pdfPath: the heading's title and time, the chart of its "image"
     * attribute (a file under AIM_ROOT/temp) when it has one, then a table of the printed columns
     * of rows (header row first), or the no-data text when rows hold no data row.
     */
    public void convertXML2PDF(Element root, String pdfPath, Vector rows) throws Exception
    {
        Font titleFont = font(14, Font.BOLD);
        Font textFont = font(10, Font.NORMAL);
        Font headerFont = font(10, Font.BOLD);

        Document document = openDocument(pdfPath);
        try
        {
            document.add(new Paragraph(root.getAttribute("title"), titleFont));
            Paragraph time = new Paragraph(root.getAttribute("time"), textFont);
            time.setSpacingAfter(10);
            document.add(time);
            if (root.hasAttribute("image"))
            {
                Image chart = Image.getInstance(NmsUtil.AIM_ROOT + "temp" + File.separator + root.getAttribute("image"));
                chart.scaleToFit(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin(), 300);
                document.add(chart);
            }
            if (rows == null || rows.size() < 2)
            {
                document.add(new Paragraph(NmsUtil.GetString("webclient.reports.header.nodata"), textFont));
            }
            else
            {
                int[] columns = OpManagerReportGenerator.getDisplayColumns(rows);
                List headers = (List) rows.get(0);
                PdfPTable table = new PdfPTable(columns.length);
                table.setWidthPercentage(100);
                table.setHeaderRows(1);
                for (int i = 0; i < columns.length; i++)
                {
                    table.addCell(new PdfPCell(new Phrase(getText(headers, i), headerFont)));
                }
                for (int r = 1; r < rows.size(); r++)
                {
                    List row = OpManagerReportGenerator.getRowValues(rows.get(r));
                    for (int i = 0; i < columns.length; i++)
                    {
                        table.addCell(new PdfPCell(new Phrase(getText(row, columns[i]), textFont)));
                    }
                }
                document.add(table);
            }
        }
        finally
        {
            document.close();
        }
    }

    /**
     * Writes the at a glance report of one interface at pdfPath: the heading, the category and
     * period lines (when given), the interface details and the charts of intf's "ImgProp".
     * Returns pdfPath.
     */
    public String createAtAGlancePdfForInterface(String header, Properties intf, String category, String title, String pdfPath) throws Exception
    {
        Font titleFont = font(14, Font.BOLD);
        Font textFont = font(10, Font.NORMAL);
        Font labelFont = font(10, Font.BOLD);

        String deviceName = intf.getProperty("deviceDisplayName");
        if (deviceName == null || deviceName.length() == 0)
        {
            deviceName = intf.getProperty("name");
        }
        Map details = new LinkedHashMap();
        details.put("Device Name", deviceName);
        details.put("Interface", intf.getProperty("IfName"));
        details.put("Description", intf.getProperty("IfDesc"));
        details.put("Index", intf.getProperty("IfIndex"));
        details.put("Receive Speed", intf.getProperty("InSpeed"));
        details.put("Transmit Speed", intf.getProperty("OutSpeed"));
        details.put("Circuit ID", intf.getProperty("CircuitID"));

        Document document = openDocument(pdfPath);
        try
        {
            document.add(new Paragraph(header != null ? header : "", titleFont));
            if (category != null)
            {
                document.add(new Paragraph(category, textFont));
            }
            if (title != null)
            {
                document.add(new Paragraph(title, textFont));
            }
            addDetailsTable(document, details, labelFont, textFont);
            addCharts(document, intf.get("ImgProp"), labelFont, textFont);
        }
        finally
        {
            document.close();
        }
        return pdfPath;
    }

    /**
     * Writes the bandwidth and outage report of one interface at pdfPath: the heading, the period
     * (when given), the details in their order, the charts of img's "ImgProp" and the outage
     * history rows (STARTTIME, ENDTIME, DURATION, REASON). Returns pdfPath.
     */
    public String generateIntfBWUtilPDF(Properties img, LinkedList history, Map details, String title, String type, String pdfPath) throws Exception
    {
        Font titleFont = font(14, Font.BOLD);
        Font textFont = font(10, Font.NORMAL);
        Font labelFont = font(10, Font.BOLD);

        Document document = openDocument(pdfPath);
        try
        {
            document.add(new Paragraph(title != null ? title : "", titleFont));
            if (type != null)
            {
                document.add(new Paragraph(type, textFont));
            }
            addDetailsTable(document, details, labelFont, textFont);
            addCharts(document, img != null ? img.get("ImgProp") : null, labelFont, textFont);

            Paragraph outageHeading = new Paragraph(NmsUtil.GetString("webclient.reports.bw.outagehistory"), labelFont);
            outageHeading.setSpacingBefore(10);
            outageHeading.setSpacingAfter(5);
            document.add(outageHeading);
            if (history == null || history.isEmpty())
            {
                document.add(new Paragraph(NmsUtil.GetString("webclient.reports.bw.nooutage"), textFont));
            }
            else
            {
                String[] keys = {"webclient.reports.bw.outagestart", "webclient.reports.bw.outageend", "webclient.reports.bw.duration", "webclient.reports.bw.reason"};
                PdfPTable table = new PdfPTable(keys.length);
                table.setWidthPercentage(100);
                table.setHeaderRows(1);
                for (int i = 0; i < keys.length; i++)
                {
                    table.addCell(new PdfPCell(new Phrase(NmsUtil.GetString(keys[i]), labelFont)));
                }
                String[] columns = {"STARTTIME", "ENDTIME", "DURATION", "REASON"};
                for (Iterator it = history.iterator(); it.hasNext();)
                {
                    Properties row = (Properties) it.next();
                    for (int i = 0; i < columns.length; i++)
                    {
                        String value = row.getProperty(columns[i]);
                        table.addCell(new PdfPCell(new Phrase(value != null ? value : "", textFont)));
                    }
                }
                document.add(table);
            }
        }
        finally
        {
            document.close();
        }
        return pdfPath;
    }

    /**
     * Writes a device's "at a glance" report at pdfPath (in folder, created when given): the
     * header and period, the charts three to a row (an image under AIM_ROOT/temp, or a no-data
     * note for "NODATA"; a Properties value is a group of such charts), then the interface table
     * of ifData ("IF_Headers" and the rows of "IF_Data"). Returns pdfPath.
     */
    public String getCustomPDF(String pdfPath, LinkedHashMap charts, String folder, String period, String header, Map ifData) throws Exception
    {
        if (folder != null)
        {
            new File(folder).mkdirs();
        }
        Font textFont = font(8, Font.NORMAL);
        Document document = openDocument(pdfPath);
        try
        {
            document.add(new Paragraph(header, font(14, Font.BOLD)));
            document.add(new Paragraph(period, textFont));
            PdfPTable grid = new PdfPTable(3);
            grid.setWidthPercentage(100);
            grid.setSpacingBefore(10);
            grid.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
            int cells = 0;
            for (Iterator it = charts.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry chart = (Map.Entry) it.next();
                Map group = chart.getValue() instanceof Map ? (Map) chart.getValue() : Collections.singletonMap(chart.getKey(), chart.getValue());
                for (Iterator g = group.entrySet().iterator(); g.hasNext(); cells++)
                {
                    Map.Entry item = (Map.Entry) g.next();
                    if (item.getValue() == null || "NODATA".equals(item.getValue()))
                    {
                        grid.addCell(new Phrase(MessageFormat.format(NmsUtil.GetString("webclient.reports.ataglance.nodata"), new Object[] {item.getKey()}), textFont));
                    }
                    else
                    {
                        Image image = Image.getInstance(NmsUtil.AIM_ROOT + "temp" + File.separator + item.getValue());
                        image.scalePercent(35f);
                        grid.addCell(image);
                    }
                }
            }
            for (; cells % 3 != 0; cells++)
            {
                grid.addCell("");
            }
            if (cells > 0)
            {
                document.add(grid);
            }
            List headers = (List) ifData.get("IF_Headers");
            List rows = (List) ifData.get("IF_Data");
            if (rows != null && !rows.isEmpty())
            {
                PdfPTable table = new PdfPTable(headers.size());
                table.setWidthPercentage(100);
                table.setSpacingBefore(10);
                for (int i = 0; i < headers.size(); i++)
                {
                    table.addCell(new Phrase(getText(headers, i), font(8, Font.BOLD)));
                }
                for (Iterator it = rows.iterator(); it.hasNext();)
                {
                    List row = (List) it.next();
                    for (int i = 0; i < headers.size(); i++)
                    {
                        table.addCell(new Phrase(getText(row, i), textFont));
                    }
                }
                document.add(table);
            }
        }
        finally
        {
            document.close();
        }
        return pdfPath;
    }

    /**
     * Writes a device's custom report at pdfPath (in folder, created when missing): the device
     * and period of timeMap (deviceName, start, end), then each chart of charts, an image under
     * AIM_ROOT/temp or a Properties of several (series to image or "NODATA"). Returns pdfPath.
     */
    public String getCustomPDF(String pdfPath, TreeMap charts, String folder, Map timeMap) throws Exception
    {
        new File(folder).mkdirs();
        Font textFont = font(10, Font.NORMAL);
        Font labelFont = font(10, Font.BOLD);
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm");
        Document document = openDocument(pdfPath);
        try
        {
            document.add(new Paragraph(String.valueOf(timeMap.get("deviceName")), font(14, Font.BOLD)));
            document.add(new Paragraph(format.format((Date) timeMap.get("start")) + " - " + format.format((Date) timeMap.get("end")), textFont));
            for (Iterator it = charts.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry chart = (Map.Entry) it.next();
                if (chart.getValue() instanceof Properties)
                {
                    document.add(new Paragraph(String.valueOf(chart.getKey()), labelFont));
                    Properties group = new Properties();
                    for (Iterator g = ((Properties) chart.getValue()).entrySet().iterator(); g.hasNext();)
                    {
                        Map.Entry item = (Map.Entry) g.next();
                        if ("NODATA".equals(item.getValue()))
                        {
                            document.add(new Paragraph(MessageFormat.format(NmsUtil.GetString("webclient.reports.ataglance.nodata"), new Object[] {item.getKey()}), textFont));
                        }
                        else
                        {
                            group.put(item.getKey(), item.getValue());
                        }
                    }
                    if (!group.isEmpty())
                    {
                        addCharts(document, group, labelFont, textFont);
                    }
                }
                else if ("NODATA".equals(chart.getValue()))
                {
                    document.add(new Paragraph(MessageFormat.format(NmsUtil.GetString("webclient.reports.ataglance.nodata"), new Object[] {chart.getKey()}), textFont));
                }
                else
                {
                    Properties single = new Properties();
                    single.put(chart.getKey(), chart.getValue());
                    addCharts(document, single, labelFont, textFont);
                }
            }
        }
        finally
        {
            document.close();
        }
        return pdfPath;
    }

    /**
     * The heading of a report response: name, and its title when it has one.
     */
    public Element getPDFRootElementForReport(String reportName, ReportResponse resp) throws Exception
    {
        return getPDFRootElementForReport(reportName, resp.title, null);
    }

    /**
     * Writes a report response at pdfPath: the header, the criteria lines (label: value), then its
     * table; in the special layout a table for each value of the first column.
     */
    public void convertXML2PDF(String header, Element root, String pdfPath, ReportResponse resp, Map criteria, boolean specialLayout) throws Exception
    {
        Document document = openDocument(pdfPath);
        try
        {
            addHeading(document, header, root.getAttribute("title"), criteria);
            if (resp.reportData == null || resp.reportData.isEmpty())
            {
                document.add(new Paragraph(NmsUtil.GetString("webclient.reports.header.nodata"), font(10, Font.NORMAL)));
            }
            else if (specialLayout)
            {
                Object group = null;
                List rows = new ArrayList();
                for (Iterator it = resp.reportData.iterator(); it.hasNext();)
                {
                    List row = OpManagerReportGenerator.getRowValues(it.next());
                    if (group != null && !group.equals(row.get(0)))
                    {
                        addGroup(document, group, resp.headers, rows);
                        rows = new ArrayList();
                    }
                    group = row.get(0);
                    rows.add(row.subList(1, row.size()));
                }
                addGroup(document, group, resp.headers, rows);
            }
            else
            {
                document.add(getTable(resp.headers, resp.reportData, 0));
            }
        }
        finally
        {
            document.close();
        }
    }

    /**
     * Writes an overview report at pdfPath: the header, the criteria and its charts (name to an
     * image under AIM_ROOT/temp, or "NODATA").
     */
    public void generateOverviewPDF(LinkedHashMap charts, Map criteria, String repName, String pdfPath, String header) throws Exception
    {
        Document document = openDocument(pdfPath);
        try
        {
            addHeading(document, header, null, criteria);
            Properties images = new Properties();
            for (Iterator it = charts.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry chart = (Map.Entry) it.next();
                if ("NODATA".equals(chart.getValue()))
                {
                    document.add(new Paragraph(MessageFormat.format(NmsUtil.GetString("webclient.reports.ataglance.nodata"), new Object[] {chart.getKey()}), font(10, Font.NORMAL)));
                }
                else
                {
                    images.put(chart.getKey(), chart.getValue());
                }
            }
            if (!images.isEmpty())
            {
                addCharts(document, images, font(10, Font.BOLD), font(10, Font.NORMAL));
            }
        }
        finally
        {
            document.close();
        }
    }

    /**
     * Writes a virtual-device report response at pdfPath: its heading and table.
     */
    public void generateViMonitorPDF(ReportResponse resp, String pdfPath) throws Exception
    {
        convertXML2PDF(resp.pageHeader, getPDFRootElementForReport(resp.pageHeader, resp), pdfPath, resp, null, false);
    }

    public void setSkipColumns(List cols)
    {
        skipColumns = cols;
    }

    public void setSkipTableHeader(List cols)
    {
        skipHeaders = cols;
    }

    private void addHeading(Document document, String header, String title, Map criteria) throws Exception
    {
        document.add(new Paragraph(header != null ? header : "", font(14, Font.BOLD)));
        if (title != null && title.length() > 0)
        {
            document.add(new Paragraph(title, font(10, Font.NORMAL)));
        }
        for (Iterator it = criteria != null ? criteria.entrySet().iterator() : Collections.EMPTY_MAP.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry line = (Map.Entry) it.next();
            document.add(new Paragraph(line.getKey() + ": " + line.getValue(), font(9, Font.NORMAL)));
        }
    }

    private void addGroup(Document document, Object group, List headers, List rows) throws Exception
    {
        Paragraph heading = new Paragraph(String.valueOf(group), font(10, Font.BOLD));
        heading.setSpacingBefore(8);
        document.add(heading);
        document.add(getTable(headers, rows, 1));
    }

    /**
     * The table of the rows' columns not skipped, headers[from..] above them, below the parent
     * headers when set.
     */
    private PdfPTable getTable(List headers, List rows, int from)
    {
        List columns = new ArrayList();
        for (int i = from; i < headers.size(); i++)
        {
            if (!skipColumns.contains(Integer.valueOf(i)) && !skipColumns.contains(String.valueOf(i)))
            {
                columns.add(Integer.valueOf(i));
            }
        }
        PdfPTable table = new PdfPTable(columns.size());
        table.setWidthPercentage(100);
        table.setSpacingBefore(5);
        if (parentHeaders != null && from == 0)
        {
            for (int i = 0; i < columns.size(); i++)
            {
                table.addCell(new Phrase(getText(parentHeaders, ((Integer) columns.get(i)).intValue()), font(9, Font.BOLD)));
            }
        }
        for (int i = 0; i < columns.size(); i++)
        {
            int column = ((Integer) columns.get(i)).intValue();
            boolean skip = skipHeaders.contains(Integer.valueOf(column)) || skipHeaders.contains(String.valueOf(column));
            table.addCell(new Phrase(skip ? "" : getText(headers, column), font(9, Font.BOLD)));
        }
        table.setHeaderRows(parentHeaders != null && from == 0 ? 2 : 1);
        for (Iterator it = rows.iterator(); it.hasNext();)
        {
            List row = OpManagerReportGenerator.getRowValues(it.next());
            for (int i = 0; i < columns.size(); i++)
            {
                table.addCell(new Phrase(getText(row, ((Integer) columns.get(i)).intValue() - from), font(9, Font.NORMAL)));
            }
        }
        return table;
    }

    /**
     * Opens an A4 document written to pdfPath, creating its folder; closing the document closes
     * the file.
     */
    private Document openDocument(String pdfPath) throws Exception
    {
        File file = new File(pdfPath);
        if (file.getParentFile() != null)
        {
            file.getParentFile().mkdirs();
        }
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        return document;
    }

    private static Font font(int size, int style)
    {
        return new Font(getPDFFont(), size, style);
    }

    /**
     * Adds a two-column table of the labels and values of details, in its order; a null value is
     * printed as "".
     */
    private void addDetailsTable(Document document, Map details, Font labelFont, Font textFont) throws Exception
    {
        if (details == null || details.isEmpty())
        {
            return;
        }
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        table.setWidths(new float[] {1f, 2f});
        table.setSpacingBefore(10);
        table.setSpacingAfter(10);
        for (Iterator it = details.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            Object label = entry.getKey();
            Object value = entry.getValue();
            table.addCell(new PdfPCell(new Phrase(label != null ? String.valueOf(label) : "", labelFont)));
            table.addCell(new PdfPCell(new Phrase(value != null ? String.valueOf(value) : "", textFont)));
        }
        document.add(table);
    }

    /**
     * Adds each chart of imgProp (chart title to image file name under AIM_ROOT/temp), in sorted
     * order of the titles: the title, then the image scaled to fit the page, kept on one page. A
     * missing image file is skipped; when imgProp is missing or empty, the no-data text is added
     * instead.
     */
    private void addCharts(Document document, Object imgProp, Font chartFont, Font textFont) throws Exception
    {
        if (!(imgProp instanceof Properties) || ((Properties) imgProp).isEmpty())
        {
            document.add(new Paragraph(NmsUtil.GetString("webclient.reports.header.nodata"), textFont));
            return;
        }
        Properties charts = (Properties) imgProp;
        float width = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
        float height = document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin() - 30;
        for (Iterator it = new TreeSet(charts.stringPropertyNames()).iterator(); it.hasNext();)
        {
            String chartTitle = (String) it.next();
            File image = new File(NmsUtil.AIM_ROOT + "temp" + File.separator + charts.getProperty(chartTitle));
            if (!image.isFile())
            {
                continue;
            }
            Image chart = Image.getInstance(image.getPath());
            chart.scaleToFit(width, height);
            PdfPCell titleCell = new PdfPCell(new Phrase(chartTitle, chartFont));
            titleCell.setBorder(PdfPCell.NO_BORDER);
            titleCell.setPaddingBottom(5);
            PdfPCell imageCell = new PdfPCell(chart, false);
            imageCell.setBorder(PdfPCell.NO_BORDER);
            imageCell.setPadding(0);
            imageCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            PdfPTable table = new PdfPTable(1);
            table.setWidthPercentage(100);
            table.setSpacingBefore(10);
            table.setKeepTogether(true);
            table.addCell(titleCell);
            table.addCell(imageCell);
            document.add(table);
        }
    }

    /**
     * The printed text of a cell: "" for a null or missing value.
     */
    private static String getText(List row, int index)
    {
        Object value = index < row.size() ? row.get(index) : null;
        return value != null ? String.valueOf(value) : "";
    }
}
