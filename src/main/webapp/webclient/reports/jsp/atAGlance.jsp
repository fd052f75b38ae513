<%-- The at-a-glance report of a device (AtAGlanceReportAction): period choices, PDF and mail
     links, its charts and its interfaces. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title><c:out value="${ReportHeader}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<h2><c:out value="${ReportHeader}"/></h2>
<p><fmt:message key="webclient.reports.ataglance.reportperiod"/><c:out value="${StartDate}"/> - <c:out value="${EndDate}"/>
<fmt:message key="webclient.reports.ataglance.genat"/><c:out value="${GenDate}"/></p>
<form action="/reports/AtAGlanceReport.do" method="post">
<input type="hidden" name="deviceName" value="<c:out value='${deviceName}'/>">
<fmt:message key="webclient.reports.rightlist.Period"/>
<select name="domainRange">
<c:forEach items="${ReportPeriodBean.map.timeLists}" var="t" varStatus="s">
<c:set var="key" value="${t}"/><c:if test="${t == 'custom'}"><c:set var="key" value="Custom"/></c:if>
<option value="<c:out value='${key}'/>" <c:if test="${key == domainRange}">selected</c:if>><c:out value="${ReportPeriodBean.map.timeListValues[s.index]}"/></option>
</c:forEach>
</select>
<fmt:message key="webclient.reports.rightlist.StartTime"/> <input type="text" name="startTime" value="<c:out value='${startTime}'/>">
<input type="text" name="startHour" size="2" value="<c:out value='${startHour}'/>">
<fmt:message key="webclient.reports.rightlist.EndTime"/> <input type="text" name="endTime" value="<c:out value='${endTime}'/>">
<input type="text" name="endHour" size="2" value="<c:out value='${endHour}'/>">
<input type="submit" value="<fmt:message key='webclient.button.ShowReport'/>">
</form>
<c:url var="export" value="/reports/AtAGlanceReport.do">
<c:param name="deviceName" value="${deviceName}"/><c:param name="domainRange" value="${domainRange}"/>
<c:param name="startTime" value="${startTime}"/><c:param name="startHour" value="${startHour}"/>
<c:param name="endTime" value="${endTime}"/><c:param name="endHour" value="${endHour}"/>
<c:param name="StartDate" value="${StartDate}"/><c:param name="EndDate" value="${EndDate}"/><c:param name="GenDate" value="${GenDate}"/>
</c:url>
<p><a href="<c:out value='${export}'/>&amp;viewAs=PDF"><fmt:message key="webclient.reports.header.pdfview"/></a>
<c:set var="mailURL" value="${export}&sendAsMail=true&toEmailid=${toEmailid}"/>
<%@ include file="mailLink.jspf" %></p>
<c:forEach items="${NameVsImage}" var="chart">
<h3><c:out value="${chart.key}"/></h3>
<c:choose>
<c:when test="${chart.value == 'NODATA'}"><p><fmt:message key="webclient.reports.tags.noDataAvailable"/></p></c:when>
<c:otherwise><img src="/temp/<c:out value='${chart.value}'/>" alt="<c:out value='${chart.key}'/>"></c:otherwise>
</c:choose>
</c:forEach>
<table>
<tr><c:forEach items="${IF_Headers}" var="label"><td class="tableHeader"><c:out value="${label}"/></td></c:forEach></tr>
<c:forEach items="${IF_Data}" var="row"><tr><c:forEach items="${row}" var="value"><td class="rowPlain"><c:out value="${value}"/></td></c:forEach></tr></c:forEach>
</table>
</body>
</html>
