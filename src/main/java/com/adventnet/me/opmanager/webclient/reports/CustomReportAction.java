/*
 * Serves the custom report pages as a Struts action that sends each request down one of two paths.
 * A request of type NetFlow gets a few request attributes and a forward to the NetFlow device
 * view. Any other request may list saved report files, let the user pick devices, and offer the
 * monitors and interfaces the chosen devices have in common. When a report is asked for, it
 * requests one chart per chosen monitor for the time range from the form and hands the collected
 * image names or chart data to the view. It can also render that collection as a PDF, either
 * streamed as a download or saved under a folder for the device. init must run earlier in the same
 * request than processParams, because it fills the per-thread maps that processParams reads.
 */
package com.adventnet.me.opmanager.webclient.reports;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.npm.CommonUtil;
import com.adventnet.me.opmanager.npm.NetFlowDetails;
import com.adventnet.me.opmanager.server.commlayer.RequestDispatcher;
import com.adventnet.me.opmanager.server.util.DataCollectionForDevice;
import com.adventnet.me.opmanager.server.util.DeviceDetailsUtil;
import com.adventnet.me.opmanager.server.util.OpManagerChartUtil;
import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.nms.util.NmsUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Struts keeps one Action instance per mapping and serves every request with it, several at once.
 * What one request's calls hand on to each other is therefore kept per thread: processParams
 * relies on pidVsPDProps and dataProps, both filled earlier in the same request by init.
 */
public class CustomReportAction extends Action {

    Properties nameVsImgProp = new Properties();
    /**
     * Maps each monitor id to a Properties holding its name, oid, display name and policy name.
     * getReportParams replaces it on every call, so after a comparison report it describes only
     * the last device listed; processParams uses it to turn a selected id into a policy name and
     * oid.
     */
    ThreadLocal<Properties> pidVsPDProps  = new ThreadLocal<Properties>();
    /**
     * Reset to empty by setDefaultValues and by execute before charts are built, and set to "Yes"
     * by processParams when a chart reply comes back as a ZOOM chart.
     */
    String showMult = "";
    /**
     * The data collection properties of the single device in a detailed report, keyed by monitor;
     * it stays null for comparison reports and when no device is given. processParams reads it
     * only to find a display name for a ZOOM chart that came back without a graph.
     */
    ThreadLocal<Properties> dataProps = new ThreadLocal<Properties>();
    private void init(DynaValidatorForm repForm, String agentName,
            HttpServletRequest request, String repType) {
        // Both per-thread values are reset first, because servlet threads are pooled and a value
        // left by an earlier request on the same thread would otherwise reach processParams.
        dataProps.set(null);
        pidVsPDProps.set(new Properties());
        Hashtable paramsHash = null;
        // The labels and values pair up by index, so the two arrays must keep the same order and
        // length.
        String[] repTypeDisplay ={"Detailed","Comparison"};
        String[] repTypeList ={"elmntDet","compRep"};
        repForm.set("repTypeList", repTypeList);
        repForm.set("repTypeDisplay", repTypeDisplay);
        // With no device named, only the report types and the hour lists reach the form.
        if (agentName != null && !agentName.equals("")) {
            // A missing report type is treated the same as a detailed report on one device.
            if(repType == null || repType.equals("elmntDet")){
                dataProps.set(DataCollectionForDevice.getInstance().getAllDataCollPropsAssociatedWithAgent_New(agentName,null,null));
                paramsHash = getReportParams(dataProps.get());
                
            } else if(repType.equals("compRep")){
                // For a comparison report agentName holds the device names separated by commas,
                // and only the monitors they share are offered.
                paramsHash = getDataForDevices(agentName);
            }
            // Without any parameters the page gets no paramDisp flag and the form keeps its
            // earlier monitor lists.
            if(paramsHash != null && !paramsHash.isEmpty())
            {
                request.setAttribute("paramDisp","true");
                repForm.set("reportParams", paramsHash.get("ParamNames"));
                request.setAttribute("reportParams", paramsHash.get("ParamNames"));
                request.setAttribute("reportParamsDisplay", paramsHash.get("ParamDisplayNames"));
                repForm.set("reportParamsDisplay",paramsHash.get("ParamDisplayNames"));
            }
            // Interfaces are offered only for a detailed report, where agentName names a single
            // device.
            if(repType == null || repType.equals("elmntDet")){
                Hashtable interfacesHash = getInterfaces(agentName);
                if(interfacesHash != null){
                    ArrayList dispArray = (ArrayList)interfacesHash.get("DisplayArray");
                    ArrayList valArray = (ArrayList)interfacesHash.get("OidArray");
                    if(dispArray!=null && !dispArray.isEmpty()) {
                        // The interface picker is shown only when the device has at least two
                        // sortable interfaces; with one, nothing is set and processParams gets the
                        // empty interface selection.
                        if(dispArray.size() > 1) {
                            request.setAttribute("ShowIntf", "true");
                            repForm.set("intfsDisplay",dispArray);
                            repForm.set("intfsOid",valArray);
                        }
                    }
                }
            }
        }
        // The hour lists are filled on every path, also when no device was given.
        setTimeValues(repForm);
    }

    public Hashtable getDataForDevices(String deviceNames){
        // Empty tokens are skipped, so "a,,b" is read as the two devices a and b.
        StringTokenizer stk = new StringTokenizer(deviceNames,",");
        Vector data = new Vector();
        while(stk.hasMoreTokens()){
            String deviceName = stk.nextToken();
            if(deviceName!=null && !deviceName.equals("")){
                Properties dataProps = DataCollectionForDevice.getInstance().getAllDataCollPropsAssociatedWithAgent_New(deviceName,null,null);
                Hashtable paramsHashtemp = getReportParams(dataProps);
                data.addElement(paramsHashtemp);
            }
        }
        // deviceNames must hold at least one non-empty name, or elementAt(0) throws. The first
        // device's monitor ids are walked; each one a later device has too goes into the result
        // with its display name. A single device offers all of its own.
        Hashtable paramsHash1 = (Hashtable)data.elementAt(0);
        boolean needAll = false;
        boolean visited = false;
        boolean match = false;
        Hashtable newparamsHash = new Hashtable();

        // The two enumerations advance together because getReportParams adds an id and its label
        // to the two lists in the same step, so index i of one belongs to index i of the other.
        Enumeration om = new Vector((ArrayList)paramsHash1.get("ParamNames")).elements();
        Enumeration dm = new Vector((ArrayList)paramsHash1.get("ParamDisplayNames")).elements();
        ArrayList names = new ArrayList();
        ArrayList dispNames = new ArrayList();
        while(om.hasMoreElements()){
            // needAll is never set to true here, so one later device holding the id is enough. For
            // example, with A offering ids 1, 2 and stat, B offering 2 and stat, and C offering 3
            // and stat, the result is 2 and stat. Every list ends with stat, so Response Time is
            // always kept.
            match = data.size() == 1;
            String parm = (String)om.nextElement();
            Object disp = dm.nextElement();
            for(int k=1;k<data.size();k++){
                ArrayList pList = (ArrayList)((Hashtable)data.elementAt(k)).get("ParamNames");
                if(pList.contains(parm)){
                    if(needAll){
                        if(visited){
                            match = true;
                        }
                    }else{
                        match = true;
                    }
                }

            }
            if(match){
                names.add(parm);
                dispNames.add(disp);
                // The two keys are set only once the first id matches; later puts store the same
                // growing lists again.
                newparamsHash.put("ParamNames",names);
                newparamsHash.put("ParamDisplayNames",dispNames);
            }
        }
        return newparamsHash;
    }

    public void setDefaultValues(DynaValidatorForm repForm, HttpServletRequest request) {
        // The default range runs from yesterday's date to today's, both as yyyy-MM-dd, with the
        // hours taken from the form.
        String today = OpManagerWebClientUtil.getInstance().getCurrentDate("yyyy-MM-dd");
        String yesterday = OpManagerWebClientUtil.getInstance().dateSub(today, 1, "yyyy-MM-dd");
        repForm.set("startTime", yesterday);
        repForm.set("endTime", today);
        repForm.set("show", "");
        nameVsImgProp = new Properties();
        showMult = "";
        String isFrom = request.getParameter("isFrom");
        // Coming from the reports page clears any device left in the form, so the page starts
        // without one.
        if(isFrom != null && isFrom.equals("reports")){
            repForm.set("deviceName", "");
        }
    }

    public void setDefaultParams(DynaValidatorForm repForm){
        // A one-element array holding an empty string stands for "nothing selected", which is the
        // form processParams checks before filtering by interface.
        repForm.set("paramValue", new String[]{""});
        repForm.set("intfValue", new String[]{""});
    }

    public Hashtable getInterfaces(String agentName){
        // getInterfaceData always puts a Vector, possibly empty, so the early null return below is
        // reached only if that key is missing.
        Properties intfData = getInterfaceData(agentName);
        Vector intrfDatavec = new Vector();
        Hashtable retuHashTable = new Hashtable();
        if(intfData != null){
            intrfDatavec = (Vector) intfData.get("Vector");
            if(intrfDatavec == null){
                return null;
            }
            int size = intrfDatavec.size();
            ArrayList intfDispCol = new ArrayList();
            ArrayList intfOidCol = new ArrayList();
            Properties intofValProps = new Properties();
            Hashtable intfValHashTable = new Hashtable();
            for(int i=0;i<size;i++)
            {
                Properties valProps = (Properties)intrfDatavec.elementAt(i);
                String vDisplayName = valProps.getProperty("DISPLAYNAME");
                String value = valProps.getProperty("instance");
                // Instances without a display name or an instance value are left out of both
                // lists.
                if(vDisplayName != null && value != null){
                    intofValProps.setProperty(vDisplayName,value);
                    try{
                    // The instance value without its first character must parse as an integer; for
                    // a value such as "x12" the key is 12. Values that are too short or not
                    // numeric throw, are caught, and stay out of the sorted lists.
                    intfValHashTable.put(new Integer(Integer.parseInt(value.substring(1))), vDisplayName);
                    }
		    catch(Exception e){
		        System.out.println("No interfaces");
		    }
                }
            }
            // sort it out!!!
            TreeSet sortedKeySet = new TreeSet(intfValHashTable.keySet());
            Iterator it = sortedKeySet.iterator();
            while (it.hasNext()) {
                Integer key = (Integer) it.next();
                String intfName = (String)intfValHashTable.get(key);
                String intfVal = intofValProps.getProperty(intfName);
                // The TreeSet orders by number, so key 2 comes before key 10, unlike a string
                // sort. When two instances share a display name, intofValProps keeps only the
                // later value, so both entries in the list point at that one instance.
                if(intfName != null){
                    intfDispCol.add(intfName);
                }
                if(intfVal != null){
                    intfOidCol.add(intfVal);
                }
            }

            retuHashTable.put("DisplayArray",intfDispCol);
            retuHashTable.put("OidArray",intfOidCol);
        }
        return retuHashTable;
    }

    public Properties getInterfaceData( String nameOfTheMO){
        // The Vector key is set before the loop so the reply of each monitor can be appended to
        // it, and the caller gets an empty Vector when the device has no monitors.
        Properties resultProps = new Properties();
        resultProps.put("Vector", new Vector());
        Properties managedProps = DataCollectionForDevice.getInstance().getAllDataCollPropsAssociatedWithAgent_New(nameOfTheMO,null,null);
        Enumeration mpEne = managedProps.keys();
        while(mpEne.hasMoreElements()){
            String name = (String)mpEne.nextElement();
            Properties  values = (Properties)managedProps.get(name);
            Properties param = new Properties();
            param.setProperty("AgentName",nameOfTheMO);
            // The response-time monitor, whose name is stat, uses a fixed polled data name and
            // OID. Monitors of type node are asked for by their name, and all others by their
            // policy name, each with its own oid.
            if(values.getProperty("name").equals("stat")){
                param.setProperty("PolledDataName","stat");
                param.setProperty("OID","2.2.1.16");
            } else if(values.getProperty("type").equals("node")){
                param.setProperty("PolledDataName",values.getProperty("name"));
                param.setProperty("OID",values.getProperty("oid"));
            } else {
                param.setProperty("PolledDataName",values.getProperty("policyName"));
                param.setProperty("OID",values.getProperty("oid"));
            }
            // Each pass adds the entry's instances, so the result holds those of every monitor of
            // the device, the interfaces among them (once per interface monitor).
            ((Vector)resultProps.get("Vector")).addAll((Vector)RequestDispatcher.getInstance().getResultForRequest(param, RequestDispatcher.INSTANCES_REQUEST, 0).get("Vector"));
        }

        return resultProps;
    }

    public Properties getInterfaceDataForGraph(String nameOfTheMO ,String paramName){
        Properties resultProps = new Properties();
        Properties managedProps = DataCollectionForDevice.getInstance().getAllDataCollPropsAssociatedWithAgent_New(nameOfTheMO,null,null);
        // Maps each policy name to the key of its monitor in managedProps, so the monitor's
        // settings can be found from the name processParams passes in.
        Properties policyVsNameProps = getPolicyNamesVsNames(managedProps);
        Properties param = new Properties();
        param.setProperty("AgentName",nameOfTheMO);
        // stat is answered from the fixed response-time request without looking anything up.
        if(paramName.equals("stat")){
            param.setProperty("PolledDataName","stat");
            param.setProperty("OID","2.2.1.16");
         } else if(policyVsNameProps.getProperty(paramName) != null) {
            // A policy name the device has no monitor of (showAll's fixed list) gets no polled data
            // name, so its reply holds no instances.
            Properties values = (Properties)managedProps.get(policyVsNameProps.getProperty(paramName));
            if(values.getProperty("name").equals("stat")){
                param.setProperty("PolledDataName","stat");
                param.setProperty("OID","2.2.1.16");
            } else if(values.getProperty("type").equals("node")){
                param.setProperty("PolledDataName",values.getProperty("name"));
                param.setProperty("OID",values.getProperty("oid"));
            } else {
                param.setProperty("PolledDataName",values.getProperty("policyName"));
                param.setProperty("OID",values.getProperty("oid"));
            }
        }
        resultProps = RequestDispatcher.getInstance().getResultForRequest(param, RequestDispatcher.INSTANCES_REQUEST, 0);
        return resultProps;
    }

    public Hashtable getReportParams(Properties resultProps){
        // Besides returning the sorted lists, this call replaces pidVsPDProps for the calling
        // thread, so whichever device was processed last decides what processParams can resolve.
        Hashtable rParam = new Hashtable();
        ArrayList PIDList = new ArrayList();
        ArrayList DispList = new ArrayList();
        Properties DispVsPid = new Properties();
        Properties pdVsPidProps = new Properties();

        pidVsPDProps.set(new Properties());

        Enumeration en = resultProps.keys();
        while(en.hasMoreElements()){

            Properties values = (Properties)resultProps.get((String)en.nextElement());
            String key = "";
            // Monitors that are not polled over SNMP get their protocol added to the label, so
            // DISPLAYNAME "Disk" with protocol "WMI" is shown as "Disk (WMI)". A missing protocol
            // counts as SNMP.
            String protocol = values.getProperty("Protocol");
            if( protocol != null && !protocol.equals("SNMP")){
                key =values.getProperty("DISPLAYNAME")+" ("+protocol+")";
            }else{
                key = values.getProperty("DISPLAYNAME");
            }
            // When two monitors end up with the same label, the later one in enumeration order
            // overwrites the earlier, so only one id per label reaches the lists, while
            // pidVsPDProps still gets every id.
            DispVsPid.setProperty(key, values.getProperty("id"));
            Properties pidcolProps = new Properties();
            pidcolProps.setProperty("name",values.getProperty("name"));
            pidcolProps.setProperty("oid",values.getProperty("oid"));
            pidcolProps.setProperty("dispName", values.getProperty("DISPLAYNAME"));
            pidcolProps.setProperty("policyName",values.getProperty("policyName"));
            pidVsPDProps.get().put(values.getProperty("id"), pidcolProps);
        }
        // The TreeSet sorts the labels in natural String order, which puts capitals before lower
        // case, and the ids are read out in that same order.
        Set set = new TreeSet(DispVsPid.keySet());
        Iterator it = set.iterator();
        while(it.hasNext()){
            String key = (String)it.next();
            PIDList.add(DispVsPid.getProperty(key));
            DispList.add(key);
        }
        // stat is appended after sorting, so Response Time is always the last choice, and every
        // device offers it.
        PIDList.add("stat");
        DispList.add(NmsUtil.GetString("Response Time"));
        rParam.put("ParamNames" , PIDList);
        rParam.put("ParamDisplayNames", DispList);
        return rParam;
    }

    public Properties getPolicyNamesVsDisplay(Properties resultProps){
        Hashtable rParam = new Hashtable();
        ArrayList PIDList = new ArrayList();
        ArrayList DispList = new ArrayList();
        Properties DispVsPid = new Properties();
        Properties pdVsPidProps = new Properties();
        Enumeration en = resultProps.keys();
        while(en.hasMoreElements()){

            Properties values = (Properties)resultProps.get((String)en.nextElement());
            // When several monitors share a policy name, the one enumerated last decides the
            // display name.
            DispVsPid.setProperty(values.getProperty("policyName"),values.getProperty("DISPLAYNAME"));
        }
        return DispVsPid;
    }

    public Properties getPolicyNamesVsNames(Properties resultProps){
        Hashtable rParam = new Hashtable();
        ArrayList PIDList = new ArrayList();
        ArrayList DispList = new ArrayList();
        Properties DispVsPid = new Properties();
        Properties pdVsPidProps = new Properties();
        Enumeration en = resultProps.keys();
        while(en.hasMoreElements()){
            String name = (String)en.nextElement();
            Properties values = (Properties)resultProps.get(name);
            // The value is the monitor's key in the given Properties, so a policy name can be
            // turned back into that monitor's entry; a repeated policy name keeps only the key
            // enumerated last.
            DispVsPid.setProperty(values.getProperty("policyName"),name);
        }
        return DispVsPid;
    }

    public void setTimeValues(DynaValidatorForm repForm){
        // The values are bare hour numbers from 0 to 23; getReqdInfo joins the chosen one to the
        // date as "date hour:00".
        String hourList[] = {"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23"};
        String hourListValues[] = {"0.00Hrs","1.00Hrs","2.00Hrs","3.00Hrs","4.00Hrs","5.00Hrs","6.00Hrs","7.00Hrs","8.00Hrs","9.00Hrs","10.00Hrs","11.00Hrs","12.00Hrs","13.00Hrs","14.00Hrs","15.00Hrs","16.00Hrs","17.00Hrs","18.00Hrs","19.00Hrs","20.00Hrs","21.00Hrs","22.00Hrs","23.00Hrs"};
        repForm.set("hourList",hourList);
        repForm.set("hourListValues",hourListValues);
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        String type = request.getParameter("type");
        if( type != null && type.equals("NetFlow")){
            Map netFlowMap = CommonUtil.netflowInterfaceMap;
            // The device name is lowercased before the lookup but the IP address is not, and a
            // match on either one marks the device as a NetFlow router.
            if(!netFlowMap.containsKey(request.getParameter("deviceName").toLowerCase()) && !netFlowMap.containsKey(request.getParameter("ipAddress")) )
            {
                request.setAttribute("isNetFlowRouter", "false");
            }
            else
            {
                request.setAttribute("isNetFlowRouter", "true");
            }
            Properties netFlowProps = NetFlowDetails.getInstance().getNetFlowDetails();
            request.setAttribute("NFInstalled", NetFlowDetails.getInstance().isNetFlowInstalled());
            request.setAttribute("NFActive", NetFlowDetails.getInstance().isNetFlowActive());
            request.setAttribute("PROTOCOL",netFlowProps.getProperty("PROTOCOL"));
            request.setAttribute("HOST",request.getServerName());
            request.setAttribute("PORT",netFlowProps.getProperty("PORT"));
            request.setAttribute("deviceName",request.getParameter("deviceName"));
            request.setAttribute("deviceIP",request.getParameter("ipAddress"));
            request.setAttribute("toTime",Long.toString(System.currentTimeMillis()));
            // fromTime lies 24 hours before now: 24 * 60 * 60 * 1000 = 86,400,000 milliseconds.
            request.setAttribute("fromTime",Long.toString(System.currentTimeMillis() - (24*60*60*1000) ));
            return mapping.findForward("nfDevReport");
        }
        else
        {
            // The time-frame values and their labels come from the two parallel field arrays,
            // which are filled when the action is created.
            request.setAttribute("timeLists", timeList);
            request.setAttribute("timeListValues", timeDisplayList);
            DynaValidatorForm repForm = (DynaValidatorForm) form;
            Vector devicelist = null;
            // The report type is read from the form, which can carry it over from an earlier
            // request, and is echoed to the page only when it is one of the two known values.
            String repType = (String)repForm.get("repType");
            if(repType!= null && repType.equals("elmntDet"))
            {
                request.setAttribute("repType","elmntDet");
            }
            if(repType!= null && repType.equals("compRep"))
            {
                request.setAttribute("repType","compRep");
            }
            String deviceSel = request.getParameter("deviceSel");
            String showAll = request.getParameter("showAll");
            request.setAttribute("showAll", showAll);
            String forward="cusRep";
            HttpSession session = request.getSession();
            String userName = (String) session.getAttribute("userName");
            String agentName = request.getParameter("deviceName");
            String viewAs = request.getParameter("viewAs");
            String devCat = request.getParameter("devCat");
            request.setAttribute("devCat", devCat);
            response.setContentType("text/html;charset=UTF-8");
            // Saved reports are listed only on plain page loads, not while devices are being
            // chosen or a report is being viewed.
            if(deviceSel == null && viewAs == null){
                String foldername = NmsUtil.AIM_ROOT + "customreports";
                Vector orderedFiles = null;
                // With a device named, only the files directly in that device's folder are listed;
                // without one, the whole folder tree is walked.
                if(agentName != null && !agentName.equals("")){
                    orderedFiles = getSavedReports(foldername, agentName);
                } else {
                    orderedFiles = getSavedReports(foldername);
                }
                request.setAttribute("FilesList",orderedFiles);
            }

            // The device selection path skips init, so no monitor lists or per-thread maps are
            // prepared for it.
            if(deviceSel != null && deviceSel.equalsIgnoreCase("yes")) {
                setDefaultParams(repForm);
                forward = displayDevicesList(repForm, request, repType, userName, devCat, session);
            } else {
                // init must come before processParams further down, which reads the monitor map
                // init fills for this thread.
                init(repForm, agentName, request, repType);
                if(agentName != null){
                    request.setAttribute("deviceName",agentName);
                }
                String show = "" ;
                String isFirst = request.getParameter("isFirst");

                request.setAttribute("viewAs",viewAs);
                if(viewAs != null && viewAs.equals("HTML"))
                    forward = "cusRepPrint";

                // isFirst=Yes resets the dates and the show flag and makes this request count as
                // one with no report asked for.
                if(isFirst != null && isFirst.equals("Yes")){
                    setDefaultValues(repForm, request);
                    show = "";
                } else {
                    show = (String)repForm.get("show");
                }
                // Without a request to show a report, the chosen monitors and interfaces are
                // cleared, so stale choices do not reach the next report.
                if(show == null || show.equals("")) {
                    setDefaultParams(repForm);
                }
                if(viewAs != null && viewAs.equals("Save")) {
                    forward = saveReport(repForm, response, request, agentName);
                } else if ( ( (show != null) && show.equals("Show Report")) || ( (showAll != null) && showAll.equals("yes"))) {
                    String graphName[] = (String[])repForm.get("paramValue");
                    request.setAttribute("selectedMonitors",graphName);
                    // The PDF is built from PropsForView, the chart map an earlier report request
                    // stored in the form; if none has been stored, no file is sent.
                    if(viewAs != null && viewAs.equals("PDF")){
                        Map timeMap = getTimeMaps(repForm, agentName, response, showAll);
                        TreeMap trMap = (TreeMap)repForm.get("PropsForView");
                        if(trMap != null)
                            generatePDFFile(trMap, response, null, agentName, timeMap);
                        forward = "view";
                    } else {
                        Properties propsforReport = getReqdInfo(repForm, agentName, response, showAll);
                        Properties nameVsImgProp = new Properties();
                        showMult = "";
                        String intfValues[] = null;
                        // showAll replaces the user's choice of monitors with the fixed list for
                        // the given device type.
                        if((showAll != null) && showAll.equals("yes")) {
                            String aagtype = request.getParameter("aagType");
                            request.setAttribute("aagType", aagtype);
                            graphName = getParamsForAagReport(aagtype);
                        }
                        if(graphName != null) {
                            intfValues = (String[])repForm.get("intfValue");
                            if((showAll != null) && showAll.equals("yes")) {
                                // showAll selects every interface of this agent, whatever the
                                // session's repType.
                                ArrayList intfOidCol = (ArrayList)getInterfaces(agentName).get("OidArray");
                                intfValues = (String[]) intfOidCol.toArray(new String[intfOidCol.size()]);
                            }
                            nameVsImgProp = processParams(userName, agentName, graphName, propsforReport, response, session, intfValues);
                            TreeMap tRmap = new TreeMap();
                            // processParams returns null when every graph came back without data;
                            // that case and an empty result both show NODATA.
                            if(nameVsImgProp != null && !nameVsImgProp.isEmpty())
                            {
                                TreeSet<String> tmpSet = null;
                                tmpSet = new TreeSet(nameVsImgProp.keySet());
                                Iterator tmpItr = tmpSet.iterator();
                                while(tmpItr.hasNext()){
                                    String graphPlotted = (String)tmpItr.next();

                                    // Values are either image file names or, for ZOOM charts,
                                    // nested Properties. getProperty yields null for the latter,
                                    // so the object itself is stored instead; the TreeMap keeps
                                    // the graphs sorted by name.
                                    String imageFileName = nameVsImgProp.getProperty(graphPlotted);
                                    tRmap.put(graphPlotted, imageFileName);
                                    if(imageFileName == null) {
                                        tRmap.put(graphPlotted, (Properties)nameVsImgProp.get(graphPlotted));
                                    }
                                }

                                request.setAttribute("NameVsImage", tRmap);
                                repForm.set("PropsForView", tRmap);
                            }else{
                                request.setAttribute("NameVsImage", "NODATA");
                            }
                        }
                    }
                }
            }
            return mapping.findForward(forward);
        }
    }

    public String displayDevicesList(DynaValidatorForm repForm, HttpServletRequest request, String repType, String userName, String devCat, HttpSession session) {
        String status = "";
        // Every visit to the device list clears the shown report and the chosen monitors and
        // interfaces.
        repForm.set("show", "");
        repForm.set("paramValue", new String[]{""});
        repForm.set("intfValue", new String[]{""});
        // Only a request that is neither adding nor removing empties the device lists; add and
        // remove work on the lists the form already holds.
        if(request.getParameter("addButton") == null && request.getParameter("removeButton") == null) {
            repForm.set("deviceList",new Vector());
            repForm.set("deviceDisplayList",new Vector());
            repForm.set("selectedList", new Vector());
            repForm.set("selectedDisplay", new Vector());
            repForm.set("alldevMult", new String[]{""});
        }
        // getDevice refreshes the lists from the device store only when neither button was
        // pressed, so the moves below see the form's current lists.
        String forward = getDevice(userName, request, repForm, session, devCat);
        if(repType != null && repType.equals("compRep"))
        {
            Vector selcList = (Vector)repForm.get("selectedList");
            Vector selcDisList = (Vector)repForm.get("selectedDisplay");
            Vector devList = (Vector)repForm.get("deviceList");
            Vector devDispList = (Vector)repForm.get("deviceDisplayList");
            // Each chosen device moves from the available list to the selected one, and its label
            // moves with it at the same index. The index must be read before removal, and every
            // chosen name must be in deviceList, or indexOf gives -1 and get throws.
            if(request.getParameter("addButton") != null) {
                String[] selDev = (String[])repForm.get("alldevMult");
                if(selDev != null && selDev.length > 0)
                {
                    for(int i=0; i<selDev.length; i++)
                    {
                        String device1 = selDev[i];
                        int index = devList.indexOf(device1);
                        selcList.add(device1);
                        selcDisList.add(devDispList.get(index));
                        devList.remove(device1);
                        devDispList.remove(index);
                    }
                }
                if(devList != null) {
                    repForm.set("deviceList",devList);
                }
                if(devDispList != null) {
                    repForm.set("deviceDisplayList",devDispList);
                }
            }   else if(request.getParameter("removeButton") != null) {
                // The reverse move: each device chosen in the selected list goes back to the
                // available list together with its label, found by index in the same way.
                String[] selDev = (String[])repForm.get("selDev");
                if(selDev != null && selDev.length > 0)
                {
                    for(int i=0; i<selDev.length; i++)
                    {
                        String device1 = selDev[i];
                        int index = selcList.indexOf(device1);
                        devList.add(device1);
                        devDispList.add(selcDisList.get(index));
                        selcList.remove(device1);
                        selcDisList.remove(index);
                    }
                }
                if(devList != null) {
                    repForm.set("deviceList",devList);
                }
                if(devDispList != null) {
                    repForm.set("deviceDisplayList",devDispList);
                }
            }
        }
        return forward;
    }

    /**
     * Returns paths relative to dirPath: a file at top level appears as its own name, a file one
     * folder down as "folder" + separator + name, and so on through the recursion. A missing
     * folder or an unreadable one yields an empty Vector.
     */
    public Vector getSavedReports(String dirPath) {
        File file = new File(dirPath);
        File sFile = null;
        String[] fileList = null;
        Vector fileNameVector = new Vector();
        if(file.exists()) {
            fileList = file.list();
            if(fileList != null) {
                for(int i=0; i<fileList.length; i++) {
                    String fName = fileList[i];
                    sFile = new File(dirPath+File.separator+fName);
                    // A folder whose list() returns null is skipped; an empty folder adds nothing,
                    // because the recursion returns no names.
                    if(sFile.isDirectory()) {
                        String[] tfileList = sFile.list();
                        if(tfileList != null) {
                            for(Object name : getSavedReports(dirPath+File.separator+fName)) {
                                fileNameVector.addElement(fName+File.separator+name);
                            }
                        }
                    } else if (sFile.isFile()) {
                        fileNameVector.addElement(fName);
                    }
                }
            }
        }
        return fileNameVector;
    }

    public Vector getSavedReports(String foldername, String agentName) {
        File folderName = null;
        String[] fileNames = null;
        Vector fileNameVector = new Vector();
        folderName = new File(foldername+File.separator+agentName);
        // agentName comes from the request, so the combined path is resolved first and anything
        // that resolves outside foldername, such as a name holding "..", lists nothing.
        if(!isInsideFolder(foldername, folderName.getPath())) {
            return fileNameVector;
        }
        if(folderName.exists()) {
            // Only the direct entries of the device's folder are listed, folders and files alike,
            // without recursion.
            fileNames = folderName.list();
            if(fileNames != null) {
                for(int k=0; k<fileNames.length; k++) {
                    String indFName = fileNames[k];
                    fileNameVector.addElement(indFName);
                }
            }
        }
        return fileNameVector;
    }

    public String saveReport(DynaValidatorForm repForm, HttpServletResponse response, HttpServletRequest request, String agentName) {
        String forward = "saveReport";
        String subMode = (String)repForm.get("submitSave");
        // The PDF is written only after the user confirms with OK and a chart map from an earlier
        // report exists; in every case the page goes on to the saveReport forward.
        if(subMode != null && subMode.equals("OK")) {
            String repName = (String)repForm.get("reportName");
            TreeMap trMap = (TreeMap)repForm.get("PropsForView");
            if(trMap != null) {
                    generatePDFFile(trMap, response, repName, agentName, getTimeMaps(repForm, agentName, response, request.getParameter("showAll")));
            }
        }
        return forward;
    }

    public String getDevice(String user, HttpServletRequest request, DynaValidatorForm repForm, HttpSession session, String devCat) {

        String status = "";
        Properties result = new Properties();
        String source = request.getParameter("isFrom");
        // Arriving from the main page clears any search text left in the form.
        boolean showAAg = source != null && source.equals("main");
        if(showAAg == true) {
            repForm.set("srchStr", "");
        }
        String searchStr = "";
        searchStr = (String)repForm.get("srchStr");
        // The device category and the search text decide which of the four lookups fills the
        // lists; an empty string counts the same as a missing value for both.
        if((searchStr == null) || (searchStr.equals(""))) {
            if(devCat == null || devCat.equals(""))
                result = DeviceDetailsUtil.getDeviceLists();
            else
                result = DeviceDetailsUtil.getDeviceLists(devCat);
        } else {
            if(devCat == null || devCat.equals(""))
                result = DeviceDetailsUtil.getMatchingDeviceLists(searchStr);
            else
                result = DeviceDetailsUtil.getMatchingDeviceLists(devCat, searchStr);
        }
        Vector devlist = (Vector)result.get("list");
        Vector devDisplist = (Vector)result.get("displayList");
        String isCustomer = (String)session.getAttribute("isCustomer");
        // Customer users see only the devices their account is given. After a removal, k-- keeps
        // the index on the element that has just moved into position k, so no device is skipped.
        if(isCustomer != null && isCustomer.equals("true")){
            Vector franchiseAgents = OpManagerWebClientUtil.getInstance().getAgents(user);
            for(int k=0;k<devlist.size();k++){
                if(!franchiseAgents.contains((String)devlist.get(k))){
                    devlist.remove(k);
                    devDisplist.remove(k);
                    k--;
                }
            }
        }
        // An empty list is reported to the page through the error and ShowList attributes; the
        // method still returns "showDevices" in every case.
        if(devlist.size() == 0) {
            request.setAttribute("error","Error while getting the devices list");
            request.setAttribute("ShowList", "No");
            status = "failure";
        }
        // While adding or removing, the form's own lists are kept, so the freshly loaded ones are
        // not stored.
        if(request.getParameter("addButton") == null && request.getParameter("removeButton") == null) {
            if(devlist != null) {
                repForm.set("deviceList",devlist);
            }
            if(devDisplist != null) {
                repForm.set("deviceDisplayList",devDisplist);
            }
        }
        status = "showDevices";
        return status;
    }

    public Properties getReqdInfo(DynaValidatorForm repForm, String agentName, HttpServletResponse response, String showAll) {
        String startTime =(String)repForm.get("startTime");
        String endTime =(String)repForm.get("endTime");
        String startHour = (String)repForm.get("startHour");
        String endHour = (String)repForm.get("endHour");
        String chartType = "AREA";

        Properties propsforReport = new Properties();
        propsforReport.setProperty("nameOfTheMO",agentName);
        propsforReport.setProperty("chartType",chartType);
        // showAll reports on today from 9:00 to 21:00 whatever the form holds; otherwise the form
        // dates are joined to the hours, so date D with hour "7" gives "D 7:00".
        if((showAll != null) && showAll.equals("yes")) {
            String starten = OpManagerWebClientUtil.getInstance().getCurrentDate("yyyy-MM-dd");
            String endd = starten;
            propsforReport.put("startTime", starten + " " + "9" + ":00");
            propsforReport.put("endTime", endd + " " + "21" + ":00");
        } else {
            propsforReport.put("startTime", startTime + " " + startHour +":00");
            propsforReport.put("endTime", endTime + " " + endHour +":00");
        }
        // Charts are requested as 400 by 300 area charts and are marked as custom report charts.
        propsforReport.put("Height","300");
        propsforReport.put("Width","400");
        propsforReport.put("isCustomReport","true");
        return propsforReport;
    }

    public Properties processParams(String userName, String agentName, String graphName[], Properties propsforReport, HttpServletResponse response, HttpSession session, String intfVal[]) {
        // These host metrics are never filtered by interface, even when interfaces are selected.
        Vector aagGraphNames = new Vector();
        aagGraphNames.addElement("CPUUtilization");
        aagGraphNames.addElement("DiskUtilization");
        aagGraphNames.addElement("PhysicalMemoryUtilization");
        aagGraphNames.addElement("MemoryUtilization");
        aagGraphNames.addElement("VirtualMemoryUtilization");
        Properties finalResultProps = new Properties();
        setDeviceDisplayName(propsforReport,agentName);
        PrintWriter out = null;
        try {
            // The writer goes to the chart calls; if getting it fails, null is passed on.
            out = response.getWriter();
        } catch(Exception e) {
            System.out.println("Exception while getting PrintWriter for Custom Reports" + e);
            e.printStackTrace();
        }
        for (int i = 0; i < graphName.length; i++) {
            String polledDataName = graphName[i];
            // A selected value that is a monitor id is turned into the monitor's policy name and
            // oid. Other values, such as stat or the fixed names from getParamsForAagReport, are
            // used as policy names as they stand.
            if(pidVsPDProps.get().get(graphName[i]) != null){
                Properties values = (Properties)pidVsPDProps.get().get(graphName[i]);
                polledDataName = values.getProperty("policyName");
                if(polledDataName.equals("PartitionWiseDiskDetails")){
                    // propsforReport is shared by every pass of the loop, so an index or oid set
                    // for one graph stays in place for the next until it is overwritten.
                    propsforReport.setProperty("index",values.getProperty("name"));
                }
                propsforReport.setProperty("oid",values.getProperty("oid"));
            }
            propsforReport.setProperty("graphName", polledDataName);
            Vector graphresultVec = DataCollectionForDevice.getInstance().getInstanceForDevice(propsforReport);
            Properties graphRetursp = null;

            // The policy-name-to-display-name map is rebuilt on every pass; it is used only by the
            // NODATA fallback below.
            Properties nameDispVsPnameProps = getPolicyNamesVsDisplay(DataCollectionForDevice.getInstance().getAllDataCollPropsAssociatedWithAgent_New(agentName,null,null));
            Properties grDataprops = getInterfaceDataForGraph(agentName, polledDataName);
            Vector grDataVec = (Vector)grDataprops.get("Vector");
            boolean isStat = false;
            if(graphName[i].equals("stat")){
                Vector tgrDataVec = new Vector();
                Enumeration tmpen = grDataVec.elements();
                while(tmpen.hasMoreElements()){
                    Properties tProps = (Properties)tmpen.nextElement();
                    // Among the stat entries only the one whose instance is Device is kept.
                    // grDataVec is replaced once any stat entry turns up, and keeps the full reply
                    // if none does.
                    if(tProps.getProperty("name").equals("stat")){
                        isStat = true;
                        if(tProps.getProperty("instance").equals("Device"))
                            tgrDataVec.addElement(tProps);
                        grDataVec = tgrDataVec;
                    }
                }
                Properties statprops = new Properties();
                statprops.put("Vector",grDataVec);
                statprops.setProperty("DISPLAYNAME", NmsUtil.GetString("Response Time"));
                statprops.setProperty("YAXISTEXT", NmsUtil.GetString("Response Time (in ms)"));
                graphresultVec.addElement(statprops);
            }
            // The chart is filtered by interface only when some interface is chosen, the graph is
            // not one of the host metrics, and the graph does not have exactly one instance. For
            // example, InterfaceInOctets with four instances and two chosen interfaces is drawn
            // with just those two.
            if((intfVal != null) && (intfVal.length != 1 || intfVal[0] != "") && (graphName[i] == null || !aagGraphNames.contains(graphName[i])) && (grDataVec != null && grDataVec.size() != 1))
            {
                // For stat no chart is requested on this branch.
                if(!isStat){
                    Vector retAr = processInterfacesData(graphresultVec, intfVal);
                    graphRetursp = OpManagerChartUtil.getInstance().getCustomGraphForInstance(agentName, userName, "CUSTOM", propsforReport, retAr, session,out);
                }
            } else {
                Vector gError= new Vector();
                // More than five series are cut to the first five, so eight series keep indexes 0
                // to 4.
                if(graphresultVec != null && !graphresultVec.isEmpty() && graphresultVec.size() > 5) {
                    Properties toReturn = new Properties();
                    int jRange = 5;
                    for (int j=0;j<jRange;j++) {
                        gError.addElement((Properties)graphresultVec.elementAt(j));
                    }
                } else {
                    gError = graphresultVec;
                }
                graphRetursp = OpManagerChartUtil.getInstance().getCustomGraphForInstance(agentName, userName, "CUSTOM", propsforReport, gError, session,out);
            }
            try{
                String gType = graphRetursp.getProperty("chartType");
                // A reply without a chart type, or with the text "null", carries a single image,
                // stored under the policy name by its file name.
                if(gType==null || gType.equals("null")){
                    Properties chartProps = (Properties)graphRetursp.get(polledDataName);
                    String newFileName = null;
                    String title = null;
                    if(chartProps != null){
                          newFileName = chartProps.getProperty("imageFileName");
                          title= chartProps.getProperty("Title");
                    }
                    if(newFileName != null && polledDataName != null){
                        finalResultProps.setProperty(polledDataName,newFileName);
                    }
                } else if(gType.equals("ZOOM")){
                        // A ZOOM reply is stored as a whole Properties keyed by the selected
                        // value. When it holds no graph, a NODATA entry under the monitor's
                        // display name is built from dataProps.
                        showMult="Yes";
                        Properties chartProps = (Properties)graphRetursp.get("graph");
                        if(chartProps==null){
                            chartProps = new Properties();
                            Properties tProps =(Properties) dataProps.get().get(polledDataName);
                            chartProps.put(tProps.getProperty("DISPLAYNAME"), "NODATA");
                        } if(chartProps != null){
                            finalResultProps.put(graphName[i],chartProps);
                        }
                }

            }catch(Exception ie){
                // When reading the reply fails, a NODATA marker from the reply is kept, keyed by
                // display name when the policy name maps to one and by the policy name otherwise.
                String errorName = graphRetursp.getProperty(polledDataName);
                if(errorName != null && errorName.equals("NODATA")){
                    if(nameDispVsPnameProps != null){
                        String tmpstr = (String)nameDispVsPnameProps.get(polledDataName);
                    if(tmpstr!= null){
                        finalResultProps.setProperty(tmpstr, errorName);
                    } else {
                        finalResultProps.setProperty(polledDataName, errorName);
                    }
                    } else {
                        finalResultProps.setProperty(polledDataName, errorName);
                    }
                }
            }

        }
        // Results are dropped only when every graph came back without data
        boolean returnResultProps = true;
        int k=0;
        Enumeration rpen = finalResultProps.keys();
        while(rpen.hasMoreElements()){
            // ZOOM entries are Properties, which getProperty reads as null, so they count as data.
            // An empty result stays non-null.
            String data = finalResultProps.getProperty((String)rpen.nextElement());
            if(k != 0 && returnResultProps){
                continue;
            }
            k++;
            if(data != null && data.equals("NODATA")){
                returnResultProps = false;
            }  else {
                returnResultProps = true;
            }
        }
        if(returnResultProps)
            return finalResultProps;
        else
            return null;
    }

    private void setDeviceDisplayName(Properties propsforReport, String agentName) {
        ResultSet rs = null;
        PreparedStatement st = null;
        try{

            Connection con = ConnectionPool.getInstance().getConnection();
            // The device's display name is looked up by its name with a bound parameter; with no
            // matching row the property stays unset and the chart code gets none.
            st = con.prepareStatement("SELECT DISPLAYNAME FROM ManagedObject where NAME=?");
            st.setString(1, agentName);
            rs = st.executeQuery();
            
            if(rs.next()){
                propsforReport.setProperty("deviceDisplayName", rs.getString("DISPLAYNAME"));
            }
        } catch(SQLException sql) {
            sql.printStackTrace();
        } finally {
            // Result set and statement are closed together, also when the query fails.
            OpManagerDBUtil.getInstance().closeResultSetAndStmt(rs,st);
        }
    }

    /**
     * Doubles the last backslash in each data point's name, so "a\b\c" becomes "a\b\\c". The data
     * point Properties and the series Properties passed in are changed in place and also returned
     * in a new Vector.
     */
    public Vector CustomizeDataVec(Vector resultVec) {
        Vector retuVec = new Vector();
        for(int i=0; i<resultVec.size(); i++) {
            Properties indGrProps = (Properties)resultVec.elementAt(i);
            Vector indGrDatavec = (Vector)indGrProps.get("Vector");
            Vector gDatacol = new Vector();
            for(int j=0; j<indGrDatavec.size(); j++) {
                Properties dataProps = (Properties)indGrDatavec.elementAt(j);
                String instanceDisName = dataProps.getProperty("name");
                String droppedLastInstance = instanceDisName;
                // Names without a backslash are kept unchanged.
                if(instanceDisName.indexOf("\\") != -1) {
                    StringBuffer sBuf = new StringBuffer(instanceDisName);
                    int indexVal = instanceDisName.lastIndexOf("\\");
                    sBuf.insert(indexVal,"\\");
                    droppedLastInstance = sBuf.toString();
                }
                dataProps.setProperty("name", droppedLastInstance);
                gDatacol.addElement(dataProps);
            }
            indGrProps.put("Vector", gDatacol);
            retuVec.addElement(indGrProps);
        }
        return retuVec;
    }

    public Vector processInterfacesData(Vector resultVec, String intfValues[])
    {
        // Each series keeps only the data points whose instance is among the chosen values, and
        // points without an instance are dropped. The filtered Vector is written back into the
        // same series Properties, so the caller's objects change too.
        Vector retuVec = new Vector();
        for(int i=0; i<resultVec.size(); i++) {
            Properties indGrProps = (Properties)resultVec.elementAt(i);
            Vector indGrDatavec = (Vector)indGrProps.get("Vector");
            Vector gDatacol = new Vector();
            for(int j=0; j<indGrDatavec.size(); j++) {
                Properties dataProps = (Properties)indGrDatavec.elementAt(j);
                String instanceVal = dataProps.getProperty("instance");
                if(instanceVal != null) {
                    if(hasString(intfValues,instanceVal)) {
                        gDatacol.add(dataProps);
                    }
                }
            }
            indGrProps.put("Vector", gDatacol);
            retuVec.addElement(indGrProps);
        }
        return retuVec;
    }

    /**
     * A linear search with equals, stopping at the first hit. No element of intfValues may be
     * null, or equals is called on null and throws.
     */
    public boolean hasString(String intfValues[],String instanceVal) {
        boolean isPres = false;
        for(int i=0; i<intfValues.length; i++) {
            if(intfValues[i].equals(instanceVal)) {
                isPres = true;
                break;
            }
        }
        return isPres;
    }

    public void generatePDFFile(TreeMap trMap, HttpServletResponse response, String repName, String agentName, Map timeMap) {
        com.adventnet.me.opmanager.server.util.PDFUtil pdfutil = new com.adventnet.me.opmanager.server.util.PDFUtil();
        try{
            // A saved report goes under customreports in the device's folder, named after the
            // report; a download goes under temp with the type "Custom".
            String tempFolder = "customreports"+File.separator+agentName;
            String fileType = "";
            if(repName == null || repName.equals("")){
                fileType = "Custom";
                tempFolder = "temp";
            } else {
                fileType = repName;
            }
            // On disk the name carries two underscores before the date string, while the name
            // offered to the browser carries one.
            String filePath = NmsUtil.AIM_ROOT+tempFolder+File.separator+fileType+"_"+"_"+OpManagerWebClientUtil.getInstance().getDateString()+".pdf";

            String fileToSend = fileType+"_"+ OpManagerWebClientUtil.getInstance().getDateString()+".pdf";
            String imagePath = NmsUtil.AIM_ROOT+tempFolder;
            // Both agentName and repName come from the request, so the image folder must resolve
            // inside its base folder and the PDF path inside the image folder; otherwise nothing
            // is written.
            String baseFolder = (repName == null || repName.equals("")) ? NmsUtil.AIM_ROOT+"temp" : NmsUtil.AIM_ROOT+"customreports";
            if(!isInsideFolder(baseFolder, imagePath) || !isInsideFolder(imagePath, filePath)) {
                System.out.println("Invalid report location for Custom Reports");
                return;
            }
            boolean showF = false;
            pdfutil.getCustomPDF(filePath , trMap, imagePath, timeMap);
            // Only a report that is not saved is streamed back; a saved one just stays on disk.
            if(repName == null || repName.equals("")) {
                InputStream in = null;
                try{
                    File f = new File(filePath);
                    in = new FileInputStream(f);

                    // Get the size of the file
                    long length = f.length();

                    // You cannot create an array using a long type.
                    // It needs to be an int type.
                    // Before converting to an int type, check
                    // to ensure that file is not larger than Integer.MAX_VALUE.
                    if (length > Integer.MAX_VALUE) {
                        System.out.println("File is too large to process");
                        return;
                    }

                    // Create the byte array to hold the data
                    byte[] bytes = new byte[(int)length];

                    // Read in the bytes
                    int offset = 0;
                    int numRead = 0;
                    // read may return fewer bytes than asked for, so the loop keeps reading until
                    // the buffer is full or read returns -1 at end of file.
                    while (offset < bytes.length
                                   && (numRead=in.read(bytes, offset, bytes.length-offset)) >= 0) {
                        offset += numRead;
                    }

                    // Ensure all the bytes have been read in
                    if (offset < bytes.length) {
                        System.out.println("File is too large to process");
                        return;
                    }

                    response.setContentType("application/pdf");
                    response.setContentLength(bytes.length);
                    // The attachment header makes the browser save the file under the short name
                    // instead of showing it.
                    response.setHeader("Content-disposition", "attachment; filename=" + fileToSend);
                    OutputStream op=response.getOutputStream();
                    op.write(bytes);
                    op.flush();
                } catch(Exception ex){
                    ex.printStackTrace();
                } finally {
                    // Close the input stream, also after an early return or a failed write
                    try{
                        if(in != null)
                            in.close();
                    } catch(IOException ex){
                        ex.printStackTrace();
                    }
                }
            }
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    private boolean isInsideFolder(String basePath, String path) {
        try {
            String base = new File(basePath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Both paths are made canonical first, so ".." and links are resolved. Appending the
            // separator stops a sibling such as "customreportsX" from passing as inside
            // "customreports". A path that cannot be resolved counts as outside.
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch(IOException e) {
            return false;
        }
    }

    public String[] getParamsForAagReport(String aagType) {
        // Types other than those listed return an empty array.
        String graphName[] = new String[0];
        // Server, Unknown and Desktop share eleven names, Router gets nineteen, Switch eight and
        // Printer four. processParams looks each one up in pidVsPDProps and otherwise passes it on
        // as a policy name.
        if((aagType != null) && (aagType.equals("Server") || aagType.equals("Unknown") || aagType.equals("Desktop"))) {
            graphName = new String[] {"CPUUtilization", "DiskUtilization", "MemoryUtilization", "InterfaceInOctets", "InterfaceInUtilization", "InDiscards", "ReceiveErrors", "InterfaceOutOctets", "InterfaceOutUtilization", "OutDiscards", "TransmitErrors"};
        } else if ((aagType != null) && (aagType.equals("Router"))) {
            graphName = new String[] {"CPUUtilization", "MemoryUtilization", "InterfaceInOctets", "InterfaceInUtilization", "InDiscards", "ReceiveErrors", "InterfaceOutOctets", "InterfaceOutUtilization", "OutDiscards", "TransmitErrors", "HugeBufferHits", "LargeBufferHits", "BigBufferHits", "MediumBufferHits", "SmallBufferHits", "HugeBufferMisses", "LargeBufferMisses", "BigBufferMisses", "SmallBufferMisses"};
        } else if ((aagType != null) && (aagType.equals("Switch"))) {
            graphName = new String[] {"InterfaceInOctets", "InterfaceInUtilization", "InDiscards", "ReceiveErrors", "InterfaceOutOctets", "InterfaceOutUtilization", "OutDiscards", "TransmitErrors"};
        } else if ((aagType != null) && (aagType.equals("Printer"))) {
            graphName = new String[] {"InterfaceInOctets", "InterfaceInUtilization", "InterfaceOutOctets", "InterfaceOutUtilization"};
        }
        return graphName;
    }

    private Map getTimeMaps(DynaValidatorForm repForm, String agentName, HttpServletResponse response, String showAll)
    {
        // Uses the same start and end strings as getReqdInfo gives to the charts, so the PDF shows
        // the range that was charted.
        Properties propsforReport = getReqdInfo(repForm, agentName, response, showAll);
        
        Date start = new Date();
        Date end = new Date();
        start = OpManagerChartUtil.getInstance().parseAndSetDate(start, propsforReport.getProperty("startTime"));
        end = OpManagerChartUtil.getInstance().parseAndSetDate(end, propsforReport.getProperty("endTime"));
        Map map = new LinkedHashMap();
        map.put("start", start);
        map.put("end", end);
        // The raw device name is stored first and stays in place when the display name lookup
        // returns null or throws.
        map.put("deviceName", agentName);
        try
        {
            String displayName = OpManagerDBUtil.getInstance().getDisplayName(agentName);
            if(displayName != null)
            {
                map.put("deviceName", displayName);
            }
        }
        catch(Exception e)
        {
        }
        return map;
    }

    /**
     * Parallel arrays for the time frame menu: the value at each index belongs to the label at the
     * same index in timeDisplayList, whose labels are resolved once when the action is created.
     */
    private String    timeList[] = {"twelvehours","twfourhours","Today","Yesterday","Last_7_Days","Last_30_Days","thisweek","thismonth","lastweek","Last_Month"};
    private String     timeDisplayList[] = {NmsUtil.GetString("webclient.reports.timeframe.last12hrs"), NmsUtil.GetString("webclient.reports.timeframe.last24hrs"), NmsUtil.GetString("webclient.reports.topN.today"), NmsUtil.GetString("webclient.reports.topN.yesterday"), NmsUtil.GetString("webclient.reports.topN.last7days"), NmsUtil.GetString("webclient.reports.topN.last30days"), NmsUtil.GetString("webclient.reports.timeframe.thisweek"), NmsUtil.GetString("webclient.reports.timeframe.thismonth"), NmsUtil.GetString("webclient.reports.timeframe.lastweek"), NmsUtil.GetString("webclient.reports.timeframe.lastmonth")};

}
