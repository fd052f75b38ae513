package com.adventnet.me.opmanager.server.reports;

import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;

/**
 * A source of report data, named by ReportDataSource.NAME in a report definition.
 */
public interface ReportDataSource
{
    /**
     * The report of the definition and choices in params.
     */
    ReportResponse generateReport(ReportParams params) throws DataNotFoundException;

    /**
     * Adds to dataObject copies, keyed to newReportID, of the base report's rows of this data
     * source.
     */
    void copyAs(Long baseReportID, Object newReportID, DataObject dataObject) throws DataAccessException, ReportException;
}
