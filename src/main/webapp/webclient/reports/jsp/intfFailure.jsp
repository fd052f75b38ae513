<%-- The "failure" forward of the interface reports (BWUtilizationReportAction,
     IntfAtAGlanceReportsAction): the request named no interface (InterfaceName), so no report. --%>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<html>
<head><title><fmt:message key="webclient.reports.intf.noname"/></title>
<link href="/webclient/common/css/commonstyles.css" rel="stylesheet" type="text/css"></head>
<body>
<p><fmt:message key="webclient.reports.intf.noname"/></p>
</body>
</html>
