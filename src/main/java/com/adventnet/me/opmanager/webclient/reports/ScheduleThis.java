/*
 * Struts action behind the report-scheduling form. execute first requires a primary mail server,
 * then dispatches on the operation parameter to one of three paths: a schedule-name check,
 * preparing the scheduling page, or, by default, saving a schedule. Saving collects request
 * parameters into one Properties object in a fixed order: frequency and delivery, business view,
 * report defaults, time window and range, then type-specific keys. It passes that object with a
 * report name list to ScheduleReports.update. getReportDetails reads a report definition with its
 * default category, range, time period, type and data source, returning schedule defaults and
 * setting page attributes. initBVList fills the business view and category choice lists.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.me.opmanager.server.ScheduleReports.ScheduleReports;
import com.adventnet.me.opmanager.server.availability.AvailabilityReportConstants;
import com.adventnet.me.opmanager.server.category.CategoryHandler;
import com.adventnet.me.opmanager.server.report.ReportUtil;
import com.adventnet.me.opmanager.server.reports.DataNotFoundException;
import com.adventnet.me.opmanager.server.reports.ReportException;
import com.adventnet.me.opmanager.server.util.MODBUtil;
import com.adventnet.me.opmanager.server.util.MailServerHandler;
import com.adventnet.me.opmanager.server.util.ScheduleReportUtil;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * This class is used to configure the properties required for scheduling the reports.
 *
 */
public class ScheduleThis extends Action {

	/**
	 * This method handles all request from schedule report form, based on operation
	 * parameter.
	 * @param mapping - The ActionMapping used to select this instance
	 * @param form - The ActionForm bean for this request (if any)
	 * @param request - The HttpServletRequest for this request
	 * @param response - The HttpServletResponse for this request
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String requestID = request.getParameter("requestid");
		
		// With no primary mail server the user is sent to the mail settings page with
		// scheduleRepType and reportID kept as attributes. An exception from this check is only
		// printed, and handling continues as if a server existed.
		try{
			if(MailServerHandler.getPrimaryMailServer()== null){
				request.setAttribute("scheduleRepType",request.getParameter("scheduleRepType"));
				request.setAttribute("reportID",request.getParameter("reportID"));
				return mapping.findForward("mailServerSettingsPage");
			}else{
				request.setAttribute("mailServerAvail","true");
			}
		}catch(Exception ex){ex.printStackTrace();}
		
		String operation = request.getParameter("operation");
		// checkReport writes its own reply. A DataAccessException from it falls through to the
		// generic unable-to-schedule message written at the end of execute.
		if((operation!=null)&&(operation.equals("checkReport"))){
			try{
				return checkReport(request,response);
			} catch (DataAccessException e){
				e.printStackTrace();
			}
		}
		//This is to decide which scheduling page to be displayed such as standard, 
		//predefined, or device.
		else if((operation!=null)&&(operation.equals("schedulePage"))){
			try{
				int scehduleRepType = 0;			

				// A missing scheduleRepType means type 0. A non-numeric value throws
				// NumberFormatException, caught below, so the page still opens but without
				// schRepType or reportID attributes.
				scehduleRepType = (request.getParameter("scheduleRepType")!=null) ?(Integer.parseInt(request.getParameter("scheduleRepType"))):0;
				request.setAttribute("schRepType", new Integer(scehduleRepType));
				request.setAttribute("reportID", request.getParameter("reportID"));
				//Report types 1 and 3 use the availability time periods
				if(scehduleRepType==1 || scehduleRepType==3){
					Map timePeriodMap=new LinkedHashMap();
					for(int i=0; i<AvailabilityReportConstants.PERIOD_LIST.length; i++){
						timePeriodMap.put(AvailabilityReportConstants.PERIOD_LIST[i], AvailabilityReportConstants.PERIOD_VALUES[i]);
					}
					request.setAttribute("timePeriod", timePeriodMap);
					request.setAttribute("timeBased", "true");
				}else{
					// Types other than 1 and 3 take the scheduling time list minus its custom
					// entry, and every one of them except 2 is marked time based.
					Map timeVsDisplayMap = ScheduleReportUtil.getInstance().getTimeListVsDisplayNameMap();
					timeVsDisplayMap.remove("custom");
					request.setAttribute("timePeriod", timeVsDisplayMap);
					if(scehduleRepType != 2)
					{
						request.setAttribute("timeBased","true");
					}
				}	
				if(request.getParameter("onlyPDF")!=null){
					request.setAttribute("onlyPDF",request.getParameter("onlyPDF"));	
				}
				// getReportDetails runs after the time list is chosen, so a report whose
				// definition is time based still sets timeBased and its time window lists even for
				// type 2.
				initBVList(request);
				if(request.getParameter("reportID") != null && !request.getParameter("reportID").equals("")){
					request.setAttribute("reportProps", getReportDetails(request.getParameter("reportID"),request));
				}
			}catch(Exception ex){
				Map timeVsDisplayMap = ScheduleReportUtil.getInstance().getTimeListVsDisplayNameMap();
				timeVsDisplayMap.remove("custom");
				request.setAttribute("timePeriod", timeVsDisplayMap);
				ex.printStackTrace();
			}
			return mapping.findForward("schedulePage");
		}
		else{
			try{
				return scheduleReport(request,response,form);
			}catch(ReportException r){
				r.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return sendResponse(response,NmsUtil.GetString("webclient.reports.unable.schedule"));
	}
	
	
	/**
	 * Builds the schedule Properties and saves it. With scheduleRepType present the reply is a
	 * text message, and later keys override earlier ones. reportType goes from 2 (report given) or
	 * 3 (availability) to the raw scheduleRepType, and moID from elementID or 0 to the id found
	 * for the name parameter when that id is positive. Without scheduleRepType only the common
	 * keys plus an optional selectedCategory are saved, and the user is forwarded to
	 * GenerateReports for the same reportID.
	 */
	private ActionForward scheduleReport(HttpServletRequest request,HttpServletResponse response,ActionForm form) throws Exception{
		String scheduleName = request.getParameter("scheduleName");
		System.out.println("schedule name:"+scheduleName);
		String reportID = request.getParameter("reportID");
		System.out.println("rep id:"+reportID);
		String bview = request.getParameter("bview");
		System.out.println("schedule bview:"+bview);
		String timewindowValue = request.getParameter("domainRange");
		DynaValidatorForm dform = (DynaValidatorForm)form;
		System.out.println("schedule form:"+dform);
		Properties schProps = new Properties();
		schProps.setProperty("scheduleName", scheduleName);
		populateScheduleProps(request,schProps);

		// The All Devices choice means no business view. Any other view is stored with a _bv
		// suffix, so bview Core becomes Core_bv.
		if((bview!= null) && (!bview.equals("All Devices"))){
			schProps.setProperty("isBusinessView","true");
			schProps.setProperty("BusinessView",bview + "_bv");
		}

		ArrayList opmReportIDs = new ArrayList();
		Properties reportProps = null;
		Object obj = null;
		// The list given to update holds the NAME value read from the report definition. An
		// unknown ID makes getReportDetails throw DataNotFoundException, which ends the save.
		if(reportID!=null){
			reportProps = getReportDetails(reportID,request);
			opmReportIDs.add(reportProps.getProperty("ReportName"));
			schProps.setProperty("reportType","2");
		}
		else{
			reportProps = new Properties();
		}
		// Runs after reportProps is known because an empty domainRange or missing range parameters
		// fall back to the report's stored defaults.
		setTimeAndRange(request,schProps,reportProps);

		ScheduleReports sch = new ScheduleReports();
		String scheduleRepType=request.getParameter("scheduleRepType");
		String forward = null;
		if(scheduleRepType!=null)
		{
			Properties request_params = new Properties();
			String params[] = {"name","graphName","Instance","oid","chartType","id","domainRange","snapshot","requestid"};
			// Absent or empty parameters are skipped rather than stored as empty strings, so the
			// schedule simply lacks those keys.
			for(int i=0;i<params.length;i++)
			{
				if(request.getParameter(params[i])!=null && request.getParameter(params[i]).length()>0)
				{
					//name and graphName arrive URL-encoded
					if(i<2)
					{
						String paramValue = request.getParameter(params[i]);
						paramValue = URLDecoder.decode(paramValue, "UTF-8");
						schProps.setProperty(params[i], paramValue);
						continue;
					}
					schProps.setProperty(params[i],request.getParameter(params[i]));
				}
			}
			if(scheduleRepType.equals(String.valueOf(3))){
				schProps.setProperty("reportType","3");
				schProps.setProperty("availPeriod",request.getParameter("domainRange"));
				// With an element ID the schedule targets that single object and turns off any
				// business view set earlier. Otherwise it targets a category or view with moID 0,
				// and a non-empty id parameter is stored as dataType and sets the onlyPDF request
				// attribute.
				if(request.getParameter("elementID")!= null && request.getParameter("elementID").length()!=0 ){
					schProps.setProperty("isBusinessView","false");
					schProps.setProperty("moID",request.getParameter("elementID"));
				}else{
					String dataType = request.getParameter("id");
					if(dataType != null && dataType.length() > 0){
						schProps.setProperty("dataType",dataType);
						request.setAttribute("onlyPDF","true");
					}
					updateCategoryAndBview(request,schProps);
					schProps.setProperty("moID","0");
				}
			}else if(scheduleRepType.equals(String.valueOf(2))){
				updateCategoryAndBview(request,schProps);
			}
			// A positive id found for the name parameter replaces any moID set above. A zero or
			// negative result leaves the earlier value.
			String name = request.getParameter("name");
			if(name != null && name.length() > 0){
				long moid = MODBUtil.getInstance().getMoID(name);
				if(moid > 0)
				schProps.setProperty("moID",moid+"");
			}
			schProps.setProperty("reportType",scheduleRepType);
			System.out.println(" schProps : " + schProps);
			sch.update(schProps,opmReportIDs,false);
			request.setAttribute("message", NmsUtil.GetString("webclient.reports.schedule.success"));
			return sendResponse(response,NmsUtil.GetString("webclient.reports.schedule.success"));
		}
		else{
			// Without a schedule type only the raw category is added; no DeviceOption key is set
			// here.
			if(request.getParameter("category")!=null){
				schProps.setProperty("selectedCategory",request.getParameter("category"));
			}
			sch.update(schProps,opmReportIDs,false);
			forward = "/GenerateReports.do?firstTime=true&reportID="+reportID;
			request.setAttribute("message", NmsUtil.GetString("webclient.reports.schedule.success"));
			return new ActionForward(forward);
		}
	}
	
	
	/**
	 * Writes the message as UTF-8 HTML and returns null, which tells Struts the response is
	 * complete and no forward follows. A write failure is only printed.
	 */
	private ActionForward sendResponse(HttpServletResponse response,String message){
		try{
			response.setContentType("text/html; charset=utf-8");
			PrintWriter writer = response.getWriter();
			writer.println(message);
			writer.flush();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Any category other than 12 switches the schedule to category selection. The business view is
	 * stored as sent, without the _bv suffix, and isBusinessView is set in both branches,
	 * replacing any earlier value. A blank or whitespace-only bview gives false.
	 */
	private void updateCategoryAndBview(HttpServletRequest request,Properties schProps){
		if(request.getParameter("category")!=null && !request.getParameter("category").equals("12"))
		{
			schProps.setProperty("DeviceOption","CATEGORY");
			schProps.setProperty("selectedCategory",request.getParameter("category"));
		}
		String bview = request.getParameter("bview");
		if(bview != null && bview.trim().length() > 0)
		{
			schProps.setProperty("isBusinessView","true");
			schProps.setProperty("BusinessView",bview);
		}
		else
		{
			schProps.setProperty("isBusinessView","false");
		}
	}
		
	/**
	 * Properties rejects null values, so schFreq must be present, and the hour and minute fields
	 * of the chosen frequency must be sent, or setProperty throws NullPointerException. An
	 * unrecognised frequency sets no time keys.
	 */
	private void populateScheduleProps(HttpServletRequest request,Properties schProps){
			//populating scheduling related properties		
		String schFreq = request.getParameter("schFreq");
		schProps.setProperty("scheduleFrequency", schFreq);

		if(schFreq!=null && schFreq.equals("Daily")){
			schProps.setProperty("hours",request.getParameter("HoursDaily"));
			schProps.setProperty("minutes",request.getParameter("MinutesDaily"));
		}

		if(schFreq!=null && schFreq.equals("Weekly")){
			schProps.setProperty("hours",request.getParameter("HoursWeekly"));
			schProps.setProperty("minutes",request.getParameter("MinutesWeekly"));
			schProps.setProperty("dayOfTheWeek",request.getParameter("daysSelected"));
		}

		if(schFreq!=null && schFreq.equals("Monthly")){
			schProps.setProperty("hours",request.getParameter("HoursMonthly"));
			schProps.setProperty("minutes",request.getParameter("MinutesMonthly"));
			schProps.setProperty("dayOfTheMonth",request.getParameter("Day"));
			schProps.setProperty("monthOfTheYear",request.getParameter("monthsSelected"));
		}
	
		//populating further properties related to mail
		String sendType = (request.getParameter("Sendtype") == null) ? "EMAIL" : request.getParameter("Sendtype");
		schProps.setProperty("sendtype", sendType);
		String formatType = (request.getParameter("ReportFormatType") == null) ? "PDF" : request.getParameter("ReportFormatType");
		schProps.setProperty("reportFormat", formatType);
		// Because a missing Sendtype defaults to EMAIL, only an explicit other value stores
		// Publishto as publishIds. Whichever list is used must be present, as setProperty rejects
		// null.
		if(sendType.equals("EMAIL"))
		{
			schProps.setProperty("emailIDs",request.getParameter("Emailto"));
		}
		else
		{
			schProps.setProperty("publishIds",request.getParameter("Publishto"));
		}
	}
				
	/**
	 * The time window comes from a non-empty domainRange, then the report's TimePeriod, then
	 * Today. Each range field prefers the request over the report, and both must exist or the
	 * range stays All. RangeType 1 with RangeValue 10 gives Top 10, and RangeType 2 with 5 gives
	 * Bottom 5; any type besides 0 and 1 counts as Bottom. A non-numeric RangeType throws
	 * NumberFormatException out of the save.
	 */
	private void setTimeAndRange(HttpServletRequest request,Properties schProps,Properties reportProps){
		String timewindowValue = request.getParameter("domainRange");
		if(timewindowValue == null || timewindowValue.equals(""))
		{
			timewindowValue = reportProps.getProperty("TimePeriod");
		}
		schProps.setProperty("TimePeriod", (timewindowValue==null) ? "Today":timewindowValue);

		String range = "All";
		String rangeType = (request.getParameter("RangeType")!=null)?request.getParameter("RangeType"):reportProps.getProperty("RangeType");
		String rangeValue = (request.getParameter("RangeValue")!=null)?request.getParameter("RangeValue"):reportProps.getProperty("RangeValue");
		if(rangeType!=null && rangeValue!=null){
			int repType = Integer.parseInt(rangeType);
			if(repType == 0)
			{
				range = "All";
			}
			else
			{
				range = (repType==1)?"Top":"Bottom";
				range = range + " " + rangeValue;
			}
		}
		schProps.setProperty("Range",range);
	}

	private ActionForward checkReport(HttpServletRequest request,HttpServletResponse response) throws DataAccessException{
		ScheduleReports sch = new ScheduleReports();
		String scheduleName = request.getParameter("scheduleName");
		// The trimmed name is checked. A null or blank name gets the not-empty message, an
		// existing name gets the exists message, and a free name gets the plain text true.
		if((scheduleName != null) && (!(scheduleName = scheduleName.trim()).equals("")))
		{
			if(sch.checkForName(scheduleName)){
				return sendResponse(response,NmsUtil.GetString("webclient.reports.schedule.name.exists"));
			}
			else{
				return sendResponse(response,"true");
			}
		}
		else{
			
			return sendResponse(response,NmsUtil.GetString("webclient.reports.schedule.notempty"));
		}
	}
	
	//Fetches details from ReportDefinition table and sets request parameters for schedule.jsp
	//To be used to initialize scheduling form
	private Properties getReportDetails(String pattern,HttpServletRequest request) throws DataNotFoundException{
		// Returns reportType 2 and ReportName, plus TimePeriod as a display value and RangeType
		// and RangeValue when defaults exist. It also sets page attributes. Every failure,
		// including an unknown ID, reaches the caller as DataNotFoundException.
		String timePeriod = "Today";
		Properties reportProps = new Properties();
		reportProps.setProperty("reportType","2");	
		Object obj = null;
		try {
			SelectQuery sq = new SelectQueryImpl(new Table("ReportDefinition"));
			Column c = new Column("ReportDefinition", "*");
			sq.addSelectColumn(c);
			c = new Column("ReportDefaultRange", "*");
			sq.addSelectColumn(c);
			c = new Column("ReportDefaultTimePeriod", "*");
			sq.addSelectColumn(c);
			c = new Column("ReportDefaultCategory","*");
			sq.addSelectColumn(c);
			c = new Column("CategoryDefinition","*");
			sq.addSelectColumn(c);
			c = new Column("ReportType","*");
			sq.addSelectColumn(c);
			c = new Column("ReportDataSource","*");
			sq.addSelectColumn(c);
			// The joins are left joins, so a report with no default category, range or time period
			// still returns its definition row.
			Join join = new Join("ReportDefinition", "ReportDefaultCategory",
					new String[] { "ID" }, new String[] { "REPORTID" },
					Join.LEFT_JOIN);
			sq.addJoin(join);
			Criteria catCri = new Criteria(new Column("ReportDefaultCategory", "CATEGORYID"),new Column("CategoryDefinition", "CATEGORYID"),QueryConstants.EQUAL);
			join = new Join ("ReportDefinition","CategoryDefinition",catCri,Join.LEFT_JOIN);
			sq.addJoin(join);
			join = new Join("ReportDefinition", "ReportDefaultBV",
					new String[] { "ID" }, new String[] { "REPORTID" },
					Join.LEFT_JOIN);
			sq.addJoin(join);
			join = new Join("ReportDefinition", "ReportDefaultRange",
					new String[] { "ID" }, new String[] { "REPORTID" },
					Join.LEFT_JOIN);
			sq.addJoin(join);
			join = new Join("ReportDefinition", "ReportDefaultTimePeriod",
					new String[] { "ID" }, new String[] { "REPORTID" },
					Join.LEFT_JOIN);
			sq.addJoin(join);
			
			join = new Join("ReportDefinition", "ReportType",
					new String[] { "TYPE" }, new String[] { "ID" }, Join.LEFT_JOIN);
			sq.addJoin(join);
			join = new Join("ReportDefinition", "ReportDataSource",
					new String[] { "DATASOURCE" }, new String[] { "ID" }, Join.LEFT_JOIN);
			sq.addJoin(join);
			Criteria cri = new Criteria(new Column("ReportDefinition", "ID"),
					pattern, QueryConstants.EQUAL);
			sq.setCriteria(cri);
			DataObject dobj = DataAccess.get(sq);
			Row reportDefRow = dobj.getRow("ReportDefinition");
			if (reportDefRow == null) {
				throw new DataNotFoundException();
			}
			Row defCat = dobj.getRow("ReportDefaultCategory", reportDefRow);
			if (defCat != null) {
				// A default category row needs a matching CategoryDefinition row, or reading
				// CATEGORYNAME throws and is rethrown as DataNotFoundException.
				Row catDef = dobj.getRow("CategoryDefinition", defCat);
				request.setAttribute("category",catDef.get("CATEGORYNAME").toString());
			}
			reportProps.put("ReportName",reportDefRow.get("NAME"));
			//Default time period
			Row defTimePeriodRow = null;
			if ((defTimePeriodRow = dobj.getRow("ReportDefaultTimePeriod",
					reportDefRow)) != null) {
				timePeriod = ReportDetailsHandler.getInstance().getTimeListDisplayValue(defTimePeriodRow.get("TIMEPERIOD").toString());
				reportProps.setProperty("TimePeriod",timePeriod);
			}
			
			// Time based
			Boolean timeBasedObj = (Boolean) reportDefRow.get("TIMEBASED");
			// TIMEBASED and RANGEBASED must be non-null, since unboxing null throws and becomes
			// DataNotFoundException.
			if (timeBasedObj.booleanValue()) {
				request.setAttribute("timeBased", "true");
					Properties prop = ReportUtil.getTimeWindows((String)request.getSession().getAttribute("userName"));
				request.setAttribute("timeWindowList", prop.get("displayList"));
				request.setAttribute("timeWindowListValues", prop
						.get("list"));
			}
			// Range based
			Boolean rangeBasedObj = (Boolean) reportDefRow.get("RANGEBASED");
			if (rangeBasedObj.booleanValue()) {
				request.setAttribute("rangeBased", "true");
				List rangeList = new ArrayList();
				// Range type codes 0, 1 and 2 pair by position with the All, Only Top and Only
				// Bottom labels. This matches how setTimeAndRange reads RangeType.
				rangeList.add(new Integer(0));
				rangeList.add(new Integer(1));
				rangeList.add(new Integer(2));
				request.setAttribute("showTypeList", rangeList);
				List rangeValues = new ArrayList();
				rangeValues.add(NmsUtil.GetString("All"));
				rangeValues.add(NmsUtil.GetString("Only Top"));
				rangeValues.add(NmsUtil.GetString("Only Bottom"));
				request.setAttribute("showTypeValues", rangeValues);
				request.setAttribute("topLists", ReportUtil.topList);
				// Range default
				Row rangeDefRow = null;
				if ((rangeDefRow = dobj.getRow("ReportDefaultRange",
						reportDefRow)) != null) {
					// The request gets the numeric type, and under RangeValue the label for that
					// type, while reportProps keeps the stored number. RANGETYPE 1 with RANGEVALUE
					// 10 gives request RangeValue Only Top and reportProps RangeValue 10.
					int inRangeType = Integer.parseInt(rangeDefRow.get("RANGETYPE").toString());
					String setRangeValue = (inRangeType==0)?NmsUtil.GetString("All"):((inRangeType==1)?NmsUtil.GetString("Only Top"):NmsUtil.GetString("Only Bottom"));
					request.setAttribute("RangeType",rangeDefRow.get("RANGETYPE").toString());
					reportProps.setProperty("RangeType",rangeDefRow.get("RANGETYPE").toString());
					reportProps.setProperty("RangeValue",rangeDefRow.get("RANGEVALUE").toString());
					request.setAttribute("RangeValue",setRangeValue);
				}
			}
			Row reportDataSourceRow = null;
			if ((reportDataSourceRow = dobj.getRow("ReportDataSource",
					reportDefRow)) != null) {
				String name = reportDataSourceRow.get("NAME").toString();
				// Reports whose data source is named Overview are limited to the onlyPDF option on
				// the page.
				if(name!=null && name.equals("Overview")){
					request.setAttribute("onlyPDF","true");
				}
			}
			// The ReportType row must exist, or reading its NAME throws and surfaces as
			// DataNotFoundException. The three listed type names hide the category choice.
			Row reportType = dobj.getRow("ReportType",reportDefRow);
			String repTypeName = reportType.get("NAME").toString(); 
			if(!repTypeName.equals("WAN RTT Monitors") && !repTypeName.equals("VoIP Monitors") && !repTypeName.equals("Virtual Devices") ){
				request.setAttribute("showCategory","true");
			}
		} catch (Exception e) {
			//re-throwing the caught exception as DataNotFoundException
			throw new DataNotFoundException(e);
		}
		
		return reportProps;
	}
	
	
	/**
	 * Customer logins see only their own business views; others see all. Each array is one longer
	 * than the view count, with the All Devices label and value All first, then the views in the
	 * order Properties enumerates its keys. Two views give arrays of length 3.
	 */
	public void initBVList(HttpServletRequest request) {
		Properties bviewProps = null;
		String userId = (String)request.getSession().getAttribute("userName");

		boolean isCustomerUser = OpManagerWebClientUtil.getInstance().isCustomerLogin(userId);
		if(isCustomerUser){
			bviewProps = OpManagerWebClientUtil.getInstance().getBusinessViewsForUser(userId);
		}	
		else{
			bviewProps = OpManagerWebClientUtil.getInstance().getAllBusinessViewList();
		}	
		String businessViewList[] = null;
		String businessViewValList[] = null;
		int size = (bviewProps == null) ? 0 : bviewProps.size();
		businessViewList = new String[size + 1];
		businessViewValList = new String[size + 1];
		businessViewList[0] = NmsUtil.GetString("webclient.reports.bv.alldev");
		businessViewValList[0] = "All";
		int i = 1;

		if (bviewProps != null) {
			for (Enumeration e = bviewProps.keys(); e.hasMoreElements();) {
				String key = (String)e.nextElement();
				businessViewList[i] = bviewProps.getProperty(key);
				businessViewValList[i] = key;
				i++;
			}
		}

		request.setAttribute("bviewList", businessViewList );
		request.setAttribute("bviewValList", businessViewValList );
		
		// The clone is taken before either insert, so the value list gets 0 at index 0 and the
		// display list gets All Devices. Categories A and B give values 0, A, B and names All
		// Devices, A, B.
		Vector categoryNames = CategoryHandler.getInstance().getCategoryVector();
		List categoryVector = (List) categoryNames.clone();
		categoryNames.add(0,"0");
		categoryVector.add(0,"All Devices");
		request.setAttribute("categoryList",categoryNames);
		request.setAttribute("categoryDispList",categoryVector);

	}
}
