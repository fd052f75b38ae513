<%-- The report body of a report without a page of its own: the header row and the data rows. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<table width="100%" border="0" cellpadding="2" cellspacing="0" class="tableOne">
<tr>
<c:forEach items="${headers}" var="label"><td class="tableHeader"><c:out value="${label}"/></td></c:forEach>
</tr>
<c:forEach items="${ReportObject}" var="row">
<tr>
<c:forEach items="${row}" var="value"><td class="rowPlain"><c:out value="${value}"/></td></c:forEach>
</tr>
</c:forEach>
</table>
<c:if test="${!empty units}"><p>(<c:out value="${units}"/>)</p></c:if>
