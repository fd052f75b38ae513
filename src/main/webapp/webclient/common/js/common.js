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

// Sends a report by mail through url, a report page's mail link (its action's sendAsMail request),
// as the report header's mail form does, and shows the result: the element mailSent when the
// reply holds success, else mailFailed (mailLink.jspf).
function sendReportAsMail(url)
{
    var xhttp = GetXmlHttpObject();
    xhttp.onreadystatechange = function()
    {
        if (xhttp.readyState == 4)
        {
            startSlider(document.getElementById(xhttp.status == 200 && xhttp.responseText.indexOf("success") != -1 ? "mailSent" : "mailFailed"), true);
        }
    };
    xhttp.open("GET", url + "&opmid=" + new Date().getTime(), true);
    xhttp.send(null);
    return false;
}

// Asks url (a name check: ScheduleThis.do?operation=checkReport, CreateNewReport.do?method=checkReport)
// before the form posts: posts the form when it answers true, else shows its answer in the
// element messageId (schedule.jsp, createReport.jsp).
function checkNameAndSubmit(form, url, messageId)
{
    var xhttp = GetXmlHttpObject();
    xhttp.onreadystatechange = function()
    {
        if (xhttp.readyState == 4)
        {
            var answer = xhttp.responseText.replace(/^\s+|\s+$/g, "");
            if (xhttp.status == 200 && answer == "true")
            {
                form.submit();
            }
            else
            {
                document.getElementById(messageId).textContent = answer;
            }
        }
    };
    xhttp.open("GET", url + "&opmid=" + new Date().getTime(), true);
    xhttp.send(null);
    return false;
}
