/*
 * Runs parameterised SQL on a pooled connection and hands back plain values, so callers touch no
 * JDBC objects. query turns each row into an Object array in select-list order, and getDisplayName
 * reads its first cell. update returns a change count. Both log failures rather than throw them.
 */
package com.adventnet.me.opmanager.server.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * Small JDBC helpers.
 */
public class OpManagerDBUtil
{
    private static OpManagerDBUtil util = null;

    public static synchronized OpManagerDBUtil getInstance()
    {
        if (util == null)
        {
            util = new OpManagerDBUtil();
        }
        return util;
    }

    /**
     * Closes both quietly; either may be null.
     */
    public void closeResultSetAndStmt(ResultSet rs, Statement st)
    {
        try
        {
            if (rs != null)
            {
                rs.close();
            }
            if (st != null)
            {
                st.close();
            }
        }
        catch (Exception ex)
        {
            // already closed
        }
    }

    /**
     * The DISPLAYNAME of the ManagedObject of that NAME, or null.
     */
    public String getDisplayName(String moName)
    {
        Vector rows = query("SELECT DISPLAYNAME FROM ManagedObject where NAME=?", moName);
        // When several objects share a NAME, only the first row returned is used.
        return rows.isEmpty() ? null : (String) ((Object[]) rows.get(0))[0];
    }

    /**
     * The rows of the query with those values as Object arrays; none when it fails, which is
     * logged.
     */
    public Vector query(String sql, Object... params)
    {
        Vector rows = new Vector();
        try
        {
            // The connection is borrowed from the shared pool and not closed here. The finally
            // closes only the statement, and under JDBC that also closes its result set.
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement(sql);
            try
            {
                for (int i = 0; i < params.length; i++)
                {
                    // JDBC parameters are 1-based, so params[0] fills the first ?. setObject lets
                    // the driver choose the SQL type.
                    ps.setObject(i + 1, params[i]);
                }
                ResultSet rs = ps.executeQuery();
                // The width is read once, so for "select NAME, DISPLAYNAME" every row array has
                // length 2.
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next())
                {
                    Object[] row = new Object[columns];
                    for (int i = 0; i < columns; i++)
                    {
                        row[i] = rs.getObject(i + 1);
                    }
                    rows.add(row);
                }
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            // Rows gathered before the failure are still returned, so an error can look like a
            // short or empty result.
            NmsLogMgr.REPORTS.log("Cannot run " + sql + ": " + ex, 2);
        }
        return rows;
    }

    /**
     * Runs the statement with those values; the rows it changed, or 0 when it fails, which is
     * logged.
     */
    public int update(String sql, Object... params)
    {
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement(sql);
            try
            {
                for (int i = 0; i < params.length; i++)
                {
                    ps.setObject(i + 1, params[i]);
                }
                return ps.executeUpdate();
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            // A statement that changes no row also gives 0, so a failure shows only in the log.
            NmsLogMgr.REPORTS.log("Cannot run " + sql + ": " + ex, 2);
            return 0;
        }
    }
}
