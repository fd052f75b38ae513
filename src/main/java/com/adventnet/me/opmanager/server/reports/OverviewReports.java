/*
 * Builds the category overview. For each graph listed by AtAGlanceReportParser's
 * getCommonToAllGraphsProps, it asks OpManagerReportGenerator for a top-10 result and has
 * OverviewReportsGenerator draw that result into a chart image. The graph-to-image map keeps graph
 * order and is handed out three ways: as the request attribute Charts when there is a request,
 * under Charts in additionalRespData, and as the two-column rows.
 */
package com.adventnet.me.opmanager.server.reports;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.me.opmanager.server.report.OpManagerReportGenerator;
import com.adventnet.me.opmanager.server.report.OverviewReportsGenerator;
import com.adventnet.me.opmanager.server.util.AtAGlanceReportParser;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * The category overview (data source Overview): a chart of the top 10 devices of each graph
 * common to all devices, the availability chart left out.
 */
public class OverviewReports extends CustomReportDataSource
{
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * The charts, graph name to image file name or "NODATA", as request attribute and
     * additionalRespData "Charts", and listed as the rows.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        // Without a report period, the end is now and the start is exactly 24 hours earlier.
        long end = p.time != null ? p.time.endTime : System.currentTimeMillis();
        long start = p.time != null ? p.time.startTime : end - DAY;
        LinkedHashMap charts = new LinkedHashMap();
        for (Iterator it = AtAGlanceReportParser.getInstance().getCommonToAllGraphsProps().iterator(); it.hasNext();)
        {
            Hashtable graph = (Hashtable) it.next();
            String graphName = (String) graph.get("graphName");
            // Entries without a name are skipped, as is the Availability graph.
            if (graphName == null || graphName.equals("Availability"))
            {
                continue;
            }
            Properties graphProps = (Properties) graph.get("graphProps");
            String instance = graphProps != null ? graphProps.getProperty("instance") : null;
            Properties props = new Properties();
            // The report asked for is the graph name plus "_Report"; the instance, category,
            // business view and user narrow it when present.
            props.setProperty("ReportName", graphName + "_Report");
            if (instance != null)
            {
                props.setProperty("InstanceName", instance);
            }
            if (p.category != null)
            {
                props.setProperty("Category", p.category);
            }
            // With no business view, the property is the string "All".
            props.setProperty("bview", p.bview != null ? p.bview : "All");
            if (p.userName != null)
            {
                props.setProperty("userName", p.userName);
            }
            // StartDate and EndDate are stored as one-element lists of the epoch-ms string, not as
            // String values, so getProperty would return null for them.
            props.put("StartDate", list(String.valueOf(start)));
            props.put("EndDate", list(String.valueOf(end)));
            props.setProperty("Range", "Top_10");

            // The value stays NODATA when the result is null or has at most one row, or when
            // drawing fails.
            String image = "NODATA";
            Vector result = OpManagerReportGenerator.getInstance().getResultVector(props);
            if (result != null && result.size() > 1)
            {
                try
                {
                    image = OverviewReportsGenerator.getInstance().generateChart(result, "%", graphName, false);
                }
                catch (Exception ex)
                {
                    // A failed chart is only logged, so the remaining graphs are still drawn.
                    NmsLogMgr.REPORTS.log("Cannot draw the overview chart " + graphName + ": " + ex, 2);
                }
            }
            // A repeated graph name replaces the earlier image but keeps its first position in the
            // LinkedHashMap.
            charts.put(graphName, image);
        }
        if (p.request != null)
        {
            p.request.setAttribute("Charts", charts);
        }

        Vector headers = getHeaders(new String[] {"webclient.reports.overview.graph", "webclient.reports.overview.image"});
        Vector rows = new Vector();
        for (Iterator it = charts.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry chart = (Map.Entry) it.next();
            Vector row = new Vector();
            row.add(chart.getKey());
            row.add(chart.getValue());
            rows.add(row);
        }
        ReportResponse response = getResponse(p, "overview", headers, rows);
        response.additionalRespData.put("Charts", charts);
        return response;
    }

    /**
     * A new mutable list holding just value.
     */
    private static ArrayList list(String value)
    {
        ArrayList values = new ArrayList();
        values.add(value);
        return values;
    }
}
