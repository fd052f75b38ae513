package com.adventnet.me.opmanager.server.availability;

import java.util.Date;

/**
 * A report period and the group of devices it is for.
 */
public class TimeObject
{
    public int groupID;

    public String[] additionalGroups;

    public String reportGroup;

    public String subTitle;

    public Date startTime;

    public Date endTime;

    /** The customer whose business views alone it is for, or null. */
    public String customerName;

    /** The table of availability rows it reads: ElementAvailabilityHourly or ElementAvailabilityDaily. */
    public String table = "ElementAvailabilityHourly";
}
