package com.calvodex.opmanager.vservers.poll;

import java.util.HashMap;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * Threshold settings of the monitors of VMware hosts and virtual machines.
 */
public class VIThresholdUtil
{
    /**
     * Enables (1) or disables (0) the thresholds of the MO named in serviceList (THRESHOLDOIDs,
     * comma separated); false when none was changed.
     */
    public static boolean bulkEnableOrDisableVIThreshold(String serviceList, Integer enable, Long moid)
    {
        int changed = 0;
        String[] oids = serviceList.split(",");
        for (int i = 0; i < oids.length; i++)
        {
            changed += OpManagerDBUtil.getInstance().update("update VIThreshold set THRESHOLDENABLED=? where MOID=? and THRESHOLDOID=?", enable, moid, oids[i].trim());
        }
        return changed > 0;
    }

    /**
     * Stores the values of attMap (THRESHOLDOID, ENTITY, MOID, THRESHOLDENABLED, ATTENTIONVALUE,
     * CRITICALVALUE, ATTENTIONUNIT, CRITICALUNIT) in that threshold; false when there is none.
     */
    public static boolean updateNewThresholdValues(HashMap attMap)
    {
        return OpManagerDBUtil.getInstance().update("update VIThreshold set THRESHOLDENABLED=?, ATTENTIONVALUE=?, CRITICALVALUE=?, ATTENTIONUNIT=?, CRITICALUNIT=? where THRESHOLDOID=? and MOID=? and ENTITY=?",
                attMap.get("THRESHOLDENABLED"), attMap.get("ATTENTIONVALUE"), attMap.get("CRITICALVALUE"), attMap.get("ATTENTIONUNIT"), attMap.get("CRITICALUNIT"),
                attMap.get("THRESHOLDOID"), attMap.get("MOID"), attMap.get("ENTITY")) > 0;
    }
}
