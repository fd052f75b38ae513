/*
 * Serves the reports index page. When operation is ipslaReportsIndex, only the IPSLAVoip index is
 * listed. Otherwise the form's option lists are filled on first use, the index lists for the
 * request are loaded, and control forwards to reportsIndex. Both paths pass the lists through
 * getTDCount before storing them as "list".
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.me.opmanager.server.report.ReportUtil;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class ReportsIndexAction extends Action {
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response)
    {
       
        String op=request.getParameter("operation");
        if (op != null && op.equals("ipslaReportsIndex")) {
        	Vector indexList = WebClientReportUtil.getInstance().getIndexLists("IPSLAVoip",request);
        	getTDCount(indexList);
        	request.setAttribute("list",indexList);
        	return mapping.findForward("ipslaReportsIndex");
        }
        DynaValidatorForm dform  = (DynaValidatorForm)form;
        String userName=(String) request.getSession().getAttribute("userName");
        init(dform,userName);
        ReportDetailsHandler.getInstance().initBVList(dform,userName);
        try
        {
        	OpManagerWebClientUtil.getInstance().initializeParams(request);
        	String category="";
        	if (request.getParameter("selectedNode") == null)
        			category=(String)request.getAttribute("selectedNode");
         		// This line is not part of the if above; it runs on every request.
         		request.setAttribute("top",dform.get("top"));
         		
        	Vector indexList = WebClientReportUtil.getInstance().getIndexLists(request);
            getTDCount(indexList);
            request.setAttribute("list",indexList);
        }catch(Exception e)
        {
           e.printStackTrace(); 
           // An index that cannot be read is an error of the request, not an empty index.
           throw new RuntimeException(e);
        }
        request.setAttribute("rightURL","/ReportsIndex.do");
        request.setAttribute("showPdf","no");
       return mapping.findForward("reportsIndex");
    }
	
	/**
	 * Each index entry's "list" holds groups, and each group's "list" holds items; the item counts
	 * of all groups are added up.
	 */
	private void getTDCount(Vector indexList) {
		try {
	        Properties props;
	        for (Enumeration list = indexList.elements();list.hasMoreElements();) {
	        	props = (Properties) list.nextElement();
	        	int count = 0;

				Vector groups = (Vector)props.get("list");
				for(Enumeration e =groups.elements();e.hasMoreElements();)
				{
					Properties group = (Properties)e.nextElement();
					Vector items = (Vector)group.get("list");
					count += items.size();
				}
				int breakEven;
				// The stored value is half the count, rounded up: 7 items give 4, and 6 give 3.
				if (count%2 == 0) {
					breakEven = count/2;
				}else {
					breakEven = count/2 + 1;
				}
				props.setProperty("breakEvenCount","" + breakEven);
	        }
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init(DynaValidatorForm form,String userName) {
		String[] topLists = (String []) form.get("topLists");
		
		// The lists are filled only while topLists is empty, so a form that already has them keeps
		// its choices.
		if (topLists == null || topLists.length == 0) {
		String [] tl= {"10","25","50","100","1000"};
		String [] tlv= {"10","25","50","100","1000"};
		WebClientReportUtil.getInstance().initReportOptions(form,userName);
		
		// The per-user time windows give "displayList" for the labels and "list" for the submitted
		// values.
		Properties props = ReportUtil.getTimeWindows(userName);
		form.set("topLists",tl);
		form.set("topListValues",tlv);
		form.set("timeWindowList",props.get("displayList"));
		form.set("timeWindowListValues",props.get("list"));
		

		
		}
	}
	
}
