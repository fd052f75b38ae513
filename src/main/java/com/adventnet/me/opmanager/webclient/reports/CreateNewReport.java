/*
 * Runs the pages and browser requests for building custom reports. showAdd fills the request and
 * form with choice lists and a proposed name, checkReport tests a typed name, and getMonitors,
 * getDefaultServices and getSelectedPerfMonitors write XML option lists. addReport and copyAs
 * collect every row of a new report in one WritableDataObject and save them with a single
 * DataAccess.add, while deleteReport removes a report by ID. The only shared state is the static
 * isWinServer flag. The new ID from getReportWidgetID must exist before any row that refers to it
 * is built.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.me.opmanager.exchange.ConfigureExchangeMonitors;
import com.adventnet.me.opmanager.exchange.ExchangeMonitoringUtil;
import com.adventnet.me.opmanager.mssql.MSSQLMonitoringUtil;
import com.adventnet.me.opmanager.server.category.CategoryHandler;
import com.adventnet.me.opmanager.server.process.ProcessMonitorDBUtil;
import com.adventnet.me.opmanager.server.report.ReportUtil;
import com.adventnet.me.opmanager.server.reports.DataSourceHandler;
import com.adventnet.me.opmanager.server.reports.ReportException;
import com.adventnet.me.opmanager.server.service.NTServicesDBUtil;
import com.adventnet.me.opmanager.server.util.CustomGraphInfoParser;
import com.adventnet.me.opmanager.server.util.GraphInfoDBUtil;
import com.adventnet.me.opmanager.server.util.LicenseUtil;
import com.adventnet.me.opmanager.server.util.MODBUtil;
import com.adventnet.me.opmanager.server.util.OpManagerUtil;
import com.adventnet.me.opmanager.server.util.ServiceXML;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;

import java.io.PrintWriter;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Struts DispatchAction: each public method with the ActionForward signature is an entry point
 * picked by the request parameter set in the action mapping. The class holds no instance fields.
 */
public class CreateNewReport extends DispatchAction{
	
	/**
	 * Codes of the form field reportCategory, matched by the outer switch in addReport.
	 */
	static final int PERFORMANCE     = 1;
	static final int AVAILABILITY    = 2;
	static final int RESPONSE        = 3;
	static final int INVENTORY	 = 4;
	
	/**
	 * Codes of perfRepType; only CPUMEM and TRAFFIC have their own branch in addReport, so 3 and
	 * up, PERFMON included, reach its default branch, where getGraphID maps 3 to 5 to their own
	 * form fields and anything else to perfMon.
	 */
	static final int CPUMEM		 = 1;
	static final int TRAFFIC	 = 2;
	static final int EXCHANGE	 = 3;
	static final int MSSQL	         = 4;
	static final int AD              = 5;
  static final int PERFMON       = 6;
	
	/**
	 * Codes of cpuMon; DISK_DRIVE switches the data source to DiskSpace and adds no
	 * ReportAdditionalCriteria row.
	 */
	static final int CPU_UTIL	 = 1;  
	static final int MEM_UTIL    = 2;  
	static final int DISK_UTIL   = 3;
	static final int DISK_DRIVE  = 4;
	static final int CPU_PROCESS   = 5;
	static final int MEM_PROCESS   = 6;
	
	/**
	 * Codes of intfMon; each one picks a data source and the SQL expressions stored in
	 * InterfaceReportColumns.
	 */
	static final int UTIL		 = 1;  
	static final int IN_UTIL     = 2;  
	static final int OUT_UTIL    = 3;  
	static final int IN_TRAFFIC  = 4;  
	static final int OUT_TRAFFIC = 5;  
	static final int IN_ERR      = 6;  
	static final int OUT_ERR     = 7;  
	static final int IN_DISC     = 8;  
	static final int OUT_DISC    = 9;
	static final int TOT_TRAFFIC = 10;

	/**
	 * Codes of respCategory; RESP_SERVICE has the same value 4 that getDefaultServices answers
	 * with the service list.
	 */
	static final int RESP_DEVICE  = 1;
	static final int PACKET_LOSS  = 2;
	static final int RESP_URL     = 3;
	static final int RESP_SERVICE = 4;

	/**
	 * Same values as the literal cases 1, 2 and 3 of the deviceInv switch in addReport.
	 */
	static final int SUMMARY 	 = 1;
	static final int TABULAR 	 = 2;
	static final int GROUP_BY	 = 3;
	
	/**
	 * Form value meaning "no selection", compared both as an int and as the string "0".
	 */
	static final int DEFAULT  = 0;

	/**
	 * Evaluated once at class load; addAddOnMonitors puts add-on graph data into the request only
	 * when it is true.
	 */
	private static final boolean isWinServer = OpManagerUtil.getInstance().isWinServer();		

	/**
	 * Builds the definition row plus the category-specific child rows, all keyed by the new ID as
	 * ID or REPORTID, then saves them in one add and forwards to reportHome with the new ID in
	 * addedID. Non-numeric form codes raise NumberFormatException before anything is saved.
	 */
	public ActionForward addReport ( ActionMapping mapping,
	        ActionForm form,
	        HttpServletRequest request,
	        HttpServletResponse response ) throws DataAccessException
	{
		DynaValidatorForm aForm = (DynaValidatorForm) form;
		DataObject dataObject = new WritableDataObject();
		Row row;
	
		Long reportid = null;
		try {
			// The ID is fetched first through its own insert because every child row needs it; a
			// failure is logged and rethrown, so no report rows are added.
			reportid = getReportWidgetID(); 
		} catch(DataAccessException ex) {
			System.out.println("Exception while getting ReportWidgetID:"+ex);
			ex.printStackTrace();
			throw ex;
		}			
		row = new Row( "ReportDefinition" );
		row.set( "ID", reportid);
		row.set( "NAME", aForm.get( "repName" ) );
		row.set( "DESCRIPTION", aForm.get( "description" ) );
		dataObject.addRow( row );
		
		// Read back from the row; it is the same value as reportid and is shared by all rows
		// below.
		Object reportID = row.get( "ID" );

		
		Row customRow = new Row( "CustomReport" );
		customRow.set( "ID", reportID );
		dataObject.addRow( customRow );
	

		// A code matching no case leaves DATASOURCE and TYPE unset, yet the time and range rows
		// are still added, because the check below only excludes INVENTORY.
		int cat = Integer.parseInt (aForm.get ( "reportCategory" ).toString() );
		switch ( cat )
		{
			case PERFORMANCE:
				System.out.println (" Performance ");
				int perfType = Integer.parseInt (aForm.get ( "perfRepType" ).toString() );
				switch ( perfType )
				{
					case CPUMEM:
						int cpuMon = Integer.parseInt(aForm.get ( "cpuMon" ).toString());
						// This break leaves the perfRepType switch, skipping the criteria row and
						// going straight to the TYPE assignment after it.
						if (cpuMon == DISK_DRIVE){
							row.set ( "DATASOURCE", getDataSource ( "DiskSpace" ) );
							break;
						}
						// Default for CPU, memory and disk utilization; the two process cases
						// overwrite it with Process.
						row.set ( "DATASOURCE", getDataSource ( "UtilizationNode" ) );

						// For cpuMon 1 to 3, CRITERIABLOCK holds a condition on
						// PolledData.POLICYNAME; for 5 and 6 it holds a select list of rounded
						// min, max and avg; any other value leaves it unset.
						Row additionalCols = new Row ( "ReportAdditionalCriteria" );
						additionalCols.set("REPORTID",reportID);
						dataObject.addRow ( additionalCols );
						switch  ( cpuMon )
						{
							case CPU_UTIL:
								additionalCols.set( "CRITERIABLOCK", "PolledData.POLICYNAME like '%CPUUtilization%'" );
							break;
							case MEM_UTIL:
								additionalCols.set( "CRITERIABLOCK", "PolledData.POLICYNAME like '%MemoryUtilization%'" );
							break;
							case DISK_UTIL:
								additionalCols.set( "CRITERIABLOCK", "PolledData.POLICYNAME like '%DiskUtilization%'" );
							break;
							
							case CPU_PROCESS:
								row.set ( "DATASOURCE", getDataSource ( "Process" ) );
								additionalCols.set( "CRITERIABLOCK", "ROUND(MIN(MINCPU),2) as min,ROUND(MAX(MAXCPU),2) as max,ROUND(AVG(PCPU),2) as avg");
								// "0" means all processes; any other value adds a pair of
								// AddnlReportParams rows, FilteringColumn naming DISPLAYNAME and
								// FilteringCriteria holding the chosen name.
								String perfCpuFilter = aForm.get ( "perfCpuMon" ).toString();
								if ( !perfCpuFilter.equals( Integer.toString ( DEFAULT ) ) )
								{
									// Filtering Column = DISPLAYNAME
									Row paramRow = new Row( "AddnlReportParams" );
									paramRow.set("ID", reportID);
									paramRow.set("KEYCOLUMN", "FilteringColumn");
									paramRow.set("VALUECOLUMN", "DISPLAYNAME");
									dataObject.addRow ( paramRow );

									// Filtering Criteria
									paramRow = new Row( "AddnlReportParams" );
									paramRow.set("ID", reportID);
									paramRow.set("KEYCOLUMN", "FilteringCriteria");
									paramRow.set("VALUECOLUMN", perfCpuFilter);
									dataObject.addRow ( paramRow );
								}
							break;
							case MEM_PROCESS:
								row.set ( "DATASOURCE", getDataSource ( "Process" ) );
								additionalCols.set( "CRITERIABLOCK", "ROUND(MIN(MINMEM),2) as min,ROUND(MAX(MAXMEM),2) as max,ROUND(AVG(PMEM),2) as avg" );	
								// Reads the same perfCpuMon field as the CPU branch, so both
								// process reports share one filter control.
								String perfMemFilter = aForm.get ( "perfCpuMon" ).toString();
								if ( !perfMemFilter.equals( Integer.toString ( DEFAULT ) ) )
								{
									// Filtering Column = DISPLAYNAME
									Row paramRow = new Row( "AddnlReportParams" );
									paramRow.set("ID", reportID);
									paramRow.set("KEYCOLUMN", "FilteringColumn");
									paramRow.set("VALUECOLUMN", "DISPLAYNAME");
									dataObject.addRow ( paramRow );

									// Filtering Criteria
									paramRow = new Row( "AddnlReportParams" );
									paramRow.set("ID", reportID);
									paramRow.set("KEYCOLUMN", "FilteringCriteria");
									paramRow.set("VALUECOLUMN", perfMemFilter );
									dataObject.addRow ( paramRow );
								}
							break;
							
						}
					break; 
					case TRAFFIC:
						// The row stores SQL expressions for min, max and average plus a unit
						// label, and the data source picked below evaluates them.
						Row intfCols = new Row ( "InterfaceReportColumns" );
						intfCols.set("REPORTID",reportID);
						dataObject.addRow ( intfCols );
						int intfPerfType = Integer.parseInt(aForm.get ( "intfMon" ).toString());
						switch ( intfPerfType )
						{
							case UTIL:
								row.set ( "DATASOURCE", getDataSource("IntfUtil") );
								// Adding 0.0001 keeps the divisor nonzero when the speed is 0;
								// with INOCTETS_MIN 1000 and IFSPEEDIN 8000000 the in part is
								// 1000*800000/8000000.0001, about 100.
								intfCols.set ( "MINCOLUMN","(INOCTETS_MIN*800000/(IFSPEEDIN+0.0001)) + (OUTOCTETS_MIN*800000/(IFSPEEDOUT+0.0001))");
								intfCols.set ( "MAXCOLUMN","(INOCTETS_MAX*800000/(IFSPEEDIN+0.0001)) + (OUTOCTETS_MAX*800000/(IFSPEEDOUT+0.0001))");
								// The average divides the octet count by DELTATIME as well, and
								// the whole-interface value is the in part plus the out part.
								intfCols.set ( "AVGCOLUMN","(INOCTETS*800000/(DELTATIME*(IFSPEEDIN+0.0001))) + (OUTOCTETS*800000/(DELTATIME*(IFSPEEDOUT+0.0001)))");
								intfCols.set ( "UNIT","%" );
							break;
							case IN_UTIL:
								row.set ( "DATASOURCE", getDataSource("TrafficUtil") );
								intfCols.set ( "MINCOLUMN","(INOCTETS_MIN*800000/(IFSPEEDIN+0.0001))");
								intfCols.set ( "MAXCOLUMN","(INOCTETS_MAX*800000/(IFSPEEDIN+0.0001))");
								intfCols.set ( "AVGCOLUMN","(INOCTETS*800000/(DELTATIME*(IFSPEEDIN+0.0001)))");
								intfCols.set ( "UNIT","%" );
							break;
							case OUT_UTIL:
								row.set ( "DATASOURCE", getDataSource("TrafficUtil") );     
								intfCols.set ( "MINCOLUMN","(OUTOCTETS_MIN*800000/(IFSPEEDOUT+0.0001))");
								intfCols.set ( "MAXCOLUMN","(OUTOCTETS_MAX*800000/(IFSPEEDOUT+0.0001))");
								intfCols.set ( "AVGCOLUMN","(OUTOCTETS*800000/(DELTATIME*(IFSPEEDOUT+0.0001)))");
								intfCols.set ( "UNIT","%" );
							break;
							case IN_TRAFFIC:
									row.set ( "DATASOURCE", getDataSource("Traffic") );
								// Octets times 8 give bits; for the average, INOCTETS 500 and
								// DELTATIME 1000 give 500*8*1000/1000 = 4000 bps.
								intfCols.set ( "MINCOLUMN","INOCTETS_MIN*8*1000");
								intfCols.set ( "MAXCOLUMN","INOCTETS_MAX*8*1000");
								intfCols.set ( "AVGCOLUMN","INOCTETS*8*1000/(DELTATIME)");
								intfCols.set ( "UNIT","bps" );
							break;
							case OUT_TRAFFIC:
								row.set ( "DATASOURCE", getDataSource("Traffic") );     
								intfCols.set ( "MINCOLUMN","OUTOCTETS_MIN*8*1000");
								intfCols.set ( "MAXCOLUMN","OUTOCTETS_MAX*8*1000");
								intfCols.set ( "AVGCOLUMN","OUTOCTETS*8*1000/(DELTATIME)");     
								intfCols.set ( "UNIT","bps" );
							break;
							case IN_ERR:
								row.set ( "DATASOURCE", getDataSource("InterfacePerf") );     
								// Error and discard columns are scaled by 1000, and only the
								// average divides by DELTATIME.
								intfCols.set ( "MINCOLUMN","INERRORS_TIME_MIN*1000");
								intfCols.set ( "MAXCOLUMN","INERRORS_TIME_MAX*1000");
								intfCols.set ( "AVGCOLUMN","INERRORS*1000/(DELTATIME)");
								intfCols.set ( "UNIT","packets per sec" );
							break;
							case OUT_ERR:
								row.set ( "DATASOURCE", getDataSource("InterfacePerf") );     
								intfCols.set ( "MINCOLUMN","OUTERRORS_TIME_MIN*1000");
								intfCols.set ( "MAXCOLUMN","OUTERRORS_TIME_MAX*1000");
								intfCols.set ( "AVGCOLUMN","OUTERRORS*1000/(DELTATIME)");
								intfCols.set ( "UNIT","packets per sec" );
							break;
							case IN_DISC:
								row.set ( "DATASOURCE", getDataSource("InterfacePerf") );     
								intfCols.set ( "MINCOLUMN","INDISCARDS_TIME_MIN*1000");
								intfCols.set ( "MAXCOLUMN","INDISCARDS_TIME_MAX*1000");
								intfCols.set ( "AVGCOLUMN","INDISCARDS*1000/(DELTATIME)");
								intfCols.set ( "UNIT","packets per sec" );
							break;
							case OUT_DISC:
								row.set ( "DATASOURCE", getDataSource("InterfacePerf") );     
								intfCols.set ( "MINCOLUMN","OUTDISCARDS_TIME_MIN*1000");
								intfCols.set ( "MAXCOLUMN","OUTDISCARDS_TIME_MAX*1000");
								intfCols.set ( "AVGCOLUMN","OUTDISCARDS*1000/(DELTATIME)");
								intfCols.set ( "UNIT","packets per sec" );
							break;
							case TOT_TRAFFIC: 
								row.set ( "DATASOURCE", getDataSource("IntfTraffic") );     
								// Total traffic uses one expression for min, max and avg, so all
								// three columns show the same figure.
								intfCols.set ( "MINCOLUMN","INOCTETS*8*1000/(DELTATIME)");
								intfCols.set ( "MAXCOLUMN","INOCTETS*8*1000/(DELTATIME)");
								intfCols.set ( "AVGCOLUMN","INOCTETS*8*1000/(DELTATIME)");
								intfCols.set ( "UNIT","bps" );
							break;
						}
					break;
					default:
						// Graph types "multiple" and "multiplenode" use the PerfMonitor source and
						// all others PerfMonitorNode; the MonitorReport row links the report to
						// the chosen graph ID.
						Long perfMonID = getGraphID(aForm, perfType);
						String graphType = getGraphType(perfMonID);
						System.out.println(" graphType in CreateNewReport " + graphType);
						row.set ( "DATASOURCE", getDataSource( (graphType.equals("multiple") || graphType.equals("multiplenode")) ? "PerfMonitor":"PerfMonitorNode") );
						Row row1 = new Row( "MonitorReport" );
						row1.set( "REPORTID", reportID );
						row1.set( "GRAPHID", perfMonID);
						dataObject.addRow( row1 );
					break;
				}
				// Set after the inner switch so that every performance subtype gets the same
				// report type.
				row.set( "TYPE", getReportType( "Health and Performance" ) );
			break;

			case AVAILABILITY:
				System.out.println (" Availability ");
				int availCategory = Integer.parseInt(aForm.get ( "availCategory" ).toString());
				// Category 17 only sets the Availability source and writes no AvailabilityReport
				// row; every other category is stored as TYPE there, and codes not listed below
				// leave DATASOURCE unset.
				if ( availCategory == 17 )
				{
					row.set ( "DATASOURCE", getDataSource( "Availability" ) );
				}
				else
				{
					Row row1 = new Row( "AvailabilityReport" );
					row1.set( "REPORTID", reportID );
					row1.set ( "TYPE", new Integer(availCategory) );
					dataObject.addRow( row1 );
					switch ( availCategory )
					{
						case 20: //Summary Avail report
							row.set ( "DATASOURCE", getDataSource( "ChildAvailability" ) );
						break;
						case 24:		
							row.set ( "DATASOURCE", getDataSource( "ChildAvailability" ) );
							// "0" means all services; otherwise the chosen service is saved in
							// ServiceAvailabilityReport.
							String availSvcCriteria = aForm.get ( "availSvc" ).toString();
							if ( !availSvcCriteria.equals( Integer.toString ( DEFAULT ) ) )
							{
								row1 = new Row("ServiceAvailabilityReport");
								row1.set("REPORTID",reportID);
								row1.set("SERVICE",availSvcCriteria);
								dataObject.addRow(row1);
							}
						break;
						case 31:
							row.set ( "DATASOURCE", getDataSource( "NonMOAvailability" ) );
							String availNonMOCriteria = aForm.get ( "availSvc" ).toString();
							if ( !availNonMOCriteria.equals( Integer.toString ( DEFAULT ) ) )
							{
								row1 = new Row("ServiceAvailabilityReport");
								row1.set("REPORTID",reportID);
								row1.set("SERVICE",availNonMOCriteria);
								dataObject.addRow(row1);
							}
						break;
						case 32:
						case 33:
						case 34:
						case 35:
							// Codes 32 to 35 filter by DISPLAYNAME through the same
							// AddnlReportParams pair as the process reports; getDefaultServices
							// serves the option lists for these codes.
							row.set ( "DATASOURCE", getDataSource( "NonMOAvailability" ) );
							String availFilter = aForm.get ( "availSvc" ).toString();
							if ( !availFilter.equals( Integer.toString ( DEFAULT ) ) )
							{
								// Filtering Column = DISPLAYNAME
								Row paramRow = new Row( "AddnlReportParams" );
								paramRow.set("ID", reportID);
								paramRow.set("KEYCOLUMN", "FilteringColumn");
								paramRow.set("VALUECOLUMN", "DISPLAYNAME");
								dataObject.addRow ( paramRow );

								// Filtering Criteria
								paramRow = new Row( "AddnlReportParams" );
								paramRow.set("ID", reportID);
								paramRow.set("KEYCOLUMN", "FilteringCriteria");
								paramRow.set("VALUECOLUMN", availFilter );
								dataObject.addRow ( paramRow );
							}
						break;
						case 23: //Availability
							row.set ( "DATASOURCE", getDataSource( "Availability" ) );
						break;	
					}
				}
				row.set( "TYPE", getReportType( "Availability and Response" ) );
			break;

			case RESPONSE:
				System.out.println (" Response ");
				// A ResponseTimeReport row is written only when this becomes non-null: "Device",
				// "Packet_Loss" or a chosen service, while RESP_URL and the service choice "0" add
				// none.
				String criteriaCol = null;
				switch ( Integer.parseInt ( aForm.get ( "respCategory" ).toString() ) )
				{
					case RESP_DEVICE:
						row.set ( "DATASOURCE", getDataSource( "ResponseTime" ) );
						criteriaCol = "Device";
					break;
					case PACKET_LOSS:
						row.set ( "DATASOURCE", getDataSource( "PacketLoss" ) );
						criteriaCol = "Packet_Loss";
					break;
					case RESP_URL:
						row.set ( "DATASOURCE", getDataSource( "URLResponseTime" ) );
					break;
					case RESP_SERVICE:
						row.set ( "DATASOURCE", getDataSource( "ResponseTime" ) );
						String respSvcCriteria = aForm.get ( "respSvc" ).toString();
						if ( !respSvcCriteria.equals( Integer.toString ( DEFAULT ) ) )
							criteriaCol = respSvcCriteria;
					break;
				}
				if ( criteriaCol != null )
				{
					Row row1 = new Row ( "ResponseTimeReport" );
					row1.set ( "REPORTID", reportID );
					row1.set ( "INSTANCE", criteriaCol );
					dataObject.addRow ( row1 );
				}
				row.set( "TYPE", getReportType( "Availability and Response" ) );
			break;

		case INVENTORY:
			System.out.println (" Inventory ");
			// deviceInv 1 stores a column list, 2 a single summary field from summaryProp, and 3
			// both, taking its field from grpByProp.
			Integer devInv = Integer.valueOf( aForm.get ( "deviceInv" ).toString());
			Row row1 = new Row ( "DeviceInventoryDefinition" );
			row1.set ( "REPORTID", reportID );
			row1.set ( "TYPE", devInv );
			dataObject.addRow( row1 );
			switch ( devInv.intValue() )
			{
				case 1:
					updateFieldParams ( dataObject, reportID, aForm );
				break;
				case 2:
					updateSummaryField ( dataObject, reportID, aForm, "summaryProp" );
				break;
				case 3:
					updateFieldParams ( dataObject, reportID, aForm );
					updateSummaryField ( dataObject, reportID, aForm, "grpByProp" );
				break;
			}

			row.set ( "DATASOURCE", getDataSource( "DeviceInventory" ) );
			row.set( "TYPE", getReportType( "Inventory" ) );
		break;
		
		}

		// Non-inventory reports are marked time- and range-based and get default period and range
		// rows; copyAs reads these two flags to decide which defaults to copy.
		if ( cat != INVENTORY )
		{
			row.set("TIMEBASED", Boolean.TRUE);
			row.set("RANGEBASED", Boolean.TRUE);

			Row dTimeRow = new Row ( "ReportDefaultTimePeriod" );
			dTimeRow.set ( "REPORTID", reportID );
			dTimeRow.set ( "TIMEPERIOD", aForm.get ( "time" ) );
			dTimeRow.set ( "TIMEWINDOW", aForm.get ( "timeWindow" ) );
			dataObject.addRow( dTimeRow );
			
			// RANGETYPE "0" is stored without RANGEVALUE; show 1 with showOnly 10 stores RANGETYPE
			// 1 and RANGEVALUE 10.
			Integer defNe = Integer.valueOf( aForm.get ( "show" ).toString() );
			Row addCol = new Row ( "ReportDefaultRange" );
			addCol.set ( "REPORTID", reportID );
			addCol.set ( "RANGETYPE", defNe );
			if ( defNe.intValue() != DEFAULT )
				addCol.set ( "RANGEVALUE", Integer.valueOf( aForm.get ( "showOnly" ).toString() ) );
			dataObject.addRow( addCol );
		}
		else
		{
			row.set("TIMEBASED", Boolean.FALSE);
			row.set("RANGEBASED", Boolean.FALSE);
		}
		
		// "0" means no default category, so no row is written.
		Long defCategory = Long.valueOf ( aForm.get ( "category" ).toString() );
		if ( defCategory.longValue() != DEFAULT )
		{
			Row addCol = new Row ( "ReportDefaultCategory" );
			addCol.set ( "REPORTID", reportID );
			addCol.set ( "CATEGORYID", defCategory );
			dataObject.addRow( addCol );
		}

	 	String bvname = null;
	 	// bview carries a MOID; the default row is written only when a name is found for it. The
	 	// variable row is reused from here, which is fine because the definition row is already
	 	// complete and is reached later through dataObject.
	 	Long moIdForBV = Long.valueOf ( aForm.get ( "bview" ).toString() );
	 	if ( moIdForBV.longValue() != DEFAULT )
	 	{
			bvname = MODBUtil.getInstance().getMONameForId( moIdForBV );
			if ( bvname != null )
			{
		 		row = new Row ( "ReportDefaultBV" );
		 		row.set ( "REPORTID", reportID );
		 		row.set ( "MOID", moIdForBV );
		 		row.set ( "BVNAME", bvname );
				dataObject.addRow( row );
			}
		}
	
		// The single save of every row gathered above.
		DataAccess.add(dataObject);
		request.setAttribute ("addedID", dataObject.getRow("ReportDefinition").get("ID") );

        return mapping.findForward( "reportHome" );
	}

        /**
         * Inserts an empty ReportWidgetID row and returns the ID that the persistence layer filled
         * in on the returned DataObject.
         */
        private Long getReportWidgetID() throws DataAccessException {
                DataObject dO = new WritableDataObject();
                Row row = new Row("ReportWidgetID");
                dO.addRow(row);
                dO = DataAccess.add(dO);
                return (Long)dO.getFirstRow("ReportWidgetID").get("ID");
        }

	/**
	 * Each selected column string gets its own field UID and an InventoryFieldProps row whose
	 * LEVEL is its position, so the form's order is kept; an empty array adds nothing.
	 */
	private void updateFieldParams ( DataObject dataObject, Object reportID, DynaValidatorForm df ) throws DataAccessException
	{
		String[] str = (String[])df.get ( "selectedColumnsStr" );
		for ( int i = 0; i < str.length; i++ )
		{
			Row row = new Row ( "InventoryFieldProps" );
			Object id = addInventoryField ( dataObject, reportID, str[i] );
			row.set ( "ID", id );
			row.set ( "LEVEL", new Integer ( i ) );
			dataObject.addRow( row );
		}
	}
	
	/**
	 * Adds one summary field taken from the single-valued form property named by param.
	 */
	private void updateSummaryField ( DataObject dataObject, Object reportID, DynaValidatorForm df, String param )  throws DataAccessException
	{
		Row row = new Row ( "InventorySummaryField" );
		Object id = addInventoryField ( dataObject, reportID, df.get ( param ).toString() );
		row.set ( "ID", id );
		dataObject.addRow ( row );
	}

	/**
	 * Registers one field under a fresh InventoryFieldUID ID, which is also the ID the caller puts
	 * on its props row. Values come from setInventoryFields: "c_12" becomes custom field 12, while
	 * "7" becomes MO property 7. A non-numeric remainder raises NumberFormatException.
	 */
	private Object addInventoryField ( DataObject dataObject, Object reportID, String str ) throws DataAccessException
	{
		Row row = new Row ( "InventoryFieldUID" );
		dataObject.addRow( row );
		Object id = row.get ( "ID" );
		
		if ( str.startsWith ( "c_" ) ) 
		{
			row = new Row ( "InventoryCustomFields" );
			row.set ( "ID", id );
			row.set ( "REPORTID", reportID );
			row.set ( "FIELDID", Integer.valueOf ( str.substring ( 2 ) ) );
			dataObject.addRow ( row );
		}
		else
		{
			row = new Row ( "InventoryMOFields" );
			row.set ( "ID", id );
			row.set ( "REPORTID", reportID );
			row.set ( "PROPID", Long.valueOf ( str ) );
			dataObject.addRow ( row );
		}	
		return id;
	}

	/**
	 * Picks the form field that holds the graph ID for the given perfRepType and parses it as a
	 * Long.
	 */
	private Long getGraphID ( DynaValidatorForm dynaform, int type )
	{
		Long gid = null;
		String criteria = null;
		switch ( type )
		{
			case EXCHANGE:
				criteria = "exchangeMon";
			break;
			case MSSQL:
				criteria = "mssqlMon";
			break;
			case AD:
				criteria = "adMon";
			break;
			default:
				criteria = "perfMon";
		}
		gid = Long.valueOf ( dynaform.get( criteria ).toString() );
		return gid;
	}


	/**
	 * Returns the ID of the ReportType row whose NAME equals criteria; the names passed in by
	 * addReport must exist in that table.
	 */
	private Object getReportType( String criteria )
	throws DataAccessException
	{
		return DataAccess.get( "ReportType", new Criteria(new Column("ReportType", "NAME" ), criteria, QueryConstants.EQUAL ) ).getRow("ReportType").get("ID");
	}

	/**
	 * Returns the ID of the ReportDataSource row with that NAME; every source name used by
	 * addReport must be present.
	 */
	private Object getDataSource( String criteria )
	throws DataAccessException
	{
		return DataAccess.get( "ReportDataSource", new Criteria(new Column("ReportDataSource", "NAME" ), criteria, QueryConstants.EQUAL ) ).getRow("ReportDataSource").get("ID");
	}

        /**
         * Prepares the create page: proposed name, add-on monitor lists, inventory field choices
         * and default options, then prints the elapsed time.
         */
        public ActionForward showAdd ( ActionMapping mapping,
                ActionForm form,
                HttpServletRequest request,
                HttpServletResponse response )
        {
                DynaValidatorForm dynaform = ( DynaValidatorForm ) form;
                long st = System.currentTimeMillis();

                request.setAttribute ( "repName", CreateNewReport.getDefaultRepName() );
                addAddOnMonitors ( request );
                setInventoryFields ( request, dynaform );
                loadDefaultOptions ( request, dynaform );
                System.out.println (" Total Time " + ( System.currentTimeMillis() - st ) );

                return mapping.findForward ( "showCreate" );

        }
	/**
	 * License checks run first. Module and graph lists are added only on a Windows server with the
	 * add-on enabled, and Standards and Vendors are added always. Any exception is logged, leaving
	 * whatever attributes were already set.
	 */
	private void addAddOnMonitors ( HttpServletRequest request )
	{
		boolean isExchangeAddOnEnabled = LicenseUtil.getInstance().isAddonEnabled ( "MSExchangeMonitoring" );
		boolean isMSSQLAddOnEnabled = LicenseUtil.getInstance().isAddonEnabled ( "MSSQLMonitoring");
		boolean isADAddOnEnabled = LicenseUtil.getInstance().isAddonEnabled ( "ActiveDirectoryMonitoring");
		try 
		{
			request.setAttribute ( "isWinServer", new Boolean ( isWinServer ) );
			request.setAttribute ( "isExchangeAddOnEnabled", new Boolean ( isExchangeAddOnEnabled ) );
			request.setAttribute ( "isMSSQLAddOnEnabled", new Boolean ( isMSSQLAddOnEnabled ) );
			request.setAttribute ( "isADAddOnEnabled", new Boolean ( isADAddOnEnabled ) );
			if ( isWinServer ) 
			{
				if ( isExchangeAddOnEnabled )
				{
					request.setAttribute ( "ExchangeModuleDisplayNames", ExchangeMonitoringUtil.getAllExchangeModulesAndDispNamesAsProps() );
					request.setAttribute ( "ExchangeGraphInfo", CustomGraphInfoParser.getInstance().getAllGraphForExchange() );
				}
				if ( isMSSQLAddOnEnabled )
				{
						request.setAttribute ( "MSSQLModuleDisplayNames", MSSQLMonitoringUtil.getMSSQLModulesAndDispNamesAsProps() );
						request.setAttribute ( "MSSQLGraphInfo", CustomGraphInfoParser.getInstance().getAllGraphForMSSQL() );
				}
				if ( isADAddOnEnabled )
				{
						request.setAttribute ( "ADModuleDisplayNames", ExchangeMonitoringUtil.getADModulesAndDispNamesAsProps() );
						request.setAttribute ( "ADGraphInfo", CustomGraphInfoParser.getInstance().getAllGraphForAD() );
				}
			}
			request.setAttribute ( "Standards", GraphInfoDBUtil.getInstance().getAllStandards() );
			request.setAttribute ( "Vendors", GraphInfoDBUtil.getInstance().getAllVendors() );
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins GRAPHTYPE to GRAPHDETAILS on the type ID, limited to the given graph ID, and returns
	 * the type name of the first GRAPHTYPE row.
	 */
	private String getGraphType(Object perfMonID) throws DataAccessException {
		SelectQuery sQ = new SelectQueryImpl(new Table("GRAPHTYPE"));
		sQ.addSelectColumn(new Column("GRAPHTYPE", "*"));
		sQ.addSelectColumn(new Column("GRAPHDETAILS", "*"));
		sQ.addJoin(new Join("GRAPHTYPE", "GRAPHDETAILS", new Criteria(new Column("GRAPHTYPE", "GRAPHTYPEID"), new Column("GRAPHDETAILS", "GRAPHTYPEID"), QueryConstants.EQUAL).and(new Column("GRAPHDETAILS", "GRAPHID"), perfMonID, QueryConstants.EQUAL), Join.INNER_JOIN));
		DataObject dO = DataAccess.get(sQ);
		Row gRow = dO.getRow("GRAPHTYPE");
		return gRow.get("GRAPHTYPENAME").toString();
	}

	/**
	 * Builds the available inventory columns as a TreeMap from display name to field value, so
	 * both lists come out sorted by name. When a custom field and an MO property share a name, the
	 * property, loaded second, replaces it. A failed query keeps whatever was loaded before it.
	 */
	private void setInventoryFields ( HttpServletRequest request, DynaValidatorForm dynaForm )
	{
		Map avlb = new TreeMap();

		SelectQuery query = new SelectQueryImpl( new Table ( "CustomFieldsDefinition" ) );
		query.addSelectColumn(new Column("CustomFieldsDefinition","*"));
		query.addSelectColumn(new Column("CustomFieldType","*"));
		query.addSelectColumn(new Column("RelationshipTable","*"));

        // The first join keeps only custom fields whose type is "Device"; the second keeps only
        // fields with a RelationshipTable entry.
        query.addJoin(new Join("CustomFieldsDefinition","CustomFieldType",
        		new Criteria(new Column("CustomFieldsDefinition","OBJECTTYPE"),
        				new Column("CustomFieldType","TYPEID"),QueryConstants.EQUAL).and(
        				new Column("CustomFieldType","FIELDTYPE"),"Device",QueryConstants.EQUAL) ,Join.INNER_JOIN ));

        query.addJoin(new Join("CustomFieldsDefinition","RelationshipTable",new String[]{"CUSTOMFIELDID"},new String[]{"CUSTOMFIELDID"},Join.INNER_JOIN ));
        try
        {
			DataObject dO1 		= null;
			dO1 = DataAccess.get(query);

			Iterator it1 = dO1.getRows("CustomFieldsDefinition");

			Row r;

			while(it1.hasNext())
			{
				r = ( Row ) it1.next();
				// The "c_" prefix is what addInventoryField uses to tell custom fields from MO
				// property IDs.
				avlb.put (r.get("FIELDNAME") , "c_" + r.get( "CUSTOMFIELDID") ) ;	
			}

        	SelectQuery query1 = new SelectQueryImpl( new Table ( "MOPropsForReport" ) );
        	query1.addSelectColumn(new Column("MOPropsForReport","*"));
        	DataObject dO = DataAccess.get( query1 );
			Iterator it = dO.getRows( "MOPropsForReport" );
			Row row;
			while  ( it.hasNext() )
			{
				row = ( Row )it.next();
				avlb.put ( row.get ( "DISPLAYNAME" ), row.get ( "ID" ) );
			}
        }
        catch ( DataAccessException e )
        {
        	e.printStackTrace(); 
        }
		
        request.setAttribute ( "inventoryFields", avlb );

		// Clears earlier selections; availableColumns and availableDisplay come from the same map,
		// so their positions line up.
		dynaForm.set ( "selectedColumns", new ArrayList() );
		dynaForm.set ( "selectedDisplay", new ArrayList() );
		dynaForm.set ( "availableColumns", avlb.values() );
		dynaForm.set ( "availableDisplay", avlb.keySet() );
		dynaForm.set ( "selectedArray", new String[] {} );
	}

	/**
	 * Loads categories as ID to name in query order, then business views and the shared time and
	 * top-N lists from ReportUtil; a failed category query leaves the map empty.
	 */
	private void loadDefaultOptions ( HttpServletRequest request, DynaValidatorForm dynaform )
	{
		Map catMap = new LinkedHashMap();
		try 
		{
			SelectQuery query = new SelectQueryImpl( new Table ( "CategoryDefinition" ) );
			query.addSelectColumn(new Column("CategoryDefinition","CATEGORYID"));
			query.addSelectColumn(new Column("CategoryDefinition","CATEGORYNAME"));

			DataObject dO = null;
			dO = DataAccess.get( query );
			Iterator it = dO.getRows( "CategoryDefinition" );
			Row r;
			while ( it.hasNext() ) 
			{
				r = (Row) it.next();
				catMap.put ( r.get( "CATEGORYID") , r.get("CATEGORYNAME"));
			}
		} 
		catch(DataAccessException e) 
		{
			e.printStackTrace();
		}
		request.setAttribute ( "categories", catMap );
	
		loadBVs ( request );
		request.setAttribute ( "topList", ReportUtil.topList );
		dynaform.set ( "timeList", ReportUtil.timeList );
		dynaform.set ( "timeListValue", ReportUtil.timeListValue );
		dynaform.set ( "timeWindows", ReportUtil.timeWindows );
		dynaform.set ( "timeWindowsDisplay", ReportUtil.timeWindowsDisplay );
	}

	/**
	 * Maps the MOID to the display name of each managed object that is also a group object,
	 * ordered by display name, which the LinkedHashMap keeps; addReport later reads one of these
	 * MOIDs from bview. Errors on close are ignored.
	 */
	private void loadBVs(HttpServletRequest request) {
		Map avlb = new LinkedHashMap();
		ResultSet rs = null;
		try {
			rs = NmsUtil.relapi.query ( "select MOID,DISPLAYNAME from ManagedObject,ManagedGroupObject where ManagedObject.NAME=ManagedGroupObject.NAME order by DISPLAYNAME" );
			while ( rs.next() ) {
				avlb.put ( rs.getObject(1), rs.getString(2) );
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if ( rs != null ) {
				try { rs.close(); } catch (Exception ex) {
        }
			}
		}
		request.setAttribute ( "bviews", avlb );
	} 

    /**
     * Counts reports whose name starts with the localized untitled text and returns the bare text
     * when there are none. Otherwise it tries text plus count+1 and, while that name exists, sets
     * suffix to 2*suffix+1 at most seven times: count 3 tries 4, then 9, then 19. A failed count
     * leaves 0 and returns the bare text.
     */
    public static String getDefaultRepName() {
        ResultSet res = null;
        int count = 0;
        String repName = NmsUtil.GetString("webclient.reports.untitled");
        try {
            res = NmsUtil.relapi.query("select count(ID) from ReportDefinition where NAME like '" + repName + "%'");
            if (res.next()) {
                count = res.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (res != null) {
                try {res.close();} catch (Exception e) {
        }
            }
        }
        int suffix = count + 1;
        if ( count == 0) {
            return repName;
        }
        int index = 0;
        while ((isReportPresent(repName + suffix)) && (index++ < 7)) {
            suffix = 2 * suffix + 1;
        }
        return repName+suffix;
    }

    /**
     * Trims the name and writes "true" when it is free; otherwise it writes a localized message
     * for an empty or an existing name. Both paths return null, so Struts does not forward.
     */
    public ActionForward checkReport(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        String repName = request.getParameter("reportName");
        String failureMessage = NmsUtil.GetString("webclient.reports.cannot.empty");
        if ((repName != null) && !((repName = repName.trim()).equals(""))) {
            if (isReportPresent(repName)) {
                failureMessage = NmsUtil.GetString("webclient.reports.name.exists");
            } else {
                return sendResponse(response,"true");
            }
        }
        sendResponse(response,failureMessage);
        return null;
   }

	/**
	 * Writes the message as the whole HTML response and always returns null for the caller to pass
	 * on.
	 */
	private ActionForward sendResponse ( HttpServletResponse response, String message )
	{
		try {
                        response.setContentType( "text/html; charset=utf-8" );
                        PrintWriter out = response.getWriter();
                        out.println (message );
                        out.flush();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Copies an existing report under the form's name and description, keeping its type, data
	 * source and flags. Its defaults differ from addReport: category is a name resolved through
	 * CategoryHandler, bview is a name with "All" meaning none, and time or range rows are added
	 * only when the base report has those flags. It then forwards to report generation for the new
	 * ID.
	 */
	public ActionForward copyAs ( ActionMapping mapping,
                ActionForm form,
                HttpServletRequest request,
                HttpServletResponse response ) throws DataAccessException, ReportException
	{
		DynaValidatorForm aForm = (DynaValidatorForm) form;
		// A missing or non-numeric originalID throws before anything is read.
		Long baseReportID = new Long ( request.getParameter ( "originalID" ) );
		DataObject baseObj = getBaseDetails ( baseReportID );
		Row baseDefnRow = baseObj.getRow ( "ReportDefinition" );

		response.setContentType( "text/html; charset=utf-8" );
		
		DataObject dataObject = new WritableDataObject();

		Long reportid = null;
		try {
			reportid = getReportWidgetID(); 
		} catch(DataAccessException ex) {
			System.out.println("Exception while getting ReportWidgetID:"+ex);
			ex.printStackTrace();
			throw ex;
		}   

		Row row = new Row( "ReportDefinition" );
		row.set( "ID", reportid );
		row.set( "NAME", (String)aForm.get( "repName" ) );
		row.set( "DESCRIPTION", aForm.get( "description" ) );
		row.set( "TYPE", baseDefnRow.get ( "TYPE" ) );
		row.set( "DATASOURCE", baseDefnRow.get ( "DATASOURCE" ) );
		row.set( "TIMEBASED", baseDefnRow.get ( "TIMEBASED" ) );
		row.set( "RANGEBASED", baseDefnRow.get ( "RANGEBASED" ) );
		dataObject.addRow( row );
		
		Object reportID = row.get( "ID" );
		
		row = new Row( "CustomReport" );
		row.set( "ID", reportID );
		dataObject.addRow( row );
	
		// Now use the copy method to get the base details.

		DataSourceHandler.getInstance().getDataSource ( baseDefnRow.get ( "DATASOURCE" ) ).copyAs ( baseReportID, reportID, dataObject );

		// Fetches the criteria row joined to this definition; it is null when the left join found
		// none, and then nothing is copied.
		Row baseDurationRow = baseObj.getRow ( "ReportAdditionalCriteria", baseDefnRow );	
		if ( baseDurationRow != null )
		{
			row = new Row ( "ReportAdditionalCriteria" );
			row.set ( "REPORTID", reportID );
			row.set ( "CRITERIABLOCK", baseDurationRow.get ( "CRITERIABLOCK" ) );
			dataObject.addRow ( row );
		}

		// Now copy the defaults
		String str = aForm.get ( "category" ).toString();
		if ( !str.equals( Integer.toString ( DEFAULT ) ) )
		{
			row = new Row ( "ReportDefaultCategory" );
			row.set ( "REPORTID", reportID );
			row.set ( "CATEGORYID", CategoryHandler.getInstance().getCategoryID ( str ) );
			dataObject.addRow( row );
		
		}

	 	str = aForm.get ( "bview" ).toString();
	 	if ( !str.equals( "All" ) )
	 	{
	 		row = new Row ( "ReportDefaultBV" );
	 		row.set ( "REPORTID", reportID );
	 		row.set ( "MOID", MODBUtil.getInstance().getIdForMOName( str ) );
	 		row.set ( "BVNAME", str );
			dataObject.addRow( row );
		}

		if ( (Boolean)baseDefnRow.get ( "TIMEBASED" ) )
		{
			Row dTimeRow = new Row ( "ReportDefaultTimePeriod" );
			dTimeRow.set ( "REPORTID", reportID );
			dTimeRow.set ( "TIMEPERIOD", aForm.get ( "time" ) );
			dTimeRow.set ( "TIMEWINDOW", aForm.get ( "timeWindow" ) );
			dataObject.addRow( dTimeRow );
		}
			
		if ( (Boolean)baseDefnRow.get ( "RANGEBASED" ) )
		{
			Integer val = Integer.valueOf( aForm.get ( "show" ).toString() );
			row = new Row ( "ReportDefaultRange" );
			row.set ( "REPORTID", reportID );
			row.set ( "RANGETYPE", val );
			if ( val.intValue() != DEFAULT )
				row.set ( "RANGEVALUE", Integer.valueOf( aForm.get ( "showOnly" ).toString() ) );
			dataObject.addRow( row );
		}	
		DataAccess.add(dataObject);
		request.setAttribute ( "message", NmsUtil.GetString("webclient.reports.create.success") );
		return new ActionForward ( "/GenerateReports.do?firstTime=true&reportID="+dataObject.getRow("ReportDefinition").get("ID" ) );
	}

	/**
	 * The left join returns the definition even when it has no ReportAdditionalCriteria row.
	 */
	private DataObject getBaseDetails ( Long id )
	throws DataAccessException
	{
		SelectQuery query = new SelectQueryImpl(new Table("ReportDefinition"));
		query.addSelectColumn(new Column("ReportDefinition","*"));
		query.addSelectColumn( new  Column("ReportAdditionalCriteria","*" ) );

		query.addJoin(new Join("ReportDefinition","ReportAdditionalCriteria", new String[] {"ID"}, new String[] {"REPORTID"}, Join.LEFT_JOIN ));
		query.setCriteria(new Criteria ( new Column("ReportDefinition", "ID"), id, QueryConstants.EQUAL));

		return DataAccess.get(query);
	}

	/**
	 * Prints the common form fields to standard output.
	 */
	private void dump ( DynaValidatorForm aForm )
	{
			
		System.out.println ( " repName " + aForm.get ( "repName" )); 
		System.out.println ( " description " + aForm.get ( "description" )); 
		System.out.println ( " category " + aForm.get ( "category" )); 
		System.out.println ( " bview " + aForm.get ( "bview" )); 
		System.out.println ( " show " + aForm.get ( "show" )); 
		System.out.println ( " showOnly " + aForm.get ( "showOnly" )); 
		System.out.println ( " time " + aForm.get ( "time" )); 
		System.out.println ( " timeWindow " + aForm.get ( "timeWindow" )); 
	}
	
	/**
	 * Deletes by ID and writes an XML status of success or failure. A non-numeric repID raises
	 * NumberFormatException, which is not caught here.
	 */
	public ActionForward deleteReport ( ActionMapping mapping,
                ActionForm form,
                HttpServletRequest request,
                HttpServletResponse response ) 
	{
		String status = "success";
		try {
			DataAccess.delete ( new Criteria ( new Column ( "ReportDefinition", "ID" ), new Long ( request.getParameter( "repID" ) ), QueryConstants.EQUAL ) );
		} catch ( DataAccessException e ) {
			e.printStackTrace();
			status = "failure";
		}
		try {
                	response.setContentType("text/xml; charset=utf-8");
                	PrintWriter out = response.getWriter();
                        out.println ( "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" );
                	out.println ( "<response><status>" + status + "</status></response>" );     
                        out.flush();
        	} catch ( Exception e ) {
                	e.printStackTrace();
        	}
        	return null;
	}

	/**
	 * Wraps the graph entries from appendGraphs in a response element; an exception partway leaves
	 * the output as written so far.
	 */
	public ActionForward getMonitors ( ActionMapping mapping,
                ActionForm form,
                HttpServletRequest request,
                HttpServletResponse response ) 
	{
		try {
			response.setContentType ( "text/xml;charset=UTF-8" );
			PrintWriter out = response.getWriter();
			out.println ( "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" );
			out.println ( "<response>" );	
			appendGraphs ( request, out );
			out.println ( "</response>" );
			out.flush();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * venID "v_<id>" lists vendor graphs and "s_<id>" standard graphs, and any other prefix adds
	 * no entries. A missing parameter throws out to the catch in getMonitors.
	 */
	private void appendGraphs ( HttpServletRequest request, PrintWriter out )
	{
		try {
			String venID = request.getParameter ( "venID" );
			DataObject dO = null;
			if ( venID.startsWith( "v_" ) ) {
				dO = getVendorMonitors ( new Long ( venID.substring(2) ));	
			} else if ( venID.startsWith ( "s_" ) ) {
				dO = getStdMonitors ( new Long ( venID.substring(2) ) );
			} else {
				return;
			}
			Iterator it = dO.getRows("GRAPHDETAILS");
			Row r;
			while ( it.hasNext() ) {
				r = (Row) it.next();
				out.println ( "<graph>" );
				out.print ( "<id>" );
				out.print ( r.get ( "GRAPHID" ) );
				out.println ( "</id>" );
				out.print ( "<name>" );
				// Stored display names go through NmsUtil.GetString, the same call this class uses
				// for message keys.
				out.print ( NmsUtil.GetString(r.get ( "DISPLAYNAME" ).toString()) );
				out.println ( "</name>" );
				out.println ( "</graph>" );
			}
		} catch ( DataAccessException e ) {
			e.printStackTrace();
		}
	}

	/**
	 * Graphs linked to one vendor ID, sorted by display name ascending.
	 */
	private DataObject getVendorMonitors ( Long id )
	throws DataAccessException
	{
		SelectQuery query = new SelectQueryImpl(new Table("GRAPHDETAILS"));
		query.addSelectColumn(new Column("GRAPHDETAILS","GRAPHID"));
		query.addSelectColumn(new Column("GRAPHDETAILS","DISPLAYNAME"));
		query.addSelectColumn( new  Column("VENDORGRAPHDETAILS","*" ) );

		query.addJoin(new Join("GRAPHDETAILS","VENDORGRAPHDETAILS", new String[] {"GRAPHID"}, new String[] {"GRAPHID"}, Join.INNER_JOIN ));
		query.setCriteria(new Criteria ( new Column("VENDORGRAPHDETAILS", "VENDORID"), id, QueryConstants.EQUAL));
		query.addSortColumn(new SortColumn("GRAPHDETAILS","DISPLAYNAME", true));

		return DataAccess.get(query);
	}

	/**
	 * Graphs linked to one standard ID, sorted by display name ascending.
	 */
	private DataObject getStdMonitors ( Long id )
	throws DataAccessException
	{
		SelectQuery query = new SelectQueryImpl(new Table("GRAPHDETAILS"));
		query.addSelectColumn(new Column("GRAPHDETAILS","GRAPHID"));
		query.addSelectColumn(new Column("GRAPHDETAILS","DISPLAYNAME"));
		query.addSelectColumn( new  Column("STANDARDGRAPHDETAILS","*" ) );

		query.addJoin(new Join("GRAPHDETAILS","STANDARDGRAPHDETAILS", new String[] {"GRAPHID"}, new String[] {"GRAPHID"}, Join.INNER_JOIN ));
		query.setCriteria(new Criteria ( new Column("STANDARDGRAPHDETAILS", "STANDARDID"), id, QueryConstants.EQUAL));
		query.addSortColumn(new SortColumn("GRAPHDETAILS","DISPLAYNAME", true));

		return DataAccess.get(query);
	}

	/**
	 * Tests whether any report already has this exact name; a lookup error is logged and reported
	 * as not present.
	 */
	private static boolean isReportPresent(String repName) {
        try {
            return !DataAccess.get("ReportDefinition", new Criteria(new Column("ReportDefinition", "NAME"), repName, QueryConstants.EQUAL,false)).isEmpty();
        } catch (DataAccessException e) { 
            e.printStackTrace();
        }
        return false;
    }
        /**
         * Writes a leading entry with key "0", the value addReport treats as no filter, then one
         * entry per ServicesDefinition row keyed by SERVICENAME and showing DISPLAYNAME.
         */
        private void setAllServices(DataObject dO,java.io.PrintWriter out) throws Exception{
                String allServices = NmsUtil.GetString("webclient.reports.createreport.allservices");
                out.println("<List><key>0</key>");
                out.println("<value>" + allServices + "</value></List>");

                Iterator it = dO.getRows("ServicesDefinition");
                Row row;
                String svcName;
                while (it.hasNext()) {
                       row = (Row)it.next();
                       svcName = row.get("SERVICENAME").toString();
                       out.println("<List><key>" + svcName + "</key>");
                       out.println("<value>" + row.get("DISPLAYNAME").toString() + "</value></List>");
                }
        }

	/**
	 * The TreeSet yields names in sorted order; each name is both the key and the label.
	 */
	private void setAllServiceMonitors(TreeSet treeSet,java.io.PrintWriter out) {
		String allServices = NmsUtil.GetString("webclient.reports.createreport.allservices");
		out.println("<List><key>0</key>");
		out.println("<value>" + allServices + "</value></List>");
		
		Iterator it = treeSet.iterator();
		String svc;
		while (it.hasNext()) {
			svc = (String)it.next();
			out.println("<List><key>" + svc + "</key>");
			out.println("<value>" + svc + "</value></List>");
		}	
	}

	 /**
	  * Lists the services in the order the Vector returns, after the same "0" entry for all
	  * services.
	  */
	 private void setAllNTservices(java.io.PrintWriter out) {
			Vector services = NTServicesDBUtil.getInstance().getAllServices();
	 		String allServices = NmsUtil.GetString("webclient.reports.createreport.allservices");
	                out.println("<List><key>0</key>");
	                out.println("<value>" + allServices + "</value></List>");
	 		Iterator it = services.iterator();
	                String svc;
	                while (it.hasNext()) {
	                        svc = (String)it.next();
	                        out.println("<List><key>" + svc + "</key>");
	                        out.println("<value>" + svc + "</value></List>");
	                }	
	}

	/**
	 * Only the map's keys are written; the leading "0" entry also carries mouseover text.
	 */
	private void setAllProcesses(java.io.PrintWriter out) throws Exception{
		Map processMap = ProcessMonitorDBUtil.getInstance().getProcessDispNameMap();
		Iterator servicesIt = processMap.keySet().iterator();
	
		String allProcesses = NmsUtil.GetString("webclient.reports.createreport.allprocesses");
		out.println("<List><key>0</key>");
		out.println("<value>" + allProcesses + "</value>");
		out.println("<mouseovertext>" + allProcesses + "</mouseovertext></List>");
		
		String svc;
		while (servicesIt.hasNext()) {
			svc = (String)servicesIt.next();
			out.println("<List><key>" + svc + "</key>");
			out.println("<value>" + svc + "</value></List>");
		}	
	}

	/**
	 * type matches the codes addReport uses: 4 is RESP_SERVICE, 24 and 31 to 35 are availability
	 * categories, and any other code yields an empty response. A non-numeric type throws before
	 * the try.
	 */
	public ActionForward getDefaultServices ( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
	{
		int type = Integer.parseInt ( request.getParameter ( "type" ) );
		try {
			response.setContentType( "text/xml; charset=utf-8" );
			PrintWriter out = response.getWriter();
			out.println ( "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" );
			out.println ( "<response>" );	
			switch ( type ) {
				case 4:
				case 24:
						setAllServiceMonitors ( new TreeSet(ServiceXML.getInstance().getSupportedServiceList().keySet()), out );
				break;
				case 31:
					setAllNTservices ( out );
				break;
				case 32:
					setAllServices ( MSSQLMonitoringUtil.getAllMSSQLServiceDefinitions(), out );
				break;
				case 33:
								setAllServices ( ConfigureExchangeMonitors.getAllExchangeServiceDefinitions(), out );
				break;
				case 34:
					setAllServices ( ConfigureExchangeMonitors.getAllADServiceDefinitions(), out );
				break;
				case 35:
				    setAllProcesses( out);
				    break;
				default: break;
			}
			out.println ( "</response>" );
			out.flush();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return null;
	}

/*	Writes the list of all monitored processes as XML.*/
	public ActionForward getSelectedPerfMonitors(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response){
    try {
			response.setContentType( "text/xml; charset=utf-8" );
			PrintWriter out = response.getWriter();
			out.println ( "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" );
			out.println ( "<response>" );	
			// Writes the same process list that getDefaultServices gives for type 35.
			setAllProcesses(out);
			out.println ( "</response>" );
			out.flush();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return null;
	}
}
