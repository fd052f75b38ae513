package com.adventnet.me.opmanager.server.ScheduleReports;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.server.reports.ReportException;
import com.adventnet.persistence.DataAccessException;

/**
 * Stores the report schedules: ReportSchedule (one row a schedule, by name), its properties in
 * ReportScheduleProps and the reports it sends in ReportScheduleReports.
 */
public class ScheduleReports
{
    /**
     * Saves the schedule schProps (scheduleName, frequency and times, delivery, period, range,
     * group, ...) for the named reports, replacing a schedule of the same name.
     */
    public void update(Properties schProps, ArrayList reportNames, boolean flag) throws ReportException
    {
        try
        {
            Connection con = ConnectionPool.getInstance().getConnection();
            con.setAutoCommit(false);
            try
            {
                PreparedStatement ps = con.prepareStatement("delete from ReportSchedule where NAME=?");
                ps.setString(1, schProps.getProperty("scheduleName"));
                ps.executeUpdate();
                ps.close();
                ps = con.prepareStatement("insert into ReportSchedule (NAME) values (?) returning ID");
                ps.setString(1, schProps.getProperty("scheduleName"));
                ResultSet rs = ps.executeQuery();
                rs.next();
                long id = rs.getLong(1);
                ps.close();
                ps = con.prepareStatement("insert into ReportScheduleProps (SCHEDULEID, PROPKEY, PROPVALUE) values (?, ?, ?)");
                for (Enumeration keys = schProps.propertyNames(); keys.hasMoreElements();)
                {
                    String key = (String) keys.nextElement();
                    ps.setLong(1, id);
                    ps.setString(2, key);
                    ps.setString(3, schProps.getProperty(key));
                    ps.executeUpdate();
                }
                ps.close();
                ps = con.prepareStatement("insert into ReportScheduleReports (SCHEDULEID, REPORTNAME) values (?, ?)");
                for (Iterator it = reportNames.iterator(); it.hasNext();)
                {
                    ps.setLong(1, id);
                    ps.setString(2, (String) it.next());
                    ps.executeUpdate();
                }
                ps.close();
                con.commit();
            }
            catch (Exception ex)
            {
                con.rollback();
                throw ex;
            }
            finally
            {
                con.setAutoCommit(true);
            }
        }
        catch (Exception ex)
        {
            throw new ReportException("Cannot save the schedule " + schProps.getProperty("scheduleName"), ex);
        }
    }

    /**
     * True when a schedule of that name exists.
     */
    public boolean checkForName(String scheduleName) throws DataAccessException
    {
        try
        {
            PreparedStatement ps = ConnectionPool.getInstance().getConnection().prepareStatement("select 1 from ReportSchedule where NAME=?");
            try
            {
                ps.setString(1, scheduleName);
                return ps.executeQuery().next();
            }
            finally
            {
                ps.close();
            }
        }
        catch (Exception ex)
        {
            throw new DataAccessException("Cannot read the schedules", ex);
        }
    }
}
