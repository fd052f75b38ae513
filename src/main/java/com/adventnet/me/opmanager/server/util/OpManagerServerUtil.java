package com.adventnet.me.opmanager.server.util;

import java.util.Vector;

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
        public Object getByName(String name)
        {
            Vector rows = OpManagerDBUtil.getInstance().query("select DISPLAYNAME, CATEGORY from ManagedObject where NAME=?", name);
            return rows.isEmpty() ? null : new OpManagerObject((String) ((Object[]) rows.get(0))[0], (String) ((Object[]) rows.get(0))[1]);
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
