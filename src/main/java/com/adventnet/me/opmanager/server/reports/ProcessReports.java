package com.adventnet.me.opmanager.server.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsLogMgr;

/**
 * The process CPU and memory reports (Process): the minimum, maximum and average of each process
 * of each device, as the select-list fragment of the definition
 * (ReportAdditionalCriteria.CRITERIABLOCK) computes them over ProcessStats; only the process of
 * the definition's FilteringCriteria when its FilteringColumn is DISPLAYNAME.
 */
public class ProcessReports extends CustomReportDataSource
{
    /**
     * ProcessStats with its values as numeric, for the fragment's ROUND(value, 2), which
     * PostgreSQL has only for numeric.
     */
    private static final String PROCESS_STATS = "(select AGENT, DISPLAYNAME, TTIME, PCPU::numeric PCPU, MINCPU::numeric MINCPU, MAXCPU::numeric MAXCPU,"
            + " PMEM::numeric PMEM, MINMEM::numeric MINMEM, MAXMEM::numeric MAXMEM from ProcessStats) ProcessStats";

    /**
     * One row per device and process: device, process, minimum, maximum and average.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        Vector criteria = OpManagerDBUtil.getInstance().query("select CRITERIABLOCK from ReportAdditionalCriteria where REPORTID=?", p.reportID);
        String block = criteria.isEmpty() ? null : (String) ((Object[]) criteria.get(0))[0];
        if (block == null || block.trim().length() == 0)
        {
            NmsLogMgr.REPORTS.log("No process columns for the report " + p.reportID, 2);
            throw new DataNotFoundException();
        }
        StringBuffer sql = new StringBuffer("select coalesce(ManagedObject.DISPLAYNAME, ManagedObject.NAME), ProcessStats.DISPLAYNAME, ");
        sql.append(block);
        sql.append(" from ManagedObject, ").append(PROCESS_STATS).append(" where ProcessStats.AGENT=ManagedObject.NAME");
        List params = new ArrayList();
        if (p.addnlParams != null && "DISPLAYNAME".equals(p.addnlParams.getProperty("FilteringColumn")) && p.addnlParams.getProperty("FilteringCriteria") != null)
        {
            sql.append(" and ProcessStats.DISPLAYNAME=?");
            params.add(p.addnlParams.getProperty("FilteringCriteria"));
        }
        appendDeviceFilters(sql, params, p, "ManagedObject.NAME");
        appendTimeFilter(sql, params, p, "ProcessStats.TTIME");
        sql.append(" group by ManagedObject.NAME, ManagedObject.DISPLAYNAME, ProcessStats.DISPLAYNAME");
        // Rows tied on the ordering columns (a device's processes) follow the process.
        sql.append(getOrder(p, 5, "1, 2"));

        Vector rows = getRows(sql.toString(), params, 2);
        Vector headers = getHeaders(new String[] {"opmanager.reports.column.header.utilization.devicename", "opmanager.reports.column.header.processname",
                "opmanager.reports.column.header.utilization.minvalue", "opmanager.reports.column.header.utilization.maxvalue",
                "opmanager.reports.column.header.utilization.averagevalue"});
        return getResponse(p, "report", headers, rows);
    }
}
