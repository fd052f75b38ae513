/*
 * Serves the virtual-host and virtual-machine pages as a Struts action. The "operation" request
 * parameter selects one branch of execute, which gathers data through report objects, the query
 * generator and the database helpers. Each branch stores its results as request attributes and
 * returns a named forward for the view to render. The private helpers build dials, digital meters,
 * snapshot charts, inventory tables, the availability image and the next poll time. Several of
 * them receive the time object and response writer that execute obtains once. An operation that
 * matches no branch, including a null one, ends at the "vmSnapshot" forward.
 */
package com.calvodex.opmanager.webclient.vservers.reports;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.me.opmanager.ipsla.IPSLADBUtil;
import com.adventnet.me.opmanager.ipsla.IPSLAUtil;
import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.utils.OpManagerLogger;
import com.adventnet.me.opmanager.webclient.AvailabilityReportHandler;
import com.adventnet.me.opmanager.webclient.DeviceDetailsHandler;
import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;
import com.adventnet.nms.util.GenericUtility;
import com.adventnet.nms.util.NmsUtil;
import com.calvodex.opmanager.vservers.discovery.VIDiscoveryUtil;
import com.calvodex.opmanager.vservers.events.VIEventUtil;
import com.calvodex.opmanager.vservers.poll.VIThresholdUtil;
import com.calvodex.opmanager.vservers.reports.VMMonitorQueryGenerator;
import com.calvodex.opmanager.vservers.reports.VMMonitorReportsUtil;
import com.calvodex.opmanager.vservers.reports.VMReportFactory;
import com.calvodex.opmanager.vservers.reports.VMReportObject;
import com.calvodex.opmanager.vservers.reports.VMReportProps;
import com.calvodex.opmanager.vservers.reports.client.VHostCPUReport;
import com.calvodex.opmanager.vservers.reports.client.VHostDiskReport;
import com.calvodex.opmanager.vservers.reports.client.VHostMemoryReport;
import com.calvodex.opmanager.vservers.reports.client.VHostNetworkReport;
import com.calvodex.opmanager.vservers.reports.client.VMCPUReport;
import com.calvodex.opmanager.vservers.reports.client.VMMemoryReport;
import com.calvodex.opmanager.vservers.util.VIEntityUtil;
import com.calvodex.opmanager.vservers.util.VMMonitorDBUtil;
import com.calvodex.opmanager.vservers.util.VMMonitorUtil;
import com.calvodex.opmanager.vservers.vmware.VMWareConstantsUtil;
import com.calvodex.opmanager.webclient.common.util.VIWebClientUtil;

import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

/**
 * Declares no fields, so one action instance can serve concurrent requests; all per-request state
 * lives in locals and request attributes.
 */
public class VMReportsAction extends Action {

	/**
	 * Every branch tests operation for null before comparing it, so a missing operation skips all
	 * of them. The content type and the authorize attribute are set before the dispatch, so every
	 * forwarded page receives them.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		String operation = request.getParameter("operation");
		String view = request.getParameter("view");
		response.setContentType("text/html; charset=UTF-8");
		String userName = (String)request.getSession().getAttribute("userName");
		// Checks the session user against the "Delete Object" permission; the boolean is stored as
		// the text "true" or "false" because it is concatenated with an empty string.
		boolean authorize= GenericUtility.isAuthorized(userName, "Delete Object");
		request.setAttribute("authorize",authorize+"");
		String moId = request.getParameter("moid");
	
		// The optional rediscover or updateStatus action runs first, so the snapshot data
		// collected afterwards reflects its outcome. The branch then resolves the host, builds
		// dials, meters, charts, alarms and availability, and chooses a forward.
		if(operation != null && operation.equals("showhostsnapshot")){
			/**
			 * View page for showing reports page.
			 */ 
			request.setAttribute("businessView", "false");
			// businessView is first set to "false" so the attribute always exists. It becomes
			// "true" only when the user's first business view name contains "_bv"; later entries
			// in the vector are not checked.
			Vector vector =OpManagerWebClientUtil.getInstance().getBusinessViews(userName);
			if(vector != null && vector.size() > 0 ){
				if(((String)vector.get(0)).indexOf("_bv") != -1){
					request.setAttribute("businessView", "true");
				}
			}
			String action = request.getParameter("action");
			if(action != null && action.equals("rediscover")){
				// The boolean result is published twice: as a localized message in "msg" and as
				// the raw rediscoverresult attribute for the page to branch on.
				boolean rediscoverresult = VIDiscoveryUtil.reDiscoverHostProps(request.getParameter("dnsname"),4);
				if(rediscoverresult){
					request.setAttribute("msg",NmsUtil.GetString("webclient.vimonitor.snapshot.rediscovery.successmsg"));
				}else{
					request.setAttribute("msg",NmsUtil.GetString("webclient.vimonitor.snapshot.rediscovery.failuremsg"));
				}
				request.setAttribute("rediscoverresult",rediscoverresult);
			}else if(action != null && action.equals("updateStatus")){
				String dnsName = request.getParameter("dnsname");
				boolean rediscoverresult = VIEntityUtil.updateESXStatus(dnsName);
				if(rediscoverresult){
					request.setAttribute("msg",NmsUtil.GetString("webclient.devices.details.updatesuccess"));
				}else{
					// On failure the DNS name is appended directly after the localized text; the
					// empty string adds no separator.
					request.setAttribute("msg",NmsUtil.GetString("webclient.devices.details.unabletoupdate")+""+dnsName);
				}
				request.setAttribute("rediscoverresult",rediscoverresult);
			}
			
			// The caller must supply either vHostId or vHostName. When the id is absent it is
			// looked up from the DNS name; otherwise the display name is looked up from the id.
			// Both values are needed later in this branch.
			String vHostId = request.getParameter("vHostId");
			String vHostName = null;
			if(vHostId == null){ 
				vHostName = request.getParameter("vHostName");
				vHostId = VIEntityUtil.getVHostIDFromDNSName(vHostName).toString();
			}
			else{
				vHostName = VIEntityUtil.getEnityNameFromID(vHostId);
			}
			
			// This time object is shared by the host details, the dials and the digital meters
			// below, so they all read the same period.
			TimeObject timeObj = VMMonitorUtil.getTimeObjectForPeriod(5);
			Properties vHostProps = VMMonitorReportsUtil.getVHostDetails(timeObj,vHostId);
			if(vHostProps != null) {
				request.setAttribute("vHostDetails", vHostProps);
			}
			// The writer is fetched once and handed to the dial, chart and availability helpers.
			// If getWriter throws, the stack trace is printed and the helpers receive null.
			PrintWriter writer = null;
			try{
				writer = response.getWriter();
			}catch(Exception e){
				e.printStackTrace();
			}
			HttpSession session = request.getSession();
			// The displayed time range is the last hour, which matches the period getChartList
			// uses for the snapshot charts. The start is formatted as "hh:mm a" and the end as
			// "hh:mm a MMM dd, yy", joined by the localized word for "to".
			TimeObject lastOneHourTimeobject = IPSLAUtil.getLastOneHour();
			String formattedTimeRange = IPSLAUtil.getFormatDate(lastOneHourTimeobject.startTime.getTime(),"hh:mm a")+" "+NmsUtil.GetString("to")+" "+IPSLAUtil.getFormatDate(lastOneHourTimeobject.endTime.getTime(),"hh:mm a MMM dd, yy"); 
			request.setAttribute("timePeriod",formattedTimeRange);
			
			List dialsList = getSnapshotDials(timeObj, writer, vHostId);
			request.setAttribute("dialsList",dialsList);
			
			List digitalMeterList = getHostDigitalMeters(timeObj,vHostId);
			request.setAttribute("digitalMeters",digitalMeterList);
			
			List charts = getChartList(vHostId, session, writer);
			request.setAttribute("chartList",charts);
			
			// The next poll time and the alarm list both need the host's DNS name and NAME
			// properties, so they are skipped when getVHostDetails returns null.
			if(vHostProps != null) {
				request.setAttribute("nextPollTime", getHostNextPollTime((String)vHostProps.get("VHOST_DNS_NAME")));
				
				List alarmList = VIEventUtil.getVirtualInfrastructureAlarms((String)vHostProps.get("NAME"),10);
				request.setAttribute("alarmList",alarmList);
			}
			
			String availImagePath = getHostAvailability(request,writer,vHostId);
			request.setAttribute("availImagePath",availImagePath);
			
			request.setAttribute("vHostName",vHostName);
			
			// Only the presence of fromAddDevicePage matters; any value, even an empty one,
			// selects the add-device forward.
			String fwd = "vhostSnapshot";
			if(request.getParameter("fromAddDevicePage") != null){
				fwd = "vhSnapShotFromAddDevice";
			}
			OpManagerLogger.printLog(4, "[vimonitor.info] VM REPORTS ACTION : AVAILABILITY IMAGE PAGE "+availImagePath+" vhost name : "+vHostName+" vhostid : "+vHostId+" : forward : "+fwd);
			return mapping.findForward(fwd);
			
		}else if(operation != null && operation.equals("inventoryDetails")){
			/*This Operation fetch the Inventory details of choosed category like virtual machines , Storage Adapter's, Network Adapter's ...*/
			
			String vHostId = request.getParameter("vHostId");
			// The category parameter selects one inventory table. An unknown category only sets
			// showtab, and a null category sets neither, yet every path forwards to inventoryPage.
			String category = request.getParameter("category");
			TimeObject timeObj = VMMonitorUtil.getTimeObjectForPeriod(5);
			if(category != null && category.equals("virtualmachines")){
				Vector vmDetailsVector = getVirtualMachinesDetails(vHostId);
				request.setAttribute("vmDetails",vmDetailsVector);
				// vmcount is the number of rows in the VM vector, so the page does not need to
				// count them itself.
				request.setAttribute("vmcount", vmDetailsVector.size());
				
				Properties vmProps = getVMStatusSummaryDetails(vHostId);
				request.setAttribute("vmStatusProps",vmProps);
				
			}else if(category != null && category.equals("NetworkAdapters")){
				List netAdapterDetails = getNetworkAdapterDetails(vHostId);
				request.setAttribute("netAdapterDetails",netAdapterDetails);
				
			}else if(category != null && category.equals("StorageAdapters")){
				List<Properties> sdList = getStorageAdapterDetails(vHostId);
				request.setAttribute("storageAdapterDetails",sdList);
				
			}else if(category != null && category.equals("ResourceAlloc")){
				Vector resAllocDetails = getResourceAllocationDetails(timeObj,vHostId);
				request.setAttribute("resourceAllocDetails",resAllocDetails);
				
			}else if(category != null && category.equals("DatastoreDetails")){
				List dataStoreList = getDataStoreDetails(timeObj,vHostId);
				request.setAttribute("dataStoreDetails",dataStoreList);
				
			}else if(category != null && category.equals("MonitorsList")){
				String opern = request.getParameter("action");
				// This category requires a numeric moid parameter. It is parsed outside any try
				// block, so a missing or non-numeric moid raises NumberFormatException out of
				// execute.
				Long moid = Long.valueOf(moId);
				if(opern != null) {
					String serviceList = request.getParameter("serviceList");
					// Thresholds are enabled unless the action is exactly "DISABLE". For example,
					// action=ENABLE gives 1 and action=DISABLE gives 0. Any other non-null value
					// also enables.
					Integer thresholdEnable = 1;
					if(opern.equals("DISABLE")) {
						thresholdEnable = 0;
					}
					// The result starts as failure. Only a true return from the bulk update
					// switches it to success, with an enable or disable message; an exception
					// keeps the failure text.
					String opresult = "failure";
					String message = "webclient.devices.snapshot.vithresholdmonitors.updateFailedmsg";
					try {
						boolean result = VIThresholdUtil.bulkEnableOrDisableVIThreshold(serviceList,thresholdEnable,moid);
						if(result) {
							opresult = "success";
							if (thresholdEnable == 1) {
								message = "webclient.devices.snapshot.vhostthresholdmonitors.enableSuccessmsg";
							} else {
								message = "webclient.devices.snapshot.vhostthresholdmonitors.disableSuccessmsg";
							}
						}	
					}catch (Exception e) {
						e.printStackTrace();
					}
					request.setAttribute("operationResult", opresult);
					request.setAttribute("message", NmsUtil.GetString(message));
				}
				// The threshold list is reloaded after any update, so the page shows the state the
				// update produced.
				Map thresholdProps = VIWebClientUtil.getThresholdObjects(moid, "HostSystem");
				request.setAttribute("moid", moId);
				request.setAttribute("thresholdProps",thresholdProps);
			}else if(category != null && category.equals("NotificationProfiles")){
				// Notification profiles are looked up by the moName parameter, which is also
				// echoed back so the page can submit it again.
				String dnsName = request.getParameter("moName");
				List profiles = DeviceDetailsHandler.getInstance().getAssignedProfiles(dnsName);
				request.setAttribute("NotificationProfiles", profiles);
				request.setAttribute("moName", dnsName);
			}
			if(category != null){
				request.setAttribute("showtab",category);
			}
			return mapping.findForward("inventoryPage");
			
		}else if(operation != null && operation.equals("editThreshold")){
			// The attribute map is filled inside the try block, so a bad moid or thresholdEnable
			// number is caught and leaves the failure result and message. The moid is parsed a
			// second time further down, outside the try block.
			HashMap attMap = new HashMap();
			String opresult = "failure";
			String message =NmsUtil.GetString("webclient.vimonitor.threshold.update.failure");
			try {
				 attMap.put("THRESHOLDOID",request.getParameter("thresholdOid"));
				 attMap.put("ENTITY",request.getParameter("entity"));
				 attMap.put("MOID",Long.valueOf(moId));
				 attMap.put("THRESHOLDENABLED",Integer.valueOf(request.getParameter("thresholdEnable")));
				 attMap.put("ATTENTIONVALUE",request.getParameter("attentionValue"));
				 attMap.put("CRITICALVALUE",request.getParameter("criticalValue"));
				 attMap.put("ATTENTIONUNIT",request.getParameter("attentionUnit"));
				 attMap.put("CRITICALUNIT",request.getParameter("criticalUnit"));
				 boolean result = VIThresholdUtil.updateNewThresholdValues(attMap);
				 if(result) {
					 opresult = "success";
					 message = NmsUtil.GetString("webclient.vimonitor.threshold.update.success");
				 }
			}catch(Exception e) {
				e.printStackTrace();
			}
			String isVM = request.getParameter("isVM");
			String entityType = null;
			String fwd = null;
			// isVM=true returns to the VM threshold page and reloads VirtualMachine thresholds.
			// Any other value returns to the host inventory page with HostSystem thresholds.
			// showtab is MonitorsList, so the inventory page reopens on the monitors tab.
			if(isVM != null && isVM.equals("true")) {
				fwd = "viThresholdMonitorPage";
				entityType = "VirtualMachine";
			}else {
				fwd = "inventoryPage";
				entityType = "HostSystem";
			}
			Map thresholdProps = VIWebClientUtil.getThresholdObjects(Long.valueOf(moId), entityType);
			request.setAttribute("moid", moId);
			request.setAttribute("showtab","MonitorsList");
			request.setAttribute("thresholdProps",thresholdProps);
			request.setAttribute("operationResult", opresult);
			request.setAttribute("message", message);
			return mapping.findForward(fwd);
		
		}else if(operation != null && operation.equals("showvhostreport")){
			
			// The mapping for this operation must supply a DynaValidatorForm; the form's fields
			// are set below so a resubmitted form carries the same report type and device.
			DynaValidatorForm vmReportForm = (DynaValidatorForm)form;
			String vHostId = request.getParameter("vHostId");
			String vmId = request.getParameter("vmId");
			String reportType = request.getParameter("type");
			String reportGroup = request.getParameter("group");
			String perVM = request.getParameter("perVM");
			List repTypesList = null;
			
			//CPU , Disk , Network ,Memory reports per VM 
			if(perVM != null && perVM.equals("true")){
				request.setAttribute("perVM",perVM);
				if(reportGroup != null && reportGroup.equals("hostCPUReports")){
					reportGroup = "hostCPUPerVMReports";
				}else if(reportGroup != null && reportGroup.equals("hostDiskReports")){
					reportGroup = "hostDiskPerVMReports";
				}else if(reportGroup != null && reportGroup.equals("hostMemoryReports")){
					reportGroup = "hostMemoryPerVMReports";
				}else if(reportGroup != null && reportGroup.equals("hostNetworkReports")){
					reportGroup = "hostNetworkPerVMReports";
				}
			}
			else if(perVM != null && !perVM.equals("true")){ //CPU , Disk , Network ,Memory reports per host
				request.setAttribute("perVM",perVM);
				if(reportGroup != null && reportGroup.equals("hostCPUPerVMReports")){
					reportGroup = "hostCPUReports";
				}else if(reportGroup != null && reportGroup.equals("hostDiskPerVMReports")){
					reportGroup = "hostDiskReports";
				}else if(reportGroup != null && reportGroup.equals("hostMemoryPerVMReports")){
					reportGroup = "hostMemoryReports";
				}else if(reportGroup != null && reportGroup.equals("hostNetworkPerVMReports")){
					reportGroup = "hostNetworkReports";
				}
			}
			// When no type is given, the first entry of the group's related report types becomes
			// the type, and the list is kept for the page. When a type is given, the list is built
			// after the report object exists, from that object's own group.
			if(reportType == null){
				repTypesList = VMReportProps.getInstance().getRelatedReportTypes(reportGroup);
				reportType = (String)((Properties)repTypesList.get(0)).get("key");
			}
		
			// Full reports cover the last 12 hours including the current hour, unlike the one-hour
			// snapshot charts.
			TimeObject timeObj = IPSLAUtil.getLast12HrsWithCurrHr();
			request.setAttribute("type",reportType);
			request.setAttribute("deviceId",vHostId);
			
			vmReportForm.set("vmReportType",reportType);
			vmReportForm.set("deviceId",vHostId);
			// When perVM is absent, the form gets a fixed string that is not "true". On resubmit
			// the perVM branch above therefore maps any per-VM group back to its host group.
			if(perVM == null){
				vmReportForm.set("perVM","fasle");
			}else{
				vmReportForm.set("perVM",perVM);
			}
			VMReportObject vmReportObj = VMReportFactory.getVHostReportObjectForRepType(reportType, timeObj, vHostId);
			if(repTypesList == null){
				repTypesList = VMReportProps.getInstance().getRelatedReportTypes(vmReportObj.reportGroup);
			}
			// The report id comes from the display name of the report object's group, not from the
			// group parameter, so it stays correct after the perVM remapping.
			String reportName = VMReportProps.getRepGroupName(vmReportObj.reportGroup);
			request.setAttribute("reportId", VMMonitorReportsUtil.getReportIdforReportName(reportName));
			
			String formatTimeObj = IPSLAUtil.getFormatDate(timeObj.startTime.getTime(),"hh:mm a")+" "+NmsUtil.GetString("to")+" "+IPSLAUtil.getFormatDate(timeObj.endTime.getTime(),"hh:mm a MMM dd, yy"); 
			request.setAttribute("timePeriod",formatTimeObj);
			request.setAttribute("repTypesList",repTypesList);
			
			PrintWriter writer = null;
			try{
				writer = response.getWriter();
			}catch(Exception e){
				e.printStackTrace();
			}
			// The chart data is built before the aggregate table, on the same report object and
			// with the same session and writer.
			List chartProps = vmReportObj.getChartData(request.getSession(),writer);
			Map aggTableProps = vmReportObj.getAggregateTableData();
			
			request.setAttribute("chartProps", chartProps);
			request.setAttribute("aggTableProps",aggTableProps);
			request.setAttribute("snapshotpage","yes");
			request.setAttribute("repCategory","vHostReports");
			// view=chart returns only the chart fragment; any other value, or none, returns the
			// full report page.
			if(view != null && view.equals("chart"))
			{
				return mapping.findForward("vmReportChart");
			}else {
				return mapping.findForward("vmReport");
			}
		}
		else if(operation != null && operation.equals("showvmreport")){
			// Follows the host report branch for a single VM, but with no perVM remapping and no
			// repCategory attribute. deviceId here is the VM id.
			DynaValidatorForm vmReportForm = (DynaValidatorForm)form;
			String vmId = request.getParameter("vmId");
			String reportType = request.getParameter("type");
			String reportGroup = request.getParameter("group");
			List repTypesList = null;
			
			if(reportType == null){
				repTypesList = VMReportProps.getInstance().getRelatedReportTypes(reportGroup);
				reportType = (String)((Properties)repTypesList.get(0)).get("key");
			}
			TimeObject timeObj = IPSLAUtil.getLast12HrsWithCurrHr();
			VMReportObject vmReportObj = VMReportFactory.getVMReportObjectForRepType(reportType, timeObj, vmId);
			if(repTypesList == null){
				repTypesList = VMReportProps.getInstance().getRelatedReportTypes(vmReportObj.reportGroup);
			}
			String reportName = VMReportProps.getRepGroupName(vmReportObj.reportGroup);
			request.setAttribute("reportId", VMMonitorReportsUtil.getReportIdforReportName(reportName));
			
			String formatTimeObj = IPSLAUtil.getFormatDate(timeObj.startTime.getTime(),"hh:mm a")+" "+NmsUtil.GetString("to")+" "+IPSLAUtil.getFormatDate(timeObj.endTime.getTime(),"hh:mm a MMM dd, yy"); 
			request.setAttribute("timePeriod",formatTimeObj);
			request.setAttribute("repTypesList",repTypesList);
			request.setAttribute("deviceId",vmId);
			
			request.setAttribute("type",reportType);
			vmReportForm.set("vmReportType",reportType);
			vmReportForm.set("deviceId",vmId);
			
			PrintWriter writer = null;
			try{
				writer = response.getWriter();
			}catch(Exception e){
				e.printStackTrace();
			}
			List chartProps = vmReportObj.getChartData(request.getSession(),writer);
			Map aggTableProps = vmReportObj.getAggregateTableData();
			
			request.setAttribute("chartProps", chartProps);
			request.setAttribute("aggTableProps",aggTableProps);
			request.setAttribute("snapshotpage","yes");
			if(view != null && view.equals("chart"))
			{
				return mapping.findForward("vmReportChart");
			}else {
				return mapping.findForward("vmReport");
			}
		}
		else if(operation != null && operation.equals("showvmconfiginfo")){
			// The "type" parameter selects the configuration tab. configType is set whenever vmId
			// is present, even when type is null, in which case no tab data is loaded.
			String vmId = request.getParameter("vmId");
			String from = request.getParameter("type");
			OpManagerLogger.printLog(4, "[vimonitor.info] SHOWVMCONFIGINFO : "+from+"  AND VMID "+vmId);
			if(vmId != null){
				// The datastore and network adapter tabs both read the last hour.
				TimeObject timeObject = IPSLAUtil.getLastOneHour();
				if(from != null){
					if(from.equals("vmDataStores")){
						request.setAttribute("vmDSDetails",getVMDataStoreDetails(timeObject,vmId));
					}else if(from.equals("vmNWAdapters")){
						request.setAttribute("vmNWADetails",getVMNWAdapterDetails(timeObject,vmId));
					}else if(from.equals("vmMonitors")){
						request.setAttribute("vmMonitors","MONITOR");
						// VM thresholds are keyed by the VM's MOID, which is resolved from its
						// entity id and also published for the page's update requests.
						Long vmMoid = VIEntityUtil.getMOIDFromEntityID(vmId);
						request.setAttribute("moid", vmMoid);
						request.setAttribute("thresholdProps", VIWebClientUtil.getThresholdObjects(vmMoid, "VirtualMachine"));
					}
				}
				request.setAttribute("configType",from);
			}
			return mapping.findForward("vmConfigInfo");
		}
		return mapping.findForward("vmSnapshot");
	}
	
	
	//This Method Is For Getting The VM DS Details(vmDSDetails)
	private  List getVMDataStoreDetails(TimeObject timeObj, String vmId){
		String qry = VMMonitorQueryGenerator.getInstance().getVMDataStoreDetails(timeObj, vmId);
		List vmDataStoreDetails = VMMonitorDBUtil.executeQuery(qry);
		Iterator itr = vmDataStoreDetails.iterator();
		while(itr.hasNext()){
			HashMap rec = (HashMap)itr.next();
			if(rec.get("LAST_UPDATED_TIME") != null){
				rec.put("LAST_UPDATED_TIME", IPSLAUtil.getFormatDate(((Timestamp)rec.get("LAST_UPDATED_TIME")).getTime(),"hh:mm a MMM dd, yy") );
			}
			
		}
		return vmDataStoreDetails;
	}
	//This Method Is For Getting The VM Network Adapter Details(vmNWADetails)
	private List getVMNWAdapterDetails(TimeObject timeObj, String vmId){
		String qry = VMMonitorQueryGenerator.getInstance().getVMNWAdapterDetails(timeObj, vmId);
		List vmnwaDetails = VMMonitorDBUtil.executeQuery(qry);
		Iterator itr = vmnwaDetails.iterator();
		while(itr.hasNext()){
			HashMap rec = (HashMap)itr.next();
			if(rec.get("COLLECTIONTIME") != null){
				rec.put("COLLECTIONTIME", IPSLAUtil.getFormatDate(((Timestamp)rec.get("COLLECTIONTIME")).getTime(),"hh:mm a MMM dd, yy") );
			}	
		}
		return vmnwaDetails;
	}
	///This Method Is For Getting The Host Availibility Details
	private String getHostAvailability(HttpServletRequest request, PrintWriter writer, String hostId){
		String availImagePath = null;
		HttpSession session = request.getSession();
		String userName = (String)session.getAttribute("userName");
		Long moid = VIEntityUtil.getMOIDFromEntityID(hostId);	
		if(moid != null){
			AvailabilityReportHandler availHandler = new AvailabilityReportHandler();
			availImagePath = availHandler.getAvailabilityFor(moid,userName, session , writer);
		}else{
			availImagePath = "NOTAVAIL";
		}
		return availImagePath;
	}
	
	
	/**
	 * Returns at most two dials, CPU first and then memory. The CPU report must return at least
	 * one dial, because its first element is read without a check; the memory dial is added only
	 * when present. Only the CPU dial receives a reportKey, while both receive the report id of
	 * their report group.
	 */
	private List getSnapshotDials(TimeObject timeObj, PrintWriter writer, String vHostId){
		List dialsList = new ArrayList();
		
		VMReportObject cpuReportObj = new VHostCPUReport(timeObj);
		cpuReportObj.vHostId = vHostId;
		List dials = cpuReportObj.getDials(writer);
		Map dialProps = (Map)dials.get(0);
		String cpuReportId = VMMonitorReportsUtil.getReportIdforReportName("Host CPU reports");
		dialProps.put("reportId", cpuReportId);
		dialProps.put("reportKey", "hostCPUOverallUsage");
		dialsList.add(dialProps);
		
		VMReportObject hostMemoryReportObj = new VHostMemoryReport(timeObj);
		hostMemoryReportObj.vHostId = vHostId;
		List memoryDials = hostMemoryReportObj.getDials(writer);
		if(!memoryDials.isEmpty()){
		Map memoryDialProps = (Map)memoryDials.get(0);		
		String memoryReportId = VMMonitorReportsUtil.getReportIdforReportName("Host Memory reports");
		memoryDialProps.put("reportId", memoryReportId);
		dialsList.add(memoryDialProps);
		}

		return dialsList;
	}
	
	/**
	 * Returns the disk meter and then the network meter. Each report must return at least one
	 * meter, and that first element must be a HashMap; it is tagged with its group's report id.
	 */
	private List getHostDigitalMeters(TimeObject timeObj,String vHostId){
		List digitalMeters = new ArrayList();
		
		VMReportObject hostDiskReport = new VHostDiskReport(timeObj);
		hostDiskReport.vHostId = vHostId;
		List hostDiskMeter = hostDiskReport.getDigitalMeter();
		String diskReportId = VMMonitorReportsUtil.getReportIdforReportName("Host Disk reports");
		Map digitalMeterProps = (HashMap)hostDiskMeter.get(0);
		digitalMeterProps.put("reportId", diskReportId);
		digitalMeters.add(digitalMeterProps);
		
		VMReportObject hostNetworkReport = new VHostNetworkReport(timeObj);
		hostNetworkReport.vHostId = vHostId;
		List hostNwMeter = hostNetworkReport.getDigitalMeter();
		digitalMeterProps = (HashMap)hostNwMeter.get(0);
		String nwReportId = VMMonitorReportsUtil.getReportIdforReportName("Host Network reports");
		digitalMeterProps.put("reportId", nwReportId);
		digitalMeters.add(digitalMeterProps);
		
		return digitalMeters;
	}
	
	/**
	 * Adds the memory dial, when there is one, to the list the CPU report returned and returns
	 * that same list. No report ids are attached, unlike the host dials.
	 */
	private List getVMSnapshotDials(TimeObject timeObj, PrintWriter writer, String vmId){
		List dialProps = new ArrayList();
		VMReportObject cpuReportObj = new VMCPUReport(timeObj);
		cpuReportObj.vmId = vmId;
		List dials = cpuReportObj.getDials(writer);
		
		VMReportObject memoryReportObj = new VMMemoryReport(timeObj);
		memoryReportObj.vmId = vmId;
		List memoryDials = memoryReportObj.getDials(writer);
		if(!memoryDials.isEmpty()){
			dials.add((Map)memoryDials.get(0));
		}
		
		return dials;
	}
	
	/**
	 * Sends the generated query to IPSLADBUtil and returns its row list unchanged.
	 */
	private List getDataStoreDetails(TimeObject timeObj, String vHostId){
		String qry = VMMonitorQueryGenerator.getInstance().getDataStoreDetails(timeObj, vHostId);
		List detailsList = IPSLADBUtil.executeQuery(qry);
		return detailsList;
	}
	
	private List getNetworkAdapterDetails(String vHostId){
		// Builds its own time object with period 5 instead of taking one from the caller, so the
		// adapter table follows the same period as the snapshot branch.
		TimeObject timeObj = VMMonitorUtil.getTimeObjectForPeriod(5);
		String qry = VMMonitorQueryGenerator.getInstance().getNetworkAdapterDetails(timeObj, vHostId);
		List detailsList = IPSLADBUtil.executeQuery(qry);
		return detailsList;
	}
	
	private List getStorageAdapterDetails(String vHostId){
		// Uses period 15, unlike the other inventory helpers, before querying the host bus
		// adapters.
		TimeObject timeObj = VMMonitorUtil.getTimeObjectForPeriod(15);
		String qry = VMMonitorQueryGenerator.getInstance().getStorageAdapterDetails(timeObj, vHostId);
		List rawDataList = IPSLADBUtil.executeQuery(qry);
		Iterator itr = rawDataList.iterator();
		List<Properties> dataList = new ArrayList<Properties>();
		while(itr.hasNext()){
			// Each row is cast to Properties. Concatenating with "" turns a missing column into
			// the text "null", and the isEmptyOrNull checks decide the fallback. An empty status
			// is replaced by "3" before the display-name lookup, and an empty type name by an
			// empty string.
			Properties rec = (Properties)itr.next();
			String type = rec.get("VHOSTHBA_TYPE")+"";
			String status = rec.get("VHOSTHBA_STATUS")+"";
			if(VMMonitorDBUtil.isEmptyOrNull(status)){
				status = "3";
			}
			rec.put("VHOSTHBA_STATUS",VMWareConstantsUtil.getValue("hostbusadapter.status.dispnames", status));
			String typeName = VMWareConstantsUtil.getValue("hostbusadapter.types", type)+"";
			if(VMMonitorDBUtil.isEmptyOrNull(typeName)){
				typeName = "";
			}
			rec.put("VHOSTHBA_TYPE",typeName);
			dataList.add(rec);
		}
		return dataList;
	}
	
	/**
	 * Returns the first row of the summary query, or an empty Properties when the query returns no
	 * rows, so the page never receives null.
	 */
	private Properties getVMStatusSummaryDetails(String vHostId){
		String qry = VMMonitorQueryGenerator.getInstance().getVMStatusSummaryQry(vHostId);
		Properties vmStatusProps = new Properties();
		List detailsList = IPSLADBUtil.executeQuery(qry);
		if(detailsList.size() > 0){
			vmStatusProps = (Properties)detailsList.get(0);
		}
		
		return vmStatusProps;
	}
	
	/**
	 * Runs two queries. The first sums the CPU and memory share values over the host's VMs. The
	 * second lists each VM's allocation, and each VM's shares are expressed as a whole percentage
	 * of those sums.
	 */
	private Vector getResourceAllocationDetails(TimeObject timeobj, String vHostId){
		Vector resAllocVector = new Vector();
		// quotes are doubled so the host id stays inside the SQL literal
		String qry = "select SUM(CPU_SHARE_VALUE) as TOTAL_CPU_SHARE,SUM(MEM_SHARE_VALUE) as TOTAL_MEM_SHARE " +
				" from VResSharingRules join VMProperties on VResSharingRules.ENTITY_ID=VMProperties.VM_ID " +
				"where VHOST_ID='"+String.valueOf(vHostId).replace("'", "''") +"'";
		
		List resultList = IPSLADBUtil.executeQuery(qry);
		// These -1 values are never used as divisors, because when the totals are missing the
		// method returns before the per-VM query runs.
		double totalCPUShare = -1 ;
		double totalMemShare = -1;
		// a host without VMs or sharing rules sums to one row of nulls: an empty table
		if(resultList.size() > 0 && ((Properties)resultList.get(0)).get("TOTAL_CPU_SHARE") != null && ((Properties)resultList.get(0)).get("TOTAL_MEM_SHARE") != null){
			Properties shareProps = (Properties)resultList.get(0);
			totalCPUShare = ((Number)shareProps.get("TOTAL_CPU_SHARE")).doubleValue(); //Get Total of all CPU Share Available
			totalMemShare = ((Number)shareProps.get("TOTAL_MEM_SHARE")).doubleValue();//Get Total of all Memory Share Available
		}
		else
		{
			return resAllocVector;
		}
		qry=VMMonitorQueryGenerator.getInstance().getResourceAllocationDetails(timeobj, vHostId);
		Statement stmt = null;
		ResultSet rs = null;
		try{
			stmt = ConnectionPool.getInstance().getConnection().createStatement();
			rs = stmt.executeQuery(qry);
			while(rs.next()){
				HashMap rec = new HashMap();
				rec.put("VM_ID",rs.getString("VM_ID"));
				rec.put("VM_NAME",rs.getString("VM_NAME"));
				rec.put("NAME",rs.getString("NAME"));
				rec.put("DISPLAYNAME",rs.getString("DISPLAYNAME"));
				rec.put("CPU_RESERVATIONMHZ",rs.getInt("CPU_RESERVATIONMHZ"));
				// A limit of -1 is shown as the text "Unlimited"; any other limit is stored as an
				// Integer, so the column holds mixed types.
				if(rs.getInt("CPU_LIMITMHZ") == -1){
					rec.put("CPU_LIMITMHZ","Unlimited");
				}
				else{
					rec.put("CPU_LIMITMHZ",rs.getInt("CPU_LIMITMHZ"));
				}
				rec.put("MEM_RESERVATIONMB",rs.getInt("MEM_RESERVATIONMB"));
				if(rs.getInt("MEM_LIMITMB") == -1){
					rec.put("MEM_LIMITMB","Unlimited");
				}
				else{
					rec.put("MEM_LIMITMB",rs.getInt("MEM_LIMITMB"));
				}
				
				// The numeric power state is turned into a label and an image path through
				// getPowerStateProps.
				Properties powerStateProps = getPowerStateProps(rs.getInt("POWER_STATE"));
				rec.put("POWER_STATE_STR",powerStateProps.get("POWER_STATE_STR"));
				rec.put("POWER_STATE_IMG",powerStateProps.get("POWER_STATE_IMG"));
				
				rec.put("OS_IMAGE", VIEntityUtil.getOSIcon(rs.getInt("OSTYPE")));
				// The percentage is truncated by intValue. For example, a CPU share of 1000 out of
				// a total of 3000 gives 33.33, which is stored as 33.
				rec.put("CPU_PERC_SHARES", new Double((rs.getDouble("CPU_SHARE_VALUE")/totalCPUShare)*100).intValue());
				rec.put("MEM_PERC_SHARES", new Double((rs.getDouble("MEM_SHARE_VALUE")/totalMemShare)*100).intValue());
				resAllocVector.add(rec);				
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(stmt != null){
					stmt.close();
				}
				if(rs != null){
					rs.close();
				}
			}catch(Exception e){}
		}
		return resAllocVector;
	}
	
	/**
	 * Unlike the resource allocation helper, this method prints the exception and then rethrows
	 * it, so execute fails instead of showing a partial table. The finally block still closes the
	 * statement and result set.
	 */
	private Vector getVirtualMachinesDetails(String vhostId) throws Exception{
		Vector vmDetailsVector = new Vector();
		TimeObject tmObj = VMMonitorUtil.getTimeObjectForPeriod(5);
		String qry = VMMonitorQueryGenerator.getInstance().getVirtualMachinesDetails(tmObj, vhostId);
		Statement stmt = null;
		ResultSet rs = null;
		try{
			stmt = ConnectionPool.getInstance().getConnection().createStatement();
			rs = stmt.executeQuery(qry);
			while(rs.next()){
				HashMap rec = new HashMap();
				// VHOST_ID comes from the argument, not the result set, and IPADDRESS is read from
				// the TOBJ_IP column, separate from VMPROP_IP.
				rec.put("VHOST_ID",vhostId);
				rec.put("VM_ID",rs.getString("VM_ID"));
				rec.put("VM_NAME",rs.getString("VM_NAME"));
				rec.put("NAME",rs.getString("NAME"));
				rec.put("VMPROP_IP",rs.getString("VMPROP_IP"));
				rec.put("PARENTKEY",rs.getString("PARENTKEY"));
				rec.put("DISPLAYNAME",rs.getString("DISPLAYNAME"));
				
				rec.put("IPADDRESS",rs.getString("TOBJ_IP"));
				rec.put("VHOST_NAME",rs.getString("VHOST_NAME"));
				rec.put("VHOST_DNS_NAME",rs.getString("VHOST_DNS_NAME"));
				rec.put("OS_IMAGE", VIEntityUtil.getOSIcon(rs.getInt("OSTYPE")));
				// Power state is mapped only when the column is non-null, because JDBC getInt
				// returns 0 for SQL NULL, which would read as powered off.
				if(rs.getString("VM_POWERSTATE") != null){
					Properties powerStateProps = getPowerStateProps(rs.getInt("VM_POWERSTATE"));
					rec.put("POWER_STATE_STR",powerStateProps.get("POWER_STATE_STR"));
					rec.put("POWER_STATE_IMG",powerStateProps.get("POWER_STATE_IMG"));
				}
				
				rec.put("VMSTATUS",rs.getInt("VMSTATUS"));
				rec.put("MOSTATUS",rs.getInt("MOSTATUS"));
				// STATUSCHANGETIME is read as a long millisecond value and stored as formatted
				// text under LAST_UPDATED_TIME.
				rec.put("LAST_UPDATED_TIME",IPSLAUtil.getFormatDate(rs.getLong("STATUSCHANGETIME"),"hh:mm a MMM dd, yy"));
				rec.put("CPU_USAGEMHZ",rs.getInt("CPU_USAGEMHZ"));
				// VMTOOLS_VERSION and COLLECTIONTIME are put only when non-null, so pages must
				// allow these keys to be absent.
				if(rs.getString("VMTOOLS_VERSION") != null){
					rec.put("VMTOOLS_VERSION",rs.getString("VMTOOLS_VERSION"));
				}
				if(rs.getTimestamp("COLLECTIONTIME") != null){
					rec.put("COLLECTIONTIME",rs.getTimestamp("COLLECTIONTIME"));
				}
				rec.put("MEM_USAGEPERC",rs.getInt("MEM_USAGEPERC"));
				rec.put("HOSTMEM_MB",rs.getInt("HOSTMEM_MB"));
				rec.put("MARKED_FOR_DELETE",rs.getInt("MARKED_FOR_DELETE"));
				vmDetailsVector.add(rec);
			}
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			try{
				if(stmt != null){
					stmt.close();
				}
				if(rs != null){
					rs.close();
				}
			}catch(Exception e){}
		}
		return vmDetailsVector;
	}
	
	
	/**
	 * Maps codes 0, 1 and 2 to powered off, powered on and suspended, each with its own image. Any
	 * other code keeps the label "N/A". The image name is always placed under the fixed vmware
	 * images folder.
	 */
	private Properties getPowerStateProps(int powerStateInt){
		String powerStateStr = "N/A";
		String powerStateImg = null;
		switch(powerStateInt){
			case 0:
						powerStateStr = "Powered Off";
						powerStateImg = "vm-poweroff.png";
						break;
			case 1:
						powerStateStr = "Powered On";
						powerStateImg = "vm-poweron.png";
						break;
		
			case 2:
						powerStateStr = "Suspended";
						powerStateImg = "vm-suspend.png";
						break;
		}
		Properties vmProps = new Properties();
		vmProps.put("POWER_STATE_STR",powerStateStr);
		vmProps.put("POWER_STATE_IMG","/webclient/common/images/vmware/"+powerStateImg);
		return vmProps;
	}
	
	
	/**
	 * Maps a heartbeat status code to a message and an image code, both as strings. Every path,
	 * default included, assigns both values, so the initial "Unknown" and "0" are never returned.
	 */
	private Properties getHBStatusMessage(int status){
		String statusMessage = "Unknown";
		String statusImage = "0";
		switch(status){
		case 0:
					statusMessage = "VMware Tools are not installed or not running";
					statusImage = "6";
					break;
		case 1:
					statusMessage = "Less than 8 heartbeats received in the sampling period";
					statusImage = "1";
					break;
		case 2:
					statusMessage = "All heartbeats received as expected";
					statusImage = "5";
					break;
		case 3:
					statusMessage = "Fewer than 16 heartbeats received in the sampling period";
					statusImage = "3";
					break;

		default: statusMessage = "N/A";
				 statusImage = "6";
		}
		
		Properties rec = new Properties();
		rec.put("VM_HB_STATUS_MSG", statusMessage);
		rec.put("VM_HB_STATUS_IMG", statusImage);
		
		return rec;
	}
	
	
	/**
	 * Builds four one-hour host reports through the factory and tags each chart's properties with
	 * its group's report id. The returned order is CPU, memory, network, disk, which differs from
	 * the order in which they are built.
	 */
	private List getChartList(String vHostId , HttpSession session, PrintWriter writer){
		TimeObject lastOneHourTimeobject = IPSLAUtil.getLastOneHour();
		
		VMReportObject cpuReportObj = VMReportFactory.getVHostReportObjectForRepType("hostCPUUsage", lastOneHourTimeobject, vHostId);
		VMReportObject diskReportObj = VMReportFactory.getVHostReportObjectForRepType("hostDiskUsage", lastOneHourTimeobject, vHostId);
		VMReportObject memoryReportObj = VMReportFactory.getVHostReportObjectForRepType("hostMemoryUsage", lastOneHourTimeobject, vHostId);
		VMReportObject transRepObj = VMReportFactory.getVHostReportObjectForRepType("hostNetworkUsage", lastOneHourTimeobject, vHostId);
		
		Map cpuChartProps = cpuReportObj.getSnapshotChartData(session, writer);
		Map diskChartProps = diskReportObj.getSnapshotChartData(session, writer);
		Map memoryChartProps = memoryReportObj.getSnapshotChartData(session, writer);
		Map transChartProps = transRepObj.getSnapshotChartData(session, writer);
		
		String cpuReportId = VMMonitorReportsUtil.getReportIdforReportName("Host CPU reports");
		cpuChartProps.put("reportId", cpuReportId);
		
		String diskReportId = VMMonitorReportsUtil.getReportIdforReportName("Host Disk reports");
		diskChartProps.put("reportId", diskReportId);
		
		String memoryReportId = VMMonitorReportsUtil.getReportIdforReportName("Host Memory reports");
		memoryChartProps.put("reportId", memoryReportId);
		
		String transReportId = VMMonitorReportsUtil.getReportIdforReportName("Host Network reports");
		transChartProps.put("reportId", transReportId);
		
		List<Map> charts = new ArrayList<Map>();
		charts.add(cpuChartProps);charts.add(memoryChartProps);charts.add(transChartProps);charts.add(diskChartProps);
		
		return charts;
	}
	
	/**
	 * Formats TIMEVAL from each row, so the last row wins. It returns an empty string when the
	 * query returns no rows or throws.
	 */
	private String getHostNextPollTime(String vhostDnsName){
		String qryForNextPollTime = VMMonitorQueryGenerator.getInstance().getNextPollTimeQry(vhostDnsName);
		Statement stmt = null;
		ResultSet rs = null;
		String nextPollTime = "";
		try{
			stmt = ConnectionPool.getInstance().getConnection().createStatement();
			rs = stmt.executeQuery(qryForNextPollTime);
			while(rs.next()){
				long time = rs.getLong("TIMEVAL");
				nextPollTime = IPSLAUtil.getFormatDate(time, "hh:mm a MMM dd, yy");
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(stmt != null){
					stmt.close();
				}
				if(rs != null){
					rs.close();
				}
			}catch(Exception e){}
		}
		return nextPollTime;
	}
	
}
