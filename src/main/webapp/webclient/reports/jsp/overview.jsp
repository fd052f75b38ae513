<%-- The overview report of a category (OverviewReportAction): period and business view choices,
     PDF and mail links, and its charts. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title><c:out value="${reportHeader}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<h2><c:out value="${reportHeader}"/></h2>
<p><c:out value="${title}"/></p>
<p><fmt:message key="webclient.reports.ataglance.reportperiod"/><c:out value="${StartDate}"/> - <c:out value="${EndDate}"/>
<fmt:message key="webclient.reports.ataglance.genat"/><c:out value="${GenDate}"/></p>
<form action="<c:out value='${rightURL}'/>" method="post">
<fmt:message key="webclient.reports.rightlist.Period"/>
<select name="time">
<c:forEach items="${PredefinedReportBean.map.timeLists}" var="t" varStatus="s">
<option value="<c:out value='${t}'/>" <c:if test="${t == PredefinedReportBean.map.time}">selected</c:if>><c:out value="${PredefinedReportBean.map.timeListValues[s.index]}"/></option>
</c:forEach>
</select>
<fmt:message key="webclient.reports.rightlist.businessview"/>
<select name="bview">
<c:forEach items="${PredefinedReportBean.map.bviewValList}" var="b" varStatus="s">
<option value="<c:out value='${b}'/>" <c:if test="${b == bview}">selected</c:if>><c:out value="${PredefinedReportBean.map.bviewList[s.index]}"/></option>
</c:forEach>
</select>
<input type="hidden" name="show" value="">
<input type="submit" value="<fmt:message key='webclient.reports.index.apply'/>">
</form>
<form action="<c:out value='${rightURL}'/>" method="post">
<fmt:message key="webclient.reports.rightlist.StartTime"/> <input type="text" name="startTime" value="<c:out value='${PredefinedReportBean.map.startTime}'/>">
<input type="text" name="startHour" size="2" value="<c:out value='${PredefinedReportBean.map.startHour}'/>">
<fmt:message key="webclient.reports.rightlist.EndTime"/> <input type="text" name="endTime" value="<c:out value='${PredefinedReportBean.map.endTime}'/>">
<input type="text" name="endHour" size="2" value="<c:out value='${PredefinedReportBean.map.endHour}'/>">
<input type="hidden" name="time" value="custom">
<input type="submit" name="show" value="<fmt:message key='webclient.button.ShowReport'/>">
</form>
<c:url var="export" value="${rightURL}">
<c:param name="StartDate" value="${StartDate}"/><c:param name="EndDate" value="${EndDate}"/><c:param name="GenDate" value="${GenDate}"/>
</c:url>
<p><a href="<c:out value='${export}'/>&amp;viewAs=PDF"><fmt:message key="webclient.reports.header.pdfview"/></a>
<c:set var="mailURL" value="${export}&sendAsMail=true&toEmailid=${toEmailid}"/>
<%@ include file="mailLink.jspf" %></p>
<c:forEach items="${Charts}" var="chart">
<h3><c:out value="${chart.key}"/></h3>
<c:choose>
<c:when test="${chart.value == 'NODATA'}"><p><fmt:message key="webclient.reports.tags.noDataAvailable"/></p></c:when>
<c:otherwise><img src="/temp/<c:out value='${chart.value}'/>" alt="<c:out value='${chart.key}'/>"></c:otherwise>
</c:choose>
</c:forEach>
</body>
</html>
