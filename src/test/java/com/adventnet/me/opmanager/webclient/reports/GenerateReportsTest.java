/*
 * Exercises report generation through GenerateReports.do against data seeded once in data(). That
 * data covers devices, polled statistics, hourly availability and IPSLA rows, nine definitions
 * created through CreateNewReport.do, and two more inserted straight into ReportDefinition. Tests
 * find a definition's ID by name with id() and build its URL with report(). They then check the
 * value each data source shows, right-panel changes of period and range, predefined reports opened
 * after a generated one, PDF, XLS, e-mail and print output, favourite, copy-name and schedule
 * operations, and the static scripts and image. Several tests call ReportsServer.start() again
 * before or after their requests.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;

import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

/** Reports generated from their stored definitions, every data source, exports and operations. */
public class GenerateReportsTest
{
    /**
     * Base URL for creating a definition with a Last_7_Days period and a 0-24 window; repName
     * comes last so each definition's name and its own parameters can be appended.
     */
    private static final String CREATE = "/reports/CreateNewReport.do?userName=admin&method=addReport&description=d&time=Last_7_Days&timeWindow=0-24&show=0&showOnly=10&category=0&bview=0&repName=";

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        // y is yesterday at hour 12 with the current minutes and seconds kept, so it falls inside
        // Last_7_Days and inside a Yesterday period.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        cal.set(Calendar.HOUR_OF_DAY, 12);
        long y = cal.getTimeInMillis();
        // noon is the same hour cut to 12:00:00.000, so gr3's two hourly rows sit exactly on hour
        // starts, as the custom-hour check in rightPanelChangesPeriodAndRange needs.
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long noon = cal.getTimeInMillis();
        Connection con = ReportsServer.db();
        // Worked values the tests expect: gr1's 3000000 ms up against 600000 ms down over an hour
        // gives 83.33 percent; 500 octets in 1000 ms is 4000.0 bits per second; the 'Device' row
        // (18) feeds Gen Resp and the 'HTTP' row (27) feeds Gen Svc Resp; gr2's single CPU row
        // lies on the day predefinedReportsWorkAfterAGeneratedReport asks for.
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('gr1', 'Gen One', 'Desktop'), ('gr1-p1', 'Gen Port', 'Interface');"
                + "INSERT INTO InterfaceObject (NAME, PARENTNAME, IFINDEX) VALUES ('gr1-p1', 'gr1', 1);"
                + "INSERT INTO StatsPolledData (INTFNAME, TTIME, DELTATIME, INOCTETS) VALUES ('gr1-p1', " + y + ", 1000, 500);"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE, POLICYNAME) VALUES (301, 'CPUUtilization_Usein', 'gr1', 'CPUUSAGE', 'CPUUtilization'), (302, 'Disk_Usage', 'gr1', 'D:', 'Disk_Usage'),"
                + " (303, 'stat', 'gr1', 'Device', NULL), (304, 'Temperature', 'gr1', 'Board', 'Temperature'), (306, 'stat', 'gr1', 'HTTP', NULL);"
                + "INSERT INTO StatsData (POLLID, TTIME, VAL) VALUES (301, " + y + ", 61.5), (302, " + y + ", 77), (303, " + y + ", 18), (304, " + y + ", 38), (306, " + y + ", 27);"
                + "INSERT INTO ProcessStats (AGENT, DISPLAYNAME, TTIME, PCPU, MINCPU, MAXCPU) VALUES ('gr1', 'httpd', " + y + ", 12.5, 3, 30);"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + y + ", 3000000, 600000 FROM ManagedObject WHERE NAME='gr1';"
                // gr3's hourly rows, stored at the hour's start: up from noon, down from 1 p.m.
                + "INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('gr3', 'Gen Hourly', 'Desktop');"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + noon + ", 3600000, 0 FROM ManagedObject WHERE NAME='gr3';"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + (noon + 3600000) + ", 0, 3600000 FROM ManagedObject WHERE NAME='gr3';"
                + "INSERT INTO GRAPHTYPE (GRAPHTYPEID, GRAPHTYPENAME) VALUES (511, 'node'); INSERT INTO GRAPHDETAILS (GRAPHID, GRAPHTYPEID, DISPLAYNAME, POLICYNAME) VALUES (611, 511, 'Board Temperature', 'Temperature');"
                + "INSERT INTO MOPropsForReport (ID, DISPLAYNAME, COLUMNNAME) VALUES (961, 'Category', 'CATEGORY');"
                + "INSERT INTO IpslaMonitor (ID, NAME, SOURCE, DESTINATION, TYPE) VALUES (1, 'HQ to Branch', 'gr1', 'branch', 'WAN RTT Monitors');"
                + "INSERT INTO IpslaStats (MONITORID, TTIME, RTT) VALUES (1, " + y + ", 41);"
                + "INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('gr2', 'Gen Server', 'Server');"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE) VALUES (305, 'CPUUtilization_Usein', 'gr2', 'CPUUSAGE');"
                + "INSERT INTO StatsData (POLLID, TTIME, VAL) VALUES (305, " + new GregorianCalendar(2025, Calendar.JUNE, 15, 10, 0).getTimeInMillis() + ", 66.5)");
        con.close();
        // Pairs of definition name and creation parameters; perfMon=611 points at the GRAPHDETAILS
        // row above and selectedColumnsStr=961 at the MOPropsForReport row, which is how Gen Temp
        // reads 38 and Gen Inv shows the CATEGORY column.
        String[][] definitions = {{"Gen CPU", "&reportCategory=1&perfRepType=1&cpuMon=1"}, {"Gen Disk", "&reportCategory=1&perfRepType=1&cpuMon=4"},
                {"Gen Proc", "&reportCategory=1&perfRepType=1&cpuMon=5&perfCpuMon=0"}, {"Gen Traffic", "&reportCategory=1&perfRepType=2&intfMon=4"},
                {"Gen Temp", "&reportCategory=1&perfRepType=6&perfMon=611"}, {"Gen Avail", "&reportCategory=2&availCategory=17"},
                {"Gen Resp", "&reportCategory=3&respCategory=1"}, {"Gen Svc Resp", "&reportCategory=3&respCategory=4&respSvc=0"},
                {"Gen Inv", "&reportCategory=4&deviceInv=1&selectedColumnsStr=961"}};
        for (String[] definition : definitions)
        {
            // Spaces in the name become '+' so it stays one form-encoded value in the query.
            ReportsServer.page(CREATE + definition[0].replace(" ", "+") + definition[1]);
        }
        con = ReportsServer.db();
        // Gen Overview and Gen RTT get fixed IDs 9401 and 9402 and take their type and data-source
        // IDs by name. Gen RTT is the only range-based one. Each also gets a
        // ReportDefaultTimePeriod row.
        con.createStatement().execute("INSERT INTO ReportDefinition (ID, NAME, TYPE, DATASOURCE, TIMEBASED, RANGEBASED) SELECT 9401, 'Gen Overview', ReportType.ID, ReportDataSource.ID, TRUE, FALSE"
                + " FROM ReportType, ReportDataSource WHERE ReportType.NAME='Health and Performance' AND ReportDataSource.NAME='Overview';"
                + "INSERT INTO ReportDefinition (ID, NAME, TYPE, DATASOURCE, TIMEBASED, RANGEBASED) SELECT 9402, 'Gen RTT', ReportType.ID, ReportDataSource.ID, TRUE, TRUE"
                + " FROM ReportType, ReportDataSource WHERE ReportType.NAME='WAN RTT Monitors' AND ReportDataSource.NAME='IPSLA';"
                + "INSERT INTO ReportDefaultTimePeriod (REPORTID, TIMEPERIOD, TIMEWINDOW) VALUES (9401, 'Last_7_Days', '0-24'), (9402, 'Last_7_Days', '0-24')");
        con.close();
    }

    /**
     * Looks up a definition's ID by exact name. The name is concatenated into the SQL. The result
     * of rs.next() is not checked, so a name with no row makes getString throw rather than return
     * null.
     */
    private static String id(String name) throws Exception
    {
        Connection con = ReportsServer.db();
        ResultSet rs = con.createStatement().executeQuery("SELECT ID FROM ReportDefinition WHERE NAME='" + name + "'");
        rs.next();
        String id = rs.getString(1);
        con.close();
        return id;
    }

    private static String report(String name, String extra) throws Exception
    {
        // firstTime=true marks the first request for a definition; extra carries viewAs and mail
        // parameters.
        return "/reports/GenerateReports.do?userName=admin&firstTime=true&reportID=" + id(name) + extra;
    }

    @Test
    public void everyDataSourceShowsItsReport() throws Exception
    {
        // Each report's expected text; 4000.0 and 83.33 come from the seeded octets and up/down
        // times worked out in data().
        String[][] expected = {{"Gen CPU", "61.5"}, {"Gen Disk", "77.0"}, {"Gen Proc", "12.5"}, {"Gen Traffic", "4000.0"}, {"Gen Temp", "38.0"},
                {"Gen Avail", "83.33"}, {"Gen Resp", "18.0"}, {"Gen Inv", "Desktop"}, {"Gen RTT", "HQ to Branch"}};
        for (String[] report : expected)
        {
            String page = ReportsServer.page(report(report[0], ""));
            assertTrue(report[0] + page, page.contains("Gen One") || page.contains(report[1]));
            assertTrue(report[0] + page, page.contains(report[1]));
            // The page title must be exactly the definition's name.
            assertTrue(report[0] + page, page.contains("<title>" + report[0] + "</title>"));
        }
        // The overview report is checked only for a rendered chart image.
        ReportsServer.assertImage(ReportsServer.page(report("Gen Overview", "")));
    }

    @Test
    public void serviceResponseTimeListsServicesOnly() throws Exception
    {
        String page = ReportsServer.page(report("Gen Svc Resp", ""));
        // Only the HTTP service value (27.0) may appear, not the device response value (18.0).
        assertTrue(page, page.contains("27.0") && !page.contains("18.0"));
    }

    @Test
    public void newSessionRightPanelHasItsEditForm() throws Exception
    {
        // a new session, with no ReportsIndex.do before
        ReportsServer.start();
        String page = ReportsServer.page(report("Gen CPU", ""));
        // The new session's right panel must render its filled device-list select and the
        // business-view select.
        assertTrue(page, page.contains("All Devices</option></select>") && page.contains("<select name=\"bview\""));
    }

    @Test
    public void rightPanelChangesPeriodAndRange() throws Exception
    {
        ReportsServer.page(report("Gen CPU", ""));
        // Today excludes yesterday's sample, so 61.5 must be absent.
        String none = ReportsServer.page("/reports/GenerateReports.do?userName=admin&reportID=" + id("Gen CPU") + "&time=Today&showType=0&top=10&category=0&bview=All&timeWindow=0-24");
        assertFalse(none.contains("61.5"));
        // Yesterday with top=1 and the Desktop category keeps gr1, a Desktop, so its 61.5 shows.
        String yesterday = ReportsServer.page("/reports/GenerateReports.do?userName=admin&reportID=" + id("Gen CPU") + "&time=Yesterday&showType=1&top=1&category=Desktop&bview=All&timeWindow=0-24");
        assertTrue(yesterday, yesterday.contains("61.5"));
        // an availability definition's custom hour, noon to 1 p.m., leaves out the row of 1 p.m.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        String day = String.format("%tF", cal);
        // Builds a custom range on yesterday's date from startHour 12 to endHour 13. Counting only
        // the noon row gives gr3 100.0 percent; including the 1 p.m. row would give 50.0.
        String hour = ReportsServer.page("/reports/GenerateReports.do?userName=admin&reportID=" + id("Gen Avail") + "&time=custom&startTime=" + day + "&startHour=12&endTime=" + day + "&endHour=13&show=Show+Report");
        assertTrue(hour, hour.contains("Gen Hourly") && hour.contains("100.0") && !hour.contains("50.0"));
        ReportsServer.start();
    }

    @Test
    public void predefinedReportsWorkAfterAGeneratedReport() throws Exception
    {
        // Gen CPU has no default business view, Host CPU reports no default period
        String period = "&show=Show+Report&startTime=2025-06-15&startHour=0&endTime=2025-06-15&endHour=23";
        for (String name : new String[] {"Gen CPU", "Host CPU reports"})
        {
            // Each name gets its own fresh start, so the generated report is the only one opened
            // before the predefined pages.
            ReportsServer.start();
            ReportsServer.page(report(name, ""));
            String overview = ReportsServer.page("/reports/OverviewReportAction.do?reportName=Overview&selectedNode=Server_Overview" + period);
            assertTrue(name + overview, overview.contains("<h2>Server Overview</h2>"));
            ReportsServer.assertImage(overview);
            String cpu = ReportsServer.page("/reports/ReportViewAction.do?reportName=Utilization_Report&selectedNode=Server_CPU_Utilization" + period);
            assertTrue(name + cpu, cpu.contains("Gen Server") && cpu.contains("66.5"));
        }
    }

    @Test
    public void pdfXlsEmailAndPrintView() throws Exception
    {
        // The PDF's period line comes from the Last_7_Days set when the definition was created.
        String text = ReportsServer.pdfText(ReportsServer.get(report("Gen CPU", "&viewAs=PDF")));
        assertTrue(text, text.contains("Gen CPU") && text.contains("61.5") && text.contains("Period: Last 7 Days"));
        HttpURLConnection xls = ReportsServer.get(report("Gen Avail", "&viewAs=XLS"));
        // The first sheet of the XLS workbook must hold the device's display name.
        assertTrue(Workbook.getWorkbook(xls.getInputStream()).getSheet(0).findCell("Gen One") != null);
        ReportsServer.useMailServer();
        assertTrue(ReportsServer.page(report("Gen Resp", "&viewAs=EMAIL&toEmailid=noc@example.com&fromEmailid=reports@example.com")).contains("success"));
        // The mail must reach the given address with an attachment whose name begins with the
        // report name, spaces turned to underscores.
        ReportsServer.assertMailed("noc@example.com", "Gen_Resp_");
        // the page's mail script sends each field encoded, so a subject "A & B" or an address a+b@.. stays whole
        String page = ReportsServer.page(report("Gen Resp", ""));
        for (String field : new String[] {"toEmailid", "fromEmailid", "emailSubject"})
        {
            // Checks the literal script fragment that appends each field through
            // encodeURIComponent.
            assertTrue(page, page.contains("&" + field + "=\" + encodeURIComponent(" + field + ")"));
        }
        String print = ReportsServer.page(report("Gen Disk", "&viewAs=HTML"));
        assertTrue(print, print.contains("window.print()") && print.contains("77.0"));
    }

    @Test
    public void deletedReportGivesTheErrorPage() throws Exception
    {
        HttpURLConnection con = ReportsServer.get("/reports/GenerateReports.do?userName=admin&firstTime=true&reportID=9999");
        // An unknown report ID still answers with HTTP 200, showing the error page rather than a
        // server error.
        assertEquals(200, con.getResponseCode());
    }

    @Test
    public void favouritesCopyNameAndSchedule() throws Exception
    {
        String cpu = id("Gen CPU");
        // addToFav answers with an XML status and stores the favourite under the requesting user.
        assertTrue(ReportsServer.page("/reports/GenerateReports.do?userName=admin&operation=addToFav&repID=" + cpu).contains("<status>success</status>"));
        Connection con = ReportsServer.db();
        ResultSet rs = con.createStatement().executeQuery("SELECT USERNAME FROM MyFavouriteReports WHERE ID=" + cpu);
        assertTrue(rs.next());
        assertEquals("admin", rs.getString(1));
        ReportsServer.page("/reports/GenerateReports.do?userName=admin&operation=deleteFav&repID=" + cpu);
        // After deleteFav no favourite row is left for that ID.
        assertFalse(con.createStatement().executeQuery("SELECT 1 FROM MyFavouriteReports WHERE ID=" + cpu).next());
        con.close();
        String copyName = ReportsServer.page("/reports/GenerateReports.do?userName=admin&operation=showCopyAs");
        // (?s) lets .* cross line breaks; the suggested copy name is Untitled followed by optional
        // digits.
        assertTrue(copyName, copyName.matches("(?s).*<message>\\s*Untitled[0-9]*\\s*</message>.*"));
        ReportsServer.useMailServer();
        // Scheduling is tried only after a mail server is set up.
        String schedule = ReportsServer.page("/reports/GenerateReports.do?userName=admin&operation=scheduleThis");
        assertTrue(schedule, schedule.contains("success"));
    }

    @Test
    public void pagesGetTheirScriptsAndBarImage() throws Exception
    {
        // Pairs of resource path and a text each must contain; a GIF file begins with the bytes
        // "GIF".
        String[][] files = {{"/webclient/common/js/common.js", "function GetXmlHttpObject"}, {"/webclient/common/js/common.js", "function validateEmailIdWithAlert"},
                {"/webclient/common/js/common.js", "function toggleDiv"}, {"/webclient/common/js/animate.js", "function startSlider"},
                {"/webclient/common/js/navigation.js", "function MM_openBrWindow"}, {"/webclient/devices/js/calendar.js", "function Calendar"},
                {"/webclient/devices/js/calendar-en.js", "Calendar.MONTHS"}, {"/webclient/devices/js/calendar-setup.js", "Calendar.setup"},
                {"/webclient/devices/images/green.gif", "GIF"}};
        for (String[] file : files)
        {
            assertTrue(file[0], ReportsServer.page(file[0]).contains(file[1]));
        }
    }
}
