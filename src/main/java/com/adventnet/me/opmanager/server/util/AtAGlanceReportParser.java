/*
 * Reads AtAGlanceGraphs.xml from the classpath in the private constructor of a lazily created
 * shared instance. Each graph element becomes a Hashtable and each dial element a Properties, held
 * in two lists. The getters return those same lists on every call, so the file is parsed at most
 * once.
 */
package com.adventnet.me.opmanager.server.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.adventnet.nms.util.NmsLogMgr;

/**
 * The overview graphs of AtAGlanceGraphs.xml: the graphs common to all devices and the dials of
 * each category.
 */
public class AtAGlanceReportParser
{
    private static AtAGlanceReportParser parser = null;

    private ArrayList commonGraphs = new ArrayList();

    private ArrayList dials = new ArrayList();

    /**
     * Any exception stops parsing at that point and is logged. The lists keep what was added
     * before it, and since the instance is still stored, no later call parses again.
     */
    private AtAGlanceReportParser()
    {
        try
        {
            InputStream in = AtAGlanceReportParser.class.getResourceAsStream("/AtAGlanceGraphs.xml");
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            in.close();
            // getElementsByTagName finds graph elements at any depth, in document order, which the
            // list keeps.
            NodeList graphs = root.getElementsByTagName("graph");
            for (int i = 0; i < graphs.getLength(); i++)
            {
                Element graph = (Element) graphs.item(i);
                Properties rendering = new Properties();
                // Under DOM a missing attribute reads as an empty string, so every key here is
                // always set.
                rendering.setProperty("yAxisText", graph.getAttribute("yAxisText"));
                Properties graphProps = new Properties();
                graphProps.setProperty("instance", graph.getAttribute("instance"));
                Hashtable props = new Hashtable();
                props.put("graphName", graph.getAttribute("name"));
                props.put("renderingProps", rendering);
                props.put("graphProps", graphProps);
                commonGraphs.add(props);
            }
            NodeList dialNodes = root.getElementsByTagName("dial");
            for (int i = 0; i < dialNodes.getLength(); i++)
            {
                Element dial = (Element) dialNodes.item(i);
                Properties props = new Properties();
                props.setProperty("category", dial.getAttribute("category"));
                props.setProperty("displayName", dial.getAttribute("displayName"));
                // Example: pollKey "a,b" gives the list [a, b]. The copy out of Arrays.asList is
                // resizable, and an absent attribute gives one empty name.
                props.put("pollKey", new ArrayList(Arrays.asList(dial.getAttribute("pollKey").split(","))));
                dials.add(props);
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read AtAGlanceGraphs.xml: " + ex, 1);
        }
    }

    public static synchronized AtAGlanceReportParser getInstance()
    {
        if (parser == null)
        {
            parser = new AtAGlanceReportParser();
        }
        return parser;
    }

    /**
     * Hashtables with graphName, renderingProps (yAxisText) and graphProps (instance); callers
     * only read them.
     */
    public ArrayList getCommonToAllGraphsProps()
    {
        // Returns the internal list itself, not a copy.
        return commonGraphs;
    }

    /**
     * Properties with category, displayName and pollKey (an ArrayList of polled data names).
     */
    public ArrayList getDialProps()
    {
        return dials;
    }
}
