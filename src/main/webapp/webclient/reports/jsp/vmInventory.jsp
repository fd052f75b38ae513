<%-- Inventory of a VMware host (VMReportsAction inventoryDetails, editThreshold): the tab named by
     showtab. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title><fmt:message key="webclient.vimonitor.inventory.${showtab}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<h2><fmt:message key="webclient.vimonitor.inventory.${showtab}"/></h2>
<c:choose>
<c:when test="${showtab == 'virtualmachines'}">
<p><c:forEach items="${vmStatusProps}" var="s"><c:out value="${s.key}"/>: <c:out value="${s.value}"/> </c:forEach></p>
<table class="report"><tr><th>VM</th><th>IP</th><th>Power</th><th>CPU MHz</th><th>Memory %</th><th>VMware Tools</th><th>Updated</th></tr>
<c:forEach items="${vmDetails}" var="vm"><tr>
<td><a href="/reports/VMReportsAction.do?vmId=<c:out value='${vm.VM_ID}'/>"><c:out value="${vm.DISPLAYNAME}"/></a></td><td><c:out value="${vm.IPADDRESS}"/></td>
<td><c:out value="${vm.POWER_STATE_STR}"/></td><td><c:out value="${vm.CPU_USAGEMHZ}"/></td><td><c:out value="${vm.MEM_USAGEPERC}"/></td>
<td><c:out value="${vm.VMTOOLS_VERSION}"/></td><td><c:out value="${vm.LAST_UPDATED_TIME}"/></td></tr></c:forEach>
</table>
</c:when>
<c:when test="${showtab == 'ResourceAlloc'}">
<table class="report"><tr><th>VM</th><th>Power</th><th>CPU reservation MHz</th><th>CPU limit MHz</th><th>CPU shares %</th><th>Memory reservation MB</th><th>Memory limit MB</th><th>Memory shares %</th></tr>
<c:forEach items="${resourceAllocDetails}" var="vm"><tr><td><c:out value="${vm.DISPLAYNAME}"/></td><td><c:out value="${vm.POWER_STATE_STR}"/></td>
<td><c:out value="${vm.CPU_RESERVATIONMHZ}"/></td><td><c:out value="${vm.CPU_LIMITMHZ}"/></td><td><c:out value="${vm.CPU_PERC_SHARES}"/></td>
<td><c:out value="${vm.MEM_RESERVATIONMB}"/></td><td><c:out value="${vm.MEM_LIMITMB}"/></td><td><c:out value="${vm.MEM_PERC_SHARES}"/></td></tr></c:forEach>
</table>
</c:when>
<c:when test="${showtab == 'NetworkAdapters'}"><c:set var="rows" value="${netAdapterDetails}"/></c:when>
<c:when test="${showtab == 'StorageAdapters'}"><c:set var="rows" value="${storageAdapterDetails}"/></c:when>
<c:when test="${showtab == 'DatastoreDetails'}"><c:set var="rows" value="${dataStoreDetails}"/></c:when>
<c:when test="${showtab == 'MonitorsList'}"><jsp:include page="viThresholds.jsp"/></c:when>
<c:when test="${showtab == 'NotificationProfiles'}">
<ul><c:forEach items="${NotificationProfiles}" var="p"><li><c:out value="${p}"/></li></c:forEach></ul>
</c:when>
</c:choose>
<c:if test="${!empty rows}">
<table class="report"><c:forEach items="${rows}" var="row"><tr><c:forEach items="${row}" var="col"><td><c:out value="${col.key}"/>: <c:out value="${col.value}"/></td></c:forEach></tr></c:forEach></table>
</c:if>
</body>
</html>
