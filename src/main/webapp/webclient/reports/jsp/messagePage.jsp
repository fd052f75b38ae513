<%-- The report body when a report has no data: the message and, where set, the help link. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-html" prefix="html" %>
<script type="text/javascript" src="/webclient/common/js/navigation.js"></script>
<div class="message">
<html:messages id="msg" message="true"><p><c:out value="${msg}"/></p></html:messages>
<c:if test="${!empty actionURL}"><p><a href="<c:out value='${actionURL}'/>"><c:out value="${msgForUrl}"/></a></p></c:if>
</div>
