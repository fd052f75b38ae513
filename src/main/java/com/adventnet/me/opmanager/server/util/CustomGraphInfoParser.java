package com.adventnet.me.opmanager.server.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The graphs of the add-on monitors: the GRAPHDETAILS whose GRAPHTYPE is named after the
 * application (Exchange, MSSQL, AD).
 */
public class CustomGraphInfoParser
{
    private static CustomGraphInfoParser parser = null;

    public static synchronized CustomGraphInfoParser getInstance()
    {
        if (parser == null)
        {
            parser = new CustomGraphInfoParser();
        }
        return parser;
    }

    public Object getAllGraphForExchange()
    {
        return getGraphs("Exchange");
    }

    public Object getAllGraphForMSSQL()
    {
        return getGraphs("MSSQL");
    }

    public Object getAllGraphForAD()
    {
        return getGraphs("AD");
    }

    /**
     * GRAPHID to DISPLAYNAME of the application's graphs, in display-name order.
     */
    private Map getGraphs(String graphType)
    {
        Map graphs = new LinkedHashMap();
        for (Iterator it = OpManagerDBUtil.getInstance().query("select GRAPHDETAILS.GRAPHID, GRAPHDETAILS.DISPLAYNAME from GRAPHDETAILS, GRAPHTYPE"
                + " where GRAPHDETAILS.GRAPHTYPEID=GRAPHTYPE.GRAPHTYPEID and GRAPHTYPE.GRAPHTYPENAME=? order by 2", graphType).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            graphs.put(row[0], row[1]);
        }
        return graphs;
    }
}
