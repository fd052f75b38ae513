/*
 * Builds an "at a glance" report for the interface named by the InterfaceName request parameter,
 * as HTML graph data, as a PDF, or as a mailed PDF. execute reads the time period and traffic
 * options and puts the primary mail server defaults on the request. It then picks one branch:
 * sendAsMail=true first, then viewAs=PDF, otherwise HTML. Every branch fetches image properties
 * through getAllImagesInProperties, which turns the form's time choice into time details for
 * ScheduleReportUtil. The PDF branches then call generateIntfAtAGlancePDFFile, which writes the
 * file under the temp folder and records its name and location on the request for the mail sender
 * or the PdfView page.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.me.opmanager.server.util.MailServerHandler;
import com.adventnet.me.opmanager.server.util.PDFUtil;
import com.adventnet.me.opmanager.server.util.ScheduleReportUtil;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

import java.io.File;
import java.io.PrintWriter;
import java.text.MessageFormat;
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
 *
* Used to Display the Reports Graph  and Phrases as PDF File
 */
public class IntfAtAGlanceReportsAction extends Action {
    
   
    public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) {                      
        DynaValidatorForm dynaForm  = (DynaValidatorForm) form;        
        HttpSession session  = request.getSession();
        String interfaceName = request.getParameter("InterfaceName");
        response.setContentType("text/html;charset=UTF-8");
        
        // A missing or empty name skips every branch and ends below with InterfaceGraph set to
        // NODATA and the "failure" forward.
        if (interfaceName !=null && !interfaceName.equals("")){
        	String keepDivOpen = request.getParameter("keepDivOpen");
        
        	// keepDivOpen defaults to the string "false", so the view always receives a value.
        	if(keepDivOpen == null || keepDivOpen.equals("")) {
        		keepDivOpen = "false";
        	}
        	request.setAttribute("keepDivOpen",keepDivOpen);
        	
        	String sendAsMail =   request.getParameter("sendAsMail");
            //setting the time period 
	        String timePeriod = (String) dynaForm.get("timePeriod");
	        // The same period is exposed to the view and stored back on the form before the report
	        // options are set up from it.
	        request.setAttribute("timePeriod",timePeriod);
	        dynaForm.set("timePeriod",timePeriod);
		    
		    // set HCTraffic for mobile
		    String hcTraffic = request.getParameter("hcTraffic");
	        // Boolean.valueOf gives false for null or any text other than "true" in any case, so a
	        // missing hcTraffic means false, while the view still gets the raw string.
	        boolean hcTrafficValue = Boolean.valueOf(hcTraffic);
	        request.setAttribute("hcTraffic",hcTraffic);
			
			WebClientReportUtil.getInstance().initReportOptions(dynaForm,"");
			String viewAs = request.getParameter("viewAs");
			String title = request.getParameter("title");
            
            String interfaceCategory = request.getParameter("InterfaceCategory");
            
            PrintWriter out = null;
            Properties mailServerProps = null;
            
            /**
			 * We need this properties irrespective of sendAs email or PDF.
			 */
			mailServerProps = MailServerHandler.getInstance().getPrimaryMailServer();
			// The mail defaults and MailServerAvlble are set only when a primary mail server
			// exists, so the view can tell from their absence that none is configured.
			if(null != mailServerProps){
			    request.setAttribute("toEmailid",mailServerProps.getProperty("emailid"));
				request.setAttribute("fromEmailid",mailServerProps.getProperty("fromemailid"));
				request.setAttribute("emailSubject","Pdf Report on ");
			    request.setAttribute("message",NmsUtil.GetString("webclient.reports.default.mailmessage"));
			    request.setAttribute("MailServerAvlble","true");
			}
			
			/**
			 * If email request, send  mail and return to the same page.
			 */
			if(null != sendAsMail && sendAsMail.equals("true")){
				// Null properties mean there is no report; the page is reshown with
				// reportAvailable=false and nothing is mailed.
				Properties intfProperties=getAllImagesInProperties(interfaceName,null,session,request,dynaForm,timePeriod,hcTrafficValue,false);
				 if(intfProperties== null) {
				  request.setAttribute("reportAvailable","false");
				  return mapping.findForward("success");
				 }
				 Object [] msgArgs = {intfProperties.getProperty("intfDisplayName")   };
                 // MessageFormat fills the localized header pattern with the interface display
                 // name as argument {0}.
                 String fileLocation = generateIntfAtAGlancePDFFile(intfProperties,MessageFormat.format(NmsUtil.GetString("webclient.devices.intftypes.ataglancefor"),msgArgs), interfaceCategory, intfProperties.getProperty("title"),request);
		        try {
		            out = response.getWriter();
		        } catch (Exception ex) {
		        }

		        // With a server, the mail helper writes its reply to out; without one, error
		        // attributes are set and the plain text "NoMailServer" is written and the writer
		        // closed.
		        if (null != mailServerProps){
		        	WebClientReportUtil.getInstance().sendReportInMail(mailServerProps, request, out, fileLocation);
		        }
		        else{
		            request.setAttribute("failure",NmsUtil.GetString("webclient.admin.addurl.error.mail"));
		            request.setAttribute("failuremsg",NmsUtil.GetString("webclient.admin.addurl.error.mail"));
		            NmsLogMgr.REPORTS.log("Mail server is not configured",4);
		            out.write("NoMailServer");
		            out.flush();
		            out.close();
		            return mapping.findForward("success");
		        }
				return mapping.findForward("success");
				
			}

            /**
             * If viewAs is PDF, generate the PDF file and forward to the PDF view.
             */
            
            if (null != viewAs && viewAs.equals("PDF")){
             	Properties intfProperties=getAllImagesInProperties(interfaceName,null,session,request,dynaForm,timePeriod,hcTrafficValue,false);
				 if(intfProperties== null) {
				  request.setAttribute("reportAvailable","false");
				  return mapping.findForward("success");
				 }
                 Object [] msgArgs = {intfProperties.getProperty("intfDisplayName")   };
                 String fileLocation = generateIntfAtAGlancePDFFile(intfProperties,MessageFormat.format(NmsUtil.GetString("webclient.devices.intftypes.ataglancefor"),msgArgs), interfaceCategory, intfProperties.getProperty("title"),request);

                 // PdfView relies on the fileName and fileLocation attributes that
                 // generateIntfAtAGlancePDFFile sets; they are absent when PDF creation failed.
                 return mapping.findForward("PdfView");
            }
            try {
                out = response.getWriter();
            } catch (Exception ex) {
            }
            // Only the HTML branch passes the response writer and isHTML=true.
            Properties intfProperties=getAllImagesInProperties(interfaceName,out,session,request,dynaForm,timePeriod,hcTrafficValue,true);
            // A null argument keeps the header formatting working, with the pattern printing
            // "null" for the name.
            Object [] msgArgs = {intfProperties != null ? intfProperties.getProperty("intfDisplayName") : null   };

        	request.setAttribute("graphHeader",MessageFormat.format(NmsUtil.GetString("webclient.reports.ataglance.header"), msgArgs ));
        	// Graphs are shown only when the properties are non-empty and the reportAvailable
        	// request attribute equals "true"; otherwise the view gets NODATA.
        	if(intfProperties!=null && (!intfProperties.isEmpty()) && request.getAttribute("reportAvailable").equals("true") ){
        		request.setAttribute("InterfaceGraph",intfProperties);
        	} else {
        		request.setAttribute("InterfaceGraph","NODATA");
        	}
        		return mapping.findForward("success");
        }
                
        System.err.println(" Exception in getting the Interface/Port name. Interface name is null ");        
        request.setAttribute("InterfaceGraph","NODATA");        
         return mapping.findForward("failure");
    }
    
    
    
	/**
	 * Private method used to gather all image details of the interface as properties.
	 */
	
	private Properties getAllImagesInProperties(String intfKey, PrintWriter out, HttpSession session,HttpServletRequest request,DynaValidatorForm  dynaForm, String timePeriod, boolean hcTraffic, boolean isHTML) {
		Properties timeDetails = WebClientReportUtil.getInstance().getTimeDetailsFromRequest(dynaForm,timePeriod,request);
		// The returned Properties are handed back unchanged, so a null from ScheduleReportUtil
		// reaches the callers, which treat it as no report.
		Properties intfProperties = ScheduleReportUtil.getInstance().getAtAGlanceImagesInProperties(intfKey,timeDetails,hcTraffic,request);
		return intfProperties;
		
	}
	
	/**
	 * Private method to generate PDF file & getting the file path under location temp folder.
	 * @param properties interface image details
	 * @param header report header
	 * @param type interface category
	 * @param title title shown in the report
	 * @param request request that receives the file name and location
	 * @return path of the generated PDF file, or null when it could not be made
	 */
	private String generateIntfAtAGlancePDFFile(Properties properties, String header, String type, String title,HttpServletRequest request) {
        
        // The name depends only on the date string, so two reports made with the same date string
        // share one file name in temp.
        String fileNameOnly = "At_a_Glance_Report" + "_" + OpManagerWebClientUtil.getInstance().getDateString()+".pdf";
        String fromFile = NmsUtil.AIM_ROOT + "temp" + File.separator + fileNameOnly;
        // fileLocation is the folder path without a trailing separator, while fromFile adds the
        // separator and the name.
        String fileLocation = NmsUtil.AIM_ROOT + "temp";
        PDFUtil pdfUtil = new PDFUtil();
        // If PDF creation throws, the exception is printed and null is returned, with nothing set
        // on the request, so no earlier file of that name is mailed or shown.
        try {
            // The path returned by PDFUtil replaces the planned one, so callers get whatever path
            // the PDF was written to.
            fromFile = pdfUtil.createAtAGlancePdfForInterface(header, properties, type, title, fromFile);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
        request.setAttribute("fileName", fileNameOnly);
        request.setAttribute("fileLocation", fileLocation);
		return fromFile;
	}

}
