<%-- Layout of a predefined report (ReportViewAction, InterfaceTopNReportsAction): heading and
     period, the PDF, Excel, print and mail links, the report settings, then the report body; as the
     print view (viewAs=HTML, the forward "default" has no print variant) only heading, period and body. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-tiles" prefix="tiles" %>
<html>
<head>
<title><c:out value="${pageHeader}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css">
</head>
<body<c:if test="${param.viewAs == 'HTML'}"> onload="window.print()"</c:if>>
<h2><c:out value="${pageHeader}"/></h2>
<p><c:out value="${title}"/></p>
<c:if test="${param.viewAs != 'HTML'}">
<p>
<a href="/reports<c:out value='${printURL}'/>&amp;viewAs=PDF"><fmt:message key="webclient.reports.header.pdfview"/></a> |
<a href="/reports<c:out value='${printURL}'/>&amp;viewAs=XLS"><fmt:message key="webclient.reports.header.xlview"/></a> |
<a href="/reports<c:out value='${printURL}'/>&amp;viewAs=HTML" target="_blank"><fmt:message key="webclient.reports.header.printview"/></a>
<c:if test="${!empty oldReportURL}">| <a href="/reports<c:out value='${oldReportURL}'/>"><fmt:message key="webclient.oldreport.link"/></a></c:if>
</p>
<c:choose>
<c:when test="${MailServerAvlble == 'true'}">
<form action="/reports<c:out value='${printURL}'/>" method="post">
<input type="hidden" name="viewAs" value="EMAIL">
<fmt:message key="webclient.mail.toemailid"/> <input type="text" name="toEmailid" value="<c:out value='${toEmailid}'/>">
<fmt:message key="webclient.mail.frommailid"/> <input type="text" name="fromEmailid" value="<c:out value='${fromEmailid}'/>">
<fmt:message key="webclient.admin.profiledetails.subject"/> <input type="text" name="emailSubject" value="<c:out value='${emailSubject}'/><c:out value='${pageHeader}'/>">
<input type="hidden" name="message" value="<c:out value='${message}'/>">
<input type="submit" value="<fmt:message key='webclient.availability.icontext.email'/>">
</form>
</c:when>
<c:otherwise><p><fmt:message key="webclient.reports.ataglance.nomailserver"/></p></c:otherwise>
</c:choose>
<form action="/reports<c:out value='${rightURL}'/>" method="post">
<c:if test="${showTop != 'false'}">
<fmt:message key="webclient.reports.index.top"/>
<select name="top">
<c:forEach items="${PredefinedReportBean.map.topLists}" var="t">
<option value="<c:out value='${t}'/>" <c:if test="${t == PredefinedReportBean.map.top}">selected</c:if>><c:out value="${t}"/></option>
</c:forEach>
</select>
</c:if>
<c:if test="${showTime != 'false'}">
<fmt:message key="webclient.reports.rightlist.Period"/>
<select name="time">
<c:forEach items="${PredefinedReportBean.map.timeLists}" var="t" varStatus="s">
<option value="<c:out value='${t}'/>" <c:if test="${t == PredefinedReportBean.map.time}">selected</c:if>><c:out value="${PredefinedReportBean.map.timeListValues[s.index]}"/></option>
</c:forEach>
</select>
<fmt:message key="webclient.reports.rightlist.timewindow"/>
<select name="timeWindow">
<c:forEach items="${PredefinedReportBean.map.timeWindowListValues}" var="w" varStatus="s">
<option value="<c:out value='${w}'/>" <c:if test="${w == PredefinedReportBean.map.timeWindow}">selected</c:if>><c:out value="${PredefinedReportBean.map.timeWindowList[s.index]}"/></option>
</c:forEach>
</select>
</c:if>
<fmt:message key="webclient.reports.rightlist.businessview"/>
<select name="bview">
<c:forEach items="${PredefinedReportBean.map.bviewValList}" var="b" varStatus="s">
<option value="<c:out value='${b}'/>" <c:if test="${b == PredefinedReportBean.map.bview}">selected</c:if>><c:out value="${PredefinedReportBean.map.bviewList[s.index]}"/></option>
</c:forEach>
</select>
<input type="submit" value="<fmt:message key='webclient.reports.index.apply'/>">
<c:if test="${showTime != 'false'}">
<br><fmt:message key="webclient.reports.rightlist.StartTime"/> <input type="text" name="startTime" value="<c:out value='${PredefinedReportBean.map.startTime}'/>">
<input type="text" name="startHour" size="2" value="<c:out value='${PredefinedReportBean.map.startHour}'/>">
<fmt:message key="webclient.reports.rightlist.EndTime"/> <input type="text" name="endTime" value="<c:out value='${PredefinedReportBean.map.endTime}'/>">
<input type="text" name="endHour" size="2" value="<c:out value='${PredefinedReportBean.map.endHour}'/>">
<input type="submit" name="show" value="<fmt:message key='webclient.button.ShowReport'/>">
</c:if>
</form>
</c:if>
<tiles:insert attribute="MainPage"/>
</body>
</html>
