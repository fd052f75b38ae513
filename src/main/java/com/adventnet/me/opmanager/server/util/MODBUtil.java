package com.adventnet.me.opmanager.server.util;

import java.util.Vector;


/**
 * Looks managed objects up in ManagedObject.
 */
public class MODBUtil
{
    private static MODBUtil util = null;

    public static synchronized MODBUtil getInstance()
    {
        if (util == null)
        {
            util = new MODBUtil();
        }
        return util;
    }

    /**
     * The MOID of the managed object of that NAME, or null.
     */
    public Long getIdForMOName(String name)
    {
        Vector rows = OpManagerDBUtil.getInstance().query("select MOID from ManagedObject where NAME=?", name);
        return rows.isEmpty() ? null : (Long) ((Object[]) rows.get(0))[0];
    }

    /**
     * The MOID of the managed object of that NAME, or 0 when there is none.
     */
    public long getMoID(String name)
    {
        Long id = getIdForMOName(name);
        return id != null ? id.longValue() : 0;
    }

    /**
     * The NAME of the managed object of that MOID, or null.
     */
    public String getMONameForId(Long moid)
    {
        Vector rows = OpManagerDBUtil.getInstance().query("select NAME from ManagedObject where MOID=?", moid);
        return rows.isEmpty() ? null : (String) ((Object[]) rows.get(0))[0];
    }
}
