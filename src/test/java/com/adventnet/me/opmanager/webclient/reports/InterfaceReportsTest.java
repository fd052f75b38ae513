package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.HttpURLConnection;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Calendar;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** J10 and J9: an interface's at-a-glance report and its bandwidth and outage report. */
public class InterfaceReportsTest
{
    private static final String PERIOD = "&userName=admin&timePeriod=custom&startTime=2026-12-04&startHour=0&endTime=2026-12-04&endHour=23";

    private static long outageStart;

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2026, Calendar.DECEMBER, 4, 10, 0);
        long t = cal.getTimeInMillis();
        outageStart = t + 3600000;
        Connection con = ReportsServer.db();
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('edge1', 'Edge Router', 'Router'), ('edge1-if1', 'Fa0/1', 'Interface'), ('edge1-if9', 'Fa0/9', 'Interface');"
                + "INSERT INTO InterfaceObject (NAME, PARENTNAME, IFINDEX, IFDESCR, INSPEED, OUTSPEED, CIRCUITID) VALUES ('edge1-if1', 'edge1', 1, 'Uplink to ISP', '100 Mbps', '100 Mbps', 'CKT-42'), ('edge1-if9', 'edge1', 9, NULL, NULL, NULL, NULL);"
                + "INSERT INTO StatsPolledData (INTFNAME, TTIME, DELTATIME, INOCTETS, OUTOCTETS, IFSPEEDIN, IFSPEEDOUT) VALUES ('edge1-if1', " + t + ", 300000, 300000, 150000, 100000000, 100000000), ('edge1-if1', " + (t + 300000) + ", 300000, 600000, 150000, 100000000, 100000000);"
                + "INSERT INTO IntfOutageHistory (ELEMENTID, STARTTIME, ENDTIME) SELECT MOID, " + outageStart + ", " + (outageStart + 1800000) + " FROM ManagedObject WHERE NAME='edge1-if1'");
        con.close();
    }

    private static String pdfText(HttpURLConnection con) throws Exception
    {
        assertTrue(con.getContentType().startsWith("application/pdf"));
        return new PdfTextExtractor(new PdfReader(ReportsServer.body(con))).getTextFromPage(1);
    }

    private static void assertMailed(String reply, String attachment) throws Exception
    {
        assertTrue(reply, reply.contains("success"));
        MimeMessage[] mails = ReportsServer.mail.getReceivedMessages();
        assertEquals(1, mails.length);
        assertEquals("noc@example.com", mails[0].getAllRecipients()[0].toString());
        assertTrue(((Multipart) mails[0].getContent()).getBodyPart(1).getFileName().startsWith(attachment));
    }

    @Test
    public void atAGlancePageDrawsTheCharts() throws Exception
    {
        String page = ReportsServer.page("/reports/IntfAtAGlanceReport.do?InterfaceName=edge1-if1" + PERIOD);
        assertTrue(page, page.contains("<h2>At a Glance Report for Fa0/1</h2>") && page.contains("CKT-42"));
        int at = page.indexOf("<img src=\"/temp/") + 15;
        String image = page.substring(at, page.indexOf("\"", at));
        assertTrue(image, new File(ReportsServer.aimRoot + "temp", image).length() > 0);
    }

    @Test
    public void atAGlancePdfAndMail() throws Exception
    {
        String text = pdfText(ReportsServer.get("/reports/IntfAtAGlanceReport.do?InterfaceName=edge1-if1&viewAs=PDF" + PERIOD));
        assertTrue(text, text.contains("At a Glance Report of Fa0/1") && text.contains("Uplink to ISP"));
        ReportsServer.useMailServer();
        assertMailed(ReportsServer.page("/reports/IntfAtAGlanceReport.do?InterfaceName=edge1-if1&sendAsMail=true&toEmailid=noc@example.com&fromEmailid=reports@example.com" + PERIOD), "At_a_Glance_Report_");
    }

    @Test
    public void atAGlanceWithoutSamplesOrInterface() throws Exception
    {
        assertTrue(ReportsServer.page("/reports/IntfAtAGlanceReport.do?InterfaceName=edge1-if9" + PERIOD).contains("No data available"));
        assertTrue(ReportsServer.page("/reports/IntfAtAGlanceReport.do?userName=admin").contains("No data available"));
    }

    @Test
    public void bandwidthPageShowsOutagesAndStoresTheirReason() throws Exception
    {
        String page = ReportsServer.page("/reports/BWUtilizationReport.do?InterfaceName=edge1-if1" + PERIOD);
        assertTrue(page, page.contains("Bandwidth and Outage Report of Fa0/1") && page.contains("0 h 30 min"));
        assertTrue(page, page.contains("name=\"startTimeIs\" value=\"" + outageStart + "\""));
        ReportsServer.page("/reports/BWUtilizationReport.do?InterfaceName=edge1-if1&operation=saveReason&tableName=IntfOutageHistory&reason=ISP+maintenance&startTimeIs=" + outageStart + PERIOD);
        Connection con = ReportsServer.db();
        ResultSet rs = con.createStatement().executeQuery("SELECT REASON FROM IntfOutageHistory");
        rs.next();
        assertEquals("ISP maintenance", rs.getString(1));
        con.close();
        assertTrue(ReportsServer.page("/reports/BWUtilizationReport.do?userName=admin").contains("No data available"));
    }

    @Test
    public void bandwidthPdfAndMail() throws Exception
    {
        String text = pdfText(ReportsServer.get("/reports/BWUtilizationReport.do?InterfaceName=edge1-if1&viewAs=PDF" + PERIOD));
        assertTrue(text, text.contains("Bandwidth and Outage Report of Fa0/1") && text.contains("CKT-42"));
        ReportsServer.useMailServer();
        assertMailed(ReportsServer.page("/reports/BWUtilizationReport.do?InterfaceName=edge1-if1&sendAsMail=true&toEmailid=noc@example.com&fromEmailid=reports@example.com" + PERIOD), "Bandwidth-Outage Report_");
    }
}
