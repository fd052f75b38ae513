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
}
