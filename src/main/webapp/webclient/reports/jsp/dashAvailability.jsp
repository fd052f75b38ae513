<%-- The availability dashboard of a map view (AvailabilityReportAction, reportType=dashboard):
     the availability of its category, the period choices and the three availability charts. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title><c:out value="${categoryName}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<h2><c:out value="${categoryName}"/></h2>
<p>Available <c:out value="${availProps.Available}"/>% - Unavailable <c:out value="${availProps.Unavailable}"/>%</p>
<form action="/reports/Availability.do" method="get">
<input type="hidden" name="reportType" value="dashboard">
<input type="hidden" name="viewId" value="<c:out value='${viewId}'/>">
<select name="period">
<c:forEach items="${periodList}" var="p" varStatus="s">
<option value="<c:out value='${p}'/>" <c:if test="${periodValues[s.index] == selectedPeriod}">selected</c:if>><c:out value="${periodValues[s.index]}"/></option>
</c:forEach>
</select>
<input type="submit" value="<fmt:message key='webclient.button.ShowReport'/>">
</form>
<c:forEach items="${AVAILABILITY_DASH}" var="chart">
<h3><c:out value="${chart.value.GraphHeader}"/></h3>
<img src="/temp/<c:out value='${chart.value.graphPath}'/>" alt="<c:out value='${chart.value.GraphHeader}'/>">
</c:forEach>
</body>
</html>
