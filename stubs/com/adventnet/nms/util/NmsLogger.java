/*
 * Stand-in for the platform's named logger (the type of NmsLogMgr.REPORTS), over java.util.logging.
 */
package com.adventnet.nms.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NmsLogger
{
    private final Logger logger;

    public NmsLogger(String name)
    {
        logger = Logger.getLogger(name);
    }

    /**
     * Levels 1 to 3 are errors and warnings, 4 and above information.
     */
    public void log(String message, int level)
    {
        logger.log(level < 3 ? Level.SEVERE : (level == 3 ? Level.WARNING : Level.INFO), message);
    }
}
