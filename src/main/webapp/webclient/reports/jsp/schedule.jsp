<%-- The schedule form of a report (ScheduleThis, operation=schedulePage): name, frequency and
     time, delivery, period and range (the definition's, as a start), category and business view;
     the graph (device, graph, instance, chart) of the page that opened it. ScheduleThis checks the
     name (operation=checkReport) before the form posts. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title><fmt:message key="webclient.reports.schedule.title"/></title>
<script type="text/javascript" src="/webclient/common/js/common.js"></script></head>
<body>
<h2><fmt:message key="webclient.reports.schedule.title"/></h2>
<form action="/reports/ScheduleThis.do" method="post" onsubmit="return checkNameAndSubmit(this, '/reports/ScheduleThis.do?operation=checkReport&scheduleName=' + encodeURIComponent(this.scheduleName.value), 'nameCheck')">
<c:forTokens items="name,graphName,Instance,oid,chartType,id,snapshot,requestid,domainRange" delims="," var="g"><c:if test="${!empty param[g] && (g != 'domainRange' || timeBased != 'true')}"><input type="hidden" name="<c:out value='${g}'/>" value="<c:out value='${param[g]}'/>"></c:if></c:forTokens>
<c:if test="${!empty reportID}"><input type="hidden" name="reportID" value="<c:out value='${reportID}'/>"></c:if>
<c:if test="${schRepType != 0}"><input type="hidden" name="scheduleRepType" value="<c:out value='${schRepType}'/>"></c:if>
<p><fmt:message key="webclient.reports.schedule.name"/> <input type="text" name="scheduleName"> <span id="nameCheck"></span></p>
<p><select name="schFreq"><option>Daily</option><option>Weekly</option><option>Monthly</option></select>
<fmt:message key="webclient.reports.schedule.daily"/> <input type="text" name="HoursDaily" size="2">:<input type="text" name="MinutesDaily" size="2">
<fmt:message key="webclient.reports.schedule.weekly"/> <input type="text" name="daysSelected"> <input type="text" name="HoursWeekly" size="2">:<input type="text" name="MinutesWeekly" size="2">
<fmt:message key="webclient.reports.schedule.monthly"/> <input type="text" name="Day" size="2"> <input type="text" name="monthsSelected"> <input type="text" name="HoursMonthly" size="2">:<input type="text" name="MinutesMonthly" size="2"></p>
<p><select name="Sendtype"><option value="EMAIL"><fmt:message key="webclient.availability.icontext.email"/></option><option value="Publish"><fmt:message key="webclient.reports.schedule.publish"/></option></select>
<select name="ReportFormatType"><c:if test="${onlyPDF != 'true'}"><option>XLS</option></c:if><option selected>PDF</option></select>
<fmt:message key="webclient.mail.toemailid"/> <input type="text" name="Emailto">
<fmt:message key="webclient.reports.schedule.publish"/> <input type="text" name="Publishto"></p>
<c:if test="${timeBased == 'true'}">
<p><fmt:message key="webclient.reports.rightlist.Period"/>
<select name="domainRange"><c:forEach items="${timePeriod}" var="p"><option value="<c:out value='${p.key}'/>"<c:if test="${p.value == reportProps.TimePeriod}"> selected</c:if>><c:out value="${p.value}"/></option></c:forEach></select></p>
</c:if>
<c:if test="${rangeBased == 'true'}">
<p><select name="RangeType"><c:forEach items="${showTypeList}" var="t" varStatus="s"><option value="<c:out value='${t}'/>" <c:if test="${t == RangeType}">selected</c:if>><c:out value="${showTypeValues[s.index]}"/></option></c:forEach></select>
<select name="RangeValue"><c:set var="listed" value="${reportProps.RangeValue == null || reportProps.RangeValue == '0'}"/><c:forEach items="${topLists}" var="t"><option<c:if test="${t == reportProps.RangeValue}"> selected<c:set var="listed" value="true"/></c:if>><c:out value="${t}"/></option></c:forEach>
<c:if test="${!listed}"><option selected><c:out value="${reportProps.RangeValue}"/></option></c:if></select></p>
</c:if>
<c:if test="${showCategory == 'true'}">
<p><fmt:message key="Category"/> <select name="category"><c:forEach items="${categoryList}" var="c" varStatus="s"><option value="<c:out value='${c}'/>" <c:if test="${categoryDispList[s.index] == category}">selected</c:if>><c:out value="${categoryDispList[s.index]}"/></option></c:forEach></select></p>
</c:if>
<p><fmt:message key="webclient.reports.rightlist.businessview"/> <select name="bview"><option value="All Devices"><c:out value="${bviewList[0]}"/></option><c:forEach items="${bviewValList}" var="b" varStatus="s" begin="1"><option value="<c:out value='${b}'/>"><c:out value="${bviewList[s.index]}"/></option></c:forEach></select></p>
<input type="submit" value="<fmt:message key='webclient.reports.schedule.save'/>">
</form>
</body>
</html>
