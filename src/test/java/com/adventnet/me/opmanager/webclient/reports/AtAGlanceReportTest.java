/*
 * Integration tests of the at-a-glance report for one server. The class starts the shared report
 * server once. It seeds a device with one interface, one traffic sample and two CPU samples but no
 * memory data. It then reads the report as an HTML page, as a PDF and as a mail. Each test builds
 * on the REPORT query, whose custom period spans the whole day passed to december, so all of them
 * see the same seeded rows.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.sql.Connection;


import org.junit.BeforeClass;
import org.junit.Test;


/** A device's at-a-glance report as page, PDF and mail. */
public class AtAGlanceReportTest
{
    /**
     * Hours 0 to 23 of one start and end date, so the report covers that single day.
     */
    private static final String REPORT = "/reports/AtAGlanceReport.do?deviceName=srv9&userName=admin&domainRange=Custom&startTime=2026-12-05&startHour=0&endTime=2026-12-05&endHour=23";

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        long t = ReportsServer.december(5, 9, 0);
        Connection con = ReportsServer.db();
        // The CPU samples 30 and 50 lie ten minutes apart (t and t + 600000 ms), so the chart has
        // two points. No memory poll is seeded, and the page test relies on that.
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('srv9', 'Server Nine', 'Server'), ('srv9-eth0', 'eth0', 'Interface');"
                + "INSERT INTO InterfaceObject (NAME, PARENTNAME, IFINDEX) VALUES ('srv9-eth0', 'srv9', 1);"
                + "INSERT INTO StatsPolledData (INTFNAME, TTIME, DELTATIME, INOCTETS, IFSPEEDIN) VALUES ('srv9-eth0', " + t + ", 1000, 125, 1000000);"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE) VALUES (90, 'CPUUtilization_Usein', 'srv9', 'CPUUSAGE');"
                + "INSERT INTO StatsData (POLLID, TTIME, VAL) VALUES (90, " + t + ", 30), (90, " + (t + 600000) + ", 50)");
        con.close();
    }

    @Test
    public void pageShowsChartsAndInterfaces() throws Exception
    {
        String page = ReportsServer.page(REPORT);
        assertTrue(page, page.contains("<h2>At a Glance Report for Server Nine</h2>"));
        ReportsServer.assertImage(page);
        String memory = page.substring(page.indexOf("<h3>Memory Utilization</h3>"));
        assertTrue(memory, memory.startsWith("<h3>Memory Utilization</h3>\n\n<p>No data available</p>"));
        assertTrue(page, page.contains("<td class=\"rowPlain\">eth0</td><td class=\"rowPlain\">1000.0</td>"));
    }

    @Test
    public void unknownDeviceIsNotFound() throws Exception
    {
        assertEquals(404, ReportsServer.get("/reports/AtAGlanceReport.do?deviceName=nosuch&userName=admin").getResponseCode());
    }

    @Test
    public void pdfAndMail() throws Exception
    {
        HttpURLConnection con = ReportsServer.get(REPORT + "&viewAs=PDF");
        String text = ReportsServer.pdfText(con);
        assertTrue(text, text.contains("At a Glance Report for Server Nine") && text.contains("Sat, 05 Dec 2026") && !text.contains("null"));
        // The PDF words the empty section differently from the page: "No data available for"
        // followed by the section name.
        assertTrue(text, text.contains("No data available for Memory Utilization") && text.contains("eth0"));
        ReportsServer.useMailServer();
        String reply = ReportsServer.page(REPORT + "&sendAsMail=true&toEmailid=noc@example.com&fromEmailid=reports@example.com");
        assertTrue(reply, reply.contains("success"));
        ReportsServer.assertMailed("noc@example.com", "Server Nine_");
    }
}
