/*
 * Integration tests of the custom device reports, driven through the web client with a shared
 * server and a session per test. The setup seeds three servers: cr1 and cr2 with monitors and
 * samples on the custom day PERIOD names, and cr3 with interface samples today. It also adds a
 * NetFlow entry for cr1. Several tests depend on what the server keeps between requests, such as
 * the chosen report type, the selected devices and the last report shown, so their request order
 * matters. Chart checks open the written image and count its series colours.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;

/** Custom device reports: device lists, detailed and comparison charts, PDF, saved reports, at-a-glance and NetFlow. */
public class CustomReportTest
{
    private static final String REPORT = "/reports/CustomReport.do?userName=admin&deviceName=cr1";

    private static final String PERIOD = "&show=Show+Report&startTime=2026-12-08&startHour=0&endTime=2026-12-08&endHour=23";

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        long t = ReportsServer.december(8, 12, 0);
        // Only the hour is set, so today's samples sit at ten o'clock plus the current minutes and
        // seconds of the run.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 10);
        Connection con = ReportsServer.db();
        // cr1 has CPU (71), two interface instances I1 and I2 under one monitor name (72, 73) and
        // response time (74). cr2 has CPU (75) and virtual memory (76), so CPU is the only monitor
        // both share.
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('cr1', 'Custom One', 'Server'), ('cr1-if', 'Custom Port', 'Interface'), ('cr2', 'Custom Two', 'Server');"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE, POLICYNAME, DISPLAYNAME) VALUES (71, 'CPUUtilization_Usein', 'cr1', 'CPUUSAGE', 'CPUUtilization', 'CPU Utilization'),"
                + " (72, 'IfInOctets', 'cr1', 'I1', 'InterfaceInOctets', 'Interface In Octets'), (73, 'IfInOctets', 'cr1', 'I2', 'InterfaceInOctets', 'Interface In Octets'),"
                + " (74, 'stat', 'cr1', 'Device', 'ResponseTime', 'Response Time'), (75, 'CPUUtilization_Usein', 'cr2', 'CPUUSAGE', 'CPUUtilization', 'CPU Utilization'),"
                + " (76, 'VirtualMemoryUtilization', 'cr2', 'VM', 'VirtualMemoryUtilization', 'Virtual Memory Utilization');"
                // a server with no disk monitor and two interfaces, whose samples are StatsPolledData
                + "INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('cr3', 'Custom Three', 'Server'), ('cr3-if1', 'Three Port 1', 'Interface'), ('cr3-if2', 'Three Port 2', 'Interface');"
                + "INSERT INTO InterfaceObject (NAME, PARENTNAME, IFINDEX) VALUES ('cr3-if1', 'cr3', 1), ('cr3-if2', 'cr3', 2);"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE, POLICYNAME) VALUES (81, 'CPUUtilization_Usein', 'cr3', 'CPUUSAGE', 'CPUUtilization'), (82, 'MemoryUtilization', 'cr3', 'MEM', 'MemoryUtilization'),"
                + " (83, 'PhysicalMemoryUtilization', 'cr3', 'PMEM', 'PhysicalMemoryUtilization'), (84, 'stat', 'cr3', 'Device', NULL);"
                + "INSERT INTO StatsPolledData (INTFNAME, TTIME, DELTATIME, INOCTETS) VALUES ('cr3-if1', " + today.getTimeInMillis() + ", 300000, 1000000), ('cr3-if1', " + (today.getTimeInMillis() + 3600000) + ", 300000, 2000000),"
                + " ('cr3-if2', " + today.getTimeInMillis() + ", 300000, 3000000), ('cr3-if2', " + (today.getTimeInMillis() + 3600000) + ", 300000, 500000);"
                + "INSERT INTO StatsData (POLLID, TTIME, VAL) VALUES (71, " + t + ", 35), (72, " + t + ", 1000), (73, " + t + ", 2000), (74, " + t + ", 12), (71, " + today.getTimeInMillis() + ", 40),"
                + " (71, " + (t + 3600000) + ", 45), (75, " + t + ", 60), (75, " + (t + 3600000) + ", 65), (81, " + today.getTimeInMillis() + ", 30);"
                + "INSERT INTO NetFlowDevice (NAME, IPADDRESS) VALUES ('cr1', '192.0.2.7')");
        con.close();
    }

    /** Each test in a session of its own. */
    @Before
    public void signIn() throws Exception
    {
        ReportsServer.start();
    }

    @Test
    public void deviceListsSearchAndCompareSelection() throws Exception
    {
        String list = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&isFrom=main&repType=elmntDet");
        // The list links each device's detailed report and must leave out interface objects such
        // as Custom Port.
        assertTrue(list, list.contains("deviceName=cr1&amp;repType=elmntDet&amp;isFirst=Yes\">Custom One</a>") && !list.contains("Custom Port"));
        // Opens the compare selection for the Server category before devices are added to and
        // removed from it.
        ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&devCat=Server&repType=compRep");
        String added = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&devCat=Server&repType=compRep&addButton=add&alldevMult=cr1");
        String chosen = added.substring(added.indexOf("name=\"selDev\""));
        assertTrue(chosen, chosen.contains("<option value=\"cr1\">Custom One</option>") && chosen.contains("deviceName=cr1&amp;repType=compRep"));
        String removed = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&devCat=Server&repType=compRep&removeButton=remove&selDev=cr1");
        assertFalse(removed.substring(removed.indexOf("name=\"selDev\"")).contains("Custom One"));
        // A category without devices yields the error text rather than an empty list.
        assertTrue(ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&devCat=Printer").contains("Error while getting the devices list"));
    }

    @Test
    public void detailedReportChartsMonitorsInterfacesAndResponseTime() throws Exception
    {
        String start = ReportsServer.page(REPORT + "&isFirst=Yes&repType=elmntDet");
        assertTrue(start, start.contains("<option value=\"CPUUtilization_Usein\">CPU Utilization</option>") && start.contains("<option value=\"stat\">Response Time</option>"));
        // Two paramValue entries give one chart section each.
        String report = ReportsServer.page(REPORT + PERIOD + "&paramValue=CPUUtilization_Usein&paramValue=stat");
        assertTrue(report, report.contains("<h3>CPUUtilization</h3>") && report.contains("<h3>stat</h3>"));
        ReportsServer.assertImage(report);
        // Response Time, drawn from the stat entry and the device's response time, is a group
        ReportsServer.assertImage(report.substring(report.indexOf("<h4>Response Time</h4>")));
        String port = ReportsServer.page(REPORT + PERIOD + "&paramValue=IfInOctets&intfValue=I1");
        // intfValue picks instance I1 of the IfInOctets monitor, which cr1 polls for two
        // instances.
        ReportsServer.assertImage(port.substring(port.indexOf("<h3>InterfaceInOctets</h3>")));
    }

    @Test
    public void deviceOpenedFromTheListShowsItsOwnMonitors() throws Exception
    {
        String list = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&devCat=Server&repType=elmntDet");
        follow(list, "Custom One");
        // a comparison in between: the list's links still open a device's detailed report
        ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceName=cr1,cr2&repType=compRep&isFirst=Yes");
        // This list page is fetched right after the comparison request, and its links are the ones
        // checked below.
        String comparing = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes");
        String page = follow(list, "Custom Two");
        // cr2's page must list its virtual memory monitor and none of cr1's, even though the
        // comparison came after the list was read.
        assertTrue(page, page.contains("<option value=\"VirtualMemoryUtilization\">Virtual Memory Utilization</option>") && !page.contains("Interface In Octets"));
        assertTrue(follow(comparing, "Detailed").contains(">Custom Two</a>"));
    }

    /** The page the page's link of that text opens. */
    private static String follow(String page, String text) throws Exception
    {
        return ReportsServer.page(link(page, text));
    }

    private static String link(String page, String text)
    {
        // The link text is matched together with its closing quote and tag. The test fails when
        // the text is missing or sits at the very start.
        int end = page.indexOf("\">" + text + "</a>");
        assertTrue(page, end > 0);
        // Takes the text after the last href before the match: 6 skips href=" itself, and &amp; is
        // turned back into &. So a link to /r?a=1&amp;b=2 yields /r?a=1&b=2.
        return page.substring(page.lastIndexOf("href=\"", end) + 6, end).replace("&amp;", "&");
    }

    @Test
    public void comparisonDrawsOneSeriesPerDevice() throws Exception
    {
        String start = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceName=cr1,cr2&repType=compRep&isFirst=Yes");
        // the monitors both devices have: not cr1's Interface In Octets
        assertTrue(start, start.contains("<option value=\"CPUUtilization_Usein\">CPU Utilization</option>") && !start.contains("Interface In Octets"));
        // one device chosen: its own monitors
        assertTrue(ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceName=cr2&repType=compRep&isFirst=Yes").contains("<option value=\"VirtualMemoryUtilization\">"));
        String report = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceName=cr1,cr2" + PERIOD + "&paramValue=CPUUtilization_Usein");
        // cr1 and cr2 each have CPU samples, so exactly two of the three colours must show.
        assertEquals(report, 2, seriesColours(report));
    }

    /**
     * How many of the first three series colours (red, blue, green) the page's first chart image
     * shows.
     */
    private static int seriesColours(String page) throws Exception
    {
        // 15 is the length of the tag up to temp, so the file name keeps its leading slash, which
        // File joins onto the temp directory.
        int at = page.indexOf("<img src=\"/temp/") + 15;
        BufferedImage image = ImageIO.read(new File(ReportsServer.aimRoot + "temp", page.substring(at, page.indexOf("\"", at))));
        boolean[] seen = new boolean[3];
        for (int x = 0; x < image.getWidth(); x++)
        {
            for (int y = 0; y < image.getHeight(); y++)
            {
                // Splits the packed RGB int into its 8-bit red, green and blue values.
                int[] rgb = {image.getRGB(x, y) >> 16 & 255, image.getRGB(x, y) >> 8 & 255, image.getRGB(x, y) & 255};
                for (int c = 0; c < 3; c++)
                {
                    // A colour counts when its channel beats both other channels by more than 100.
                    // A pixel (200, 50, 60) marks red, while white, black and greys mark nothing.
                    seen[c] |= rgb[c] > rgb[(c + 1) % 3] + 100 && rgb[c] > rgb[(c + 2) % 3] + 100;
                }
            }
        }
        return (seen[0] ? 1 : 0) + (seen[1] ? 1 : 0) + (seen[2] ? 1 : 0);
    }

    @Test
    public void pdfAndSavedReports() throws Exception
    {
        // Shows the report first, because the PDF request below carries no period or monitor and
        // relies on the report just shown.
        ReportsServer.page(REPORT + PERIOD + "&paramValue=CPUUtilization_Usein");
        String text = ReportsServer.pdfText(ReportsServer.get(REPORT + "&viewAs=PDF"));
        assertTrue(text, text.contains("Custom One") && text.contains("08 Dec 2026 00:00 - 08 Dec 2026 23:00"));
        ReportsServer.page(REPORT + "&viewAs=Save&submitSave=OK&reportName=weekly");
        // The saved file is named with the report name, two underscores and the web client's date
        // string, and it sits under customreports and the device name.
        String saved = "weekly__" + OpManagerWebClientUtil.getInstance().getDateString() + ".pdf";
        assertTrue(new File(ReportsServer.aimRoot + "customreports/cr1/" + saved).length() > 0);
        String report = ReportsServer.page(REPORT);
        // The report page must link the saved file, and that link must return a PDF of the device.
        assertTrue(ReportsServer.pdfText(ReportsServer.get(link(report, saved))).contains("Custom One"));
        // every device's saved reports, after the report shown
        String all = follow(report, "Saved Reports");
        // This page names files by device folder and file, hence the cr1/ before the name.
        assertTrue(ReportsServer.pdfText(ReportsServer.get(link(all, "cr1/" + saved))).contains("Custom One"));
    }

    @Test
    public void atAGlanceOfTheMonitorsTheDeviceHas() throws Exception
    {
        String page = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceName=cr3&showAll=yes&aagType=Server&isFirst=Yes");
        ReportsServer.assertImage(page.substring(page.indexOf("<h3>CPUUtilization</h3>")));
        // The missing disk section follows from cr3's seeded monitors: CPU, memory, physical
        // memory and stat only.
        assertFalse(page, page.contains("DiskUtilization"));
        // cr3's two interfaces must give two series in one chart.
        assertEquals(page, 2, seriesColours(page.substring(page.indexOf("<h3>InterfaceInOctets</h3>"))));
        // after another device's report and a comparison (the session keeps repType=compRep): still cr3's interfaces
        ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceName=cr2&repType=elmntDet&isFirst=Yes");
        ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceName=cr1,cr2&repType=compRep&isFirst=Yes");
        // Requested again after a detailed report of cr2 and a comparison, the interface chart
        // must still follow cr3.
        page = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceName=cr3&showAll=yes&aagType=Server&isFirst=Yes");
        assertEquals(page, 2, seriesColours(page.substring(page.indexOf("<h3>InterfaceInOctets</h3>"))));
        // a device type without a list of monitors
        assertTrue(ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceName=cr3&showAll=yes&aagType=Firewall&isFirst=Yes").contains("No data available"));
    }

    @Test
    public void concurrentSessionsEachChartTheirOwnDevice() throws Exception
    {
        // another session (cookies are kept per host) opens cr2's report meanwhile
        final URL other = new URL("http://localhost:" + ReportsServer.get("/").getURL().getPort() + "/reports/CustomReport.do?userName=admin&deviceName=cr2&isFirst=Yes");
        // Runs 40 cr2 requests in a second session while this thread requests cr1's interface
        // chart 40 times. Failures in the second session are printed, not asserted.
        Thread cr2 = new Thread()
        {
            public void run()
            {
                for (int i = 0; i < 40; i++)
                {
                    try
                    {
                        ReportsServer.body((HttpURLConnection) other.openConnection());
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }
        };
        cr2.start();
        for (int i = 0; i < 40; i++)
        {
            // Every cr1 page must still carry its own interface heading despite the other
            // session's requests.
            assertTrue(ReportsServer.page(REPORT + PERIOD + "&paramValue=IfInOctets&intfValue=I1").contains("<h3>InterfaceInOctets</h3>"));
        }
        // Waits for the other session's requests to finish before the test ends.
        cr2.join();
    }

    @Test
    public void netFlowLinkForExportingDevicesOnly() throws Exception
    {
        // The NetFlow link takes its port from this system property.
        System.setProperty("NETFLOW_PORT", "8443");
        // deviceName in upper case must still match the cr1 NetFlow entry.
        String page = ReportsServer.page("/reports/CustomReport.do?userName=admin&type=NetFlow&deviceName=CR1&ipAddress=192.0.2.7");
        assertTrue(page, page.contains(":8443/?routerIP=192.0.2.7"));
        // A device without a NetFlow entry gets no link.
        assertFalse(ReportsServer.page("/reports/CustomReport.do?userName=admin&type=NetFlow&deviceName=other&ipAddress=192.0.2.9").contains("routerIP"));
    }
}
