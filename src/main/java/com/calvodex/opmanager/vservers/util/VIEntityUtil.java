package com.calvodex.opmanager.vservers.util;

import java.util.Properties;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.calvodex.opmanager.vservers.vmware.VIHostConnection;
import com.calvodex.opmanager.vservers.vmware.VMWareConstantsUtil;

/**
 * Looks up VMware hosts and virtual machines.
 */
public class VIEntityUtil
{
    /**
     * The id of the host of that DNS (ManagedObject) name, or "" when there is none.
     */
    public static Object getVHostIDFromDNSName(String dnsName)
    {
        Vector rows = OpManagerDBUtil.getInstance().query("select VHOST_ID from VHostProperties where VHOST_DNS_NAME=?", dnsName);
        return rows.isEmpty() ? "" : ((Object[]) rows.get(0))[0];
    }

    /**
     * The entity name of the host or VM of that id, or null.
     */
    public static String getEnityNameFromID(String entityId)
    {
        Vector rows = OpManagerDBUtil.getInstance().query("select NAME from VHostProperties where VHOST_ID=? union select VM_NAME from VMProperties where VM_ID=?", entityId, entityId);
        return rows.isEmpty() ? null : (String) ((Object[]) rows.get(0))[0];
    }

    /**
     * The MOID of the host's or VM's ManagedObject, or null.
     */
    public static Long getMOIDFromEntityID(String entityId)
    {
        Vector rows = OpManagerDBUtil.getInstance().query("select MOID from ManagedObject where NAME in (select VHOST_DNS_NAME from VHostProperties where VHOST_ID=?"
                + " union select NAME from VMProperties where VM_ID=?)", entityId, entityId);
        return rows.isEmpty() ? null : (Long) ((Object[]) rows.get(0))[0];
    }

    /**
     * Polls the host's status and stores it with the host and its ManagedObject; false when the
     * host does not answer.
     */
    public static boolean updateESXStatus(String dnsName)
    {
        Properties props = VIHostConnection.getHostProperties(dnsName);
        if (props == null || props.get("STATUS") == null)
        {
            return false;
        }
        OpManagerDBUtil.getInstance().update("update ManagedObject set STATUS=? where NAME=?", props.get("STATUS"), dnsName);
        return OpManagerDBUtil.getInstance().update("update VHostProperties set STATUS=? where VHOST_DNS_NAME=?", props.get("STATUS"), dnsName) > 0;
    }

    /**
     * The image path of the OS icon of that OSTYPE code.
     */
    public static Object getOSIcon(int osType)
    {
        String icon = VMWareConstantsUtil.getValue("ostype.icons", String.valueOf(osType));
        return "/webclient/common/images/vmware/" + (icon != null ? icon : VMWareConstantsUtil.getValue("ostype.icons", "0"));
    }
}
