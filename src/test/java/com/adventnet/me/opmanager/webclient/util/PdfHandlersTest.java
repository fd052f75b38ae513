/*
 * Drives the at-a-glance and overview PDF handlers with one fixed chart map and reads the first
 * page of each result back as text. The map mixes an image file name, a NODATA marker and a
 * Properties group of named images, and the NODATA entry must turn into a "No data available for"
 * line. Requests are reflection proxies that only record setAttribute calls, so a test can see
 * where a handler says its file went. The tests cover the temp-download route, the saved route
 * that returns a path, missing images, and a file name that climbs out of the output folder.
 */
package com.adventnet.me.opmanager.webclient.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.me.opmanager.webclient.reports.ReportsServer;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** The at-a-glance and overview PDFs built for a caller. */
public class PdfHandlersTest
{
    /**
     * Insertion order fixes the chart order CPU, Memory, Disks, and the raw type lets String and
     * Properties values share the map.
     */
    private static LinkedHashMap charts = new LinkedHashMap();

    @BeforeClass
    public static void images() throws Exception
    {
        ReportsServer.start();
        for (String name : new String[] {"cpu.png", "disk.png"})
        {
            // Blank 80x60 images are written where the chart names point, in aimRoot joined
            // directly with "temp" and no separator added.
            ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", new File(ReportsServer.aimRoot + "temp", name));
        }
        Properties group = new Properties();
        group.setProperty("C:", "disk.png");
        charts.put("CPU", "cpu.png");
        charts.put("Memory", "NODATA");
        charts.put("Disks", group);
    }

    /**
     * Every method other than setAttribute returns null, so a primitive-returning getter called on
     * this proxy fails on unboxing. With a null map, any setAttribute call throws
     * NullPointerException inside invoke.
     */
    private static HttpServletRequest request(final Map<String, Object> attributes)
    {
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(), new Class[] {HttpServletRequest.class}, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method m, Object[] args)
            {
                if (m.getName().equals("setAttribute"))
                {
                    attributes.put((String) args[0], args[1]);
                }
                return null;
            }
        });
    }

    private static String text(String path) throws Exception
    {
        // Only page 1 is extracted, so assertions see only text that lands on the first page.
        return new PdfTextExtractor(new PdfReader(path)).getTextFromPage(1);
    }

    @Test
    public void atAGlanceToTempSetsDownloadAttributes() throws Exception
    {
        Map<String, Object> attrs = new HashMap<String, Object>();
        // With null as the seventh argument the handler returns null and names the file through
        // the fileName and fileLocation attributes instead. The name is the sixth argument plus
        // the date string.
        assertNull(AtAGlanceReportHandler.getInstance().generatePDFFile(charts, "01 Dec 2026", "02 Dec 2026", "02 Dec 2026 10:00", null, "router1", null, request(attrs)));
        // The date string is read after the call, so a date change between the two calls would
        // make the names differ.
        String date = OpManagerWebClientUtil.getInstance().getDateString();
        assertEquals("router1_" + date + ".pdf", attrs.get("fileName"));
        assertEquals(ReportsServer.aimRoot + "temp", attrs.get("fileLocation"));
        String text = text(attrs.get("fileLocation") + File.separator + attrs.get("fileName"));
        assertTrue(text, text.contains("At a Glance Report for router1"));
        assertTrue(text, text.contains("01 Dec 2026 - 02 Dec 2026"));
        assertTrue(text, text.contains("No data available for Memory"));
    }

    @Test
    public void overviewSavedReturnsPath() throws Exception
    {
        // With "yes" as the sixth argument the overview handler returns the saved path:
        // customreports/OverviewReports, then the fifth argument, then the date string.
        String path = OverviewReportsHandler.getInstance().generatePDFFile(charts, "01 Dec 2026", "02 Dec 2026", "02 Dec 2026 10:00", "weekly", "yes", "Servers Overview", request(new HashMap<String, Object>()));
        assertEquals(ReportsServer.aimRoot + "customreports" + File.separator + "OverviewReports" + File.separator + "weekly_" + OpManagerWebClientUtil.getInstance().getDateString() + ".pdf", path);
        String text = text(path);
        assertTrue(text, text.contains("Servers Overview"));
        assertTrue(text, text.contains("01 Dec 2026 to 02 Dec 2026"));
        assertTrue(text, text.contains("No data available for Memory"));
    }

    @Test
    public void missingImages() throws Exception
    {
        // The copy keeps the Lost entry out of the shared charts map that the other tests use.
        LinkedHashMap lost = new LinkedHashMap(charts);
        lost.put("Lost", "lost.png");
        // A missing single image still yields a PDF with the rest of the report, including the
        // Memory line.
        assertTrue(text(OverviewReportsHandler.getInstance().generatePDFFile(lost, "a", "b", "c", "lost", "yes", "Lost", request(null))).contains("No data available for Memory"));
        assertTrue(text(AtAGlanceReportHandler.getInstance().generatePDFFile(lost, "a", "b", "c", "lost", "router2", "yes", request(null))).contains("No data available for Memory"));
        Properties group = new Properties();
        group.setProperty("D:", "lost.png");
        lost.put("Lost", group);
        // A group whose image is missing makes both handlers return null instead of a path.
        assertNull(OverviewReportsHandler.getInstance().generatePDFFile(lost, "a", "b", "c", "lostgroup", "yes", "Lost", request(null)));
        assertNull(AtAGlanceReportHandler.getInstance().generatePDFFile(lost, "a", "b", "c", "lostgroup", "router2", "yes", request(null)));
    }

    @Test
    public void nameLeadingOutOfTheFolderIsRefused() throws Exception
    {
        // On the at-a-glance route the sixth argument is the file name, and ../ segments in it
        // must give null and leave nothing under aimRoot.
        assertNull(AtAGlanceReportHandler.getInstance().generatePDFFile(charts, "a", "b", "c", "x", "../../escape", "yes", request(new HashMap<String, Object>())));
        assertTrue(!new File(ReportsServer.aimRoot + "escape").exists());
    }
}
