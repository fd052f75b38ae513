/*
 * Stand-in for the platform's connection pool: one long-lived JDBC connection per thread to the
 * PostgreSQL database named by the settings db.url, db.user and db.password (system properties).
 * On the first connection to an empty database it loads /schema.sql and /seed.sql.
 */
package com.adventnet.management.transaction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ConnectionPool
{
    private static ConnectionPool poolInstance = null;

    private final ThreadLocal<Connection> connections = new ThreadLocal<Connection>();

    private boolean schemaChecked = false;

    public static synchronized ConnectionPool getInstance()
    {
        if (poolInstance == null)
        {
            poolInstance = new ConnectionPool();
        }
        return poolInstance;
    }

    /**
     * The caller must not close the connection: it stays with the thread for later calls.
     */
    public Connection getConnection() throws SQLException
    {
        Connection con = connections.get();
        if (con == null || !con.isValid(5))
        {
            try
            {
                Class.forName("org.postgresql.Driver");
            }
            catch (ClassNotFoundException ex)
            {
                throw new SQLException("PostgreSQL driver not found", ex);
            }
            con = DriverManager.getConnection(System.getProperty("db.url"), System.getProperty("db.user"), System.getProperty("db.password"));
            connections.set(con);
            checkSchema(con);
        }
        return con;
    }

    private synchronized void checkSchema(Connection con) throws SQLException
    {
        if (schemaChecked)
        {
            return;
        }
        Statement stmt = con.createStatement();
        try
        {
            ResultSet rs = stmt.executeQuery("select to_regclass('reportdefinition')");
            rs.next();
            if (rs.getObject(1) == null)
            {
                stmt.execute(readResource("/schema.sql"));
                stmt.execute(readResource("/seed.sql"));
            }
            schemaChecked = true;
        }
        finally
        {
            stmt.close();
        }
    }

    private String readResource(String name) throws SQLException
    {
        InputStream in = ConnectionPool.class.getResourceAsStream(name);
        if (in == null)
        {
            throw new SQLException("Missing resource " + name);
        }
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
            {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        }
        catch (IOException ex)
        {
            throw new SQLException("Cannot read " + name, ex);
        }
    }
}
