// Report choices of the VMware host and VM report page (VMSnapshotReportPage), threshold monitors.

// Shows the charts of the report type chosen in the select selectId in the element divId.
function getReport(selectId, deviceId, divId) {
    if (!submitRightPanel(selectId, null)) {
        loadCharts(divId, 'operation=showvhostreport&vHostId=' + encodeURIComponent(deviceId) + '&type=' + reportType(selectId)
            + '&perVM=' + document.getElementById('perVM1').checked);
    }
}

function getVMReport(selectId, deviceId, divId) {
    if (!submitRightPanel(selectId, null)) {
        loadCharts(divId, 'operation=showvmreport&vmId=' + encodeURIComponent(deviceId) + '&type=' + reportType(selectId));
    }
}

// Opens the host report of the chosen type's group for each VM, or for the host, as the per VM box says.
function getPerVMReport(deviceId, divId) {
    if (submitRightPanel('reportType', document.getElementById('perVM1').checked)) {
        return;
    }
    var group = document.getElementById('reportType').value.replace(/Usage(PerVM)?$/, 'Reports');
    location.href = '/reports/VMReportsAction.do?operation=showvhostreport&vHostId=' + encodeURIComponent(deviceId)
        + '&group=' + group + '&perVM=' + document.getElementById('perVM1').checked;
}

// On a generated report (GenerateReports) the right panel's form carries the chosen report type and
// per VM choice; false on the VMware pages, which have no such form.
function submitRightPanel(selectId, perVM) {
    var form = document.ReportConfigBean;
    if (form == null || form.vmReportType == null) {
        return false;
    }
    form.vmReportType.value = document.getElementById(selectId).value;
    if (perVM != null) {
        form.perVM.value = perVM;
    }
    submitForm();
    return true;
}

function reportType(selectId) {
    return encodeURIComponent(document.getElementById(selectId).value);
}

function loadCharts(divId, query) {
    var req = new XMLHttpRequest();
    req.onreadystatechange = function() {
        if (req.readyState == 4 && req.status == 200) {
            document.getElementById(divId).innerHTML = req.responseText;
        }
    };
    req.open('GET', '/reports/VMReportsAction.do?view=chart&' + query, true);
    req.send(null);
}

// Threshold monitors (viThresholds.jsp): the ticked monitors go comma separated in serviceList.
function setServiceList(form) {
    var ticked = [];
    for (var i = 0; i < form.elements.length; i++) {
        if (form.elements[i].name == 'monitor' && form.elements[i].checked) {
            ticked.push(form.elements[i].value);
        }
    }
    form.serviceList.value = ticked.join(',');
    return true;
}

// Shows the edit form of a monitor.
function showThresholdEdit(formId) {
    document.getElementById(formId).style.display = 'block';
    return false;
}
