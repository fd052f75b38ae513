/*
 * Stand-in for the connection to a VMware ESX host (a device, not rebuilt): it answers from what
 * the database holds for that host instead of asking the host.
 */
package com.calvodex.opmanager.vservers.vmware;

import java.util.Properties;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

public class VIHostConnection
{
    private static final String[] PROPS = {"NAME", "VENDOR", "MODEL", "VERSION", "CPU_MHZ", "MEMORY_MB", "STATUS"};

    /**
     * The host's properties (NAME, VENDOR, MODEL, VERSION, CPU_MHZ, MEMORY_MB, STATUS), or null
     * when the host does not answer.
     */
    public static Properties getHostProperties(String dnsName)
    {
        Vector rows = OpManagerDBUtil.getInstance().query("select NAME, VENDOR, MODEL, VERSION, CPU_MHZ, MEMORY_MB, STATUS from VHostProperties where VHOST_DNS_NAME=?", dnsName);
        if (rows.isEmpty())
        {
            return null;
        }
        Properties props = new Properties();
        Object[] row = (Object[]) rows.get(0);
        for (int i = 0; i < PROPS.length; i++)
        {
            if (row[i] != null)
            {
                props.put(PROPS[i], row[i]);
            }
        }
        return props;
    }
}
