package com.adventnet.me.opmanager.webclient.util;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import com.adventnet.nms.util.NmsUtil;

/**
 * The localization context of the pages' fmt:message tags (web.xml): the texts NmsUtil.GetString
 * gives, so a key without a text, such as a stored report definition's own name, shows as it is.
 */
public class LocalizationBundle extends ResourceBundle
{
    protected Object handleGetObject(String key)
    {
        return NmsUtil.GetString(key);
    }

    public Enumeration getKeys()
    {
        return ResourceBundle.getBundle("ApplicationResources", new Locale(NmsUtil.language, NmsUtil.country)).getKeys();
    }
}
