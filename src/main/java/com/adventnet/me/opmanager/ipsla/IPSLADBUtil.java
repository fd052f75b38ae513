package com.adventnet.me.opmanager.ipsla;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * Runs SQL that a query generator built.
 */
public class IPSLADBUtil
{
    /**
     * One Properties a row: the column labels in upper case to their JDBC values, null columns
     * left out. None when the query fails, which is logged.
     */
    public static List executeQuery(String sql)
    {
        List rows = new ArrayList();
        Statement st = null;
        ResultSet rs = null;
        try
        {
            st = ConnectionPool.getInstance().getConnection().createStatement();
            rs = st.executeQuery(sql);
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next())
            {
                Properties row = new Properties();
                for (int i = 1; i <= meta.getColumnCount(); i++)
                {
                    if (rs.getObject(i) != null)
                    {
                        row.put(meta.getColumnLabel(i).toUpperCase(), rs.getObject(i));
                    }
                }
                rows.add(row);
            }
        }
        catch (Exception ex)
        {
            NmsLogMgr.REPORTS.log("Cannot run " + sql + ": " + ex, 2);
        }
        finally
        {
            OpManagerDBUtil.getInstance().closeResultSetAndStmt(rs, st);
        }
        return rows;
    }
}
