package com.calvodex.opmanager.vservers.util;

import java.util.Date;

import com.adventnet.me.opmanager.server.availability.TimeObject;

/**
 * Time helpers of the VM monitor.
 */
public class VMMonitorUtil
{
    /**
     * The last period minutes up to now: the latest polled data.
     */
    public static TimeObject getTimeObjectForPeriod(int period)
    {
        TimeObject to = new TimeObject();
        to.endTime = new Date();
        to.startTime = new Date(to.endTime.getTime() - period * 60 * 1000L);
        return to;
    }
}
