<%-- Snapshot of a VM (VMReportsAction with no operation): its reports and configuration. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title><c:out value="${param.vmId}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<h2><c:out value="${param.vmId}"/></h2>
<p><c:forEach items="vmCPUReports,vmMemoryReports" var="group">
<a href="/reports/VMReportsAction.do?operation=showvmreport&amp;vmId=<c:out value='${param.vmId}'/>&amp;group=<c:out value='${group}'/>"><fmt:message key="webclient.vimonitor.reports.group.${group}"/></a> |
</c:forEach></p>
<p><c:forEach items="vmDataStores,vmNWAdapters,vmMonitors" var="type">
<a href="/reports/VMReportsAction.do?operation=showvmconfiginfo&amp;vmId=<c:out value='${param.vmId}'/>&amp;type=<c:out value='${type}'/>"><fmt:message key="webclient.vimonitor.config.${type}"/></a> |
</c:forEach></p>
</body>
</html>
