/*
 * Stand-in for the product's sign-in: it checks no password. It puts the session attributes a
 * signed-in user has when they are absent: userName (the request parameter userName, else the
 * filter's init-param userName), isCustomer ("true" for a user assigned business views) and
 * selectedskin (init-param skin).
 */
package com.adventnet.nms.webclient;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.adventnet.me.opmanager.webclient.util.OpManagerWebClientUtil;

public class SignInFilter implements Filter
{
    private FilterConfig config;

    public void init(FilterConfig filterConfig)
    {
        config = filterConfig;
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException
    {
        HttpSession session = ((HttpServletRequest) req).getSession(true);
        String user = req.getParameter("userName");
        if (user != null || session.getAttribute("userName") == null)
        {
            user = user != null ? user : config.getInitParameter("userName");
            session.setAttribute("userName", user);
            session.setAttribute("isCustomer", String.valueOf(OpManagerWebClientUtil.getInstance().isCustomerLogin(user)));
        }
        if (session.getAttribute("selectedskin") == null)
        {
            session.setAttribute("selectedskin", config.getInitParameter("skin"));
        }
        chain.doFilter(req, res);
    }

    public void destroy()
    {
    }
}
