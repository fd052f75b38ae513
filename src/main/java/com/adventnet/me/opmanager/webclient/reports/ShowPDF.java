/*
 * Sends a stored report file to the browser as an attachment, typed as PDF or, when the XlsView
 * attribute is yes, as Excel. The name and folder come from request attributes, or from request
 * parameters when no fileName attribute exists. The file is read whole into memory before anything
 * is written, and errors become 404 or 500 replies.
 */
package com.adventnet.me.opmanager.webclient.reports;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import com.adventnet.nms.util.NmsUtil;

/**
 * This action class is used to open the pdf view of reports.
 * 
 */
public class ShowPDF extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		String fName = (String)request.getAttribute("fileName");
		String location = (String)request.getAttribute("fileLocation");
		String appln = "pdf";
		String xlsView = (String)request.getAttribute("XlsView");
		if((xlsView!=null) && (xlsView.equals("yes"))) {
			appln = "vnd.ms-excel" ;
		}	

		System.out.println("appln:"+appln);
		// Both values switch to parameters together, so a location attribute is ignored whenever
		// fileName is missing.
		if(fName == null)
		{
			fName = request.getParameter("fileName");
			location = request.getParameter("fileLocation");
		}

		System.out.println(" fName " + fName);
		System.out.println(" location " + location);
		String fullPath = location + File.separator + fName;

		InputStream is = null;
		try{
			File f = new File(fullPath);
			// Only files under AIM_ROOT (temp/, customreports/, ...) are sent.
			if(!f.getCanonicalPath().startsWith(new File(NmsUtil.AIM_ROOT).getCanonicalPath() + File.separator)) {
				throw new FileNotFoundException(fullPath + " is not under " + NmsUtil.AIM_ROOT);
			}
			is = new FileInputStream(f);
			long length = f.length();
			if (length > Integer.MAX_VALUE) {
				throw new IOException("File is too large to process");
			}else{ 
			byte[] bytes = new byte[(int)length];
			int offset = 0;
			int numRead = 0;
			// read may return fewer bytes than asked, so this loops until the buffer is full or
			// read returns -1. A file that ends early leaves offset short and is reported as an
			// IOException.
			while (offset < bytes.length
					&& (numRead = is.read(bytes, offset, bytes.length-offset)) >= 0) {
				    offset += numRead;
			}

			if (offset < bytes.length) {
				throw new IOException("File is too large to process");
			}else{
				response.setContentType("application/"+appln);
				response.setContentLength(bytes.length);
				response.setHeader("Content-disposition","attachment; filename=" + fName);
				OutputStream outStream = response.getOutputStream();
				outStream.write(bytes);
				outStream.close();
			}
		   }
		}catch(Exception ex){
			ex.printStackTrace();
			// FileNotFoundException, from a missing file or a path outside the root, maps to 404;
			// anything else maps to 500.
			response.sendError(ex instanceof FileNotFoundException ? HttpServletResponse.SC_NOT_FOUND : HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}finally{
			if(is != null) is.close();
		}
		return mapping.findForward("showPDF");

	}

}
