package com.adventnet.me.opmanager.webclient.admin.notifications;

import java.util.Properties;

import com.adventnet.me.opmanager.server.util.MailServerHandler;

/**
 * Report schedule settings: schedules send their reports through the primary mail server.
 */
public class ScheduleConfigAction
{
    /**
     * The primary mail server's properties, or null when none is configured.
     */
    public Properties getMailServerProperties()
    {
        return MailServerHandler.getPrimaryMailServer();
    }
}
