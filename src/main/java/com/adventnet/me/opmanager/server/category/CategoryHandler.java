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
     * The category of a map view: "Servers_Map.netmap" gives "Server".
     */
    public String getCategoryForMap(String viewId)
    {
        String category = viewId.indexOf("_") != -1 ? viewId.substring(0, viewId.indexOf("_")) : viewId;
        return category.endsWith("s") ? category.substring(0, category.length() - 1) : category;
    }
}
