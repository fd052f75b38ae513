<%-- Shown instead of the schedule form while no mail server is configured. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title><fmt:message key="webclient.reports.ataglance.nomailserver"/></title></head>
<body>
<p><a href="/admin/MailServerSettings.do?"><fmt:message key="webclient.reports.nomailserver.click"/></a></p>
</body>
</html>
