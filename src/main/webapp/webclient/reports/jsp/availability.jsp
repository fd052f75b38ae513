<%-- The availability report (AvailabilityReportAction): group, period and chart choices, the
     PDF, Excel and mail links, the chart and the devices' availability. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<%@ page import="com.adventnet.me.opmanager.server.availability.AvailabilityReportConstants" %>
<% request.setAttribute("periodList", AvailabilityReportConstants.PERIOD_LIST); request.setAttribute("periodValues", AvailabilityReportConstants.PERIOD_VALUES); %>
<html>
<head><title><c:out value="${pageHeader}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<h2><c:out value="${pageHeader}"/></h2>
<p><c:out value="${title}"/></p>
<form action="/reports/Availability.do" method="post">
<input type="hidden" name="selectedNode" value="<c:out value='${AvailabilityBean.map.selectedNode}'/>">
<fmt:message key="Category"/>
<select name="reportGroup">
<c:forEach items="${AvailabilityBean.map.categoryList}" var="c" varStatus="s">
<c:set var="group" value="${c}"/><c:if test="${c == '0'}"><c:set var="group" value="12"/></c:if>
<option value="<c:out value='${group}'/>" <c:if test="${group == AvailabilityBean.map.reportGroup}">selected</c:if>><c:out value="${AvailabilityBean.map.categoryDispList[s.index]}"/></option>
</c:forEach>
</select>
<fmt:message key="webclient.reports.rightlist.businessview"/>
<select name="bview">
<c:forEach items="${AvailabilityBean.map.bviewValList}" var="b" varStatus="s">
<option value="<c:out value='${b}'/>" <c:if test="${b == bview}">selected</c:if>><c:out value="${AvailabilityBean.map.bviewList[s.index]}"/></option>
</c:forEach>
</select>
<fmt:message key="webclient.reports.rightlist.Period"/>
<select name="period">
<option value="Custom Period" <c:if test="${AvailabilityBean.map.period == 'Custom Period'}">selected</c:if>><fmt:message key="webclient.reports.topN.custperiod"/></option>
<c:forEach items="${periodList}" var="p" varStatus="s"><option value="<c:out value='${p}'/>" <c:if test="${p == AvailabilityBean.map.period}">selected</c:if>><c:out value="${periodValues[s.index]}"/></option></c:forEach>
</select>
<select name="dataType">
<option value="1" <c:if test="${AvailabilityBean.map.dataType == '1'}">selected</c:if>><fmt:message key="webclient.availability.distribution"/></option>
<option value="0" <c:if test="${AvailabilityBean.map.dataType == '0'}">selected</c:if>><fmt:message key="webclient.availability.avgavail"/></option>
<option value="2" <c:if test="${AvailabilityBean.map.dataType == '2'}">selected</c:if>><fmt:message key="webclient.availability.topnleast"/></option>
</select>
<fmt:message key="webclient.reports.rightlist.StartTime"/> <input type="text" name="startTime" value="<c:out value='${AvailabilityBean.map.startTime}'/>">
<input type="text" name="startHour" size="2" value="<c:out value='${AvailabilityBean.map.startHour}'/>">
<fmt:message key="webclient.reports.rightlist.EndTime"/> <input type="text" name="endTime" value="<c:out value='${AvailabilityBean.map.endTime}'/>">
<input type="text" name="endHour" size="2" value="<c:out value='${AvailabilityBean.map.endHour}'/>">
<input type="submit" value="<fmt:message key='webclient.button.ShowReport'/>">
</form>
<p><a href="/reports<c:out value='${printURL}'/>&amp;viewAs=PDF"><fmt:message key="webclient.reports.header.pdfview"/></a> |
<a href="/reports<c:out value='${printURL}'/>&amp;viewAs=XLS"><fmt:message key="webclient.reports.header.xlview"/></a>
<c:if test="${MailServerAvlble == 'true'}">| <a href="/reports<c:out value='${printURL}'/>&amp;viewAs=EMAIL&amp;toEmailid=<c:out value='${toEmailid}'/>"><fmt:message key="webclient.availability.icontext.email"/></a></c:if></p>
<c:choose>
<c:when test="${empty imgFile}"><p><fmt:message key="webclient.reports.tags.noDataAvailable"/></p></c:when>
<c:otherwise><h3><c:out value="${imgProps.GraphHeader}"/></h3><img src="/temp/<c:out value='${imgFile}'/>" alt="<c:out value='${imgProps.GraphHeader}'/>"></c:otherwise>
</c:choose>
<c:if test="${!empty ReportObject}">
<table>
<tr><c:forEach items="${headers}" var="label"><td class="tableHeader"><c:out value="${label}"/></td></c:forEach></tr>
<c:forEach items="${ReportObject}" var="row"><tr><c:forEach items="${row}" var="value"><td class="rowPlain"><c:out value="${value}"/></td></c:forEach></tr></c:forEach>
</table>
</c:if>
</body>
</html>
