package com.adventnet.me.opmanager.server.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * Reads the mail server settings of the MailServer table.
 */
public class MailServerHandler
{
    private static MailServerHandler handlerInstance = null;

    public static synchronized MailServerHandler getInstance()
    {
        if (handlerInstance == null)
        {
            handlerInstance = new MailServerHandler();
        }
        return handlerInstance;
    }

    /**
     * The primary mail server (the row with ISPRIMARY true, the lowest ID if several): servername,
     * port, emailid (the default To addresses, comma separated), fromemailid, and username and
     * password when they are set. Null when there is no primary server or it cannot be read;
     * static, so it serves both <code>MailServerHandler.getPrimaryMailServer()</code> and
     * <code>MailServerHandler.getInstance().getPrimaryMailServer()</code>.
     */
    public static Properties getPrimaryMailServer()
    {
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select SERVERNAME, PORT, EMAILID, FROMEMAILID, USERNAME, PASSWORD from MailServer where ISPRIMARY=? order by ID limit 1");
            try
            {
                ps.setBoolean(1, true);
                ResultSet rs = ps.executeQuery();
                if (!rs.next())
                {
                    return null;
                }
                Properties server = new Properties();
                server.setProperty("servername", rs.getString(1));
                server.setProperty("port", String.valueOf(rs.getInt(2)));
                server.setProperty("emailid", valueOf(rs.getString(3)));
                server.setProperty("fromemailid", valueOf(rs.getString(4)));
                String userName = rs.getString(5);
                if (userName != null && userName.length() > 0)
                {
                    server.setProperty("username", userName);
                }
                String password = rs.getString(6);
                if (password != null && password.length() > 0)
                {
                    server.setProperty("password", password);
                }
                return server;
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the primary mail server: " + ex, 2);
            return null;
        }
    }

    private static String valueOf(String text)
    {
        return text != null ? text : "";
    }
}
