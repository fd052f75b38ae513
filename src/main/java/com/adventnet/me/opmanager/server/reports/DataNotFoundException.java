package com.adventnet.me.opmanager.server.reports;

/**
 * Thrown when a report or its definition is not found.
 */
public class DataNotFoundException extends Exception
{
    public DataNotFoundException()
    {
        super();
    }

    public DataNotFoundException(Throwable cause)
    {
        super(cause);
    }
}
