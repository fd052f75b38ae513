/*
 * Looks up the notification profile names assigned to a device through one shared handler, created
 * on the first getInstance call.
 */
package com.adventnet.me.opmanager.webclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * Details of a device for its pages.
 */
public class DeviceDetailsHandler
{
    private static DeviceDetailsHandler handler = null;

    public static synchronized DeviceDetailsHandler getInstance()
    {
        // Synchronized, so concurrent first calls still create only one handler.
        if (handler == null)
        {
            handler = new DeviceDetailsHandler();
        }
        return handler;
    }

    /**
     * The names of the notification profiles assigned to the device.
     */
    public List getAssignedProfiles(String moName)
    {
        List profiles = new ArrayList();
        // The device name is the query's only bound parameter, and rows come back ordered by
        // profile name, so the list is sorted; no matching rows gives an empty list.
        for (Iterator it = OpManagerDBUtil.getInstance().query("select PROFILENAME from NotificationProfileDevice where MONAME=? order by PROFILENAME", moName).iterator(); it.hasNext();)
        {
            profiles.add(((Object[]) it.next())[0]);
        }
        return profiles;
    }
}
