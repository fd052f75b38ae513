/*
 * Tests an interface's at-a-glance report and its bandwidth and outage report, through the page,
 * PDF and mail. data() seeds one router with two interfaces. edge1-if1 has speeds, a description,
 * a circuit ID, two five-minute traffic samples and one 30-minute outage; edge1-if9 has none of
 * these. The tests also check the messages for an interface without samples or without a name, and
 * that saving an outage reason writes it to IntfOutageHistory.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;


import org.junit.BeforeClass;
import org.junit.Test;


/** An interface's at-a-glance report and its bandwidth and outage report. */
public class InterfaceReportsTest
{
    /**
     * Custom period covering hours 0 to 23 of the day the samples are stored on, plus the user
     * name; appended to each report URL.
     */
    private static final String PERIOD = "&userName=admin&timePeriod=custom&startTime=2026-12-04&startHour=0&endTime=2026-12-04&endHour=23";

    /**
     * Start of the seeded outage, kept so tests can match the page's hidden field and send it back
     * as the key for saveReason.
     */
    private static long outageStart;

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        // t is the first sample's time; the outage begins one hour later.
        long t = ReportsServer.december(4, 10, 0);
        outageStart = t + 3600000;
        Connection con = ReportsServer.db();
        // The two samples are 300000 ms apart, each spanning 300000 ms. The outage runs 1800000
        // ms, which the bandwidth page shows as "0 h 30 min".
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('edge1', 'Edge Router', 'Router'), ('edge1-if1', 'Fa0/1', 'Interface'), ('edge1-if9', 'Fa0/9', 'Interface');"
                + "INSERT INTO InterfaceObject (NAME, PARENTNAME, IFINDEX, IFDESCR, INSPEED, OUTSPEED, CIRCUITID) VALUES ('edge1-if1', 'edge1', 1, 'Uplink to ISP', '100 Mbps', '100 Mbps', 'CKT-42'), ('edge1-if9', 'edge1', 9, NULL, NULL, NULL, NULL);"
                + "INSERT INTO StatsPolledData (INTFNAME, TTIME, DELTATIME, INOCTETS, OUTOCTETS, IFSPEEDIN, IFSPEEDOUT) VALUES ('edge1-if1', " + t + ", 300000, 300000, 150000, 100000000, 100000000), ('edge1-if1', " + (t + 300000) + ", 300000, 600000, 150000, 100000000, 100000000);"
                + "INSERT INTO IntfOutageHistory (ELEMENTID, STARTTIME, ENDTIME) SELECT MOID, " + outageStart + ", " + (outageStart + 1800000) + " FROM ManagedObject WHERE NAME='edge1-if1'");
        con.close();
    }

    private static void assertMailed(String reply, String attachment) throws Exception
    {
        assertTrue(reply, reply.contains("success"));
        ReportsServer.assertMailed("noc@example.com", attachment);
    }

    @Test
    public void atAGlancePageDrawsTheCharts() throws Exception
    {
        String page = ReportsServer.page("/reports/IntfAtAGlanceReport.do?InterfaceName=edge1-if1" + PERIOD);
        // The heading uses the interface's display name, and the page must show its circuit ID.
        assertTrue(page, page.contains("<h2>At a Glance Report for Fa0/1</h2>") && page.contains("CKT-42"));
        ReportsServer.assertImage(page);
    }

    @Test
    public void atAGlancePdfAndMail() throws Exception
    {
        String text = ReportsServer.pdfText(ReportsServer.get("/reports/IntfAtAGlanceReport.do?InterfaceName=edge1-if1&viewAs=PDF" + PERIOD));
        assertTrue(text, text.contains("At a Glance Report of Fa0/1") && text.contains("Uplink to ISP"));
        ReportsServer.useMailServer();
        assertMailed(ReportsServer.page("/reports/IntfAtAGlanceReport.do?InterfaceName=edge1-if1&sendAsMail=true&toEmailid=noc@example.com&fromEmailid=reports@example.com" + PERIOD), "At_a_Glance_Report_");
    }

    @Test
    public void atAGlanceWithoutSamplesOrInterface() throws Exception
    {
        // edge1-if9 exists but has no samples; the second request names no interface at all.
        assertTrue(ReportsServer.page("/reports/IntfAtAGlanceReport.do?InterfaceName=edge1-if9" + PERIOD).contains("No data available"));
        assertTrue(ReportsServer.page("/reports/IntfAtAGlanceReport.do?userName=admin").contains("No interface or port is named"));
    }

    @Test
    public void mailLinkSendsByScriptWithTheReportsSubject() throws Exception
    {
        ReportsServer.useMailServer();
        String page = ReportsServer.page("/reports/IntfAtAGlanceReport.do?InterfaceName=edge1-if1" + PERIOD);
        // Finds the closing quote of the mail link's href by the onclick that follows it.
        int at = page.indexOf("\" onclick=\"return sendReportAsMail(this.href)\"");
        assertTrue(page, at > 0);
        // Cuts the href value out after the last href=" before that point (6 characters), turns
        // &amp; back into &, and requests it.
        assertTrue(ReportsServer.page(page.substring(page.lastIndexOf("href=\"", at) + 6, at).replace("&amp;", "&")).contains("success"));
        // The subject is "Pdf Report on" followed by the page heading.
        assertEquals("Pdf Report on At a Glance Report for Fa0/1", ReportsServer.mail.getReceivedMessages()[0].getSubject());
    }

    @Test
    public void bandwidthPageShowsOutagesAndStoresTheirReason() throws Exception
    {
        String page = ReportsServer.page("/reports/BWUtilizationReport.do?InterfaceName=edge1-if1" + PERIOD);
        assertTrue(page, page.contains("Bandwidth and Outage Report of Fa0/1") && page.contains("0 h 30 min"));
        // The outage row carries its start time in a hidden startTimeIs field, the value
        // saveReason uses to pick the row.
        assertTrue(page, page.contains("name=\"startTimeIs\" value=\"" + outageStart + "\""));
        ReportsServer.page("/reports/BWUtilizationReport.do?InterfaceName=edge1-if1&operation=saveReason&tableName=IntfOutageHistory&reason=ISP+maintenance&startTimeIs=" + outageStart + PERIOD);
        Connection con = ReportsServer.db();
        // Reads the first REASON row; this class inserts a single outage.
        ResultSet rs = con.createStatement().executeQuery("SELECT REASON FROM IntfOutageHistory");
        rs.next();
        assertEquals("ISP maintenance", rs.getString(1));
        con.close();
        // Without InterfaceName the bandwidth page shows the same missing-interface message as the
        // at-a-glance page.
        assertTrue(ReportsServer.page("/reports/BWUtilizationReport.do?userName=admin").contains("No interface or port is named"));
    }

    @Test
    public void bandwidthPdfAndMail() throws Exception
    {
        String text = ReportsServer.pdfText(ReportsServer.get("/reports/BWUtilizationReport.do?InterfaceName=edge1-if1&viewAs=PDF" + PERIOD));
        assertTrue(text, text.contains("Bandwidth and Outage Report of Fa0/1") && text.contains("CKT-42"));
        ReportsServer.useMailServer();
        assertMailed(ReportsServer.page("/reports/BWUtilizationReport.do?InterfaceName=edge1-if1&sendAsMail=true&toEmailid=noc@example.com&fromEmailid=reports@example.com" + PERIOD), "Bandwidth-Outage Report_");
    }
}
