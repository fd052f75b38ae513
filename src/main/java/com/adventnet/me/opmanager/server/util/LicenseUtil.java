package com.adventnet.me.opmanager.server.util;

import com.adventnet.nms.license.LicenseServer;

/**
 * Licence checks.
 */
public class LicenseUtil
{
    private static LicenseUtil util = null;

    public static synchronized LicenseUtil getInstance()
    {
        if (util == null)
        {
            util = new LicenseUtil();
        }
        return util;
    }

    /**
     * True when the licence server grants the add-on.
     */
    public boolean isAddonEnabled(String addOn)
    {
        return LicenseServer.isLicensed(addOn);
    }
}
