/*
 * Builds a bandwidth utilization and outage report for one network interface and either mails it
 * as a PDF, renders it as a PDF view, or writes it inline to the response. Every path first calls
 * getAllImagesInProperties, which resolves the requested time window and fetches the report images
 * and details. That call also stores the outage state history in the form under
 * "StateHistoryProps", which the PDF steps then read back, so it must run before any PDF is
 * generated. On the inline path an optional "saveReason" operation first updates an outage's
 * reason through writeReason, so the report rendered afterwards shows the new reason.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.me.opmanager.server.availability.AvailRepGenerator;
import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.server.util.MODBUtil;
import com.adventnet.me.opmanager.server.util.MailServerHandler;
import com.adventnet.me.opmanager.server.util.PDFUtil;
import com.adventnet.me.opmanager.server.util.ScheduleReportUtil;
import com.adventnet.me.opmanager.webclient.AvailabilityReportHandler;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;

import java.io.File;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * This class handles Bandwidth Utilization for ports in the devices. It 
 * calculates the Bandwidth Utilization ie, both Receive and Transmitted 
 * bytes for particular port in nma at the given time period.
 * 
 * Input parameter is port name
 * Time periods considered to cal Bandwidth Utilization is like today,
 * yesterday, twelve hours etc.,
 */


public class BWUtilizationReportAction extends Action{
	/**
	 * Requires a non-empty "InterfaceName" parameter, otherwise forwards to "failure". The
	 * branches are checked in order: sendAsMail "true" wins over viewAs "PDF", and anything else
	 * renders inline.
	 */
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) {
		DynaValidatorForm df = (DynaValidatorForm)form;
		HttpSession session = request.getSession();
		
		String interf = request.getParameter("InterfaceName");
		response.setContentType("text/html;charset=UTF-8");

		if(interf!=null && !interf.equals(""))
		{
			String keepDivOpen = request.getParameter("keepDivOpen");
			// A missing or empty value becomes the string "false", so the view always receives
			// this attribute.
			if(keepDivOpen == null || keepDivOpen.equals("")){
				keepDivOpen = "false";
			}
			request.setAttribute("keepDivOpen", keepDivOpen);
			
			String sendAsMail=request.getParameter("sendAsMail");
			String elementID = request.getParameter("elementID");
			// When no element ID is posted, it is looked up from the interface name so that
			// writeReason can still match rows by ELEMENTID.
			if(elementID == null || elementID.equals("")){
				elementID = MODBUtil.getInstance().getIdForMOName(interf).toString();
			}	
			
			
			String timePeriod = (String)df.get("timePeriod");
			request.setAttribute("timePeriod", timePeriod);
			request.setAttribute("period", timePeriod);
			df.set("timePeriod",timePeriod);
			// Turns the form's period label into the numeric code used for non-custom time
			// queries, for example "Yesterday" becomes "7".
			String period = getPeriod(timePeriod);
			
			
			
			String hcTrafficStr=request.getParameter("hcTraffic");
			// Boolean.valueOf is true only for "true" in any case, so a missing parameter means
			// false, while the raw string, possibly null, goes to the view.
			boolean hcTraffic=Boolean.valueOf(hcTrafficStr);
			request.setAttribute("hcTraffic", hcTrafficStr);
			WebClientReportUtil.getInstance().initReportOptions(df,"");
			
			
			String viewAs=request.getParameter("viewAs");
			String title = request.getParameter("title");
			PrintWriter out = null;
			
			String operation = request.getParameter("operation");
			// The mail form fields are prefilled, and "MailServerAvlble" is set, only when a
			// primary mail server exists; otherwise these attributes are absent.
			Properties mailServerProp=MailServerHandler.getInstance().getPrimaryMailServer();
			if (mailServerProp != null) {
			    request.setAttribute("toEmailid", mailServerProp.getProperty("emailid"));
				request.setAttribute("fromEmailid", mailServerProp.getProperty("fromemailid"));
				request.setAttribute("emailSubject", NmsUtil.GetString("webclient.reports.default.mailsubject"));
				request.setAttribute("message", NmsUtil.GetString("webclient.reports.default.mailmessage"));
				request.setAttribute("MailServerAvlble", "true");
				
			}
			if(sendAsMail!=null && sendAsMail.equals("true"))
			{			
				// The mail path passes no writer and false for showLog, so the generator gets
				// nothing to write to the response.
				Properties imgProperties = getAllImagesInProperties(interf, null, session, request, df, timePeriod, period, hcTraffic, false);
				
				Map  displayMap= new LinkedHashMap ();
				displayMap.put("Device Name",imgProperties.getProperty("name"));
				displayMap.put("IfName", imgProperties.getProperty("IfName"));
				displayMap.put("Descrption", imgProperties.getProperty("IfDesc"));
				displayMap.put("Index", imgProperties.getProperty("IfIndex"));
				displayMap.put("Rx Bandwidth", imgProperties.getProperty("InSpeed"));
				displayMap.put("Tx Bandwidth", imgProperties.getProperty("OutSpeed"));
				displayMap.put("Circuit ID", imgProperties.getProperty("CircuitID"));
				// Reads the state history that the getAllImagesInProperties call just above stored
				// in the form.
				LinkedList intfDetailsList = (LinkedList)df.get("StateHistoryProps");
				String[] params={imgProperties.getProperty("intfDisplayName")};
				String mailTitle = MessageFormat.format(NmsUtil.GetString("webclient.devices.graphtitle.bwoutage"), params);
				// The returned path is null when PDF generation threw, and that value is what is
				// handed to the mail step.
				String pdfFileName =  generateIntfBandWidthPDFFile(imgProperties,intfDetailsList,mailTitle,imgProperties.getProperty("title"),request,displayMap);
				
				try{
					// Any failure to get the writer is swallowed, leaving out null.
					out = response.getWriter();
				}catch(Exception e){};
				
				if (mailServerProp != null) 
				{
				    WebClientReportUtil.getInstance().sendReportInMail(mailServerProp, request, out,pdfFileName);
				}
				
				else{
					request.setAttribute("failure", NmsUtil.GetString("webclient.admin.addurl.error.mail"));
					request.setAttribute("failuremsg", NmsUtil.GetString("webclient.admin.addurl.error.mail"));
					NmsLogMgr.REPORTS.log("Mail server is not configured",4);
					// Without a mail server, the plain text "NoMailServer" is written as the
					// response body for the caller to detect.
					out.write("NoMailServer");
					out.flush();
					out.close();
					
				}
				return mapping.findForward("success");
			}
			else if(viewAs != null && viewAs.equals("PDF")){
			    
			    Properties imgProperties = getAllImagesInProperties(interf, null, session, request, df, timePeriod, period, hcTraffic, false);
				
				// The PDF is built only when the generator returned at least one property; its
				// path is not used here because the file name and location reach the view through
				// request attributes.
				if(imgProperties!=null && !imgProperties.isEmpty()){
					Map  displayMap= new LinkedHashMap ();
					displayMap.put("Device Name",imgProperties.getProperty("name"));
					displayMap.put("IfName", imgProperties.getProperty("IfName"));
					displayMap.put("Description", imgProperties.getProperty("IfDesc"));
					displayMap.put("Index", imgProperties.getProperty("IfIndex"));
					displayMap.put("Receive Bandwidth", imgProperties.getProperty("InSpeed"));
					displayMap.put("Transmit Bandwidth", imgProperties.getProperty("OutSpeed"));
					displayMap.put("Circuit ID", imgProperties.getProperty("CircuitID"));
					LinkedList intfDetailsList = (LinkedList)df.get("StateHistoryProps");
					String[] params={imgProperties.getProperty("intfDisplayName")};
					String mailTitle = MessageFormat.format(NmsUtil.GetString("webclient.devices.graphtitle.bwoutage"), params);
					generateIntfBandWidthPDFFile(imgProperties,intfDetailsList,mailTitle,imgProperties.getProperty("title"),request,displayMap);
					
				}
				   
				else {
					request.setAttribute("reportAvailable", "false");
					
				}
				return mapping.findForward("PdfView");			
			}
			else{
				try{
					out = response.getWriter();
				}catch(Exception e){}
				
				//To set Reason to a particular outage
				
				if(operation != null && operation.equals("saveReason")){
					timePeriod = request.getParameter("timePeriod");
					df.set("timePeriod",timePeriod);
					request.setAttribute("period", timePeriod);
					request.setAttribute("timePeriod", timePeriod);
					period = getPeriod(timePeriod);
					String reason =request.getParameter("reason");
					String startTimeIs =  request.getParameter("startTimeIs");
					String endTimeIs =  request.getParameter("endTimeIs");
					String tableName =  request.getParameter("tableName");
					try{
						// A failed update is only printed, and the report is still rendered below.
						writeReason(elementID, startTimeIs,endTimeIs, tableName,reason);
					}catch(Exception e){
						e.printStackTrace();
					}	
				}
				// The inline path passes the writer and true for showLog.
				Properties imgProperties = getAllImagesInProperties(interf, out, session, request, df, timePeriod, period, hcTraffic, true);
				request.setAttribute("elementID", elementID);
				
				request.setAttribute("InterfaceGraph",imgProperties);
				// "reportAvailable" is set to "true" only when an "ImgProp" entry exists;
				// otherwise it is left unset.
				if(((Properties)imgProperties.get("ImgProp"))!=null){
					request.setAttribute("reportAvailable", "true");
				}
				return mapping.findForward("success");
			}			
		}
		else{
			System.err.println(" Exception in getting the Interface/Port name. Interface name is null " );
			request.setAttribute("InterfaceGraph","NODATA");
			return mapping.findForward("failure");
		}
	}
	
	/**
	 * This method is responsible for getting all the Properties for 
	 * BandWidth Utilization Images and Other Details in Properties Object and returns it.
	 * @param interf - Name of the Interface/Port
	 * @param out - PrintWriter
	 * @param session - Instance of HttpSession
	 * @param request - Instance of HttpRequest
	 * @param df - Instance of DynaValidatorForm
	 * @param timePeriod - Time Period to get the Interface report
	 * @param period  - Same as Time Period but with ID
	 * @param hcTraffic - traffic flag passed to the report generator
	 * @param showLog - flag passed to the report generator
	 * @return Properties - All BandWidth Utilization Properties 
	 */
	private Properties getAllImagesInProperties (String interf, PrintWriter out, HttpSession session, HttpServletRequest request, DynaValidatorForm df, String timePeriod, String period, boolean hcTraffic , boolean showLog){

		// A "custom" period, matched after trimming and ignoring case, takes its dates from the
		// form, and every other period uses the numeric code.
		AvailabilityReportHandler availHandler = new AvailabilityReportHandler();
		TimeObject timeObj = null;
		AvailRepGenerator gen = AvailRepGenerator.getInstance();
		Properties tprop = WebClientReportUtil.getInstance().getTimeDetailsFromRequest(df,timePeriod,request);
		try{

			if (timePeriod.trim().equalsIgnoreCase("custom")){
				timeObj = availHandler.getCustomPeriodTimeQuery(df,null);

			}
			else {
				timeObj = gen.getTimeQuery(period,null,request);
			}
		}catch(Exception e){
			// If building the time query throws, timeObj stays null, "timeQuery" is left out of
			// tprop, and the images are still requested.
			System.err.println("Exception in parsing custom date for Interface Custom graph : ET");
			e.printStackTrace();
		}
		if(timeObj != null) tprop.put("timeQuery",timeObj);
		Properties imgProperties = ScheduleReportUtil.getInstance().getBandWidthReportImages(interf,tprop,hcTraffic, request, out, showLog);
		// This side effect on the form is what the mail and PDF branches of execute rely on when
		// they read "StateHistoryProps".
		df.set("StateHistoryProps",imgProperties.get("stateHistoryProps"));
		return imgProperties;
	}
	
	
	/**
	 * Writes the PDF under the temp folder of NmsUtil.AIM_ROOT, naming it with the current date
	 * string, and returns the path PDFUtil reports. It returns null on any exception, and in that
	 * case the request attributes are not set.
	 */
	private String generateIntfBandWidthPDFFile(Properties imgProperties,LinkedList intfDetailsList,String mailTitle, String type,HttpServletRequest request,Map basicDetails)
	{ 
		String name = "Bandwidth-Outage Report"+"_"+OpManagerWebClientUtil.getInstance().getDateString() + ".pdf";
		String fileName = NmsUtil.AIM_ROOT + "temp"+File.separator+name;
		String location = NmsUtil.AIM_ROOT + "temp";
		PDFUtil pdfUtil=new PDFUtil();
		try{
			fileName = pdfUtil.generateIntfBWUtilPDF(imgProperties,intfDetailsList,basicDetails,mailTitle, type, fileName);

		}catch(Exception e)
		{e.printStackTrace(); return null;}
		// The view receives the bare file name and its directory separately.
		request.setAttribute("fileName", name);
		request.setAttribute("fileLocation", location);
		return fileName;
	}

	//This method is called only if we are editing reason	
	private void writeReason(String elementId, String startTimeIs, String endTimeIs, String tableName,String reason) throws Exception{
		// Sets the REASON column on rows of the given table whose STARTTIME equals the posted
		// start time and whose ELEMENTID equals the element ID parsed as a Long. A non-numeric ID
		// throws NumberFormatException before any update, and execute catches it. The end time is
		// only logged and does not narrow the update.
		NmsLogMgr.REPORTS.log(
				"Inside DeviceAvailReportAction-writeReason "+ elementId +" startTimeIs::"+startTimeIs+" endTimeIs::"+endTimeIs+" tableName::"+tableName+" reason::"+reason, 
				4);
		Criteria outageCriteria = new Criteria(new Column(tableName,"STARTTIME"),startTimeIs,QueryConstants.EQUAL).and(new Column(tableName,"ELEMENTID"),Long.valueOf(elementId),QueryConstants.EQUAL);
		UpdateQuery updateQuery = new UpdateQueryImpl(tableName);
		updateQuery.setCriteria(outageCriteria);
		updateQuery.setUpdateColumn("REASON", reason);
		DataAccess.update(updateQuery);
	}
	
	private String getPeriod(String period){
		// Matches are exact and case-sensitive, so "Yesterday" maps to "7" while "yesterday" falls
		// through to the default "6". "custom" maps to "23", although getAllImagesInProperties
		// handles custom periods without this code.
		if(period.equals("twelvehours"))
			return "16";
		else if(period.equals("twfourhours"))
			return "3";
		else if(period.equals("Yesterday"))
			return "7";
		else if(period.equals("thisweek"))
			return "8";
		else if(period.equals("lastweek"))
			return "9";
		else if(period.equals("thismonth"))
			return "10";
		else if(period.equals("Last_7_Days"))
			return "4";
		else if(period.equals("Last_30_Days"))
			return "5";
		else if(period.equals("Last_Month"))
			return "11";
		else if(period.equals("custom"))
			return "23";
		else
			return "6";
	}

	}
