package com.adventnet.me.opmanager.server.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.topodb.OpManagerObject;
import com.adventnet.nms.topodb.TopoAPI;

/**
 * The registry of the server's APIs.
 */
public class OpManagerServerUtil
{
    private static final TopoAPI TOPO_API = new TopoAPI()
    {
        /**
         * The OpManagerObject of the ManagedObject of that NAME, or null.
         */
        public Object getByName(String name) throws Exception
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select DISPLAYNAME, CATEGORY from ManagedObject where NAME=?");
            try
            {
                ps.setString(1, name);
                ResultSet rs = ps.executeQuery();
                return rs.next() ? new OpManagerObject(rs.getString(1), rs.getString(2)) : null;
            }
            finally
            {
                ps.close();
            }
        }
    };

    /**
     * The API of that name ("TopoAPI"), or null.
     */
    public static Object getAPI(String name)
    {
        return "TopoAPI".equals(name) ? TOPO_API : null;
    }
}
