<%-- The NetFlow report of a device (CustomReportAction, type=NetFlow): a link into the NetFlow
     add-on for the last 24 hours, when the device exports NetFlow and the add-on runs. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title>NetFlow <c:out value="${deviceName}"/></title></head>
<body>
<c:choose>
<c:when test="${isNetFlowRouter == 'true' && NFInstalled && NFActive}">
<a href="<c:out value='${PROTOCOL}'/>://<c:out value='${HOST}'/>:<c:out value='${PORT}'/>/?routerIP=<c:out value='${deviceIP}'/>&amp;fromTime=<c:out value='${fromTime}'/>&amp;toTime=<c:out value='${toTime}'/>">NetFlow <c:out value="${deviceName}"/></a>
</c:when>
<c:otherwise><p><fmt:message key="webclient.reports.custom.nonetflow"/></p></c:otherwise>
</c:choose>
</body>
</html>
