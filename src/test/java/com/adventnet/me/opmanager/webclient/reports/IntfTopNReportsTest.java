/*
 * Tests the interface Top N report. It seeds a router whose name holds an ampersand and an
 * apostrophe, two interfaces with hourly traffic and status samples, and old-format Availability
 * polled data for Gi0/1. report() builds an InterfaceTopNReportsAction URL for one custom day, and
 * traffic() narrows it to receive traffic. The tests cover ranking and the top count, PDF, XLS,
 * e-mail and print output, the availability body, the old-format page, and the old-report link.
 * The link shows only while StatsPolledData is empty; that test then reseeds the samples with
 * samples().
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.sql.Connection;


import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;


/** An interface Top N report as page, PDF, XLS and e-mail, the availability body and the old-report link. */
public class IntfTopNReportsTest
{
    /**
     * Name, node and top count vary; the day is fixed, with a 0-24 window; extra is appended last
     * for viewAs and mail fields.
     */
    private static String report(String name, String node, String top, String extra)
    {
        return "/reports/InterfaceTopNReportsAction.do?reportName=" + name + "&selectedNode=" + node + "&selectedTab=network&displayName=Intf&userName=admin"
                + "&show=Show+Report&startTime=2026-12-03&startHour=0&endTime=2026-12-03&endHour=23&timeWindow=0-24&top=" + top + extra;
    }

    private static String traffic(String top, String extra)
    {
        return report("Interface_Traffic", "Interface_In_Traffic", top, extra);
    }

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        Connection con = ReportsServer.db();
        // The doubled quote stores the apostrophe, so the device name is R&D's core; both
        // characters must come out URL-encoded in the availability page's link.
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('R&D''s core', 'Core Router', 'Router'), ('core1-if1', 'Gi0/1', 'Interface'), ('core1-if2', 'Gi0/2', 'Interface');"
                + "INSERT INTO InterfaceObject (NAME, PARENTNAME, IFINDEX) VALUES ('core1-if1', 'R&D''s core', 1), ('core1-if2', 'R&D''s core', 2)");
        // the old format's Availability polled data of Gi0/1: 50 and 100
        long t = ReportsServer.december(3, 10, 0);
        // Two Availability values a minute apart, 50 and 100, which the old-format page shows with
        // their mean of 75.
        con.createStatement().execute("INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE) VALUES (171, 'Availability', 'core1-if1', 'IF');"
                + "INSERT INTO StatsData (POLLID, TTIME, VAL) VALUES (171, " + t + ", 50), (171, " + (t + 60000) + ", 100)");
        con.close();
        samples();
    }

    /** Gi0/1 receives 1000 octets a second (4000 a ms at most) and is up; Gi0/2 receives 250 a second and is down half the time. */
    private static void samples() throws Exception
    {
        long t = ReportsServer.december(3, 10, 0);
        Connection con = ReportsServer.db();
        // Gi0/1: 3600000 octets over 3600000 ms is 1000 octets a second, or 8000 bits per second,
        // and its peak of 4000 octets a ms is 32000000 bits per second. Gi0/2: 900000 octets is
        // 2000 bits per second over its up hour, followed by one down hour with no octets.
        con.createStatement().execute("INSERT INTO StatsPolledData (INTFNAME, TTIME, DELTATIME, INOCTETS, INOCTETS_MAX, STATUS) VALUES "
                + "('core1-if1', " + t + ", 3600000, 3600000, 4000, 'up'), ('core1-if2', " + t + ", 3600000, 900000, 0, 'up'), ('core1-if2', " + (t + 3600000) + ", 3600000, 0, 0, 'down')");
        con.close();
    }

    @Test
    public void pageListsInterfacesByTraffic() throws Exception
    {
        String page = ReportsServer.page(traffic("10", ""));
        assertTrue(page, page.contains("Top 10 Interfaces by Receive Traffic"));
        assertTrue(page, page.contains("<td class=\"rowPlain\">Gi0/1</td><td class=\"rowPlain\">Core Router</td>"));
        // 8000.0 appearing before Gi0/2 shows Gi0/1 ranked first; 32000000.0 is its peak column.
        assertTrue(page, page.indexOf("8000.0") < page.indexOf("Gi0/2") && page.contains("<td class=\"rowPlain\">32000000.0</td>"));
        assertTrue(page, page.contains("<p>(bps)</p>"));
    }

    @Test
    public void topNKeepsTheBusiest() throws Exception
    {
        // With top=1 only the busier Gi0/1 (8000 against 2000 bits per second) remains.
        String page = ReportsServer.page(traffic("1", ""));
        assertTrue(page.contains("Gi0/1"));
        assertFalse(page.contains("Gi0/2"));
    }

    @Test
    public void pdfAndXlsHoldTheValues() throws Exception
    {
        HttpURLConnection pdf = ReportsServer.get(traffic("10", "&viewAs=PDF"));
        String text = ReportsServer.pdfText(pdf);
        assertTrue(text, text.contains("Interfaces by Receive Traffic") && text.contains("Gi0/1") && text.contains("8000.0") && text.contains("32000000.0"));
        Workbook book = Workbook.getWorkbook(ReportsServer.get(traffic("10", "&viewAs=XLS")).getInputStream());
        assertTrue(book.getSheet(0).findCell("Gi0/2") != null);
    }

    @Test
    public void emailSendsThePdf() throws Exception
    {
        ReportsServer.useMailServer();
        String reply = ReportsServer.page(traffic("10", "&viewAs=EMAIL&toEmailid=net@example.com&fromEmailid=reports@example.com&emailSubject=Traffic&message=Hi"));
        assertTrue(reply, reply.contains("success"));
        ReportsServer.assertMailed("net@example.com", "Interface_Traffic_");
    }

    @Test
    public void availabilityBodyShowsHoursAndPercent() throws Exception
    {
        String page = ReportsServer.page(report("Interface_Availability", "Interface_Availability", "10", ""));
        // Takes the rest of the page from Gi0/2's link on, so the checks apply to its row onward.
        String row = page.substring(page.indexOf("interfacename=core1-if2"));
        assertTrue(row, row.contains("Gi0/2"));
        // Gi0/2's row shows 1.0 hours and 50.0 percent, from one up and one down hourly sample.
        assertTrue(row, row.contains(" 1.0&nbsp;") && row.contains(" 50.0</td>"));
        // Gi0/2, at 50 percent, is listed before Gi0/1.
        assertTrue(page.indexOf("core1-if2") < page.indexOf("core1-if1"));
        // the device's name reaches its link URL-encoded
        assertTrue(page, page.contains("openLinkInParent('/devices/objectdetails.do?requestid=SNAPSHOT&name=R%26D%27s+core');"));
    }

    @Test
    public void printViewOfAReportWithoutTileHasNoForm() throws Exception
    {
        String print = ReportsServer.page(traffic("10", "&viewAs=HTML"));
        assertTrue(print, print.contains("window.print()") && print.contains("32000000.0"));
        // The print view must show data and window.print() but no form.
        assertFalse(print, print.contains("<form"));
    }

    @Test
    public void oldFormatAvailabilityPageShowsTheInterfaceRow() throws Exception
    {
        // The same query sent to ReportViewAction with oldreport=true uses the PolledData and
        // StatsData rows instead.
        String page = ReportsServer.page(report("Interface_Availability", "Interface_Availability", "10", "").replace("InterfaceTopNReportsAction", "ReportViewAction") + "&oldreport=true");
        // The row shows instance IF, then 50.0, 100.0 and their mean 75.0.
        assertTrue(page, page.contains("<td class=\"rowPlain\">Gi0/1</td><td class=\"rowPlain\">IF</td><td class=\"rowPlain\">50.0</td><td class=\"rowPlain\">100.0</td><td class=\"rowPlain\">75.0</td>"));
    }

    @Test
    public void oldReportLinkOnlyWithoutInterfaceStatistics() throws Exception
    {
        // While interface samples exist the page offers no link to the old report.
        assertFalse(ReportsServer.page(traffic("10", "")).contains("oldreport=true"));
        Connection con = ReportsServer.db();
        // Every sample is removed so the page falls back to offering the old report.
        con.createStatement().execute("DELETE FROM StatsPolledData");
        con.close();
        String page = ReportsServer.page(traffic("10", ""));
        // The samples are restored before the assertion, so a failure here still leaves the data
        // other tests need.
        samples();
        // The link keeps the report, node, tab and display name, with its ampersands escaped as
        // &amp;.
        assertTrue(page, page.contains("<a href=\"/reports/ReportViewAction.do?reportName=Interface_Traffic&amp;selectedNode=Interface_In_Traffic&amp;selectedTab=network&amp;displayName=Intf&amp;oldreport=true\">"));
    }
}
