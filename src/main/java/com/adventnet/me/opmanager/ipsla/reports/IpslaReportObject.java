package com.adventnet.me.opmanager.ipsla.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.adventnet.me.opmanager.server.reports.CustomReportDataSource;
import com.adventnet.me.opmanager.server.reports.DataNotFoundException;
import com.adventnet.me.opmanager.server.reports.ReportParams;
import com.adventnet.me.opmanager.server.reports.ReportResponse;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.nms.util.NmsUtil;

/**
 * The IP SLA reports (data source IPSLA): per operation of the definition's report type (WAN RTT
 * or VoIP monitors), the averages of its samples.
 */
public class IpslaReportObject extends CustomReportDataSource
{
    /** The report type, and IpslaMonitor.TYPE, of the VoIP operations, which also have a MOS. */
    private static final String VOIP = "VoIP Monitors";

    /**
     * One row per operation with samples in the period: name, source, destination and the
     * average RTT, jitter and packet loss, and for VoIP the average MOS.
     */
    public ReportResponse generateReport(ReportParams p) throws DataNotFoundException
    {
        OpManagerDBUtil db = OpManagerDBUtil.getInstance();
        if (p.reportID == null)
        {
            throw new DataNotFoundException();
        }
        Vector types = db.query("select ReportType.NAME from ReportType, ReportDefinition where ReportDefinition.TYPE=ReportType.ID and ReportDefinition.ID=?", p.reportID);
        if (types.isEmpty() || ((Object[]) types.get(0))[0] == null)
        {
            throw new DataNotFoundException();
        }
        String type = (String) ((Object[]) types.get(0))[0];
        boolean voip = type.equals(VOIP);

        List params = new ArrayList();
        StringBuffer sql = new StringBuffer("select IpslaMonitor.NAME, IpslaMonitor.SOURCE, IpslaMonitor.DESTINATION,"
                + " avg(IpslaStats.RTT), avg(IpslaStats.JITTER), avg(IpslaStats.PACKETLOSS)");
        if (voip)
        {
            sql.append(", avg(IpslaStats.MOS)");
        }
        sql.append(" from IpslaMonitor, IpslaStats where IpslaStats.MONITORID=IpslaMonitor.ID and IpslaMonitor.TYPE=?");
        params.add(type);
        appendDeviceFilters(sql, params, p, "IpslaMonitor.SOURCE");
        appendTimeFilter(sql, params, p, "IpslaStats.TTIME");
        sql.append(" group by IpslaMonitor.ID, IpslaMonitor.NAME, IpslaMonitor.SOURCE, IpslaMonitor.DESTINATION");
        sql.append(getOrder(p, 4, "1"));

        Vector rows = getRows(sql.toString(), params, 3);

        Vector headers = getHeaders(new String[] {"webclient.reports.ipsla.operation", "webclient.reports.ipsla.source", "webclient.reports.ipsla.destination",
                "webclient.reports.ipsla.rtt", "webclient.reports.ipsla.jitter", "webclient.reports.ipsla.packetloss"});
        if (voip)
        {
            headers.add(NmsUtil.GetString("webclient.reports.ipsla.mos"));
        }
        ReportResponse response = getResponse(p, "report", headers, rows);
        response.additionalRespData.put("ipslaReport", "true");
        return response;
    }
}
