package com.adventnet.me.opmanager.utils;

import com.adventnet.nms.util.NmsLogMgr;

/**
 * The product's log: levels 1 to 3 are errors and warnings, 4 and above information.
 */
public class OpManagerLogger
{
    public static void printLog(int level, String message)
    {
        NmsLogMgr.REPORTS.log(message, level);
    }
}
