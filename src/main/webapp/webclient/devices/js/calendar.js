// The date picker of a report's custom period (newRightPanel): a month table beside its button; a
// click on a day writes that day into the input field in the field's format. Month and day names
// are in calendar-en.js, Calendar.setup in calendar-setup.js.

// params: inputField (id of the field), ifFormat (%Y, %m and %d stand for year, month and day),
// button (id), align ("T..." puts the table above the button, else below), singleClick (false: a
// day is picked by a double click).
function Calendar(params)
{
    this.params = params;
    this.month = new Date();
    this.month.setDate(1);
    this.div = null;
}

// Shows the month table, or hides it when it shows.
Calendar.prototype.toggle = function()
{
    if (this.div == null)
    {
        this.div = document.createElement("div");
        this.div.style.cssText = "position:absolute; z-index:100; background:#FFFFFF; border:1px solid #7F9DB9";
        document.body.appendChild(this.div);
    }
    else if (this.div.style.display != "none")
    {
        this.div.style.display = "none";
        return;
    }
    this.draw();
    this.div.style.display = "block";
    var box = document.getElementById(this.params.button).getBoundingClientRect();
    var top = (this.params.align || "B").charAt(0) == "T" ? box.top - this.div.offsetHeight : box.bottom;
    this.div.style.top = Math.max(0, top + window.pageYOffset) + "px";
    this.div.style.left = (box.left + window.pageXOffset) + "px";
};

// Writes the table of this.month: the month's name between the previous and next month links,
// the day names, then the weeks.
Calendar.prototype.draw = function()
{
    var cal = this;
    var year = this.month.getFullYear();
    var month = this.month.getMonth();
    var table = document.createElement("table");
    table.className = "txtGlobal";
    var row = table.insertRow(-1);
    this.cell(row, "<").onclick = function() { cal.move(-1); };
    this.cell(row, Calendar.MONTHS[month] + " " + year).colSpan = 5;
    this.cell(row, ">").onclick = function() { cal.move(1); };
    row = table.insertRow(-1);
    for (var d = 0; d < 7; d++)
    {
        this.cell(row, Calendar.DAYS[d]);
    }
    var last = new Date(year, month + 1, 0).getDate();
    for (var first = 1 - this.month.getDay(); first <= last; first += 7)
    {
        row = table.insertRow(-1);
        for (d = first; d < first + 7; d++)
        {
            var cell = this.cell(row, d < 1 || d > last ? "" : d);
            if (d >= 1 && d <= last)
            {
                cell[this.params.singleClick ? "onclick" : "ondblclick"] = this.picker(new Date(year, month, d));
            }
        }
    }
    this.div.innerHTML = "";
    this.div.appendChild(table);
};

Calendar.prototype.cell = function(row, text)
{
    var cell = row.insertCell(-1);
    cell.align = "center";
    cell.style.cursor = "pointer";
    cell.appendChild(document.createTextNode(text));
    return cell;
};

Calendar.prototype.move = function(months)
{
    this.month.setMonth(this.month.getMonth() + months);
    this.draw();
};

// The handler that writes date into the input field and hides the table.
Calendar.prototype.picker = function(date)
{
    var cal = this;
    return function()
    {
        document.getElementById(cal.params.inputField).value = cal.params.ifFormat.replace(/%Y/g, date.getFullYear())
            .replace(/%m/g, ("0" + (date.getMonth() + 1)).slice(-2)).replace(/%d/g, ("0" + date.getDate()).slice(-2));
        cal.div.style.display = "none";
    };
};
