package com.adventnet.me.opmanager.server.availability;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.DynaActionForm;
import org.w3c.dom.Element;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.me.opmanager.server.util.PDFUtil;
import com.adventnet.me.opmanager.server.util.XLUtil;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.nms.util.NmsUtil;

/**
 * Builds availability time ranges and report rows (ElementAvailabilityHourly), and their PDF and
 * XLS exports.
 */
public class AvailRepGenerator
{
    private static AvailRepGenerator generator = null;

    public static synchronized AvailRepGenerator getInstance()
    {
        if (generator == null)
        {
            generator = new AvailRepGenerator();
        }
        return generator;
    }

    /**
     * The period of a period code: "16" the last 12 hours, "3" the last 24 hours, "7" yesterday,
     * "4" and "5" the last 7 and 30 whole days, "8" this week, "9" last week, "10" this month,
     * "11" last month, any other code today; for the customer signed in, if one is.
     */
    public TimeObject getTimeQuery(String period, String reportGroup, HttpServletRequest request)
    {
        TimeObject to = new TimeObject();
        to.reportGroup = reportGroup;
        to.customerName = getCustomerName(request);
        long now = System.currentTimeMillis();
        long hour = 60 * 60 * 1000L;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(getCurrentDay().getTime());
        long today = cal.getTimeInMillis();
        long end = now;
        long start = today;
        if ("16".equals(period) || "3".equals(period))
        {
            start = now - ("16".equals(period) ? 12 : 24) * hour;
        }
        else if ("7".equals(period) || "4".equals(period) || "5".equals(period))
        {
            cal.add(Calendar.DATE, "7".equals(period) ? -1 : ("4".equals(period) ? -7 : -30));
            start = cal.getTimeInMillis();
            end = today - 1;
        }
        else if ("8".equals(period) || "9".equals(period))
        {
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
            start = cal.getTimeInMillis();
            if ("9".equals(period))
            {
                end = start - 1;
                cal.add(Calendar.DATE, -7);
                start = cal.getTimeInMillis();
            }
        }
        else if ("10".equals(period) || "11".equals(period))
        {
            cal.set(Calendar.DATE, 1);
            start = cal.getTimeInMillis();
            if ("11".equals(period))
            {
                end = start - 1;
                cal.add(Calendar.MONTH, -1);
                start = cal.getTimeInMillis();
            }
        }
        to.startTime = new Timestamp(start);
        to.endTime = new Timestamp(end);
        return to;
    }

    /**
     * The user signed in when a customer, else null, as for a scheduled report, which has no request.
     */
    public String getCustomerName(HttpServletRequest request)
    {
        return request != null && "true".equals(request.getSession().getAttribute("isCustomer")) ? (String) request.getSession().getAttribute("userName") : null;
    }

    /**
     * A new Timestamp for today at 00:00:00.000, which callers may change.
     */
    public Timestamp getCurrentDay()
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return new Timestamp(cal.getTimeInMillis());
    }

    /**
     * The availability in the dashboard's period (the period its form AvailabilityBean holds) of
     * the devices of the map view (or of the element, when elementId is not -1): "Available" and
     * "Unavailable" in %, 0 and 0 without data.
     */
    public Properties getAvailPercent(long elementId, HttpServletRequest request, String category, String viewName, String viewId)
    {
        String period = (String) ((DynaActionForm) request.getSession().getAttribute("AvailabilityBean")).get("period");
        TimeObject to = AvailabilityQueryGenerator.getInstance().updateTimeQuery(getTimeQuery(period, category, request), category, viewName, viewId);
        List params = new ArrayList();
        params.add(Long.valueOf(to.startTime.getTime()));
        params.add(Long.valueOf(to.endTime.getTime()));
        String sql = "select 100.0*sum(UPTIME)/sum(UPTIME+DOWNTIME) from ManagedObject, ElementAvailabilityHourly where ElementAvailabilityHourly.ELEMENTID=ManagedObject.MOID"
                + " and ElementAvailabilityHourly.TTIME between ? and ?" + AvailabilityQueryGenerator.getInstance().getGroupCriteria(to, params);
        if (elementId != -1L)
        {
            sql += " and ManagedObject.MOID=?";
            params.add(Long.valueOf(elementId));
        }
        double available = 0;
        double unavailable = 0;
        Vector rows = OpManagerDBUtil.getInstance().query(sql + " having sum(UPTIME+DOWNTIME)>0", params.toArray());
        if (!rows.isEmpty())
        {
            available = ((Number) ((Object[]) rows.get(0))[0]).doubleValue();
            unavailable = 100 - available;
        }
        Properties percent = new Properties();
        percent.setProperty("Available", String.valueOf(Math.round(available * 100) / 100.0));
        percent.setProperty("Unavailable", String.valueOf(Math.round(unavailable * 100) / 100.0));
        return percent;
    }

    /**
     * The rows of an AvailabilityQueryGenerator.getAvailReportObject query: device name, time
     * down ("h:mm") and availability %.
     */
    public Vector getReportObject(Properties query)
    {
        Vector rows = new Vector();
        for (Iterator it = OpManagerDBUtil.getInstance().query(query.getProperty("Query"), ((List) query.get("Params")).toArray()).iterator(); it.hasNext();)
        {
            Object[] values = (Object[]) it.next();
            long minutes = ((Number) values[1]).longValue() / 60000;
            Vector row = new Vector();
            row.add(values[0]);
            row.add((minutes / 60) + ":" + (minutes % 60 < 10 ? "0" : "") + (minutes % 60));
            row.add(Double.valueOf(Math.round(((Number) values[2]).doubleValue() * 100) / 100.0));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Writes AIM_ROOT/temp/Availability_Report_date.pdf: the page header, the title, the chart of
     * imgProps (graphPath, when given) and the rows. With mailFlag the path is returned; without,
     * the request gets fileName and fileLocation for the download and null is returned.
     */
    public String generateAvailRepPDF(Properties imgProps, String pageHeader, String title, String mailFlag, HttpServletRequest request, String[] headers, Vector rows) throws Exception
    {
        String fileName = "Availability_Report_" + OpManagerWebClientUtil.getInstance().getDateString() + ".pdf";
        String folder = NmsUtil.AIM_ROOT + "temp";
        PDFUtil pdf = new PDFUtil();
        Element root = pdf.getPDFRootElementForReport("Availability_Report", pageHeader, title);
        if (imgProps != null && imgProps.getProperty("graphPath") != null)
        {
            root.setAttribute("image", imgProps.getProperty("graphPath"));
        }
        pdf.convertXML2PDF(root, folder + File.separator + fileName, withHeaders(headers, rows));
        if (mailFlag != null)
        {
            return folder + File.separator + fileName;
        }
        request.setAttribute("fileName", fileName);
        request.setAttribute("fileLocation", folder);
        return null;
    }

    /**
     * Writes AIM_ROOT/temp/Availability_Report_date.xls with the page header, the title and the
     * rows, and sets fileName and fileLocation on the request for the download.
     */
    public String generateAvailRepXLS(String pageHeader, String title, String[] headers, Vector rows, HttpServletRequest request) throws Exception
    {
        String fileName = "Availability_Report_" + OpManagerWebClientUtil.getInstance().getDateString() + ".xls";
        String folder = NmsUtil.AIM_ROOT + "temp";
        new XLUtil().writeXLS(folder + File.separator + fileName, pageHeader, title, withHeaders(headers, rows));
        request.setAttribute("fileName", fileName);
        request.setAttribute("fileLocation", folder);
        return fileName;
    }

    private Vector withHeaders(String[] headers, Vector rows)
    {
        Vector result = new Vector();
        result.add(Arrays.asList(headers));
        if (rows != null)
        {
            result.addAll(rows);
        }
        return result;
    }
}
