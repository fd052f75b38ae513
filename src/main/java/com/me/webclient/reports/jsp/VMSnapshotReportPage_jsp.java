/*
 * Renders a report page with a report-type drop-down, an optional per-VM checkbox and a chart area
 * filled from a Tiles attribute. _jspService writes the fixed HTML in order and calls one private
 * helper per tag, passing the same PageContext down so every helper writes to the same output.
 * Each helper takes a handler from one of the pool fields, sets its page context, parent and
 * attributes, runs its start, body and end steps, and then returns it to the pool. A helper
 * returns true only when a tag's end step returned SKIP_PAGE, and each caller then returns at
 * once, so no more of the page is written. The pools are created in _jspInit and released in
 * _jspDestroy, so _jspInit must run before any request is served.
 */
package com.me.webclient.reports.jsp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.tiles.InsertTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Servlet for one page. The EL names it reads (selectedskin, repCategory, deviceId, repTypesList,
 * vmRepType, perVM) are looked up through the page context, so whoever forwards here must set them
 * in a scope the page can see.
 */
public final class VMSnapshotReportPage_jsp extends HttpJspBase
    implements JspSourceDependent {


    /**
     * Holds the one file the page depends on, added in the static block and returned by
     * getDependants.
     */
    private static List _jspx_dependants = new ArrayList(1);

    /**
     * Each pool holds handlers for one kind of tag used with one set of attributes, which is why
     * c:out has two pools: this one for the single c:out that also sets a default, outValuePool
     * for the five c:out uses that set only a value.
     */
    private TagHandlerPool outValueDefaultPool;
    /**
     * Shared by both fmt:message helpers; a handler goes back to the pool before the next one is
     * taken.
     */
    private TagHandlerPool messageKeyPool;
    private TagHandlerPool choosePool;
    private TagHandlerPool whenTestPool;
    private TagHandlerPool outValuePool;
    private TagHandlerPool otherwisePool;
    private TagHandlerPool forEachPool;
    /**
     * Shared by c:if helpers that nest (_jspx_meth_c_if_5 runs inside the body of
     * _jspx_meth_c_if_4), so get must hand out a separate instance while the outer one is still in
     * use.
     */
    private TagHandlerPool ifTestPool;
    private TagHandlerPool insertAttributePool;

    private ExpressionFactory _el_expressionfactory;
    private AnnotationProcessor _jsp_annotationprocessor;

    /**
     * One static factory serves every instance; it supplies and later takes back each request's
     * PageContext.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    static {
        // Runs once when the class loads, so the list has one entry before getDependants is first
        // called.
        _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
    }

    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Called once before the first request; every pool below must exist before _jspService or any
     * helper calls get on it.
     */
    public void _jspInit() {
        outValueDefaultPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        choosePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        whenTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        outValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        forEachPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        ifTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        insertAttributePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        // The EL factory comes from the JSP application context of this servlet's context, and the
        // annotation processor from a context attribute keyed by its class name.
        _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
    }

    /**
     * Releases the handlers held by the nine pools; it relies on _jspInit having set every pool
     * field.
     */
    public void _jspDestroy() {
        outValueDefaultPool.release();
        messageKeyPool.release();
        choosePool.release();
        whenTestPool.release();
        outValuePool.release();
        otherwisePool.release();
        forEachPool.release();
        ifTestPool.release();
        insertAttributePool.release();
    }

    /**
     * Streams the page top to bottom. Each helper call sits at the spot in the markup where its
     * tag's output belongs, so the order of writes and calls is the order of the HTML.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {

        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            response.setContentType("text/html;charset=UTF-8");
            // Uses no error page (null), joins the session (true), buffers 8192 characters and
            // flushes automatically when the buffer fills; the buffer size is what the catch block
            // checks before clearing.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // Blank lines that come before the markup.
            out.write('\n');
            out.write('\n');
            out.write('\n');
            out.write("\n\n\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/images/logo32x32.ico\">\n<link href=\"/webclient/common/css/");
            // Fills in the stylesheet name: with selectedskin set to "blue" the link reads
            // /webclient/common/css/blue.css, and when selectedskin is null the defaultSkin
            // context init parameter is used.
            if (_jspx_meth_c_out_0(pageContext))
                return;
            out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n\n<link href=\"/webclient/common/css/commonstyles.css\" rel=\"stylesheet\" type=\"text/css\" >");
            out.write("\n<script language=\"javaScript\" SRC=\"/webclient/common/js/vimonitor.js\"></script>\n<html>\n<body>\n\t\t<table border=\"0\" class='tableOne' cellpadding=\"0\" width=\"100%\" cellspacing=\"0\" style='padding-top:0px'>\n\t\t\t<tr><td class=\"widgetRowHeader txtGlobal\" style=\"background:#EDF6FF;height:30\" width=\"100%\">\n\t\t\t\t\t\t<table border=\"0\" cellpadding=\"0\" align='left' cellspacing=\"0\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td class=\"txtGlobal\" align='left' nowrap width=\"10%\">");
            // Writes the localized label shown before the drop-down.
            if (_jspx_meth_fmt_message_0(pageContext))
                return;
            out.write(" :</td>\n\t\t\t\t\t\t\t\t<td class=\"txtGlobal\" align='left' nowrap width=\"20%\">\n\t\t\t\t\t\t\t\t\t<span id='hosttypes' style='display:block'>\n\t\t\t\t\t\t\t\t\t\t<select id=\"reportType\" style=\"width:200px\" Class=\"ipslaFormStyle\" onchange=\"");
            // Fills the select's onchange attribute with one of two script calls, picked by
            // repCategory.
            if (_jspx_meth_c_choose_0(pageContext))
                return;
            out.write('"');
            out.write('>');
            out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
            // Writes one option per entry of repTypesList inside the select.
            if (_jspx_meth_c_forEach_0(pageContext))
                return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</select>\n\n\t\t\t\t\t\t\t\t\t</span>\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"txtGlobal\" align='left'>&nbsp;&nbsp;");
            // Writes the per-VM checkbox and its label only when repCategory is 'vHostReports'; in
            // every other case the cell holds only the two non-breaking spaces.
            if (_jspx_meth_c_if_4(pageContext))
                return;
            out.write("</td>");
            out.write("\n\n\t\t\t\t\t\t\t</tr>\n\n\n\t\t\t\t\t\t</table>\n\t\t\t\t</td></tr>\n\n\t\t\t\t<tr><td width=\"100%\">\n\t\t\t\t\t\t<div id='charts'>\n\n\t\t\t\t\t\t\t\t\t");
            // Puts the content of the vmCharts Tiles attribute inside the div with id 'charts'.
            if (_jspx_meth_tiles_insert_0(pageContext))
                return;
            out.write("</div>\n\t\t\t\t\t\t\t</td></tr>\n\t\t\t\t\t\t</table>\n\n\t\t\t</td>\n\t\t</tr>\n\n\t</table>\n</body>\n</html>\n\n");
        } catch (Throwable t) {
            // A SkipPageException is swallowed with no further output. Any other failure first
            // discards output still in the buffer and then goes to handlePageException. Output
            // already flushed by auto-flush has already been sent.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    try { out.clearBuffer(); } catch (IOException e) {}
                // pageContext is null only if getPageContext itself failed; in that case the error
                // is dropped here.
                if (pageContext != null) pageContext.handlePageException(t);
            }
        } finally {
            // Runs on every path, including return after SKIP_PAGE, so the factory always gets the
            // page context back.
            _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Writes the skin name for the stylesheet link. Its end step decides the result: SKIP_PAGE
     * gives true and stops the page. The handler is returned to the pool on both paths.
     */
    private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  c:out
        OutTag _jspx_th_c_out_0 = (OutTag) outValueDefaultPool.get(OutTag.class);
        _jspx_th_c_out_0.setPageContext(_jspx_page_context);
        _jspx_th_c_out_0.setParent(null);
        _jspx_th_c_out_0.setValue("${selectedskin}");
        // The default is used only when the value expression gives null.
        _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
        int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
        if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
            outValueDefaultPool.reuse(_jspx_th_c_out_0);
            return true;
        }
        outValueDefaultPool.reuse(_jspx_th_c_out_0);
        return false;
    }

    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("webclient.vimonitor.devices.snapshot.selrepType");
        int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
            messageKeyPool.reuse(_jspx_th_fmt_message_0);
            return true;
        }
        messageKeyPool.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Has no parent tag. Its body runs the when helper and then the otherwise helper. The choose
     * handler records whether the when branch wrote anything, so with repCategory 'vHostReports'
     * only getReport(...) is written and otherwise writes nothing.
     */
    private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  c:choose
        ChooseTag _jspx_th_c_choose_0 = (ChooseTag) choosePool.get(ChooseTag.class);
        _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
        _jspx_th_c_choose_0.setParent(null);
        int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
        // The loop repeats only while doAfterBody asks for EVAL_BODY_AGAIN; any other value ends
        // the body after one pass.
        if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
            do {
                if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
            choosePool.reuse(_jspx_th_c_choose_0);
            return true;
        }
        choosePool.reuse(_jspx_th_c_choose_0);
        return false;
    }

    /**
     * Writes getReport('reportType','<deviceId>','charts') when its test is true; with deviceId 42
     * the onchange becomes getReport('reportType','42','charts').
     */
    private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_c_when_0 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_0.setPageContext(_jspx_page_context);
        // The enclosing choose handler must be the parent; the when handler looks up its choose
        // parent to report success, so a null parent would break the choice.
        _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
        // The string compare is true only for exactly 'vHostReports'; any other value, or a
        // missing one, falls through to the otherwise branch.
        _jspx_th_c_when_0.setTest("${repCategory=='vHostReports'}");
        int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
        if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
            do {
                out.write("getReport('reportType','");
                if (_jspx_meth_c_out_1(_jspx_th_c_when_0, _jspx_page_context))
                    return true;
                out.write("','charts')");
                int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
            whenTestPool.reuse(_jspx_th_c_when_0);
            return true;
        }
        whenTestPool.reuse(_jspx_th_c_when_0);
        return false;
    }

    /**
     * Writes deviceId inside the quoted script argument. c:out escapes XML characters by default,
     * so quotes in the value are written as entities, not bare quotes.
     */
    private boolean _jspx_meth_c_out_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        //  c:out
        OutTag _jspx_th_c_out_1 = (OutTag) outValuePool.get(OutTag.class);
        _jspx_th_c_out_1.setPageContext(_jspx_page_context);
        _jspx_th_c_out_1.setParent((Tag) _jspx_th_c_when_0);
        _jspx_th_c_out_1.setValue("${deviceId}");
        int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doStartTag();
        if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
            outValuePool.reuse(_jspx_th_c_out_1);
            return true;
        }
        outValuePool.reuse(_jspx_th_c_out_1);
        return false;
    }

    /**
     * Runs its body only when the when branch did not. It writes
     * getVMReport('reportType','<deviceId>','charts'), so for any repCategory other than
     * 'vHostReports' the drop-down calls the VM variant.
     */
    private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  c:otherwise
        OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
        _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
        int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
        if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
            do {
                out.write("getVMReport('reportType','");
                if (_jspx_meth_c_out_2(_jspx_th_c_otherwise_0, _jspx_page_context))
                    return true;
                out.write("','charts')");
                int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
            otherwisePool.reuse(_jspx_th_c_otherwise_0);
            return true;
        }
        otherwisePool.reuse(_jspx_th_c_otherwise_0);
        return false;
    }

    /**
     * Same as the when branch's deviceId output, but its parent is the otherwise handler.
     */
    private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        //  c:out
        OutTag _jspx_th_c_out_2 = (OutTag) outValuePool.get(OutTag.class);
        _jspx_th_c_out_2.setPageContext(_jspx_page_context);
        _jspx_th_c_out_2.setParent((Tag) _jspx_th_c_otherwise_0);
        _jspx_th_c_out_2.setValue("${deviceId}");
        int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doStartTag();
        if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
            outValuePool.reuse(_jspx_th_c_out_2);
            return true;
        }
        outValuePool.reuse(_jspx_th_c_out_2);
        return false;
    }

    /**
     * Iterates repTypesList, exposing each item as prop. With an entry of key "cpu" and value "CPU
     * Usage" and vmRepType "cpu", it writes <option value="cpu" selected>CPU Usage</option>. An
     * empty or null list writes no options.
     */
    private boolean _jspx_meth_c_forEach_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  c:forEach
        ForEachTag _jspx_th_c_forEach_0 = (ForEachTag) forEachPool.get(ForEachTag.class);
        _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
        _jspx_th_c_forEach_0.setParent(null);
        _jspx_th_c_forEach_0.setVar("prop");
        _jspx_th_c_forEach_0.setItems("${repTypesList}");
        // A one-element array, so nested helpers share one counter by reference. None of the
        // helpers shown here pushes a body, so it stays 0 and the catch pops nothing.
        int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
        try {
            try {
                int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
                if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
                    do {
                        out.write("\n\t\t\t\t\t\t\t\t\t\t\t<option value=\"");
                        if (_jspx_meth_c_out_3(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
                            return true;
                        out.write('"');
                        out.write(' ');
                        if (_jspx_meth_c_if_2(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
                            return true;
                        out.write('>');
                        if (_jspx_meth_c_out_5(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
                            return true;
                        out.write("</option>\n\t\t\t\t\t\t\t\t\t\t\t");
                        int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                // Unlike the other helpers, this one returns its handler to the pool in the
                // finally block, so it goes back even when a nested helper returns true.
                if (_jspx_th_c_forEach_0.doEndTag() != Tag.SKIP_PAGE) {
                    return false;
                }
                return true;
            } catch (Throwable _jspx_exception) {
                // Restores the writer by popping as many bodies as were pushed, so later output
                // does not go into an abandoned body buffer.
                while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
                    out = _jspx_page_context.popBody();
                // Hands the failure to the loop handler; when doCatch returns normally the helper
                // reports false and the page goes on.
                _jspx_th_c_forEach_0.doCatch(_jspx_exception);
                return false;
            }
        } finally {
            // doFinally lets the loop handler clear its per-use state before reuse puts it back in
            // the pool.
            _jspx_th_c_forEach_0.doFinally();
            forEachPool.reuse(_jspx_th_c_forEach_0);
        }
    }

    /**
     * Writes the entry's key as the option value, escaped for the attribute.
     */
    private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        //  c:out
        OutTag _jspx_th_c_out_3 = (OutTag) outValuePool.get(OutTag.class);
        _jspx_th_c_out_3.setPageContext(_jspx_page_context);
        _jspx_th_c_out_3.setParent((Tag) _jspx_th_c_forEach_0);
        _jspx_th_c_out_3.setValue("${prop.key}");
        int _jspx_eval_c_out_3 = _jspx_th_c_out_3.doStartTag();
        if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
            outValuePool.reuse(_jspx_th_c_out_3);
            return true;
        }
        outValuePool.reuse(_jspx_th_c_out_3);
        return false;
    }

    /**
     * Marks the current option as selected when its key equals vmRepType. When vmRepType is null
     * or matches no key, no option gets the mark and the browser selects the first.
     */
    private boolean _jspx_meth_c_if_2(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  c:if
        IfTag _jspx_th_c_if_2 = (IfTag) ifTestPool.get(IfTag.class);
        _jspx_th_c_if_2.setPageContext(_jspx_page_context);
        _jspx_th_c_if_2.setParent((Tag) _jspx_th_c_forEach_0);
        // EL == coerces the operands before comparing, so a numeric key and a string vmRepType
        // holding the same digits still compare equal.
        _jspx_th_c_if_2.setTest("${prop.key==vmRepType}");
        int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
        if (_jspx_eval_c_if_2 != Tag.SKIP_BODY) {
            do {
                out.write("selected");
                int evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_if_2.doEndTag() == Tag.SKIP_PAGE) {
            ifTestPool.reuse(_jspx_th_c_if_2);
            return true;
        }
        ifTestPool.reuse(_jspx_th_c_if_2);
        return false;
    }

    /**
     * Writes the entry's value as the visible option text, XML-escaped.
     */
    private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        //  c:out
        OutTag _jspx_th_c_out_5 = (OutTag) outValuePool.get(OutTag.class);
        _jspx_th_c_out_5.setPageContext(_jspx_page_context);
        _jspx_th_c_out_5.setParent((Tag) _jspx_th_c_forEach_0);
        _jspx_th_c_out_5.setValue("${prop.value}");
        int _jspx_eval_c_out_5 = _jspx_th_c_out_5.doStartTag();
        if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) {
            outValuePool.reuse(_jspx_th_c_out_5);
            return true;
        }
        outValuePool.reuse(_jspx_th_c_out_5);
        return false;
    }

    /**
     * Writes the per-VM checkbox, which calls getPerVMReport with deviceId and the target
     * 'graphs', then its state and its label. It uses the same test as the when branch, so the
     * checkbox appears exactly when the drop-down calls getReport.
     */
    private boolean _jspx_meth_c_if_4(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  c:if
        IfTag _jspx_th_c_if_4 = (IfTag) ifTestPool.get(IfTag.class);
        _jspx_th_c_if_4.setPageContext(_jspx_page_context);
        _jspx_th_c_if_4.setParent(null);
        _jspx_th_c_if_4.setTest("${repCategory=='vHostReports'}");
        int _jspx_eval_c_if_4 = _jspx_th_c_if_4.doStartTag();
        if (_jspx_eval_c_if_4 != Tag.SKIP_BODY) {
            do {
                out.write("<input type='checkbox' id=\"perVM1\" name='perVM1' onClick=\"javascript:getPerVMReport('");
                if (_jspx_meth_c_out_6(_jspx_th_c_if_4, _jspx_page_context))
                    return true;
                out.write("','graphs')\" ");
                // Must run after the closing quote of onClick and before "/>", because it writes a
                // bare attribute into the open input tag.
                if (_jspx_meth_c_if_5(_jspx_th_c_if_4, _jspx_page_context))
                    return true;
                out.write('/');
                out.write('>');
                // The label follows the self-closed input as plain text.
                if (_jspx_meth_fmt_message_1(_jspx_th_c_if_4, _jspx_page_context))
                    return true;
                int evalDoAfterBody = _jspx_th_c_if_4.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_if_4.doEndTag() == Tag.SKIP_PAGE) {
            ifTestPool.reuse(_jspx_th_c_if_4);
            return true;
        }
        ifTestPool.reuse(_jspx_th_c_if_4);
        return false;
    }

    /**
     * Writes deviceId as the argument to getPerVMReport, escaped so that it stays inside the
     * quoted script string.
     */
    private boolean _jspx_meth_c_out_6(JspTag _jspx_th_c_if_4, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        //  c:out
        OutTag _jspx_th_c_out_6 = (OutTag) outValuePool.get(OutTag.class);
        _jspx_th_c_out_6.setPageContext(_jspx_page_context);
        _jspx_th_c_out_6.setParent((Tag) _jspx_th_c_if_4);
        _jspx_th_c_out_6.setValue("${deviceId}");
        int _jspx_eval_c_out_6 = _jspx_th_c_out_6.doStartTag();
        if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
            outValuePool.reuse(_jspx_th_c_out_6);
            return true;
        }
        outValuePool.reuse(_jspx_th_c_out_6);
        return false;
    }

    /**
     * Adds the checked attribute when perVM is 'true'. With a string operand, EL compares as
     * strings, so a Boolean true also matches, while null or "false" leaves the box clear.
     */
    private boolean _jspx_meth_c_if_5(JspTag _jspx_th_c_if_4, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  c:if
        IfTag _jspx_th_c_if_5 = (IfTag) ifTestPool.get(IfTag.class);
        _jspx_th_c_if_5.setPageContext(_jspx_page_context);
        _jspx_th_c_if_5.setParent((Tag) _jspx_th_c_if_4);
        _jspx_th_c_if_5.setTest("${perVM=='true'}");
        int _jspx_eval_c_if_5 = _jspx_th_c_if_5.doStartTag();
        if (_jspx_eval_c_if_5 != Tag.SKIP_BODY) {
            do {
                out.write("checked");
                int evalDoAfterBody = _jspx_th_c_if_5.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_if_5.doEndTag() == Tag.SKIP_PAGE) {
            ifTestPool.reuse(_jspx_th_c_if_5);
            return true;
        }
        ifTestPool.reuse(_jspx_th_c_if_5);
        return false;
    }

    /**
     * Writes the localized text for the checkbox; its parent is the enclosing c:if handler.
     */
    private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_c_if_4, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        //  fmt:message
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_c_if_4);
        _jspx_th_fmt_message_1.setKey("webclient.vimonitor.reports.pervm");
        int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
            messageKeyPool.reuse(_jspx_th_fmt_message_1);
            return true;
        }
        messageKeyPool.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Inserts the vmCharts attribute of the current Tiles context. Whatever that attribute renders
     * is written straight into this page's output inside the charts div, and SKIP_PAGE from its
     * end step stops the page.
     */
    private boolean _jspx_meth_tiles_insert_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        //  tiles:insert
        InsertTag _jspx_th_tiles_insert_0 = (InsertTag) insertAttributePool.get(InsertTag.class);
        _jspx_th_tiles_insert_0.setPageContext(_jspx_page_context);
        _jspx_th_tiles_insert_0.setParent(null);
        _jspx_th_tiles_insert_0.setAttribute("vmCharts");
        int _jspx_eval_tiles_insert_0 = _jspx_th_tiles_insert_0.doStartTag();
        if (_jspx_th_tiles_insert_0.doEndTag() == Tag.SKIP_PAGE) {
            insertAttributePool.reuse(_jspx_th_tiles_insert_0);
            return true;
        }
        insertAttributePool.reuse(_jspx_th_tiles_insert_0);
        return false;
    }
}
