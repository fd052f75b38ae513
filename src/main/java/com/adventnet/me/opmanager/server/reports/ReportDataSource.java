package com.adventnet.me.opmanager.server.reports;

/**
 * A source of report data, named by ReportDataSource.NAME in a report definition.
 */
public interface ReportDataSource
{
}
