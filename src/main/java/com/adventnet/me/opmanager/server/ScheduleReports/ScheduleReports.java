package com.adventnet.me.opmanager.server.ScheduleReports;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.server.availability.AvailRepGenerator;
import com.adventnet.me.opmanager.server.availability.AvailabilityQueryGenerator;
import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.server.report.ReportUtil;
import com.adventnet.me.opmanager.server.reports.DataNotFoundException;
import com.adventnet.me.opmanager.server.reports.DataSourceHandler;
import com.adventnet.me.opmanager.server.reports.ReportException;
import com.adventnet.me.opmanager.server.reports.ReportParams;
import com.adventnet.me.opmanager.server.reports.ReportResponse;
import com.adventnet.me.opmanager.server.util.DataCollectionForDevice;
import com.adventnet.me.opmanager.server.util.MailServerHandler;
import com.adventnet.me.opmanager.server.util.OpManagerChartUtil;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.me.opmanager.server.util.PDFUtil;
import com.adventnet.me.opmanager.webclient.AvailabilityReportHandler;
import com.adventnet.me.opmanager.webclient.reports.CustomReportAction;
import com.adventnet.me.opmanager.webclient.reports.GenerateReports;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;

/**
 * Stores the report schedules: ReportSchedule (one row a schedule, by name), its properties in
 * ReportScheduleProps and the reports it sends in ReportScheduleReports. As the plug-in the web
 * application starts (struts-config.xml) it runs them: once a minute each schedule due at that
 * minute makes its report and mails it through the primary mail server (sendtype EMAIL) or
 * publishes it under AIM_ROOT/publish, in the folder publishIds names.
 */
public class ScheduleReports implements PlugIn
{
    /** The AvailRepGenerator.getTimeQuery period code of each period key of ReportUtil.timeList. */
    private static final String[] PERIOD_CODES = {"16", "3", "6", "7", "4", "5", "8", "9", "10", "11"};

    private static final long MINUTE = 60 * 1000L;

    private Timer timer;

    /** The minute each schedule (by ID) last ran for. */
    private Map lastRun = new HashMap();

    /**
     * Checks the schedules at the start of every minute.
     */
    public void init(ActionServlet servlet, ModuleConfig config)
    {
        timer = new Timer("ScheduleReports", true);
        timer.scheduleAtFixedRate(new TimerTask()
        {
            public void run()
            {
                runDueSchedules();
            }
        }, MINUTE - System.currentTimeMillis() % MINUTE, MINUTE);
    }

    public void destroy()
    {
        timer.cancel();
    }

    /**
     * Saves the schedule schProps (scheduleName, frequency and times, delivery, period, range,
     * group, ...) for the named reports, replacing a schedule of the same name.
     */
    public void update(Properties schProps, ArrayList reportNames, boolean flag) throws ReportException
    {
        try
        {
            Connection con = ConnectionPool.getInstance().getConnection();
            con.setAutoCommit(false);
            try
            {
                PreparedStatement ps = con.prepareStatement("delete from ReportSchedule where NAME=?");
                ps.setString(1, schProps.getProperty("scheduleName"));
                ps.executeUpdate();
                ps.close();
                ps = con.prepareStatement("insert into ReportSchedule (NAME) values (?) returning ID");
                ps.setString(1, schProps.getProperty("scheduleName"));
                ResultSet rs = ps.executeQuery();
                rs.next();
                long id = rs.getLong(1);
                ps.close();
                ps = con.prepareStatement("insert into ReportScheduleProps (SCHEDULEID, PROPKEY, PROPVALUE) values (?, ?, ?)");
                for (Enumeration keys = schProps.propertyNames(); keys.hasMoreElements();)
                {
                    String key = (String) keys.nextElement();
                    ps.setLong(1, id);
                    ps.setString(2, key);
                    ps.setString(3, schProps.getProperty(key));
                    ps.executeUpdate();
                }
                ps.close();
                ps = con.prepareStatement("insert into ReportScheduleReports (SCHEDULEID, REPORTNAME) values (?, ?)");
                for (Iterator it = reportNames.iterator(); it.hasNext();)
                {
                    ps.setLong(1, id);
                    ps.setString(2, (String) it.next());
                    ps.executeUpdate();
                }
                ps.close();
                con.commit();
            }
            catch (Exception ex)
            {
                con.rollback();
                throw ex;
            }
            finally
            {
                con.setAutoCommit(true);
            }
        }
        catch (Exception ex)
        {
            throw new ReportException("Cannot save the schedule " + schProps.getProperty("scheduleName"), ex);
        }
    }

    /**
     * True when a schedule of that name exists.
     */
    public boolean checkForName(String scheduleName) throws DataAccessException
    {
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select 1 from ReportSchedule where NAME=?");
            try
            {
                ps.setString(1, scheduleName);
                return ps.executeQuery().next();
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            throw new DataAccessException("Cannot read the schedules", ex);
        }
    }

    /**
     * Runs each schedule due at this minute, or at the minute before when it was saved after that
     * minute's check.
     */
    private void runDueSchedules()
    {
        Map schedules = new LinkedHashMap();
        for (Iterator it = OpManagerDBUtil.getInstance().query("select SCHEDULEID, PROPKEY, PROPVALUE from ReportScheduleProps where PROPVALUE is not null order by SCHEDULEID").iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            if (!schedules.containsKey(row[0]))
            {
                schedules.put(row[0], new Properties());
            }
            ((Properties) schedules.get(row[0])).setProperty((String) row[1], (String) row[2]);
        }
        long now = System.currentTimeMillis() / MINUTE * MINUTE;
        for (Iterator it = schedules.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry schedule = (Map.Entry) it.next();
            for (long at = now - MINUTE; at <= now; at += MINUTE)
            {
                if (isDue((Properties) schedule.getValue(), at) && !Long.valueOf(at).equals(lastRun.put(schedule.getKey(), Long.valueOf(at))))
                {
                    runSchedule(schedule.getKey(), (Properties) schedule.getValue());
                }
            }
        }
    }

    /**
     * True when the schedule's hours and minutes are those of the time at and, for a Weekly
     * schedule, dayOfTheWeek lists its day (1 Sunday to 7 Saturday); for a Monthly one,
     * dayOfTheMonth its day and monthOfTheYear its month (1 to 12).
     */
    private boolean isDue(Properties schedule, long at)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(at);
        String frequency = schedule.getProperty("scheduleFrequency");
        return isListed(schedule.getProperty("hours"), cal.get(Calendar.HOUR_OF_DAY)) && isListed(schedule.getProperty("minutes"), cal.get(Calendar.MINUTE))
                && ("Daily".equals(frequency) || ("Weekly".equals(frequency) && isListed(schedule.getProperty("dayOfTheWeek"), cal.get(Calendar.DAY_OF_WEEK)))
                        || ("Monthly".equals(frequency) && isListed(schedule.getProperty("dayOfTheMonth"), cal.get(Calendar.DAY_OF_MONTH))
                                && isListed(schedule.getProperty("monthOfTheYear"), cal.get(Calendar.MONTH) + 1)));
    }

    /**
     * True when the comma-separated numbers of list hold value.
     */
    private boolean isListed(String list, int value)
    {
        String[] items = list != null ? list.split(",") : new String[0];
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].trim().matches("[0-9]+") && Integer.parseInt(items[i].trim()) == value)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the schedule's reports (its report definitions; else, for reportType 2, the device's
     * graph; else the availability report) and mails or publishes each.
     */
    private void runSchedule(Object id, Properties schedule)
    {
        String name = schedule.getProperty("scheduleName");
        try
        {
            List files = new ArrayList();
            for (Iterator it = OpManagerDBUtil.getInstance().query("select REPORTNAME from ReportScheduleReports where SCHEDULEID=?", id).iterator(); it.hasNext();)
            {
                files.add(makeReport((String) ((Object[]) it.next())[0], schedule));
            }
            if (files.isEmpty())
            {
                files.add("2".equals(schedule.getProperty("reportType")) ? makeGraph(schedule) : makeAvailability(schedule));
            }
            for (Iterator it = files.iterator(); it.hasNext();)
            {
                deliver(name, (String) it.next(), schedule);
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot run the schedule " + name + ": " + ex, 2);
        }
    }

    /**
     * The report definition's report as GenerateReports exports it (PDF, or XLS for reportFormat
     * XLS), of the schedule's period, range, business view and category (else the definition's),
     * cut to the definition's time window as ReportDetailsHandler cuts the page's.
     */
    private String makeReport(String reportName, Properties schedule) throws Exception
    {
        Vector rows = OpManagerDBUtil.getInstance().query("select ReportDefinition.ID, ReportDefinition.DATASOURCE, ReportDefinition.TIMEBASED, ReportDefinition.RANGEBASED, CategoryDefinition.CATEGORYNAME, ReportDefaultTimePeriod.TIMEWINDOW"
                + " from ReportDefinition left join ReportDefaultCategory on ReportDefaultCategory.REPORTID=ReportDefinition.ID"
                + " left join ReportDefaultTimePeriod on ReportDefaultTimePeriod.REPORTID=ReportDefinition.ID"
                + " left join CategoryDefinition on CategoryDefinition.CATEGORYID=ReportDefaultCategory.CATEGORYID where ReportDefinition.NAME=?", reportName);
        if (rows.isEmpty())
        {
            throw new DataNotFoundException();
        }
        Object[] definition = (Object[]) rows.get(0);
        ReportParams p = new ReportParams();
        p.reportID = Long.valueOf(((Number) definition[0]).longValue());
        p.name = reportName;
        p.parameterMap = new HashMap();
        p.dataSource = DataSourceHandler.getInstance().getDataSource(definition[1]);
        p.addnlParams = ReportUtil.getReportAddnlParams(DataAccess.get("AddnlReportParams", new Criteria(new Column("AddnlReportParams", "ID"), p.reportID, QueryConstants.EQUAL)));
        p.category = getCategory(schedule.getProperty("selectedCategory", (String) definition[4]));
        p.bview = getBusinessView(schedule);
        Map criteria = new LinkedHashMap();
        criteria.put("Category", p.category != null ? p.category : "All Devices");
        criteria.put("Business View", p.bview != null ? p.bview : "All Devices");
        if (Boolean.TRUE.equals(definition[2]))
        {
            String period = schedule.getProperty("TimePeriod");
            TimeObject to = getTime(period, null);
            p.initializeTimeObject();
            p.time.startTime = to.startTime.getTime();
            p.time.endTime = to.endTime.getTime();
            int i = getPeriod(period);
            criteria.put("Period", i >= 0 ? ReportUtil.timeListValue[i] : period);
            String window = definition[5] != null && ((String) definition[5]).length() > 0 ? (String) definition[5] : "0-24";
            int w = ReportUtil.timeWindows.indexOf(window);
            criteria.put("Time Window", w >= 0 ? ReportUtil.timeWindowsDisplay.get(w) : window);
            if (!window.equals("0-24"))
            {
                p.time.timeWindow = true;
                p.time.startHour = Integer.parseInt(window.substring(0, window.indexOf("-")));
                p.time.endHour = Integer.parseInt(window.substring(window.indexOf("-") + 1));
                p.parameterMap.put("timeWindow", window);
            }
        }
        if (Boolean.TRUE.equals(definition[3]))
        {
            String[] range = schedule.getProperty("Range", "All").split(" ");
            p.initializeRange();
            p.range.type = "Top".equals(range[0]) ? 1 : ("Bottom".equals(range[0]) ? 2 : 0);
            p.range.showOnly = p.range.type != 0 ? Integer.parseInt(range[1]) : 0;
            criteria.put("Showing", schedule.getProperty("Range", "All"));
        }
        ReportResponse response = p.dataSource.generateReport(p);
        GenerateReports export = new GenerateReports();
        return "XLS".equals(schedule.getProperty("reportFormat")) ? export.generateXLS(criteria, response, null, p) : export.generatePDF(criteria, response, null, p, true);
    }

    /**
     * The availability report's PDF of the schedule's period (availPeriod, else TimePeriod),
     * category and business view, or of its device (moID), with the chart of its dataType.
     */
    private String makeAvailability(Properties schedule) throws Exception
    {
        TimeObject to = getTime(schedule.getProperty("availPeriod", schedule.getProperty("TimePeriod")), getCategory(schedule.getProperty("selectedCategory")));
        String bview = getBusinessView(schedule);
        if (bview != null)
        {
            to.groupID = 21;
            to.additionalGroups = new String[] {bview};
        }
        Vector rows = AvailRepGenerator.getInstance().getReportObject(AvailabilityQueryGenerator.getInstance().getAvailReportObject(to));
        Vector device = OpManagerDBUtil.getInstance().query("select DISPLAYNAME from ManagedObject where MOID=?", Long.valueOf(schedule.getProperty("moID", "0")));
        for (Iterator it = rows.iterator(); it.hasNext() && !device.isEmpty();)
        {
            if (!((Vector) it.next()).get(0).equals(((Object[]) device.get(0))[0]))
            {
                it.remove();
            }
        }
        String dataType = schedule.getProperty("dataType", schedule.getProperty("id", "1"));
        AvailabilityReportHandler charts = new AvailabilityReportHandler();
        Properties image = new Properties();
        String chart = "0".equals(dataType) ? charts.createAverageChart(null, null, null, to) : ("2".equals(dataType) ? charts.createLeastAvailableChart(null, null, null, to) : charts.createDistributionChart(null, null, null, to));
        if (chart != null)
        {
            image.setProperty("graphPath", chart);
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm");
        String[] headers = {NmsUtil.GetString("webclient.reports.tags.DeviceName"), NmsUtil.GetString("webclient.reports.tags.TotalDownTime"), NmsUtil.GetString("webclient.reports.tags.UpTimePercentage")};
        return AvailRepGenerator.getInstance().generateAvailRepPDF(image, schedule.getProperty("scheduleName"), format.format(to.startTime) + " - " + format.format(to.endTime), "true", null, headers, rows);
    }

    /**
     * A PDF of the graph graphName of the device name (of its instance Instance only, when the
     * schedule names one), of the schedule's period.
     */
    private String makeGraph(Properties schedule) throws Exception
    {
        String device = schedule.getProperty("name");
        String graph = schedule.getProperty("graphName");
        TimeObject to = getTime(schedule.getProperty("TimePeriod"), null);
        SimpleDateFormat hour = new SimpleDateFormat("yyyy-MM-dd H:00");
        Properties p = new Properties();
        p.setProperty("nameOfTheMO", device);
        p.setProperty("graphName", graph);
        p.setProperty("startTime", hour.format(to.startTime));
        p.setProperty("endTime", hour.format(to.endTime));
        Vector series = DataCollectionForDevice.getInstance().getInstanceForDevice(p);
        if (schedule.getProperty("Instance") != null)
        {
            series = new CustomReportAction().processInterfacesData(series, new String[] {schedule.getProperty("Instance")});
        }
        Properties reply = OpManagerChartUtil.getInstance().getCustomGraphForInstance(device, null, "CUSTOM", p, series, null, null);
        TreeMap charts = new TreeMap();
        charts.put(graph, reply.get(graph) instanceof Properties ? ((Properties) reply.get(graph)).getProperty("imageFileName") : (reply.get("graph") != null ? reply.get("graph") : "NODATA"));
        Map time = new HashMap();
        time.put("deviceName", OpManagerDBUtil.getInstance().getDisplayName(device));
        time.put("start", to.startTime);
        time.put("end", to.endTime);
        String folder = NmsUtil.AIM_ROOT + "temp";
        String file = (device + "_" + graph).replaceAll("[^A-Za-z0-9_-]", "_") + "_" + OpManagerWebClientUtil.getInstance().getDateString() + ".pdf";
        return new PDFUtil().getCustomPDF(folder + File.separator + file, charts, folder, time);
    }

    /**
     * Mails the file to emailIDs through the primary mail server (sendtype EMAIL), else copies it
     * to the folder publishIds names, taken from AIM_ROOT/publish.
     */
    private void deliver(String name, String file, Properties schedule) throws Exception
    {
        if ("EMAIL".equals(schedule.getProperty("sendtype")))
        {
            Properties server = MailServerHandler.getPrimaryMailServer();
            WebClientReportUtil.getInstance().sendReportInMail(server, schedule.getProperty("emailIDs"), server != null ? server.getProperty("fromemailid") : null, name,
                    NmsUtil.GetString("webclient.reports.default.mailmessage"), file);
            return;
        }
        File folder = new File(NmsUtil.AIM_ROOT + "publish", schedule.getProperty("publishIds", "")).getCanonicalFile();
        folder.mkdirs();
        Files.copy(new File(file).toPath(), new File(folder, new File(file).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * The period of a period key of ReportUtil.timeList, of its label or of an AvailRepGenerator
     * period code, for the category reportGroup.
     */
    private TimeObject getTime(String period, String reportGroup)
    {
        int i = getPeriod(period);
        return AvailRepGenerator.getInstance().getTimeQuery(i >= 0 ? PERIOD_CODES[i] : period, reportGroup, null);
    }

    /**
     * The index in ReportUtil.timeList of a period key or of its label; -1 for neither.
     */
    private int getPeriod(String period)
    {
        int i = Arrays.asList(ReportUtil.timeList).indexOf(period);
        return i >= 0 ? i : Arrays.asList(ReportUtil.timeListValue).indexOf(period);
    }

    /**
     * The category, null for all ("0" or none).
     */
    private String getCategory(String category)
    {
        return category == null || category.equals("0") ? null : category;
    }

    /**
     * The schedule's business view (BusinessView, its "_bv" ending dropped); null for all devices
     * ("All", or "All Devices" as schedule.jsp posts it).
     */
    private String getBusinessView(Properties schedule)
    {
        String bview = "true".equals(schedule.getProperty("isBusinessView")) ? schedule.getProperty("BusinessView", "").replaceAll("_bv$", "") : "";
        return bview.length() == 0 || bview.equals("All") || bview.equals("All Devices") ? null : bview;
    }
}
