package com.adventnet.me.opmanager.server.util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.adventnet.me.opmanager.server.report.OpManagerReportGenerator;
import com.adventnet.nms.util.NmsUtil;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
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
     * Writes the report at pdfPath: the heading's title and time, then a table of the printed
     * columns of rows (header row first), or the no-data text when rows hold no data row.
     */
    public void convertXML2PDF(Element root, String pdfPath, Vector rows) throws Exception
    {
        File file = new File(pdfPath);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists())
        {
            folder.mkdirs();
        }
        BaseFont bf = getPDFFont();
        Font titleFont = new Font(bf, 14, Font.BOLD);
        Font textFont = new Font(bf, 10, Font.NORMAL);
        Font headerFont = new Font(bf, 10, Font.BOLD);

        FileOutputStream out = new FileOutputStream(file);
        Document document = new Document(PageSize.A4);
        try
        {
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph(root.getAttribute("title"), titleFont));
            Paragraph time = new Paragraph(root.getAttribute("time"), textFont);
            time.setSpacingAfter(10);
            document.add(time);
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
            if (document.isOpen())
            {
                document.close();
            }
            out.close();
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
