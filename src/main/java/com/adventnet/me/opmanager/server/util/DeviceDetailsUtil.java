package com.adventnet.me.opmanager.server.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * Device pick lists: the devices of ManagedObject (every object with a category other than
 * Interface), in display-name order.
 */
public class DeviceDetailsUtil
{
    public static Properties getDeviceLists()
    {
        return getLists(null, null);
    }

    public static Properties getDeviceLists(String category)
    {
        return getLists(category, null);
    }

    public static Properties getMatchingDeviceLists(String search)
    {
        return getLists(null, search);
    }

    public static Properties getMatchingDeviceLists(String category, String search)
    {
        return getLists(category, search);
    }

    /**
     * "list" (names) and "displayList" (display names), parallel, of the devices of the category
     * (when given) whose name or display name holds search (when given, ignoring case).
     */
    private static Properties getLists(String category, String search)
    {
        Vector names = new Vector();
        Vector displayNames = new Vector();
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select NAME, DISPLAYNAME from ManagedObject where CATEGORY is not null and CATEGORY<>'Interface'"
                    + " and (cast(? as varchar) is null or CATEGORY=?) and (cast(? as varchar) is null or NAME ilike ? or DISPLAYNAME ilike ?) order by DISPLAYNAME");
            try
            {
                String pattern = search != null ? "%" + search + "%" : null;
                ps.setString(1, category);
                ps.setString(2, category);
                ps.setString(3, pattern);
                ps.setString(4, pattern);
                ps.setString(5, pattern);
                ResultSet rs = ps.executeQuery();
                while (rs.next())
                {
                    names.add(rs.getString(1));
                    displayNames.add(rs.getString(2));
                }
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the devices: " + ex, 2);
        }
        Properties lists = new Properties();
        lists.put("list", names);
        lists.put("displayList", displayNames);
        return lists;
    }
}
