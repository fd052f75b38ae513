package com.adventnet.me.opmanager.server.report;

import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.server.util.OpManagerChartUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * The "at a glance" report of one device: charts of its CPU, memory and disk utilization
 * (PolledData and StatsData, a series per instance) and the traffic of its interfaces
 * (StatsPolledData), over the report period.
 */
public class AtAGlanceReportImpl
{
    private static final String[][] GRAPHS = {{"CPU Utilization", "CPUUtilization_Usein"}, {"Memory Utilization", "MemoryUtilization_Usein"}, {"Disk Usage", "Disk_Usage"}};

    private String deviceName;

    private long startTime;

    private long endTime;

    public AtAGlanceReportImpl(String deviceName, Long startTime, Long endTime, HttpSession session, PrintWriter out, HttpServletRequest request, String domainRange)
    {
        this.deviceName = deviceName;
        this.startTime = startTime.longValue();
        this.endTime = endTime.longValue();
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
            try
            {
                PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select PolledData.INSTANCE, StatsData.TTIME, StatsData.VAL from PolledData, StatsData"
                        + " where StatsData.POLLID=PolledData.ID and PolledData.AGENT=? and PolledData.NAME=? and StatsData.TTIME between ? and ? order by 1, 2");
                TimeSeriesCollection data = new TimeSeriesCollection();
                try
                {
                    ps.setString(1, deviceName);
                    ps.setString(2, GRAPHS[g][1]);
                    ps.setLong(3, startTime);
                    ps.setLong(4, endTime);
                    ResultSet rs = ps.executeQuery();
                    TimeSeries series = null;
                    while (rs.next())
                    {
                        if (series == null || !series.getKey().equals(rs.getString(1)))
                        {
                            series = new TimeSeries(rs.getString(1));
                            data.addSeries(series);
                        }
                        series.addOrUpdate(new Millisecond(new Date(rs.getLong(2))), rs.getDouble(3));
                    }
                }
                finally
                {
                    ps.close();
                }
                if (data.getSeriesCount() > 0)
                {
                    image = OpManagerChartUtil.getInstance().saveTimeSeriesChart(GRAPHS[g][0], "%", data, deviceName + "_" + g);
                }
            }
            catch (Exception ex)
            {
                NmsLogMgr.REPORTS.log("Cannot draw " + GRAPHS[g][0] + " of " + deviceName + ": " + ex, 2);
            }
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
        headers.add(NmsUtil.GetString("webclient.devices.details.ifname"));
        headers.add(NmsUtil.GetString("webclient.reports.name.intf.intraffic"));
        headers.add(NmsUtil.GetString("webclient.reports.name.intf.outtraffic"));
        headers.add(NmsUtil.GetString("webclient.reports.name.intf.inutil"));
        headers.add(NmsUtil.GetString("webclient.reports.name.intf.oututil"));
        Vector rows = new Vector();
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select Intf.DISPLAYNAME, avg(INOCTETS*8*1000/DELTATIME), avg(OUTOCTETS*8*1000/DELTATIME),"
                    + " avg(INOCTETS*800000/(DELTATIME*(IFSPEEDIN+0.0001))), avg(OUTOCTETS*800000/(DELTATIME*(IFSPEEDOUT+0.0001)))"
                    + " from InterfaceObject, ManagedObject Intf, StatsPolledData where Intf.NAME=InterfaceObject.NAME and StatsPolledData.INTFNAME=InterfaceObject.NAME"
                    + " and InterfaceObject.PARENTNAME=? and StatsPolledData.TTIME between ? and ? group by Intf.DISPLAYNAME order by 1");
            try
            {
                ps.setString(1, deviceName);
                ps.setLong(2, startTime);
                ps.setLong(3, endTime);
                ResultSet rs = ps.executeQuery();
                while (rs.next())
                {
                    Vector row = new Vector();
                    row.add(rs.getString(1));
                    for (int i = 2; i <= 5; i++)
                    {
                        row.add(Double.valueOf(Math.round(rs.getDouble(i) * 100) / 100.0));
                    }
                    rows.add(row);
                }
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the interfaces of " + deviceName + ": " + ex, 2);
        }
        Hashtable table = new Hashtable();
        table.put("IF_Headers", headers);
        table.put("IF_Data", rows);
        return table;
    }
}
