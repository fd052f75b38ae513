/*
 * Reads each service element's name and port from SupportedServices.xml on the classpath once,
 * when the lazily created singleton is built, and hands out the resulting map. A read or parse
 * failure is logged, leaving only the entries added before it.
 */
package com.adventnet.me.opmanager.server.util;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.adventnet.nms.util.NmsLogMgr;

/**
 * The supported service monitors of SupportedServices.xml.
 */
public class ServiceXML
{
    private static ServiceXML serviceXML = null;

    /**
     * Entries keep document order. A repeated name keeps its first position but takes the later
     * port.
     */
    private Map services = new LinkedHashMap();

    private ServiceXML()
    {
        try
        {
            // A missing resource yields null, which makes parse throw; the catch then leaves the
            // map empty.
            InputStream in = ServiceXML.class.getResourceAsStream("/SupportedServices.xml");
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagName("service");
            in.close();
            for (int i = 0; i < nodes.getLength(); i++)
            {
                Element service = (Element) nodes.item(i);
                // DOM getAttribute returns "" for an absent attribute, so a service without a port
                // maps to "".
                services.put(service.getAttribute("name"), service.getAttribute("port"));
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read SupportedServices.xml: " + ex, 1);
        }
    }

    public static synchronized ServiceXML getInstance()
    {
        if (serviceXML == null)
        {
            serviceXML = new ServiceXML();
        }
        return serviceXML;
    }

    /**
     * Each supported service's name to its default port.
     */
    public Map getSupportedServiceList()
    {
        // The live map is returned, so a caller's change is seen by every later caller.
        return services;
    }
}
