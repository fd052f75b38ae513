package com.adventnet.me.opmanager.mssql;

import java.util.Iterator;
import java.util.Properties;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;

/**
 * MSSQL monitoring: its modules and the service definitions of ServicesDefinition whose APPTYPE is
 * "MSSQL".
 */
public class MSSQLMonitoringUtil
{
    /**
     * Each module of the application's services to its display name.
     */
    public static Properties getMSSQLModulesAndDispNamesAsProps()
    {
        return getModules("MSSQL");
    }

    public static DataObject getAllMSSQLServiceDefinitions() throws DataAccessException
    {
        return getServiceDefinitions("MSSQL");
    }

    /**
     * The modules (MODULE) of the services of an application type, each named by itself.
     */
    public static Properties getModules(String appType)
    {
        Properties modules = new Properties();
        for (Iterator it = OpManagerDBUtil.getInstance().query("select distinct MODULE from ServicesDefinition where APPTYPE=? and MODULE is not null", appType).iterator(); it.hasNext();)
        {
            String module = (String) ((Object[]) it.next())[0];
            modules.setProperty(module, module);
        }
        return modules;
    }

    /**
     * The ServicesDefinition rows of an application type.
     */
    public static DataObject getServiceDefinitions(String appType) throws DataAccessException
    {
        return DataAccess.get("ServicesDefinition", new Criteria(new Column("ServicesDefinition", "APPTYPE"), appType, QueryConstants.EQUAL));
    }
}
