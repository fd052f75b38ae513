package com.adventnet.me.opmanager.server.category;

import java.sql.ResultSet;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

/**
 * The device categories of CategoryDefinition.
 */
public class CategoryHandler
{
    private static CategoryHandler handler = null;

    public static synchronized CategoryHandler getInstance()
    {
        if (handler == null)
        {
            handler = new CategoryHandler();
        }
        return handler;
    }

    /**
     * The category names in name order, in a new Vector on every call since callers change it.
     */
    public Vector getCategoryVector()
    {
        Vector categories = new Vector();
        try
        {
            ResultSet rs = NmsUtil.relapi.query("select CATEGORYNAME from CategoryDefinition order by CATEGORYNAME");
            while (rs.next())
            {
                categories.add(rs.getString(1));
            }
            rs.close();
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot read the categories: " + ex, 2);
        }
        return categories;
    }

    /**
     * The CATEGORYID of the category of that name, or null.
     */
    public Object getCategoryID(String categoryName)
    {
        Vector rows = OpManagerDBUtil.getInstance().query("select CATEGORYID from CategoryDefinition where CATEGORYNAME=?", categoryName);
        return rows.isEmpty() ? null : ((Object[]) rows.get(0))[0];
    }

    /**
     * The category a map view stands for: the longest device category (ManagedObject.CATEGORY)
     * that the map's name before "_" begins with, as "Servers_Map.netmap" gives "Server" and
     * "Switches_Map" "Switch"; that name itself where no device has such a category.
     */
    public String getCategoryForMap(String viewId)
    {
        String map = viewId.split("_")[0];
        Vector rows = OpManagerDBUtil.getInstance().query("select CATEGORY from ManagedObject where position(CATEGORY in ?)=1 group by CATEGORY order by length(CATEGORY) desc", map);
        return rows.isEmpty() ? map : (String) ((Object[]) rows.get(0))[0];
    }
}
