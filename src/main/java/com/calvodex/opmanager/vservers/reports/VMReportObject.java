/*
 * Base of the VMware report types: a subclass fixes the VIStatsData attribute and unit, and the
 * factory fills in the host or VM id, the per-VM flag and the group after construction. getSeries
 * runs the one stats query and groups its rows into JFreeChart time series by name; the chart and
 * the aggregate table both derive from it, each call querying again. The dial and meter instead
 * read the single newest value in the period.
 */
package com.calvodex.opmanager.vservers.reports;

import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.data.Range;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.server.util.OpManagerChartUtil;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.me.opmanager.utils.OpManagerLogger;
import com.adventnet.nms.util.NmsUtil;

/**
 * One polled value (attribute of VIStatsData) of a host (vHostId), of each VM of a host (perVM) or
 * of a VM (vmId) over the period: its chart, its minimum, maximum and average, its latest value.
 * Charts are images in AIM_ROOT/temp; a chart or dial without data is "NODATA".
 */
public abstract class VMReportObject
{
    public String vHostId;

    /**
     * When set it wins over vHostId as the entity whose data is read.
     */
    public String vmId;

    public String reportGroup;

    public boolean perVM = false;

    protected TimeObject timeObj;

    protected String attribute;

    protected String unit;

    /**
     * reportGroup must be set before getSeries takes its multi-entity branch, which calls
     * startsWith on it.
     */
    protected VMReportObject(TimeObject timeObj, String attribute, String unit)
    {
        this.timeObj = timeObj;
        this.attribute = attribute;
        this.unit = unit;
    }

    /**
     * One gauge of the latest value: label, value, unit and dialImage.
     */
    public List getDials(PrintWriter out)
    {
        Map dial = getDigitalMeterProps();
        String image = "NODATA";
        if (dial.get("value") != null)
        {
            MeterPlot plot = new MeterPlot(new DefaultValueDataset((Number) dial.get("value")));
            // The dial scale is fixed at 0 to 100 whatever the unit.
            plot.setRange(new Range(0, 100));
            plot.setUnits(unit);
            image = save(new JFreeChart((String) dial.get("label"), JFreeChart.DEFAULT_TITLE_FONT, plot, false), null);
        }
        dial.put("dialImage", image);
        List dials = new ArrayList();
        dials.add(dial);
        return dials;
    }

    /**
     * One meter of the latest value: label, value and unit.
     */
    public List getDigitalMeter()
    {
        List meters = new ArrayList();
        meters.add(getDigitalMeterProps());
        return meters;
    }

    /**
     * The chart of the period: title, unit and chartImage.
     */
    public Map getSnapshotChartData(HttpSession session, PrintWriter out)
    {
        return (Map) getChartData(session, out).get(0);
    }

    public List getChartData(HttpSession session, PrintWriter out)
    {
        Map series = getSeries();
        TimeSeriesCollection data = new TimeSeriesCollection();
        for (Iterator it = series.values().iterator(); it.hasNext();)
        {
            data.addSeries((TimeSeries) it.next());
        }
        Map chart = new HashMap();
        chart.put("title", getLabel());
        chart.put("unit", unit);
        // With no rows nothing is drawn and no file is written.
        chart.put("chartImage", series.isEmpty() ? "NODATA" : save(null, data));
        List charts = new ArrayList();
        charts.add(chart);
        return charts;
    }

    /**
     * Each series' name to Properties MIN, MAX and AVG.
     */
    public Map getAggregateTableData()
    {
        Map table = new LinkedHashMap();
        for (Iterator it = getSeries().values().iterator(); it.hasNext();)
        {
            TimeSeries ts = (TimeSeries) it.next();
            double sum = 0;
            // The average is the sum over the item count; a series always has at least one item
            // because it is only created when a row is added. Values 10, 20 and 33.333 give MIN
            // 10.0, MAX 33.33 and AVG 21.11.
            for (int i = 0; i < ts.getItemCount(); i++)
            {
                sum += ts.getValue(i).doubleValue();
            }
            Properties agg = new Properties();
            agg.put("MIN", String.valueOf(round(ts.getMinY())));
            agg.put("MAX", String.valueOf(round(ts.getMaxY())));
            agg.put("AVG", String.valueOf(round(sum / ts.getItemCount())));
            table.put(ts.getKey(), agg);
        }
        return table;
    }

    protected String getLabel()
    {
        // For attribute CPU_USAGE in per-VM mode the key is
        // webclient.vimonitor.reports.CPU_USAGE.pervm.
        return NmsUtil.GetString("webclient.vimonitor.reports." + attribute + (perVM ? ".pervm" : ""));
    }

    private Map getDigitalMeterProps()
    {
        HashMap meter = new HashMap();
        meter.put("label", getLabel());
        meter.put("unit", unit);
        // between includes both ends of the period; without a row the map gets no value, so
        // getDials draws nothing and stores NODATA.
        Vector rows = OpManagerDBUtil.getInstance().query("select VAL from VIStatsData where ENTITY_ID=? and ATTRIBUTE=? and COLLECTIONTIME between ? and ? order by COLLECTIONTIME desc limit 1",
                getEntityId(), attribute, new Timestamp(timeObj.startTime.getTime()), new Timestamp(timeObj.endTime.getTime()));
        if (!rows.isEmpty())
        {
            meter.put("value", Double.valueOf(round(((Number) ((Object[]) rows.get(0))[0]).doubleValue())));
        }
        return meter;
    }

    /**
     * Series name (the label; each VM's name for perVM or a VM report of no VM; each host's name
     * for a host report of no host) to its values over the period.
     */
    private Map getSeries()
    {
        String sql;
        List params = new ArrayList();
        if (perVM || getEntityId() == null)
        {
            // Host names are joined only for a host report without a host; per-VM reports and VM
            // reports without a VM name each series by VM, limited to the host's VMs when vHostId
            // is set.
            sql = !perVM && reportGroup.startsWith("host") ? "select NAME, COLLECTIONTIME, VAL from VIStatsData join VHostProperties on VIStatsData.ENTITY_ID=VHostProperties.VHOST_ID where"
                    : "select VM_NAME, COLLECTIONTIME, VAL from VIStatsData join VMProperties on VIStatsData.ENTITY_ID=VMProperties.VM_ID where";
            if (vHostId != null)
            {
                sql += " VHOST_ID=? and";
                params.add(vHostId);
            }
            // Ordering by name then time feeds each series its points in time order.
            sql += " ATTRIBUTE=? and COLLECTIONTIME between ? and ? order by 1, 2";
        }
        else
        {
            sql = "select COLLECTIONTIME, VAL from VIStatsData where ENTITY_ID=? and ATTRIBUTE=? and COLLECTIONTIME between ? and ? order by 1";
            params.add(getEntityId());
        }
        // These are appended after the optional VHOST_ID, so their order matches the placeholders.
        params.add(attribute);
        params.add(new Timestamp(timeObj.startTime.getTime()));
        params.add(new Timestamp(timeObj.endTime.getTime()));
        Vector rows = OpManagerDBUtil.getInstance().query(sql, params.toArray());
        Map series = new LinkedHashMap();
        for (Iterator it = rows.iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            // Only the multi-entity query has three columns; rows of the single-entity query all
            // land in one series named by the label.
            String name = row.length == 3 ? (String) row[0] : getLabel();
            TimeSeries ts = (TimeSeries) series.get(name);
            if (ts == null)
            {
                ts = new TimeSeries(name);
                series.put(name, ts);
            }
            // addOrUpdate lets a later row with the same timestamp replace the value instead of
            // failing, and two VMs sharing a name merge into one series.
            ts.addOrUpdate(new Millisecond((Date) row[row.length - 2]), (Number) row[row.length - 1]);
        }
        return series;
    }

    private String getEntityId()
    {
        return vmId != null ? vmId : vHostId;
    }

    private String save(JFreeChart chart, TimeSeriesCollection data)
    {
        // Attribute MEM_USAGE and vmId 42 give MEM_USAGE_42_dial for the dial and MEM_USAGE_42 for
        // the chart; with no entity the id part is the text null.
        String name = attribute + "_" + getEntityId() + (chart != null ? "_dial" : "");
        try
        {
            if (chart != null)
            {
                return OpManagerChartUtil.getInstance().saveChart(chart, name);
            }
            return OpManagerChartUtil.getInstance().saveTimeSeriesChart(getLabel(), unit, data, name);
        }
        catch (Exception ex)
        {
            // Any drawing error is logged and turned into NODATA, so callers get a value instead
            // of an exception.
            OpManagerLogger.printLog(2, "[vimonitor.error] Cannot draw " + name + ": " + ex);
            return "NODATA";
        }
    }

    private double round(double value)
    {
        // Rounds to two decimals: 7.126 becomes 712.6, rounds to 713 and divides back to 7.13.
        return Math.round(value * 100) / 100.0;
    }
}
