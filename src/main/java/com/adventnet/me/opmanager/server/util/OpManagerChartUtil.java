package com.adventnet.me.opmanager.server.util;

import java.io.File;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsLogMgr;

import com.adventnet.nms.util.NmsUtil;

/**
 * Draws the report charts as PNG files under AIM_ROOT/temp, among them the custom report charts
 * of a device's polled data.
 */
public class OpManagerChartUtil
{
    private static OpManagerChartUtil util = null;

    public static synchronized OpManagerChartUtil getInstance()
    {
        if (util == null)
        {
            util = new OpManagerChartUtil();
        }
        return util;
    }

    /**
     * Draws a time-series chart and saves it as saveChart does.
     */
    public String saveTimeSeriesChart(String title, String yAxis, TimeSeriesCollection data, String name) throws Exception
    {
        return saveTimeSeriesChart(title, yAxis, data, name, false);
    }

    public String saveTimeSeriesChart(String title, String yAxis, TimeSeriesCollection data, String name, boolean forPDF) throws Exception
    {
        return saveChart(ChartFactory.createTimeSeriesChart(title, null, yAxis, data, true, false, false), name, forPDF);
    }

    public String saveChart(JFreeChart chart, String name) throws Exception
    {
        return saveChart(chart, name, false);
    }

    /**
     * Saves the chart 500 by 250 pixels as AIM_ROOT/temp/<name>_<now>.png, name made file-name
     * safe, and returns the image's file name. A chart forPDF, for the PDFs of
     * AtAGlanceReportHandler and OverviewReportsHandler, which show it at 60 % in one of three
     * cells across a letter page, is 250 by 175 pixels; its bars' names are slanted at their full
     * length, as that width would cut them to a few letters.
     */
    public String saveChart(JFreeChart chart, String name, boolean forPDF) throws Exception
    {
        if (forPDF && chart.getPlot() instanceof CategoryPlot)
        {
            CategoryAxis axis = chart.getCategoryPlot().getDomainAxis();
            axis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
            axis.setMaximumCategoryLabelWidthRatio(1f);
        }
        File folder = new File(NmsUtil.AIM_ROOT + "temp");
        folder.mkdirs();
        String image = name.replaceAll("[^A-Za-z0-9]", "_") + "_" + System.currentTimeMillis() + ".png";
        ChartUtilities.saveChartAsPNG(new File(folder, image), chart, forPDF ? 250 : 500, forPDF ? 175 : 250);
        return image;
    }

    /**
     * Draws the series (each a graph of instances of the device moName or of the devices it joins
     * by commas: "Vector" of instance, name and agent, DISPLAYNAME, YAXISTEXT) over p's startTime
     * to endTime ("yyyy-MM-dd H:00"). One series gives p's graphName to {imageFileName, Title};
     * several give chartType "ZOOM" and "graph", each DISPLAYNAME to its image or "NODATA"; no
     * data gives graphName to "NODATA", and no series (a monitor the device lacks) nothing.
     */
    public Properties getCustomGraphForInstance(String moName, String userName, String mode, Properties p, Vector series, HttpSession session, PrintWriter out)
    {
        String graphName = p.getProperty("graphName");
        long start = parseAndSetDate(new Date(), p.getProperty("startTime")).getTime();
        long end = parseAndSetDate(new Date(), p.getProperty("endTime")).getTime();
        Properties reply = new Properties();
        Properties images = new Properties();
        for (int i = 0; i < series.size(); i++)
        {
            Properties graph = (Properties) series.get(i);
            String image = drawSeries(moName, graph, start, end);
            images.setProperty(graph.getProperty("DISPLAYNAME"), image != null ? image : "NODATA");
            if (series.size() == 1 && image != null)
            {
                Properties chart = new Properties();
                chart.setProperty("imageFileName", image);
                chart.setProperty("Title", graph.getProperty("DISPLAYNAME"));
                reply.put(graphName, chart);
                return reply;
            }
        }
        if (series.size() > 1)
        {
            reply.setProperty("chartType", "ZOOM");
            reply.put("graph", images);
        }
        else if (!series.isEmpty())
        {
            reply.setProperty(graphName, "NODATA");
        }
        return reply;
    }

    /**
     * A line per instance of the graph from its samples (DataCollectionForDevice.getSamples), named
     * by its agent too where that is not moName; the image's file name, or null without samples.
     */
    private String drawSeries(String moName, Properties graph, long start, long end)
    {
        TimeSeriesCollection data = new TimeSeriesCollection();
        for (Iterator it = ((Vector) graph.get("Vector")).iterator(); it.hasNext();)
        {
            Properties instance = (Properties) it.next();
            String agent = instance.getProperty("agent");
            TimeSeries line = new TimeSeries(agent.equals(moName) ? instance.getProperty("instance") : agent + " " + instance.getProperty("instance"));
            for (Iterator rows = DataCollectionForDevice.getInstance().getSamples(agent, instance.getProperty("name"), instance.getProperty("instance"), start, end).iterator(); rows.hasNext();)
            {
                Object[] row = (Object[]) rows.next();
                line.addOrUpdate(new Millisecond(new Date(((Number) row[0]).longValue())), (Number) row[1]);
            }
            if (line.getItemCount() > 0)
            {
                data.addSeries(line);
            }
        }
        try
        {
            return data.getSeriesCount() == 0 ? null : saveTimeSeriesChart(graph.getProperty("DISPLAYNAME"), graph.getProperty("YAXISTEXT"), data, moName + "_" + graph.getProperty("DISPLAYNAME"));
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot draw " + graph.getProperty("DISPLAYNAME") + " of " + moName + ": " + ex, 2);
            return null;
        }
    }

    /**
     * Sets the date and hour of "yyyy-MM-dd H:00" on the date, zeroing minutes and seconds, and
     * returns it.
     */
    public Date parseAndSetDate(Date date, String dateTime)
    {
        String[] parts = dateTime.split("[- :]");
        return WebClientReportUtil.getInstance().parseAndSetDateWithHour(date, parts[0] + "-" + parts[1] + "-" + parts[2], parts[3]);
    }
}
