package com.adventnet.me.opmanager.server.report;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import com.adventnet.nms.util.NmsLogMgr;

/**
 * The report catalogue (ReportCatalogue.xml): sections of groups of predefined reports, each
 * report a Properties of its attributes (reportName, selectedNode, action, displayName, Title,
 * Tile, Range, ShowTop, ShowTime, Unit, AttensionValue, CriticalValue, ...). A group with a
 * "type" attribute stands for the stored report definitions of that ReportType.
 */
public class ReportInfoParser
{
    private static ReportInfoParser parser = null;

    private Vector sections = new Vector();

    private ReportInfoParser()
    {
        try
        {
            InputStream in = ReportInfoParser.class.getResourceAsStream("/ReportCatalogue.xml");
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            in.close();
            NodeList sectionNodes = root.getElementsByTagName("section");
            for (int i = 0; i < sectionNodes.getLength(); i++)
            {
                Element section = (Element) sectionNodes.item(i);
                Properties sectionProps = attributes(section);
                Vector groups = new Vector();
                NodeList groupNodes = section.getElementsByTagName("group");
                for (int j = 0; j < groupNodes.getLength(); j++)
                {
                    Element group = (Element) groupNodes.item(j);
                    Properties groupProps = attributes(group);
                    Vector reports = new Vector();
                    NodeList reportNodes = group.getElementsByTagName("report");
                    for (int k = 0; k < reportNodes.getLength(); k++)
                    {
                        reports.add(attributes((Element) reportNodes.item(k)));
                    }
                    groupProps.put("list", reports);
                    groups.add(groupProps);
                }
                sectionProps.put("list", groups);
                sections.add(sectionProps);
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read ReportCatalogue.xml: " + ex, 1);
        }
    }

    private static Properties attributes(Element element)
    {
        Properties props = new Properties();
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            props.setProperty(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        return props;
    }

    public static synchronized ReportInfoParser getInstance()
    {
        if (parser == null)
        {
            parser = new ReportInfoParser();
        }
        return parser;
    }

    /**
     * The sections of a module's index ("reports" or "IPSLAVoip"), as read: callers must copy
     * what they change.
     */
    public Vector getSections(String module)
    {
        Vector result = new Vector();
        for (Enumeration e = sections.elements(); e.hasMoreElements();)
        {
            Properties section = (Properties) e.nextElement();
            if (module.equals(section.getProperty("module")))
            {
                result.add(section);
            }
        }
        return result;
    }

    /**
     * A copy of the catalogue entry of the report whose selectedNode or reportName matches the
     * given key, or null.
     */
    public Properties getReport(String key, String attribute)
    {
        for (Enumeration e = sections.elements(); e.hasMoreElements();)
        {
            Vector groups = (Vector) ((Properties) e.nextElement()).get("list");
            for (Enumeration g = groups.elements(); g.hasMoreElements();)
            {
                Vector reports = (Vector) ((Properties) g.nextElement()).get("list");
                for (Enumeration r = reports.elements(); r.hasMoreElements();)
                {
                    Properties report = (Properties) r.nextElement();
                    if (key != null && key.equals(report.getProperty(attribute)))
                    {
                        return (Properties) report.clone();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The UI parameters of a report (AttensionValue, CriticalValue, Unit); empty for a report the
     * catalogue does not hold.
     */
    public Properties getReportParams(String reportName)
    {
        Properties report = getReport(reportName, "reportName");
        return report != null ? report : new Properties();
    }
}
