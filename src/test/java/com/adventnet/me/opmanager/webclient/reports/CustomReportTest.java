package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;

/** J13: custom device reports: device lists, detailed charts, PDF, saved reports, at-a-glance and NetFlow. */
public class CustomReportTest
{
    private static final String REPORT = "/reports/CustomReport.do?userName=admin&deviceName=cr1";

    private static final String PERIOD = "&show=Show+Report&startTime=2026-12-08&startHour=0&endTime=2026-12-08&endHour=23";

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        long t = ReportsServer.december(8, 12, 0);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 10);
        Connection con = ReportsServer.db();
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('cr1', 'Custom One', 'Server'), ('cr1-if', 'Custom Port', 'Interface');"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE, POLICYNAME, DISPLAYNAME) VALUES (71, 'CPUUtilization_Usein', 'cr1', 'CPUUSAGE', 'CPUUtilization', 'CPU Utilization'),"
                + " (72, 'IfInOctets', 'cr1', 'I1', 'InterfaceInOctets', 'Interface In Octets'), (73, 'IfInOctets', 'cr1', 'I2', 'InterfaceInOctets', 'Interface In Octets'),"
                + " (74, 'stat', 'cr1', 'Device', NULL, 'Response Time');"
                // the monitors of a server's at-a-glance report
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE, POLICYNAME) SELECT 80 + N, P, 'cr1', '1', P FROM unnest(ARRAY['DiskUtilization', 'MemoryUtilization', 'InterfaceInUtilization',"
                + " 'InDiscards', 'ReceiveErrors', 'InterfaceOutOctets', 'InterfaceOutUtilization', 'OutDiscards', 'TransmitErrors']) WITH ORDINALITY AS T(P, N);"
                + "INSERT INTO StatsData (POLLID, TTIME, VAL) VALUES (71, " + t + ", 35), (72, " + t + ", 1000), (73, " + t + ", 2000), (74, " + t + ", 12), (71, " + today.getTimeInMillis() + ", 40);"
                + "INSERT INTO NetFlowDevice (NAME, IPADDRESS) VALUES ('cr1', '192.0.2.7')");
        con.close();
    }

    @Test
    public void deviceListsSearchAndCompareSelection() throws Exception
    {
        String list = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&isFrom=main&repType=elmntDet");
        assertTrue(list, list.contains("deviceName=cr1&amp;isFirst=Yes\">Custom One</a>") && !list.contains("Custom Port"));
        ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&devCat=Server&repType=compRep");
        String added = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&devCat=Server&repType=compRep&addButton=add&alldevMult=cr1");
        String chosen = added.substring(added.indexOf("name=\"selDev\""));
        assertTrue(chosen, chosen.contains("<option value=\"cr1\">Custom One</option>"));
        String removed = ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&devCat=Server&repType=compRep&removeButton=remove&selDev=cr1");
        assertFalse(removed.substring(removed.indexOf("name=\"selDev\"")).contains("Custom One"));
        assertTrue(ReportsServer.page("/reports/CustomReport.do?userName=admin&deviceSel=yes&devCat=Printer").contains("Error while getting the devices list"));
    }

    @Test
    public void detailedReportChartsMonitorsInterfacesAndResponseTime() throws Exception
    {
        String start = ReportsServer.page(REPORT + "&isFirst=Yes&repType=elmntDet");
        assertTrue(start, start.contains("<option value=\"CPUUtilization_Usein\">CPU Utilization</option>") && start.contains("<option value=\"stat\">Response Time</option>"));
        String report = ReportsServer.page(REPORT + PERIOD + "&paramValue=CPUUtilization_Usein&paramValue=stat");
        assertTrue(report, report.contains("<h3>CPUUtilization</h3>") && report.contains("<h3>stat</h3>"));
        ReportsServer.assertImage(report);
        String port = ReportsServer.page(REPORT + PERIOD + "&paramValue=IfInOctets&intfValue=I1");
        ReportsServer.assertImage(port.substring(port.indexOf("<h3>InterfaceInOctets</h3>")));
    }

    @Test
    public void pdfAndSavedReports() throws Exception
    {
        ReportsServer.page(REPORT + PERIOD + "&paramValue=CPUUtilization_Usein");
        String text = ReportsServer.pdfText(ReportsServer.get(REPORT + "&viewAs=PDF"));
        assertTrue(text, text.contains("Custom One") && text.contains("08 Dec 2026 00:00 - 08 Dec 2026 23:00"));
        ReportsServer.page(REPORT + "&viewAs=Save&submitSave=OK&reportName=weekly");
        String saved = "weekly__" + OpManagerWebClientUtil.getInstance().getDateString() + ".pdf";
        assertTrue(new File(ReportsServer.aimRoot + "customreports/cr1/" + saved).length() > 0);
        assertTrue(ReportsServer.page(REPORT).contains("<li>" + saved + "</li>"));
    }

    @Test
    public void atAGlanceOfAllMonitorsOfTheDeviceType() throws Exception
    {
        String page = ReportsServer.page(REPORT + "&showAll=yes&aagType=Server&isFirst=Yes");
        ReportsServer.assertImage(page.substring(page.indexOf("<h3>CPUUtilization</h3>")));
    }

    @Test
    public void netFlowLinkForExportingDevicesOnly() throws Exception
    {
        System.setProperty("NETFLOW_PORT", "8443");
        String page = ReportsServer.page("/reports/CustomReport.do?userName=admin&type=NetFlow&deviceName=CR1&ipAddress=192.0.2.7");
        assertTrue(page, page.contains(":8443/?routerIP=192.0.2.7"));
        assertFalse(ReportsServer.page("/reports/CustomReport.do?userName=admin&type=NetFlow&deviceName=other&ipAddress=192.0.2.9").contains("routerIP"));
    }
}
