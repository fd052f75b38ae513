// Display effects of the report header (newReportPageHeader).

// Shows the element div when show is true and hides it otherwise; the mail form shows its
// result this way and hides it again itself.
function startSlider(div, show)
{
    div.style.display = show ? "block" : "none";
}
