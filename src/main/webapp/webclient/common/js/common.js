// Helpers of the report pages (ReportLayout, newReportPageHeader, newRightPanel).

// The request object the header's mail form sends the report with (sendPDFReportAsEmail).
function GetXmlHttpObject()
{
    return window.XMLHttpRequest ? new XMLHttpRequest() : null;
}

// True when emailIds holds one or more comma-separated addresses of the form name@domain;
// otherwise alerts message and answers false.
function validateEmailIdWithAlert(emailIds, message)
{
    var ids = emailIds.split(",");
    for (var i = 0; i < ids.length; i++)
    {
        if (!/^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(ids[i].replace(/^\s+|\s+$/g, "")))
        {
            alert(message);
            return false;
        }
    }
    return true;
}

// Shows the element showId and hides the element hideId (the right panel's Edit button).
function toggleDiv(showId, hideId)
{
    document.getElementById(showId).style.display = "block";
    document.getElementById(hideId).style.display = "none";
}
