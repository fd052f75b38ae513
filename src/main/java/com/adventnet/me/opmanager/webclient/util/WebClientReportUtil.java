package com.adventnet.me.opmanager.webclient.util;

import java.net.URLEncoder;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.validator.DynaValidatorForm;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.server.report.ReportInfoParser;
import com.adventnet.me.opmanager.server.report.ReportUtil;
import com.adventnet.me.opmanager.webclient.reports.ReportDetailsHandler;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * Report-page helpers: the right panel's option lists, date parsing and the report indexes.
 */
public class WebClientReportUtil
{
    private static WebClientReportUtil utilInstance = null;

    private static final String[] TIME_KEYS = {"twelvehours", "twfourhours", "Today", "Yesterday", "Last_7_Days", "Last_30_Days", "thisweek", "lastweek", "thismonth", "Last_Month", "custom"};

    private static final String[] TOP_N = {"10", "25", "50", "100", "1000"};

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
        form.set("topLists", TOP_N.clone());
        form.set("topListValues", TOP_N.clone());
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
     * Changes the given Date in place and returns it; milliseconds are left as they were.
     */
    public Date setDate(Date date, int hr, int min, int sec)
    {
        date.setHours(hr);
        date.setMinutes(min);
        date.setSeconds(sec);
        return date;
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

    private void addDefinitions(String reportType, Vector items)
    {
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select ReportDefinition.ID, ReportDefinition.NAME from ReportDefinition, ReportType where ReportDefinition.TYPE=ReportType.ID and ReportType.NAME=? order by ReportDefinition.NAME");
            try
            {
                ps.setString(1, reportType);
                ResultSet rs = ps.executeQuery();
                while (rs.next())
                {
                    Properties item = new Properties();
                    item.setProperty("displayName", rs.getString(2));
                    item.setProperty("url", "/GenerateReports.do?reportID=" + rs.getLong(1) + "&firstTime=true");
                    items.add(item);
                }
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the report definitions of " + reportType + ": " + ex, 2);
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
