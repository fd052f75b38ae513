<%-- A custom device report (CustomReportAction): the monitors, interfaces and period to chart,
     the charts, the PDF link, saving as a named PDF, and the saved reports; the link to every
     saved report (isFrom=reports with isFirst=Yes clears the report shown before). --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<c:set var="form" value="${CustomReportBean.map}"/>
<html>
<head><title><fmt:message key="webclient.reports.custom.title"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<h2><fmt:message key="webclient.reports.custom.title"/> <c:out value="${deviceName}"/></h2>
<c:if test="${viewAs != 'HTML'}">
<p><a href="/reports/CustomReport.do?isFrom=reports&amp;isFirst=Yes"><fmt:message key="webclient.reports.custom.saved"/></a></p>
<form action="/reports/CustomReport.do" method="post">
<input type="hidden" name="deviceName" value="<c:out value='${deviceName}'/>">
<c:if test="${paramDisp == 'true'}">
<select name="paramValue" multiple>
<c:forEach items="${reportParams}" var="p" varStatus="s"><option value="<c:out value='${p}'/>"><c:out value="${reportParamsDisplay[s.index]}"/></option></c:forEach>
</select>
</c:if>
<c:if test="${ShowIntf == 'true'}">
<select name="intfValue" multiple>
<c:forEach items="${form.intfsOid}" var="i" varStatus="s"><option value="<c:out value='${i}'/>"><c:out value="${form.intfsDisplay[s.index]}"/></option></c:forEach>
</select>
</c:if>
<fmt:message key="webclient.reports.rightlist.StartTime"/> <input type="text" name="startTime" value="<c:out value='${form.startTime}'/>">
<select name="startHour"><c:forEach items="${form.hourList}" var="h" varStatus="s"><option value="<c:out value='${h}'/>" <c:if test="${h == form.startHour}">selected</c:if>><c:out value="${form.hourListValues[s.index]}"/></option></c:forEach></select>
<fmt:message key="webclient.reports.rightlist.EndTime"/> <input type="text" name="endTime" value="<c:out value='${form.endTime}'/>">
<select name="endHour"><c:forEach items="${form.hourList}" var="h" varStatus="s"><option value="<c:out value='${h}'/>" <c:if test="${h == form.endHour}">selected</c:if>><c:out value="${form.hourListValues[s.index]}"/></option></c:forEach></select>
<input type="submit" name="show" value="<fmt:message key='webclient.button.ShowReport'/>">
</form>
</c:if>
<c:choose>
<c:when test="${NameVsImage == 'NODATA'}"><p><fmt:message key="webclient.reports.tags.noDataAvailable"/></p></c:when>
<c:when test="${!empty NameVsImage}">
<p><a href="/reports/CustomReport.do?deviceName=<c:out value='${deviceName}'/>&amp;viewAs=PDF"><fmt:message key="webclient.reports.header.pdfview"/></a> |
<a href="/reports/CustomReport.do?deviceName=<c:out value='${deviceName}'/>&amp;viewAs=HTML" target="_blank"><fmt:message key="webclient.reports.header.printview"/></a></p>
<form action="/reports/CustomReport.do" method="post">
<input type="hidden" name="deviceName" value="<c:out value='${deviceName}'/>"><input type="hidden" name="viewAs" value="Save"><input type="hidden" name="submitSave" value="OK">
<input type="text" name="reportName"> <input type="submit" value="<fmt:message key='webclient.reports.custom.save'/>">
</form>
<c:forEach items="${NameVsImage}" var="chart">
<h3><c:out value="${chart.key}"/></h3>
<c:choose>
<c:when test="${chart.value == 'NODATA'}"><p><fmt:message key="webclient.reports.tags.noDataAvailable"/></p></c:when>
<%-- a group of charts (a Properties, on which .class is a key lookup): anything but a file name --%>
<c:when test="${chart.value.class.name != 'java.lang.String'}">
<c:forEach items="${chart.value}" var="series"><h4><c:out value="${series.key}"/></h4>
<c:choose><c:when test="${series.value == 'NODATA'}"><p><fmt:message key="webclient.reports.tags.noDataAvailable"/></p></c:when><c:otherwise><img src="/temp/<c:out value='${series.value}'/>"></c:otherwise></c:choose>
</c:forEach>
</c:when>
<c:otherwise><img src="/temp/<c:out value='${chart.value}'/>" alt="<c:out value='${chart.key}'/>"></c:otherwise>
</c:choose>
</c:forEach>
</c:when>
</c:choose>
<c:if test="${!empty FilesList}">
<h3><fmt:message key="webclient.reports.custom.saved"/></h3>
<%-- each opens by ShowPDF from AIM_ROOT/customreports, on a device's page from its folder there --%>
<c:set var="folder"><%= com.adventnet.nms.util.NmsUtil.AIM_ROOT %>customreports<c:if test="${!empty deviceName}">/<c:out value="${deviceName}" escapeXml="false"/></c:if></c:set>
<ul><c:forEach items="${FilesList}" var="f"><c:url var="pdf" value="/reports/ShowPDF.do"><c:param name="fileName" value="${f}"/><c:param name="fileLocation" value="${folder}"/></c:url>
<li><a href="<c:out value='${pdf}'/>"><c:out value="${f}"/></a></li></c:forEach></ul>
</c:if>
</body>
</html>
