/*
 * Reads the graph standard and vendor catalogues into id-to-name maps through one lazily created
 * shared instance. Both lookups run their query through OpManagerDBUtil.query via getCatalogue.
 */
package com.adventnet.me.opmanager.server.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The vendor and standard catalogues of graphs (GraphVendor, GraphStandard).
 */
public class GraphInfoDBUtil
{
    private static GraphInfoDBUtil util = null;

    public static synchronized GraphInfoDBUtil getInstance()
    {
        if (util == null)
        {
            util = new GraphInfoDBUtil();
        }
        return util;
    }

    /**
     * STANDARDID to NAME, in name order.
     */
    public Object getAllStandards()
    {
        return getCatalogue("select STANDARDID, NAME from GraphStandard order by NAME");
    }

    /**
     * VENDORID to NAME, in name order.
     */
    public Object getAllVendors()
    {
        return getCatalogue("select VENDORID, NAME from GraphVendor order by NAME");
    }

    private Map getCatalogue(String sql)
    {
        // A LinkedHashMap keeps the query's NAME order. A failed query gives an empty map. A
        // repeated id keeps its first place but takes the last name.
        Map catalogue = new LinkedHashMap();
        for (Iterator it = OpManagerDBUtil.getInstance().query(sql).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            catalogue.put(row[0], row[1]);
        }
        return catalogue;
    }
}
