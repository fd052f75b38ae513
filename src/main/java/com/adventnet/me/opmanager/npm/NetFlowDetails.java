package com.adventnet.me.opmanager.npm;

import java.util.Properties;

import com.adventnet.nms.util.NmsUtil;

/**
 * The NetFlow add-on's web interface (server parameters NETFLOW_PROTOCOL and NETFLOW_PORT) and
 * state.
 */
public class NetFlowDetails
{
    private static NetFlowDetails details = null;

    public static synchronized NetFlowDetails getInstance()
    {
        if (details == null)
        {
            details = new NetFlowDetails();
        }
        return details;
    }

    /**
     * PROTOCOL (http unless set) and PORT of the add-on's web interface.
     */
    public Properties getNetFlowDetails()
    {
        Properties props = new Properties();
        String protocol = NmsUtil.getParameter("NETFLOW_PROTOCOL");
        props.setProperty("PROTOCOL", protocol != null ? protocol : "http");
        if (NmsUtil.getParameter("NETFLOW_PORT") != null)
        {
            props.setProperty("PORT", NmsUtil.getParameter("NETFLOW_PORT"));
        }
        return props;
    }

    /**
     * Installed when its web interface's port is configured.
     */
    public boolean isNetFlowInstalled()
    {
        return NmsUtil.getParameter("NETFLOW_PORT") != null;
    }

    /**
     * Active when installed and some device exports NetFlow.
     */
    public boolean isNetFlowActive()
    {
        return isNetFlowInstalled() && !CommonUtil.netflowInterfaceMap.isEmpty();
    }
}
