// Calendar.setup({inputField, ifFormat, button, align, singleClick}) of the custom period
// (newRightPanel): a click on the button shows or hides the date picker of calendar.js.
Calendar.setup = function(params)
{
    var cal = new Calendar(params);
    document.getElementById(params.button).onclick = function()
    {
        cal.toggle();
        return false;
    };
};
