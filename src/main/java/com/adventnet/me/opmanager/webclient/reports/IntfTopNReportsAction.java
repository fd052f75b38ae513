/*
 * Serves the interface Top N reports. execute splits selectedNode into category and report type,
 * loads query properties from IntfReportXmlParser and report properties from WebClientReportUtil,
 * builds interface report properties through ReportDetailsHandler, and gets result rows from
 * IntfTopNReports. viewAs then picks a branch: PDF writes a PDF and streams it, XLS streams an
 * .xls file from temp, EMAIL writes a PDF through generatePDFToMail and mails it, and anything
 * else sets table or no-data attributes. Apart from EMAIL, which returns early, each path then
 * sets navigation URLs and picks the forward. isInTempFolder checks each file path built from
 * reportName before it is used.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.me.opmanager.server.intfmonitoring.IntfTemplatesDBUtil;
import com.adventnet.me.opmanager.server.report.IntfReportXmlParser;
import com.adventnet.me.opmanager.server.report.IntfTopNReports;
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

/**
 * Struts Action for the interface Top N reports.
 */
public class IntfTopNReportsAction extends Action {

	
	/**
	 * Shows the interface Top N report as HTML, PDF or XLS, or sends it as mail.
	*/
	
	
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) {
		
		
		
		
		HttpSession session         = request.getSession();
		// The session user name selects the user's report properties and interface properties
		// below.
		String userName = (String)session.getAttribute("userName") ;
		Properties mailServerProps = MailServerHandler.getInstance().getPrimaryMailServer();
		if(null != mailServerProps){
			 request.setAttribute("toEmailid",mailServerProps.getProperty("emailid"));
			 request.setAttribute("fromEmailid",mailServerProps.getProperty("fromemailid"));
			 request.setAttribute("emailSubject","Pdf Report on ");
		     request.setAttribute("message",NmsUtil.GetString("webclient.reports.default.mailmessage"));
		     request.setAttribute("MailServerAvlble","true");
		}
		OpManagerWebClientUtil.getInstance().initializeParams(request);
		String forward = "default";
		
		String reportName = request.getParameter("reportName");
		String selectedNode = request.getParameter("selectedNode");
		String selectedTab = request.getParameter("selectedTab");
		String displayName = request.getParameter("displayName");
		// The node name is split at underscores: for "cat_a_7", category is "cat", reportTypeID is
		// "a_7" (after the first underscore) and reportsType is "7" (after the last).
		int endIndex=selectedNode.indexOf("_");
		String reportTypeID = selectedNode.substring(endIndex+1);
		String category = selectedNode.substring(0,endIndex);
		String showValue="";
		String viewAs = request.getParameter("viewAs");
		String reportsType = selectedNode.substring(selectedNode.lastIndexOf("_")+1);
		// The report map is chosen by the last node segment, and the entry within it by the full
		// selectedNode.
		Properties reportProps = (Properties) IntfReportXmlParser.getInstance().getReportMap(reportsType).get(selectedNode);
		request.setAttribute("unit", reportProps.getProperty("unit"));
		String isCustomerStr = (String) session.getAttribute("isCustomer");
		boolean isCustomer = false;
		// Only the exact session string "true" marks a customer; null or anything else leaves
		// false.
		if(isCustomerStr != null && isCustomerStr.equals("true")) {
			isCustomer = true;
		}
		try {
			
			
			
			DynaValidatorForm dynaForm  = (DynaValidatorForm) form;
			
			// With a custom time, show is set to "Show Report" before the report properties are
			// built.
			String timeString=(String)dynaForm.get("time");
			if(timeString!=null && timeString.equals("custom")  ){
				dynaForm.set("show","Show Report");
			}
			Properties props = WebClientReportUtil.getInstance().getProps(category,selectedNode, userName);
			// An empty time becomes "Today" after the report properties are fetched but before the
			// interface properties are built from the form.
			if(dynaForm.get("time").equals("")){
				dynaForm.set("time","Today");
			}
			
			Properties interfaceProps = ReportDetailsHandler.getInstance().getInterfaceReportProps(dynaForm, props,reportName, category, userName,isCustomer,request);
			// The query properties travel inside interfaceProps under "queryProps" for
			// IntfTopNReports.
			interfaceProps.put("queryProps", reportProps);
			
			String title = NmsUtil.GetString(props.getProperty("Title"));
			// For a title "Top X, ${time}", index is 7, helpTitle is "Top X" (the two characters
			// before the placeholder are dropped) and timeTitle is "${time}".
			int index = title.indexOf("${time}");
			String helpTitle = title.substring(0,index-2);
			String timeTitle = title.substring(index);
			
			helpTitle = ReportDetailsHandler.getInstance().getTitle(dynaForm,helpTitle,interfaceProps);
			title = ReportDetailsHandler.getInstance().getTitle(dynaForm,NmsUtil.GetString(props.getProperty("Title")),interfaceProps);
			// Removing the resolved help title plus one character leaves the time part, e.g.
			// resolved "Top X, Today" becomes " Today".
			title = title.substring(helpTitle.length()+1);
			
			showValue = interfaceProps.getProperty("ShowValue");
			// show is cleared once the properties are built, so the custom "Show Report" value
			// only affects this request.
			dynaForm.set("show","");
			
			IntfTopNReports reports = new IntfTopNReports();
			Vector results = reports.getResultVector(interfaceProps);

			if(viewAs != null && viewAs.equals("PDF")){ 
				PDFUtil pdfUtil = new PDFUtil();
				try {
					String fileNameOnly = reportName+ "_" + OpManagerWebClientUtil.getInstance().getDateString()+".pdf";
					String fromFile = NmsUtil.AIM_ROOT + "temp" + File.separator + fileNameOnly;
					// Canonical paths are compared, so a reportName whose name would resolve
					// outside temp (for example by "..") is rejected before anything is written.
					if (!isInTempFolder(fromFile)) {
						throw new IllegalArgumentException("Invalid report name: " + reportName);
					}
					request.setAttribute("fileName", fileNameOnly);

					// The PDF is written to disk first and then read back whole into memory for
					// the response.
					pdfUtil.convertXML2PDF(pdfUtil.getPDFRootElementForReport(reportName, NmsUtil.GetString(props.getProperty("Title")),title), fromFile , results );

					InputStream targetFileInputStream = null;
					try {
						File targetFile = new File(fromFile);
						targetFileInputStream = new FileInputStream(targetFile);
						long fileSize = targetFile.length(); 
						// The buffer is an int-indexed byte array, so a file over
						// Integer.MAX_VALUE bytes cannot be held and is refused.
						if (fileSize > Integer.MAX_VALUE) {
							throw new IOException("File is too large to process");
						} else {
							// Create the byte array to hold the data
							byte[] fileAsBytes = new byte[(int)fileSize];
							int offset = 0;
							int numRead = 0;
							// read may return fewer bytes than asked, so the loop continues until
							// the buffer is full or read returns -1 at end of stream.
							while (offset < fileAsBytes.length && (numRead=targetFileInputStream.read(fileAsBytes, offset, fileAsBytes.length-offset)) >= 0) {
								offset += numRead;
							}
							// If fewer bytes arrive than the reported length, the file is not
							// sent and the catch below answers with an error.
							if (offset < fileAsBytes.length) {
								throw new IOException("File is too large to process");
							} else {
								
								// Content type, length and attachment header are set before
								// getOutputStream, and the file name sent is the bare name without
								// the temp path.
								response.setContentType("application/pdf");
								response.setContentLength(fileAsBytes.length);
								response.setHeader("Content-disposition", "attachment; filename=" + fileNameOnly  );
								OutputStream os = response.getOutputStream();
								os.write(fileAsBytes);
								os.close(); 
								
							
							}
						}
					} catch(Exception e) {
							e.printStackTrace();
							response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
					} finally {
						if (targetFileInputStream != null) targetFileInputStream.close();
					}
					// "view" names no page: the response holds the file, or the error sent above.
					forward = "view";

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if(viewAs != null && viewAs.equals("XLS")) {
				
				props.setProperty("reportTypeID",reportTypeID);
				String fileNameOnly = reportName+ "_" + OpManagerWebClientUtil.getInstance().getDateString()+".xls";
				String fromFile  = NmsUtil.AIM_ROOT + "temp" + File.separator + fileNameOnly;
                                
				request.setAttribute("fileName", fileNameOnly);
				XLUtil xlUtil = new XLUtil();
				try {
					if (!isInTempFolder(fromFile)) {
						throw new IllegalArgumentException("Invalid report name: " + reportName);
					}
					PDFUtil pdfUtil = new PDFUtil();
					 // The stream below reads whatever is at fromFile; if no file exists there,
					 // FileInputStream throws and the inner catch answers with status 500.
					 xlUtil.getColumnsForReports(reportName, title,reportTypeID);
					 
					 
					 InputStream targetFileInputStream = null;
					 try {
							File targetFile = new File(fromFile);
							targetFileInputStream = new FileInputStream(targetFile);
							long fileSize = targetFile.length(); 
							if (fileSize > Integer.MAX_VALUE) {
								throw new IOException("File is too large to process");
							} else {
								// Create the byte array to hold the data
								byte[] fileAsBytes = new byte[(int)fileSize];
								int offset = 0;
								int numRead = 0;
								// Same fill loop as the PDF branch: partial reads add up until the
								// buffer is full or the stream ends.
								while (offset < fileAsBytes.length && (numRead=targetFileInputStream.read(fileAsBytes, offset, fileAsBytes.length-offset)) >= 0) {
									offset += numRead;
								}
								if (offset < fileAsBytes.length) {
									throw new IOException("File is too large to process");
								} else {
									
									response.setContentType("application/vnd.ms-excel");
									response.setContentLength(fileAsBytes.length);
									response.setHeader("Content-disposition", "attachment; filename=" + fileNameOnly  );
									OutputStream os = response.getOutputStream();
									os.write(fileAsBytes);
									os.close(); 
									                            
								}
							}
						} catch(Exception e) {
								e.printStackTrace();
								response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
						} finally {
							if (targetFileInputStream != null) targetFileInputStream.close();
						}
				
				} catch(Exception e) {
					e.printStackTrace();
				}

				// "view" is set even after a failure, since the response already holds either the
				// file or the error status.
				forward = "view";
			} else if(viewAs != null && viewAs.equals("EMAIL")){
					
				String emailAddress = request.getParameter("emailID");
				// filePath is null when PDF conversion failed, and that null is what the mail
				// helper receives.
				String filePath = generatePDFToMail(reportName, title,results,props,request,response);
				PrintWriter out = null;
				try { 
					out = response.getWriter();
				} catch (Exception ex) {
				}
				
				if(null!=mailServerProps)
					WebClientReportUtil.getInstance().sendReportInMail(mailServerProps, request, out, filePath);
				else{
					request.setAttribute("failure",NmsUtil.GetString("webclient.admin.addurl.error.mail"));
					request.setAttribute("failuremsg",NmsUtil.GetString("webclient.admin.addurl.error.mail"));
					NmsLogMgr.REPORTS.log("Mail server is not configured",4);
					out.write("NoMailServer");
					out.flush();
					out.close();
					// Returning null means Struts forwards nowhere, because the reply was written
					// straight to the response; the URL attributes below are not set for mail.
					return null;
				}
				return null;
			} else {
				ReportDetailsHandler.getInstance().setRightParams(props,request);
				// The first element of results is the header row, so at least two elements mean a
				// header plus one data row; remove(0) leaves only data rows in ReportObject.
				if(results != null && results.size() >=2 ) {
					request.setAttribute("headers",results.remove(0));
					request.setAttribute("ReportObject",results);
				
					Properties params  = ReportInfoParser.getInstance().getReportParams(reportName);
					ReportDetailsHandler.getInstance().setUIParams(request,params);
					
					// A non-empty Tile property overrides the "default" forward.
					String reportTile = props.getProperty("Tile");
					if(reportTile != null && !reportTile.equals("")) {
						forward = reportTile;
					}
				} else {
					ActionMessages messages = new ActionMessages();
					messages.add("message",new ActionMessage("webclient.reports.view.nodata"));
					request.setAttribute("org.apache.struts.action.ACTION_MESSAGE",messages);
					request.setAttribute("showPdf","no");
					
					// The troubleshooting link is shown for every time choice except Last_Month,
					// pointing at a local help page when help is downloaded and a remote page
					// otherwise.
					if(!dynaForm.get("time").equals("Last_Month")) {
					   String msgForUrl = null;
					   boolean isHelpDownloaded = ReportDetailsHandler.getInstance().helpDownloaded();
					   String actionURL = "";
					   if(isHelpDownloaded) {
					      actionURL = "javascript:MM_openBrWindow('/help/user_guide/troubleshooting_tips/troubleshooting_reports.html','_help', 'scrollbars=yes')";
					   } else {
					      actionURL = "javascript:MM_openBrWindow('http://docs.example/products/opmanager/help/user_guide/troubleshooting_tips/troubleshooting_reports.html','_help', 'scrollbars=yes')";
					   }
					   request.setAttribute("actionURL",actionURL);
					   
					   // The same link is stored under both actionURL and OpManagerURL.
					   request.setAttribute("OpManagerURL",actionURL);
					   msgForUrl = NmsUtil.GetString("webclient.reports.view.last_month");
			     	   request.setAttribute("msgForUrl",msgForUrl);			    
					}
				    String showTimeString=(String)dynaForm.get("time");
				    if(showTimeString!=null && showTimeString.equals("custom")) {
						request.setAttribute("showCust","true");				
					}
					forward = "messagePage";
				}
				request.setAttribute("pageHeader",helpTitle);
				request.setAttribute("title",title);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// These URLs are built even after an exception, using the raw parameters; only the show
		// value is URL-encoded, with URLEncoder.encode(String) using the platform default
		// encoding.
		String url = "/InterfaceTopNReportsAction.do?reportName="+reportName+"&reportType="+reportTypeID+"&category="+category;
		request.setAttribute("url",url);
		String rightURL = "/InterfaceTopNReportsAction.do?reportName="+reportName+"&selectedNode="+selectedNode+"&selectedTab="+ request.getParameter("selectedTab")+"&displayName="+displayName;
		request.setAttribute("rightURL",rightURL);
		String printURL = "/InterfaceTopNReportsAction.do?reportName="+reportName+"&selectedNode="+selectedNode+"&selectedTab="+ request.getParameter("selectedTab")+"&displayName="+displayName;
		if(showValue != null) {
			printURL = printURL+"&show="+URLEncoder.encode(showValue);
		}
		request.setAttribute("printURL",printURL);
		// In HTML view, a chosen forward gets a print variant, e.g. "messagePage" becomes
		// "messagePagePrint"; "default" is left unchanged.
		if(viewAs != null && viewAs.equals("HTML") && !forward.equals("default")) {
		    forward = forward+"Print";
		}
		
	        
	        
	        
	        
	        /**
			   * This code handles the ITM old and new reports.
		   */
		  
		  boolean isTableEmpty = IntfTemplatesDBUtil.getInstance().isStatsPolledDataTableEmpty();
			  // When the polled statistics table is empty, extra attributes offer a link to the
			  // older report page with oldreport=true.
			  if(isTableEmpty){
				  request.setAttribute("oldReportTitle","OpManager 6 Reports"); 
				  String actionURL = "/ReportViewAction.do?reportName="+reportName+"&selectedNode="+selectedNode+"&selectedTab="+ request.getParameter("selectedTab")+"&displayName="+displayName + "&oldreport=true"; 
				  request.setAttribute("oldReportURL",actionURL);
			  }  
	        
	        
	        
	        
	        
		return mapping.findForward(forward);
	}
	
	/**
	 * A rejected reportName throws here, and execute's outer catch then falls through to the
	 * normal forward. A conversion failure is printed and null is returned, so no file is mailed.
	 */
	private String generatePDFToMail(String reportName,String title,Vector results,Properties props,HttpServletRequest request,HttpServletResponse response){
		  // The file name follows the same reportName, date string and ".pdf" pattern as the PDF
		  // branch in execute.
		  String fileNameOnly =  reportName + "_" +OpManagerWebClientUtil.getInstance().getDateString()+".pdf";
		  String filePath = NmsUtil.AIM_ROOT + "temp" + File.separator + fileNameOnly; 
		  if (!isInTempFolder(filePath)) {
			  throw new IllegalArgumentException("Invalid report name: " + reportName);
		  }
		  request.setAttribute("fileName",fileNameOnly);
		  
		  PDFUtil pd = new PDFUtil();
		  try {
				// The PDF root uses the raw localized Title as its heading and the trimmed time
				// title computed in execute.
				pd.convertXML2PDF(pd.getPDFRootElementForReport(reportName, NmsUtil.GetString(props.getProperty("Title")),title),filePath,results);
			}catch(Exception e) {
					e.printStackTrace();
					return null;
			}
		
		return filePath;
		
	}
	
	private static boolean isInTempFolder(String filePath) {
		try {
			// getCanonicalPath resolves "." and ".." segments and symbolic links, so both paths
			// are compared in their resolved form.
			String base = new File(NmsUtil.AIM_ROOT + "temp").getCanonicalPath();
			String target = new File(filePath).getCanonicalPath();
			// A separator is appended to the base so a sibling folder does not match: with base
			// "/x/temp", "/x/temp2/a.pdf" fails because it does not start with "/x/temp/".
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			// Any IOException while resolving either path counts as outside the folder, so the
			// caller rejects the name.
			return false;
		}
	}
	
	
}
