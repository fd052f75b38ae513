package com.adventnet.me.opmanager.server.report;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * The interface Top N reports of the report catalogue, by report type: the text after the last
 * "_" of their selectedNode (Traffic, Utilization, Errors, Discards, Availability).
 */
public class IntfReportXmlParser
{
    private static IntfReportXmlParser parser = null;

    public static synchronized IntfReportXmlParser getInstance()
    {
        if (parser == null)
        {
            parser = new IntfReportXmlParser();
        }
        return parser;
    }

    /**
     * selectedNode to a copy of the report's definition (Unit, MINCOLUMN, MAXCOLUMN, AVGCOLUMN, ...)
     * for every interface report of that type.
     */
    public Map getReportMap(String reportsType)
    {
        Map reports = new HashMap();
        for (Enumeration s = ReportInfoParser.getInstance().getSections("reports").elements(); s.hasMoreElements();)
        {
            for (Enumeration g = ((Vector) ((Properties) s.nextElement()).get("list")).elements(); g.hasMoreElements();)
            {
                for (Enumeration r = ((Vector) ((Properties) g.nextElement()).get("list")).elements(); r.hasMoreElements();)
                {
                    Properties report = (Properties) r.nextElement();
                    String node = report.getProperty("selectedNode");
                    if ("/InterfaceTopNReportsAction.do".equals(report.getProperty("action")) && node.endsWith("_" + reportsType))
                    {
                        reports.put(node, report.clone());
                    }
                }
            }
        }
        return reports;
    }
}
