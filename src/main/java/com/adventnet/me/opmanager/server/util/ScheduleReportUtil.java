/*
 * Builds an interface's report data in three steps: getInterfaceDetails looks up the interface by
 * name, drawCharts turns its StatsPolledData samples in a time window into time-series chart
 * images, and getOutages lists its IntfOutageHistory rows that overlap the window. Both public
 * report methods call getInterfaceDetails first and go on only when it finds the interface. The
 * time Properties must hold startTime and endTime as numeric text, because both are parsed with
 * Long.valueOf; title is optional. The class keeps no per-call state beyond its lazily created
 * singleton.
 */
package com.adventnet.me.opmanager.server.util;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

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

    /**
     * The order here matches the series labels and the column pairs in drawCharts. Since count
     * selects a prefix of this array, a count of 2 draws only Traffic and Utilization.
     */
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
        // images is null both when the window has no samples and when drawing fails, so
        // reportAvailable is "false" in either case. For an unknown interface the attribute is
        // still set to "false" and null is returned.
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
            // Unlike getAtAGlanceImagesInProperties, an unknown interface gives an empty
            // Properties here rather than null.
            return new Properties();
        }
        Properties images = drawCharts(intfName, time, 2);
        if (images != null)
        {
            intf.put("ImgProp", images);
        }
        // getOutages parses moid with Long.valueOf, so it must be numeric text. A null MOID has
        // already been turned into "" by getInterfaceDetails.
        intf.put("stateHistoryProps", getOutages(intf.getProperty("moid"), time));
        return intf;
    }

    private Properties getInterfaceDetails(String intfName, Properties time)
    {
        // ManagedObject is joined twice: as Intf for the interface's own display name and MOID,
        // and as Device for the parent device's display name. Only the first matching row is read.
        Vector rows = OpManagerDBUtil.getInstance().query("select InterfaceObject.PARENTNAME, Device.DISPLAYNAME, Intf.DISPLAYNAME, InterfaceObject.IFDESCR, InterfaceObject.IFINDEX,"
                + " InterfaceObject.INSPEED, InterfaceObject.OUTSPEED, InterfaceObject.CIRCUITID, Intf.MOID from InterfaceObject, ManagedObject Intf, ManagedObject Device"
                + " where Intf.NAME=InterfaceObject.NAME and Device.NAME=InterfaceObject.PARENTNAME and InterfaceObject.NAME=?", intfName);
        if (rows.isEmpty())
        {
            return null;
        }
        Object[] row = (Object[]) rows.get(0);
        // These keys match the nine selected columns by position. A null column is stored as "",
        // so getProperty never returns null for these keys.
        String[] keys = {"name", "deviceDisplayName", "IfName", "IfDesc", "IfIndex", "InSpeed", "OutSpeed", "CircuitID", "moid"};
        Properties intf = new Properties();
        for (int i = 0; i < keys.length; i++)
        {
            intf.setProperty(keys[i], row[i] != null ? String.valueOf(row[i]) : "");
        }
        intf.setProperty("intfDisplayName", intf.getProperty("IfName"));
        intf.setProperty("title", time.getProperty("title", ""));
        return intf;
    }

    /**
     * Draws the first count charts of CHARTS: chart title to image file name, or null without
     * samples.
     */
    private Properties drawCharts(String intfName, Properties time, int count)
    {
        // Chart c is fed from query columns 1+2c and 2+2c. For example, c=1 (Utilization) reads
        // columns 3 and 4, the in and out percentages.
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
        // Example for traffic: INOCTETS 1500 with DELTATIME 300000 gives 1500*8*1000/300000 = 40.
        // Utilization uses 800000 = 8*1000*100, so it is a percentage of IFSPEEDIN. With IFSPEEDIN
        // 1000, the same row gives about 4.0. The added 0.0001 keeps the divisor nonzero when the
        // speed is 0.
        Vector samples = OpManagerDBUtil.getInstance().query("select TTIME, INOCTETS*8*1000/DELTATIME, OUTOCTETS*8*1000/DELTATIME,"
                + " INOCTETS*800000/(DELTATIME*(IFSPEEDIN+0.0001)), OUTOCTETS*800000/(DELTATIME*(IFSPEEDOUT+0.0001)), (INERRORS+OUTERRORS)*1000/DELTATIME, (INDISCARDS+OUTDISCARDS)*1000/DELTATIME"
                + " from StatsPolledData where INTFNAME=? and TTIME between ? and ? order by TTIME", intfName, Long.valueOf(time.getProperty("startTime")), Long.valueOf(time.getProperty("endTime")));
        for (Iterator it = samples.iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            // addOrUpdate keeps one point per millisecond, so a later row with the same TTIME
            // replaces the earlier value.
            Millisecond at = new Millisecond(new Date(((Number) row[0]).longValue()));
            for (int c = 0; c < count; c++)
            {
                lines[c][0].addOrUpdate(at, (Number) row[1 + 2 * c]);
                lines[c][1].addOrUpdate(at, (Number) row[2 + 2 * c]);
            }
        }
        // With no samples the series stay empty, so no image files are written.
        if (samples.isEmpty())
        {
            return null;
        }
        try
        {
            Properties images = new Properties();
            for (int c = 0; c < count; c++)
            {
                // Each chart's base name is intfName_c, e.g. "eth0_1" for Utilization, and the
                // value returned by saveTimeSeriesChart is stored under the chart title. One
                // exception on any chart discards every image of the call.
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
        // SimpleDateFormat is not thread-safe, so a new instance is made on each call. It formats
        // in the JVM's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        // Keeps an outage that starts by the window's end and either is still open or ends at or
        // after the window's start. For a window of 1000 to 2000, 500–1200 and 1500–open are kept,
        // while 2500–3000 is not.
        for (Iterator it = OpManagerDBUtil.getInstance().query("select STARTTIME, ENDTIME, REASON from IntfOutageHistory where ELEMENTID=? and STARTTIME<=? and (ENDTIME is null or ENDTIME>=?) order by STARTTIME",
                Long.valueOf(moid), Long.valueOf(time.getProperty("endTime")), Long.valueOf(time.getProperty("startTime"))).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            long start = ((Number) row[0]).longValue();
            // An open outage is measured up to now. Its ENDTIME text stays empty, but endTimeIs
            // holds the current time.
            long end = row[1] != null ? ((Number) row[1]).longValue() : System.currentTimeMillis();
            Properties outage = new Properties();
            outage.setProperty("STARTTIME", format.format(new Date(start)));
            outage.setProperty("ENDTIME", row[1] != null ? format.format(new Date(end)) : "");
            // Integer division drops leftover seconds. For example, 125 minutes becomes "2 h 5
            // min".
            long minutes = (end - start) / 60000;
            outage.setProperty("DURATION", (minutes / 60) + " h " + (minutes % 60) + " min");
            outage.setProperty("REASON", row[2] != null ? (String) row[2] : "");
            outage.setProperty("startTimeIs", String.valueOf(start));
            outage.setProperty("endTimeIs", String.valueOf(end));
            outage.setProperty("tableName", "IntfOutageHistory");
            outages.add(outage);
        }
        return outages;
    }

    /**
     * Each period key of the report settings, "custom" included, to its label, in a new map.
     */
    public Map getTimeListVsDisplayNameMap()
    {
        // LinkedHashMap keeps the entries in TIME_KEYS order for display.
        Map periods = new LinkedHashMap();
        for (int i = 0; i < WebClientReportUtil.TIME_KEYS.length; i++)
        {
            periods.put(WebClientReportUtil.TIME_KEYS[i], ReportDetailsHandler.getInstance().getTimeListDisplayValue(WebClientReportUtil.TIME_KEYS[i]));
        }
        return periods;
    }
}
