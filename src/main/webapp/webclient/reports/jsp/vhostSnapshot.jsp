<%-- Snapshot of a VMware host (VMReportsAction showhostsnapshot): details, current usage, last-hour
     charts, availability, alarms and links to its inventory and reports. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title><c:out value="${vHostName}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<c:set var="host" value="${vHostDetails.VHOST_ID}"/>
<c:set var="dns" value="${vHostDetails.VHOST_DNS_NAME}"/>
<h2><c:out value="${vHostName}"/></h2>
<c:if test="${!empty msg}"><p class="message"><c:out value="${msg}"/></p></c:if>
<p><a href="/reports/VMReportsAction.do?operation=showhostsnapshot&amp;vHostId=<c:out value='${host}'/>&amp;action=rediscover&amp;dnsname=<c:out value='${dns}'/>"><fmt:message key="webclient.vimonitor.snapshot.rediscover"/></a> |
<a href="/reports/VMReportsAction.do?operation=showhostsnapshot&amp;vHostId=<c:out value='${host}'/>&amp;action=updateStatus&amp;dnsname=<c:out value='${dns}'/>"><fmt:message key="webclient.vimonitor.snapshot.updatestatus"/></a></p>
<table class="details">
<c:forEach items="${vHostDetails}" var="d"><tr><td><c:out value="${d.key}"/></td><td><c:out value="${d.value}"/></td></tr></c:forEach>
<tr><td><fmt:message key="webclient.vimonitor.snapshot.nextpoll"/></td><td><c:out value="${nextPollTime}"/></td></tr>
</table>
<p><c:out value="${timePeriod}"/></p>
<%-- each dial, meter and chart with a report definition links to its generated report of this host --%>
<c:set var="hostReport" value="/reports/GenerateReports.do?deviceId=${host}&perVM=false&reportID="/>
<c:forEach items="${dialsList}" var="dial">
<div class="dial"><c:if test="${!empty dial.reportId}"><a href="<c:out value='${hostReport}${dial.reportId}'/>&amp;vmReportType=<c:out value='${dial.reportKey}'/>"></c:if><c:out value="${dial.label}"/>: <c:out value="${dial.value}"/> <c:out value="${dial.unit}"/>
<c:if test="${dial.dialImage != 'NODATA'}"><img src="/temp/<c:out value='${dial.dialImage}'/>" alt="<c:out value='${dial.label}'/>"></c:if><c:if test="${!empty dial.reportId}"></a></c:if></div>
</c:forEach>
<c:forEach items="${digitalMeters}" var="meter">
<div class="meter"><c:if test="${!empty meter.reportId}"><a href="<c:out value='${hostReport}${meter.reportId}'/>"></c:if><c:out value="${meter.label}"/>: <c:out value="${meter.value}"/> <c:out value="${meter.unit}"/><c:if test="${!empty meter.reportId}"></a></c:if></div>
</c:forEach>
<c:forEach items="${chartList}" var="chart">
<div class="chart"><c:if test="${!empty chart.reportId}"><a href="<c:out value='${hostReport}${chart.reportId}'/>"></c:if><c:choose>
<c:when test="${chart.chartImage == 'NODATA'}"><c:out value="${chart.title}"/>: <fmt:message key="webclient.reports.view.nodata"/></c:when>
<c:otherwise><img src="/temp/<c:out value='${chart.chartImage}'/>" alt="<c:out value='${chart.title}'/>"></c:otherwise>
</c:choose><c:if test="${!empty chart.reportId}"></a></c:if></div>
</c:forEach>
<h3><fmt:message key="webclient.availability.avgavail"/></h3>
<c:choose>
<c:when test="${empty availImagePath || availImagePath == 'NOTAVAIL'}"><p><fmt:message key="webclient.reports.view.nodata"/></p></c:when>
<c:otherwise><img src="/temp/<c:out value='${availImagePath}'/>" alt="availability"></c:otherwise>
</c:choose>
<h3><fmt:message key="webclient.vimonitor.snapshot.alarms"/></h3>
<table class="alarms">
<c:forEach items="${alarmList}" var="alarm"><tr><td><c:out value="${alarm.SEVERITY}"/></td><td><c:out value="${alarm.MESSAGE}"/></td><td><c:out value="${alarm.TTIME}"/></td></tr></c:forEach>
</table>
<h3><fmt:message key="webclient.vimonitor.snapshot.inventory"/></h3>
<p><c:forEach items="virtualmachines,NetworkAdapters,StorageAdapters,ResourceAlloc,DatastoreDetails" var="cat">
<a href="/reports/VMReportsAction.do?operation=inventoryDetails&amp;vHostId=<c:out value='${host}'/>&amp;category=<c:out value='${cat}'/>"><fmt:message key="webclient.vimonitor.inventory.${cat}"/></a> |
</c:forEach>
<a href="/reports/VMReportsAction.do?operation=inventoryDetails&amp;vHostId=<c:out value='${host}'/>&amp;category=MonitorsList&amp;moid=<c:out value='${vHostDetails.MOID}'/>"><fmt:message key="webclient.vimonitor.inventory.MonitorsList"/></a> |
<a href="/reports/VMReportsAction.do?operation=inventoryDetails&amp;vHostId=<c:out value='${host}'/>&amp;category=NotificationProfiles&amp;moName=<c:out value='${dns}'/>"><fmt:message key="webclient.vimonitor.inventory.NotificationProfiles"/></a></p>
<h3><fmt:message key="webclient.vimonitor.snapshot.reports"/></h3>
<p><c:forEach items="hostCPUReports,hostMemoryReports,hostDiskReports,hostNetworkReports" var="group">
<a href="/reports/VMReportsAction.do?operation=showvhostreport&amp;vHostId=<c:out value='${host}'/>&amp;group=<c:out value='${group}'/>"><fmt:message key="webclient.vimonitor.reports.group.${group}"/></a> |
</c:forEach></p>
</body>
</html>
