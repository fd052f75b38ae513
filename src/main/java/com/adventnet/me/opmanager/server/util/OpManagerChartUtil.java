package com.adventnet.me.opmanager.server.util;

import java.io.File;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.TimeSeriesCollection;

import com.adventnet.nms.util.NmsUtil;

/**
 * Draws the report charts as PNG files under AIM_ROOT/temp.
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
        return saveChart(ChartFactory.createTimeSeriesChart(title, null, yAxis, data, true, false, false), name);
    }

    /**
     * Saves the chart 500 by 250 pixels as AIM_ROOT/temp/<name>_<now>.png, name made file-name
     * safe, and returns the image's file name.
     */
    public String saveChart(JFreeChart chart, String name) throws Exception
    {
        File folder = new File(NmsUtil.AIM_ROOT + "temp");
        folder.mkdirs();
        String image = name.replaceAll("[^A-Za-z0-9]", "_") + "_" + System.currentTimeMillis() + ".png";
        ChartUtilities.saveChartAsPNG(new File(folder, image), chart, 500, 250);
        return image;
    }
}
