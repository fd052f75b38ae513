package com.adventnet.me.opmanager.server.availability;

/**
 * The periods of the availability reports: PERIOD_LIST holds the period codes of
 * AvailRepGenerator.getTimeQuery and PERIOD_VALUES their labels, parallel by index.
 */
public interface AvailabilityReportConstants
{
    String[] PERIOD_LIST = {"3", "6", "7", "4", "5", "8", "9", "10", "11"};

    String[] PERIOD_VALUES = {"Last 24 Hours", "Today", "Yesterday", "Last 7 Days", "Last 30 Days", "This Week", "Last Week", "This Month", "Last Month"};
}
