<%-- Threshold monitors of a VMware host or VM (VMReportsAction MonitorsList, editThreshold, the VM's
     vmMonitors): the result of the last change, each monitor's values with a form to change them,
     and, on a host's page, enabling or disabling several at once. --%>
<%@ taglib uri="http://java.sun.com/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jstl/fmt" prefix="fmt" %>
<script language="javaScript" src="/webclient/common/js/vimonitor.js"></script>
<c:set var="vmPage" value="${param.isVM == 'true' || configType == 'vmMonitors'}"/>
<c:if test="${!empty operationResult}"><p class="<c:out value='${operationResult}'/>"><c:out value="${message}"/></p></c:if>
<form action="/reports/VMReportsAction.do" method="post" onsubmit="return setServiceList(this)">
<input type="hidden" name="operation" value="inventoryDetails"><input type="hidden" name="category" value="MonitorsList">
<input type="hidden" name="moid" value="<c:out value='${moid}'/>"><input type="hidden" name="serviceList" value="">
<table class="report"><tr><th></th><th>Monitor</th><th>Enabled</th><th>Attention</th><th>Critical</th><th></th></tr>
<c:forEach items="${thresholdProps}" var="t"><tr>
<td><c:if test="${!vmPage}"><input type="checkbox" name="monitor" value="<c:out value='${t.key}'/>"></c:if></td>
<td><c:out value="${t.value.DISPLAYNAME}"/></td><td><c:out value="${t.value.THRESHOLDENABLED}"/></td>
<td><c:out value="${t.value.ATTENTIONVALUE}"/> <c:out value="${t.value.ATTENTIONUNIT}"/></td><td><c:out value="${t.value.CRITICALVALUE}"/> <c:out value="${t.value.CRITICALUNIT}"/></td>
<td><a href="#edit_<c:out value='${t.key}'/>" onclick="return showThresholdEdit('edit_<c:out value='${t.key}'/>')"><fmt:message key="webclient.vimonitor.threshold.edit"/></a></td>
</tr></c:forEach>
</table>
<c:if test="${!vmPage}">
<select name="action"><option value="ENABLE"><fmt:message key="webclient.vimonitor.threshold.enable"/></option><option value="DISABLE"><fmt:message key="webclient.vimonitor.threshold.disable"/></option></select>
<input type="submit" value="<fmt:message key='webclient.vimonitor.threshold.apply'/>">
</c:if>
</form>
<c:forEach items="${thresholdProps}" var="t">
<form id="edit_<c:out value='${t.key}'/>" action="/reports/VMReportsAction.do" method="post" style="display:none">
<input type="hidden" name="operation" value="editThreshold"><input type="hidden" name="moid" value="<c:out value='${moid}'/>">
<input type="hidden" name="thresholdOid" value="<c:out value='${t.key}'/>"><input type="hidden" name="entity" value="<c:out value='${t.value.ENTITY}'/>">
<input type="hidden" name="isVM" value="<c:out value="${t.value.ENTITY == 'VirtualMachine'}"/>">
<input type="hidden" name="attentionUnit" value="<c:out value='${t.value.ATTENTIONUNIT}'/>"><input type="hidden" name="criticalUnit" value="<c:out value='${t.value.CRITICALUNIT}'/>">
<c:out value="${t.value.DISPLAYNAME}"/>
<select name="thresholdEnable"><option value="1"><fmt:message key="webclient.vimonitor.threshold.enable"/></option><option value="0"<c:if test="${t.value.THRESHOLDENABLED == 0}"> selected</c:if>><fmt:message key="webclient.vimonitor.threshold.disable"/></option></select>
<input type="text" name="attentionValue" value="<c:out value='${t.value.ATTENTIONVALUE}'/>"> <c:out value="${t.value.ATTENTIONUNIT}"/>
<input type="text" name="criticalValue" value="<c:out value='${t.value.CRITICALVALUE}'/>"> <c:out value="${t.value.CRITICALUNIT}"/>
<input type="submit" value="<fmt:message key='webclient.vimonitor.threshold.save'/>">
</form>
</c:forEach>
