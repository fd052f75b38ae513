/*
 * Stand-in for the licence server: no licence ships with this module, so it grants no feature and
 * no add-on.
 */
package com.adventnet.nms.license;

public class LicenseServer
{
    public static boolean isLicensed(String feature)
    {
        return false;
    }
}
