package com.adventnet.me.opmanager.npm;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * NetFlow state: the devices that export NetFlow (NetFlowDevice), by lower-cased name and by IP
 * address, as read when the class loads.
 */
public class CommonUtil
{
    public static Map netflowInterfaceMap = new HashMap();

    static
    {
        try
        {
            ResultSet rs = NmsUtil.relapi.query("select NAME, IPADDRESS from NetFlowDevice");
            while (rs.next())
            {
                netflowInterfaceMap.put(rs.getString(1).toLowerCase(), rs.getString(1));
                if (rs.getString(2) != null)
                {
                    netflowInterfaceMap.put(rs.getString(2), rs.getString(1));
                }
            }
            rs.close();
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the NetFlow devices: " + ex, 2);
        }
    }
}
