/*
 * Stand-in for the platform's permission check: a user holds an operation when the UserPermission
 * table has a row for both.
 */
package com.adventnet.nms.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.adventnet.management.transaction.ConnectionPool;

public class GenericUtility
{
    public static boolean isAuthorized(String userName, String operation)
    {
        if (userName == null)
        {
            return false;
        }
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select 1 from UserPermission where USERNAME=? and OPERATION=?");
            try
            {
                ps.setString(1, userName);
                ps.setString(2, operation);
                ResultSet rs = ps.executeQuery();
                return rs.next();
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Permission check failed for " + userName + ": " + ex, 2);
            return false;
        }
    }
}
