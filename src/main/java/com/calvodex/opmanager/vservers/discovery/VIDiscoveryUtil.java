package com.calvodex.opmanager.vservers.discovery;

import java.util.Properties;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.me.opmanager.utils.OpManagerLogger;
import com.calvodex.opmanager.vservers.vmware.VIHostConnection;

/**
 * Discovery of VMware hosts.
 */
public class VIDiscoveryUtil
{
    /**
     * Reads the host's properties from the host again and stores them; false when the host does
     * not answer or is not stored.
     */
    public static boolean reDiscoverHostProps(String dnsName, int flag)
    {
        Properties props = VIHostConnection.getHostProperties(dnsName);
        OpManagerLogger.printLog(4, "[vimonitor.info] REDISCOVER HOST " + dnsName + " (" + flag + ") : " + props);
        if (props == null)
        {
            return false;
        }
        return OpManagerDBUtil.getInstance().update("update VHostProperties set NAME=?, VENDOR=?, MODEL=?, VERSION=?, CPU_MHZ=?, MEMORY_MB=? where VHOST_DNS_NAME=?",
                props.get("NAME"), props.get("VENDOR"), props.get("MODEL"), props.get("VERSION"), props.get("CPU_MHZ"), props.get("MEMORY_MB"), dnsName) > 0;
    }
}
