// English names of the date picker (calendar.js): the months, and the days from Sunday on.
Calendar.MONTHS = ["January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"];
Calendar.DAYS = ["Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"];
