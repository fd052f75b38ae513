package com.adventnet.me.opmanager.server.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import com.adventnet.management.transaction.ConnectionPool;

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
    public String getDisplayName(String moName) throws Exception
    {
        PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("SELECT DISPLAYNAME FROM ManagedObject where NAME=?");
        try
        {
            ps.setString(1, moName);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
        finally
        {
            ps.close();
        }
    }
}
