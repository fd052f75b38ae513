package com.adventnet.me.opmanager.webclient.reports;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action class is used to open the pdf view of reports.
 * 
 */
public class ShowPDF extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		String fName = (String)request.getAttribute("fileName");
		String location = (String)request.getAttribute("fileLocation");
		String appln = "pdf";
		String xlsView = (String)request.getAttribute("XlsView");
		if((xlsView!=null) && (xlsView.equals("yes"))) {
			appln = "vnd.ms-excel" ;
		}	

		System.out.println("appln:"+appln);
		if(fName == null)
		{
			fName = request.getParameter("fileName");
			location = request.getParameter("fileLocation");
		}

		System.out.println(" fName " + fName);
		System.out.println(" location " + location);
		String fullPath = location + File.separator + fName;

		try{
			File f = new File(fullPath);
			InputStream is = new FileInputStream(f);
			long length = f.length();
			if (length > Integer.MAX_VALUE) {
				System.out.println("File is too large to process");
			}else{ 
			byte[] bytes = new byte[(int)length];
			int offset = 0;
			int numRead = 0;
			while (offset < bytes.length
					&& (numRead = is.read(bytes, offset, bytes.length-offset)) >= 0) {
				    offset += numRead;
			}

			if (offset < bytes.length) {
				System.out.println("File is too large to process");
			}else{
				// Close the input stream
				is.close();
				response.setContentType("application/"+appln);
				response.setContentLength(bytes.length);
				response.setHeader("Content-disposition","attachment; filename=" + fName);
				OutputStream outStream = response.getOutputStream();
				outStream.write(bytes);
				outStream.close();
			}
		   }
		}catch(Exception ex){ex.printStackTrace();}
		return mapping.findForward("showPDF");

	}

}
