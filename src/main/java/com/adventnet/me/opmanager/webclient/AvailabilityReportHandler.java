package com.adventnet.me.opmanager.webclient;

import java.util.Date;

import org.apache.struts.validator.DynaValidatorForm;

import com.adventnet.me.opmanager.server.availability.TimeObject;
import com.adventnet.me.opmanager.webclient.util.WebClientReportUtil;

/**
 * Availability-page helpers: time queries for the report forms.
 */
public class AvailabilityReportHandler
{
    /**
     * The custom period of the form: startTime/startHour to endTime/endHour.
     */
    public TimeObject getCustomPeriodTimeQuery(DynaValidatorForm form, String reportGroup)
    {
        TimeObject to = new TimeObject();
        to.reportGroup = reportGroup;
        to.startTime = WebClientReportUtil.getInstance().parseAndSetDateWithHour(new Date(), (String) form.get("startTime"), (String) form.get("startHour"));
        to.endTime = WebClientReportUtil.getInstance().parseAndSetDateWithHour(new Date(), (String) form.get("endTime"), (String) form.get("endHour"));
        return to;
    }

    /**
     * The period from start to end, for the devices of the category.
     */
    public TimeObject constructCustomTimeQuery(Date start, Date end, String category)
    {
        TimeObject to = new TimeObject();
        to.reportGroup = category;
        to.startTime = start;
        to.endTime = end;
        return to;
    }

    /**
     * The label cut to 15 characters for a chart axis.
     */
    public String getShortName(String label)
    {
        return label.length() > 15 ? label.substring(0, 12) + "..." : label;
    }
}
