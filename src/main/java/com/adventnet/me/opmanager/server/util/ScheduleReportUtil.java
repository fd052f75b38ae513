package com.adventnet.me.opmanager.server.util;

import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.webclient.reports.ReportDetailsHandler;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * The interface report images (traffic, utilization, errors and discards of StatsPolledData, drawn
 * as PNG files under AIM_ROOT/temp) and the interface outage history.
 */
public class ScheduleReportUtil
{
    private static ScheduleReportUtil util = null;

    private static final String[] CHARTS = {"Traffic", "Utilization", "Errors and Discards"};

    public static synchronized ScheduleReportUtil getInstance()
    {
        if (util == null)
        {
            util = new ScheduleReportUtil();
        }
        return util;
    }

    /**
     * The interface's details and, under "ImgProp", its traffic, utilization and error charts of
     * the period in time (startTime, endTime, title); null for an unknown interface. Sets the
     * request attribute reportAvailable to whether there were samples to draw.
     */
    public Properties getAtAGlanceImagesInProperties(String intfName, Properties time, boolean hcTraffic, HttpServletRequest request)
    {
        Properties intf = getInterfaceDetails(intfName, time);
        Properties images = intf == null ? null : drawCharts(intfName, time, CHARTS.length);
        if (images != null)
        {
            intf.put("ImgProp", images);
        }
        request.setAttribute("reportAvailable", String.valueOf(images != null));
        return intf;
    }

    /**
     * The interface's details, its traffic and utilization charts under "ImgProp" (absent without
     * samples) and its outages of the period under "stateHistoryProps"; empty for an unknown
     * interface.
     */
    public Properties getBandWidthReportImages(String intfName, Properties time, boolean hcTraffic, HttpServletRequest request, PrintWriter out, boolean showLog)
    {
        Properties intf = getInterfaceDetails(intfName, time);
        if (intf == null)
        {
            return new Properties();
        }
        Properties images = drawCharts(intfName, time, 2);
        if (images != null)
        {
            intf.put("ImgProp", images);
        }
        intf.put("stateHistoryProps", getOutages(intf.getProperty("moid"), time));
        return intf;
    }

    private Properties getInterfaceDetails(String intfName, Properties time)
    {
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select InterfaceObject.PARENTNAME, Device.DISPLAYNAME, Intf.DISPLAYNAME, InterfaceObject.IFDESCR, InterfaceObject.IFINDEX,"
                    + " InterfaceObject.INSPEED, InterfaceObject.OUTSPEED, InterfaceObject.CIRCUITID, Intf.MOID from InterfaceObject, ManagedObject Intf, ManagedObject Device"
                    + " where Intf.NAME=InterfaceObject.NAME and Device.NAME=InterfaceObject.PARENTNAME and InterfaceObject.NAME=?");
            try
            {
                ps.setString(1, intfName);
                ResultSet rs = ps.executeQuery();
                if (!rs.next())
                {
                    return null;
                }
                String[] keys = {"name", "deviceDisplayName", "IfName", "IfDesc", "IfIndex", "InSpeed", "OutSpeed", "CircuitID", "moid"};
                Properties intf = new Properties();
                for (int i = 0; i < keys.length; i++)
                {
                    intf.setProperty(keys[i], rs.getString(i + 1) != null ? rs.getString(i + 1) : "");
                }
                intf.setProperty("intfDisplayName", intf.getProperty("IfName"));
                intf.setProperty("title", time.getProperty("title", ""));
                return intf;
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the interface " + intfName + ": " + ex, 2);
            return null;
        }
    }

    /**
     * Draws the first count charts of CHARTS: chart title to image file name, or null without
     * samples.
     */
    private Properties drawCharts(String intfName, Properties time, int count)
    {
        String[][] series = {{"In (bps)", "Out (bps)"}, {"In (%)", "Out (%)"}, {"Errors (per sec)", "Discards (per sec)"}};
        TimeSeriesCollection[] data = new TimeSeriesCollection[count];
        TimeSeries[][] lines = new TimeSeries[count][2];
        for (int c = 0; c < count; c++)
        {
            data[c] = new TimeSeriesCollection();
            for (int s = 0; s < 2; s++)
            {
                lines[c][s] = new TimeSeries(series[c][s]);
                data[c].addSeries(lines[c][s]);
            }
        }
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select TTIME, INOCTETS*8*1000/DELTATIME, OUTOCTETS*8*1000/DELTATIME,"
                    + " INOCTETS*800000/(DELTATIME*(IFSPEEDIN+0.0001)), OUTOCTETS*800000/(DELTATIME*(IFSPEEDOUT+0.0001)), (INERRORS+OUTERRORS)*1000/DELTATIME, (INDISCARDS+OUTDISCARDS)*1000/DELTATIME"
                    + " from StatsPolledData where INTFNAME=? and TTIME between ? and ? order by TTIME");
            int samples = 0;
            try
            {
                ps.setString(1, intfName);
                ps.setLong(2, Long.parseLong(time.getProperty("startTime")));
                ps.setLong(3, Long.parseLong(time.getProperty("endTime")));
                ResultSet rs = ps.executeQuery();
                for (; rs.next(); samples++)
                {
                    Millisecond at = new Millisecond(new Date(rs.getLong(1)));
                    for (int c = 0; c < count; c++)
                    {
                        lines[c][0].addOrUpdate(at, rs.getDouble(2 + 2 * c));
                        lines[c][1].addOrUpdate(at, rs.getDouble(3 + 2 * c));
                    }
                }
            }
            finally
            {
                ps.close();
            }
            if (samples == 0)
            {
                return null;
            }
            Properties images = new Properties();
            for (int c = 0; c < count; c++)
            {
                images.setProperty(CHARTS[c], OpManagerChartUtil.getInstance().saveTimeSeriesChart(CHARTS[c], null, data[c], intfName + "_" + c));
            }
            return images;
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot draw the charts of " + intfName + ": " + ex, 2);
            return null;
        }
    }

    /**
     * The outages of IntfOutageHistory overlapping the period, each with its STARTTIME, ENDTIME
     * and DURATION as text, REASON, and startTimeIs, endTimeIs and tableName for storing a reason.
     */
    private LinkedList getOutages(String moid, Properties time)
    {
        LinkedList outages = new LinkedList();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select STARTTIME, ENDTIME, REASON from IntfOutageHistory where ELEMENTID=? and STARTTIME<=? and (ENDTIME is null or ENDTIME>=?) order by STARTTIME");
            try
            {
                ps.setLong(1, Long.parseLong(moid));
                ps.setLong(2, Long.parseLong(time.getProperty("endTime")));
                ps.setLong(3, Long.parseLong(time.getProperty("startTime")));
                ResultSet rs = ps.executeQuery();
                while (rs.next())
                {
                    long start = rs.getLong(1);
                    long end = rs.getObject(2) != null ? rs.getLong(2) : System.currentTimeMillis();
                    Properties outage = new Properties();
                    outage.setProperty("STARTTIME", format.format(new Date(start)));
                    outage.setProperty("ENDTIME", rs.getObject(2) != null ? format.format(new Date(end)) : "");
                    long minutes = (end - start) / 60000;
                    outage.setProperty("DURATION", (minutes / 60) + " h " + (minutes % 60) + " min");
                    outage.setProperty("REASON", rs.getString(3) != null ? rs.getString(3) : "");
                    outage.setProperty("startTimeIs", String.valueOf(start));
                    outage.setProperty("endTimeIs", String.valueOf(end));
                    outage.setProperty("tableName", "IntfOutageHistory");
                    outages.add(outage);
                }
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the outages of " + moid + ": " + ex, 2);
        }
        return outages;
    }

    /**
     * Each period key of the report settings, "custom" included, to its label, in a new map.
     */
    public Map getTimeListVsDisplayNameMap()
    {
        Map periods = new LinkedHashMap();
        for (int i = 0; i < WebClientReportUtil.TIME_KEYS.length; i++)
        {
            periods.put(WebClientReportUtil.TIME_KEYS[i], ReportDetailsHandler.getInstance().getTimeListDisplayValue(WebClientReportUtil.TIME_KEYS[i]));
        }
        return periods;
    }
}
