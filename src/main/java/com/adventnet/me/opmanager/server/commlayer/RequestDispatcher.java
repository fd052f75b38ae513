package com.adventnet.me.opmanager.server.commlayer;

import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * Answers the web client's data requests from the server's database.
 */
public class RequestDispatcher
{
    /** The instances of a device's polled data. */
    public static final int INSTANCES_REQUEST = 116;

    private static RequestDispatcher dispatcher = null;

    public static synchronized RequestDispatcher getInstance()
    {
        if (dispatcher == null)
        {
            dispatcher = new RequestDispatcher();
        }
        return dispatcher;
    }

    /**
     * For INSTANCES_REQUEST, "Vector" holds the instances of the polled data PolledDataName (a
     * NAME or POLICYNAME) of the device AgentName, or of the devices it joins by commas:
     * DISPLAYNAME (the instance), instance, name and agent (the device) each. Other requests get
     * an empty reply.
     */
    public Properties getResultForRequest(Properties request, int requestType, int flag)
    {
        Properties reply = new Properties();
        if (requestType != INSTANCES_REQUEST)
        {
            return reply;
        }
        Vector instances = new Vector();
        for (Iterator it = OpManagerDBUtil.getInstance().query("select INSTANCE, NAME, AGENT from PolledData where AGENT = any(string_to_array(?, ',')) and (NAME=? or POLICYNAME=?) order by AGENT, INSTANCE",
                request.getProperty("AgentName"), request.getProperty("PolledDataName"), request.getProperty("PolledDataName")).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            Properties instance = new Properties();
            instance.setProperty("DISPLAYNAME", (String) row[0]);
            instance.setProperty("instance", (String) row[0]);
            instance.setProperty("name", (String) row[1]);
            instance.setProperty("agent", (String) row[2]);
            instances.add(instance);
        }
        reply.put("Vector", instances);
        return reply;
    }
}
