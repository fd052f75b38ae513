/*
 * Integration tests of the availability reports. One class-wide setup seeds three servers with
 * hourly up and down times on the report's custom day, and a business view that holds only the
 * second device for a customer user. It also seeds hourly rows relative to now for the
 * period-based dashboard, and two service-kind report definitions. Each test requests one report
 * variant and checks the rendered HTML, the exported file or the mail. The expected percentages
 * and durations follow from the millisecond figures seeded here.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.sql.Connection;


import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;


/** The availability reports: charts and device table, groups, dashboard, drill-down and exports. */
public class AvailabilityReportTest
{
    private static final String REPORT = "/reports/Availability.do?userName=admin&selectedNode=AllDevices&period=Custom+Period&startTime=2026-12-07&startHour=0&endTime=2026-12-07&endHour=23";

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        long t = ReportsServer.december(7, 10, 0);
        // These rows are stamped relative to the current time, so reports over periods ending now
        // find them on whatever day the tests run.
        long hourAgo = System.currentTimeMillis() - 3600000;
        Connection con = ReportsServer.db();
        // Totals for the custom day: av1 is up 3600000 of 3600000 ms (100%), and av2 is up 2700000
        // and down 900000 (75%). av3 is half up at t and fully down an hour later, so 1800000 of
        // 7200000 ms (25%). The two further av1 rows fall an hour and 72 hours before now. av3
        // also gets one daily row at the start of December.
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('av1', 'Avail One', 'Server'), ('av2', 'Avail Two', 'Server'), ('av3', 'Avail Three', 'Router'), ('bv_av', 'Avail View', NULL);"
                + "INSERT INTO ManagedGroupObject (NAME) VALUES ('bv_av'); INSERT INTO BusinessViewMember (BVNAME, MONAME) VALUES ('bv_av', 'av2');"
                + "INSERT INTO UserBusinessView (USERNAME, BVNAME) VALUES ('av_customer', 'bv_av');"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + t + ", CASE NAME WHEN 'av1' THEN 3600000 WHEN 'av2' THEN 2700000 ELSE 1800000 END,"
                + " CASE NAME WHEN 'av1' THEN 0 WHEN 'av2' THEN 900000 ELSE 1800000 END FROM ManagedObject WHERE NAME IN ('av1', 'av2', 'av3');"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + (t + 3600000) + ", 0, 3600000 FROM ManagedObject WHERE NAME='av3';"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + hourAgo + ", 2700000, 900000 FROM ManagedObject WHERE NAME='av1';"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + (hourAgo - 71 * 3600000) + ", 900000, 2700000 FROM ManagedObject WHERE NAME='av1';"
                + "INSERT INTO ElementAvailabilityDaily (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + ReportsServer.december(1, 0, 0) + ", 72000000, 14400000 FROM ManagedObject WHERE NAME='av3'");
        // AvSpooler and avhttpd become monitored children of av1, one as a service and one as a
        // process, and each is fully up 30 hours before now. The cross join with the two-row
        // VALUES list creates definitions 9531 and 9535, one per availability kind.
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('av_svc', 'AvSpooler', 'Service'), ('av_proc', 'avhttpd', 'Service');"
                + "INSERT INTO NTServiceMonitor (AGENT, SERVICENAME) VALUES ('av1', 'AvSpooler'); INSERT INTO ProcessMonitor (AGENT, DISPLAYNAME) VALUES ('av1', 'avhttpd');"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + (hourAgo - 29 * 3600000) + ", 3600000, 0 FROM ManagedObject WHERE NAME IN ('av_svc', 'av_proc');"
                + "INSERT INTO ReportDefinition (ID, NAME, TYPE, DATASOURCE, TIMEBASED, RANGEBASED) SELECT 9500 + KIND, 'Avail kind ' || KIND, ReportType.ID, ReportDataSource.ID, TRUE, FALSE"
                + " FROM ReportType, ReportDataSource, (VALUES (31), (35)) AS K (KIND) WHERE ReportType.NAME='Availability and Response' AND ReportDataSource.NAME='NonMOAvailability';"
                + "INSERT INTO AvailabilityReport (REPORTID, TYPE) VALUES (9531, 31), (9535, 35);"
                + "INSERT INTO ReportDefaultTimePeriod (REPORTID, TIMEPERIOD, TIMEWINDOW) VALUES (9531, 'Last_7_Days', '0-24'), (9535, 'Last_7_Days', '0-24')");
        con.close();
    }

    @Test
    public void distributionChartAndDeviceTable() throws Exception
    {
        String page = ReportsServer.page(REPORT + "&reportGroup=12&bview=All&dataType=1");
        assertTrue(page, page.contains("<h2>Availability - All Devices</h2>") && page.contains("<p>2026-12-07 0:00 - 2026-12-07 23:00</p>"));
        ReportsServer.assertImage(page);
        // Avail Two's 900000 ms down prints as 0:15, and its 2700000 of 3600000 ms up prints as
        // 75.0.
        assertTrue(page, page.contains("<td class=\"rowPlain\">Avail Two</td><td class=\"rowPlain\">0:15</td><td class=\"rowPlain\">75.0</td>"));
        // Rows are expected in rising availability: Three at 25%, Two at 75%, One at 100%.
        assertTrue(page.indexOf("Avail Three") < page.indexOf("Avail Two") && page.indexOf("Avail Two") < page.indexOf("Avail One"));
    }

    @Test
    public void customPeriodOfAnHourCountsThatHoursRowOnly() throws Exception
    {
        // Narrowing the window to hours 10 to 11 must keep av3's row at t (1800000 up, 1800000
        // down, so 0:30 and 50.0). It must drop av3's fully down row an hour later, which would
        // bring the figure to 25.0.
        String page = ReportsServer.page(REPORT.replace("startHour=0", "startHour=10").replace("endHour=23", "endHour=11") + "&reportGroup=12&bview=All&dataType=1");
        assertTrue(page, page.contains("<td class=\"rowPlain\">Avail Three</td><td class=\"rowPlain\">0:30</td><td class=\"rowPlain\">50.0</td>"));
    }

    @Test
    public void customerSeesTheDevicesOfItsViewsOnly() throws Exception
    {
        // av_customer reaches devices only through UserBusinessView, whose one view bv_av holds
        // av2 alone. So av1 and av3 must not appear, not even in the period-based report.
        String page = ReportsServer.page(REPORT.replace("admin", "av_customer") + "&reportGroup=12&bview=All&dataType=1");
        assertTrue(page, page.contains("<td class=\"rowPlain\">Avail Two</td>"));
        assertFalse(page, page.contains("Avail One") || page.contains("Avail Three"));
        String last24Hours = ReportsServer.page("/reports/Availability.do?userName=av_customer&selectedNode=Availability&period=3&bview=All");
        assertFalse(last24Hours, last24Hours.contains("Avail One"));
    }

    @Test
    public void averageAndLeastChartsOfACategoryOrBusinessView() throws Exception
    {
        // A category group keeps only devices of that category, and av3 is a Router, so it is
        // absent from the Server chart.
        String average = ReportsServer.page(REPORT + "&reportGroup=Server&bview=All&dataType=0");
        ReportsServer.assertImage(average);
        assertFalse(average.contains("Avail Three"));
        String least = ReportsServer.page(REPORT + "&reportGroup=12&bview=bv_av&dataType=2");
        ReportsServer.assertImage(least);
        assertTrue(least, least.contains("Business View bv_av") && least.contains("Avail Two"));
        assertFalse(least.contains("Avail One"));
    }

    @Test
    public void dashboardOverviewAndDrillDown() throws Exception
    {
        String dash = ReportsServer.page("/reports/Availability.do?userName=admin&reportType=dashboard&viewId=Servers_Map.netmap&period=3&bview=All");
        // 75.0% equals av1's row of an hour ago on its own: 2700000 of 3600000 ms up.
        assertTrue(dash, dash.contains("<h2>Server</h2>") && dash.contains("Available 75.0%"));
        ReportsServer.assertImage(dash);
        String lastWeek = ReportsServer.page("/reports/Availability.do?userName=admin&reportType=dashboard&viewId=Servers_Map.netmap&period=4&bview=All");
        assertTrue(lastWeek, lastWeek.contains("Available 25.0%"));
        String overview = ReportsServer.page("/reports/Availability.do?userName=admin&reportType=overview&bview=All");
        assertTrue(overview, overview.contains("<h2>Availability - All Devices</h2>"));
        ReportsServer.assertImage(overview);
        String drill = ReportsServer.page("/reports/Availability.do?userName=admin&reportType=13&when=2026-12-07+10:00:00&groupID=17&reportGroup=12&period=3");
        assertTrue(drill, drill.contains("At Mon, 07 Dec 2026 10:00"));
        ReportsServer.assertImage(drill);
        ReportsServer.assertImage(ReportsServer.page("/reports/Availability.do?userName=admin&reportType=13&when=2026-12-01+00:00:00&groupID=17&reportGroup=12&periodicity=15"));
    }

    @Test
    public void serviceKindsReportTheirOwnMonitors() throws Exception
    {
        // Each kind lists only its own monitor table: NTServiceMonitor entries for 9531 and
        // ProcessMonitor entries for 9535.
        String services = ReportsServer.page("/reports/GenerateReports.do?userName=admin&firstTime=true&reportID=9531");
        assertTrue(services, services.contains("AvSpooler") && !services.contains("avhttpd"));
        String processes = ReportsServer.page("/reports/GenerateReports.do?userName=admin&firstTime=true&reportID=9535");
        assertTrue(processes, processes.contains("avhttpd") && !processes.contains("AvSpooler"));
    }

    @Test
    public void pdfXlsAndEmail() throws Exception
    {
        String export = REPORT + "&reportGroup=12&bview=All&dataType=1&title=7+December&pageHeader=Availability+of+all";
        HttpURLConnection pdf = ReportsServer.get(export + "&viewAs=PDF");
        String text = ReportsServer.pdfText(pdf);
        // The PDF must carry the pageHeader text and Avail Two's row as space-separated cells.
        assertTrue(text, text.contains("Availability of all") && text.contains("Avail Two 0:15 75.0"));
        HttpURLConnection xls = ReportsServer.get(export + "&viewAs=XLS");
        assertTrue(xls.getContentType().startsWith("application/vnd.ms-excel"));
        // The XLS reply is read back with jxl, and its first sheet must hold a cell naming Avail
        // Three.
        assertTrue(Workbook.getWorkbook(xls.getInputStream()).getSheet(0).findCell("Avail Three") != null);
        ReportsServer.useMailServer();
        ReportsServer.page(export + "&viewAs=EMAIL&toEmailid=noc@example.com&fromEmailid=reports@example.com");
        ReportsServer.assertMailed("noc@example.com", "Availability_Report_");
    }
}
