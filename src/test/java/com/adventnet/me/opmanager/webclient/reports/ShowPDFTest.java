/*
 * Checks that the report download action sends back a PDF written under the test server's temp
 * folder as an attachment. The test writes known bytes, requests the file by name and by its
 * URL-encoded parent folder, and then compares the status, content type, disposition header and
 * body byte for byte.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.junit.BeforeClass;
import org.junit.Test;

/** A generated file comes back as a download. */
public class ShowPDFTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        ReportsServer.start();
    }

    @Test
    public void downloadsFileNamedByParameters() throws Exception
    {
        byte[] pdf = "%PDF-1.4 test".getBytes("ISO-8859-1");
        File f = ReportsServer.write("temp/Report_1.pdf", pdf);
        // The folder path is URL-encoded because its separators would otherwise be read as part of
        // the query string.
        HttpURLConnection con = ReportsServer.get("/reports/ShowPDF.do?fileName=Report_1.pdf&fileLocation="
                + URLEncoder.encode(f.getParent(), "UTF-8"));
        assertEquals(200, con.getResponseCode());
        assertEquals("application/pdf", con.getContentType());
        assertEquals("attachment; filename=Report_1.pdf", con.getHeaderField("Content-disposition"));
        assertArrayEquals(pdf, ReportsServer.body(con));
    }
}
