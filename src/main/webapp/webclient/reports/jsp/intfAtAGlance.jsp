<%-- The at-a-glance report of an interface (IntfAtAGlanceReportsAction): period choices, PDF and
     mail links, the interface details and its charts. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<c:set var="action" value="/IntfAtAGlanceReport.do"/>
<html>
<head><title><c:out value="${graphHeader}"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<h2><c:out value="${graphHeader}"/></h2>
<p><c:out value="${title}"/></p>
<%@ include file="intfPeriod.jspf" %>
</body>
</html>
