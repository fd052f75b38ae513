package com.adventnet.me.opmanager.webclient;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import com.adventnet.me.opmanager.server.availability.AvailRepGenerator;
import com.adventnet.me.opmanager.server.availability.AvailabilityQueryGenerator;
import com.adventnet.me.opmanager.server.availability.AvailabilityReportConstants;
import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.server.util.OpManagerChartUtil;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;

/**
 * Availability-page helpers: form defaults, time queries, titles and the availability charts of a
 * group of devices (ElementAvailabilityHourly), drawn as PNG files under AIM_ROOT/temp.
 */
public class AvailabilityReportHandler
{
    /**
     * Keeps the element of the request in the form and gives the form's report settings their
     * defaults where unset: all devices ("12"), all business views, data type 1 (distribution).
     */
    public void checkAndInitialize(DynaValidatorForm form, String elementID)
    {
        if (elementID != null)
        {
            form.set("elementID", elementID);
        }
        String[][] defaults = {{"bview", "All"}, {"reportGroup", "12"}, {"period", ""}, {"show", ""}, {"dataType", "1"}};
        for (int i = 0; i < defaults.length; i++)
        {
            if (form.get(defaults[i][0]) == null)
            {
                form.set(defaults[i][0], defaults[i][1]);
            }
        }
    }

    /**
     * The width of the client's screen as the page reports it (parameter screenWidth), or the
     * width of the narrowest screen class.
     */
    public String getClientScreen(HttpServletRequest request)
    {
        String width = request.getParameter("screenWidth");
        return width != null && width.matches("[0-9]+") ? width : "1024";
    }

    /**
     * The chart width and height for a screen width.
     */
    public String[] getGraphDimension(String clientScreen)
    {
        return Integer.parseInt(clientScreen) >= 1280 ? new String[] {"500", "250"} : new String[] {"385", "200"};
    }

    /**
     * The average availability of the group per hour of the period; the image's file name, or
     * null without data.
     */
    public String createAverageChart(Properties chartProps, HttpServletRequest request, HttpServletResponse response, TimeObject to)
    {
        DefaultCategoryDataset data = new DefaultCategoryDataset();
        SimpleDateFormat hour = new SimpleDateFormat("dd MMM HH:00");
        for (Iterator it = getHourly(to).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            data.addValue((Number) row[1], NmsUtil.GetString("webclient.availability.avgavail"), hour.format(new Date(((Number) row[0]).longValue())));
        }
        return draw(ChartFactory.createBarChart3D(NmsUtil.GetString("webclient.availability.avgavail"), null, "%", data, PlotOrientation.VERTICAL, false, false, false), data, "Average_Availability");
    }

    /**
     * The average availability chart, put on the request for the page: imgFile, and imgProps with
     * its GraphHeader and graphPath.
     */
    public String createAverageChart(HttpServletRequest request, HttpServletResponse response, TimeObject to)
    {
        String imgFile = createAverageChart(new Properties(), request, response, to);
        request.setAttribute("imgFile", imgFile);
        if (imgFile != null)
        {
            Properties imgProps = new Properties();
            imgProps.setProperty("GraphHeader", NmsUtil.GetString("webclient.availability.avgavail"));
            imgProps.setProperty("graphPath", imgFile);
            request.setAttribute("imgProps", imgProps);
        }
        return imgFile;
    }

    /**
     * The ten least available devices of the group, available and unavailable % stacked; the
     * image's file name, or null without data.
     */
    public String createLeastAvailableChart(Properties chartProps, HttpServletRequest request, HttpServletResponse response, TimeObject to)
    {
        DefaultCategoryDataset data = new DefaultCategoryDataset();
        Vector rows = AvailRepGenerator.getInstance().getReportObject(AvailabilityQueryGenerator.getInstance().getAvailReportObject(to));
        for (int i = 0; i < rows.size() && i < 10; i++)
        {
            Vector row = (Vector) rows.get(i);
            double available = ((Number) row.get(2)).doubleValue();
            data.addValue(available, "Available", getShortName((String) row.get(0)));
            data.addValue(100 - available, "Unavailable", getShortName((String) row.get(0)));
        }
        return draw(ChartFactory.createStackedBarChart3D(NmsUtil.GetString("webclient.availability.topnleast"), null, "%", data, PlotOrientation.VERTICAL, true, false, false), data, "Least_Available");
    }

    /**
     * How the group's devices are distributed over availability bands (100 %, 99 % and more, 95 %
     * and more, below 95 %); the image's file name, or null without data.
     */
    public String createDistributionChart(Properties chartProps, HttpServletRequest request, HttpServletResponse response, TimeObject to)
    {
        String[] bands = {"100%", ">=99%", ">=95%", "<95%"};
        int[] counts = new int[bands.length];
        Vector rows = AvailRepGenerator.getInstance().getReportObject(AvailabilityQueryGenerator.getInstance().getAvailReportObject(to));
        for (Iterator it = rows.iterator(); it.hasNext();)
        {
            double available = ((Number) ((Vector) it.next()).get(2)).doubleValue();
            counts[available >= 100 ? 0 : (available >= 99 ? 1 : (available >= 95 ? 2 : 3))]++;
        }
        DefaultCategoryDataset data = new DefaultCategoryDataset();
        for (int i = 0; i < bands.length && !rows.isEmpty(); i++)
        {
            data.addValue(counts[i], NmsUtil.GetString("webclient.availability.distribution"), bands[i]);
        }
        return draw(ChartFactory.createBarChart3D(NmsUtil.GetString("webclient.availability.distribution"), null, null, data, PlotOrientation.VERTICAL, false, false, false), data, "Availability_Distribution");
    }

    /**
     * The device's available and unavailable % of the last 24 hours; the image's file name, or
     * null without data.
     */
    public String getAvailabilityFor(Long moid, String userName, HttpSession session, PrintWriter out)
    {
        long now = System.currentTimeMillis();
        Vector rows = OpManagerDBUtil.getInstance().query("select sum(UPTIME), sum(DOWNTIME) from ElementAvailabilityHourly where ELEMENTID=? and TTIME between ? and ? having sum(UPTIME+DOWNTIME)>0",
                moid, Long.valueOf(now - 24 * 60 * 60 * 1000L), Long.valueOf(now));
        DefaultCategoryDataset data = new DefaultCategoryDataset();
        for (Iterator it = rows.iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            double up = ((Number) row[0]).doubleValue();
            double total = up + ((Number) row[1]).doubleValue();
            data.addValue(100 * up / total, NmsUtil.GetString("webclient.availability.avgavail"), NmsUtil.GetString("Available"));
            data.addValue(100 - 100 * up / total, NmsUtil.GetString("webclient.availability.avgavail"), NmsUtil.GetString("Unavailable"));
        }
        return draw(ChartFactory.createBarChart3D(NmsUtil.GetString("webclient.availability.avgavail"), null, "%", data, PlotOrientation.VERTICAL, false, false, false), data, "Availability_" + moid);
    }

    private Vector getHourly(TimeObject to)
    {
        List params = new ArrayList();
        params.add(Long.valueOf(to.startTime.getTime()));
        params.add(Long.valueOf(to.endTime.getTime()));
        String sql = "select ElementAvailabilityHourly.TTIME, 100.0*sum(UPTIME)/sum(UPTIME+DOWNTIME) from ManagedObject, ElementAvailabilityHourly where ElementAvailabilityHourly.ELEMENTID=ManagedObject.MOID"
                + " and ElementAvailabilityHourly.TTIME between ? and ?" + AvailabilityQueryGenerator.getInstance().getGroupCriteria(to, params)
                + " group by 1 having sum(UPTIME+DOWNTIME)>0 order by 1";
        return OpManagerDBUtil.getInstance().query(sql, params.toArray());
    }

    private String draw(JFreeChart chart, DefaultCategoryDataset data, String name)
    {
        if (data.getColumnCount() == 0)
        {
            return null;
        }
        try
        {
            return OpManagerChartUtil.getInstance().saveChart(chart, name);
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot draw " + name + ": " + ex, 2);
            return null;
        }
    }

    /**
     * Sets pageHeader to the availability of the group (a category, "12" for all devices, or a
     * label) and business view, and title, unless a title is set, to the period of the action's
     * form: a named period or the custom period.
     */
    public void setTitle(HttpServletRequest request, String group, String bview)
    {
        String header = NmsUtil.GetString("webclient.availability.header") + " - " + ("12".equals(group) || group == null ? NmsUtil.GetString("webclient.reports.bv.alldev") : group);
        if (bview != null && !bview.equals("") && !bview.equals("All"))
        {
            header += " - " + NmsUtil.GetString("webclient.reports.rightlist.businessview") + " " + bview;
        }
        request.setAttribute("pageHeader", header);
        if (request.getAttribute("title") == null)
        {
            DynaValidatorForm form = (DynaValidatorForm) request.getSession().getAttribute(((ActionMapping) request.getAttribute(Globals.MAPPING_KEY)).getAttribute());
            request.setAttribute("title", "Custom Period".equals(form.get("period")) ? WebClientReportUtil.getInstance().getTimeDetailsFromRequest(form, "custom", request).getProperty("title")
                    : getSelectedPeriod((String) form.get("period")));
        }
    }

    /**
     * The label of a period code, or of today ("6") for an unknown code.
     */
    public String getSelectedPeriod(String period)
    {
        for (int i = 0; i < AvailabilityReportConstants.PERIOD_LIST.length; i++)
        {
            if (AvailabilityReportConstants.PERIOD_LIST[i].equals(period))
            {
                return AvailabilityReportConstants.PERIOD_VALUES[i];
            }
        }
        return getSelectedPeriod("6");
    }
    /**
     * The custom period of the form: startTime/startHour up to, not including, endTime/endHour.
     */
    public TimeObject getCustomPeriodTimeQuery(DynaValidatorForm form, String reportGroup)
    {
        TimeObject to = new TimeObject();
        to.reportGroup = reportGroup;
        to.startTime = WebClientReportUtil.getInstance().parseAndSetDateWithHour(new Date(), (String) form.get("startTime"), (String) form.get("startHour"));
        to.endTime = new Date(WebClientReportUtil.getInstance().parseAndSetDateWithHour(new Date(), (String) form.get("endTime"), (String) form.get("endHour")).getTime() - 1);
        return to;
    }

    /**
     * The custom period of the form, for the customer signed in, if one is.
     */
    public TimeObject getCustomPeriodTimeQuery(DynaValidatorForm form, String reportGroup, HttpServletRequest request)
    {
        TimeObject to = getCustomPeriodTimeQuery(form, reportGroup);
        to.customerName = AvailRepGenerator.getInstance().getCustomerName(request);
        return to;
    }

    /**
     * The period from start up to, not including, end, for the devices of the category and the
     * customer signed in, if one is.
     */
    public TimeObject constructCustomTimeQuery(Date start, Date end, String category, HttpServletRequest request)
    {
        TimeObject to = new TimeObject();
        to.reportGroup = category;
        to.startTime = start;
        to.endTime = new Date(end.getTime() - 1);
        to.customerName = AvailRepGenerator.getInstance().getCustomerName(request);
        return to;
    }

    /**
     * The label cut to 15 characters for a chart axis.
     */
    public String getShortName(String label)
    {
        return label.length() > 15 ? label.substring(0, 12) + "..." : label;
    }
}
