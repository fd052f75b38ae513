package com.adventnet.me.opmanager.server.util;

import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;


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
        String pattern = search != null ? "%" + search + "%" : null;
        Vector names = new Vector();
        Vector displayNames = new Vector();
        for (Iterator it = OpManagerDBUtil.getInstance().query("select NAME, DISPLAYNAME from ManagedObject where CATEGORY is not null and CATEGORY<>'Interface'"
                + " and (cast(? as varchar) is null or CATEGORY=?) and (cast(? as varchar) is null or NAME ilike ? or DISPLAYNAME ilike ?) order by DISPLAYNAME",
                category, category, pattern, pattern, pattern).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            names.add(row[0]);
            displayNames.add(row[1]);
        }
        Properties lists = new Properties();
        lists.put("list", names);
        lists.put("displayList", displayNames);
        return lists;
    }
}
