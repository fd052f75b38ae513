<%-- The devices to report on (CustomReportAction, deviceSel=yes): search and category, the
     detailed or comparison mode, the device list whose links open a device's detailed report,
     and for comparison reports the devices chosen and a link comparing them. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<c:set var="form" value="${CustomReportBean.map}"/>
<html>
<head><title><fmt:message key="webclient.reports.custom.title"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<form action="/reports/CustomReport.do" method="post">
<input type="hidden" name="deviceSel" value="yes">
<input type="text" name="srchStr" value="<c:out value='${form.srchStr}'/>"> <input type="text" name="devCat" value="<c:out value='${devCat}'/>">
<input type="submit" value="<fmt:message key='webclient.reports.index.apply'/>">
</form>
<p><a href="/reports/CustomReport.do?deviceSel=yes&amp;repType=elmntDet"><fmt:message key="webclient.reports.custom.detailed"/></a> |
<a href="/reports/CustomReport.do?deviceSel=yes&amp;repType=compRep"><fmt:message key="webclient.reports.custom.comparison"/></a></p>
<c:if test="${!empty error}"><p><c:out value="${error}"/></p></c:if>
<c:choose>
<c:when test="${repType == 'compRep'}">
<form action="/reports/CustomReport.do" method="post">
<input type="hidden" name="deviceSel" value="yes">
<select name="alldevMult" multiple><c:forEach items="${form.deviceList}" var="d" varStatus="s"><option value="<c:out value='${d}'/>"><c:out value="${form.deviceDisplayList[s.index]}"/></option></c:forEach></select>
<input type="submit" name="addButton" value="&gt;&gt;"> <input type="submit" name="removeButton" value="&lt;&lt;">
<select name="selDev" multiple><c:forEach items="${form.selectedList}" var="d" varStatus="s"><option value="<c:out value='${d}'/>"><c:out value="${form.selectedDisplay[s.index]}"/></option></c:forEach></select>
</form>
<c:if test="${!empty form.selectedList}"><a href="/reports/CustomReport.do?deviceName=<c:forEach items="${form.selectedList}" var="d" varStatus="s"><c:if test="${!s.first}">,</c:if><c:out value="${d}"/></c:forEach>&amp;repType=compRep&amp;isFirst=Yes"><fmt:message key="webclient.button.ShowReport"/></a></c:if>
</c:when>
<c:otherwise>
<ul><c:forEach items="${form.deviceList}" var="d" varStatus="s"><li><a href="/reports/CustomReport.do?deviceName=<c:out value='${d}'/>&amp;repType=elmntDet&amp;isFirst=Yes"><c:out value="${form.deviceDisplayList[s.index]}"/></a></li></c:forEach></ul>
</c:otherwise>
</c:choose>
</body>
</html>
