/*
 * Shared harness for the report tests. The first start() call builds everything: a new PostgreSQL
 * database named by the current time, a temporary AIM root with a temp folder, the application's
 * connection pool, an embedded Tomcat serving the built web application on a free loopback port,
 * and a GreenMail SMTP server. Later calls only clear the cookies, so each test class begins a new
 * session. The other helpers send GETs that keep the session cookie, read bodies, PDFs and mails,
 * set the mail server row and build local timestamps. All of them need start() to have run first.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Comparator;
import java.util.Calendar;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.apache.catalina.Context;
import org.apache.catalina.Engine;
import org.apache.catalina.Host;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Embedded;

import com.adventnet.management.transaction.ConnectionPool;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Starts, once for all test classes, the web application as built (target/<finalName>) in Tomcat 6
 * on a free loopback port, over a fresh PostgreSQL database and a temporary AIM_ROOT.
 */
public class ReportsServer
{
    /**
     * Stays -1 until start() completes, because it is assigned as start()'s last step.
     */
    private static int port = -1;

    public static String aimRoot;

    public static String dbUrl;

    public static GreenMail mail;

    public static synchronized void start() throws Exception
    {
        // A positive port means the server is already up.
        if (port > 0)
        {
            // each test class signs in anew
            ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
            return;
        }
        // Naming the database by the current time gives each run its own database.
        final String db = "reports_test_" + System.currentTimeMillis();
        final Connection admin = DriverManager.getConnection(System.getProperty("db.admin.url"), System.getProperty("db.user"), null);
        admin.createStatement().execute("CREATE DATABASE " + db);
        dbUrl = System.getProperty("db.admin.url").replaceAll("/[^/]*$", "/" + db) + "?stringtype=unspecified";
        System.setProperty("db.url", dbUrl);
        final File home = Files.createTempDirectory("aimroot").toFile();
        aimRoot = home.getAbsolutePath() + File.separator;
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            public void run()
            {
                try
                {
                    // FORCE drops the database even while connections are still open.
                    admin.createStatement().execute("DROP DATABASE " + db + " WITH (FORCE)");
                    // Reverse path order deletes each file before the directory that holds it.
                    Files.walk(home.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
        new File(aimRoot + "temp").mkdirs();
        // Both properties are set before the pool is first used below and before Tomcat starts the
        // application.
        System.setProperty("aim.root", aimRoot);
        // Headless mode lets AWT draw charts with no display.
        System.setProperty("java.awt.headless", "true");
        // the first connection loads the schema and seed rows
        ConnectionPool.getInstance().getConnection();

        // Binding port 0 makes the system choose a free port, which is read and then released for
        // Tomcat.
        ServerSocket socket = new ServerSocket(0);
        int free = socket.getLocalPort();
        socket.close();
        File catalina = new File(home, "catalina");
        new File(catalina, "conf").mkdirs();
        // When the test classpath has this resource, it becomes Tomcat's default conf/web.xml.
        InputStream defaults = ReportsServer.class.getResourceAsStream("/catalina-web.xml");
        if (defaults != null)
        {
            Files.copy(defaults, new File(catalina, "conf/web.xml").toPath());
        }
        Embedded embedded = new Embedded();
        embedded.setCatalinaHome(catalina.getAbsolutePath());
        Engine engine = embedded.createEngine();
        engine.setDefaultHost("localhost");
        Host host = embedded.createHost("localhost", catalina.getAbsolutePath());
        engine.addChild(host);
        // The empty context path serves the built application from webapp.dir at the root, so
        // /reports/... paths reach it directly.
        Context context = embedded.createContext("", System.getProperty("webapp.dir"));
        host.addChild(context);
        embedded.addEngine(engine);
        Connector connector = embedded.createConnector("127.0.0.1", free, false);
        embedded.addConnector(connector);
        embedded.start();
        socket = new ServerSocket(0);
        int smtp = socket.getLocalPort();
        socket.close();
        mail = new GreenMail(new ServerSetup(smtp, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.start();
        // A default cookie manager accepting all cookies makes every HttpURLConnection resend the
        // session cookie.
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        // Assigned last, so start() counts as done only once every step above has succeeded.
        port = free;
    }

    public static Connection db() throws Exception
    {
        // Opens a new connection on each call; the caller must close it.
        return DriverManager.getConnection(dbUrl, System.getProperty("db.user"), null);
    }

    /** Makes GreenMail the primary mail server, with no mail received yet. */
    public static void useMailServer() throws Exception
    {
        Connection con = db();
        // Deleting first leaves GreenMail as the only row, marked primary.
        con.createStatement().execute("DELETE FROM MailServer; INSERT INTO MailServer (SERVERNAME, PORT, EMAILID, FROMEMAILID, ISPRIMARY) VALUES ('127.0.0.1', "
                + mail.getSmtp().getPort() + ", 'ops@example.com', 'reports@example.com', TRUE)");
        con.close();
        // Emptying the mailboxes means assertMailed later counts only mail sent after this call.
        mail.purgeEmailFromAllMailboxes();
    }

    /** A GET of a path under the context root; the session cookie is kept between calls. */
    public static HttpURLConnection get(String path) throws Exception
    {
        HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        // Redirects are not followed, so a redirect reply is seen as it is.
        con.setInstanceFollowRedirects(false);
        // Sends the request at once and waits for the status line.
        con.getResponseCode();
        return con;
    }

    /** Epoch milliseconds of that day and time of December 2026, in this time zone. */
    public static long december(int day, int hour, int minute)
    {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so december(6, 8, 0) is exactly
        // 08:00:00.000 local time on day 6.
        cal.clear();
        cal.set(2026, Calendar.DECEMBER, day, hour, minute);
        return cal.getTimeInMillis();
    }

    /** The text of the first page of a PDF download. */
    public static String pdfText(HttpURLConnection con) throws Exception
    {
        // Fails with the actual content type when the reply is not a PDF.
        assertTrue(con.getContentType(), con.getContentType().startsWith("application/pdf"));
        return new PdfTextExtractor(new PdfReader(body(con))).getTextFromPage(1);
    }

    /** Exactly one mail was received, by the recipient, with an attachment of that name prefix. */
    public static void assertMailed(String recipient, String attachment) throws Exception
    {
        MimeMessage[] mails = mail.getReceivedMessages();
        // Fails unless exactly one message arrived. It then checks the first recipient and the
        // file name of the second body part.
        assertEquals(1, mails.length);
        assertEquals(recipient, mails[0].getAllRecipients()[0].toString());
        assertTrue(((Multipart) mails[0].getContent()).getBodyPart(1).getFileName().startsWith(attachment));
    }

    /** The first chart image of the page (an img under /temp/), which must have been written. */
    public static void assertImage(String page)
    {
        // The +15 lands on the slash before the file name. A miss gives -1 + 15 = 14, which fails
        // the > 15 check.
        int at = page.indexOf("<img src=\"/temp/") + 15;
        assertTrue(page, at > 15 && new File(aimRoot + "temp", page.substring(at, page.indexOf("\"", at))).length() > 0);
    }

    /** The text of a page. */
    public static String page(String path) throws Exception
    {
        return new String(body(get(path)), "UTF-8");
    }

    public static byte[] body(HttpURLConnection con) throws Exception
    {
        // Statuses of 400 or more are read from the error stream. That stream may be null, which
        // yields an empty body.
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // The loop stops when read returns -1 at the end of the stream.
        while (in != null && (n = in.read(buf)) > 0)
        {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static File write(String relativePath, byte[] data) throws Exception
    {
        // The path is relative to the AIM root. Absent parent folders are created, and an existing
        // file is overwritten.
        File f = new File(aimRoot + relativePath);
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(data);
        out.close();
        return f;
    }
}
