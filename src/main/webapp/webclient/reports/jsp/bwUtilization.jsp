<%-- The bandwidth and outage report of an interface (BWUtilizationReportAction): period choices,
     PDF and mail links, the interface details, its charts and its outages with their reasons. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<c:set var="action" value="/BWUtilizationReport.do"/>
<c:if test="${InterfaceGraph != 'NODATA'}"><c:set var="intf" value="${InterfaceGraph}"/></c:if>
<html>
<head><title><c:out value="${intf.intfDisplayName}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<h2><fmt:message key="webclient.devices.graphtitle.bwoutage"><fmt:param value="${intf.intfDisplayName}"/></fmt:message></h2>
<p><c:out value="${title}"/></p>
<%@ include file="intfPeriod.jspf" %>
<h3><fmt:message key="webclient.reports.bw.outagehistory"/></h3>
<table>
<tr><td><fmt:message key="webclient.reports.bw.outagestart"/></td><td><fmt:message key="webclient.reports.bw.outageend"/></td><td><fmt:message key="webclient.reports.bw.duration"/></td><td><fmt:message key="webclient.reports.bw.reason"/></td></tr>
<c:forEach items="${intf.stateHistoryProps}" var="outage">
<tr><td><c:out value="${outage.STARTTIME}"/></td><td><c:out value="${outage.ENDTIME}"/></td><td><c:out value="${outage.DURATION}"/></td>
<td><form action="/reports/BWUtilizationReport.do" method="post">
<input type="hidden" name="InterfaceName" value="<c:out value='${param.InterfaceName}'/>">
<input type="hidden" name="elementID" value="<c:out value='${elementID}'/>">
<input type="hidden" name="operation" value="saveReason">
<input type="hidden" name="timePeriod" value="<c:out value='${timePeriod}'/>">
<input type="hidden" name="startTimeIs" value="<c:out value='${outage.startTimeIs}'/>">
<input type="hidden" name="endTimeIs" value="<c:out value='${outage.endTimeIs}'/>">
<input type="hidden" name="tableName" value="<c:out value='${outage.tableName}'/>">
<input type="text" name="reason" value="<c:out value='${outage.REASON}'/>">
<input type="submit" value="<fmt:message key='webclient.reports.bw.savereason'/>">
</form></td></tr>
</c:forEach>
</table>
</body>
</html>
