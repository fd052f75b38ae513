/*
 * Checks the reports index pages. The main index must list the built-in catalogue with its links
 * and the stored definitions under their type's heading. It must lay the Network section out in
 * two columns and show a customer only its assigned business views. The IP SLA index must list
 * only definitions of the WAN RTT Monitors type. data() adds one definition of each type and two
 * business views, once for the class.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.BeforeClass;
import org.junit.Test;

/** The reports index and the IP SLA reports index. */
public class ReportsIndexTest
{
    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        Connection con = ReportsServer.db();
        // 9001 is a Health and Performance report and belongs in the main index only. 9002 is of
        // the WAN RTT Monitors type, so only the IP SLA index may show it. customer1 is assigned
        // bv_east but not bv_west.
        con.createStatement().execute("INSERT INTO ReportDefinition (ID, NAME, TYPE, TIMEBASED, RANGEBASED) SELECT 9001, 'My CPU Report', ID, TRUE, TRUE FROM ReportType WHERE NAME='Health and Performance';"
                + "INSERT INTO ReportDefinition (ID, NAME, TYPE) SELECT 9002, 'Branch RTT', ID FROM ReportType WHERE NAME='WAN RTT Monitors';"
                + "INSERT INTO ManagedObject (NAME, DISPLAYNAME) VALUES ('bv_east', 'East Office'), ('bv_west', 'West Office');"
                + "INSERT INTO ManagedGroupObject (NAME) VALUES ('bv_east'), ('bv_west');"
                + "INSERT INTO UserBusinessView (USERNAME, BVNAME) VALUES ('customer1', 'bv_east')");
        con.close();
    }

    private static int links(String text)
    {
        // split yields one more piece than there are separators. For example, a<a href=b<a href=c
        // gives 3 pieces, so 2 links.
        return text.split("<a href=").length - 1;
    }

    @Test
    public void indexListsCatalogueAndStoredDefinitions() throws Exception
    {
        String index = ReportsServer.page("/reports/ReportsIndex.do?userName=admin");
        assertTrue(index, index.contains("<a href=\"/reports/ReportViewAction.do?reportName=Utilization_Report&amp;selectedNode=Server_CPU_Utilization&amp;selectedTab=webclient.reports.index.servers&amp;displayName=CPU+Utilization\">CPU Utilization</a>"));
        // The custom section is cut between its own heading and the next one, so the 9001 link
        // must appear under Health and Performance.
        String custom = index.substring(index.indexOf("<h3>Health and Performance</h3>"), index.indexOf("<h3>Availability and Response</h3>"));
        assertTrue(custom, custom.contains("<a href=\"/reports/GenerateReports.do?reportID=9001&amp;firstTime=true\">My CPU Report</a>"));
        assertFalse(index.contains("Branch RTT"));
        // breakEvenCount: the Network section's 9 reports split after the 5th
        String network = index.substring(index.indexOf("<h2>Network</h2>"), index.indexOf("<h2>Availability</h2>"));
        // The text before the first column marker is piece 0, so two columns give 3 pieces,
        // holding 5 and then 4 of the 9 links.
        String[] columns = network.split("class=\"column\"");
        assertEquals(3, columns.length);
        assertEquals(5, links(columns[1]));
        assertEquals(4, links(columns[2]));
        // a report opens from its link (this class's session is new)
        String report = ReportsServer.page("/reports/ReportViewAction.do?reportName=Utilization_Report&selectedNode=Server_CPU_Utilization&selectedTab=webclient.reports.index.servers&displayName=CPU+Utilization");
        // The request has no top parameter, and the heading still names Top 10.
        assertTrue(report, report.contains("<h2>Top 10 Servers by CPU Utilization </h2>"));
    }

    @Test
    public void customerSeesOnlyAssignedBusinessViews() throws Exception
    {
        // customer1's index must show only the view it is assigned, while admin sees both views.
        String customer = ReportsServer.page("/reports/ReportsIndex.do?userName=customer1");
        assertTrue(customer, customer.contains("East Office"));
        assertFalse(customer, customer.contains("West Office"));
        String admin = ReportsServer.page("/reports/ReportsIndex.do?userName=admin");
        assertTrue(admin.contains("East Office") && admin.contains("West Office"));
    }

    @Test
    public void ipslaIndexListsItsReports() throws Exception
    {
        String index = ReportsServer.page("/reports/ReportsIndex.do?operation=ipslaReportsIndex");
        assertTrue(index, index.contains("<h1>IP SLA Reports</h1>"));
        assertTrue(index, index.contains("<a href=\"/reports/GenerateReports.do?reportID=9002&amp;firstTime=true\">Branch RTT</a>"));
        assertFalse(index.contains("My CPU Report"));
    }
}
