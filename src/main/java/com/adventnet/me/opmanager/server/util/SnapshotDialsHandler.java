package com.adventnet.me.opmanager.server.util;

import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

/**
 * The snapshot dials of a category (AtAGlanceGraphs.xml).
 */
public class SnapshotDialsHandler
{
    private static SnapshotDialsHandler handler = null;

    public static synchronized SnapshotDialsHandler getInstance()
    {
        if (handler == null)
        {
            handler = new SnapshotDialsHandler();
        }
        return handler;
    }

    /**
     * The category's dials: Properties with displayName and pollKey (an ArrayList of polled data
     * names).
     */
    public Vector getDials(String category, Object view)
    {
        Vector dials = new Vector();
        for (Iterator it = AtAGlanceReportParser.getInstance().getDialProps().iterator(); it.hasNext();)
        {
            Properties dial = (Properties) it.next();
            if (dial.getProperty("category").equals(category))
            {
                dials.add(dial);
            }
        }
        return dials;
    }
}
