package com.adventnet.me.opmanager.server.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.NmsLogMgr;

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
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select MOID from ManagedObject where NAME=?");
            try
            {
                ps.setString(1, name);
                ResultSet rs = ps.executeQuery();
                return rs.next() ? Long.valueOf(rs.getLong(1)) : null;
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the MOID of " + name + ": " + ex, 2);
            return null;
        }
    }

    /**
     * The MOID of the managed object of that NAME, or 0 when there is none.
     */
    public long getMoID(String name)
    {
        Long id = getIdForMOName(name);
        return id != null ? id.longValue() : 0;
    }
}
