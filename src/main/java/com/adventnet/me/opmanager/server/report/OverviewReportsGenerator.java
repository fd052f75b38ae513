package com.adventnet.me.opmanager.server.report;

import java.awt.Color;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import com.adventnet.me.opmanager.server.util.OpManagerChartUtil;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * Draws the category overview charts as PNG files under AIM_ROOT/temp.
 */
public class OverviewReportsGenerator
{
    private static OverviewReportsGenerator generator = null;

    /** The colours of the availability series "Available" and "Unavailable". */
    public Map colorMap = new HashMap();

    private OverviewReportsGenerator()
    {
        colorMap.put("Available", new Color(0, 153, 0));
        colorMap.put("Unavailable", new Color(204, 0, 0));
    }

    public static synchronized OverviewReportsGenerator getInstance()
    {
        if (generator == null)
        {
            generator = new OverviewReportsGenerator();
        }
        return generator;
    }

    /**
     * A stacked bar per element of values (key to a Hashtable of displayName and value, its
     * availability %): groups[0] the value, groups[1] the rest to 100, in the colours given.
     * Drawn for a PDF without the page's writer out. Returns the image's file name, or "NODATA"
     * when it cannot be drawn.
     */
    public String generateStackedBarGraph(String[] groups, LinkedHashMap values, HttpSession session, PrintWriter out, Map colors, String unit, String graphName)
    {
        DefaultCategoryDataset data = new DefaultCategoryDataset();
        for (Iterator it = values.values().iterator(); it.hasNext();)
        {
            Hashtable element = (Hashtable) it.next();
            float value = ((Float) element.get("value")).floatValue();
            data.addValue(value, groups[0], (String) element.get("displayName"));
            data.addValue(100 - value, groups[1], (String) element.get("displayName"));
        }
        JFreeChart chart = ChartFactory.createStackedBarChart(graphName, null, unit, data, PlotOrientation.VERTICAL, true, false, false);
        for (int i = 0; i < groups.length; i++)
        {
            chart.getCategoryPlot().getRenderer().setSeriesPaint(i, (Color) colors.get(groups[i]));
        }
        try
        {
            return OpManagerChartUtil.getInstance().saveChart(chart, graphName, out == null);
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot draw " + graphName + ": " + ex, 2);
            return "NODATA";
        }
    }

    /**
     * A bar per row of a report result (header row first): the row's first two values, device
     * and instance (if any), its name, and its last, the average. Returns the image's file name, or
     * "NODATA" without data rows. Drawn for a PDF without the page's writer out.
     */
    public String generateChart(Vector resultVector, String axisText, String graphName, HttpSession session, PrintWriter out) throws Exception
    {
        return generateChart(resultVector, axisText, graphName, out == null);
    }

    public String generateChart(Vector resultVector, String axisText, String graphName, boolean forPDF) throws Exception
    {
        if (resultVector.size() < 2)
        {
            return "NODATA";
        }
        DefaultCategoryDataset data = new DefaultCategoryDataset();
        for (int r = 1; r < resultVector.size(); r++)
        {
            List row = (List) resultVector.get(r);
            data.addValue((Number) row.get(row.size() - 1), graphName, row.get(0) + (row.get(1) == null ? "" : " " + row.get(1)));
        }
        return OpManagerChartUtil.getInstance().saveChart(ChartFactory.createBarChart(graphName, null, axisText, data, PlotOrientation.VERTICAL, false, false, false), graphName, forPDF);
    }
}
