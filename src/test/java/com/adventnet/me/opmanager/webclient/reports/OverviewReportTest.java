/*
 * Checks the server overview report over one seeded day. The HTML page must draw the availability,
 * CPU and disk charts as image files under the temp folder. The disk dial's pixels must show one
 * bar per disk instance. The PDF and the mail must carry the title and the period. data() seeds
 * two servers once for the class, and every test then reads them through the shared embedded
 * server.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.sql.Connection;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;


/** A category's overview report as page, PDF and mail. */
public class OverviewReportTest
{
    /**
     * The server overview for one whole day (hours 0 to 23, window 0-24) across all business
     * views.
     */
    private static final String REPORT = "/reports/OverviewReportAction.do?reportName=Overview&selectedNode=Server_Overview&selectedTab=servers&userName=admin"
            + "&show=Show+Report&startTime=2026-12-06&startHour=0&endTime=2026-12-06&endHour=23&timeWindow=0-24&bview=All";

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        // Every row below shares this one timestamp, 08:00 local time on the report day, inside
        // its window.
        long t = ReportsServer.december(6, 8, 0);
        Connection con = ReportsServer.db();
        // ov2 gets two disk instances, 55 and 75, so the disk dial has two bars. The hourly
        // availability of 2700000 ms up and 900000 ms down gives each server 45 of 60 minutes,
        // which is 75 percent. No memory rows are added, so that chart must report no data.
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('ov1', 'Overview One', 'Server'), ('ov2', 'Overview Two', 'Server');"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE) VALUES (61, 'CPUUtilization_Usein', 'ov1', 'CPUUSAGE'), (62, 'Disk_Usage', 'ov2', '/'), (63, 'Disk_Usage', 'ov2', '/data');"
                + "INSERT INTO StatsData (POLLID, TTIME, VAL) VALUES (61, " + t + ", 70), (62, " + t + ", 55), (63, " + t + ", 75);"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + t + ", 2700000, 900000 FROM ManagedObject WHERE NAME IN ('ov1', 'ov2')");
        con.close();
    }

    private static String image(String page, String chart)
    {
        // A heading that is absent from the page makes substring throw here.
        String section = page.substring(page.indexOf("<h3>" + chart + "</h3>"));
        // The +15 lands on the slash before the file name, and File(parent, child) resolves that
        // name under the temp folder. A miss gives -1 + 15 = 14, hence the check against 15, which
        // returns null.
        int at = section.indexOf("<img src=\"/temp/") + 15;
        return at < 15 ? null : section.substring(at, section.indexOf("\"", at));
    }

    @Test
    public void pageDrawsAvailabilityUtilizationAndDials() throws Exception
    {
        String page = ReportsServer.page(REPORT);
        assertTrue(page, page.contains("<h2>Server Overview</h2>"));
        for (String chart : new String[] {"Availability", "CPU_Utilization", "Disk Usage"})
        {
            assertTrue(chart, new File(ReportsServer.aimRoot + "temp", image(page, chart)).length() > 0);
        }
        assertTrue(page, page.substring(page.indexOf("<h3>Memory_Utilization</h3>")).contains("No data available"));
    }

    @Test
    public void diskDialHasABarPerInstance() throws Exception
    {
        BufferedImage dial = ImageIO.read(new File(ReportsServer.aimRoot + "temp", image(ReportsServer.page(REPORT), "Disk Usage")));
        // Largest number of bar left edges on any single row, so a row crossing both bars yields
        // 2.
        int most = 0;
        for (int y = 0; y < dial.getHeight(); y++)
        {
            int bars = 0;
            for (int x = 1; x < dial.getWidth(); x++)
            {
                bars += barStart(new Color(dial.getRGB(x - 1, y)), new Color(dial.getRGB(x, y))) ? 1 : 0;
            }
            most = Math.max(most, bars);
        }
        assertEquals(2, most);
    }

    /** A bar's left edge: a coloured pixel beside the plot's grey background (not the bar's white highlight). */
    private static boolean barStart(Color left, Color pixel)
    {
        // Example: a grey (200,200,200) left pixel beside (50,80,200) gives spread 150 > 40, left
        // spread 0 < 20 and red 200 < 230, so it counts. A near-white left pixel fails the red
        // test.
        return spread(pixel) > 40 && spread(left) < 20 && left.getRed() < 230;
    }

    private static int spread(Color c)
    {
        // Highest channel minus lowest channel: 0 for any grey, large for saturated colours.
        return Math.max(c.getRed(), Math.max(c.getGreen(), c.getBlue())) - Math.min(c.getRed(), Math.min(c.getGreen(), c.getBlue()));
    }

    @Test
    public void pdfAndMail() throws Exception
    {
        HttpURLConnection con = ReportsServer.get(REPORT + "&viewAs=PDF");
        String text = ReportsServer.pdfText(con);
        // The first page must show the title and the requested period, and the word null must
        // appear nowhere on it.
        assertTrue(text, text.contains("Server Overview") && text.contains("06-Dec-2026 00:00:00 to 06-Dec-2026 23:00:00") && !text.contains("null"));
        assertTrue(text, text.contains("No data available for Memory_Utilization"));
        // Resets the mail server row and empties the mailboxes, so assertMailed counts only the
        // mail sent by this request.
        ReportsServer.useMailServer();
        String reply = ReportsServer.page(REPORT + "&sendAsMail=true&toEmailid=noc@example.com&fromEmailid=reports@example.com");
        assertTrue(reply, reply.contains("success"));
        ReportsServer.assertMailed("noc@example.com", "OverviewReports_");
    }
}
