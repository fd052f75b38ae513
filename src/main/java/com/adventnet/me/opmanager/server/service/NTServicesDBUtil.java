/*
 * Lists the names of the monitored Windows services through one lazily created shared instance;
 * getAllServices queries NTServiceMonitor afresh on every call.
 */
package com.adventnet.me.opmanager.server.service;

import java.util.Iterator;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * The monitored Windows services (NTServiceMonitor).
 */
public class NTServicesDBUtil
{
    private static NTServicesDBUtil util = null;

    /**
     * Synchronized so concurrent first calls create only one instance; every later call returns
     * that same object.
     */
    public static synchronized NTServicesDBUtil getInstance()
    {
        if (util == null)
        {
            util = new NTServicesDBUtil();
        }
        return util;
    }

    /**
     * The names of the monitored Windows services, in name order.
     */
    public Vector getAllServices()
    {
        Vector services = new Vector();
        // "distinct" makes a service name stored in several rows appear once, and each row's
        // single column is the name kept.
        for (Iterator it = OpManagerDBUtil.getInstance().query("select distinct SERVICENAME from NTServiceMonitor order by 1").iterator(); it.hasNext();)
        {
            services.add(((Object[]) it.next())[0]);
        }
        return services;
    }
}
