package com.adventnet.me.opmanager.webclient.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.validator.DynaValidatorForm;

import com.adventnet.me.opmanager.server.util.OpManagerDBUtil;
import com.adventnet.me.opmanager.webclient.reports.ReportDetailsHandler;
import com.adventnet.nms.util.NmsUtil;

/**
 * Web-client helpers shared by the report actions and handlers.
 */
public class OpManagerWebClientUtil
{
    private static OpManagerWebClientUtil utilInstance = null;

    public static synchronized OpManagerWebClientUtil getInstance()
    {
        if (utilInstance == null)
        {
            utilInstance = new OpManagerWebClientUtil();
        }
        return utilInstance;
    }

    /**
     * The stamp in generated file names: callers build a file's path and its bare name with two
     * calls, so it changes once a day only, and it holds no separator or colon.
     */
    public String getDateString()
    {
        return new SimpleDateFormat("dd_MMM_yyyy").format(new Date());
    }

    /**
     * The current time in the pattern, in the time zone of that ID.
     */
    public String getCurrentDate(String pattern, String timeZoneId)
    {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(new Date());
    }

    /**
     * The current date in the pattern.
     */
    public String getCurrentDate(String pattern)
    {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * The date days before date, both in the pattern.
     */
    public String dateSub(String date, int days, String pattern)
    {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try
        {
            return format.format(new Date(format.parse(date).getTime() - days * 24L * 60 * 60 * 1000));
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Not a date of " + pattern + ": " + date, ex);
        }
    }

    /**
     * The devices of the business views assigned to the customer user.
     */
    public Vector getAgents(String userName)
    {
        Vector agents = new Vector();
        agents.addAll(getBusinessViews("select BusinessViewMember.MONAME, BusinessViewMember.MONAME from BusinessViewMember, UserBusinessView"
                + " where BusinessViewMember.BVNAME=UserBusinessView.BVNAME and UserBusinessView.USERNAME=?", userName).keySet());
        return agents;
    }

    /**
     * Per-request setup of the report actions: the page refresh interval in seconds (server
     * parameter REFRESHINTERVAL, 300 when unset), the selected node of the report tree, and the
     * option lists of the predefined reports' session settings (PredefinedReportBean) while empty.
     */
    public void initializeParams(HttpServletRequest request)
    {
        Object form = request.getSession().getAttribute("PredefinedReportBean");
        if (form instanceof DynaValidatorForm && ((String[]) ((DynaValidatorForm) form).get("timeLists")).length == 0)
        {
            String userName = (String) request.getSession().getAttribute("userName");
            WebClientReportUtil.getInstance().initReportOptions((DynaValidatorForm) form, userName);
            ReportDetailsHandler.getInstance().initBVList((DynaValidatorForm) form, userName);
        }
        String interval = NmsUtil.getParameter("REFRESHINTERVAL");
        request.setAttribute("refreshinterval", interval != null ? interval : "300");
        if (request.getParameter("selectedNode") != null)
        {
            request.setAttribute("selectedNode", request.getParameter("selectedNode"));
        }
    }

    /**
     * Replaces every occurrence of find literally, not as a regular expression.
     */
    public String replaceAll(String text, String find, String repl)
    {
        return text.replace(find, repl);
    }

    /**
     * A customer user is one assigned business views in UserBusinessView.
     */
    public boolean isCustomerLogin(String userName)
    {
        return userName != null && !getBusinessViews("select 1, 1 from UserBusinessView where USERNAME=?", userName).isEmpty();
    }

    /**
     * The business views assigned to the user: name to display name.
     */
    public Properties getBusinessViewsForUser(String userName)
    {
        return getBusinessViews("select ManagedObject.NAME, ManagedObject.DISPLAYNAME from ManagedObject, UserBusinessView where ManagedObject.NAME=UserBusinessView.BVNAME and UserBusinessView.USERNAME=?", userName);
    }

    /**
     * The names of the business views assigned to the user.
     */
    public Vector getBusinessViews(String userName)
    {
        return new Vector(getBusinessViewsForUser(userName).keySet());
    }

    /**
     * Every business view (a ManagedObject that is a ManagedGroupObject): name to display name.
     */
    public Properties getAllBusinessViewList()
    {
        return getBusinessViews("select ManagedObject.NAME, ManagedObject.DISPLAYNAME from ManagedObject, ManagedGroupObject where ManagedObject.NAME=ManagedGroupObject.NAME", null);
    }

    private Properties getBusinessViews(String sql, String userName)
    {
        Properties views = new Properties();
        for (Iterator it = OpManagerDBUtil.getInstance().query(sql, userName != null ? new Object[] {userName} : new Object[0]).iterator(); it.hasNext();)
        {
            Object[] row = (Object[]) it.next();
            views.setProperty(String.valueOf(row[0]), String.valueOf(row[1]));
        }
        return views;
    }
}
