/*
 * Fetches the ServicesDefinition rows of the Exchange and Active Directory application types by
 * passing the keys "Exchange" and "AD" to MSSQLMonitoringUtil.getServiceDefinitions.
 */
package com.adventnet.me.opmanager.exchange;

import com.adventnet.me.opmanager.mssql.MSSQLMonitoringUtil;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;

/**
 * The Exchange and Active Directory service definitions.
 */
public class ConfigureExchangeMonitors
{
    /**
     * A DataAccessException from the lookup reaches the caller unchanged.
     */
    public static DataObject getAllExchangeServiceDefinitions() throws DataAccessException
    {
        return MSSQLMonitoringUtil.getServiceDefinitions("Exchange");
    }

    public static DataObject getAllADServiceDefinitions() throws DataAccessException
    {
        return MSSQLMonitoringUtil.getServiceDefinitions("AD");
    }
}
