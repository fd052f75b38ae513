<%-- Threshold monitors of a VMware host or VM (VMReportsAction MonitorsList, editThreshold): the
     result of the last change, each monitor's values with a form to change them, and enabling or
     disabling several at once. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<script language="javaScript" src="/webclient/common/js/vimonitor.js"></script>
<c:if test="${!empty operationResult}"><p class="<c:out value='${operationResult}'/>"><c:out value="${message}"/></p></c:if>
<form action="/reports/VMReportsAction.do" method="post" onsubmit="return setServiceList(this)">
<input type="hidden" name="operation" value="inventoryDetails"><input type="hidden" name="category" value="MonitorsList">
<input type="hidden" name="moid" value="<c:out value='${moid}'/>"><input type="hidden" name="serviceList" value="">
<table class="report"><tr><th></th><th>Monitor</th><th>Enabled</th><th>Attention</th><th>Critical</th><th></th></tr>
<c:forEach items="${thresholdProps}" var="t"><tr>
<td><input type="checkbox" name="monitor" value="<c:out value='${t.key}'/>"></td>
<td><c:out value="${t.value.DISPLAYNAME}"/></td><td><c:out value="${t.value.THRESHOLDENABLED}"/></td>
<td><c:out value="${t.value.ATTENTIONVALUE}"/> <c:out value="${t.value.ATTENTIONUNIT}"/></td><td><c:out value="${t.value.CRITICALVALUE}"/> <c:out value="${t.value.CRITICALUNIT}"/></td>
<td><a href="/reports/VMReportsAction.do?operation=editThreshold&amp;moid=<c:out value='${moid}'/>&amp;thresholdOid=<c:out value='${t.key}'/>&amp;entity=<c:out value='${t.value.ENTITY}'/>&amp;isVM=<c:out value="${t.value.ENTITY == 'VirtualMachine'}"/>&amp;thresholdEnable=<c:out value='${t.value.THRESHOLDENABLED}'/>&amp;attentionValue=<c:out value='${t.value.ATTENTIONVALUE}'/>&amp;criticalValue=<c:out value='${t.value.CRITICALVALUE}'/>&amp;attentionUnit=<c:out value='${t.value.ATTENTIONUNIT}'/>&amp;criticalUnit=<c:out value='${t.value.CRITICALUNIT}'/>"><fmt:message key="webclient.vimonitor.threshold.edit"/></a></td>
</tr></c:forEach>
</table>
<select name="action"><option value="ENABLE"><fmt:message key="webclient.vimonitor.threshold.enable"/></option><option value="DISABLE"><fmt:message key="webclient.vimonitor.threshold.disable"/></option></select>
<input type="submit" value="<fmt:message key='webclient.vimonitor.threshold.apply'/>">
</form>
