/*
 * Checks report scheduling through ScheduleThis.do. The schedule form must require a mail server
 * and offer the periods, ranges and business views of its report type. Saving must store each
 * frequency's fields as schedule properties, and the name check must reject blank and duplicate
 * names. Schedules set to the current minute must fire and mail or publish a PDF holding the
 * seeded values. data() seeds, relative to now, a custom CPU report, an overview report, a switch
 * in a business view with CPU, memory and availability rows, and a virtual host sample. schedule()
 * reads a saved schedule back, and deliver() runs the form round trip for the delivery tests.
 */
package com.adventnet.me.opmanager.webclient.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Multipart;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** Scheduling a report: the schedule page, name checks and saved schedules. */
public class ScheduleThisTest
{
    @BeforeClass
    public static void data() throws Exception
    {
        ReportsServer.start();
        // Two days ago at noon local time, which always lies inside Last 7 Days; minutes and
        // seconds keep their current values.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -2);
        cal.set(Calendar.HOUR_OF_DAY, 12);
        long y = cal.getTimeInMillis();
        Connection con = ReportsServer.db();
        // 9301 defaults to Top 2 (range type 1, value 2) over Last_7_Days, and its extra criterion
        // keeps only CPUUtilization_Usein rows, so sch1's 97.25 counts and the memory 41 does not.
        // Availability of 3600000 ms up and 0 down gives 100 percent. The virtual host sample is
        // one hour old.
        con.createStatement().execute("INSERT INTO ReportDefinition (ID, NAME, TYPE, DATASOURCE, TIMEBASED, RANGEBASED) SELECT 9301, 'Weekly CPU', ReportType.ID, ReportDataSource.ID, TRUE, TRUE"
                + " FROM ReportType, ReportDataSource WHERE ReportType.NAME='Health and Performance' AND ReportDataSource.NAME='UtilizationNode';"
                + "INSERT INTO ReportDefaultRange (REPORTID, RANGETYPE, RANGEVALUE) VALUES (9301, 1, 2);"
                + "INSERT INTO ReportDefaultTimePeriod (REPORTID, TIMEPERIOD, TIMEWINDOW) VALUES (9301, 'Last_7_Days', '0-24');"
                + "INSERT INTO ManagedObject (NAME, DISPLAYNAME, CATEGORY) VALUES ('sch1', 'Schedule One', 'Switch'), ('bv-sch', 'Schedule BV', NULL);"
                + "INSERT INTO ManagedGroupObject (NAME) VALUES ('bv-sch'); INSERT INTO BusinessViewMember (BVNAME, MONAME) VALUES ('bv-sch', 'sch1');"
                + "INSERT INTO ReportAdditionalCriteria (REPORTID, CRITERIABLOCK) VALUES (9301, 'PolledData.NAME=''CPUUtilization_Usein''');"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE) VALUES (9311, 'CPUUtilization_Usein', 'sch1', 'CPUUSAGE');"
                + "INSERT INTO PolledData (ID, NAME, AGENT, INSTANCE) VALUES (9312, 'MemoryUtilization_Usein', 'sch1', NULL);"
                + "INSERT INTO StatsData (POLLID, TTIME, VAL) VALUES (9311, " + y + ", 97.25), (9312, " + y + ", 41);"
                + "INSERT INTO ReportDefinition (ID, NAME, TYPE, DATASOURCE, TIMEBASED) SELECT 9302, 'Sch Overview', ReportType.ID, ReportDataSource.ID, TRUE"
                + " FROM ReportType, ReportDataSource WHERE ReportType.NAME='Health and Performance' AND ReportDataSource.NAME='Overview';"
                + "INSERT INTO VHostProperties (VHOST_ID, NAME, VHOST_DNS_NAME) VALUES ('host-9', 'esx nine', 'esx9.lab');"
                + "INSERT INTO VIStatsData VALUES ('host-9', 'CPU_USAGE', now() - interval '1 hour', 55.5);"
                + "INSERT INTO ElementAvailabilityHourly (ELEMENTID, TTIME, UPTIME, DOWNTIME) SELECT MOID, " + y + ", 3600000, 0 FROM ManagedObject WHERE NAME='sch1'");
        con.close();
    }

    /**
     * Collects a schedule's stored key/value rows by schedule name and adds its report name under
     * the key report; an unknown name gives empty Properties.
     */
    private static Properties schedule(String name) throws Exception
    {
        Connection con = ReportsServer.db();
        ResultSet rs = con.createStatement().executeQuery("SELECT PROPKEY, PROPVALUE FROM ReportScheduleProps, ReportSchedule WHERE ID=SCHEDULEID AND NAME='" + name + "'");
        Properties props = new Properties();
        while (rs.next())
        {
            props.setProperty(rs.getString(1), rs.getString(2));
        }
        rs = con.createStatement().executeQuery("SELECT REPORTNAME FROM ReportScheduleReports, ReportSchedule WHERE ID=SCHEDULEID AND NAME='" + name + "'");
        if (rs.next())
        {
            props.setProperty("report", rs.getString(1));
        }
        con.close();
        return props;
    }

    @Test
    public void schedulePageNeedsAMailServerAndOffersThePeriodsOfItsType() throws Exception
    {
        Connection con = ReportsServer.db();
        con.createStatement().execute("DELETE FROM MailServer");
        con.close();
        // Without a mail server, the form links to the mail server settings.
        assertTrue(ReportsServer.page("/reports/ScheduleThis.do?operation=schedulePage&userName=admin").contains("/admin/MailServerSettings.do"));
        ReportsServer.useMailServer();
        // 9301's form preselects that report's defaults (Last_7_Days, value 2, Only Top) and
        // offers no custom period.
        String report = ReportsServer.page("/reports/ScheduleThis.do?operation=schedulePage&reportID=9301&userName=admin");
        assertTrue(report, report.contains("<option value=\"twfourhours\">Last 24 Hours</option>") && !report.contains("value=\"custom\""));
        assertTrue(report, report.contains("<option value=\"Last_7_Days\" selected>") && report.contains("<option selected>2</option>") && report.contains("<option value=\"bv-sch\">Schedule BV</option>"));
        assertTrue(report, report.contains("<option value=\"1\" selected>Only Top</option>") && report.contains("name=\"category\""));
        // Availability (type 3) lists its periods with numeric values; the type 2 form has no
        // domainRange field.
        String availability = ReportsServer.page("/reports/ScheduleThis.do?operation=schedulePage&scheduleRepType=3&userName=admin");
        assertTrue(availability, availability.contains("<option value=\"3\">Last 24 Hours</option>"));
        assertFalse(ReportsServer.page("/reports/ScheduleThis.do?operation=schedulePage&scheduleRepType=2&userName=admin").contains("name=\"domainRange\""));
    }

    @Test
    public void schedulePageOfEveryTypeOffersTheBusinessViews() throws Exception
    {
        ReportsServer.useMailServer();
        // Types 0 to 3 each offer All Devices and bv-sch.
        for (int type = 0; type < 4; type++)
        {
            String page = ReportsServer.page("/reports/ScheduleThis.do?operation=schedulePage&scheduleRepType=" + type + "&userName=admin");
            assertTrue(page, page.contains("<option value=\"All Devices\">All Devices</option>") && page.contains("<option value=\"bv-sch\">Schedule BV</option>"));
        }
    }

    @Test
    public void savesDailyWeeklyAndMonthlySchedulesAndChecksNames() throws Exception
    {
        ReportsServer.useMailServer();
        // Saved with no period or range, so the stored Last 7 Days and Top 2 must come from 9301's
        // defaults.
        ReportsServer.page("/reports/ScheduleThis.do?userName=admin&reportID=9301&scheduleName=cpu-daily&schFreq=Daily&HoursDaily=6&MinutesDaily=30&Sendtype=EMAIL&Emailto=noc@example.com&bview=All+Devices");
        Properties daily = schedule("cpu-daily");
        assertEquals("Weekly CPU", daily.getProperty("report"));
        assertEquals("6", daily.getProperty("hours"));
        assertEquals("noc@example.com", daily.getProperty("emailIDs"));
        assertEquals("Last 7 Days", daily.getProperty("TimePeriod"));
        assertEquals("Top 2", daily.getProperty("Range"));
        assertEquals("2", daily.getProperty("reportType"));
        String reply = ReportsServer.page("/reports/ScheduleThis.do?userName=admin&scheduleRepType=2&scheduleName=servers-weekly&schFreq=Weekly&daysSelected=1,3&HoursWeekly=7&MinutesWeekly=0&Sendtype=Publish&Publishto=/reports/share&category=Server&domainRange=Today");
        assertTrue(reply, reply.contains("The report has been scheduled"));
        Properties weekly = schedule("servers-weekly");
        assertEquals("1,3", weekly.getProperty("dayOfTheWeek"));
        assertEquals("/reports/share", weekly.getProperty("publishIds"));
        assertEquals("Server", weekly.getProperty("selectedCategory"));
        // The moID check only requires a positive stored value.
        ReportsServer.page("/reports/ScheduleThis.do?userName=admin&scheduleRepType=3&scheduleName=avail-monthly&schFreq=Monthly&Day=1&monthsSelected=1,7&HoursMonthly=5&MinutesMonthly=0&Emailto=noc@example.com&domainRange=3&elementID=42&name=sch1");
        Properties monthly = schedule("avail-monthly");
        assertEquals("3", monthly.getProperty("availPeriod"));
        assertEquals("1,7", monthly.getProperty("monthOfTheYear"));
        assertTrue(Long.parseLong(monthly.getProperty("moID")) > 0);
        // + decodes to a blank name, which is answered as empty.
        assertEquals("The schedule name cannot be empty", ReportsServer.page("/reports/ScheduleThis.do?operation=checkReport&scheduleName=+").trim());
        assertEquals("A schedule of this name exists already", ReportsServer.page("/reports/ScheduleThis.do?operation=checkReport&scheduleName=cpu-daily").trim());
        assertEquals("true", ReportsServer.page("/reports/ScheduleThis.do?operation=checkReport&scheduleName=new-one").trim());
    }

    @Test
    public void dueSchedulesMailAndPublishTheirReports() throws Exception
    {
        ReportsServer.useMailServer();
        Calendar now = Calendar.getInstance();
        // Daily at the current hour and minute, so both schedules are due at once; mail is then
        // awaited for up to 90 seconds.
        String daily = "&schFreq=Daily&HoursDaily=" + now.get(Calendar.HOUR_OF_DAY) + "&MinutesDaily=" + now.get(Calendar.MINUTE);
        ReportsServer.page("/reports/ScheduleThis.do?userName=admin&reportID=9301&scheduleName=cpu-now" + daily + "&Sendtype=EMAIL&Emailto=noc@example.com&domainRange=Last_7_Days&RangeType=1&RangeValue=2&bview=bv-sch");
        // avail-now publishes rather than mails, so the single mail expected comes from cpu-now.
        ReportsServer.page("/reports/ScheduleThis.do?userName=admin&scheduleRepType=3&scheduleName=avail-now" + daily + "&Sendtype=Publish&Publishto=noc/daily&domainRange=4&category=Switch&id=1");
        assertTrue(ReportsServer.mail.waitForIncomingEmail(90000, 1));
        ReportsServer.assertMailed("noc@example.com", "Weekly_CPU_");
        // Reads the first page of the mailed PDF, the second body part; it must hold sch1's
        // display name and its CPU value.
        String mailed = new PdfTextExtractor(new PdfReader(((Multipart) ReportsServer.mail.getReceivedMessages()[0].getContent()).getBodyPart(1).getInputStream())).getTextFromPage(1);
        assertTrue(mailed, mailed.contains("Schedule One") && mailed.contains("97.25"));
        File folder = new File(ReportsServer.aimRoot + "publish/noc/daily");
        // Publishing is polled up to 30 times, one second apart, until the folder under the AIM
        // root holds a file.
        for (int i = 0; i < 30 && (folder.list() == null || folder.list().length == 0); i++)
        {
            Thread.sleep(1000);
        }
        String published = new PdfTextExtractor(new PdfReader(new FileInputStream(folder.listFiles()[0]))).getTextFromPage(1);
        assertTrue(published, published.contains("Schedule One"));
    }

    /**
     * Opens the schedule form with the opener's parameters, saves it with the fields the form
     * carries and the schedule's, daily at this minute, and answers the text of the PDF mailed.
     */
    private static String deliver(String opener, String fields, String attachment) throws Exception
    {
        ReportsServer.useMailServer();
        // Collects the form's hidden inputs, so their names and values are resent with the save
        // just as the form submits them.
        Matcher hidden = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(ReportsServer.page("/reports/ScheduleThis.do?operation=schedulePage&userName=admin" + opener));
        Calendar now = Calendar.getInstance();
        // Daily at the current hour and minute, so the schedule is due straight away.
        String query = "/reports/ScheduleThis.do?userName=admin&Sendtype=EMAIL&Emailto=noc@example.com&schFreq=Daily&HoursDaily=" + now.get(Calendar.HOUR_OF_DAY) + "&MinutesDaily=" + now.get(Calendar.MINUTE) + fields;
        while (hidden.find())
        {
            // Values are URL-encoded; names match \w+ and need no encoding.
            query += "&" + hidden.group(1) + "=" + URLEncoder.encode(hidden.group(2), "UTF-8");
        }
        ReportsServer.page(query);
        assertTrue(ReportsServer.mail.waitForIncomingEmail(90000, 1));
        ReportsServer.assertMailed("noc@example.com", attachment);
        return new PdfTextExtractor(new PdfReader(((Multipart) ReportsServer.mail.getReceivedMessages()[0].getContent()).getBodyPart(1).getInputStream())).getTextFromPage(1);
    }

    @Test
    public void graphScheduleMailsTheGraphOfTheDeviceItWasOpenedWith() throws Exception
    {
        // Opened from a device graph, the attachment name starts with the device and graph names,
        // and the PDF must contain data.
        String pdf = deliver("&scheduleRepType=2&name=sch1&graphName=MemoryUtilization_Usein&domainRange=Last_7_Days", "&scheduleName=graph-now", "sch1_MemoryUtilization_Usein_");
        assertTrue(pdf, pdf.contains("Schedule One") && !pdf.contains("No data"));
    }

    @Test
    public void averageAvailabilityScheduleMailsItsReport() throws Exception
    {
        // sch1's hour of 3600000 ms up and 0 down must appear as 100.0.
        String pdf = deliver("&scheduleRepType=3&id=0", "&scheduleName=average-now&domainRange=4&bview=bv-sch", "Availability_Report_");
        assertTrue(pdf, pdf.contains("Schedule One") && pdf.contains("100.0"));
    }

    @Test
    public void overviewScheduleMailsItsCharts() throws Exception
    {
        // The overview PDF must include its CPU_Utilization chart heading.
        String pdf = deliver("&reportID=9302", "&scheduleName=overview-now&domainRange=Last_7_Days", "Sch_Overview_");
        assertTrue(pdf, pdf.contains("CPU_Utilization"));
    }

    @Test
    public void virtualDevicesScheduleMailsItsTable() throws Exception
    {
        Connection con = ReportsServer.db();
        // Host CPU reports is not inserted by data(), so its id is looked up by name.
        ResultSet rs = con.createStatement().executeQuery("SELECT ID FROM ReportDefinition WHERE NAME='Host CPU reports'");
        rs.next();
        // twfourhours covers the virtual host sample inserted one hour ago.
        String pdf = deliver("&reportID=" + rs.getLong(1), "&scheduleName=vm-now&domainRange=twfourhours", "Host_CPU_reports_");
        con.close();
        assertTrue(pdf, pdf.contains("esx nine") && pdf.contains("55.5"));
    }
}
