/*
 * Builds the availability report page for a Struts request. It reads request parameters and form
 * fields and turns the chosen period into a TimeObject. It then draws one chart for the selected
 * data type, a three-chart dashboard, an overview average chart, or a least-available chart for a
 * single instant (report type "13"). Unless the dashboard returns first, it may load the table
 * rows, sets print and mail URLs and mail-server details, and can export to PDF or XLS or send a
 * PDF by email. Results reach the JSPs through request attributes and the DynaValidatorForm, which
 * the code reads and rewrites throughout.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.me.opmanager.server.availability.AvailRepGenerator;
import com.adventnet.me.opmanager.server.availability.AvailabilityQueryGenerator;
import com.adventnet.me.opmanager.server.availability.AvailabilityReportConstants;
import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.server.category.CategoryHandler;
import com.adventnet.me.opmanager.server.intfmonitoring.IntfTemplatesDBUtil;
import com.adventnet.me.opmanager.server.util.MailServerHandler;
import com.adventnet.me.opmanager.webclient.AvailabilityReportHandler;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class AvailabilityReportAction extends Action implements AvailabilityReportConstants{

	/**
	 * Query generator singleton, fetched once in the constructor. Later used to narrow the
	 * dashboard time window, build the least-available query for report type "13" and build the
	 * table's report object.
	 */
	AvailabilityQueryGenerator aqg=null;

	public AvailabilityReportAction(){
		aqg = AvailabilityQueryGenerator.getInstance();
	}	

	String snapshotPage = null;
	/**
	 * Returns one of the forwards "dashavailability", "PdfView" or "availability". The dashboard
	 * branch returns early; the export branches return only when their generation succeeds;
	 * everything else falls through to "availability".
	 */
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)
	{
		DynaValidatorForm dfm = (DynaValidatorForm) form;
		String selectedNode = request.getParameter("elementID");
		// Stored as the string "true" or "false", depending on whether the stats polled data table
		// is empty, so the page can test it as text.
		request.setAttribute("isOpm7PPMApplied", IntfTemplatesDBUtil.getInstance().isStatsPolledDataTableEmpty()+"");
		String userNam = (String)request.getSession().getAttribute("userName");
		AvailabilityReportHandler arh = new AvailabilityReportHandler();
		// Runs before any form field is read, so bview, period, reportGroup and the other fields
		// read below are the values after this initialization.
		arh.checkAndInitialize(dfm, selectedNode);
		ReportDetailsHandler rh = ReportDetailsHandler.getInstance();
		rh.initBVList(dfm, userNam);
		// bview is copied to a request attribute and written back to the form, so both the page
		// and later form reads see the same value.
		String bview = (String) dfm.get("bview");
		request.setAttribute("bview", bview);
		dfm.set("bview", bview);
		AvailRepGenerator arg = AvailRepGenerator.getInstance();
		String skinName=(String)request.getSession().getAttribute("selectedskin");
		// The two background paths differ only in file name. Outline2 goes with the 200-pixel
		// charts whose categories are drawn at the top; Outline1 goes with the 270-pixel
		// least-available charts whose categories are drawn below.
		String graphBGImage=new StringBuffer().append("webclient/common/images/").append(skinName).append("/BG_Outline1.jpg").toString();
		String dynamicGraphBGImage=new StringBuffer().append("webclient/common/images/").append(skinName).append("/BG_Outline2.jpg").toString();
		response.setContentType("text/html;charset=UTF-8");
		String clientScreen = arh.getClientScreen(request);
		// Only the first element, the width, is used, and only by the dashboard charts; the other
		// branches use fixed widths.
		String[] dimesions = arh.getGraphDimension(clientScreen);
		String viewId = request.getParameter("viewId");
		String reportType = request.getParameter("reportType");
		request.setAttribute("reportType", reportType);
		String reportGRP = null;
		snapshotPage = request.getParameter("snapshotPage"); 
		
		reportGRP = (String)dfm.get("reportGroup");
		request.setAttribute("reportGroupIs", reportGRP);
		String timeline = (String)dfm.get("period");
		
		if (request.getParameter("viewName") != null) {
			request.setAttribute("currViewName",request.getParameter("viewName"));
		}
			
		if (request.getParameter("viewCount") != null) {
			request.setAttribute("currViewCount",request.getParameter("viewCount"));
		}
			
		if (request.getParameter("jgraphMap") != null) {
			request.setAttribute("jgraphMap",request.getParameter("jgraphMap"));
		}					

		
		// viewAs needs an exact, case-sensitive match of "PDF", "XLS" or "EMAIL" to set one flag.
		// A null or any other value leaves all three at 0, so the page renders as plain HTML.
		String viewAs = request.getParameter("viewAs");
		int isPdf = 0;
		int isXls = 0;
		int isEmail = 0;
		String show = (String)dfm.get("show");
		if(viewAs != null )
		{
			if(viewAs.equals("PDF"))
			{
				isPdf= 1;
			}
			else if(viewAs.equals("XLS"))
			{
				isXls = 1;
			}
			else if(viewAs.equals("EMAIL"))
			{
				isEmail = 1;
			}
		}	
		String dataType = (String)dfm.get("dataType");
		// Falls back to the request parameter only when the form field is null; an empty string
		// from the form is kept.
		if (dataType==null)
		{
			dataType = request.getParameter("dataType");
		}
		TimeObject to=null;
		boolean isTimeLine = false;

		// Three ways to get the time window. An empty form period takes "period" from the request
		// and clears "show". "Custom Period" builds the range from the form's custom fields, sets
		// isTimeLine and marks the page with show=customtime. Any other value is treated as a
		// predefined period.
		if ((timeline == null) || (timeline.equals(""))) 
		{
			timeline = request.getParameter("period");
			to = arg.getTimeQuery(timeline,reportGRP, request);
			dfm.set("show", "");
		}
		else if(timeline.equals("Custom Period"))
		{
			isTimeLine = true;
			to = arh.getCustomPeriodTimeQuery(dfm, reportGRP, request);
			request.setAttribute("show","customtime");
		}
		else
		{
			dfm.set("show", "");
			to = arg.getTimeQuery(timeline,reportGRP, request);
		}

			// When a specific business view is selected, the group id becomes 21 and the view
			// becomes the only additional group, before the groupID parameter is checked.
			to = setGroupId(reportGRP,to,bview);
			dfm.set("additionalGroups",to.additionalGroups);
			String grpId = request.getParameter("groupID");
			int groupId = to.groupID;
	
			// Only the value "WAN" changes the group: 22 when a specific business view is
			// selected, 20 otherwise. For example, bview "All" with groupID=WAN gives 20. Any
			// other non-empty groupID leaves the TimeObject's group id as it is.
			if((grpId!=null)&&(!grpId.equals(""))&&(!grpId.equals("null")))
			{
				if(grpId.equals("WAN"))
				{
					groupId = (bview != null && !bview.equals("") && !bview.equals("All")) ? 22 : 20;
				}
			}
			to.groupID = groupId;
			// No reportType means the standard report page; the named types are handled in the
			// else branch.
			if(reportType == null)
			{
				
				// change=details clears the selected element, so the summary chart below is drawn
				// instead of element details.
				if(request.getParameter("change")!=null)
				{
					String chng = request.getParameter("change");
					if(chng.equals("details"))
					{
						selectedNode="";
						dfm.set("elementID","");
					}
				}			
				
				// The summary chart is drawn only when no element is selected; a whitespace-only
				// id counts as none.
				if((selectedNode == null)||(selectedNode.trim().equals("")))
				{
				
					String drawImgMap = "";
					Properties chartProps = new Properties();
					chartProps.setProperty("graphType", "StackedBar3D");
					chartProps.setProperty("WIDTH", "385");
					chartProps.setProperty("HEIGHT", "200");
					chartProps.setProperty("drawCategory","TOP");
					chartProps.setProperty("BG_Image_Out",dynamicGraphBGImage);

					// Both PDF and XLS exports mark the chart with PDF=YES.
					if((isPdf == 1) || (isXls == 1))
					{
						chartProps.setProperty("PDF", "YES");
					}

					// dataType "0" draws the average chart and "2" the least-available chart; any
					// other value draws the distribution chart.
					if(dataType.equals("0"))
					{
						String imgFile = arh.createAverageChart(chartProps, request, response,to);
						request.setAttribute("imgFile",imgFile);
						if(imgFile != null)
						{
							Properties imgProps = new Properties();
							imgProps.setProperty("GraphHeader", NmsUtil.GetString("webclient.availability.avgavail"));
							imgProps.setProperty("graphPath", imgFile);
							imgProps.setProperty("YaxisLabel", new StringBuffer().append("/webclient/common/images/").append(skinName).append("/Legend_Availability.png").toString());
							imgProps.setProperty("Legend", "/webclient/common/images/Legend_AverageAvail.jpg");
							request.setAttribute("imgProps",imgProps);
						}
					}
					else if(dataType.equals("2"))
					{
						// The least-available chart overrides three of the shared settings: 270
						// pixels high, categories below the bars, and the Outline1 background.
						chartProps.setProperty("drawCategory","BOTTOM_OUT");
						chartProps.setProperty("HEIGHT", "270");
						chartProps.setProperty("BG_Image_Out",graphBGImage);	
						String imgFile = arh.createLeastAvailableChart(chartProps, request, response,to);
						request.setAttribute("imgFile",imgFile);
						if(imgFile != null)
						{
							Properties imgProps = new Properties();
							imgProps.setProperty("GraphHeader", NmsUtil.GetString("webclient.availability.topnleast"));
							imgProps.setProperty("graphPath", imgFile);
							imgProps.setProperty("YaxisLabel", new StringBuffer().append("/webclient/common/images/").append(skinName).append("/Legend_Availability.png").toString());
							request.setAttribute("imgProps",imgProps);
						}
					}
					else 
					{
						String imgFile = arh.createDistributionChart(chartProps, request, response,to);
						request.setAttribute("imgFile",imgFile);
						dfm.set("dataType","1");
						if(imgFile != null)
						{
							Properties imgProps = new Properties();
							imgProps.setProperty("GraphHeader", NmsUtil.GetString("webclient.availability.distribution"));
							imgProps.setProperty("graphPath", imgFile);
							imgProps.setProperty("YaxisLabel", new StringBuffer().append("/webclient/common/images/").append(skinName).append("/distribution.png").toString());
							imgProps.setProperty("Legend", "/webclient/common/images/availability_Legend.jpg");
							request.setAttribute("imgProps",imgProps);

						}
					}

					// Groups 20 and 22 are the ones the "WAN" mapping above produces, so they get
					// the localized link title instead of the report group name.
					if((groupId == 20) || (groupId == 22))
					{
						arh.setTitle(request, NmsUtil.GetString("webclient.availability.link"),(String)dfm.get("bview"));
					}
					else
					{
						arh.setTitle(request, reportGRP,(String)dfm.get("bview"));
					}

					// Writes back the dataType resolved earlier from the form or the request, so
					// the form keeps that value after chart drawing.
					dfm.set("dataType",dataType);
				}
			}
			else if(reportType!=null){
				// The dashboard falls back to the Servers_Map.netmap view when viewId is missing
				// or empty, and derives the category from that map.
				if(reportType.equals("dashboard"))
				{
					dfm.set("selectedNode",null);
					
					if((viewId == null)||(viewId.equals("")))
					{
						viewId="Servers_Map.netmap";
					}
					
					request.setAttribute("viewId",viewId);			
					String categoryName = CategoryHandler.getInstance().getCategoryForMap(viewId);
					request.setAttribute("categoryName",categoryName);
					LinkedHashMap jgraphMap=new LinkedHashMap();
					String jsonData = request.getParameter("jgraphMap");
					if(jsonData != null && !jsonData.equals(""))
					{
						request.setAttribute("jgraphMap",jsonData);
					}
					// A custom period is not used here: isTimeLine true, or no period at all,
					// resets the period to "3". For example, "Custom Period" becomes "3" on both
					// the form and the chart query.
					if((timeline == null)||(timeline.equals("")) || isTimeLine)
					{
						timeline = "3";
						dfm.set("period","3");						
					}
					else
					{
						dfm.set("period",timeline);
					}
					String viewName = request.getParameter("objectName");
					// An empty objectName is turned into null before being passed to the
					// availability and time-window calls.
					if((viewName != null) && (!viewName.equals("")))
					{
						request.setAttribute("objectName",viewName);
					}
					else
					{
						viewName=null;
					}				
				
					Properties availProperties = arg.getAvailPercent(-1L, request,categoryName,viewName,viewId);
					request.setAttribute("availProps",availProperties);

					// The category's time query is narrowed by view name and map id, and all three
					// dashboard charts use the resulting dashTime.
					TimeObject toDash = arg.getTimeQuery(timeline,categoryName, request);

					TimeObject dashTime = aqg.updateTimeQuery(toDash,categoryName, viewName,viewId);

					// One Properties object is shared by all three charts. The distribution and
					// average charts must be drawn before the height, category position and
					// background are changed for the least-available chart.
					Properties chartProps1 = new Properties();
					chartProps1.setProperty("graphType", "StackedBar3D");
					chartProps1.setProperty("WIDTH", dimesions[0]);
					chartProps1.setProperty("OpenInNewWindow","true");
					chartProps1.setProperty("HEIGHT", "200");
					chartProps1.setProperty("drawCategory","TOP");
					chartProps1.setProperty("BG_Image_Out",dynamicGraphBGImage);
					Properties chartsProps = new Properties();
					String imgFile1 = arh.createDistributionChart(chartProps1, request, response,dashTime);
					if(imgFile1 != null)
					{
						Properties imgProps = new Properties();
						imgProps.setProperty("GraphHeader", NmsUtil.GetString("webclient.availability.distribution"));
						imgProps.setProperty("graphPath", imgFile1);
						imgProps.setProperty("XaxisLabel",NmsUtil.GetString("webclient.availability.xaxistext.timeinhrs"));
						imgProps.setProperty("YaxisLabel", new StringBuffer().append("/webclient/common/images/").append(skinName).append("/distribution.png").toString());
						imgProps.setProperty("Legend", "/webclient/common/images/availability_Legend.jpg");
						chartsProps.put("DISTRIBUTION",imgProps);

					}
							
					String imgFile = arh.createAverageChart(chartProps1, request, response,dashTime);
					if(imgFile != null)
					{
						Properties imgProps = new Properties();
						imgProps.setProperty("GraphHeader", NmsUtil.GetString("webclient.availability.avgavail"));
						imgProps.setProperty("graphPath", imgFile);
						imgProps.setProperty("XaxisLabel",NmsUtil.GetString("webclient.availability.xaxistext.timeinhrs"));
						imgProps.setProperty("YaxisLabel", new StringBuffer().append("/webclient/common/images/").append(skinName).append("/Legend_Availability.png").toString());
						imgProps.setProperty("Legend", "/webclient/common/images/Legend_AverageAvail.jpg");
						chartsProps.put("AVERAGE",imgProps);

					}	

					chartProps1.setProperty("HEIGHT", "270");
					chartProps1.setProperty("drawCategory","BOTTOM_OUT");
					chartProps1.setProperty("BG_Image_Out",graphBGImage);		
					String imgFile2 = arh.createLeastAvailableChart(chartProps1, request, response,dashTime);
					if((imgFile2 != null))
					{
						Properties imgProps = new Properties();
						imgProps.setProperty("GraphHeader", NmsUtil.GetString("webclient.availability.topnleast"));
						imgProps.setProperty("graphPath",imgFile2);
						imgProps.setProperty("XaxisLabel",NmsUtil.GetString("webclient.availability.xaxistext.timeinhrs"));
						imgProps.setProperty("YaxisLabel", new StringBuffer().append("/webclient/common/images/").append(skinName).append("/Legend_Availability.png").toString());
						chartsProps.put("LEASTAVAIL",imgProps);
					}
						
					// Keys DISTRIBUTION, AVERAGE and LEASTAVAIL each hold the header, path, axis
					// and legend settings of one chart. A key is absent when its chart file came
					// back null.
					request.setAttribute("AVAILABILITY_DASH",chartsProps);
					request.setAttribute("periodList",AvailabilityReportConstants.PERIOD_LIST);
					request.setAttribute("periodValues",AvailabilityReportConstants.PERIOD_VALUES);
					String period = arh.getSelectedPeriod(timeline);
					request.setAttribute("selectedPeriod",period);
					// Returning here skips the table, the print and mail URLs, the mail-server
					// lookup and every export.
					return mapping.findForward("dashavailability");					
				}
				else if(reportType.equals("overview"))
				{
					// The overview forces period "3", report group "12" and the average data type,
					// then draws the average chart with the handler's default chart settings. The
					// image path is not stored in a request attribute here.
					dfm.set("dataType","0");
					dfm.set("period","3");
					dfm.set("reportGroup","12");		
					arh.setTitle(request, "12",(String)dfm.get("bview"));
					TimeObject toAvg = arg.getTimeQuery("3","12", request);
					arh.createAverageChart(request, response,toAvg);
				}
				else if(reportType.equals("13"))
				{
					// Report type "13" shows the least-available elements at one instant. groupID
					// must parse as an int, otherwise Integer.parseInt throws and the request
					// fails.
					String when = request.getParameter("when");
					String dateKey = request.getParameter("timeUnit");
					String periodicity = request.getParameter("periodicity");
					String grpName = request.getParameter("reportGroup");
					int grpID = Integer.parseInt(request.getParameter("groupID"));
					to.groupID = grpID;
					to.reportGroup = grpName;
					String[] addGroup = request.getParameterValues("additionalGroups");
					to.additionalGroups = addGroup;
					String bviewValue = null;
					// A business view is taken from the first additional group only for groups 22,
					// 21 and 18. In every other case the form's bview becomes "All", and
					// bviewValue stays null for the title.
					if(addGroup != null)
					{
						if(grpID == 22 || grpID == 21 || grpID == 18)
						{
							bviewValue = addGroup[0];
							dfm.set("bview", bviewValue);
						}
						else
						{
                            dfm.set("bview", "All");
						}
					}
					else
					{
                        dfm.set("bview", "All");
					}
					dfm.set("reportGroup",grpName);
					dfm.set("period","");
					dfm.set("show","");
					request.setAttribute("show","");
					String viewName=null;
					Properties chartProps1 = new Properties();	
					chartProps1.setProperty("graphType", "StackedBar3D");
					chartProps1.setProperty("WIDTH", "395");
					chartProps1.setProperty("HEIGHT", "270");
					chartProps1.setProperty("drawCategory","BOTTOM_OUT");
					chartProps1.setProperty("BG_Image_Out",graphBGImage);			
					if((isPdf == 1) || (isXls == 1))
					{
						chartProps1.setProperty("PDF", "YES");
					}
					String imgFile=null;
					String customerName = null;
					String isCustomer = (String)request.getSession().getAttribute("isCustomer");
					if((isCustomer != null)&&(isCustomer.trim().equals("true")))
					{
						customerName = (String)request.getSession().getAttribute("userName");
					}
						
					// Periodicity "15" queries the daily availability table; any other value,
					// including none, uses the hourly table.
					if((periodicity != null) && (periodicity.equals("15")))
					{
						imgFile = arh.createLeastAvailableChart(chartProps1, request, response,aqg.getLeastQuery(when, String.valueOf(grpID), grpName, "ElementAvailabilityDaily", customerName,dateKey, addGroup));
					}
					else
					{
					imgFile = arh.createLeastAvailableChart(chartProps1, request, response,aqg.getLeastQuery(when, String.valueOf(grpID), grpName, "ElementAvailabilityHourly", customerName,dateKey, addGroup));
					}
					SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm");
					// Timestamp.valueOf needs the JDBC escape format yyyy-[m]m-[d]d
					// hh:mm:ss[.f...] and throws IllegalArgumentException otherwise. The result is
					// reformatted as "EEE, dd MMM yyyy HH:mm" for the "At ..." title.
					Timestamp tstamp = Timestamp.valueOf(when);
					when = df.format(tstamp);
					request.setAttribute("title", new StringBuffer().append("At ").append(when).toString());
					dfm.set("dataType","2");
					dfm.set("selectedNode", null);
					request.setAttribute("imgFile",imgFile);					
					if((grpID == 20) || (grpID == 22))
					{
						arh.setTitle(request, NmsUtil.GetString("webclient.availability.link"),bviewValue);
					}
					else
					{
						arh.setTitle(request, grpName,bviewValue);
					}
					if(imgFile != null)
					{
						Properties imgProps = new Properties();
						imgProps.setProperty("GraphHeader", NmsUtil.GetString("webclient.availability.topnleast"));
						imgProps.setProperty("graphPath", imgFile);
						imgProps.setProperty("YaxisLabel", new StringBuffer().append("/webclient/common/images/").append(skinName).append("/Legend_Availability.png").toString());
						request.setAttribute("imgProps",imgProps);
					}
				}
			}
			Vector availabilityReport = null;
			// Uses the "selectedNode" parameter, not "elementID", and falls back to the form
			// field.
			selectedNode = request.getParameter("selectedNode");
			if(selectedNode == null)
			{
				selectedNode = (String)dfm.get("selectedNode");
			}

			// These three localized headers label the table and both export formats.
			String[] headers = {
				NmsUtil.GetString("webclient.reports.tags.DeviceName"),
				NmsUtil.GetString("webclient.reports.tags.TotalDownTime"),
				NmsUtil.GetString("webclient.reports.tags.UpTimePercentage")};

		

			// Any non-null id, even an empty string, loads the rows. In report type "13" the form
			// field was just set to null, so rows appear there only when the request carries
			// selectedNode.
			if(selectedNode != null)
			{
				reportGRP = (String)dfm.get("reportGroup");
				availabilityReport = arg.getReportObject(aqg.getAvailReportObject(to));						
				request.setAttribute("ReportObject",availabilityReport);
				request.setAttribute("headers",headers);
				dfm.set("selectedNode", selectedNode);	
			}

		String enTitle="";
		String enPageHeader="";		
		try
		{
			// URLEncoder.encode throws when an attribute is missing, and the exception is caught.
			// If the title fails, pageHeader is not encoded either, so both stay empty strings.
			enTitle = URLEncoder.encode((String)request.getAttribute("title"),"UTF-8");
			enPageHeader = URLEncoder.encode((String)request.getAttribute("pageHeader"),"UTF-8");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		// The print URL carries the encoded title and header. The mail URL concatenates the raw
		// attribute values, and a missing groupID appears as the text "null".
		request.setAttribute("printURL","/Availability.do?title="+enTitle+"&pageHeader="+enPageHeader+"&groupID="+grpId);
		request.setAttribute("mailURL","/Availability.do?title="+(String)request.getAttribute("title")+"&pageHeader="+(String)request.getAttribute("pageHeader")+"&groupID="+grpId);
		request.setAttribute("groupID",grpId);

		MailServerHandler mailServerHandler = MailServerHandler.getInstance();
		// With no primary mail server configured, none of the mail attributes are set and the
		// email export below does nothing.
		Properties configProp=mailServerHandler.getPrimaryMailServer();

		if(configProp != null)
		{
			request.setAttribute("toEmailid", configProp.getProperty("emailid"));
			request.setAttribute("fromEmailid", configProp.getProperty("fromemailid"));
			String reportTitle = (String) request.getAttribute("pageHeader");
			request.setAttribute("emailSubject",reportTitle);
			// The report header fills the {0} placeholder of the localized email text.
			final Object[] args = {reportTitle};		
			String content = NmsUtil.GetString("webclient.reports.overview.emailcontent");
			request.setAttribute("message",MessageFormat.format(content, args));
			request.setAttribute("MailServerAvlble","true");
		}

		if(isPdf == 1)
		{
			try
			{
				// The PDF export reads title and pageHeader from the request parameters, as placed
				// in the print URL, and decodes them. A missing parameter throws, is caught, and
				// the request falls through to the normal page. imgProps may be null when no chart
				// was drawn.
				String pageHeader = URLDecoder.decode(request.getParameter("pageHeader"),"UTF-8");
				String title = URLDecoder.decode(request.getParameter("title"),"UTF-8");
				arg.generateAvailRepPDF((Properties)request.getAttribute("imgProps"), pageHeader, title, null, request, headers , availabilityReport);
				return mapping.findForward("PdfView");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		if(isXls == 1)
		{
			try
			{
				String pageHeader = URLDecoder.decode(request.getParameter("pageHeader"),"UTF-8");
				String title      = URLDecoder.decode(request.getParameter("title"),"UTF-8");
				// XLS uses the same "PdfView" forward; the XlsView attribute tells the view which
				// format was produced.
				String fileName = arg.generateAvailRepXLS(pageHeader, title, headers, availabilityReport,request);
				request.setAttribute("XlsView","yes");						
				return mapping.findForward("PdfView");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		// Reached only when no export returned a forward, so the page knows it is not rendering a
		// spreadsheet.
		request.setAttribute("xlview","no");	
		if(isEmail == 1)
		{
				if(configProp!=null)
				{
					try
					{
						// Unlike the PDF export, the email PDF uses the title and header from
						// request attributes, not from decoded parameters, and passes "true" as
						// the fourth argument. The resulting file path is handed to the mail
						// utility. Any failure is printed and the normal page is still returned.
						String pdfPath = arg.generateAvailRepPDF((Properties)request.getAttribute("imgProps"), (String)request.getAttribute("pageHeader"), (String)request.getAttribute("title"), "true", request,headers,availabilityReport);
						//Sending Email
						WebClientReportUtil.getInstance().sendReportInMail(configProp,request,null,pdfPath);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}	
				}
		}
		return mapping.findForward("availability");
	}
	/**
	 * Changes the given TimeObject in place and returns it. When bview is set and is not "All", it
	 * sets group id 21 and makes bview the only additional group, whatever reportGRP is. For
	 * example, bview "Routers" gives groupID 21 with additionalGroups ["Routers"]. With null,
	 * empty or "All", the object is returned unchanged.
	 */
	private TimeObject setGroupId(String reportGRP,TimeObject to,String bview)
	{
		if((bview != null)&&(!bview.equals(""))&&(!bview.equals("All")))
		{
			if((reportGRP == null)||(reportGRP.equals("12")))
			{
				to.groupID = 21;
				to.additionalGroups = new String[]{bview};
			}
			else
			{
				to.groupID = 21;
				to.additionalGroups = new String[]{bview};
			}
		}
		return to;
	}
}
