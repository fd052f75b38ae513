// Window helpers of the report bodies (AvailabilityReport, DiskUtil, intfTopNAvailDetails, messagePage).

// Opens url in the window of that name with those window features (the no-data page's help link).
function MM_openBrWindow(url, name, features)
{
    window.open(url, name, features);
}
