/*
 * Stand-in for the platform's log manager: the named loggers the reports module writes to.
 */
package com.adventnet.nms.util;

public class NmsLogMgr
{
    public static final NmsLogger REPORTS = new NmsLogger("REPORTS");
}
