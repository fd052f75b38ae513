/*
 * Stand-in for the platform's raw-SQL helper (NmsUtil.relapi), over the ConnectionPool stand-in.
 */
package com.adventnet.nms.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import com.adventnet.management.transaction.ConnectionPool;

public class RelApi
{
    /**
     * Runs the SQL as given; the statement closes with the returned ResultSet.
     */
    public ResultSet query(String sql) throws SQLException
    {
        Statement stmt = ConnectionPool.getInstance().getConnection().createStatement();
        stmt.closeOnCompletion();
        return stmt.executeQuery(sql);
    }

    public ConnectionPool getConnectionPool() throws SQLException
    {
        ConnectionPool pool = ConnectionPool.getInstance();
        pool.getConnection();
        return pool;
    }
}
