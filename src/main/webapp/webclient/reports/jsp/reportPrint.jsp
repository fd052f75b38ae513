<%-- Print view of a report: its heading and period above the report body (tile MainPage). --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-tiles" prefix="tiles" %>
<html>
<head><title><c:out value="${pageHeader}"/></title></head>
<body onload="window.print()">
<h2><c:out value="${pageHeader}"/></h2>
<p><c:out value="${title}"/></p>
<tiles:insert attribute="MainPage"/>
</body>
</html>
