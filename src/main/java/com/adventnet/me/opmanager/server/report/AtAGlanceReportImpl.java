/*
 * Builds one device's "at a glance" report data for the span given to the constructor. getChart
 * turns the StatsData samples of three PolledData monitors into one time series per instance and
 * saves a chart image for each. getInterfaceData averages the StatsPolledData samples of each
 * interface into traffic and utilization. Both methods use the device name and span stored by the
 * constructor and query through OpManagerDBUtil.
 */
package com.adventnet.me.opmanager.server.report;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import com.adventnet.me.opmanager.server.reports.CustomReportDataSource;
import com.adventnet.me.opmanager.server.util.OpManagerChartUtil;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * The "at a glance" report of one device: charts of its CPU, memory and disk utilization
 * (PolledData and StatsData, a series per instance) and the traffic of its interfaces
 * (StatsPolledData), over the report period.
 */
public class AtAGlanceReportImpl
{
    /**
     * Each pair holds the chart title, which becomes the key in getChart's map, and the PolledData
     * NAME whose samples are plotted. The pair's index also goes into the image name.
     */
    private static final String[][] GRAPHS = {{"CPU Utilization", "CPUUtilization_Usein"}, {"Memory Utilization", "MemoryUtilization_Usein"}, {"Disk Usage", "Disk_Usage"}};

    private String deviceName;

    private long startTime;

    private long endTime;

    /** The charts go into a PDF: the action passes no page writer out. */
    private boolean forPDF;

    public AtAGlanceReportImpl(String deviceName, Long startTime, Long endTime, HttpSession session, PrintWriter out, HttpServletRequest request, String domainRange)
    {
        this.deviceName = deviceName;
        this.startTime = startTime.longValue();
        this.endTime = endTime.longValue();
        // A null writer selects PDF mode, which is passed to the chart saver with each image.
        this.forPDF = out == null;
    }

    /**
     * Graph name to the file name of its image under AIM_ROOT/temp, or "NODATA".
     */
    public LinkedHashMap getChart()
    {
        LinkedHashMap charts = new LinkedHashMap();
        for (int g = 0; g < GRAPHS.length; g++)
        {
            String image = "NODATA";
            TimeSeriesCollection data = new TimeSeriesCollection();
            TimeSeries series = null;
            // Ordering by instance and then time keeps each instance's samples together, so the
            // loop can start a new series whenever the key changes. Without this ordering, one
            // instance would be split into several series.
            for (Iterator it = OpManagerDBUtil.getInstance().query("select PolledData.INSTANCE, StatsData.TTIME, StatsData.VAL from PolledData, StatsData"
                    + " where StatsData.POLLID=PolledData.ID and PolledData.AGENT=? and PolledData.NAME=? and StatsData.TTIME between ? and ? order by 1, 2",
                    deviceName, GRAPHS[g][1], Long.valueOf(startTime), Long.valueOf(endTime)).iterator(); it.hasNext();)
            {
                Object[] row = (Object[]) it.next();
                // a monitor without instance is named by the device
                String key = row[0] == null ? deviceName : row[0].toString();
                // Only the current series is compared, which is enough because rows arrive grouped
                // by instance.
                if (series == null || !series.getKey().equals(key))
                {
                    series = new TimeSeries(key);
                    data.addSeries(series);
                }
                // addOrUpdate lets a later sample at the same millisecond replace an earlier one
                // instead of adding a second point.
                series.addOrUpdate(new Millisecond(new Date(((Number) row[1]).longValue())), (Number) row[2]);
            }
            try
            {
                // With no rows there is no series, and the graph keeps "NODATA" without drawing. A
                // drawing failure is logged and also leaves "NODATA", so one failed graph does not
                // stop the others.
                if (data.getSeriesCount() > 0)
                {
                    // The image base name is the device name and the graph index, e.g. "router1_0"
                    // for CPU on router1, so each graph of a device gets its own file.
                    image = OpManagerChartUtil.getInstance().saveTimeSeriesChart(GRAPHS[g][0], "%", data, deviceName + "_" + g, forPDF);
                }
            }
            catch (Exception ex)
            {
                NmsLogMgr.REPORTS.log("Cannot draw " + GRAPHS[g][0] + " of " + deviceName + ": " + ex, 2);
            }
            // The LinkedHashMap keeps the GRAPHS order, so the report lists CPU, memory and disk
            // in that order.
            charts.put(GRAPHS[g][0], image);
        }
        return charts;
    }

    /**
     * "IF_Headers" (ArrayList) and "IF_Data" (Vector of rows): each interface of the device with
     * its average receive and transmit traffic (bps) and utilization (%).
     */
    public Hashtable getInterfaceData()
    {
        ArrayList headers = new ArrayList();
        // The five headers match, in order, the interface name and the four averages added to each
        // row below.
        headers.add(NmsUtil.GetString("webclient.devices.details.ifname"));
        headers.add(NmsUtil.GetString("webclient.reports.name.intf.intraffic"));
        headers.add(NmsUtil.GetString("webclient.reports.name.intf.outtraffic"));
        headers.add(NmsUtil.GetString("webclient.reports.name.intf.inutil"));
        headers.add(NmsUtil.GetString("webclient.reports.name.intf.oututil"));
        Vector rows = new Vector();
        // Traffic is octets × 8 × 1000 / DELTATIME, e.g. 1,000,000 octets with DELTATIME 60000
        // gives about 133,333 bps. Utilization is that value × 100 / speed, so 133,333 bps on a
        // speed of 1,000,000 gives about 13.3 %. Adding 0.0001 to the speed keeps a zero speed
        // from dividing by zero.
        for (Iterator it = OpManagerDBUtil.getInstance().query("select Intf.DISPLAYNAME, avg(INOCTETS*8*1000/DELTATIME), avg(OUTOCTETS*8*1000/DELTATIME),"
                + " avg(INOCTETS*800000/(DELTATIME*(IFSPEEDIN+0.0001))), avg(OUTOCTETS*800000/(DELTATIME*(IFSPEEDOUT+0.0001)))"
                + " from InterfaceObject, ManagedObject Intf, StatsPolledData where Intf.NAME=InterfaceObject.NAME and StatsPolledData.INTFNAME=InterfaceObject.NAME"
                + " and InterfaceObject.PARENTNAME=? and StatsPolledData.TTIME between ? and ? group by Intf.DISPLAYNAME order by 1", deviceName, Long.valueOf(startTime), Long.valueOf(endTime)).iterator(); it.hasNext();)
        {
            Object[] values = (Object[]) it.next();
            Vector row = new Vector();
            row.add(values[0]);
            for (int i = 1; i <= 4; i++)
            {
                // Values 1 to 4 are the averages in header order, each rounded by
                // CustomReportDataSource.round.
                row.add(CustomReportDataSource.round(values[i]));
            }
            rows.add(row);
        }
        Hashtable table = new Hashtable();
        table.put("IF_Headers", headers);
        table.put("IF_Data", rows);
        return table;
    }
}
