package com.adventnet.me.opmanager.webclient.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Web-client helpers shared by the report actions and handlers.
 */
public class OpManagerWebClientUtil
{
    private static OpManagerWebClientUtil utilInstance = null;

    public static synchronized OpManagerWebClientUtil getInstance()
    {
        if (utilInstance == null)
        {
            utilInstance = new OpManagerWebClientUtil();
        }
        return utilInstance;
    }

    /**
     * The stamp in generated file names: callers build a file's path and its bare name with two
     * calls, so it changes once a day only, and it holds no separator or colon.
     */
    public String getDateString()
    {
        return new SimpleDateFormat("dd_MMM_yyyy").format(new Date());
    }
}
