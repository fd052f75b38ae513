/*
 * Maps each distinct non-null ServicesDefinition MODULE of the Exchange or AD application type to
 * itself, through MSSQLMonitoringUtil.getModules. A type with no modules gives empty Properties.
 */
package com.adventnet.me.opmanager.exchange;

import java.util.Properties;

import com.adventnet.me.opmanager.mssql.MSSQLMonitoringUtil;

/**
 * Exchange and Active Directory monitoring modules.
 */
public class ExchangeMonitoringUtil
{
    public static Properties getAllExchangeModulesAndDispNamesAsProps()
    {
        return MSSQLMonitoringUtil.getModules("Exchange");
    }

    public static Properties getADModulesAndDispNamesAsProps()
    {
        return MSSQLMonitoringUtil.getModules("AD");
    }
}
