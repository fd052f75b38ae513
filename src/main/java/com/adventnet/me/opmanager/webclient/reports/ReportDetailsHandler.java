/*
 * Turns report form fields and request parameters into the time periods, ranges, category and
 * business-view settings that report generation reads, and builds the matching titles. A single
 * shared instance from getInstance holds locale-aware title formatters and a map from period keys
 * to display names. getReportParams loads the report definition through DataAccess. On the first
 * request it takes defaults from the stored definition, and after that from the submitted form,
 * then fills a ReportParams through updateTime and updateRange. The getReportProps overloads and
 * getInterfaceReportProps build Properties instead. The request-taking ones resolve named periods
 * through getDates, which also writes the period back into the form and sets request attributes.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.me.opmanager.server.availability.AvailRepGenerator;
import com.adventnet.me.opmanager.server.category.CategoryHandler;
import com.adventnet.me.opmanager.server.intfmonitoring.IntfAtAGlanceReports;
import com.adventnet.me.opmanager.server.report.ReportUtil;
import com.adventnet.me.opmanager.server.reports.DataNotFoundException;
import com.adventnet.me.opmanager.server.reports.DataSourceHandler;
import com.adventnet.me.opmanager.server.reports.ReportParams;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.validator.DynaValidatorForm;

public class ReportDetailsHandler {

	/**
	 * Shared instance, created on the first getInstance call and returned on every later one.
	 */
	private static ReportDetailsHandler reportDetailsHandler = null;

	/**
	 * Locale built from NmsUtil's language and country; titleFormat and hoursTitleFormat use it,
	 * while the local dFormate and df formats in the methods below do not.
	 */
	Locale locale=new Locale(NmsUtil.language, NmsUtil.country);
    /**
     * Day-level title format, used by getDates for the multi-day periods.
     */
    private SimpleDateFormat titleFormat = new SimpleDateFormat("EEE, d MMM yyyy", locale);
    /**
     * Adds the time of day, for the 12-hour and 24-hour periods, where a date alone would not show
     * the span.
     */
    private SimpleDateFormat hoursTitleFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", locale);

    /**
     * Maps the period keys stored in the form's "time" field to localized names; getDates copies
     * the name into the "domainRange" request attribute, and getTimeListDisplayValue exposes it.
     */
    private java.util.Properties timeListVsDisplayNames = new java.util.Properties();

	/**
	 * The keys filled here must match the strings getDates compares against; a key with no entry
	 * here, such as "Last_60_Days", looks up as null.
	 */
	public ReportDetailsHandler()
	{
        timeListVsDisplayNames.setProperty("twelvehours", NmsUtil.GetString("webclient.reports.timeframe.last12hrs"));
        timeListVsDisplayNames.setProperty("twfourhours", NmsUtil.GetString("webclient.reports.timeframe.last24hrs"));
        timeListVsDisplayNames.setProperty("Today", NmsUtil.GetString("webclient.reports.topN.today"));
        timeListVsDisplayNames.setProperty("Yesterday", NmsUtil.GetString("webclient.reports.topN.yesterday"));
        timeListVsDisplayNames.setProperty("Last_7_Days", NmsUtil.GetString("webclient.reports.topN.last7days"));
        timeListVsDisplayNames.setProperty("Last_30_Days", NmsUtil.GetString("webclient.reports.topN.last30days"));
        timeListVsDisplayNames.setProperty("thisweek", NmsUtil.GetString("webclient.reports.timeframe.thisweek"));
        timeListVsDisplayNames.setProperty("thismonth", NmsUtil.GetString("webclient.reports.timeframe.thismonth"));
        timeListVsDisplayNames.setProperty("lastweek", NmsUtil.GetString("webclient.reports.timeframe.lastweek"));
        timeListVsDisplayNames.setProperty("Last_Month", NmsUtil.GetString("webclient.reports.timeframe.lastmonth"));
        timeListVsDisplayNames.setProperty("custom", NmsUtil.GetString("webclient.reports.topN.custperiod"));
    }

	/**
	 * Lazily creates the shared instance; every caller after the first gets the same object and so
	 * shares its formatters and map.
	 */
	public static ReportDetailsHandler getInstance()
	{
		if(reportDetailsHandler == null)
			reportDetailsHandler = new ReportDetailsHandler();
		return reportDetailsHandler;
	}

	/**
	 * Builds the Properties for one report: name, category, a range key, the instance or
	 * utilization mapping, the period bounds and the per-day window lists. Named periods go
	 * through getDates, so this variant also sets the request's title and domainRange attributes.
	 * The form's show, time and timeWindow fields must be non-null.
	 */
	public Properties getReportProps(DynaValidatorForm aform,Properties rsProps,String reportName,String category,String instanceName,String userName,boolean isSingleReport,HttpServletRequest request)
	{	
		String range = rsProps.getProperty("Range");
		SimpleDateFormat dFormate = new SimpleDateFormat("EEE, d MMM yyyy");
		
		String title ="";
		Properties properties = new Properties();
		properties.put("ReportName",reportName);
		// An "AllDevices" category leaves the Category key absent rather than storing that value.
		if(!category.equals("AllDevices"))
			properties.put("Category",category);
		// The range key joins the configured range and the form's top count, so a Range of "Top"
		// with top "10" gives "Top_10".
		if(range!=null && !range.equals(""))
			properties.put("Range",range+"_"+aform.get("top"));
		// Category must already be set at this point, because fillUtilizationProps reads it to
		// choose between the router and non-router polled-data names.
		if(reportName.equals("Utilization_Report"))
			properties = fillUtilizationProps(instanceName, properties);
		else
			properties.put("InstanceName",instanceName);
		String strShow = (String)aform.get("show");
		String strTime = (String)aform.get("time");
		Date sDate = new Date();
		Date edate = new Date();
        // "Show Report" selects a custom period from the form's date and hour fields; otherwise a
        // named period is used, and with neither the period falls back to the last day.
        if(strShow.equals("Show Report"))
        {
			String strSdate = (String)aform.get("startTime");
			String strSHour = (String)aform.get("startHour");

			sDate = WebClientReportUtil.getInstance().parseAndSetDateWithHour(sDate,strSdate,strSHour);
			strSdate = (String)aform.get("endTime");
			strSHour= (String)aform.get("endHour");
			edate = WebClientReportUtil.getInstance().parseAndSetDateWithHour(edate,strSdate,strSHour);		
			// Marks the form's period as custom, so later title building describes the entered
			// dates instead of a named period.
			aform.set("time","custom");
		}
		else if(strTime!=null && !strTime.equals(""))
		{
			// getDates returns StartTime and EndTime as epoch-millisecond strings, hence the
			// Long.parseLong calls.
			HashMap timeMap = getDates(strTime,request,aform);
			sDate = new Date(Long.parseLong((String)timeMap.get("StartTime")));
			edate = new Date(Long.parseLong((String)timeMap.get("EndTime")));
			title = (String)timeMap.get("title");
			// Clearing the custom date fields keeps a stale custom range from showing beside the
			// named period.
			aform.set("startTime","");
			aform.set("endTime","");
		}
		else
		{
			// Fallback: end is now and start is one calendar day earlier; on the first of a month
			// Date normalises day 0 to the last day of the previous month.
			sDate.setDate(sDate.getDate()-1);
		}				

		long stime = sDate.getTime();
		long etime = edate.getTime();
		ArrayList slist = new ArrayList();
		ArrayList elist = new ArrayList();

		// An empty window or "0-24" means the whole day, giving a single start/end pair; any other
		// "start-end" hour range is split into one pair per day by fillTimeList.
		String timeWindow = (String)aform.get("timeWindow");

		if(timeWindow.equals("") || timeWindow.equals("0-24"))
		{
			slist.add(String.valueOf(stime));
			elist.add(String.valueOf(etime));
		}
		else
		{
			fillTimeList(stime,etime,timeWindow,slist,elist);
		}

		if( !timeWindow.equals("") && !timeWindow.equals("0-24"))
		{
			// A window of "9-17" stores startTimeHour "9" and endTimeHour "17", next to the
			// "Window" marker.
			properties.setProperty("timeWindow","Window");
			int startTimeHour = Integer.parseInt(timeWindow.substring(0,timeWindow.indexOf("-")));
			int endTimeHour = Integer.parseInt(timeWindow.substring(timeWindow.indexOf("-")+1));
			properties.setProperty("startTimeHour",startTimeHour+"");
			properties.setProperty("endTimeHour",endTimeHour+"");
		}

		// startTime and endTime hold the overall bounds, while StartDate and EndDate hold the
		// per-day lists built above, in matching order.
		properties.put("startTime",stime +"");
		properties.put("endTime",etime +"");
		properties.put("StartDate",slist);
		properties.put("EndDate",elist);
		properties.put("ShowValue",strShow);
		properties.put("title",title);
		if(isSingleReport)
		{
			properties.setProperty("userName",userName);
		}
		properties.setProperty("bview",(String)aform.get("bview"));
		return properties;
	}
	
	/**
	 * The method takes HttpServletRequest, ActionForm as parameters and returns
	 * a instance of ReportParams...
	 * 
	 * @param request
	 * @param aform
	 * @return ReportParams
	 */
	public ReportParams getReportParams(HttpServletRequest request, DynaValidatorForm aform) throws DataNotFoundException {
		ReportParams reportParams = new ReportParams();
		// The reportID request parameter is required; a missing or non-numeric value throws
		// NumberFormatException before any lookup.
		reportParams.reportID = new Long(request.getParameter("reportID"));
		
		reportParams.parameterMap = new HashMap();		
		// The copy keeps the request's String-array values; the plain-String entries put later,
		// such as "time" and "show", replace them under the same keys.
		reportParams.parameterMap.putAll(request.getParameterMap());
		HttpSession session = request.getSession();
		// Only sessions flagged as customer carry their user name into the params; for others
		// userName stays unset.
		String isCustomer = (String) session.getAttribute("isCustomer");
		if(isCustomer!=null && isCustomer.equals("true"))
		{
			reportParams.userName = (String) session.getAttribute("userName");
		}
		
		 
		String strShow = null;
		String strTime = null;
		String timeWindow = null;
		
		// Range type and count stay 0 when neither a stored default nor the form supplies them.
		int rangeType = 0;
		int rangeValue = 0;
		Row definitionRow = null;
		
		try{
			// A firstTime parameter marks the initial load, whose defaults come from the stored
			// definition and its default tables; later submits read the same settings from the
			// form.
			if(request.getParameter("firstTime") != null)  {
				// Every join is a left join, so a report with no default category, view, range or
				// period still returns its definition row, and the missing parts come back as null
				// rows.
				SelectQuery reportQuery = new SelectQueryImpl(new Table("ReportDefinition"));
				reportQuery.addSelectColumn(new Column("ReportDefinition","*"));
				reportQuery.addSelectColumn(new Column("ReportDefaultCategory","*"));
				reportQuery.addSelectColumn(new Column("CategoryDefinition","*"));
				reportQuery.addSelectColumn(new Column("ReportDefaultBV","*"));
				reportQuery.addSelectColumn(new Column("ReportDefaultRange","*"));
				reportQuery.addSelectColumn(new Column("ReportDefaultTimePeriod","*"));
				reportQuery.addSelectColumn(new Column("MyFavouriteReports","*"));
				reportQuery.addSelectColumn(new Column("ReportDataSource","*"));
				reportQuery.addSelectColumn(new Column("AddnlReportParams","*"));
				
				reportQuery.addJoin(new Join("ReportDefinition","ReportDefaultCategory",new String[]{"ID"},new String[]{"REPORTID"},Join.LEFT_JOIN));
				reportQuery.addJoin(new Join("ReportDefinition","CategoryDefinition",new Criteria(new Column("ReportDefaultCategory","CATEGORYID"),new Column("CategoryDefinition","CATEGORYID"),QueryConstants.EQUAL),Join.LEFT_JOIN));
				reportQuery.addJoin(new Join("ReportDefinition","ReportDefaultBV",new String[]{"ID"},new String[]{"REPORTID"},Join.LEFT_JOIN));
				reportQuery.addJoin(new Join("ReportDefinition","ReportDataSource",new String[]{"DataSource"},new String[]{"ID"},Join.LEFT_JOIN));
				reportQuery.addJoin(new Join("ReportDefinition","ReportDefaultRange",new String[]{"ID"},new String[]{"REPORTID"},Join.LEFT_JOIN));
				reportQuery.addJoin(new Join("ReportDefinition","ReportDefaultTimePeriod",new String[]{"ID"},new String[]{"REPORTID"},Join.LEFT_JOIN));
				// The favourite join also matches the session user's name, so isFavourite reflects
				// only this user's favourites.
				reportQuery.addJoin(new Join("ReportDefinition","MyFavouriteReports",new Criteria(new Column("ReportDefinition","ID"),new Column("MyFavouriteReports","ID"),QueryConstants.EQUAL).and(new Column("MyFavouriteReports","USERNAME"),session.getAttribute("userName"),QueryConstants.EQUAL),Join.LEFT_JOIN));
				reportQuery.addJoin(new Join("ReportDefinition","AddnlReportParams",new String[]{"ID"},new String[]{"ID"},Join.LEFT_JOIN));
				
				reportQuery.setCriteria(new Criteria(new Column("ReportDefinition","ID"),reportParams.reportID,QueryConstants.EQUAL));
				DataObject reportDO = DataAccess.get(reportQuery);
				
				definitionRow = reportDO.getRow("ReportDefinition");
				// An unknown report id gives no definition row and ends the request with
				// DataNotFoundException.
				if(definitionRow==null) {
					throw new DataNotFoundException();
				}
				
				Row categoryRow =reportDO.getRow("ReportDefaultCategory",definitionRow);
				if(categoryRow != null)
					reportParams.category = reportDO.getRow("CategoryDefinition",categoryRow).get("CATEGORYNAME").toString();
				
				Row bviewRow = reportDO.getRow("ReportDefaultBV",definitionRow);
				if(bviewRow != null)
					reportParams.bview = bviewRow.get("BVNAME").toString();
				
				Row rangeRow = reportDO.getRow("ReportDefaultRange",definitionRow);
				if(rangeRow != null) {
					// Stored range type and value are parsed as ints; they later reach updateRange
					// only if the definition is range-based.
					rangeType = Integer.parseInt(rangeRow.get("RANGETYPE").toString());
					rangeValue = Integer.parseInt(rangeRow.get("RANGEVALUE").toString());
				}
				
				Row timeRow = reportDO.getRow("ReportDefaultTimePeriod",definitionRow);
				if(timeRow != null) {
					strTime = timeRow.get("TIMEPERIOD").toString();
					timeWindow = timeRow.get("TIMEWINDOW").toString();
				}
				
				if(reportDO.getRow("MyFavouriteReports",definitionRow)!=null) {
					request.setAttribute("isFavourite","true");
				}
				
				Row dataSourceRow = reportDO.getRow("ReportDataSource",definitionRow);
				if(dataSourceRow != null)
				{
					String dataSourceName = dataSourceRow.get("NAME").toString();
					// The "overview" data source is matched case-insensitively and only flags the
					// request for the page.
					if(dataSourceName != null && dataSourceName.equalsIgnoreCase("overview"))
						request.setAttribute("isOverView","true");
				}
				
				String userName =(String) session.getAttribute("userName");
				Map eventTypeSelectedMap = new HashMap();
				
               // A widget request overrides the stored defaults with its own category, bview,
               // timeWindow, time and eventType parameters, and loads the form's option lists for
               // the user. Empty category or bview strings become null, meaning no filter. Both
               // parameters must be present, since equals is called on them.
               if(request.getParameter("widget") != null)
               {
            	   WebClientReportUtil.getInstance().initReportOptions(aform,userName);
            	   Properties timeWindowList =  ReportUtil.getTimeWindows(userName);
            	   String reportID=request.getParameter("reportID");
            	   String category=request.getParameter("category");
            	   String bview=request.getParameter("bview");
            	   String windowParam=request.getParameter("timeWindow");
            	   strTime=request.getParameter("time");
            	   String eventType=request.getParameter("eventType");
            	   reportParams.category = (!category.equals(""))?category:null;
            	   reportParams.bview = (!bview.equals(""))?bview:null;
            	   eventTypeSelectedMap.put("eventType",eventType);

            	   aform.set("category",reportParams.category);
            	   aform.set("bview",reportParams.bview);
            	   aform.set("time",strTime);
            	   aform.set("timeWindow",windowParam);
            	   aform.set("timeWindowList",timeWindowList.get("displayList"));
            	   aform.set("timeWindowListValues",timeWindowList.get("list"));
               }

				// Holds the widget's eventType, or an empty map otherwise; it is merged into
				// parameterMap after the try block.
				aform.set("extraParams", eventTypeSelectedMap);
				aform.set("bview",reportParams.bview);
				// With no stored or widget period the report defaults to "twfourhours", the last
				// 24 hours; strShow stays null on this path, so updateTime takes the named-period
				// branch.
				if(strTime != null)
					strTime  = strTime;
				else
					strTime = "twfourhours";
				// Clearing show keeps the form and parameterMap from presenting a custom period on
				// the initial load.
				aform.set("show","");
				reportParams.parameterMap.put("time", strTime);
				reportParams.parameterMap.put("show","");
				reportParams.addnlParams = ReportUtil.getReportAddnlParams(reportDO);
			}else{
				String strBview = (String)aform.get("bview");
				// An empty or "All" business view means no filter, so reportParams.bview stays
				// null.
				if((strBview!= null) &&  !strBview.equals("") && !strBview.equals("All")){
					reportParams.bview = strBview;
				}
				
				String strCategory = (String)aform.get("category");
				// Category "0" is the "All Devices" entry that initBVList puts at the head of the
				// category list, so it leaves the category unset.
				if((strCategory!= null) &&  !strCategory.equals("0")){
					reportParams.category = strCategory;
				}
				SelectQuery reportQuery = new SelectQueryImpl(new Table("ReportDefinition"));
				reportQuery.addSelectColumn(new Column("ReportDefinition","*"));
				reportQuery.addSelectColumn(new Column("MyFavouriteReports","*"));
				reportQuery.addSelectColumn(new Column("AddnlReportParams","*"));
				reportQuery.addJoin(new Join("ReportDefinition","MyFavouriteReports",new Criteria(new Column("ReportDefinition","ID"),new Column("MyFavouriteReports","ID"),QueryConstants.EQUAL).and(new Column("MyFavouriteReports","USERNAME"),session.getAttribute("userName"),QueryConstants.EQUAL),Join.LEFT_JOIN));
				reportQuery.addJoin(new Join("ReportDefinition","AddnlReportParams",new String[]{"ID"},new String[]{"ID"},Join.LEFT_JOIN));
				reportQuery.setCriteria(new Criteria(new Column("ReportDefinition","ID"),reportParams.reportID,QueryConstants.EQUAL));
				DataObject reportDO = DataAccess.get(reportQuery);
				
				definitionRow = reportDO.getRow("ReportDefinition");
				if(definitionRow==null) {
					throw new DataNotFoundException();
				}
				
				if(reportDO.getRow("MyFavouriteReports",definitionRow)!=null) {
					request.setAttribute("isFavourite","true");
				}
				
				strShow = (String)aform.get("show");
				strTime = (String)aform.get("time");
				timeWindow = (String)aform.get("timeWindow");
				
				String showType = (String)aform.get("showType");
				if((showType != null) && (!showType.equals(""))){
					// showType and top arrive as strings from the form; a non-numeric value throws
					// NumberFormatException, which this block does not catch.
					rangeType = Integer.parseInt(showType);
				}
				String top = (String)aform.get("top");
				if((top != null) && (!top.equals(""))){
					rangeValue = Integer.parseInt(top);
				}
				reportParams.addnlParams = ReportUtil.getReportAddnlParams(reportDO);
			}
			
		}catch(DataAccessException dae){
			// Data-access failures reach the caller as DataNotFoundException, the same type as an
			// unknown report.
			throw new DataNotFoundException(dae);
		}
		
		// The form's extraParams must be a HashMap; its entries overwrite any request parameters
		// of the same name.
		HashMap selectedData = (HashMap)aform.get("extraParams");
		reportParams.parameterMap.putAll(selectedData);
		
		reportParams.name = (String) definitionRow.get("NAME");
		reportParams.dataSource = DataSourceHandler.getInstance().getDataSource(definitionRow.get("DATASOURCE"));
		// The TIMEBASED and RANGEBASED flags decide whether updateTime and updateRange run; each
		// is called only when its flag is true.
		if((Boolean)definitionRow.get("TIMEBASED"))
			updateTime(reportParams, request, aform, strShow, strTime, timeWindow);
		if((Boolean)definitionRow.get("RANGEBASED"))
			updateRange(reportParams, request, aform, rangeType, rangeValue);
		
		 
		// Paging and view parameters are copied only when the request has them.
		String fromIndex = request.getParameter("FROM_INDEX");
		String toIndex = request.getParameter("TO_INDEX");
		String viewLength = request.getParameter("viewLength");
		String viewAs = request.getParameter("viewAs");
		
		if(fromIndex!=null) {
			reportParams.parameterMap.put("FROM_INDEX", fromIndex);
		}
		if(toIndex!=null) {
			reportParams.parameterMap.put("TO_INDEX", toIndex);
		}
		if(viewLength!=null) {
			reportParams.parameterMap.put("viewLength", viewLength);
		}
		if(viewAs!=null) {
			reportParams.parameterMap.put("viewAs", viewAs);
		}
		 
		String firstTime =  request.getParameter("firstTime");
		String vmReportType =  request.getParameter("vmReportType");
		String moid =  request.getParameter("deviceId");
		String perVM =  request.getParameter("perVM");
		// When the request carries none of these four parameters, the VM settings are taken back
		// from the form, so they persist across submits that omit them. On the first load none are
		// stored.
		if(vmReportType == null && moid == null && perVM == null && firstTime == null){
			vmReportType = (String)aform.get("vmReportType");
			moid = (String)aform.get("deviceId");
			perVM = (String)aform.get("perVM");
		}
		
		if(vmReportType!=null && firstTime == null){
			reportParams.parameterMap.put("vmReportType", vmReportType);
			aform.set("vmReportType",vmReportType);
		}
		if(moid!=null && firstTime == null){
			reportParams.parameterMap.put("vmDeviceId", moid);
			aform.set("deviceId",moid);
		}
		if(perVM!=null && firstTime == null){
			reportParams.parameterMap.put("perVM", perVM);
			aform.set("perVM",perVM);
		}
		 
		return reportParams;
	}
	
	/**
	 * This method updates ReportParams Instance with time parameters by the parsing the user inputs
	 */
	private void updateTime(ReportParams reportParams, HttpServletRequest request, DynaValidatorForm aform, String strShow, String strTime, String timeW ) throws DataNotFoundException {
		// The time object is initialised first, so every branch below can assign its fields.
		reportParams.initializeTimeObject();
		Date sDate = new Date();
		Date edate = new Date();
		String timeWindow = timeW;
				
        // A custom period parses the form's date and hour fields; any failure aborts the report
        // through the catch below.
        if(strShow!=null && strShow.equals("Show Report"))
        {
			try {
					String strSdate = (String)aform.get("startTime");
					String strSHour = (String)aform.get("startHour");
		
					sDate = WebClientReportUtil.getInstance().parseAndSetDateWithHour(sDate,strSdate,strSHour);
					strSdate = (String)aform.get("endTime");
					strSHour= (String)aform.get("endHour");
					edate = WebClientReportUtil.getInstance().parseAndSetDateWithHour(edate,strSdate,strSHour);	
					reportParams.parameterMap.put("time", strTime);
					 
				}catch(Exception exc) {
				System.out.println(" Exception while parsing the dates. "+exc.getMessage());	
				// An empty or malformed custom date gives no report rather than one of this instant.
				throw new DataNotFoundException(exc);
			}
			// The form is marked "custom", while parameterMap keeps the submitted time value.
			aform.set("time","custom");
			reportParams.parameterMap.put("time", strTime);
		} else if(strTime!=null && !strTime.equals("")) {
			// A named period is resolved by getDates, which also sets the form's time field and
			// the title and domainRange request attributes.
			HashMap timeMap = getDates(strTime,request,aform);
			sDate = new Date(Long.parseLong((String)timeMap.get("StartTime")));
			edate = new Date(Long.parseLong((String)timeMap.get("EndTime")));
			aform.set("startTime","");
			aform.set("endTime","");
			reportParams.parameterMap.put("time", strTime);
			reportParams.parameterMap.put("time", strTime);
		} else {
			// With no show and no period, the report covers the last day, and the form and
			// domainRange are set to match the "twfourhours" default.
			sDate.setDate(sDate.getDate()-1);
			aform.set("time","twfourhours");	
			request.setAttribute("domainRange", "Last 24 Hours");
			reportParams.time.startTime = sDate.getTime();
			reportParams.time.endTime = edate.getTime();
		}
		
		if(timeWindow!=null && !timeWindow.equals("") && !timeWindow.equals("0-24")) {
			try
			{
				Integer.parseInt(timeWindow.substring(0,timeWindow.indexOf("-")));
			}
			catch(Exception e)
			{
				// not an hour range, so map the display name back to its hour range
				Properties timeWindowList = ReportUtil.getTimeWindows((String)request.getSession().getAttribute("userName"));
				String window = null;
				ArrayList list = (ArrayList)timeWindowList.get("list");
				ArrayList timeList = (ArrayList)timeWindowList.get("displayList");
				
				// The display list and value list are parallel, so the matching display name's
				// index gives the hour range; if no name matches, timeWindow becomes null before
				// the hour parsing below.
				for(int i=0;i<timeList.size();i++){
					if(timeWindow.equals((String)timeList.get(i))){
						window = (String)list.get(i);
						break;
					}
				}
				timeWindow = window;
			}
			reportParams.time.timeWindow 	= true;
			// A window of "8-20" gives startHour 8 and endHour 20.
			reportParams.time.startHour 	= Integer.parseInt(timeWindow.substring(0,timeWindow.indexOf("-")));
			reportParams.time.endHour		= Integer.parseInt(timeWindow.substring(timeWindow.indexOf("-")+1));
			reportParams.parameterMap.put("timeWindow", timeWindow);
		}
		// The form gets the hour-range form of the window, so the next submit parses it directly
		// without the display-name lookup.
		aform.set("timeWindow",timeWindow);
		reportParams.time.startTime = sDate.getTime();
		reportParams.time.endTime = edate.getTime();
	}
	
	/**
	 * This method updates ReportParams Instance with range parameters by the parsing the user inputs
	 */
	public void updateRange(ReportParams reportParams, HttpServletRequest request, DynaValidatorForm aform,int  rangeType, int rangeValue) {
		// Copies the range type and count into a freshly initialised range; with range type "Top"
		// and count 10 the report is limited to ten entries, showOnly holding the count.
		reportParams.initializeRange();
		reportParams.range.type = rangeType;
		reportParams.range.showOnly = rangeValue;
	}
	
	/**
	 * Expects tokens in year, month, day order separated by '-'. Date counts years from 1900 and
	 * months from 0, hence the subtractions. setDate then sets the hour, with minutes and seconds
	 * 0, and the passed Date keeps its milliseconds.
	 */
	private Date parseAndSetDateWithHour(Date date,String strDate,String strHour){
		StringTokenizer stringTokenizer = new StringTokenizer(strDate,"-");
		String year = stringTokenizer.nextToken();
		String month = stringTokenizer.nextToken();
		String day = stringTokenizer.nextToken();
		
		date.setYear(Integer.parseInt(year)-1900);
		date.setMonth(Integer.parseInt(month)-1);
		date.setDate(Integer.parseInt(day));
		
		date = setDate(date,Integer.parseInt(strHour),0,0);
		return date;
	}

	/**
	 * Same role as the request-taking overload, but it resolves periods through its own branches,
	 * with titles in dFormate's default-locale format. It uses keys such as "This_WEEK",
	 * "This_Month", "Last_60_Days" and "Last_90_Days", and it adds ShowTop. A key matching no
	 * branch leaves start and end both at the moment of the call.
	 */
	public Properties getReportProps(DynaValidatorForm aform,Properties rsProps,String reportName,String category,String instanceName,String userName,boolean isSingleReport)
	{
		String range = rsProps.getProperty("Range");
		SimpleDateFormat dFormate = new SimpleDateFormat("EEE, d MMM yyyy");
		
		String title ="";
		Properties properties = new Properties();
		// ShowTop defaults to "true" when the report settings omit it.
		String showTop = rsProps.getProperty("ShowTop");
		if(showTop == null)
			showTop = "true";
		properties.put("ShowTop",showTop);
		properties.put("ReportName",reportName);
		if(!category.equals("AllDevices"))
			properties.put("Category",category);
		if(range!=null && !range.equals(""))
			properties.put("Range",range+"_"+aform.get("top"));
		if(reportName.equals("Utilization_Report"))
			properties = fillUtilizationProps(instanceName, properties);
		else
			properties.put("InstanceName",instanceName);
		String strShow = (String)aform.get("show");
		String strTime = (String)aform.get("time");
		Date sDate = new Date();
		Date edate = new Date();
        if(strShow.equals("Show Report"))
        {
			String strSdate = (String)aform.get("startTime");
			String strSHour = (String)aform.get("startHour");

			sDate = parseAndSetDateWithHour(sDate,strSdate,strSHour);
			strSdate = (String)aform.get("endTime");
			strSHour= (String)aform.get("endHour");
			edate = parseAndSetDateWithHour(edate,strSdate,strSHour);
			
			// Unlike the other builders, a custom period here clears the form's time field instead
			// of setting "custom".
			aform.set("time","");
		}
		else if(strTime!=null && !strTime.equals(""))
		{
			if(strTime.equals("Yesterday"))
			{
				// Start and end both move back one day; the start is passed to setZero and the end
				// is set to 23:59:59, so the span is the previous calendar day.
				int date=sDate.getDate();
				sDate.setDate(date-1);
				sDate = setZero(sDate);
				edate.setDate(date-1);
				edate = setDate(edate,23,59,59 );
				title = "Yesterday"+" ("+dFormate.format(sDate)+")";
			}
			else if(strTime.equals("Last_7_Days"))
			{
				long sec = edate.getTime();
				// The cast to long makes the product long arithmetic: 7 days is 604,800,000 ms,
				// and 30 days, 2,592,000,000 ms, would exceed the int maximum of 2,147,483,647
				// without it.
				sDate =new Date(sec -  (long)1000*60*60*24*7);
				title = "Last 7 Days"+" ("+dFormate.format(sDate)+" to "+dFormate.format(edate)+")";
			}
			else if(strTime.equals("Last_30_Days"))
			{
				long sec = edate.getTime();
				sDate =new Date(sec -  (long)1000*60*60*24*30);
				title = "Last 30 Days"+" ("+dFormate.format(sDate)+" to "+dFormate.format(edate)+")";
			}else if(strTime.equals("Last_60_Days"))
            {
               long sec = edate.getTime();
				sDate =new Date(sec -  (long)1000*60*60*24*60);
				title = "Last 60 Days"+" ("+dFormate.format(sDate)+" to "+dFormate.format(edate)+")";
            }
           else if(strTime.equals("Last_90_Days"))
           {
              long sec = edate.getTime();
				sDate =new Date(sec -  (long)1000*60*60*24*90);
				title = "Last 90 Days"+" ("+dFormate.format(sDate)+" to "+dFormate.format(edate)+")";
           }
            else if(strTime.equals("Today"))
			{
				sDate = setZero(sDate);
				title = "Today"+" ("+dFormate.format(sDate)+")";
			}
			else if(strTime.equals("This_WEEK"))
			{
				// getDay is 0 for Sunday through 6 for Saturday, and the largest product, 6 *
				// 86,400,000 = 518,400,000 ms, fits in an int. Subtracting it from now and calling
				// setZero gives the most recent Sunday.
				long sec = sDate.getDay() * 24 * 60 * 60 * 1000;
				sec = edate.getTime() - sec;
				sDate = new Date(sec);
				sDate = setZero(sDate);
				title = "This Week"+" ("+dFormate.format(sDate)+" to "+dFormate.format(edate)+")";
			}
			else if(strTime.equals("This_Month"))
			{
				// Day 1 of the current month, passed to setZero, starts the period; the end stays
				// at now.
				sDate.setDate(1);
				sDate = setZero(sDate);
				title = "This Month"+" ("+dFormate.format(sDate)+" to "+dFormate.format(edate)+")";
			}
			else if(strTime.equals("Last_Month"))
			{
				int month = sDate.getMonth();
				// setMonth(-1) in January normalises to December of the previous year. Day 1 is
				// set first, so a day the previous month lacks (the 31st) does not roll over.
				sDate.setDate(1);
				sDate.setMonth(month-1);
				sDate = setZero(sDate);
				// Day 0 of this month is the last day of the previous month.
				edate.setDate(0);
				edate = setDate(edate,23,59,59 );
				title = "Last Month"+" ("+dFormate.format(sDate)+" to "+dFormate.format(edate)+")";
			}
			aform.set("startTime","");
			aform.set("endTime","");
		}
		else
		{
			// Fallback: the last day, ending now.
			sDate.setDate(sDate.getDate()-1);
		}				

		long stime = sDate.getTime();
		long etime = edate.getTime();
		ArrayList slist = new ArrayList();
		ArrayList elist = new ArrayList();

		String timeWindow = (String)aform.get("timeWindow");

		if(timeWindow.equals("") || timeWindow.equals("0-24"))
		{
			slist.add(String.valueOf(stime));
			elist.add(String.valueOf(etime));
		}
		else
		{
			fillTimeList(stime,etime,timeWindow,slist,elist);
		}

		properties.put("StartDate",slist);
		properties.put("EndDate",elist);
		properties.put("ShowValue",strShow);
		properties.put("title",title);
		if(isSingleReport)
		{
			properties.setProperty("userName",userName);
		}
		properties.setProperty("bview",(String)aform.get("bview"));
		return properties;
	}
	
	/**
	 * For each day from sTime while it is before eTime, adds one pair with the start and end hours
	 * set on that day. Minutes and seconds carry over from sTime. For example, with sTime at
	 * 10:30, eTime three days later at 10:30 and window "9-17", this gives three pairs, 09:30 to
	 * 17:30. An end hour of 24 rolls into hour 0 of the next day.
	 */
	private void fillTimeList(long sTime,long eTime,String timeWindow,ArrayList sList,ArrayList eList)
	{
		int startHour = Integer.parseInt(timeWindow.substring(0,timeWindow.indexOf("-")));
		int endHour = Integer.parseInt(timeWindow.substring(timeWindow.indexOf("-")+1));
		while(eTime > sTime)
		{	
			Date date = new Date(sTime);
			date.setHours(startHour);
			sList.add(String.valueOf(date.getTime()));
			date.setHours(endHour);
			eList.add(String.valueOf(date.getTime()));
			// Steps a fixed 24 hours per iteration, so the loop count is the number of 24-hour
			// steps from sTime that stay before eTime.
			sTime += (long)1000*60*60*24;
		}

	}

	/**
	 * Sets only the year, month and day from a "year-month-day" string, leaving the time of day of
	 * the passed Date unchanged.
	 */
	private Date parseAndSetDate(Date sDate,String strDate)
	{
		StringTokenizer stringTokenizer = new StringTokenizer(strDate,"-");
		String year = stringTokenizer.nextToken();
		String month = stringTokenizer.nextToken();
		String day = stringTokenizer.nextToken();
		sDate.setYear(Integer.parseInt(year)-1900);
		sDate.setMonth(Integer.parseInt(month)-1);
		sDate.setDate(Integer.parseInt(day));
		return sDate;
	}

	private Date setZero(Date date)
	{
		// Delegates to WebClientReportUtil.setDate with hour, minute and second 0; the returned
		// Date replaces the argument.
		date = WebClientReportUtil.getInstance().setDate(date,0,0,0);
		return date;
	}


	/**
	 * The arrays are parallel by index: 0 is CPU, 1 memory, 2 disk. For category "Router" only
	 * PolledDataName is set, from the router names. Otherwise InstanceName is also replaced by the
	 * matching isNames entry. An instance matching no entry leaves the properties unchanged.
	 */
	private Properties fillUtilizationProps(String instance,Properties properties)
	{
		String[] utilNames = {"CPU_Utilization","Memory_Utilization","Disk_Utilization"};
		String[] pdNames = {"CPUUtilization_Usein","MemoryUtilization_Usein","DiskUtilization_Usein"};
		String[] pdNamesInCaseOfRouters = {"RouterCPUUtilization","MemoryUtilization","DiskUtilization"};
		String[] isNames = {"CPUUSAGE","RAMUSAGE","DISKUSAGE"};
		for(int i=0;i<utilNames.length;i++)
		{
			if(instance.equals(utilNames[i]))
			{
				// getReportProps sets Category before calling this method, so an "AllDevices"
				// report, which has no Category key, takes the non-router names.
				if(properties.getProperty("Category")!=null && properties.getProperty("Category").equals("Router"))
				{
					properties.put("PolledDataName",pdNamesInCaseOfRouters[i]);
				}
				else
				{
					properties.put("PolledDataName",pdNames[i]);
					properties.put("InstanceName",isNames[i]);
				}
				break;
			}
		}
		return properties;
	}

	/**
	 * Fills the ${top} and ${time} placeholders in a report title. ${top} becomes "Top N " from
	 * the form's top field. " - ${time}" becomes the custom dates or the period title from
	 * rsProps, followed by the time window's display name and any business view.
	 */
	public String getTitle(DynaValidatorForm aform,String title,Properties rsProps)
	{
		String top = (String)aform.get("top");
		String strTime = (String)aform.get("time");
		String strShow = (String)aform.get("show");
		String strSDate = (String)aform.get("startTime");
		String strEDate = (String)aform.get("endTime");
		String dateRange = rsProps.getProperty("title");
		String[] dispList = {NmsUtil.GetString("webclient.reports.topN.today"),NmsUtil.GetString("webclient.reports.topN.yesterday"),NmsUtil.GetString("webclient.reports.topN.last7days"),NmsUtil.GetString("webclient.reports.topN.last30days") , "This Week" , "This Month"};
		String[] valList = {"Today","Yesterday","Last_7_Days","Last_30_Days","This_WEEK","This_Month"};

		if(title.indexOf("${top}")!=-1)
		{
			String topStr = "Top "+top+" ";
			title = OpManagerWebClientUtil.getInstance().replaceAll(title,"${top}",topStr);			
		}
		if(title.indexOf("${time}")!=-1)
		{
			String timeStr = "";
			ArrayList list= (ArrayList)aform.get("timeWindowList");
			ArrayList valueList= (ArrayList)aform.get("timeWindowListValues");
            if(strShow.equals("Show Report"))
            {
				// The form's timeWindow must appear in timeWindowListValues; its index selects the
				// display name from the parallel timeWindowList.
				timeStr = " - From "+strSDate+" To "+strEDate+" - "+NmsUtil.GetString("webclient.reports.rightlist.timewindow")+" - "+list.get(valueList.indexOf(aform.get("timeWindow")));
				aform.set("time","custom");
			}
			else if(!strTime.equals("") && list!=null && !list.isEmpty())
			{
				timeStr+=" - "+dateRange+" - "+NmsUtil.GetString("webclient.reports.rightlist.timewindow")+" - "+list.get(valueList.indexOf(aform.get("timeWindow")));
			}
			// A real business view, meaning neither empty nor "All", is appended to the time
			// description.
			String bview = (String)aform.get("bview");
			if((bview != null) && (!bview.equals("")) && (!bview.equals("All")))
			{
				timeStr+=" - "+NmsUtil.GetString("webclient.reports.rightlist.businessview")+" - "+bview;
			}
			if(!timeStr.equals(""))
			{
				// The replaced text includes its " - " prefix, so an empty description removes the
				// placeholder entirely, and a ${time} without that prefix is left in place.
				title = OpManagerWebClientUtil.getInstance().replaceAll(title," - ${time}",timeStr);
			}
			else
				title = OpManagerWebClientUtil.getInstance().replaceAll(title," - ${time}",timeStr);
		}
		return title;
	}

	/**
	 * Fills the form's business-view and category option lists, each with an all-items entry
	 * first. Customer logins see only their own business views; other users see all of them.
	 */
	public void initBVList(DynaValidatorForm aform,String userName) 
	{
		boolean isCustomer = OpManagerWebClientUtil.getInstance().isCustomerLogin(userName);
		
		Properties properties = new Properties();
		if(isCustomer)
			properties = OpManagerWebClientUtil.getInstance().getBusinessViewsForUser(userName);
		else
			properties = OpManagerWebClientUtil.getInstance().getAllBusinessViewList();
			
		int size = 0;
		if(properties != null)
			size = properties.size();
		// The arrays have one extra slot for the "All" entry at index 0, so the n views fill
		// indexes 1 to n.
		String[] displayValue = new String[size+1];
		String[] value = new String[size+1];
		displayValue[0] = NmsUtil.GetString("webclient.reports.bv.alldev");
		value[0] = "All";
		int index = 1;
		// Enumeration order follows the Properties hash table, so the views are not sorted;
		// display names and keys stay paired by index.
		for(Enumeration eu = properties.keys(); eu.hasMoreElements(); index++)
		{
			String key = (String)eu.nextElement();
			displayValue[index] = properties.getProperty(key);
			value[index] = key;
		}

		aform.set("bviewList",displayValue);
		aform.set("bviewValList",value);

		Vector catVector = CategoryHandler.getInstance().getCategoryVector();
		// The clone is taken before the inserts, so the value list gets "0" and the display list
		// "All Devices" at index 0. "0" is the category value that getReportParams treats as no
		// filter.
		List dispCatList = (List)catVector.clone();
		catVector.add(0,"0");
		dispCatList.add(0,"All Devices");
		aform.set("categoryList",catVector);
		aform.set("categoryDispList",dispCatList);
	}
	
	/**
	 * Resolves a time-period key into "StartTime" and "EndTime" (epoch milliseconds as strings)
	 * and "title". It also writes the key back into the form's "time" field and sets the "title"
	 * and "domainRange" request attributes. A null key or "Today" gives midnight today to now. A
	 * key matching no branch leaves StartTime at 0 and the title empty. Synchronized, since the
	 * shared instance's title formatters are not thread-safe.
	 */
	public synchronized HashMap getDates(String strTime, HttpServletRequest request, DynaValidatorForm aform){
		HashMap dateMap = new HashMap();
		long currentTime = System.currentTimeMillis();
		// getCurrentDay returns the last millisecond of the previous day, so the multi-day periods
		// below end at the close of yesterday, not at the current moment.
		Date today = getCurrentDay();
		long lastDay = today.getTime();
		long startTime  = 0;
		long endTime  = currentTime;
		Date sDate = new Date();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
		String title ="";
		if(strTime != null && !strTime.equals("Today")){
			if(strTime.equals("twelvehours"))
            {
				// 12 hours is 43,200,000 ms, ending at the current time; the long cast keeps the
				// arithmetic in long.
				startTime = currentTime - (long)1000*60*60*12;
				aform.set("time", "twelvehours");
                title = IntfAtAGlanceReports.getInstance().getReportTitle(NmsUtil.GetString("webclient.reports.timeframe.last12hrs"), new Date(startTime),new Date(endTime),hoursTitleFormat );
                request.setAttribute("title",title);
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
			}
            else if(strTime.equals("twfourhours"))
            {
				startTime = currentTime - (long)1000*60*60*24;
				aform.set("time", "twfourhours");
                title = IntfAtAGlanceReports.getInstance().getReportTitle(NmsUtil.GetString("webclient.reports.timeframe.last24hrs"), new Date(startTime),new Date(endTime),hoursTitleFormat );
                request.setAttribute("title",title);
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
			}
            else if(strTime.equals("Last_7_Days"))
            {
				// Ends at yesterday 23:59:59.999 and starts at midnight six days before yesterday,
				// so the period covers seven full days and excludes today.
				endTime = lastDay;
                Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(endTime);								
			    cal.set(Calendar.DATE, cal.get(Calendar.DATE)-6);		
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
			    cal.set(Calendar.MILLISECOND, 0);					
				startTime = cal.getTimeInMillis();
				aform.set("time", "Last_7_Days");
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
				title = IntfAtAGlanceReports.getInstance().getReportTitle(NmsUtil.GetString("webclient.reports.topN.last7days"), new Date(startTime),today,titleFormat );
                request.setAttribute("title",title);
			}
            else if(strTime.equals("Last_30_Days"))
            {
				endTime = lastDay;
                Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(endTime);								
			    // Going back 29 days from yesterday and starting at midnight gives thirty full
			    // days ending yesterday.
			    cal.set(Calendar.DATE, cal.get(Calendar.DATE)-29);
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				startTime = cal.getTimeInMillis();
				aform.set("time", "Last_30_Days");
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
				title = IntfAtAGlanceReports.getInstance().getReportTitle(NmsUtil.GetString("webclient.reports.topN.last30days"), new Date(startTime),today,titleFormat );
                request.setAttribute("title",title);
			}
            else if(strTime.equals("Yesterday"))
            {
				// Starts at yesterday's midnight and ends at yesterday 23:59:59.999, the one full
				// previous day.
				endTime = lastDay;
                
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.DATE,cal.get(Calendar.DATE)-1);
				cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				startTime = cal.getTimeInMillis();
				aform.set("time", "Yesterday");
                title = "";
				title = NmsUtil.GetString("webclient.reports.topN.yesterday")+"("+titleFormat.format(new Date(startTime))+")";
				request.setAttribute("title",title);
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
			}
            else if(strTime.equals("thisweek"))
            {
				Calendar cal = Calendar.getInstance(); 
			    // The minimum DAY_OF_WEEK is Calendar.SUNDAY; the time is set to 00:00:00, but
			    // milliseconds are not cleared, so the start keeps the current millisecond.
			    cal.set(Calendar.DAY_OF_WEEK, cal.getActualMinimum(Calendar.DAY_OF_WEEK));
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);			    			      
			    startTime = cal.getTimeInMillis();
                endTime = currentTime;
				aform.set("time", "thisweek");
				title = IntfAtAGlanceReports.getInstance().getReportTitle(NmsUtil.GetString("webclient.reports.timeframe.thisweek"), new Date(startTime),today,titleFormat );
                request.setAttribute("title",title);
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
			}
            else if(strTime.equals("lastweek"))
            {
				Timestamp currTime = AvailRepGenerator.getInstance().getCurrentDay();
                int currWeekDay = currTime.getDay();
                // Going back getDay()+1 days always lands on the preceding Saturday; a Wednesday
                // (3), for example, goes back 4 days.
                int noOfDays = currWeekDay+1;
                currTime.setDate(currTime.getDate()-noOfDays);
                // The clone is taken before the end's hours are changed, because the Timestamp
                // setters mutate in place; the start is then moved 6 days earlier, to that week's
                // Sunday.
                Timestamp lastWeekStartTime = (Timestamp)currTime.clone();
                int daysToSubtract =6;
                lastWeekStartTime.setDate(lastWeekStartTime.getDate()-daysToSubtract);
                startTime = lastWeekStartTime.getTime();
                currTime.setHours(23);
                currTime.setMinutes(59);
                currTime.setSeconds(59);
                endTime=currTime.getTime();
				aform.set("time", "lastweek");
				title = IntfAtAGlanceReports.getInstance().getReportTitle(NmsUtil.GetString("webclient.reports.timeframe.lastweek"), new Date(startTime),new Date(endTime),titleFormat );
                request.setAttribute("title",title);
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
			}
            else if(strTime.equals("thismonth"))
            {
				Calendar cal = Calendar.getInstance();
                // The first day of the current month at 00:00:00; milliseconds keep their current
                // value.
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1,0,0,0);
                startTime = cal.getTimeInMillis();
                endTime = currentTime;
				aform.set("time", "thismonth");
				title = IntfAtAGlanceReports.getInstance().getReportTitle(NmsUtil.GetString("webclient.reports.timeframe.thismonth"), new Date(startTime),today,titleFormat );
                request.setAttribute("title",title);
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
			}
            else if(strTime.equals("Last_Month"))
            {
				Calendar cal = Calendar.getInstance(); 
                int month = cal.get(Calendar.MONTH);
                // In January MONTH-1 is -1, which the lenient Calendar normalises to December of
                // the previous year.
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)-1, 1,0,0,0);
                startTime = cal.getTimeInMillis();
                // The fields now describe the previous month, so getActualMaximum(DATE) gives its
                // last day, such as 28 or 29 for February, and the end falls at 23:59:59 on that
                // day.
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DATE),23,59,59);
                endTime = cal.getTimeInMillis();
				title = IntfAtAGlanceReports.getInstance().getReportTitle(NmsUtil.GetString("webclient.reports.timeframe.lastmonth"), new Date(startTime),new Date(endTime),titleFormat );
                request.setAttribute("title",title);
                aform.set("time", "Last_Month");
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
			}
		}
        else{
                // "Today" runs from midnight, through WebClientReportUtil.setDate, to the current
                // time.
                Date date = new Date();
				date = WebClientReportUtil.getInstance().setDate(date, 0, 0, 0);
                startTime = date.getTime();
				aform.set("time", "Today");
				title = NmsUtil.GetString("webclient.reports.topN.today")+"("+titleFormat.format(date)+")";
                request.setAttribute("title",title);
                request.setAttribute("domainRange",timeListVsDisplayNames.getProperty(strTime));
		}
		dateMap.put("StartTime",startTime+"");
		dateMap.put("EndTime",endTime+""); 
		dateMap.put("title",title);
		return dateMap;
	}
	/**
	 * Mutates the given Date's hour, minute and second in place and returns the same object;
	 * milliseconds are untouched.
	 */
	public Date setDate(Date date,int hr,int min,int sec)
	{
		date.setHours(hr);
		date.setMinutes(min);
		date.setSeconds(sec);
		return date;
	}
    
    /**
     * Builds the period part of a report title without placeholders: the custom dates with hours
     * or the period title, then the time window, then the business view or the all-devices
     * message. The start and end hour fields must be numeric, and the form's timeWindow must
     * appear in the values list.
     */
    public String getReportTitle(DynaValidatorForm aform,Properties rsProps){
        String top = (String)aform.get("top");
        String strTime = (String)aform.get("time");
        String strShow = (String)aform.get("show");
        String strSDate = (String)aform.get("startTime");
        String sHour = (String)aform.get("startHour");
        // Hours are not converted to a 12-hour clock: "9" becomes "9 AM" and "14" becomes "14 PM".
        if(Integer.parseInt(sHour) < 12){
            sHour = sHour+" AM";
        }else{
            sHour = sHour+" PM";
        }
        String strEDate = (String)aform.get("endTime");
        String eHour = (String)aform.get("endHour");
        if(Integer.parseInt(eHour) < 12){
            eHour = eHour+" AM";
        }else{
            eHour = eHour+" PM";
        }
        String dateRange = rsProps.getProperty("title");
        String[] dispList = {NmsUtil.GetString("webclient.reports.topN.today"),NmsUtil.GetString("webclient.reports.topN.yesterday"),NmsUtil.GetString("webclient.reports.topN.last7days"),NmsUtil.GetString("webclient.reports.topN.last30days") , "This Week" , "This Month"};
        String[] valList = {"Today","Yesterday","Last_7_Days","Last_30_Days","This_WEEK","This_Month"};
        String timeStr = "";
        ArrayList list= (ArrayList)aform.get("timeWindowList");
        ArrayList valueList= (ArrayList)aform.get("timeWindowListValues");

        if(strShow.equals("Show Report"))
        {
            timeStr = "From "+strSDate+", "+sHour+" To "+strEDate+", "+eHour+" - "+NmsUtil.GetString("webclient.reports.rightlist.timewindow")+" - "+list.get(valueList.indexOf(aform.get("timeWindow")));
            aform.set("time","custom");
        }
        else if(!strTime.equals("") && list!=null && !list.isEmpty())
        {
            timeStr+=""+dateRange+", "+NmsUtil.GetString("webclient.reports.rightlist.timewindow")+" - "+list.get(valueList.indexOf(aform.get("timeWindow")));
        }
        String bview = (String)aform.get("bview");
        // Without a real business view, the all-devices message is appended after a comma.
        if((bview != null) && (!bview.equals("")) && (!bview.equals("All")))
            timeStr+=", for business view "+bview;
        else
            timeStr += ","+NmsUtil.GetString("webclient.reports.title.alldevicesmsg");
        return timeStr;
    }

    /**
     * Like the request-taking getReportProps, but it takes no instance name and builds no per-day
     * window lists: only the overall start and end times, the window hours and the title are set.
     * A custom period clears the form's time field.
     */
    public Properties getInterfaceReportProps(DynaValidatorForm aform,Properties rsProps,String reportName,String category,String userName,boolean isSingleReport,HttpServletRequest request)
	{
		String range = rsProps.getProperty("Range");
		SimpleDateFormat dFormate = new SimpleDateFormat("EEE, d MMM yyyy");
		
		String title ="";
		Properties properties = new Properties();
		properties.put("ReportName",reportName);
		if(!category.equals("AllDevices"))
			properties.put("Category",category);
		if(range!=null && !range.equals(""))
			properties.put("Range",range+"_"+aform.get("top"));
		String strShow = (String)aform.get("show");
		String strTime = (String)aform.get("time");
		Date sDate = new Date();
		Date edate = new Date();
        if(strShow.equals("Show Report"))
        {
			String strSdate = (String)aform.get("startTime");
			String strSHour = (String)aform.get("startHour");

			sDate = WebClientReportUtil.getInstance().parseAndSetDateWithHour(sDate,strSdate,strSHour);
			strSdate = (String)aform.get("endTime");
			strSHour= (String)aform.get("endHour");
			edate = WebClientReportUtil.getInstance().parseAndSetDateWithHour(edate,strSdate,strSHour);		
			aform.set("time","");
		}
		else if(strTime!=null && !strTime.equals(""))
		{
			HashMap timeMap = getDates(strTime,request,aform);
			sDate = new Date(Long.parseLong((String)timeMap.get("StartTime")));
			edate = new Date(Long.parseLong((String)timeMap.get("EndTime")));
			title = (String)timeMap.get("title");
			aform.set("startTime","");
			aform.set("endTime","");
		}		
		else
		{
			sDate.setDate(sDate.getDate()-1);			
		}				

		long stime = sDate.getTime();
		long etime = edate.getTime();
				
		String timeWindow = (String)aform.get("timeWindow");
		if(!timeWindow.equals("") && !timeWindow.equals("0-24"))
		{			
			properties.setProperty("timeWindow","Window");
			int startTimeHour = Integer.parseInt(timeWindow.substring(0,timeWindow.indexOf("-")));
			int endTimeHour = Integer.parseInt(timeWindow.substring(timeWindow.indexOf("-")+1));
			properties.setProperty("startTimeHour",startTimeHour+"");
			properties.setProperty("endTimeHour",endTimeHour+"");
		}
		
		properties.put("startTime",stime +"");
		properties.put("endTime",etime +"");
				
		properties.put("title",title);
		if(isSingleReport)
		{
			properties.setProperty("userName",userName);
		}
		properties.setProperty("bview",(String)aform.get("bview"));
		return properties;
	}

    public void setUIParams(HttpServletRequest request,Properties rsProps)
    {
         // Attention and critical thresholds default to 60 and 80 when the report settings omit
         // them.
         int Avalue = 60;
         int Cvalue = 80;
         try{
              if(rsProps.getProperty("AttensionValue") != null)
                Avalue = Integer.parseInt(rsProps.getProperty("AttensionValue"));

              if(rsProps.getProperty("CriticalValue") != null)
                Cvalue = Integer.parseInt(rsProps.getProperty("CriticalValue"));

               }catch(Exception e){
                 // Any parse failure resets both thresholds, so AttensionValue "70" with
                 // CriticalValue "x" gives 60 and 80.
                 Avalue = 60;
                 Cvalue = 80;
             }
              request.setAttribute("units",rsProps.getProperty("Unit"));
             request.setAttribute("attentionValue",new Integer(Avalue));
             request.setAttribute("criticalValue",new Integer(Cvalue));
    }

    /**
     * Hides the top-N or time controls only when the matching setting is exactly "false"; any
     * other value, or none, sets no attribute.
     */
    public void setRightParams(Properties rsProps,HttpServletRequest request)
    {
           String isTop = rsProps.getProperty("ShowTop");
           if(isTop != null && isTop.equals("false"))
                request.setAttribute("showTop","false");

          String isTime = rsProps.getProperty("ShowTime");
         if(isTime != null && isTime.equals("false"))
                request.setAttribute("showTime","false");
    }

    public boolean helpDownloaded()
    {
      // No separator is added after NmsUtil.AIM_ROOT, so the path is correct only if that value
      // ends in one.
      StringBuffer sb = new StringBuffer(NmsUtil.AIM_ROOT);
      sb.append("help");
      sb.append(File.separator);
      sb.append("user_guide");
      sb.append(File.separator);
      sb.append("troubleshooting_tips");
      File helpFile = new File(sb.toString());
      return helpFile.exists();    
    }
    
     /**
      * Returns the last millisecond of the previous calendar day (23:59:59.999); on the first of a
      * month the lenient Calendar rolls back to the previous month's last day.
      */
     public Date getCurrentDay()
    {
        Calendar yesterday = Calendar.getInstance();
        yesterday.set(Calendar.DATE, yesterday.get(Calendar.DATE) - 1);
        yesterday.set(Calendar.HOUR_OF_DAY, 23);
        yesterday.set(Calendar.MINUTE, 59);
        yesterday.set(Calendar.SECOND, 59);
        yesterday.set(Calendar.MILLISECOND, 999);
        return yesterday.getTime();
    }
    
    /**
     * Returns null for a key that the constructor did not register.
     */
    public String getTimeListDisplayValue(String strTime) {
        return timeListVsDisplayNames.getProperty(strTime);
    }
}
