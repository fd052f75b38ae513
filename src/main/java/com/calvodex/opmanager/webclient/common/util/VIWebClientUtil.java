package com.calvodex.opmanager.webclient.common.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;

/**
 * Data of the VMware pages of the web client.
 */
public class VIWebClientUtil
{
    private static final String[] COLUMNS = {"THRESHOLDOID", "ENTITY", "DISPLAYNAME", "THRESHOLDENABLED", "ATTENTIONVALUE", "CRITICALVALUE", "ATTENTIONUNIT", "CRITICALUNIT"};

    /**
     * The threshold monitors of the MO for that entity type: THRESHOLDOID to Properties of the
     * columns of VIThreshold that are set.
     */
    public static Map getThresholdObjects(Long moid, String entityType)
    {
        Map thresholds = new LinkedHashMap();
        for (Iterator it = OpManagerDBUtil.getInstance().query("select THRESHOLDOID, ENTITY, DISPLAYNAME, THRESHOLDENABLED, ATTENTIONVALUE, CRITICALVALUE, ATTENTIONUNIT, CRITICALUNIT from VIThreshold where MOID=? and ENTITY=? order by DISPLAYNAME", moid, entityType).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            Properties threshold = new Properties();
            for (int i = 0; i < COLUMNS.length; i++)
            {
                if (row[i] != null)
                {
                    threshold.put(COLUMNS[i], row[i]);
                }
            }
            thresholds.put(row[0], threshold);
        }
        return thresholds;
    }
}
