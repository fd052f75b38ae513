<%-- A new report definition (CreateNewReport, method=showAdd): its name, kind and defaults, sent
     to method=addReport. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<c:set var="form" value="${CreateReportBean.map}"/>
<html>
<head><title><fmt:message key="webclient.reports.create.title"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css">
<script type="text/javascript" src="/webclient/common/js/common.js"></script></head>
<body>
<h2><fmt:message key="webclient.reports.create.title"/></h2>
<form action="/reports/CreateNewReport.do" method="post" onsubmit="return checkNameAndSubmit(this, '/reports/CreateNewReport.do?method=checkReport&reportName=' + encodeURIComponent(this.repName.value), 'nameCheck')">
<input type="hidden" name="method" value="addReport">
<p><input type="text" name="repName" value="<c:out value='${repName}'/>"> <span id="nameCheck"></span> <input type="text" name="description"></p>
<p><select name="reportCategory"><option value="1">Health and Performance</option><option value="2">Availability</option><option value="3">Response Time</option><option value="4">Inventory</option></select>
<select name="perfRepType"><option value="1">CPU, Memory, Disk</option><option value="2">Interface</option><option value="6">Monitor</option><c:if test="${isExchangeAddOnEnabled}"><option value="3">Exchange</option></c:if><c:if test="${isMSSQLAddOnEnabled}"><option value="4">MSSQL</option></c:if><c:if test="${isADAddOnEnabled}"><option value="5">Active Directory</option></c:if></select>
<select name="cpuMon"><option value="1">CPU</option><option value="2">Memory</option><option value="3">Disk</option><option value="4">Disk Space</option><option value="5">Process CPU</option><option value="6">Process Memory</option></select>
<input type="text" name="perfCpuMon" value="0">
<select name="intfMon"><c:forEach begin="1" end="10" var="i"><option><c:out value="${i}"/></option></c:forEach></select>
<input type="text" name="perfMon" value="0"><c:if test="${isExchangeAddOnEnabled}"><input type="text" name="exchangeMon" value="0"></c:if><c:if test="${isMSSQLAddOnEnabled}"><input type="text" name="mssqlMon" value="0"></c:if><c:if test="${isADAddOnEnabled}"><input type="text" name="adMon" value="0"></c:if></p>
<p><fmt:message key="webclient.reports.create.vendors"/>: <c:forEach items="${Vendors}" var="v"><a href="/reports/CreateNewReport.do?method=getMonitors&amp;venID=v_<c:out value='${v.key}'/>"><c:out value="${v.value}"/></a> </c:forEach>
<fmt:message key="webclient.reports.create.standards"/>: <c:forEach items="${Standards}" var="v"><a href="/reports/CreateNewReport.do?method=getMonitors&amp;venID=s_<c:out value='${v.key}'/>"><c:out value="${v.value}"/></a> </c:forEach></p>
<p><select name="availCategory"><c:forTokens items="17,20,23,24,31" delims="," var="a"><option><c:out value="${a}"/></option></c:forTokens><c:if test="${isMSSQLAddOnEnabled}"><option>32</option></c:if><c:if test="${isExchangeAddOnEnabled}"><option>33</option></c:if><c:if test="${isADAddOnEnabled}"><option>34</option></c:if><option>35</option></select>
<input type="text" name="availSvc" value="0">
<select name="respCategory"><option value="1">Device</option><option value="2">Packet Loss</option><option value="3">URL</option><option value="4">Service</option></select>
<input type="text" name="respSvc" value="0">
<select name="deviceInv"><option value="1">Tabular</option><option value="2">Summary</option><option value="3">Grouped</option></select>
<select name="selectedColumnsStr" multiple><c:forEach items="${inventoryFields}" var="f"><option value="<c:out value='${f.value}'/>"><c:out value="${f.key}"/></option></c:forEach></select>
<select name="summaryProp"><c:forEach items="${inventoryFields}" var="f"><option value="<c:out value='${f.value}'/>"><c:out value="${f.key}"/></option></c:forEach></select>
<select name="grpByProp"><c:forEach items="${inventoryFields}" var="f"><option value="<c:out value='${f.value}'/>"><c:out value="${f.key}"/></option></c:forEach></select></p>
<p><select name="time"><c:forEach items="${form.timeList}" var="t" varStatus="s"><option value="<c:out value='${t}'/>"><c:out value="${form.timeListValue[s.index]}"/></option></c:forEach></select>
<select name="timeWindow"><c:forEach items="${form.timeWindows}" var="t" varStatus="s"><option value="<c:out value='${t}'/>"><c:out value="${form.timeWindowsDisplay[s.index]}"/></option></c:forEach></select>
<select name="show"><option value="0">All</option><option value="1">Only Top</option><option value="2">Only Bottom</option></select>
<select name="showOnly"><c:forEach items="${topList}" var="t"><option><c:out value="${t}"/></option></c:forEach></select>
<select name="category"><option value="0"><fmt:message key="webclient.reports.bv.alldev"/></option><c:forEach items="${categories}" var="c"><option value="<c:out value='${c.key}'/>"><c:out value="${c.value}"/></option></c:forEach></select>
<select name="bview"><option value="0"><fmt:message key="webclient.reports.bv.alldev"/></option><c:forEach items="${bviews}" var="b"><option value="<c:out value='${b.key}'/>"><c:out value="${b.value}"/></option></c:forEach></select></p>
<input type="submit" value="<fmt:message key='webclient.reports.create.save'/>">
</form>
</body>
</html>
