package com.adventnet.me.opmanager.server.reports;

/**
 * Thrown when a report cannot be copied or scheduled.
 */
public class ReportException extends Exception
{
    public ReportException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
