-- Reference rows the code looks up by name.
INSERT INTO ReportType (NAME) VALUES ('Health and Performance'), ('Availability and Response'), ('Inventory'),
  ('WAN RTT Monitors'), ('VoIP Monitors'), ('Virtual Devices');
INSERT INTO ReportDataSource (NAME) VALUES ('DiskSpace'), ('UtilizationNode'), ('Process'), ('IntfUtil'), ('TrafficUtil'),
  ('Traffic'), ('InterfacePerf'), ('IntfTraffic'), ('PerfMonitor'), ('PerfMonitorNode'), ('Availability'),
  ('ChildAvailability'), ('NonMOAvailability'), ('ResponseTime'), ('PacketLoss'), ('URLResponseTime'),
  ('DeviceInventory'), ('Overview'), ('IPSLA');
INSERT INTO CustomFieldType (FIELDTYPE) VALUES ('Device');
INSERT INTO ReportTimeWindow (DISPLAYNAME, TIMEWINDOW) VALUES ('All Day', '0-24');
