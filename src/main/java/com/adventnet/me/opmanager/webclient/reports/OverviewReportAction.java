/*
 * Serves a Struts request for a category overview report, shown as HTML, saved as PDF or sent by
 * mail. execute reads the view and mail flags, fills the form and then calls getOverviewCharts.
 * getOverviewCharts builds an ordered map from chart name to rendered chart or "NODATA": one entry
 * per common graph and one per snapshot dial. It also sets the title, StartDate and EndDate
 * request attributes, which execute later passes to PDF generation. Availability data comes from
 * SQL built on a TimeObject from constructTimeQuery and is read by getDataForAvailability; every
 * other chart comes from the report generator's result vectors.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.server.availability.AvailRepGenerator;
import com.adventnet.me.opmanager.server.availability.AvailabilityQueryGenerator;
import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.server.report.OpManagerReportGenerator;
import com.adventnet.me.opmanager.server.report.OverviewReportsGenerator;
import com.adventnet.me.opmanager.server.report.ReportUtil;
import com.adventnet.me.opmanager.server.util.AtAGlanceReportParser;
import com.adventnet.me.opmanager.server.util.MailServerHandler;
import com.adventnet.me.opmanager.server.util.SnapshotDialsHandler;
import com.adventnet.me.opmanager.webclient.AvailabilityReportHandler;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.me.opmanager.webclient.util.OverviewReportsHandler;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsUtil;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class OverviewReportAction extends Action {

	/**
	 * Graph definitions shared by every category, read once when the action is constructed;
	 * getOverviewCharts walks them in list order to fill the chart map.
	 */
	private ArrayList commonGraphsList = AtAGlanceReportParser.getInstance().getCommonToAllGraphsProps();
	/**
	 * Units for the dial charts, indexed by the dial's position in the snapshot dial list.
	 */
	String[] units = {"%","%","%"};

	public OverviewReportAction(){};
	public ActionForward execute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {



		// The form is cast to DynaValidatorForm, so the mapped form bean must be of that type.
		DynaValidatorForm dForm   = (DynaValidatorForm)form;
		String viewType     = request.getParameter("viewAs");
		String sendAsMail   = request.getParameter("sendAsMail");

		response.setContentType("text/html;charset=UTF-8");

		boolean isPDF      = false;
		boolean isSendMail =false;

		if(sendAsMail != null && sendAsMail.equals("true")){
			isSendMail = true;
		}
		if(viewType != null && viewType.equals("PDF")) {
			isPDF = true;
		}

		PrintWriter writer = null;
		// Only the plain HTML view gets the writer up front; a PDF request never takes it, and the
		// mail path takes it just before sending.
		if(!isPDF && !isSendMail) {
			try {
				writer = response.getWriter();
			} catch (Exception e) {
				System.out.println("Exception while getting PrintWriter for AtAGlanceReport"+e);
				e.printStackTrace();
			}
		}

		HttpSession session   = request.getSession();
		String userName       = (String)session.getAttribute("userName");

		// This runs before "time" is read below, so the time window lists are already on the form.
		init(dForm, userName);
		ReportDetailsHandler.getInstance().initBVList(dForm, userName); //No i18n

		OpManagerWebClientUtil.getInstance().initializeParams(request);

		String time = (String)dForm.get("time"); //No i18n
		// An empty time selection defaults to the last 24 hours; only "custom" sets showCust to
		// "customtime" and fills "show", so the custom range fields are displayed.
		if(time.equals("")) {
			dForm.set("time", "twfourhours");
			request.setAttribute("showCust", ""); //No i18n
		}
		else if(!time.equals("custom")) {
			request.setAttribute("showCust", ""); //No i18n
		}
		else {
			request.setAttribute("showCust", "customtime");
			dForm.set("show", "Show Report");
		}

		String reportName     = (String)dForm.get("reportName"); //No i18n
		String selectedNode   = (String)dForm.get("selectedNode"); //No i18n
		String selectedTab    = (String)dForm.get("selectedTab"); //No i18n

		// The text before the first underscore is the category and the rest is the report type;
		// for example "Server_CPU" gives category "Server" and type "CPU".
		int index     = selectedNode.indexOf("_"); //No i18n
		String reportType   = selectedNode.substring(index+1);
		String category     = selectedNode.substring(0,index);

		Object[] headerArgs = { category };
		String title = MessageFormat.format(NmsUtil.GetString("webclient.reports.overview.header"), headerArgs);
		request.setAttribute("reportHeader",title); //No i18n

		Vector snapshotDialGraphProps = SnapshotDialsHandler.getInstance().getDials(category,null);

		String isCust = (String)session.getAttribute("isCustomer");
		boolean isCustomer = false;
		if(isCust != null && isCust.equals("true")) {
			isCustomer = true;
		}

		// A fresh LinkedHashMap keeps charts in insertion order: common graphs first, then dials.
		// This call also sets StartDate and EndDate on the request, which the PDF and mail
		// branches read.
		LinkedHashMap charts = getOverviewCharts(new LinkedHashMap(), reportName, dForm, category, userName, isCustomer , session, writer, request, response, snapshotDialGraphProps);

		request.setAttribute("GenDate",OpManagerWebClientUtil.getInstance().getCurrentDate("dd-MMM-yyyy HH:mm:ss",System.getProperty("user.timezone"))); //No i18n
		request.setAttribute("Charts",charts); //No i18n
		request.setAttribute("url",request.getRequestURI()+"?"+"reportName="+reportName+"&reportType="+reportType+"&category="+category); //No i18n
		request.setAttribute("top",dForm.get("top")); //No i18n
		request.setAttribute("bview",dForm.get("bview")); //No i18n
		request.setAttribute("list",WebClientReportUtil.getInstance().getIndexLists(request)); //No i18n

		request.setAttribute("rightURL","/reports/OverviewReportAction.do?reportName="+reportName+"&selectedNode="+selectedNode+"&selectedTab="+request.getParameter("selectedTab")); //No i18n


		MailServerHandler mailServerHandler  = MailServerHandler.getInstance();
		Properties mailServerDetails = MailServerHandler.getPrimaryMailServer();

		// The mail form fields and MailServerAvlble are set only when a primary mail server is
		// configured; otherwise the page gets none of them.
		if(mailServerDetails != null) {
			request.setAttribute("toEmailid",mailServerDetails.getProperty("emailid")); //No i18n
			request.setAttribute("fromEmailid",mailServerDetails.getProperty("fromemailid")); //No i18n
			request.setAttribute("emailSubject",title); //No i18n

			Object[] messageArgs = {title};
			String message= MessageFormat.format(NmsUtil.GetString("webclient.reports.overview.emailcontent") ,messageArgs);
			request.setAttribute("message",message); //No i18n

			request.setAttribute("MailServerAvlble","true"); //No i18n
		}

		// A PDF request returns here, so a request with both viewAs=PDF and sendAsMail=true is
		// treated as PDF only.
		if(isPDF && charts != null){
			OverviewReportsHandler.getInstance().generatePDFFile(charts, (String)request.getAttribute("StartDate"), (String)request.getAttribute("EndDate"), //No i18n
					(String)request.getAttribute("GenDate"), null,null,title,request); //No i18n
			return mapping.findForward("PdfView"); //No i18n
		}

		String emailAddrFrom= request.getParameter("emailid");	//No i18n
		if(isSendMail){
			try {
				writer = response.getWriter();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// With a mail server, the PDF is generated with "yes" as its sixth argument, handed to
			// the mail utility, and the flow forwards to "success"; without one, the overview page
			// is shown instead.
			if(mailServerDetails != null){
				WebClientReportUtil.getInstance().sendReportInMail(mailServerDetails,request,writer,OverviewReportsHandler.getInstance().generatePDFFile(charts, (String)request.getAttribute("StartDate"), (String)request.getAttribute("EndDate"),  //No i18n
						(String)request.getAttribute("GenDate"), null,"yes",title,request));  //No i18n
				return mapping.findForward("success");  //No i18n
			} 
			return mapping.findForward("OverviewReportPage");  //No i18n
		}
		return mapping.findForward("OverviewReport");
	}

	/**
	 * Sets the per-user report options and puts the user's time window display names and values on
	 * the form for the time selector.
	 */
	private void init(DynaValidatorForm dForm, String userName) {
		WebClientReportUtil.getInstance().initReportOptions(dForm, userName);
		Properties props = ReportUtil.getTimeWindows(userName);

		dForm.set("timeWindowList",props.get("displayList")); //No i18n
		dForm.set("timeWindowListValues",props.get("list")); //No i18n
	}

	/**
	 * Joins the list into single-quoted, comma-separated values; for example ["a","b"] gives
	 * "'a','b'" and an empty list gives "".
	 */
	private String getPKsAsString(ArrayList list) {
		Iterator iterator = list.iterator();
		String str = new String();
		if(iterator.hasNext()) {
			str += "'"+(String)iterator.next()+"'"; //No i18n
		}
		while(iterator.hasNext()){
			str += ",'"+(String)iterator.next()+"'"; //No i18n
		} 
		return str;
	}

	/**
	 * The chart map is filled in two passes: the common graphs, then one chart per snapshot dial.
	 * Each value is chart output or "NODATA", and a chart that throws while rendering is stored as
	 * an empty string.
	 */
	private LinkedHashMap getOverviewCharts(LinkedHashMap charts, String reportName, DynaValidatorForm dForm, String category, String userName, boolean isCustomer,HttpSession session, PrintWriter writer, HttpServletRequest request, HttpServletResponse response, Vector snapshotDialGraphProps) {

		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss"); //No i18n
		Properties props = new Properties();
		String label = ""; //No i18n

		Iterator graphPropsItr = commonGraphsList.iterator();
		String availInstanceName = "";  //No i18n
		// filterProps is shared by every report lookup in this method, so the "Top" range set for
		// the first non-availability graph also applies to all later lookups, including the dials.
		Properties filterProps = new Properties();

		while(graphPropsItr.hasNext()) {
			Hashtable graphProps = (Hashtable)graphPropsItr.next();
			Properties renderingPropertiesCategory = (Properties) graphProps.get("renderingProps"); //No i18n
			Properties graphsProperties = (Properties) graphProps.get("graphProps");	 //No i18n
			String yAxisText = renderingPropertiesCategory.getProperty("yAxisText");	//No i18n
			String graphName = (String)graphProps.get("graphName");	
			// Availability is built from raw SQL as a stacked Available/Unavailable bar graph and
			// skips the shared title and result-vector code below through continue.
			if(graphName.equals("Availability")) {

				availInstanceName = "Detailed_Availability_Reports"; //No i18n
				props = ReportDetailsHandler.getInstance().getReportProps(dForm, filterProps, "Server_Availability_Report", category, availInstanceName, userName, isCustomer,request); //No i18n

				TimeObject timeObj = constructTimeQuery(props, category , (String)dForm.get("bview"),(String)dForm.get("time") ,request);
				Properties leastQueryProps = AvailabilityQueryGenerator.getInstance().getLeastQuery(timeObj);

				System.out.println("Inside OverviewReportAction de leastAvailQuery>>"+leastQueryProps);

				String groups[] = new String[] { "Available" , "Unavailable" };

				// An empty map means the query returned no rows or failed, since
				// getDataForAvailability catches its own errors.
				LinkedHashMap availValues = getDataForAvailability( leastQueryProps,  groups); 

				if(availValues.isEmpty()) {
					charts.put(graphName, "NODATA");
					continue;
				}
				else {
					charts.put(graphName, OverviewReportsGenerator.getInstance().generateStackedBarGraph(groups, availValues, session, writer, OverviewReportsGenerator.getInstance().colorMap,"%", graphName));
					continue;
				}
			}
			else {
				filterProps.setProperty("Range", "Top");
				// Non-availability graphs use the report named graphName plus "_Report", narrowed
				// to the graph's configured instance and to the category.
				props = ReportDetailsHandler.getInstance().getReportProps(dForm, filterProps, graphName+"_Report", category,"",userName, isCustomer,request); 
				String instanceName = graphsProperties.getProperty("instance");
				props.put("InstanceName",instanceName); //No i18n
				props.put("Category",category ); //No i18n
			}

			// label is overwritten on each non-availability graph, so the title attribute set at
			// the end holds the last such graph's title.
			label = ReportDetailsHandler.getInstance().getReportTitle(dForm, props);

			Vector resultVector = OpManagerReportGenerator.getInstance().getResultVector(props);

			if(resultVector != null && resultVector.size() != 0) {
				String str = "";  
				try {
					str = OverviewReportsGenerator.getInstance().generateChart(resultVector, yAxisText , graphName, session, writer);
				}
				catch(Exception exp) {
					exp.printStackTrace();
				}
				charts.put(graphName, str);
			}
			else {
				charts.put(graphName, "NODATA");
			}
		}


		// Indexes units in step with the dials; the first dial uses units[0], the second units[1],
		// and so on.
		int i=0; // for units

		Properties dialHashTable = new Properties();
		String dialType = "";  //No i18n
		Iterator dialIterator = snapshotDialGraphProps.iterator();
		while(dialIterator.hasNext()) {
			dialHashTable = (Properties)dialIterator.next();
			ArrayList dialKey = (ArrayList)dialHashTable.get("pollKey");
			dialType = dialHashTable.getProperty("displayName");

			props = ReportDetailsHandler.getInstance().getReportProps(dForm, filterProps, reportName , category,"",userName,isCustomer,request);
			props.setProperty("isMultiple", "true"); //No i18n
			// The dial's poll keys become a quoted list; with isMultiple set to "true", one report
			// covers every key.
			props.setProperty("PolledDataName", getPKsAsString(dialKey)); //No i18n

			Vector resultVector = OpManagerReportGenerator.getInstance().getResultVector(props);

			String str = "";  //No i18n
			if(resultVector != null && resultVector.size() != 0) {
				try {
					str = OverviewReportsGenerator.getInstance().generateChart(resultVector, units[i] , dialType, session, writer);
				}
				catch(Exception e1) {
					e1.printStackTrace();
				}
				charts.put(dialType,str);
			}
			else {
				charts.put(dialType,"NODATA");
			}
			i++;
		}
		request.setAttribute("title",label); //No i18n
		// props is whichever report properties were fetched last: from the final dial, or from the
		// final common graph if there are no dials. Its StartDate and EndDate lists hold epoch
		// milliseconds as strings, and the first entry of each is formatted.
		request.setAttribute("StartDate",df.format(new Date(Long.parseLong((String)((ArrayList)props.get("StartDate")).get(0)))));  //No i18n
		request.setAttribute("EndDate",df.format(new Date(Long.parseLong((String)((ArrayList)props.get("EndDate")).get(0)))));  //No i18n

		return charts;
	}
	/**
	 * Maps the selected time range name to a time query type code and builds the TimeObject for
	 * the availability query, with subtitle and group scope taken from props and bview.
	 */
	private TimeObject constructTimeQuery(Properties props,String category,String bview,String timeRange,HttpServletRequest request){

		// "6" is kept for any range not matched below; "custom" skips the type entirely and uses
		// the explicit start and end times.
		String type="6";
		TimeObject timeObj = null;
		if(timeRange.equals("twelvehours"))  //No i18n
			type="16";
		else if(timeRange.equals("twfourhours"))  //No i18n
			type="3";
		else if(timeRange.equals("Last_7_Days"))  //No i18n
			type="4";
		else if(timeRange.equals("Last_30_Days"))  //No i18n
			type="5";
		else if(timeRange.equals("Yesterday"))  //No i18n
			type="7";
		else if(timeRange.equals("thisweek"))  //No i18n
			type="8";
		else if(timeRange.equals("lastweek"))  //No i18n
			type="9";
		else if(timeRange.equals("thismonth"))  //No i18n
			type="10";
		else if(timeRange.equals("Last_Month"))  //No i18n
			type="11";

		if(timeRange.equals("custom")){  //No i18n
			AvailabilityReportHandler availHandler=new AvailabilityReportHandler();
			// Custom ranges read startTime and endTime from props as epoch millisecond strings.
			timeObj = availHandler.constructCustomTimeQuery(new Date(Long.parseLong(props.getProperty("startTime"))),new Date(Long.parseLong(props.getProperty("endTime"))),category,request);

		}else{
			timeObj= AvailRepGenerator.getInstance().getTimeQuery(type,category,request);
		}

		timeObj.subTitle=props.getProperty("title");

		// 17: all devices, 21: the business view given in bview
		if (bview == null || bview.equals("") || bview.equals("All")) {
			timeObj.groupID = 17; 
		} else {
			timeObj.groupID = 21;
			timeObj.additionalGroups= new String[] { bview};
		}
		return timeObj;		
	}


	/**
	 * Runs the availability query and returns rows keyed by column 4 in result order, each holding
	 * a short display name from column 2 and a float value from column 3. Rows with a repeated key
	 * replace the earlier value, and any failure leaves whatever rows were read before it.
	 */
	private LinkedHashMap getDataForAvailability(Properties graphProp, String[] groups) {
		PreparedStatement p1        = null;
		ResultSet rs1               = null;
		LinkedHashMap map = new LinkedHashMap();
		try {
			NmsUtil.relapi.getConnectionPool();
			Connection conn = ConnectionPool.getInstance().getConnection();
			// A missing or empty Query yields an empty map, which the caller shows as "NODATA".
			if(graphProp.getProperty("Query") != null && !graphProp.getProperty("Query").equals("")) {
				if(graphProp.getProperty("TempTable").equals("NO")) {
					p1 = conn.prepareStatement(graphProp.getProperty("Query"));
					rs1 = p1.executeQuery();
				}
				else {
					p1 = conn.prepareStatement(graphProp.getProperty("Query"));
					p1.executeUpdate();
					p1.close();
					p1 = conn.prepareStatement(graphProp.getProperty("SubQuery"));
					rs1 = p1.executeQuery();
				}
				while(rs1.next()) {
					Hashtable groupValues = new Hashtable();
					String dayName=new AvailabilityReportHandler().getShortName(rs1.getString(2));
					groupValues.put("displayName", dayName);
					groupValues.put("value", new Float(rs1.getFloat(3)));
					map.put(rs1.getString(4), groupValues);
				}
				if(graphProp.getProperty("TempTable").equals("YES")){
					p1.close();
					p1 = conn.prepareStatement(graphProp.getProperty("dropQuery"));
					p1.executeUpdate();
				}
			}
		}
		catch(Exception e1) {
			e1.printStackTrace();
		}
		finally {
			try{
				if(p1!=null){
					p1.close();
				}	
			}catch(SQLException sqle){}	
			try{
				if(rs1!=null){
					rs1.close();
				}
			}catch (SQLException sqle){}
		}
		return map;
	}
}
