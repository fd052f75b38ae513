package com.adventnet.me.opmanager.webclient.util;

import java.io.File;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.servlet.http.HttpServletRequest;

import org.apache.struts.validator.DynaValidatorForm;

import com.adventnet.me.opmanager.server.report.ReportInfoParser;
import com.adventnet.me.opmanager.server.report.ReportUtil;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.me.opmanager.webclient.reports.ReportDetailsHandler;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * Report-page helpers: the right panel's option lists, date parsing and the report indexes.
 */
public class WebClientReportUtil
{
    private static WebClientReportUtil utilInstance = null;

    /** The period keys of the report settings, "custom" last. */
    public static final String[] TIME_KEYS = {"twelvehours", "twfourhours", "Today", "Yesterday", "Last_7_Days", "Last_30_Days", "thisweek", "lastweek", "thismonth", "Last_Month", "custom"};

    public static synchronized WebClientReportUtil getInstance()
    {
        if (utilInstance == null)
        {
            utilInstance = new WebClientReportUtil();
        }
        return utilInstance;
    }

    /**
     * Fills the option lists of the report settings panel: periods, top N, show type, the user's
     * time windows and the hours of a day.
     */
    public void initReportOptions(DynaValidatorForm form, String userName)
    {
        String[] timeLabels = new String[TIME_KEYS.length];
        for (int i = 0; i < TIME_KEYS.length; i++)
        {
            timeLabels[i] = ReportDetailsHandler.getInstance().getTimeListDisplayValue(TIME_KEYS[i]);
        }
        String[] hours = new String[24];
        String[] hourLabels = new String[24];
        for (int i = 0; i < 24; i++)
        {
            hours[i] = String.valueOf(i);
            hourLabels[i] = i + ":00";
        }
        Properties timeWindows = ReportUtil.getTimeWindows(userName);
        form.set("timeLists", TIME_KEYS.clone());
        form.set("timeListValues", timeLabels);
        form.set("topLists", ReportUtil.topList.clone());
        form.set("topListValues", ReportUtil.topList.clone());
        form.set("showTypeList", new String[] {"0", "1", "2"});
        form.set("showTypeValues", new String[] {NmsUtil.GetString("All"), NmsUtil.GetString("Only Top"), NmsUtil.GetString("Only Bottom")});
        form.set("timeWindowList", timeWindows.get("displayList"));
        form.set("timeWindowListValues", timeWindows.get("list"));
        form.set("hourLists", hours);
        form.set("hourListValues", hourLabels);
    }

    /**
     * Sets "yyyy-MM-dd" and the hour on the date, zeroes minutes and seconds, and returns it.
     */
    public Date parseAndSetDateWithHour(Date date, String strDate, String strHour)
    {
        StringTokenizer tokens = new StringTokenizer(strDate, "-");
        date.setYear(Integer.parseInt(tokens.nextToken()) - 1900);
        date.setMonth(Integer.parseInt(tokens.nextToken()) - 1);
        date.setDate(Integer.parseInt(tokens.nextToken()));
        return setDate(date, Integer.parseInt(strHour), 0, 0);
    }

    /**
     * Changes the given Date in place, milliseconds zeroed, and returns it.
     */
    public Date setDate(Date date, int hr, int min, int sec)
    {
        date.setTime(date.getTime() / 1000 * 1000);
        date.setHours(hr);
        date.setMinutes(min);
        date.setSeconds(sec);
        return date;
    }

    /**
     * The report period of a period key (ReportDetailsHandler.getDates) or, for "custom", of the
     * form's startTime/startHour to endTime/endHour: "startTime" and "endTime" in epoch
     * milliseconds, "period" (the key) and "title" (the period as text), which also becomes the
     * request's title.
     */
    public Properties getTimeDetailsFromRequest(DynaValidatorForm form, String timePeriod, HttpServletRequest request)
    {
        Properties time = new Properties();
        if ("custom".equals(timePeriod))
        {
            Date start = parseAndSetDateWithHour(new Date(), (String) form.get("startTime"), (String) form.get("startHour"));
            Date end = parseAndSetDateWithHour(new Date(), (String) form.get("endTime"), (String) form.get("endHour"));
            time.setProperty("startTime", String.valueOf(start.getTime()));
            time.setProperty("endTime", String.valueOf(end.getTime()));
            time.setProperty("title", form.get("startTime") + " " + form.get("startHour") + ":00 - " + form.get("endTime") + " " + form.get("endHour") + ":00");
            request.setAttribute("title", time.getProperty("title"));
        }
        else
        {
            Map dates = ReportDetailsHandler.getInstance().getDates(timePeriod, request, form);
            time.setProperty("startTime", (String) dates.get("StartTime"));
            time.setProperty("endTime", (String) dates.get("EndTime"));
            time.setProperty("title", (String) dates.get("title"));
        }
        time.setProperty("period", timePeriod);
        return time;
    }

    /**
     * The catalogue definition of the report at selectedNode ("<category>_<report type>"): Title,
     * Tile, Range, ShowTop, ShowTime and the rest, in a copy the caller may change.
     */
    public Properties getProps(String category, String selectedNode, String userName) throws Exception
    {
        Properties props = ReportInfoParser.getInstance().getReport(selectedNode, "selectedNode");
        if (props == null)
        {
            throw new Exception("No report " + selectedNode + " in the report catalogue");
        }
        return props;
    }

    public Vector getIndexLists(HttpServletRequest request)
    {
        return getIndexLists("reports", request);
    }

    /**
     * The module's index from the report catalogue: sections of groups of report items, each item
     * with its displayName and the url (module-relative) that shows it. A group of a ReportType
     * lists the stored definitions of that type.
     */
    public Vector getIndexLists(String module, HttpServletRequest request)
    {
        Vector index = new Vector();
        for (Enumeration e = ReportInfoParser.getInstance().getSections(module).elements(); e.hasMoreElements();)
        {
            Properties section = (Properties) ((Properties) e.nextElement()).clone();
            String tab = section.getProperty("name");
            section.setProperty("displayName", NmsUtil.GetString(tab));
            Vector groups = new Vector();
            for (Enumeration g = ((Vector) section.get("list")).elements(); g.hasMoreElements();)
            {
                Properties group = (Properties) ((Properties) g.nextElement()).clone();
                Vector items = new Vector();
                if (group.getProperty("type") != null)
                {
                    group.setProperty("displayName", NmsUtil.GetString(group.getProperty("type")));
                    addDefinitions(group.getProperty("type"), items);
                }
                else
                {
                    group.setProperty("displayName", NmsUtil.GetString(group.getProperty("name")));
                    for (Enumeration r = ((Vector) group.get("list")).elements(); r.hasMoreElements();)
                    {
                        Properties report = (Properties) ((Properties) r.nextElement()).clone();
                        String displayName = NmsUtil.GetString(report.getProperty("displayName"));
                        report.setProperty("displayName", displayName);
                        report.setProperty("url", report.getProperty("action") + "?reportName=" + report.getProperty("reportName") + "&selectedNode=" + report.getProperty("selectedNode") + "&selectedTab=" + tab + "&displayName=" + encode(displayName));
                        items.add(report);
                    }
                }
                group.put("list", items);
                groups.add(group);
            }
            section.put("list", groups);
            index.add(section);
        }
        return index;
    }

    /**
     * Mails the file at pdfPath through the SMTP server mailServer (see the other form). The
     * addresses, subject and text come from the request parameters toEmailid (comma separated),
     * fromEmailid, emailSubject and message, else from the request attributes of the same names
     * (message, else emailMessage). Writes "success" or the failure text on out when out is not
     * null, and flushes it without closing it.
     */
    public void sendReportInMail(Properties mailServer, HttpServletRequest request, PrintWriter out, String pdfPath)
    {
        String message = request.getParameter("message");
        if (!isEmpty(message))
        {
            if ("true".equals(request.getParameter("encodeURIString")))
            {
                message = new String(message.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        else
        {
            message = getMailValue(request, "message");
            if (message == null)
            {
                message = getMailValue(request, "emailMessage");
            }
        }
        boolean sent = sendReportInMail(mailServer, getMailValue(request, "toEmailid"), getMailValue(request, "fromEmailid"), getMailValue(request, "emailSubject"), message, pdfPath);
        if (out != null)
        {
            out.write(sent ? "success" : NmsUtil.GetString("webclient.reports.mailsent.failure"));
            out.flush();
        }
    }

    /**
     * Mails the file at pdfPath as an attachment from the address from to the comma-separated
     * addresses to, through the SMTP server mailServer (servername, port, and username and password
     * for SMTP authentication when set). True when it was sent; a failure is logged.
     */
    public boolean sendReportInMail(Properties mailServer, String to, String from, String subject, String message, String pdfPath)
    {
        try
        {
            if (mailServer == null || isEmpty(mailServer.getProperty("servername")))
            {
                throw new Exception("no mail server");
            }
            if (pdfPath == null || !new File(pdfPath).isFile())
            {
                throw new Exception("no report file " + pdfPath);
            }
            File file = new File(pdfPath);
            if (isEmpty(to) || isEmpty(from))
            {
                throw new Exception("no " + (isEmpty(to) ? "To" : "From") + " address");
            }
            InternetAddress[] recipients = InternetAddress.parse(to);
            if (recipients.length == 0)
            {
                throw new Exception("no To address");
            }

            Properties props = new Properties();
            props.setProperty("mail.smtp.host", mailServer.getProperty("servername"));
            if (!isEmpty(mailServer.getProperty("port")))
            {
                props.setProperty("mail.smtp.port", mailServer.getProperty("port").trim());
            }
            String userName = mailServer.getProperty("username");
            if (!isEmpty(userName))
            {
                props.setProperty("mail.smtp.auth", "true");
            }
            MimeMessage mail = new MimeMessage(Session.getInstance(props));
            mail.setFrom(new InternetAddress(from.trim()));
            mail.setRecipients(Message.RecipientType.TO, recipients);
            mail.setSubject(subject != null ? subject : "", "UTF-8");
            mail.setSentDate(new Date());
            MimeBodyPart text = new MimeBodyPart();
            text.setText(message != null ? message : "", "UTF-8");
            MimeBodyPart attachment = new MimeBodyPart();
            attachment.setDataHandler(new DataHandler(new FileDataSource(file)));
            attachment.setFileName(file.getName());
            MimeMultipart content = new MimeMultipart();
            content.addBodyPart(text);
            content.addBodyPart(attachment);
            mail.setContent(content);
            if (!isEmpty(userName))
            {
                Transport.send(mail, userName, mailServer.getProperty("password", ""));
            }
            else
            {
                Transport.send(mail);
            }
            return true;
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot mail the report " + pdfPath + ": " + ex, 2);
            return false;
        }
    }

    /**
     * The request parameter, else the request attribute of the same name; null when both are
     * absent or empty.
     */
    private static String getMailValue(HttpServletRequest request, String name)
    {
        String value = request.getParameter(name);
        if (isEmpty(value))
        {
            Object attribute = request.getAttribute(name);
            value = attribute != null ? attribute.toString() : null;
        }
        return isEmpty(value) ? null : value;
    }

    private static boolean isEmpty(String text)
    {
        return text == null || text.trim().length() == 0;
    }

    private void addDefinitions(String reportType, Vector items)
    {
        for (Iterator it = OpManagerDBUtil.getInstance().query("select ReportDefinition.ID, ReportDefinition.NAME from ReportDefinition, ReportType"
                + " where ReportDefinition.TYPE=ReportType.ID and ReportType.NAME=? order by ReportDefinition.NAME", reportType).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            Properties item = new Properties();
            item.setProperty("displayName", (String) row[1]);
            item.setProperty("url", "/GenerateReports.do?reportID=" + row[0] + "&firstTime=true");
            items.add(item);
        }
    }

    private static String encode(String text)
    {
        try
        {
            return URLEncoder.encode(text, "UTF-8");
        }
        catch (Exception ex)
        {
            return text;
        }
    }
}
