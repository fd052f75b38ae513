/*
 * Builds one report view from a Struts request. It reads the selected node and splits it into a
 * category and a report type, then loads the report properties and result rows. Depending on
 * viewAs it streams a PDF or Excel file, mails a PDF, or forwards to a JSP view. The
 * DynaValidatorForm carries the time window: execute fills in a default, passes the form to
 * ReportDetailsHandler for the query and the title, then clears "show". Export files go under
 * AIM_ROOT + "temp", and checkTempPath checks each path before it is used.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.me.opmanager.server.report.OpManagerReportGenerator;
import com.adventnet.me.opmanager.server.report.ReportInfoParser;
import com.adventnet.me.opmanager.server.util.MailServerHandler;
import com.adventnet.me.opmanager.server.util.PDFUtil;
import com.adventnet.me.opmanager.server.util.XLUtil;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.validator.DynaValidatorForm;

public class ReportViewAction extends Action{    
	public ActionForward execute(ActionMapping mapping,ActionForm form, HttpServletRequest request,HttpServletResponse response){
		HttpSession session = request.getSession();
		String userName=(String) session.getAttribute("userName");
		MailServerHandler.getInstance();
		// prop stays null when no primary mail server is set; the mail form then gets no
		// addresses, and the EMAIL branch answers "NoMailServer" instead of sending.
		Properties prop=MailServerHandler.getPrimaryMailServer();
		if(prop!=null){
			request.setAttribute("toEmailid",prop.getProperty("emailid"));
			request.setAttribute("fromEmailid",prop.getProperty("fromemailid"));
			request.setAttribute("emailSubject","Pdf Report on ");
			request.setAttribute("message","Hi, \n\n Please find the report attached,\n\nThanks,\nAdmin");
			request.setAttribute("MailServerAvlble","true");
		}
		
		
        
		OpManagerWebClientUtil.getInstance().initializeParams(request);
		String action="default";
		String reportName = request.getParameter("reportName");
		String selectedNode = request.getParameter("selectedNode");
		String selectedTab = request.getParameter("selectedTab");
		String displayName = request.getParameter("displayName");
		// Splits at the first underscore: "Device_5" gives index 6, reportType "5" and category
		// "Device". A node with no "_" makes substring(0,-1) throw, and a missing selectedNode
		// throws here too; both are outside the try below.
		int index = selectedNode.indexOf("_");
		String reportType = selectedNode.substring(index+1);
		request.setAttribute("reportTypeID",reportType);
		String category = selectedNode.substring(0,index);
		String showValue="";
		
		String viewAs = request.getParameter("viewAs");
		String isCustomer=(String) session.getAttribute("isCustomer");
		boolean isCustUser=false;
		if (isCustomer!=null && isCustomer.equals("true")){
			isCustUser=true;
		}
		
		
		try{
			
			
			DynaValidatorForm dform = (DynaValidatorForm)form; 
			
			// props holds the node's stored settings for this user; reportProps is assigned later
			// from the form and props.
			Properties reportProps , props =WebClientReportUtil.getInstance().getProps(category,selectedNode,userName);
			
			// An empty time window becomes "Today" before the report properties are built from the
			// form.
			if (dform.get("time").equals("")) {
				dform.set("time", "Today");
			}
			// A custom period keeps its dates when the request does not post show (a link).
			if (dform.get("time").equals("custom")) {
				dform.set("show", "Show Report");
			}
			
			
			reportProps = ReportDetailsHandler.getInstance().getReportProps(dform,props,reportName,category,reportType,userName,isCustUser,request);
			
			String titleProp = NmsUtil.GetString(props.getProperty("Title"));
			String time="";
			String title;
			// The title is split into a fixed prefix and a time part. substring(0,timeIndex-2)
			// also drops the two characters before "${time}": in "Top CPU, ${time}", timeIndex is
			// 9 and the prefix is "Top CPU". If that prefix resolves to 7 characters and the whole
			// title to "Top CPU, Today", time becomes substring(8), which is " Today". A title
			// with fewer than two characters before "${time}" makes substring throw.
			int timeIndex = titleProp.indexOf("${time}");
			if (timeIndex != -1) {
				title=titleProp.substring(0,timeIndex-2);
				time=titleProp.substring(timeIndex);
				title=ReportDetailsHandler.getInstance().getTitle(dform,title,reportProps);
				time=ReportDetailsHandler.getInstance().getTitle(dform,titleProp,reportProps);
				time=time.substring(title.length()+1);
			}else {
				title= ReportDetailsHandler.getInstance().getTitle(dform,titleProp,reportProps);
			}
			// ShowValue is read before "show" is emptied, so printURL can still carry it.
			showValue=reportProps.getProperty("ShowValue");
			dform.set("show","");
			if(request.getParameter("oldreport") != null && !request.getParameter("oldreport").equals("")) {
				reportProps.setProperty("oldreport","true");
				request.setAttribute("oldreport","true");
			}
			// The first element of results is the header row (it is removed below), so data rows
			// start at index 1.
			Vector results = OpManagerReportGenerator.getInstance().getResultVector(reportProps);
			
			// The file export writes straight to the response; "view" is only the forward name
			// that is returned.
			if (viewAs != null && viewAs.equals("PDF")) {
				
				props.setProperty("reportTypeID",reportType);
				
				generatePDF(reportName,time,results,props,request,response);
				
				action="view";
				
			}
			else if (viewAs != null && viewAs.equals("XLS")) {
				
				props.setProperty("reportTypeID",reportType);
				System.out.println("reportName:"+reportName);
				generateXL(reportName,time,results,props,request,response);
				
				action="view";
				
			}else if (viewAs != null && viewAs.equals("EMAIL")) {
				String emailid = request.getParameter("emailID");
				
				props.setProperty("reportTypeID",reportType);
				
				// The PDF is written to the temp folder, and its full path is handed to
				// sendReportInMail as the attachment.
				String fileName = generatePDFToMail(reportName,time,results,props,request,response);
				
				// If getWriter fails, out stays null.
				PrintWriter out=null;
				try{
					out= response.getWriter();
				}catch(Exception e){}
				// This reuses the mail server looked up at the start of execute.
				if(prop!=null){
				  WebClientReportUtil.getInstance().sendReportInMail(prop,request, out,fileName);
				  return null;
				} else {
					request.setAttribute("failure", NmsUtil.GetString("webclient.admin.addurl.error.mail"));
					request.setAttribute("failuremsg", NmsUtil.GetString("webclient.admin.addurl.error.mail"));
					NmsLogMgr.REPORTS.log("Mail server is not configured",4);
					out.write("NoMailServer");
					out.flush();
					out.close();
					return null;
				}
				
			}else {
				
				ReportDetailsHandler.getInstance().setRightParams(props,request);
				// A size below 2 means no data rows: size 1 is the header row alone.
				if (results == null || results.size() < 2) {
		        	
					
			        ActionMessages ams = new ActionMessages();
			        ams.add("message", new ActionMessage("webclient.reports.view.nodata"));
			        request.setAttribute("org.apache.struts.action.ACTION_MESSAGE", ams);
			        request.setAttribute("showPdf", "no");
			        // Every time window except Last_Month gets a troubleshooting help link. The
			        // local help page is used when ReportDetailsHandler says help is downloaded;
			        // otherwise the online page is used.
			        if (!dform.get("time").equals("Last_Month")) {
			        	String actionURL;
				        if (ReportDetailsHandler.getInstance().helpDownloaded()) {
				        	actionURL="javascript:MM_openBrWindow('/help/user_guide/troubleshooting_tips/troubleshooting_reports.html','_help', 'scrollbars=yes')";
				        } else {
				        	actionURL="javascript:MM_openBrWindow('http://docs.example/products/opmanager/help/user_guide/troubleshooting_tips/troubleshooting_reports.html','_help', 'scrollbars=yes')";
				        }

				        request.setAttribute("actionURL", actionURL);
				        request.setAttribute("OpManagerURL", actionURL);
				        request.setAttribute("msgForUrl", NmsUtil.GetString("webclient.reports.view.last_month"));
				        }
				        String timeWindow = (String)dform.get("time");
				        if (timeWindow != null && timeWindow.equals("custom")) {
				        	request.setAttribute("showCust", "true");
				        }
				        action = "messagePage";
				}else {
					// remove(0) takes the header row out, so ReportObject holds only data rows.
					request.setAttribute("headers",results.remove(0));
					request.setAttribute("ReportObject",results);
					
					Properties reportInfo= ReportInfoParser.getInstance().getReportParams(reportName);
					ReportDetailsHandler.getInstance().setUIParams(request,reportInfo);
					
					// A non-empty Tile property replaces the forward name, except in the old
					// format (oldreport=true), whose list rows "default" shows; otherwise it stays
					// "default".
					String tile = props.getProperty("Tile");
					if(tile != null && !tile.equals("") && !"true".equals(request.getParameter("oldreport")))
					{
					action = tile;
					}
				
				}
				// pageHeader gets the resolved prefix and the "title" attribute gets only the time
				// part; without "${time}", time stays empty.
				request.setAttribute("pageHeader",title);
				request.setAttribute("title", time);
			}
		}catch(Exception e){
			e.printStackTrace();
			// A report that cannot be made is an error of the request, not an empty page.
			throw new RuntimeException(e);
		}
		
		
		// Parameters are added to these links as received; only show and the mail link are
		// URL-encoded.
		request.setAttribute("url",request.getRequestURI()+"?reportName="+reportName+"&reportType="+reportType+"&category="+category);
		request.setAttribute("rightURL","/ReportViewAction.do?reportName="+reportName+"&selectedNode="+selectedNode+"&selectedTab="+request.getParameter("selectedTab")+"&displayName="+displayName);
		
		// oldreport is carried only when the request has it, so a normal page's links are no old report.
		String printURL = "/ReportViewAction.do?reportName="+reportName+"&selectedNode="+selectedNode+"&selectedTab="+request.getParameter("selectedTab")+"&displayName="+displayName+(request.getParameter("oldreport") != null ? "&oldreport="+request.getParameter("oldreport") : "");
		
		if (showValue!=null) {
			printURL+="&show="+URLEncoder.encode(showValue);
		}
		request.setAttribute("printURL",printURL);
		// The whole printURL is encoded once more so it can be passed as a single parameter value.
		request.setAttribute("mailURL",URLEncoder.encode(printURL));
				

		// An HTML view turns any forward name except "default" into its print variant, for example
		// "messagePage" into "messagePagePrint".
		if(viewAs != null && viewAs.equals("HTML") && !action.equals("default")) {
			action+="Print";			
		}
				
		
		return mapping.findForward(action);
	}
	
	/**
	 * Rejects any path whose canonical form is outside AIM_ROOT + "temp", such as a report name
	 * with "..". The trailing separator keeps sibling directories like "temp2" from matching. The
	 * IllegalArgumentException reaches the catch in execute, which fails the request with it.
	 */
	private static void checkTempPath(String path) {
		String tempDir = new StringBuffer().append(NmsUtil.AIM_ROOT).append("temp").toString();
		try {
			String base = new File(tempDir).getCanonicalPath() + File.separator;
			if (!new File(path).getCanonicalPath().startsWith(base)) {
				throw new IllegalArgumentException("Invalid report name");
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Invalid report name");
		}
	}

		/**
		 * Writes the PDF as reportName_<date string>.pdf under AIM_ROOT + "temp" and returns that
		 * path. A conversion failure is only printed, so the path is returned even when no file
		 * was written.
		 */
		private String generatePDFToMail(String reportName, String time,Vector results, Properties properties,HttpServletRequest request,  HttpServletResponse response) {
		String fileName = new StringBuffer().append(reportName).append("_").append(OpManagerWebClientUtil.getInstance().getDateString()).append(".pdf").toString();
		String filePath = new StringBuffer().append(NmsUtil.AIM_ROOT).append("temp").append(File.separator).append(fileName).toString();
		checkTempPath(filePath);
		request.setAttribute("fileName",fileName);
		String reportTypeId = properties.getProperty("reportTypeID");
		PDFUtil pdf = new PDFUtil();        
		try {
			pdf.convertXML2PDF(pdf.getPDFRootElementForReport(reportName,NmsUtil.GetString(properties.getProperty("Title")),time,reportTypeId), filePath,results);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return filePath;
	}
	/**
	 * Writes the PDF the same way as generatePDFToMail, then reads the whole file into memory and
	 * sends it as an attachment download.
	 */
	private String generatePDF(String reportName, String time,Vector results, Properties properties,HttpServletRequest request,  HttpServletResponse response) {
		
		String fileName = new StringBuffer().append(reportName).append("_").append(OpManagerWebClientUtil.getInstance().getDateString()).append(".pdf").toString();
		String filePath = new StringBuffer().append(NmsUtil.AIM_ROOT).append("temp").append(File.separator).append(fileName).toString();
		checkTempPath(filePath);
		request.setAttribute("fileName",fileName);
		String reportTypeId = properties.getProperty("reportTypeID");
		PDFUtil pdf = new PDFUtil();        
		try {
			pdf.convertXML2PDF(pdf.getPDFRootElementForReport(reportName,NmsUtil.GetString(properties.getProperty("Title")),time,reportTypeId), filePath,results);
			try{
				File file = new File(filePath);
				InputStream is = new FileInputStream(file);
				long length = file.length();
				// A byte array cannot hold more than Integer.MAX_VALUE bytes; in that case only a
				// message is printed and nothing is sent.
				if (length > Integer.MAX_VALUE) {
					System.out.println("File is too large to process");
					
				}else {
					byte[] bytes = new byte[(int)length];
					int offset = 0;
					int numRead = 0;
					// read returns -1 at end of file, which ends the loop early; otherwise it
					// keeps filling from offset until the array is full.
					while (offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
						offset += numRead;
					}
					
					// A short read means the file held fewer bytes than file.length() reported;
					// nothing is sent.
					if (offset < bytes.length) {
						System.out.println("File is too large to process");
					}else {
						is.close();
						response.setContentType("application/pdf");
						response.setContentLength(bytes.length);
						response.setHeader("Content-disposition","attachment; filename="+fileName);
						
						OutputStream os = response.getOutputStream();
						os.write(bytes);
						os.close();
					}
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return filePath;
	}
	
	/**
	 * Reads the file at filePath and sends it as an Excel attachment. XLUtil is given the report
	 * name, time and type but not this path.
	 */
	private String generateXL(String reportName, String time,Vector results, Properties properties,HttpServletRequest request,  HttpServletResponse response) {
		
		String fileName = new StringBuffer().append(reportName).append("_").append(OpManagerWebClientUtil.getInstance().getDateString()).append(".xls").toString();
		String filePath = new StringBuffer().append(NmsUtil.AIM_ROOT).append("temp").append(File.separator).append(fileName).toString();
		checkTempPath(filePath);
		request.setAttribute("fileName",fileName);
		XLUtil xutil = new XLUtil();
		try {
			String reportTypeId = properties.getProperty("reportTypeID");
			// getColumnsForReports is skipped only for Disk_Usage_Report; a null reportName still
			// calls it.
			if(reportName == null || !reportName.equals("Disk_Usage_Report"))
					xutil.getColumnsForReports(reportName,time,reportTypeId);
			
			try{
				File file = new File(filePath);
			
				InputStream is = new FileInputStream(file);
				long length = file.length();
				if (length > Integer.MAX_VALUE) {
					System.out.println("File is too large to process");
					
				}else {
					byte[] bytes = new byte[(int)length];
					int offset = 0;
					int numRead = 0;
					while (offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
						offset += numRead;
					}
					
					if (offset < bytes.length) {
						System.out.println("File is too large to process");
					}else {
						is.close();
						response.setContentType("application/vnd.ms-excel");
						response.setContentLength(bytes.length);
						response.setHeader("Content-disposition","attachment; filename="+fileName);
						
						OutputStream os = response.getOutputStream();
						os.write(bytes);
						os.close();
					}
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return filePath;
	}
	
	

}
