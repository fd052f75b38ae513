package com.adventnet.me.opmanager.server.util;

/**
 * Facts about the server installation.
 */
public class OpManagerUtil
{
    private static OpManagerUtil util = null;

    public static synchronized OpManagerUtil getInstance()
    {
        if (util == null)
        {
            util = new OpManagerUtil();
        }
        return util;
    }

    /**
     * True when the server runs on Windows.
     */
    public boolean isWinServer()
    {
        return System.getProperty("os.name").startsWith("Windows");
    }
}
