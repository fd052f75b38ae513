/*
 * Integration tests of the report-definition wizard. The setup fills the catalogues the create
 * page draws on: graph types and monitors, a vendor and a standard, a custom device field, an MO
 * property, a device, a category, service definitions, and monitored services and processes. The
 * tests post the wizard's actions over HTTP. They then check the stored definition rows directly
 * in the database through value, so each assertion ties a request parameter to the table it must
 * fill.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

/** Report definitions: the create page, every kind of report, name checks, copies and deletes. */
public class CreateNewReportTest
{
    private static final String CREATE = "/reports/CreateNewReport.do?userName=admin&method=";

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        Connection con = ReportsServer.db();
        // Graph 601 belongs to type multiple and a standard, and graph 602 to type node and a
        // vendor. addsEveryKindOfReport expects this split to choose PerfMonitor or
        // PerfMonitorNode as the data source.
        con.createStatement().execute("INSERT INTO GRAPHTYPE (GRAPHTYPEID, GRAPHTYPENAME) VALUES (501, 'multiple'), (502, 'node');"
                + "INSERT INTO GRAPHDETAILS (GRAPHID, GRAPHTYPEID, DISPLAYNAME) VALUES (601, 501, 'Interface Errors'), (602, 502, 'Temperature');"
                + "INSERT INTO GraphVendor (VENDORID, NAME) VALUES (701, 'Cisco'); INSERT INTO VENDORGRAPHDETAILS (GRAPHID, VENDORID) VALUES (602, 701);"
                + "INSERT INTO GraphStandard (STANDARDID, NAME) VALUES (801, 'MIB-II'); INSERT INTO STANDARDGRAPHDETAILS (GRAPHID, STANDARDID) VALUES (601, 801);"
                + "INSERT INTO CustomFieldsDefinition (CUSTOMFIELDID, OBJECTTYPE, FIELDNAME) SELECT 901, TYPEID, 'Rack' FROM CustomFieldType WHERE FIELDTYPE='Device';"
                + "INSERT INTO RelationshipTable (CUSTOMFIELDID) VALUES (901); INSERT INTO MOPropsForReport (ID, DISPLAYNAME, COLUMNNAME) VALUES (951, 'IP Address', 'IPADDRESS');"
                + "INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY, IPADDRESS) VALUES ('inv1', 'Inventory One', 'Server', '192.0.2.51');"
                + "INSERT INTO CategoryDefinition (CATEGORYID, CATEGORYNAME) VALUES (991, 'Firewall');"
                + "INSERT INTO ServicesDefinition (SERVICENAME, DISPLAYNAME, APPTYPE) VALUES ('MSSQLSERVER', 'SQL Server', 'MSSQL'), ('MSExchangeIS', 'Information Store', 'Exchange');"
                + "INSERT INTO NTServiceMonitor (AGENT, SERVICENAME) VALUES ('srv1', 'Spooler'); INSERT INTO ProcessMonitor (AGENT, DISPLAYNAME) VALUES ('srv1', 'java.exe')");
        con.close();
    }

    /**
     * Returns the first column of the first row as a string, or null when the query returns no
     * rows. Each call opens and closes its own connection.
     */
    private static String value(String sql) throws Exception
    {
        Connection con = ReportsServer.db();
        ResultSet rs = con.createStatement().executeQuery(sql);
        String value = rs.next() ? rs.getString(1) : null;
        con.close();
        return value;
    }

    /** Creates the report and returns the name of its data source. */
    private static String create(String name, String kind) throws Exception
    {
        // Every kind shares these fixed wizard fields, and kind supplies the category-specific
        // parameters. The name is then used to find the stored definition, so names must be unique
        // across tests.
        ReportsServer.page(CREATE + "addReport&repName=" + name + "&description=test&time=Last_7_Days&timeWindow=0-24&show=1&showOnly=10&category=0&bview=0" + kind);
        return value("SELECT ReportDataSource.NAME FROM ReportDefinition, ReportDataSource WHERE ReportDataSource.ID=DATASOURCE AND ReportDefinition.NAME='" + name + "'");
    }

    @Test
    public void createPageOffersTheCatalogues() throws Exception
    {
        String page = ReportsServer.page(CREATE + "showAdd");
        // A new definition is offered a default name starting with Untitled, and the custom field
        // and MO property seeded above appear as column choices.
        assertTrue(page, page.contains("value=\"Untitled") && page.contains(">Rack</option>") && page.contains(">IP Address</option>"));
        assertTrue(page, page.contains("<option value=\"1\">Tabular</option><option value=\"2\">Summary</option>"));
        // no add-on is licensed: no MSSQL, Exchange or Active Directory kinds
        assertTrue(page, page.contains("<option>31</option><option>35</option>"));
        assertTrue(page, page.contains("venID=v_701\">Cisco</a>") && page.contains(">Firewall</option>") && page.contains("<option value=\"Last_7_Days\">Last 7 Days</option>"));
        // a time window added while the server runs
        Connection con = ReportsServer.db();
        // The window is inserted after the server has started, and the next showAdd must list it.
        // So the page has to read time windows on each request, not once at start-up.
        con.createStatement().execute("INSERT INTO ReportTimeWindow (DISPLAYNAME, TIMEWINDOW) VALUES ('Night Shift', '20-24')");
        con.close();
        page = ReportsServer.page(CREATE + "showAdd");
        assertTrue(page, page.contains("<option value=\"20-24\">Night Shift</option>"));
    }

    @Test
    public void addsEveryKindOfReport() throws Exception
    {
        // A CPU report also stores a criteria block that restricts PolledData to policies whose
        // name contains CPUUtilization.
        assertEquals("UtilizationNode", create("cpu", "&reportCategory=1&perfRepType=1&cpuMon=1"));
        assertEquals("PolledData.POLICYNAME like '%CPUUtilization%'", value("SELECT CRITERIABLOCK FROM ReportAdditionalCriteria, ReportDefinition WHERE REPORTID=ID AND NAME='cpu'"));
        assertEquals("DiskSpace", create("disk", "&reportCategory=1&perfRepType=1&cpuMon=4"));
        // perfCpuMon names the process, which is stored as the FilteringCriteria parameter of the
        // definition.
        assertEquals("Process", create("proc", "&reportCategory=1&perfRepType=1&cpuMon=5&perfCpuMon=java.exe"));
        assertEquals("java.exe", value("SELECT VALUECOLUMN FROM AddnlReportParams, ReportDefinition WHERE AddnlReportParams.ID=ReportDefinition.ID AND NAME='proc' AND KEYCOLUMN='FilteringCriteria'"));
        assertEquals("Traffic", create("intf", "&reportCategory=1&perfRepType=2&intfMon=4"));
        assertEquals("bps", value("SELECT UNIT FROM InterfaceReportColumns, ReportDefinition WHERE REPORTID=ID AND NAME='intf'"));
        // Same perfRepType, different monitors: 601 (type multiple) gives PerfMonitor, and 602
        // (type node) gives PerfMonitorNode.
        assertEquals("PerfMonitor", create("mon", "&reportCategory=1&perfRepType=6&perfMon=601"));
        assertEquals("PerfMonitorNode", create("temp", "&reportCategory=1&perfRepType=6&perfMon=602"));
        assertEquals("ChildAvailability", create("svc", "&reportCategory=2&availCategory=24&availSvc=HTTP"));
        assertEquals("HTTP", value("SELECT SERVICE FROM ServiceAvailabilityReport, ReportDefinition WHERE REPORTID=ID AND NAME='svc'"));
        assertEquals("NonMOAvailability", create("sql", "&reportCategory=2&availCategory=32&availSvc=MSSQLSERVER"));
        assertEquals("ResponseTime", create("resp", "&reportCategory=3&respCategory=4&respSvc=HTTP"));
        assertEquals("URLResponseTime", create("url", "&reportCategory=3&respCategory=3"));
        // c_901 selects custom field 901, and a bare 951 selects MO property 951. grpByProp 951
        // groups by that property.
        assertEquals("DeviceInventory", create("inv", "&reportCategory=4&deviceInv=3&selectedColumnsStr=c_901&selectedColumnsStr=951&grpByProp=951"));
        // Two field rows, one per selected column, counted across the custom and MO field tables.
        assertEquals("2", value("SELECT count(*) FROM InventoryFieldProps WHERE ID IN (SELECT F.ID FROM InventoryCustomFields F, ReportDefinition D WHERE D.ID=F.REPORTID AND D.NAME='inv'"
                + " UNION SELECT F.ID FROM InventoryMOFields F, ReportDefinition D WHERE D.ID=F.REPORTID AND D.NAME='inv')"));
        // Only the grouping column gets a summary-field row, so the count is 1.
        assertEquals("1", value("SELECT count(*) FROM InventorySummaryField S, InventoryMOFields F, ReportDefinition D WHERE F.ID=S.ID AND D.ID=F.REPORTID AND D.NAME='inv'"));
    }

    @Test
    public void checksNamesCopiesAndDeletes() throws Exception
    {
        create("base", "&reportCategory=4&deviceInv=1&selectedColumnsStr=c_901");
        String id = value("SELECT ID FROM ReportDefinition WHERE NAME='base'");
        // The + decodes to a space, so a name of only blanks is rejected as empty.
        assertEquals("The report name cannot be empty", ReportsServer.page(CREATE + "checkReport&reportName=+").trim());
        // BASE clashes with the existing base, so the name check ignores case.
        assertEquals("A report of this name exists already", ReportsServer.page(CREATE + "checkReport&reportName=BASE").trim());
        assertEquals("true", ReportsServer.page(CREATE + "checkReport&reportName=other").trim());
        // category is given by name, and the copy must store the matching CategoryDefinition id,
        // 991.
        ReportsServer.page(CREATE + "copyAs&originalID=" + id + "&repName=copy&description=c&category=Firewall&bview=All&time=Today&timeWindow=0-24");
        String copy = value("SELECT ID FROM ReportDefinition WHERE NAME='copy'");
        assertEquals("901", value("SELECT FIELDID FROM InventoryCustomFields WHERE REPORTID=" + copy));
        assertEquals("991", value("SELECT CATEGORYID FROM ReportDefaultCategory WHERE REPORTID=" + copy));
        // The copy gets its own field row with the same FIELDID, not a shared one.
        assertTrue(!value("SELECT ID FROM InventoryCustomFields WHERE REPORTID=" + copy).equals(value("SELECT ID FROM InventoryCustomFields WHERE REPORTID=" + id)));
        String field = value("SELECT ID FROM InventoryCustomFields WHERE REPORTID=" + copy);
        assertTrue(ReportsServer.page(CREATE + "deleteReport&repID=" + copy).contains("<status>success</status>"));
        assertEquals(null, value("SELECT ID FROM ReportDefinition WHERE NAME='copy'"));
        // Deleting the copy must also remove the InventoryFieldUID entry of its field row. That
        // entry is looked up by the id saved before the delete.
        assertEquals("0", value("SELECT count(*) FROM InventoryFieldUID WHERE ID=" + field));
    }

    @Test
    public void inventoryShowsIpAddresses() throws Exception
    {
        create("inv-ip", "&reportCategory=4&deviceInv=1&selectedColumnsStr=951");
        // Column 951 maps to IPADDRESS, so the generated report must print the seeded device's
        // address.
        String page = ReportsServer.page("/reports/GenerateReports.do?userName=admin&firstTime=true&reportID=" + value("SELECT ID FROM ReportDefinition WHERE NAME='inv-ip'"));
        assertTrue(page, page.contains("192.0.2.51"));
    }

    @Test
    public void listsMonitorsServicesAndProcesses() throws Exception
    {
        // venID carries a prefix: v_ looks up the vendor and s_ the standard, and each returns its
        // linked graph.
        assertTrue(ReportsServer.page(CREATE + "getMonitors&venID=v_701").contains("<id>602</id>"));
        assertTrue(ReportsServer.page(CREATE + "getMonitors&venID=s_801").contains("<name>Interface Errors</name>"));
        assertTrue(ReportsServer.page(CREATE + "getDefaultServices&type=4").contains("<List><key>HTTP</key>"));
        // Service type 31 lists the seeded NTServiceMonitor entry, while 32 and 33 list display
        // names from ServicesDefinition. HTTP for type 4 is not seeded here.
        assertTrue(ReportsServer.page(CREATE + "getDefaultServices&type=31").contains("<List><key>Spooler</key>"));
        assertTrue(ReportsServer.page(CREATE + "getDefaultServices&type=32").contains("<value>SQL Server</value>"));
        assertTrue(ReportsServer.page(CREATE + "getDefaultServices&type=33").contains("<value>Information Store</value>"));
        assertTrue(ReportsServer.page(CREATE + "getSelectedPerfMonitors").contains("<List><key>java.exe</key>"));
    }
}
