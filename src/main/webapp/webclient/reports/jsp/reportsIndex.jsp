<%-- The reports index (rightURL set, with the top-N and period choices of the report settings)
     and the IP SLA reports index: every section, group and report of "list". --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head>
<c:choose>
<c:when test="${empty rightURL}"><c:set var="heading" value="webclient.reports.index.ipslatitle"/></c:when>
<c:otherwise><c:set var="heading" value="webclient.reports.index.title"/></c:otherwise>
</c:choose>
<title><fmt:message key="${heading}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css">
</head>
<body>
<h1><fmt:message key="${heading}"/></h1>
<c:if test="${!empty rightURL}">
<form action="/reports<c:out value='${rightURL}'/>" method="get">
<fmt:message key="webclient.reports.index.top"/>
<select name="top">
<c:forEach items="${PredefinedReportBean.map.topLists}" var="t" varStatus="s">
<option value="<c:out value='${t}'/>" <c:if test="${t == top}">selected</c:if>><c:out value="${PredefinedReportBean.map.topListValues[s.index]}"/></option>
</c:forEach>
</select>
<fmt:message key="webclient.reports.rightlist.Period"/>
<select name="time">
<c:forEach items="${PredefinedReportBean.map.timeLists}" var="t" varStatus="s">
<c:if test="${t != 'custom'}">
<option value="<c:out value='${t}'/>" <c:if test="${t == PredefinedReportBean.map.time}">selected</c:if>><c:out value="${PredefinedReportBean.map.timeListValues[s.index]}"/></option>
</c:if>
</c:forEach>
</select>
<fmt:message key="webclient.reports.rightlist.businessview"/>
<select name="bview">
<c:forEach items="${PredefinedReportBean.map.bviewValList}" var="b" varStatus="s">
<option value="<c:out value='${b}'/>" <c:if test="${b == PredefinedReportBean.map.bview}">selected</c:if>><c:out value="${PredefinedReportBean.map.bviewList[s.index]}"/></option>
</c:forEach>
</select>
<input type="submit" value="<fmt:message key='webclient.reports.index.apply'/>">
</form>
</c:if>
<%-- each section in two columns: the first breakEvenCount reports, then the rest --%>
<c:forEach items="${list}" var="section">
<h2><c:out value="${section.displayName}"/></h2>
<table><tr><td valign="top" class="column">
<c:set var="count" value="0"/>
<c:forEach items="${section.list}" var="group">
<h3><c:out value="${group.displayName}"/></h3>
<ul>
<c:forEach items="${group.list}" var="report">
<li><a href="/reports<c:out value='${report.url}'/>"><c:out value="${report.displayName}"/></a></li>
<c:set var="count" value="${count + 1}"/>
<c:if test="${count == section.breakEvenCount}"></ul></td><td valign="top" class="column"><ul></c:if>
</c:forEach>
</ul>
</c:forEach>
</td></tr></table>
</c:forEach>
</body>
</html>
