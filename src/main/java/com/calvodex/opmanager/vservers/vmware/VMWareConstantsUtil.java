package com.calvodex.opmanager.vservers.vmware;

import java.io.InputStream;
import java.util.Properties;

import com.adventnet.me.opmanager.utils.OpManagerLogger;

/**
 * Display values of VMware codes, by group, from /VMWareConstants.properties (group.code=value).
 */
public class VMWareConstantsUtil
{
    private static Properties constants = null;

    /**
     * The display value of the code in the group, or null when there is none.
     */
    public static synchronized String getValue(String group, String code)
    {
        if (constants == null)
        {
            constants = new Properties();
            try
            {
                InputStream in = VMWareConstantsUtil.class.getResourceAsStream("/VMWareConstants.properties");
                constants.load(in);
                in.close();
            }
            catch (Exception ex)
            {
                OpManagerLogger.printLog(2, "[vimonitor.error] Cannot read VMWareConstants.properties: " + ex);
            }
        }
        return constants.getProperty(group + "." + code);
    }
}
