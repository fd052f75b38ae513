<%-- The body of an overview report definition: its charts. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<c:forEach items="${Charts}" var="chart">
<h3><c:out value="${chart.key}"/></h3>
<c:choose>
<c:when test="${chart.value == 'NODATA'}"><p><fmt:message key="webclient.reports.tags.noDataAvailable"/></p></c:when>
<c:otherwise><img src="/temp/<c:out value='${chart.value}'/>" alt="<c:out value='${chart.key}'/>"></c:otherwise>
</c:choose>
</c:forEach>
