/*
 * Builds a per-device at-a-glance report as a Struts action. It turns request parameters into a
 * time window, looks up the device, and has AtAGlanceReportImpl produce chart images and interface
 * data. The results go into request attributes for the report page. When sendAsMail is true it
 * instead writes a PDF and mails it through the primary mail server; when viewAs is PDF it writes
 * a PDF for download. getTimeRange supplies the window as epoch millis plus display labels, and
 * generatePDFFile builds the file path and header text for PDFUtil.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.me.opmanager.server.report.AtAGlanceReportImpl;
import com.adventnet.me.opmanager.server.util.MailServerHandler;
import com.adventnet.me.opmanager.server.util.OpManagerServerUtil;
import com.adventnet.me.opmanager.server.util.PDFUtil;
import com.adventnet.me.opmanager.topodb.OpManagerObject;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

import java.io.File;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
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

public class AtAGlanceReportAction extends Action
{
  
	/**
	 * Fetched once when the action is created and reused on every request to resolve deviceName to
	 * its topology object.
	 */
	private TopoAPI topoAPI = (TopoAPI) OpManagerServerUtil.getAPI
  ("TopoAPI"); 
  
  private SimpleDateFormat titleFormat = new SimpleDateFormat("EEE, d MMM yyyy");
  
  private SimpleDateFormat hoursTitleFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
	
	public ActionForward execute(ActionMapping mapping,
									ActionForm form,
									HttpServletRequest request,
									HttpServletResponse response)
	{
		// Set before any writer is obtained, so the UTF-8 charset applies to whatever is written.
		response.setContentType("text/html;charset=UTF-8");
		DynaValidatorForm dynaForm = (DynaValidatorForm)form;
		HttpSession session = request.getSession();
		String user = (String) session.getAttribute("userName");
		WebClientReportUtil.getInstance().initReportOptions(dynaForm, user);
		
		// Falls back to a request attribute, so a caller that forwards here can pass the device
		// without a query parameter.
		String deviceName 	= request.getParameter("deviceName");
		if(deviceName == null ) 
		{
			deviceName = (String)request.getAttribute("deviceName");
		}
		String domainRange	= request.getParameter("domainRange");
		String viewAs	= request.getParameter("viewAs");
		// Both flags can be 1 at once; the mail branch below is tested first, so viewAs=PDF
		// together with sendAsMail=true takes the mail path.
		int isPDF = 0;
		int isMail = 0;
		if(viewAs != null)
		{
			if(viewAs.equals("PDF")){
				isPDF = 1;
			}
		}
		String sendAsMail = request.getParameter("sendAsMail");
		if(sendAsMail != null)
		{
			if(sendAsMail.equals("true"))
				isMail = 1;
		}
		request.getParameter("emailid");
		String startTime = request.getParameter("startTime");
		String endTime = request.getParameter("endTime");
		String startHour = request.getParameter("startHour");
		String endHour = request.getParameter("endHour");
		
		HashMap timeMap = new HashMap();
		// The raw custom inputs are echoed back as attributes so the page can redisplay the chosen
		// range.
		if(domainRange != null && domainRange.equals("Custom")){
		  domainRange = "Custom";
		  request.setAttribute("startTime", startTime);
		  request.setAttribute("startHour", startHour);
		  request.setAttribute("endTime", endTime);
		  request.setAttribute("endHour", endHour);
		  request.setAttribute("domainRange", "Custom");
		  timeMap = getTimeRange(domainRange, startTime, endTime, startHour, endHour, request,dynaForm);
		}else
		{
			// With no range given, the default is "twfourhours", which is handed to
			// ReportDetailsHandler like any named range.
			if(domainRange ==null)
				domainRange = "twfourhours";
			timeMap = getTimeRange(domainRange, null, null, null, null, request,dynaForm);
		}
		
		// These four keys are exactly the ones getTimeRange puts in its map.
		String sDate = (String)timeMap.get("StartDate");
		String eDate = (String)timeMap.get("EndDate");
		Long sTime = (Long)timeMap.get("StartTime");
		Long eTime = (Long)timeMap.get("EndTime");
		
		PrintWriter pwr = null;
		// A writer is taken only for the HTML page; in PDF or mail mode, AtAGlanceReportImpl
		// receives null, and the mail branch takes the writer later.
		if(isPDF == 0 && isMail == 0)
		{
			try
			{
				pwr = response.getWriter();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		OpManagerObject opmanagerObj = null;
		try{
			opmanagerObj = (OpManagerObject)topoAPI.getByName(deviceName);
		}catch(Exception e){
			e.printStackTrace();
		}
		// A missing or unknown device, or a failed lookup, has no report: it is answered as not found.
		if(opmanagerObj == null)
		{
			try
			{
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
		String cat = opmanagerObj.getCategory();
		// Only these three categories get extraGraph set to "yes"; every other category gets "no".
		if(cat.equals("Server") || cat.equals("Desktop") || cat.equals("DomainController"))
		{
			request.setAttribute("extraGraph", "yes");
		}
		else
		{
			request.setAttribute("extraGraph", "no");
		}
		
		AtAGlanceReportImpl atAGlanceImpl = new AtAGlanceReportImpl(deviceName, sTime, eTime, session, pwr, request, domainRange);
		LinkedHashMap atAGlanceChart = atAGlanceImpl.getChart();
		Hashtable iFData = atAGlanceImpl.getInterfaceData();
		
		NmsLogMgr.REPORTS.log("AtAGlanceReportAction-nameVsImageProps::"+ atAGlanceChart +" interfaceProps::"+ iFData +" for the device::"+deviceName, 4);
		
		// The interface table arrives as rows under IF_Data and column headers under IF_Headers.
		Vector iFDataVector = (Vector)iFData.get("IF_Data");
		ArrayList iFHeaderAL = (ArrayList)iFData.get("IF_Headers");
		request.setAttribute("IF_Data", iFDataVector);
		request.setAttribute("IF_Headers", iFHeaderAL);
		
		request.setAttribute("NameVsImage", atAGlanceChart);	
		request.setAttribute("StartDate", sDate);
		request.setAttribute("EndDate", eDate);
		request.setAttribute("domainRange", domainRange);
		request.setAttribute("deviceName", deviceName);
		
		String displayName = opmanagerObj.getDisplayName();
    // When the MOALIAS setting is "true", the device name is appended in brackets, e.g. display
    // "Core" and device "sw1" give "Core [ sw1 ]".
    if(NmsUtil.getParameter("MOALIAS") != null && NmsUtil.getParameter("MOALIAS").equals("true")) {
		  displayName = displayName+" [ "+deviceName+" ]";
    }
		
		Object[] headerArgs = {displayName};
		request.setAttribute("displayName", displayName);
		String heading = MessageFormat.format(NmsUtil.GetString("webclient.reports.ataglance.header"), headerArgs);
		request.setAttribute("ReportHeader", heading);
		// The generation time uses the server's user.timezone property, not the client's zone.
		String currentDate =  OpManagerWebClientUtil.getInstance().getCurrentDate("dd-MMM-yyyy HH:mm:ss",System.getProperty("user.timezone"));
		request.setAttribute("GenDate", currentDate);
		
		// Mail attributes are set whenever a primary mail server exists, even for the plain page,
		// so the view can prefill a mail form and check MailServerAvlble.
		Properties primaryMailServer = MailServerHandler.getInstance().getPrimaryMailServer();
		if( primaryMailServer != null ){
			request.setAttribute("toEmailid", primaryMailServer.getProperty("emailid"));
			request.setAttribute("fromEmailid", primaryMailServer.getProperty("fromemailid"));
			request.setAttribute("emailSubject", heading);
			Object[] messageArgs = {heading};
			request.setAttribute("message", MessageFormat.format(NmsUtil.GetString(
                                                                 "webclient.reports.overview.emailcontent"), messageArgs));
			request.setAttribute("MailServerAvlble", "true");
		}
		
		if(isMail != 0) //Mail Report used to send
		{
			try
			{
				pwr = response.getWriter();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// Without a mail server, no PDF is generated and the plain report page is shown.
			if( primaryMailServer != null )
			{
				// A non-null sendAsMail makes generatePDFFile return the PDFUtil result instead of
				// setting download attributes; a null alertFileName sends the file to the temp
				// folder.
				String pdfReport = generatePDFFile(atAGlanceChart, sDate, eDate, currentDate, null, displayName, "yes", request, iFData);
				WebClientReportUtil.getInstance().sendReportInMail(primaryMailServer, request, pwr, pdfReport);
				return mapping.findForward("success");
			}
			else
			{
				NmsLogMgr.REPORTS.log("AtAGlanceReportAction-Report sent as Email for the device "+ deviceName, 4);
				return mapping.findForward("AtAGlanceReportPage");
			}
		}
		else if(isPDF != 0) //PDF Report used to download
		{
			// With no chart data, nothing is generated, but the PdfView forward is still returned.
			if(atAGlanceChart != null)
			{
				generatePDFFile(atAGlanceChart, sDate, eDate, currentDate, null, displayName,null, request, iFData);
				NmsLogMgr.REPORTS.log("AtAGlanceReportAction-Report seen as PDF for "+ deviceName, 4);
			}
			return mapping.findForward("PdfView");
		}
		
		return mapping.findForward("AtAGlanceReportPage");
	}
	
	/**
	 * Resolves the window to start and end epoch millis and formats both with one pattern, so the
	 * labels match whichever branch chose the times.
	 */
	private HashMap getTimeRange(String domainRange, String startTime, String endTime, String startHour, String endHour,HttpServletRequest request,DynaValidatorForm dynaForm)
	{
		long startDateTime = 0L;
		long endDateTime = 0l;
		String title = null;
		// hh is the 12-hour field that the aa marker goes with.
		SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm aa");
		
		if(domainRange != null && domainRange.equals("Custom")){
			// Each end of a custom range comes from its date string and hour via
			// parseAndSetDateWithHour; the form is marked "custom" and a From/To title is set.
			Date cDate = WebClientReportUtil.getInstance().parseAndSetDateWithHour(new Date(), startTime, startHour);
			startDateTime = cDate.getTime();
			Date eDate = WebClientReportUtil.getInstance().parseAndSetDateWithHour(new Date(), endTime, endHour);
			endDateTime = eDate.getTime();
			dynaForm.set("time", "custom");
			request.setAttribute("show", "customtime");
      request.setAttribute("title", "From "+sdf.format(cDate)+" to "+sdf.format(eDate));
		}else{
			request.setAttribute("show", "");
			ReportDetailsHandler rHandler = ReportDetailsHandler.getInstance();
			// Named ranges are delegated to getDates, whose StartTime and EndTime come back as
			// millisecond strings; a missing or non-numeric value makes parseLong throw out of
			// execute.
			HashMap dateMap = rHandler.getDates(domainRange, request,dynaForm);
			startDateTime = Long.parseLong((String)dateMap.get("StartTime"));
			endDateTime = Long.parseLong((String)dateMap.get("EndTime"));
		}
		String sDate = sdf.format(new Date(startDateTime));
		String eDate = sdf.format(new Date(endDateTime));
		HashMap timeMap = new HashMap();
		
		// Times are stored as Long objects, which execute casts back from the map.
		timeMap.put("StartTime", new Long(startDateTime));
		timeMap.put("EndTime", new Long(endDateTime));
		timeMap.put("StartDate", sDate);
		timeMap.put("EndDate", eDate);
		NmsLogMgr.REPORTS.log("AtAGlanceReportAction-getTimeRange valus:"+timeMap, 4);
		return timeMap; 
	}
	
	/**
	 * Writes the PDF and returns the PDFUtil result when sendAsMail is non-null. Otherwise it
	 * stores fileName and fileLocation for the PdfView page and returns null. Any exception is
	 * printed and yields null.
	 */
	public String generatePDFFile(LinkedHashMap atAGlanceChart, String sDate, String eDate, String genDate,String alertFileName,
	 String displayName, String sendAsMail, HttpServletRequest request, Map iFData)
	{
		try
		{
			String filePath,fileName,fileLocation;
			// The customreports folder is kept only when alertFileName is given; otherwise the
			// file goes to temp, named after displayName, e.g. "web01" with date string D gives
			// AIM_ROOT+"temp/web01_D.pdf".
			String folder = "customreports"+File.separator+displayName;
			if(alertFileName == null || alertFileName.equals(""))
			{
				alertFileName = displayName;
				folder = "temp";
			}
			// No separator is added between AIM_ROOT and the folder, so AIM_ROOT must already end
			// with one.
			// The date is taken once, so the file written and the name handed on agree.
			String dateString = OpManagerWebClientUtil.getInstance().getDateString();
			filePath = NmsUtil.AIM_ROOT+folder+File.separator+alertFileName+"_"+dateString+".pdf";
			fileName = alertFileName+"_"+dateString+".pdf";
			fileLocation = NmsUtil.AIM_ROOT+folder;
			// Period line shown in the PDF: the localized label, the start and end labels, then
			// the localized generated-at label directly followed by genDate.
			String reportDuration = NmsUtil.GetString("webclient.reports.ataglance.reportperiod")+" "+sDate+" - "+
																	 eDate+" "+(NmsUtil.GetString("webclient.reports.ataglance.genat"))+genDate;
			Object[] headerArgs = {displayName};
			String ataGlanceHeader =  MessageFormat.format(NmsUtil.GetString("webclient.reports.ataglance.header"), headerArgs);
			PDFUtil pdfUtil = new PDFUtil();
			String atAGlancePDF = pdfUtil.getCustomPDF(filePath, atAGlanceChart, null, reportDuration,ataGlanceHeader, iFData);
			// In mail mode, no request attributes are set, since no download page follows.
			if(sendAsMail != null)
			{
				return atAGlancePDF;
			}
			request.setAttribute("fileName", fileName);
			request.setAttribute("fileLocation", fileLocation);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
}
