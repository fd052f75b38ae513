<%-- Configuration of a VM (VMReportsAction showvmconfiginfo): its datastores, network adapters or
     monitors, as configType says. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<c:choose>
<c:when test="${configType == 'vmDataStores'}"><c:set var="rows" value="${vmDSDetails}"/></c:when>
<c:when test="${configType == 'vmNWAdapters'}"><c:set var="rows" value="${vmNWADetails}"/></c:when>
<c:when test="${configType == 'vmMonitors'}"><h3><fmt:message key="webclient.vimonitor.inventory.MonitorsList"/></h3><jsp:include page="viThresholds.jsp"/></c:when>
</c:choose>
<c:if test="${empty rows && configType != 'vmMonitors'}"><p><fmt:message key="webclient.reports.view.nodata"/></p></c:if>
<table class="report"><c:forEach items="${rows}" var="row"><tr><c:forEach items="${row}" var="col"><td><c:out value="${col.key}"/>: <c:out value="${col.value}"/></td></c:forEach></tr></c:forEach></table>
