/*
 * A Struts action for the report page that does two jobs. Requests with an operation parameter are
 * answered right away with a small XML document: add or remove a favourite, suggest a copy name,
 * or check the mail setup for scheduling. Other requests build ReportParams from the request and
 * form, and fill request attributes for paging, links, category, business view, time window and
 * range. They then call the report's data source and forward to the page named in its response.
 * With a viewAs parameter, the result is instead written as a PDF or XLS file under the temp
 * folder and streamed back or mailed. The form instance carries list and default choices from one
 * request to the next.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.me.opmanager.ipsla.reports.IpslaReportObject;
import com.adventnet.me.opmanager.server.report.ReportUtil;
import com.adventnet.me.opmanager.server.reports.DataNotFoundException;
import com.adventnet.me.opmanager.server.reports.DeviceInventory;
import com.adventnet.me.opmanager.server.reports.DiskSpaceReports;
import com.adventnet.me.opmanager.server.reports.ReportParams;
import com.adventnet.me.opmanager.server.reports.ReportResponse;
import com.adventnet.me.opmanager.server.util.MailServerHandler;
import com.adventnet.me.opmanager.server.util.XLUtil;
import com.adventnet.me.opmanager.webclient.admin.notifications.ScheduleConfigAction;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
import org.w3c.dom.Element;

/**
 * One instance serves all requests, so the only per-instance state is the header strings and the
 * two date formats; everything per request lives in locals, the request, the session or the form.
 */
public class GenerateReports extends Action {

    /**
     * Column header labels, resolved from resource keys once, when the action is constructed; the
     * last label gets a literal " Mbps" suffix after lookup.
     */
    private String[] localisedColumnNames = { NmsUtil
            .GetString("opmanager.reports.column.header.utilization.devicename"),
            NmsUtil.GetString("Instance"),
            NmsUtil
                    .GetString("opmanager.reports.column.header.utilization.minvalue"),
            NmsUtil
                    .GetString("opmanager.reports.column.header.utilization.maxvalue"),
            NmsUtil
                    .GetString("opmanager.reports.column.header.utilization.averagevalue")
                    + " Mbps" };

    /**
     * Dates are formatted in the locale configured for NmsUtil. df is used for custom period
     * bounds, and genDf adds seconds and the time zone for the generated-at stamp. The action is
     * shared by all requests, so execute formats with copies of them.
     */
    Locale locale = new Locale(NmsUtil.language, NmsUtil.country);
    DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy HH:mm", locale);
    
    DateFormat genDf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z",
            locale);

    /**
     * Control reaches the data source only after the request attributes and form fields for the
     * filter panel are set, because the forwarded page reads them. Only DataNotFoundException is
     * caught; any other runtime failure, such as a non-numeric viewLength, leaves the method.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        response.setContentType("text/html; charset=utf-8");
        DateFormat df = (DateFormat) this.df.clone(), genDf = (DateFormat) this.genDf.clone();
        MailServerHandler mailHandler = MailServerHandler.getInstance();
        // The primary mail server settings prefill the email dialog and are reused further down
        // for the EMAIL export. When none are configured, MailServerAvlble is never set.
        Properties mailProp = mailHandler.getPrimaryMailServer();
        if (mailProp != null) {
            request.setAttribute("toEmailid", mailProp.getProperty("emailid"));
            request.setAttribute("fromEmailid", mailProp
                    .getProperty("fromemailid"));
            request.setAttribute("emailSubject", NmsUtil
                    .GetString("webclient.reports.default.mailsubject"));
            request.setAttribute("emailMessage", NmsUtil
                    .GetString("webclient.reports.default.mailmessage"));
            request.setAttribute("MailServerAvlble", "true");
        }
        // These operations return before the form is touched. Each writes its own XML reply and
        // returns null, so Struts forwards nowhere.
        String operation = request.getParameter("operation");
        if (operation != null) {
            if (operation.equals("addToFav")) {
                return addToFav(request, response);
            } else if (operation.equals("deleteFav")) {
                return deleteFav(request, response);
            } else if (operation.equals("showCopyAs")) {
                return showCopyAs(request, response);
            } else if (operation.equals("scheduleThis")) {
                return showSchedule(request, response);
            }
        }
        // The form must be the DynaValidatorForm configured for this action, or the cast fails.
        DynaValidatorForm dynaForm = (DynaValidatorForm) form;
        String[] timeLists = (String[]) dynaForm.get("timeLists");
        // An empty timeLists means the period options were never filled for this form, so they are
        // filled once with this user's defaults.
        if (timeLists == null || timeLists.length == 0) {
            String userName = null;
            userName = (String) request.getSession().getAttribute("userName");
            // initializing the time window
            WebClientReportUtil.getInstance().initReportOptions(dynaForm,
                    userName);
        }

        String viewAs = request.getParameter("viewAs");

        ReportParams params = null;
        try {
            request.setAttribute("firstTime", request.getParameter("firstTime"));
            String viewLength = request.getParameter("viewLength");
            String fromIndex = request.getParameter("FROM_INDEX");
            String viewId = request.getParameter("viewId");
            // The incoming viewId is overwritten, so every later use of viewId, including the
            // session lookup below, is the key "all".
            viewId = "all";
            request.setAttribute("viewId", "all");
            // Paging starts at the first row when no FROM_INDEX is given.
            if (fromIndex == null) {
                fromIndex = "1";
            }
            // With no viewLength the page size is 50. The session's per-view lengths are updated
            // only when an entry for "all" already exists, and the attribute is set back even when
            // the properties are null.
            if (viewLength == null) {
                viewLength = "50";
                Properties viewLengthProps = null;
                HttpSession session = request.getSession();
                viewLengthProps = (Properties) session
                        .getAttribute("viewLengthProps");
                viewId = (String) request.getAttribute("viewId");
                if (viewLengthProps != null && viewLengthProps.get(viewId) != null) {
                    viewLengthProps.put(viewId, new Integer(viewLength));
                }
                session.setAttribute("viewLengthProps", viewLengthProps);
            }
            request.setAttribute("isAscending", "true");

            // new Integer on a non-numeric viewLength throws NumberFormatException, which the
            // catch below does not handle.
            request.setAttribute("viewLength", new Integer(viewLength));
            request.setAttribute("startIndex", fromIndex);

            // Page-size choices offered by the view; the default 50 is one of them.
            ArrayList pageLengths = new ArrayList();
            pageLengths.add("10");
            pageLengths.add("25");
            pageLengths.add("50");
            pageLengths.add("100");
            pageLengths.add("200");
            pageLengths.add("500");
            pageLengths.add("1000");
            request.setAttribute("PAGE_LENGTHS", pageLengths);

            // getReportParams throws DataNotFoundException when it cannot resolve the report,
            // leaving params null for the catch block.
            params = ReportDetailsHandler.getInstance().getReportParams(
                    request, dynaForm);
            // The data source receives the request and response through params.
            params.request = request;
            params.response = response;

            long reportStartTime = System.currentTimeMillis();
            ReportResponse resp;
            System.out.println(" TIME to generateReport "
                    + (System.currentTimeMillis() - reportStartTime));

            request
                    .setAttribute("rightURL", "/GenerateReports.do?reportID="
                            + params.reportID);

            // linkURL rebuilds the current report link with its detail parameters, each
            // URL-encoded. For example, detailsBy "a b" becomes "&detailsBy=a+b".
            String linkURL = "/GenerateReports.do?reportID=" + params.reportID;

            String viewActionDetails = request.getParameter("viewActionDetails");
            String viewDetails = request.getParameter("viewDetails");
            String viewIfDetails = request.getParameter("viewIfDetails");
            String detailsBy = request.getParameter("detailsBy");
            System.out.println("det by:"+detailsBy);
            
			
			if (viewDetails != null) {
				linkURL = linkURL + "&viewDetails=" + encodeParam(viewDetails);
			}if (viewIfDetails != null) {
				linkURL = linkURL + "&viewIfDetails=" + encodeParam(viewIfDetails);
			}
			if (detailsBy != null) {
				linkURL = linkURL + "&detailsBy=" + encodeParam(detailsBy);
				System.out.println("link url:"+linkURL);
			}
			if (viewActionDetails != null) {
				linkURL = linkURL + "&viewActionDetails=" + encodeParam(viewActionDetails);
				
			}
			// Each entry of the data source's extraParam map is appended as key=value, both
			// encoded, in HashMap iteration order. A null value would fail on toString.
			HashMap extraParams = (HashMap) params.parameterMap.get("extraParam");
            if(extraParams != null){
                for(Object key : extraParams.keySet()){
                    String keyName = key.toString();
                    String keyVal = extraParams.get(keyName).toString();
                    linkURL = linkURL + "&"+encodeParam(keyName)+"="+encodeParam(keyVal);
                }
            }
			
            // The random sid makes each generated link differ from the last one.
            linkURL = linkURL + "&sid=" + Math.random();
            request.setAttribute("linkURL", linkURL);
            request.setAttribute("reportID", params.reportID);

            String bview = "All Devices";
            String category = "All Devices";
            // The request shows "All Devices" when no category is chosen, while the form stores
            // "0" so the category select matches its value list.
            category = params.category != null ? params.category : "All Devices";
            request.setAttribute("category", category);
            dynaForm.set("category", params.category != null ? params.category
                    : "0");
            // A chosen business view is shown by its display label, looked up from the form's
            // parallel lists.
            bview = params.bview != null ? getBVDisplay(params.bview, dynaForm)
                    : "All Devices";           
            request.setAttribute("bview", bview);

            // A null categoryList means the business view and category lists are not yet on this
            // form, so they are filled now. The time window is also defaulted at this point.
            if(dynaForm.get("categoryList") == null){
                HttpSession session = request.getSession();
                String userName = (String) session.getAttribute("userName");
                ReportDetailsHandler.getInstance().initBVList(dynaForm,
                        userName);
                String suserName = (String) session.getAttribute("userName");
                Object otimeWindow = dynaForm.get("timeWindow");
                if (otimeWindow == null) {
                    // The default time window is the one whose value is "0-24". For example,
                    // values ["0-24","9-17"] with names ["All Day","Office"] give "All Day". When
                    // no value matches, the name stays null and the form's timeWindow is set to
                    // null.
                    String defaultValue = "0-24";
                    String defaultWindowName = null;
                    Properties timeWindowList = ReportUtil.getTimeWindows(suserName);
                    defaultWindowName = null;
                    ArrayList windowValues = (ArrayList) timeWindowList.get("list");
                    ArrayList windowNames = (ArrayList) timeWindowList.get("displayList");
                    for (int k = 0; k < windowValues.size(); k++) {
                        String windowValue = (String) windowValues.get(k);
                        if (defaultValue.equals(windowValue)) {
                            defaultWindowName = (String) windowNames.get(k);
                            break;

                        }
                    }
                    otimeWindow = defaultWindowName;
                    dynaForm.set("timeWindow",otimeWindow);                   
                }
                request.setAttribute("timeWindow", otimeWindow);
            }

            // These copy the form's lists into request attributes that the filter panel reads.
            request.setAttribute("bviewList", dynaForm.get("bviewList"));
            request.setAttribute("bviewValList", dynaForm.get("bviewValList"));
            request.setAttribute("categoryList", dynaForm.get("categoryList"));
            request.setAttribute("categoryDispList", dynaForm
                    .get("categoryDispList"));

            String time = (String) dynaForm.get("time");
            Object otimeWindow = null;
            String timeWindowStr = null;
            String startTime = null;
            String endTime = null; 
            // The time attributes are set only for reports that take a period.
            if (params.time != null) {
                Object timePeriod;
                // Start and end are formatted only for a custom period. They also feed the export
                // criteria, where both must be non-null.
                if ((timePeriod = dynaForm.get("time")) != null
                        && timePeriod.equals("custom")) {
                    request.setAttribute("isCustomPeriod", "true");
                    startTime = df.format(new Date(params.time.startTime));
                    endTime = df.format(new Date(params.time.endTime));
                    request.setAttribute("startTime", startTime);
                    request.setAttribute("endTime", endTime);
                    request.setAttribute("time", "custom");
                }
                otimeWindow = dynaForm.get("timeWindow");
                // A missing or empty time window falls back to the "0-24" value.
                if (otimeWindow == null || otimeWindow.equals("")) {
                    otimeWindow = "0-24";
                } 
                // The stored value is swapped for its display name at the same index in the
                // parallel lists. A value that is not in timeWindowListValues, such as a name set
                // above, is kept as is. Both lists must be on the form.
                int index = ((List) dynaForm.get("timeWindowListValues"))
						.indexOf(otimeWindow);
				if (index != -1) {
					otimeWindow = ((List) dynaForm.get("timeWindowList")).get(index);//We need Display values. So, we are correcting the values
				} 
                timeWindowStr = (String) otimeWindow;
                request.setAttribute("timeWindow", otimeWindow);
                request.setAttribute("timeBased", "true");
                request.setAttribute("timeLists", dynaForm.get("timeLists"));
                request.setAttribute("timeListValues", dynaForm
                        .get("timeListValues"));
                request.setAttribute("timeWindowList", dynaForm
                        .get("timeWindowList"));
                request.setAttribute("timeWindowListValues", dynaForm
                        .get("timeWindowListValues"));
            }

            String range = null;
            request.setAttribute("action", "GenerateReports.do?reportID="
                    + params.reportID);
            if (params.range != null) {
                // The + binds to the inner conditional only. Type 0 gives "All" with no count,
                // while type 1 with showOnly 10 gives the "Only Top" string followed directly by
                // "10".
                range = params.range.type == 0 ? NmsUtil.GetString("All")
                        : (params.range.type == 1 ? NmsUtil
                                .GetString("Only Top") : NmsUtil
                                .GetString("Only Bottom"))
                        + params.range.showOnly;
                request.setAttribute("range", range);
                request.setAttribute("rangeBased", "true");
                // The range is stored back as strings so the top and show-type selects render the
                // current choice.
                dynaForm.set("showType", Integer.toString(params.range.type));
                dynaForm.set("top", Integer.toString(params.range.showOnly));
                request.setAttribute("topLists", dynaForm.get("topLists"));
                request.setAttribute("topListValues", dynaForm
                        .get("topListValues"));
                request.setAttribute("showTypeList", dynaForm
                        .get("showTypeList"));
                request.setAttribute("showTypeValues", dynaForm
                        .get("showTypeValues"));
            }
            // The generated-at stamp is taken before the report runs, so it marks the start of
            // generation.
            request.setAttribute("genAt", genDf.format(new Date()));
            // The data source decides the result page through pageDef and may add any extra
            // attributes in additionalRespData.
            resp = params.dataSource.generateReport(params);

            String pageDef = resp.pageDef;
            request.setAttribute("pageHeader",
                    resp.pageHeader != null ? resp.pageHeader : params.name);
            request.setAttribute("title", resp.title);
            request.setAttribute("headers", resp.headers);
            request.setAttribute("ReportObject", resp.reportData);
            // Three keys are copied into the form so they persist for the next request, then every
            // entry becomes a request attribute of the same name. RECORDS is parsed into a Long
            // from its string form and fails if it is not numeric.
            if(resp.additionalRespData != null){
                String vmRepType = (String) resp.additionalRespData.get("vmRepType");
                String deviceId = (String) resp.additionalRespData.get("deviceId");
                String perVM = (String) resp.additionalRespData.get("perVM");
                if(vmRepType != null){
                    dynaForm.set("vmReportType",vmRepType);
                }
                if(deviceId != null){
                    dynaForm.set("deviceId",deviceId);
                }
                 if(perVM != null){
                    dynaForm.set("perVM",perVM);
                }
                for(Object key : resp.additionalRespData.keySet()){
                    if(key.equals("RECORDS")){
                        request.setAttribute(key.toString(),new Long((resp.additionalRespData.get(key)).toString()));
                        continue;
                    }
                    request.setAttribute(key.toString(),resp.additionalRespData.get(key));
                }
            }
            // Marks the disk space device list page so the view can switch layout.
            if (params.dataSource instanceof DiskSpaceReports) {
                if (resp.pageDef != null && resp.pageDef.equals("deviceList")) {
                    request.setAttribute("diskSpaceReport", "true");
                }
            }

            // For an export, the criteria shown in the file's header are collected in insertion
            // order. IPSLA reports leave out category and business view.
            if (viewAs != null) {
                Map criteriaData = new LinkedHashMap();
                if (!(params.dataSource instanceof IpslaReportObject)) {
                    criteriaData.put("Category", category);
                    criteriaData.put("Business View", bview);
                }
                // The period is shown by its display name, and only when one is found for the
                // form's time value.
                if (time != null && !time.equals("")) {
                    String val = ReportDetailsHandler.getInstance()
                            .getTimeListDisplayValue(time);
                    if (val != null) {
                        criteriaData.put("Period", val);
                    }
                }
                if (timeWindowStr != null && !timeWindowStr.equals("")) {
                    criteriaData.put("Time Window", timeWindowStr);
                }
                if (startTime != null && endTime != null) {
                    criteriaData.put("Start Time", startTime);
                    criteriaData.put("End Time", endTime);
                }
                if (range != null) {
                    criteriaData.put("Showing", range);
                }

                // PDF and XLS stream the file into the response themselves, so there is nothing to
                // forward.
                if (viewAs.equals("PDF")) {
                    generatePDF(criteriaData, resp, response, params, false);
                    return null;
                } else if (viewAs.equals("XLS")) {
                    generateXLS(criteriaData, resp, response, params);
                    return null;
                } else if (viewAs.equals("EMAIL")) {
                    String email = request.getParameter("emailID");
                    String pdffileName = generatePDF(criteriaData, resp,
                            response, params, true);
                    PrintWriter out = null;
                    try {
                        out = response.getWriter();
                    } catch (Exception e) {
                    }
                    if (mailProp != null) {
                        WebClientReportUtil.getInstance().sendReportInMail(
                                mailProp, request, out, pdffileName);
                        return null;
                    } else {
                        request.setAttribute("failure", NmsUtil
                                .GetString("webclient.admin.addurl.error.mail"));
                        request.setAttribute("failuremsg", NmsUtil
                                .GetString("webclient.admin.addurl.error.mail"));
                        out.write("NoMailServer");
                        out.flush();
                        out.close();
                        return null;
                    }
                }
                // Any other viewAs value renders the "view" page with the report data.
                pageDef = "view";
            }

            // The forward name comes from the data source's pageDef, so each report picks its own
            // page.
            return mapping.findForward(pageDef);
        } catch (DataNotFoundException dnfe) {
            // params is null when getReportParams refused the request (no definition for the
            // reportID, a malformed custom date); the right panel's form still posts to the report.
            request.setAttribute("pageHeader", params != null ? params.name : null);
            request.setAttribute("title", params != null ? params.name : null);
            if (params == null) {
                // With no params, the link is rebuilt straight from the reportID parameter. A
                // missing or non-numeric reportID throws NumberFormatException here.
                request.setAttribute("linkURL", "/GenerateReports.do?reportID=" + new Long(request.getParameter("reportID")));
            }
            // An empty ReportObject gives the error page no rows to render.
            request.setAttribute("ReportObject", "");
            return mapping.findForward("errorPage");
        }

    }

    /**
     * UTF-8 is required on every Java platform, so the empty-string fallback is not expected to
     * run.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Adds the report to the current user's favourites. A non-numeric repID throws
     * NumberFormatException out of the action. A database failure, such as a favourite already
     * stored, is printed and answered with the message "failure".
     */
    private ActionForward addToFav(HttpServletRequest request,
            HttpServletResponse response) {
        try {
            DataObject dataObject = new WritableDataObject();
            Row row = new Row("MyFavouriteReports");
            row.set("ID", new Long(request.getParameter("repID")));
            row.set("USERNAME", request.getSession().getAttribute("userName"));
            dataObject.addRow(row);
            DataAccess.add(dataObject);
        } catch (DataAccessException e) {
            e.printStackTrace();
            return sendMessage(response, "failure");
        }

        return sendSuccess(response);
    }

    /**
     * Removes the favourite only where both the report id and the session user match, so other
     * users' favourites stay. A non-numeric repID throws NumberFormatException out of the action.
     */
    private ActionForward deleteFav(HttpServletRequest request,
            HttpServletResponse response) {
        try {
            Criteria criteria = new Criteria(
                    new Column("MyFavouriteReports", "ID"), new Long(request
                            .getParameter("repID")), QueryConstants.EQUAL)
                    .and(new Column("MyFavouriteReports", "USERNAME"), request
                            .getSession().getAttribute("userName"),
                            QueryConstants.EQUAL);
            DataAccess.delete(criteria);
        } catch (DataAccessException e) {
            e.printStackTrace();
            return sendMessage(response, "failure");
        }
        return sendSuccess(response);
    }

    private ActionForward showCopyAs(HttpServletRequest request,
            HttpServletResponse response) {
        // Replies with a suggested default name for a copy of the report.
        String defaultName = CreateNewReport.getDefaultRepName();
        return sendMessage(response, defaultName);
    }

    private ActionForward showSchedule(HttpServletRequest request,
            HttpServletResponse response) {
        // Replies "success" when mail server settings exist and "NO" otherwise, so the client can
        // decide whether scheduling can proceed.
        if (new ScheduleConfigAction().getMailServerProperties() != null) {
            return sendMessage(response, "success");
        } else {
            return sendMessage(response, "NO");
        }
    }

    /**
     * Wraps msg in a response/message XML document, writing msg as is. Write errors are printed,
     * and null is returned so no forward follows.
     */
    private ActionForward sendMessage(HttpServletResponse response, String msg) {
        try {
            response.setContentType("text/xml; charset=utf-8");
            PrintWriter writer = response.getWriter();
            writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
            writer.println("<response><message>");
            writer.println(msg);
            writer.println("</message></response>");
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fixed XML success reply; like sendMessage, it returns null so the response is complete.
     */
    private ActionForward sendSuccess(HttpServletResponse response) {
        try {
            response.setContentType("text/xml; charset=utf-8");
            PrintWriter writer = response.getWriter();
            writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
            writer.println("<response><status>success</status></response>");
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * bviewValList and bviewList are parallel arrays. For values {"1","2"} and labels
     * {"Servers","Routers"}, bview "2" gives "Routers". An unmatched value is returned unchanged.
     */
    private String getBVDisplay(String bview, DynaValidatorForm dynaForm) {
        String[] bviewValues = (String[]) dynaForm.get("bviewValList");
        for (int i = 0; i < bviewValues.length; i++) {
            if (bviewValues[i].equals(bview)) {
                return ((String[]) dynaForm.get("bviewList"))[i];
            }
        }
        return bview;
    }

    /**
     * The file name is the report name with spaces turned to underscores and slashes removed, plus
     * a date string. For example, "Top CPU / Memory" gives "Top_CPU__Memory_<date>.pdf". The
     * layout is chosen by pageDef. With enableEmail the file is only written, not streamed. The
     * full path is returned, or null on any failure.
     */
    public String generatePDF(Map criteriaData, ReportResponse response,
            HttpServletResponse httpResponse, ReportParams params,
            boolean enableEmail) {
        String reportName = params.name;
        String repName = reportName.replaceAll(" ", "_");
        repName = repName.replaceAll("/", "");
        String filename = repName + "_"
                + OpManagerWebClientUtil.getInstance().getDateString() + ".pdf";

        String pdfDir = NmsUtil.AIM_ROOT + "temp" + File.separator;
        String pdfFileName = pdfDir + filename;
        String pageHeader = response.pageHeader != null ? response.pageHeader
                : reportName;

        com.adventnet.me.opmanager.server.util.PDFUtil pdfUtil = new com.adventnet.me.opmanager.server.util.PDFUtil();

        try {
            // Overview pages are drawn from the chart map the data source put under "Charts".
            if (response.pageDef.equals("overview")) {
                pdfUtil.generateOverviewPDF((LinkedHashMap) response.additionalRespData
                        .get("Charts"), criteriaData, repName,
                        pdfFileName, NmsUtil.GetString(pageHeader));
            } else if (response.pageDef.equals("vmreportspage")) {
                pdfUtil.generateViMonitorPDF(response, pdfFileName);
            } else {
                // All other pages are rendered from an XML tree of the report. The flags and
                // column settings below tune that rendering.
                Element rootElement = null;
                rootElement = pdfUtil.getPDFRootElementForReport(reportName,
                        response);
                // The cpuMem and disk detail pages, the disk space device list and any response
                // with ShowImage use the special layout.
                boolean isSpecialReportLayout = false;
                if (response.pageDef != null
                        && (response.pageDef.equals("cpuMem")
                                || response.pageDef.equals("diskUsageDetails") || response.pageDef
                                .equals("diskUtilDetails"))) {
                    isSpecialReportLayout = true;
                } else if (response.headers.toString() != null) {
                    if (params.dataSource instanceof DiskSpaceReports) {
                        if (response.pageDef.equals("deviceList")) {
                            isSpecialReportLayout = true;
                        }
                    }
                }
                // Columns and headers to leave out, and any grouped parent headers, come from the
                // data source through additionalRespData.
                if (response.additionalRespData != null) {
                    Object skipCols = response.additionalRespData
                            .get("SKIPCOLUMNS");
                    if (skipCols != null && skipCols instanceof List) {
                        pdfUtil.setSkipColumns((List) skipCols);
                    }
                    Object skipHeaderCols = response.additionalRespData
                            .get("SKIPHEADERS");
                    if (skipHeaderCols != null
                            && skipHeaderCols instanceof List) {
                        pdfUtil.setSkipTableHeader((List) skipHeaderCols);
                    }
                    Object parentHeaders = response.additionalRespData
                            .get("parentHeaders");
                    if (parentHeaders != null) {
                        pdfUtil.parentHeaders = (List) parentHeaders;
                    }

                    if (response.additionalRespData.get("ShowImage") != null) {
                        isSpecialReportLayout = true;
                    }
                }
                // Device inventory PDFs drop the period line. This removes it from the caller's
                // own criteria map.
                if (params.dataSource instanceof DeviceInventory) {
                    criteriaData.remove("Period");
                }
                pdfUtil.convertXML2PDF(NmsUtil.GetString(pageHeader),
                        rootElement, pdfFileName, response, criteriaData,
                        isSpecialReportLayout);
            }

            // Only direct downloads stream the file; for email the caller mails the file at the
            // returned path.
            if (!enableEmail) {
                saveFile(pdfFileName, filename, httpResponse,
                        "application/pdf");
            }
        } catch (Exception ex) {
            System.out.println("Exception while generating PDF:" + ex);
            ex.printStackTrace();
            // No path when generation failed, so no missing or partial file is mailed.
            return null;
        }
        return pdfFileName;
    }

    /**
     * Names the file the same way as generatePDF but with .xls. The path is returned whether or
     * not creation succeeded.
     */
    public String generateXLS(Map criteriaData, ReportResponse response,
            HttpServletResponse httpResponse, ReportParams params) {
        String reportName = params.name;
        String repName = reportName.replaceAll(" ", "_");
        repName = repName.replaceAll("/", "");
        String filename = repName + "_"
                + OpManagerWebClientUtil.getInstance().getDateString() + ".xls";

        String xlFile = NmsUtil.AIM_ROOT + "temp" + File.separator + filename;

        XLUtil xlUtil = new XLUtil();
        String pageHeader = null;
        try {
            pageHeader = response.pageHeader != null ? response.pageHeader
                    : reportName;

            // As for PDF, the data source can hide columns and headers through additionalRespData.
            if (response.additionalRespData != null) {
                Object skipCols = response.additionalRespData
                        .get("SKIPCOLUMNS");
                if (skipCols != null && skipCols instanceof List) {
                    xlUtil.setSkipColumns((List) skipCols);
                }
                Object skipHeaderCols = response.additionalRespData
                        .get("SKIPHEADERS");
                if (skipHeaderCols != null && skipHeaderCols instanceof List) {
                    xlUtil.setSkipTableHeader((List) skipHeaderCols);
                }

            }
            xlUtil.createXLSFile(reportName, NmsUtil.GetString(pageHeader),
                    xlFile, response, criteriaData);
            // A null httpResponse means the caller only wants the file written, not streamed.
            if (httpResponse != null) saveFile(xlFile, filename, httpResponse, "application/vnd.ms-excel");
        } catch (Exception ex) {
            System.out.println("Exception while generating XLS:" + ex);
            ex.printStackTrace();
        }
        return xlFile;
    }

    /**
     * Reads the whole file into one byte array and sends it as an attachment with an exact
     * Content-Length. Files too big for an int length are not sent.
     */
    private void saveFile(String filePath, String filename,
            HttpServletResponse httpResponse, String contentType) {
        try {
            File file = new File(filePath);
            InputStream in = new FileInputStream(file);

            // Get the size of the file
            long length = file.length();

            // You cannot create an array using a long, it needs to be an int.
            if (length > Integer.MAX_VALUE) {
                System.out.println("File is too large to process");
            } else {
                // Create the byte array to hold the data
                byte[] bytes = new byte[(int) length];

                // Read in the bytes
                int offset = 0;
                int numRead = 0;
                // Each read fills the array from the current offset. The loop ends when the array
                // is full or read returns -1 at end of stream.
                while (offset < bytes.length
                        && (numRead = in.read(bytes, offset, bytes.length
                                - offset)) >= 0) {
                    offset += numRead;
                }

                // Ensure all the bytes have been read in
                if (offset < bytes.length) {
                    System.out.println("File is too large to process");
                } else {
                    in.close();

                    // The headers are set before the output stream is taken, so they are in place
                    // when the body is written.
                    httpResponse.setContentType(contentType);
                    httpResponse.setContentLength(bytes.length);
                    httpResponse.setHeader("Content-disposition",
                            "attachment; filename=" + filename);
                    OutputStream output = null;
                    try {
                        output = httpResponse.getOutputStream();
                    } catch (Exception ex) {
                    }

                    // The whole file goes out in one write, and closing the stream ends the
                    // response.
                    output.write(bytes);

                    output.close();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
