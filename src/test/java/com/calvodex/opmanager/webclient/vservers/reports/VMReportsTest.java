/*
 * End-to-end checks of the virtual-host report action. The setup inserts one host with two VMs, a
 * host without VMs, usage samples at minute offsets before now, datastores, network and storage
 * adapters, an alarm, three thresholds, a notification profile and an availability hour. Each test
 * fetches pages through the test server and matches HTML fragments, and some replay a scraped form
 * through submit with changed values. All tests share these rows, and JUnit 4 does not promise
 * source order, so the status update, bulk disable and threshold edits must not break what the
 * other tests read.
 */
package com.calvodex.opmanager.webclient.vservers.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.me.opmanager.webclient.reports.ReportsServer;

/** The VMware host snapshot, its inventory, thresholds and reports, and the VM pages. */
public class VMReportsTest
{
    /**
     * Every request names the admin user, and the trailing & lets each test append its parameters
     * directly.
     */
    private static final String ACTION = "/reports/VMReportsAction.do?userName=admin&";

    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        Connection con = ReportsServer.db();
        // A single execute runs every statement, so the driver must accept semicolon-separated
        // batches. Thresholds join ManagedObject on NAME to pick up each generated MOID, and they
        // store an attention value of 80 with % units. The availability row spans 3,000,000 ms up
        // plus 600,000 ms down, which is one hour, and it starts 7,200,000 ms, that is two hours,
        // before now.
        con.createStatement().execute("INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY, IPADDRESS, STATUS) VALUES ('esx1.lab', 'ESX One', 'Server', '10.0.0.5', 5), ('web.lab', 'Web VM', 'Server', '10.0.0.6', 1);"
                + "INSERT INTO VHostProperties (VHOST_ID, NAME, VHOST_DNS_NAME, VENDOR, MODEL, STATUS, NEXTPOLLTIME) VALUES ('host-1', 'esx one', 'esx1.lab', 'Dell', 'R740', 2, " + ReportsServer.december(18, 9, 30) + "), ('host-3', 'esx three', 'esx3.lab', 'HP', 'DL380', 1, NULL);"
                + "INSERT INTO VMProperties (VM_ID, VHOST_ID, VM_NAME, NAME, OSTYPE, POWER_STATE, VMTOOLS_VERSION, CPU_LIMITMHZ, MEM_LIMITMB) VALUES ('vm-1', 'host-1', 'web', 'web.lab', 2, 1, '10.3', 2000, -1), ('vm-2', 'host-1', 'db', NULL, 1, 0, NULL, -1, 4096);"
                + "INSERT INTO VResSharingRules (ENTITY_ID, CPU_SHARE_VALUE, MEM_SHARE_VALUE) VALUES ('vm-1', 1000, 500), ('vm-2', 3000, 1500);"
                + "INSERT INTO VIStatsData SELECT e, a, now() - m * interval '1 minute', v FROM (VALUES ('host-1', 'CPU_USAGE', 2, 42.0), ('host-1', 'CPU_USAGE', 50, 20.0), ('host-1', 'CPU_USAGE', 200, 30.0),"
                + " ('host-1', 'MEM_USAGE', 2, 61.0), ('host-1', 'DISK_USAGE', 3, 812.5), ('host-1', 'NETWORK_USAGE', 3, 96.0), ('vm-1', 'CPU_USAGE', 2, 11.0), ('vm-1', 'CPU_USAGE', 90, 13.0),"
                + " ('vm-2', 'CPU_USAGE', 2, 7.0), ('vm-1', 'CPU_USAGEMHZ', 2, 733.0), ('vm-1', 'MEM_USAGE', 2, 55.0)) AS s(e, a, m, v);"
                + "INSERT INTO VIDataStore VALUES ('host-1', 'datastore1', 'VMFS', 500000, 120000, now()), ('vm-1', 'datastore1', 'VMFS', 40000, 10000, now());"
                + "INSERT INTO VINetworkAdapter VALUES ('host-1', 'vmnic0', '00:50:56:aa:bb:cc', 1000, 10.5, 20.5, now()), ('vm-1', 'eth0', '00:50:56:00:00:01', 1000, 1.5, 2.5, now());"
                + "INSERT INTO VHostHBA VALUES ('host-1', 'vmhba0', 'PERC H730', '1', '0', now()), ('host-1', 'vmhba1', 'iSCSI', '3', NULL, now());"
                + "INSERT INTO VIAlarm VALUES ('esx one', 3, 'Host CPU usage high', " + System.currentTimeMillis() + ");"
                + "INSERT INTO VIThreshold (THRESHOLDOID, MOID, ENTITY, DISPLAYNAME, ATTENTIONVALUE, ATTENTIONUNIT, CRITICALUNIT) SELECT t, MOID, e, d, '80', '%', '%' FROM ManagedObject,"
                + " (VALUES ('esx1.lab', 'cpu', 'HostSystem', 'Host CPU'), ('esx1.lab', 'mem', 'HostSystem', 'Host Memory'), ('web.lab', 'vmcpu', 'VirtualMachine', 'VM CPU')) AS s(m, t, e, d) WHERE NAME=m;"
                + "INSERT INTO NotificationProfileDevice VALUES ('Mail admins', 'esx1.lab');"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + (System.currentTimeMillis() - 7200000) + ", 3000000, 600000 FROM ManagedObject WHERE NAME='esx1.lab'");
        con.close();
    }

    /**
     * Looks up the generated MOID that addresses the monitors list. rs.next() is not checked, so
     * this relies on the setup row.
     */
    private static String moid() throws Exception
    {
        Connection con = ReportsServer.db();
        ResultSet rs = con.createStatement().executeQuery("SELECT MOID FROM ManagedObject WHERE NAME='esx1.lab'");
        rs.next();
        String moid = rs.getString(1);
        con.close();
        return moid;
    }

    @Test
    public void hostSnapshot() throws Exception
    {
        // The snapshot can also be addressed by DNS name, and it shows the newest sample of each
        // metric: 42.0 for CPU, which is 2 minutes old, rather than 20.0 or 30.0.
        String page = ReportsServer.page(ACTION + "operation=showhostsnapshot&vHostName=esx1.lab");
        assertTrue(page, page.contains("<h2>esx1.lab</h2>") && page.contains("CPU Utilization: 42.0 %") && page.contains("Memory Utilization: 61.0 %"));
        assertTrue(page, page.contains("Disk I/O: 812.5 KB/s") && page.contains("Network Traffic: 96.0 KB/s") && page.contains("Host CPU usage high"));
        // The next poll time prints in 12-hour form, and VMCOUNT counts both VMs of host-1.
        assertTrue(page, page.contains("09:30 AM Dec 18, 26") && page.contains("<td>VMCOUNT</td><td>2</td>"));
        ReportsServer.assertImage(page);
        assertTrue(page, page.contains("alt=\"availability\""));
    }

    @Test
    public void rediscoverAndUpdateStatusAskTheHost() throws Exception
    {
        // The ManagedObject row of the host, inserted with status 5, must read 2 after
        // updateStatus.
        String known = ReportsServer.page(ACTION + "operation=showhostsnapshot&vHostId=host-1&action=updateStatus&dnsname=esx1.lab");
        assertTrue(known, known.contains("The status was updated."));
        Connection con = ReportsServer.db();
        ResultSet rs = con.createStatement().executeQuery("SELECT STATUS FROM ManagedObject WHERE NAME='esx1.lab'");
        rs.next();
        assertEquals(2, rs.getInt(1));
        con.close();
        String rediscovered = ReportsServer.page(ACTION + "operation=showhostsnapshot&vHostId=host-1&action=rediscover&dnsname=esx1.lab");
        assertTrue(rediscovered, rediscovered.contains("The host properties were read again."));
        // A DNS name with no matching host, gone.lab, yields the no-answer message.
        String unknown = ReportsServer.page(ACTION + "operation=showhostsnapshot&vHostId=host-1&action=rediscover&dnsname=gone.lab");
        assertTrue(unknown, unknown.contains("The host did not answer"));
    }

    @Test
    public void inventoryTabs() throws Exception
    {
        String vms = ReportsServer.page(ACTION + "operation=inventoryDetails&vHostId=host-1&category=virtualmachines");
        // A VM whose NAME matches a ManagedObject shows that row's display name and IP, its latest
        // CPU MHz (733) and memory (55), and its tools version. vm-2 has no NAME, so it shows its
        // VM_NAME, an empty IP cell and 0 for its missing CPU MHz sample.
        assertTrue(vms, vms.contains("Web VM</a></td><td>10.0.0.6</td>\n<td>Powered On</td><td>733</td><td>55</td>\n<td>10.3</td>"));
        assertTrue(vms, vms.contains("db</a></td><td></td>\n<td>Powered Off</td><td>0</td>") && vms.contains("POWEREDON: 1") && vms.contains("TOTAL: 2"));
        String alloc = ReportsServer.page(ACTION + "operation=inventoryDetails&vHostId=host-1&category=ResourceAlloc");
        // A share percentage is the VM's part of the host total. CPU 1000 of 1000+3000 gives 25
        // and 3000 gives 75, and memory 500 and 1500 of 2000 give the same. A limit of -1 prints
        // as Unlimited.
        assertTrue(alloc, alloc.contains("<td>0</td><td>2000</td><td>25</td>\n<td>0</td><td>Unlimited</td><td>25</td>"));
        assertTrue(alloc, alloc.contains("<td>0</td><td>Unlimited</td><td>75</td>\n<td>0</td><td>4096</td><td>75</td>"));
        // host-3 has no VMs, so the header row prints with no data cells.
        String noVMs = ReportsServer.page(ACTION + "operation=inventoryDetails&vHostId=host-3&category=ResourceAlloc");
        assertTrue(noVMs, noVMs.contains("<th>Memory shares %</th></tr>") && !noVMs.contains("<td>"));
        String hba = ReportsServer.page(ACTION + "operation=inventoryDetails&vHostId=host-1&category=StorageAdapters");
        // Stored adapter codes are shown as words, and one of the two adapters reads Unknown.
        assertTrue(hba, hba.contains("VHOSTHBA_STATUS: Online") && hba.contains("VHOSTHBA_TYPE: Block SCSI") && hba.contains("VHOSTHBA_STATUS: Unknown"));
        String stores = ReportsServer.page(ACTION + "operation=inventoryDetails&vHostId=host-1&category=DatastoreDetails");
        assertTrue(stores, stores.contains("FREE_MB: 120000"));
        String nics = ReportsServer.page(ACTION + "operation=inventoryDetails&vHostId=host-1&category=NetworkAdapters");
        // Adapters are filtered by entity: host-1 shows its vmnic0 and not vm-1's eth0, and the VM
        // view checks the reverse.
        assertTrue(nics, nics.contains("vmnic0") && !nics.contains("eth0"));
        // Notification profiles are found by the host's ManagedObject name, not by its vHostId.
        String profiles = ReportsServer.page(ACTION + "operation=inventoryDetails&vHostId=host-1&category=NotificationProfiles&moName=esx1.lab");
        assertTrue(profiles, profiles.contains("<li>Mail admins</li>"));
    }

    /** The query string of a form of the page (its inputs' names and values), with those values changed. */
    private static String submit(String page, String formStart, String... changes) throws Exception
    {
        // The form runs from the first formStart to the next </form>. If formStart is absent,
        // indexOf gives -1 and substring throws.
        String form = page.substring(page.indexOf(formStart), page.indexOf("</form>", page.indexOf(formStart)));
        Map<String, String> fields = new LinkedHashMap<String, String>();
        // Only inputs written as name then value, in double quotes with word-character names, are
        // picked up. Values are kept as written, so HTML entities are sent undecoded.
        for (Matcher m = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form); m.find();)
        {
            fields.put(m.group(1), m.group(2));
        }
        // changes alternates name and value: a put replaces a scraped field or appends a new one
        // at the end, and an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < changes.length; i += 2)
        {
            fields.put(changes[i], changes[i + 1]);
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet())
        {
            // Each field starts with &, so appending the result to ACTION, which ends with &,
            // produces "&&".
            query.append('&').append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    @Test
    public void bulkDisableOfTwoMonitors() throws Exception
    {
        String list = ReportsServer.page(ACTION + "operation=inventoryDetails&category=MonitorsList&moid=" + moid());
        // The bulk form has one hidden serviceList that a script fills and no checkbox with that
        // name, so submit must supply the list itself.
        assertTrue(list, list.contains("onsubmit=\"return setServiceList(this)\"") && list.contains("<input type=\"hidden\" name=\"serviceList\""));
        assertFalse(list, list.contains("type=\"checkbox\" name=\"serviceList\""));
        // setServiceList puts the ticked monitors comma separated in serviceList
        String disabled = ReportsServer.page(ACTION + submit(list, "<form action", "serviceList", "cpu,mem", "action", "DISABLE"));
        // The list holds the THRESHOLDOID values cpu and mem, and both rows must show 0 in the
        // enable column afterwards.
        assertTrue(disabled, disabled.contains("The monitors were disabled.") && disabled.contains("Host CPU</td><td>0</td>") && disabled.contains("Host Memory</td><td>0</td>"));
    }

    @Test
    public void anEditKeepsItsUnits() throws Exception
    {
        String list = ReportsServer.page(ACTION + "operation=inventoryDetails&category=MonitorsList&moid=" + moid());
        // The mem edit form supplies its own hidden fields, and only the enable flag and the two
        // values change. The saved row keeps the % units from setup, and the answer is a full
        // page.
        String saved = ReportsServer.page(ACTION + submit(list, "<form id=\"edit_mem\"", "thresholdEnable", "1", "attentionValue", "70", "criticalValue", "90"));
        assertTrue(saved, saved.contains("The threshold was saved.") && saved.contains("Host Memory</td><td>1</td>\n<td>70 %</td><td>90 %</td>") && saved.contains("<html>"));
    }

    @Test
    public void vmMonitorsViewListsAndEditsTheVMsThresholds() throws Exception
    {
        String monitors = ReportsServer.page(ACTION + "operation=showvmconfiginfo&vmId=vm-1&type=vmMonitors");
        // The VM view lists only thresholds on the VM's own ManagedObject, with VM CPU at 80 %.
        // Its forms carry no action field, unlike the host's bulk form.
        assertTrue(monitors, monitors.contains("VM CPU</td><td>1</td>\n<td>80 %</td>") && !monitors.contains("Host CPU") && !monitors.contains("name=\"action\""));
        String saved = ReportsServer.page(ACTION + submit(monitors, "<form id=\"edit_vmcpu\"", "thresholdEnable", "0", "attentionValue", "85", "criticalValue", "95"));
        // After the save the answer is still the VM view, showing the new values and still no
        // action field.
        assertTrue(saved, saved.contains("The threshold was saved.") && saved.contains("VM CPU</td><td>0</td>\n<td>85 %</td><td>95 %</td>") && !saved.contains("name=\"action\""));
    }

    @Test
    public void hostReportsForTheHostAndPerVM() throws Exception
    {
        String page = ReportsServer.page(ACTION + "operation=showvhostreport&vHostId=host-1&group=hostCPUReports");
        // Min, max and average cover all three host-1 CPU samples: 20.0, 42.0 and (42+20+30)/3 =
        // 30.67.
        assertTrue(page, page.contains("<option value=\"hostCPUUsage\"") && page.contains("<td>CPU Utilization</td><td>20.0</td><td>42.0</td><td>30.67</td>"));
        ReportsServer.assertImage(page);
        String perVM = ReportsServer.page(ACTION + "operation=showvhostreport&vHostId=host-1&group=hostCPUReports&perVM=true&view=chart");
        // Per VM, web's samples 11 and 13 give 11.0, 13.0 and 12.0, and db's single sample gives
        // 7.0. With view=chart the answer is a fragment with no <html>.
        assertTrue(perVM, perVM.contains("<td>web</td><td>11.0</td><td>13.0</td><td>12.0</td>") && perVM.contains("<td>db</td><td>7.0</td>") && !perVM.contains("<html>"));
        // The report is addressed by type instead of group, and the single network sample gives
        // 96.0.
        String network = ReportsServer.page(ACTION + "operation=showvhostreport&vHostId=host-1&type=hostNetworkUsage");
        assertTrue(network, network.contains("<option value=\"hostNetworkUsage\"") && network.contains("<td>Network Traffic</td><td>96.0</td>"));
    }

    @Test
    public void hostCPUDialOpensTheGeneratedHostCPUReport() throws Exception
    {
        String snapshot = ReportsServer.page(ACTION + "operation=showhostsnapshot&vHostId=host-1");
        // 27 is the length of the marker, so at lands just past the opening quote of the dial's
        // href.
        int at = snapshot.indexOf("<div class=\"dial\"><a href=\"") + 27;
        // Attributes escape & as &amp;, which must be undone before the link is requested.
        String link = snapshot.substring(at, snapshot.indexOf('"', at)).replace("&amp;", "&");
        assertTrue(link, link.startsWith("/reports/GenerateReports.do?") && link.contains("deviceId=host-1") && link.contains("vmReportType=hostCPUOverallUsage"));
        String report = ReportsServer.page(link);
        assertTrue(report, report.contains("Host CPU reports") && report.contains("<option value=\"hostCPUUsage\" selected>"));
        assertTrue(report, report.contains("<td>CPU Utilization</td><td>20.0</td><td>42.0</td><td>30.67</td>"));
        ReportsServer.assertImage(report);
        // the page's PDF link carries no device: the report keeps it in the session's form
        at = report.indexOf("/reports/GenerateReports.do?reportID=");
        // Adding 10, the length of viewAs=PDF, keeps that parameter inside the substring.
        String pdf = ReportsServer.pdfText(ReportsServer.get(report.substring(at, report.indexOf("viewAs=PDF", at) + 10).replace("&amp;", "&")));
        // The PDF row uses the host's name "esx one", and (?s) lets .* run across the line breaks
        // in the extracted text.
        assertTrue(pdf, pdf.contains("esx one: CPU Utilization") && pdf.matches("(?s).*esx one\\s+20.0\\s+42.0\\s+30.67.*"));
    }

    @Test
    public void vmReportsConfigurationAndSnapshot() throws Exception
    {
        String report = ReportsServer.page(ACTION + "operation=showvmreport&vmId=vm-1&group=vmCPUReports");
        assertTrue(report, report.contains("<td>CPU Utilization</td><td>11.0</td><td>13.0</td><td>12.0</td>"));
        String stores = ReportsServer.page(ACTION + "operation=showvmconfiginfo&vmId=vm-1&type=vmDataStores");
        // The VM datastore row supplies FREE_MB, and its now() timestamp prints in 12-hour form.
        assertTrue(stores, stores.contains("FREE_MB: 10000") && stores.matches("(?s).*LAST_UPDATED_TIME: \\d\\d:\\d\\d [AP]M Dec \\d\\d, 26.*"));
        String nics = ReportsServer.page(ACTION + "operation=showvmconfiginfo&vmId=vm-1&type=vmNWAdapters");
        assertTrue(nics, nics.contains("eth0") && !nics.contains("vmnic0"));
        // With no operation, vmId alone serves the VM snapshot, which links to the memory reports
        // group.
        String snapshot = ReportsServer.page(ACTION + "vmId=vm-1");
        assertTrue(snapshot, snapshot.contains("operation=showvmreport&amp;vmId=vm-1&amp;group=vmMemoryReports"));
    }
}
