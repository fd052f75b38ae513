package com.adventnet.me.opmanager.server.commlayer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.NmsLogMgr;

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
     * NAME or POLICYNAME) of the device AgentName: DISPLAYNAME (the instance), instance and name
     * each. Other requests get an empty reply.
     */
    public Properties getResultForRequest(Properties request, int requestType, int flag)
    {
        Properties reply = new Properties();
        if (requestType != INSTANCES_REQUEST)
        {
            return reply;
        }
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select INSTANCE, INSTANCE, NAME from PolledData"
                    + " where AGENT=? and (NAME=? or POLICYNAME=?) order by INSTANCE");
            try
            {
                ps.setString(1, request.getProperty("AgentName"));
                ps.setString(2, request.getProperty("PolledDataName"));
                ps.setString(3, request.getProperty("PolledDataName"));
                ResultSet rs = ps.executeQuery();
                Vector instances = new Vector();
                while (rs.next())
                {
                    Properties instance = new Properties();
                    instance.setProperty("DISPLAYNAME", rs.getString(1));
                    instance.setProperty("instance", rs.getString(2));
                    instance.setProperty("name", rs.getString(3));
                    instances.add(instance);
                }
                reply.put("Vector", instances);
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot answer the request for " + request + ": " + ex, 2);
        }
        return reply;
    }
}
