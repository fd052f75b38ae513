package com.adventnet.me.opmanager.server.commlayer;

import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.DataCollectionForDevice;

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
     * NAME or POLICYNAME, or an interface monitor) of the device AgentName, or of the devices it
     * joins by commas (DataCollectionForDevice.getInstances): DISPLAYNAME (the instance's),
     * instance, name and agent (the device) each. Other requests get an empty reply.
     */
    public Properties getResultForRequest(Properties request, int requestType, int flag)
    {
        Properties reply = new Properties();
        if (requestType != INSTANCES_REQUEST)
        {
            return reply;
        }
        Vector instances = new Vector();
        for (Iterator it = DataCollectionForDevice.getInstance().getInstances(request.getProperty("AgentName"), request.getProperty("PolledDataName")).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            Properties instance = new Properties();
            instance.setProperty("DISPLAYNAME", (String) row[4]);
            instance.setProperty("instance", (String) row[2]);
            instance.setProperty("name", (String) row[0]);
            instance.setProperty("agent", (String) row[3]);
            instances.add(instance);
        }
        reply.put("Vector", instances);
        return reply;
    }
}
