package com.adventnet.me.opmanager.server.util;

import java.util.Properties;
import java.util.Vector;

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
        Vector rows = OpManagerDBUtil.getInstance().query("select SERVERNAME, PORT, EMAILID, FROMEMAILID, USERNAME, PASSWORD from MailServer where ISPRIMARY=? order by ID limit 1", Boolean.TRUE);
        if (rows.isEmpty())
        {
            return null;
        }
        Object[] row = (Object[]) rows.get(0);
        Properties server = new Properties();
        server.setProperty("servername", (String) row[0]);
        server.setProperty("port", String.valueOf(row[1]));
        server.setProperty("emailid", emptyIfNull((String) row[2]));
        server.setProperty("fromemailid", emptyIfNull((String) row[3]));
        String userName = (String) row[4];
        if (userName != null && userName.length() > 0)
        {
            server.setProperty("username", userName);
        }
        String password = (String) row[5];
        if (password != null && password.length() > 0)
        {
            server.setProperty("password", password);
        }
        return server;
    }

    private static String emptyIfNull(String text)
    {
        return text != null ? text : "";
    }
}
