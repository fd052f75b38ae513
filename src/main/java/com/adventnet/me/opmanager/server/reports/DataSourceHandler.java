/*
 * Resolves a report data-source ID to a new ReportDataSource instance. One shared handler loads
 * datasources.properties from the classpath root once. Each getDataSource call then reads the
 * ReportDataSource row of that ID, looks up the class name under the row's NAME and instantiates
 * that class reflectively.
 */
package com.adventnet.me.opmanager.server.reports;

import java.io.InputStream;
import java.util.Properties;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;

/**
 * Maps a ReportDataSource ID to its data source: the class named for the data source's NAME in
 * datasources.properties.
 */
public class DataSourceHandler
{
    /**
     * Created lazily by getInstance, whose synchronization ensures a single instance even when the
     * first calls are concurrent.
     */
    private static DataSourceHandler handler = null;

    private Properties classNames = new Properties();

    private DataSourceHandler()
    {
        try
        {
            InputStream in = DataSourceHandler.class.getResourceAsStream("/datasources.properties");
            classNames.load(in);
            in.close();
        }
        catch (Exception ex)
        {
            // A missing file (its null stream makes load throw) or an unreadable one is only
            // logged. The handler keeps whatever entries were loaded, and lookups of other names
            // then return null.
            NmsLogMgr.REPORTS.log("Cannot read datasources.properties: " + ex, 2);
        }
    }

    public static synchronized DataSourceHandler getInstance()
    {
        if (handler == null)
        {
            handler = new DataSourceHandler();
        }
        return handler;
    }

    /**
     * Returns null when the ID is unknown or no class serves its name.
     */
    public ReportDataSource getDataSource(Object dataSourceId)
    {
        try
        {
            Row row = DataAccess.get("ReportDataSource", new Criteria(new Column("ReportDataSource", "ID"), dataSourceId, QueryConstants.EQUAL)).getRow("ReportDataSource");
            // A missing row and a NAME with no entry both end as a null className and take the
            // same logged null return.
            String className = row == null ? null : classNames.getProperty((String) row.get("NAME"));
            if (className == null)
            {
                NmsLogMgr.REPORTS.log("No data source for ID " + dataSourceId, 2);
                return null;
            }
            // Each call makes a new instance. The class needs an accessible no-argument
            // constructor and must implement ReportDataSource; any failure here, including the
            // cast, is caught below and yields null.
            return (ReportDataSource) Class.forName(className).newInstance();
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot create the data source " + dataSourceId + ": " + ex, 2);
            return null;
        }
    }
}
