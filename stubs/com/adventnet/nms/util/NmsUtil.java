/*
 * Stand-in for the platform's NmsUtil: message texts from the ApplicationResources bundle, the
 * product's home folder and locale from settings (system properties aim.root, language, country),
 * server parameters (system properties) and the raw-SQL helper.
 */
package com.adventnet.nms.util;

import java.io.File;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class NmsUtil
{
    public static String AIM_ROOT = homeFolder();

    public static String language = System.getProperty("language", "en");

    public static String country = System.getProperty("country", "US");

    public static RelApi relapi = new RelApi();

    private static String homeFolder()
    {
        String root = System.getProperty("aim.root", System.getProperty("user.dir"));
        return root.endsWith(File.separator) ? root : root + File.separator;
    }

    /**
     * Returns the text for the key, or the key itself when the bundle holds no text for it.
     */
    public static String GetString(String key)
    {
        try
        {
            return ResourceBundle.getBundle("ApplicationResources", new Locale(language, country)).getString(key);
        }
        catch (MissingResourceException ex)
        {
            return key;
        }
        catch (NullPointerException ex)
        {
            return key;
        }
    }

    public static String getParameter(String name)
    {
        return System.getProperty(name);
    }
}
