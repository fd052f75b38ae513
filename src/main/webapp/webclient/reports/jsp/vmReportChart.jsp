<%-- The charts and the minimum, maximum and average table of a VMware host or VM report
     (VMReportsAction view=chart, and the vmCharts tile of VMSnapshotReportPage in VMReportsAction
     and GenerateReports). --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<p><c:out value="${timePeriod}"/></p>
<%-- VMReportsAction's charts link to the generated report of their definition (reportId) --%>
<c:forEach items="${chartProps}" var="chart"><div class="chart"><c:if test="${!empty reportId}"><a href="/reports/GenerateReports.do?reportID=<c:out value='${reportId}'/>&amp;vmReportType=<c:out value='${type}'/>&amp;deviceId=<c:out value='${deviceId}'/>&amp;perVM=<c:out value='${perVM}'/>"></c:if><c:choose>
<c:when test="${chart.chartImage == 'NODATA'}"><c:out value="${chart.title}"/>: <fmt:message key="webclient.reports.view.nodata"/></c:when>
<c:otherwise><img src="/temp/<c:out value='${chart.chartImage}'/>" alt="<c:out value='${chart.title}'/>"></c:otherwise>
</c:choose><c:if test="${!empty reportId}"></a></c:if></div></c:forEach>
<table class="report"><tr><th></th><th>Min</th><th>Max</th><th>Avg</th></tr>
<c:forEach items="${aggTableProps}" var="agg"><tr><td><c:out value="${agg.key}"/></td><td><c:out value="${agg.value.MIN}"/></td><td><c:out value="${agg.value.MAX}"/></td><td><c:out value="${agg.value.AVG}"/></td></tr></c:forEach>
</table>
