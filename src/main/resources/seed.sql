-- Reference rows the code looks up by name.
INSERT INTO ReportType (NAME) VALUES ('Health and Performance'), ('Availability and Response'), ('Inventory'),
  ('WAN RTT Monitors'), ('VoIP Monitors'), ('Virtual Devices');
INSERT INTO ReportDataSource (NAME) VALUES ('DiskSpace'), ('UtilizationNode'), ('Process'), ('IntfUtil'), ('TrafficUtil'),
  ('Traffic'), ('InterfacePerf'), ('IntfTraffic'), ('PerfMonitor'), ('PerfMonitorNode'), ('Availability'),
  ('ChildAvailability'), ('NonMOAvailability'), ('ResponseTime'), ('PacketLoss'), ('URLResponseTime'),
  ('DeviceInventory'), ('Overview'), ('IPSLA');
INSERT INTO CustomFieldType (FIELDTYPE) VALUES ('Device');
INSERT INTO ReportTimeWindow (DISPLAYNAME, TIMEWINDOW) VALUES ('All Day', '0-24');
-- The VMware report definitions VMReportsAction looks up by name (VMReportProps), IDs from ReportWidgetID.
INSERT INTO ReportDataSource (NAME) VALUES ('VirtualDevices');
INSERT INTO ReportDefinition (ID, NAME, DESCRIPTION, TYPE, DATASOURCE, TIMEBASED) SELECT nextval(pg_get_serial_sequence('reportwidgetid', 'id')), n, d, ReportType.ID,
  ReportDataSource.ID, TRUE FROM ReportType, ReportDataSource, (VALUES ('Host CPU reports', 'CPU utilization of the VMware hosts'),
  ('Host Memory reports', 'Memory utilization of the VMware hosts'), ('Host Disk reports', 'Disk I/O of the VMware hosts'),
  ('Host Network reports', 'Network traffic of the VMware hosts'), ('VM CPU reports', 'CPU utilization of the virtual machines'),
  ('VM Memory reports', 'Memory utilization of the virtual machines')) AS v(n, d)
  WHERE ReportType.NAME='Virtual Devices' AND ReportDataSource.NAME='VirtualDevices';
