/*
 * Drives the CPU utilization report through the embedded server over a small set of seeded
 * samples. It checks each output (page, print view, PDF, XLS and mail) and the engine's filtering:
 * period and time window, top N, category, a customer's business view, and the period remembered
 * in the session. cpu() builds the request the report panel submits. Each expected number follows
 * from the samples inserted in data().
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.sql.Connection;
import java.util.List;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;


import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;

/** A predefined report as page, print view, PDF, XLS and e-mail, and the engine's rules. */
public class ReportViewTest
{
    private static final String CPU = "/reports/ReportViewAction.do?reportName=Utilization_Report&selectedNode=Server_CPU_Utilization&selectedTab=servers&displayName=CPU";

    /**
     * Samples land at half past the given hour of that day, in local time.
     */
    private static long at(int day, int hour)
    {
        return ReportsServer.december(day, hour, 30);
    }

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        Connection con = ReportsServer.db();
        // The device R&D's srv2 has an ampersand and a quote (doubled for SQL) in its name. It is
        // the only member of bv_cpu, and bv_cpu is the only view of customer2. rtr1 is in the
        // Router category, so server reports must leave out its CPUUtilization_Usein sample.
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('srv1', 'Server One', 'Server'), ('R&D''s srv2', 'Server Two', 'Server'), ('rtr1', 'Router One', 'Router'), ('bv_cpu', 'CPU View', NULL);"
                + "INSERT INTO ManagedGroupObject (NAME) VALUES ('bv_cpu');"
                + "INSERT INTO BusinessViewMember (BVNAME, MONAME) VALUES ('bv_cpu', 'R&D''s srv2');"
                + "INSERT INTO UserBusinessView (USERNAME, BVNAME) VALUES ('customer2', 'bv_cpu');"
                + "INSERT INTO ReportTimeWindow (DISPLAYNAME, TIMEWINDOW) VALUES ('Business Hours', '8-18');"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE) VALUES (1, 'CPUUtilization_Usein', 'srv1', 'CPUUSAGE'), (2, 'CPUUtilization_Usein', 'R&D''s srv2', 'CPUUSAGE'), (3, 'CPUUtilization_Usein', 'rtr1', 'CPUUSAGE'), (4, 'Disk_Usage', 'srv1', 'C:'), (5, 'RouterCPUUtilization', 'rtr1', 'CPU')");
        // srv1: 40 and 45 at noon, 90 at 3 a.m., 10 in January; srv2: 10 and 20 at noon; rtr1 is no server, its own CPU 77
        long[][] samples = {{1, at(1, 12), 40}, {1, at(2, 12), 45}, {1, at(2, 3), 90}, {1, at(1, 12) - 320L * 86400000, 10}, {2, at(1, 12), 10}, {2, at(2, 12), 20}, {3, at(1, 12), 99}, {4, at(1, 12), 81}, {5, at(1, 12), 77}};
        // The sample at day 1 minus 320 days falls far outside the report period and must be
        // ignored.
        for (long[] s : samples)
        {
            con.createStatement().execute("INSERT INTO StatsData (POLLID, TTIME, VAL) VALUES (" + s[0] + ", " + s[1] + ", " + s[2] + ")");
        }
        con.close();
    }

    /** The CPU report of 1-2 December as the right panel submits it, with the time window and top N. */
    private static String cpu(String user, String window, String top, String extra)
    {
        // window is the span of hours kept on each day; top is how many of the largest averages
        // are kept.
        return CPU + "&userName=" + user + "&show=Show+Report&startTime=2026-12-01&startHour=0&endTime=2026-12-02&endHour=23&timeWindow=" + window + "&top=" + top + extra;
    }

    private static String between(String text, String from, String to)
    {
        // Returns the text from the first from up to the next to after it; a from that is not
        // found makes substring throw.
        int start = text.indexOf(from);
        return text.substring(start, text.indexOf(to, start));
    }

    @Test
    public void pageShowsAveragesOfTheServers() throws Exception
    {
        String page = ReportsServer.page(cpu("admin", "0-24", "10", ""));
        assertTrue(page, page.contains("Server One"));
        // 58.33 is srv1's average over the period: (40 + 45 + 90) / 3 = 175 / 3. The out-of-period
        // 10 is not counted. Server Two averages (10 + 20) / 2 = 15.
        assertTrue(page, page.contains("58.33"));
        assertTrue(page, page.contains("Server Two"));
        // a device name in a row's link is URL-encoded inside its script string
        assertTrue(page, page.contains("name=R%26D%27s+srv2'"));
        assertFalse(page, page.contains("Router One"));
        // the page's own Print link gives the Tile's print page, with its bar, and no old report
        int link = page.indexOf("\" target=\"_blank\"");
        assertFalse(page, page.substring(0, link).contains("oldreport"));
        String print = ReportsServer.page(page.substring(page.lastIndexOf("href=\"", link) + 6, link).replace("&amp;", "&"));
        assertTrue(print, print.contains("window.print()") && print.contains("58.33%"));
    }

    @Test
    public void pdfHoldsTitleAndValues() throws Exception
    {
        HttpURLConnection con = ReportsServer.get(cpu("admin", "0-24", "10", "&viewAs=PDF"));
        // The expected filename uses the application's own date string for the current day.
        String name = "Utilization_Report_" + OpManagerWebClientUtil.getInstance().getDateString() + ".pdf";
        assertEquals("attachment; filename=" + name, con.getHeaderField("Content-disposition"));
        String text = ReportsServer.pdfText(con);
        assertTrue(text, text.contains("Servers by CPU Utilization"));
        assertTrue(text, text.contains("Server One") && text.contains("58.33"));
    }

    @Test
    public void noPageIsRenderedAfterThePdf() throws Exception
    {
        // A synchronized list, because log records are published on the server's request threads.
        final List<String> severe = new Vector<String>();
        Handler handler = new Handler()
        {
            public void publish(LogRecord record)
            {
                if (record.getLevel() == Level.SEVERE)
                {
                    severe.add(record.getMessage() + " " + record.getThrown());
                }
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        };
        // On the root logger the handler sees SEVERE records that propagate up from any
        // java.util.logging logger.
        Logger.getLogger("").addHandler(handler);
        ReportsServer.pdfText(ReportsServer.get(cpu("admin", "0-24", "10", "&viewAs=PDF")));
        // a page after it: the PDF request has ended
        ReportsServer.page(cpu("admin", "0-24", "10", ""));
        // Removed before asserting, so a failed assertion leaves no handler attached for later
        // tests.
        Logger.getLogger("").removeHandler(handler);
        assertTrue(severe.toString(), severe.isEmpty());
    }

    @Test
    public void xlsHoldsValues() throws Exception
    {
        HttpURLConnection con = ReportsServer.get(cpu("admin", "0-24", "10", "&viewAs=XLS"));
        Workbook book = Workbook.getWorkbook(con.getInputStream());
        assertTrue(book.getSheet(0).findCell("Server One") != null);
        assertTrue(book.getSheet(0).findCell("58.33") != null);
    }

    @Test
    public void diskUsageShowsVolumesAndExports() throws Exception
    {
        String disk = "/reports/ReportViewAction.do?reportName=Disk_Usage_Report&selectedNode=Server_Disk_Usage&selectedTab=servers&displayName=Disk&userName=admin&show=Show+Report&startTime=2026-12-01&startHour=0&endTime=2026-12-02&endHour=23&timeWindow=0-24&top=10";
        String page = ReportsServer.page(disk);
        // Only srv1 has a disk sample: 81 on volume C:.
        assertTrue(page, page.contains("C:") && page.contains("81.0"));
        Workbook book = Workbook.getWorkbook(ReportsServer.get(disk + "&viewAs=XLS").getInputStream());
        assertTrue(book.getSheet(0).findCell("C:") != null);
    }

    @Test
    public void emailSendsThePdfOrSaysNoMailServer() throws Exception
    {
        Connection db = ReportsServer.db();
        db.createStatement().execute("DELETE FROM MailServer");
        // With no MailServer row, the action answers with the bare text NoMailServer and sends
        // nothing.
        assertEquals("NoMailServer", ReportsServer.page(cpu("admin", "0-24", "10", "&viewAs=EMAIL&toEmailid=noc@example.com")).trim());
        db.close();
        ReportsServer.useMailServer();
        String reply = ReportsServer.page(cpu("admin", "0-24", "10", "&viewAs=EMAIL&toEmailid=noc@example.com&fromEmailid=reports@example.com&emailSubject=CPU&message=Hi&encodeURIString=true"));
        assertTrue(reply, reply.contains("success"));
        ReportsServer.assertMailed("noc@example.com", "Utilization_Report_");
    }

    @Test
    public void customPeriodHoldsForTheReportsOpenedAfterIt() throws Exception
    {
        // This request stores its period in the session. The index link and the traffic report
        // below carry no period, yet both must show this same From/To range.
        ReportsServer.page(cpu("admin", "0-24", "10", ""));
        String index = ReportsServer.page("/reports/ReportsIndex.do");
        String page = ReportsServer.page(between(index, "/reports/ReportViewAction.do?reportName=Utilization_Report&amp;selectedNode=Server_CPU_Utilization", "\"").replace("&amp;", "&"));
        assertTrue(page, page.contains("From 2026-12-01 To 2026-12-02") && page.contains("58.33"));
        String traffic = ReportsServer.page("/reports/InterfaceTopNReportsAction.do?reportName=Interface_Traffic&selectedNode=Interface_In_Traffic&selectedTab=network&displayName=Traffic");
        assertTrue(traffic, traffic.contains("From 2026-12-01 To 2026-12-02"));
    }

    @Test
    public void routerCpuReadsTheRoutersOwnPolledData() throws Exception
    {
        // The same request on the router CPU node must show rtr1's RouterCPUUtilization sample
        // (77) and not its generic CPU sample (99).
        String page = ReportsServer.page(cpu("admin", "0-24", "10", "").replace("Server_CPU", "Router_CPU"));
        assertTrue(page, page.contains("Router One") && page.contains("77.0") && !page.contains("99.0"));
    }

    @Test
    public void rangeKeepsTopN() throws Exception
    {
        // With top 1, only the highest average is kept: Server One at 58.33 against Server Two's
        // 15.
        String page = ReportsServer.page(cpu("admin", "0-24", "1", ""));
        assertTrue(page.contains("Server One"));
        assertFalse(page.contains("Server Two"));
    }

    @Test
    public void timeWindowKeepsItsHoursOfEachDay() throws Exception
    {
        // The 8-18 window drops the 3 a.m. sample of 90, leaving (40 + 45) / 2 = 42.5 for Server
        // One.
        String page = ReportsServer.page(cpu("admin", "8-18", "10", ""));
        String row = between(page, "Server One", "</tr>");
        assertTrue(row, row.contains("42.5"));
    }

    @Test
    public void customerSeesOnlyItsDevices() throws Exception
    {
        // customer2 may see only bv_cpu's single member, which is Server Two.
        String page = ReportsServer.page(cpu("customer2", "0-24", "10", ""));
        assertTrue(page.contains("Server Two"));
        assertFalse(page.contains("Server One"));
    }

    @Test
    public void noDataGivesTheMessagePage() throws Exception
    {
        // A period earlier than every in-range sample and later than the out-of-period one, so it
        // holds none of the seeded values.
        String page = ReportsServer.page(CPU + "&userName=admin&show=Show+Report&startTime=2026-11-01&startHour=0&endTime=2026-11-02&endHour=23&timeWindow=0-24&top=10");
        assertTrue(page, page.contains("No data is available for this report in the selected period."));
    }
}
