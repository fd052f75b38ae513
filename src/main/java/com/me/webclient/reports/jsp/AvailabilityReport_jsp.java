/*
 * Renders an HTML availability report: a meta-refresh tag, a skin stylesheet link, one header row
 * built from the headers collection and one table row per item of ReportObject. _jspService writes
 * the static markup in order and hands each dynamic fragment to a private helper, most of which
 * borrow a tag handler from one of four pools that _jspInit creates and _jspDestroy releases. A
 * tag-based helper returns true when its tag's doEndTag asks to skip the page; callers pass that
 * true upward and _jspService returns at once, leaving the rest of the page unwritten. The
 * tag-based row helpers make the enclosing forEach tag their parent, so they evaluate inside the
 * loop's current iteration.
 */
package com.me.webclient.reports.jsp;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/*
 * Servlet generated from the availability report JSP page.
 */
public final class AvailabilityReport_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared by all instances; _jspInit uses it to reach the expression factory, and _jspService
   * uses it to obtain and release the page context for each request.
   */
  private static final JspFactory jspxFactory = JspFactory.getDefaultFactory();

  //Files included into this page at translation time.
  private static List jspxDependants;

  static {
    // Sized for the single included fragment whose path follows; getDependants hands this list to
    // the container so it can track changes to that include.
    jspxDependants = new ArrayList<String>(1);
    jspxDependants.add("/webclient/common/jspf/commonIncludes.jspf");
  }
 
  public Object getDependants() {
    return jspxDependants;
  }

  /**
   * Pool for c:out handlers that set only a value; the refresh interval, header cell and most
   * row-cell helpers borrow from it and return to it.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value_nobody;
  /**
   * Separate pool for c:out handlers that also set a default, used only by outSelectedSkin, so
   * handlers with different attribute sets are not mixed.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value_default_nobody;
  /**
   * Shared by the header loop and the row loop; they run one after the other, so a handler
   * returned by the first can be handed out again to the second.
   */
  private TagHandlerPool _jspx_tagPool_c_forEach_var_varStatus_items;
  /**
   * Holds fmt:message handlers for the localized tooltip on each row's details link.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  private ExpressionFactory _el_expressionfactory;
  private AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Called once by the container before any request is served; every helper below depends on the
   * pools created here, so none may run before this.
   */
  public void _jspInit() {
    _jspx_tagPool_c_out_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value_default_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_forEach_var_varStatus_items = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    //Return an ExpressionFactory for this web application.
    _el_expressionfactory = jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Looked up as a servlet-context attribute keyed by the class name, so it is null when no such
    // attribute has been set.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext()
        .getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Releases the handlers held by each pool; after this the pools must not be handed out again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_c_out_value_nobody.release();
    _jspx_tagPool_c_out_value_default_nobody.release();
    _jspx_tagPool_c_forEach_var_varStatus_items.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  /**
   * Writes the report in document order, so each helper call must stay between the static
   * fragments that surround its output.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    try {
        
      // The content type is set before the page context and its writer are created, before any
      // output exists.
      response.setContentType("text/html");
      // Arguments: no error page URL, a session required, an 8192-character buffer and autoflush
      // on; buffering is what lets the catch block discard partial output.
      pageContext = jspxFactory.getPageContext(this, request, response,
                null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the writer in a second variable so the catch block can still reach the page's writer
      // after a failure.
      _jspx_out = out;

      // Opens the CONTENT attribute of the refresh tag; it is closed after the interval value is
      // written, so the two writes must stay paired.
      out.write("\n\n\n<META HTTP-EQUIV=\"refresh\" CONTENT=\"");
      //a true return means the page was skipped and rendering stops
      if (outRefreshInterval(pageContext))
      	return;
      out.write("\" >\n");
      out.write("<script language=\"javascript\" SRC=\"/webclient/common/js/navigation.js\" type=\"text/javascript\"></script>\n");
      out.write("<html>\n\t<head>\n\t\t<title>Network Monitor 5</title>\n\t\t ");

      out.write("\n\n\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/images/logo32x32.ico\">\n");
      // The stylesheet path is built from the skin name plus ".css"; a skin of "blue" would give
      // /webclient/common/css/blue.css.
      out.write("<link href=\"/webclient/common/css/");
      if (outSelectedSkin(pageContext))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n\n");
      out.write("<link href=\"/webclient/common/css/commonstyles.css\" rel=\"stylesheet\" type=\"text/css\" >");
      out.write("\n\t</head>\n");
      out.write("<body>\n\t\n");
      // Opens the outer table, the inner table and the header row that forEachHeader fills with
      // one cell per header.
      out.write("\n\t\t<!-- report data generates here -->\t\t\t\n\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" align=\"center\" cellspacing=\"0\"   class=\"tableOne\">\n\t\t<tr>\n                              <td valign=\"top\"><table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t    <tr >\n\t\t\t");
      if (forEachHeader(pageContext))
        return;
      out.write("\n\t\t</tr>\n\n\t \t");
      // Each item of ReportObject becomes one table row below the headers.
      if (forEachRow(pageContext))
        return;
      out.write("</tr>\n");
      out.write("</table>\n");
      out.write("</td> </tr>\n\n");
      out.write("\t\t</table>\n");
      out.write("\n");
      out.write("<!-- align table closes -->\t\n\t\n\n");
      out.write("</body>\n");
      out.write("</html>\n\n");
    } catch (Throwable t) {
      //a SkipPageException only ends the page; anything else goes to the error page
      if (!(t instanceof SkipPageException)){
        // Restores the writer saved before the failure so the buffer cleared is the page's own.
        out = _jspx_out;
        // Clearing the unsent buffer keeps partial report markup out of the error response; an
        // IOException while clearing is ignored so the exception can still be handled.
        if (out != null && out.getBufferSize() != 0)
          try { 
        	  out.clearBuffer(); 
          } catch (IOException e) {}
        // handlePageException is only reached when a page context was obtained before the failure.
        if (pageContext != null) pageContext.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including an early return after a skip-page request, so the page
      // context is always handed back.
      jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Writes ${refreshinterval} through c:out into the open CONTENT attribute of the refresh tag;
   * returns true only if the tag requests a page skip.
   */
  private boolean outRefreshInterval(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    //tag handlers are taken from a pool and returned to it for later reuse
    OutTag _jspx_th_c_out_0 =
    		 (OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    //set PageContext object for this tag and parent of tag
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    // A null parent marks this as a top-level tag, outside any enclosing tag.
    _jspx_th_c_out_0.setParent(null);
    _jspx_th_c_out_0.setValue("${refreshinterval}");
    // The start result is not used because this c:out has no body; the value is written during the
    // tag's own processing.
    int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
    // The handler goes back to its pool on both paths, so a skip request does not leave it out of
    // the pool.
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_0);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Writes the skin name used as the stylesheet file name, falling back to the defaultSkin context
   * init parameter.
   */
  private boolean outSelectedSkin(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_1 =
    		(OutTag) _jspx_tagPool_c_out_value_default_nobody.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent(null);
    _jspx_th_c_out_1.setValue("${selectedskin}");
    // c:out writes the default when the value evaluates to null, so with no selectedskin attribute
    // the defaultSkin init parameter names the stylesheet.
    _jspx_th_c_out_1.setDefault("${initParam.defaultSkin}");
    int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_default_nobody.reuse(_jspx_th_c_out_1);
      return true;
    }
    _jspx_tagPool_c_out_value_default_nobody.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Loops over ${headers}, exposing each item as header and the loop status as i, writing one
   * header cell per item.
   */
  private boolean forEachHeader(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = pageContext.getOut();
    ForEachTag _jspx_th_c_forEach_0 =
    		(ForEachTag) _jspx_tagPool_c_forEach_var_varStatus_items.get(ForEachTag.class);
    _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
    _jspx_th_c_forEach_0.setParent(null);
    _jspx_th_c_forEach_0.setVar("header");
    _jspx_th_c_forEach_0.setItems("${headers}");
    _jspx_th_c_forEach_0.setVarStatus("i");
    // A one-element array so nested helpers share a mutable count of pushed bodies; the catch
    // block pops exactly that many.
    int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
    try {
      int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
      // An empty or null headers collection gives SKIP_BODY, so the header row stays empty.
      if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t\t\t<td class=\"tableHeader\" width=\"0\" align=\"center\" valign=\"middle\" > ");
          // Returning true here skips doEndTag, but the finally block still runs doFinally and
          // returns the handler to the pool.
          if (outHeaderValue((JspTag)_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("</td>\n\t\t\t");
          // The loop repeats while doAfterBody reports EVAL_BODY_AGAIN, once for each remaining
          // item.
          int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      // Pops every body pushed during the loop so the page writer is back at the loop's level
      // before the tag handles the error.
      while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
        pageContext.popBody();
      _jspx_th_c_forEach_0.doCatch(_jspx_exception);
    } finally {
      // doFinally runs before the handler is returned to the pool, whatever the outcome of the
      // loop.
      _jspx_th_c_forEach_0.doFinally();
      _jspx_tagPool_c_forEach_var_varStatus_items.reuse(_jspx_th_c_forEach_0);
    }
    return false;
  }

  /**
   * Writes the current header by index rather than through the header variable: i.count is
   * 1-based, so on the first pass count 1 selects headers[0].
   */
  private boolean outHeaderValue(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_2 =
    	 (OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    // Setting the loop as parent lets this c:out evaluate within the loop's current iteration.
    _jspx_th_c_out_2.setParent((Tag) _jspx_th_c_forEach_0);
    _jspx_th_c_out_2.setValue("${headers[i.count - 1]}");
    int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Loops over ${ReportObject}, exposing each item as row and the status as status; each row is
   * indexed by position, using entries 0, 3, 5, 6, 7 and 8.
   */
  private boolean forEachRow(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = pageContext.getOut();
    ForEachTag _jspx_th_c_forEach_1 =
    					 (ForEachTag) _jspx_tagPool_c_forEach_var_varStatus_items.get(ForEachTag.class);
    _jspx_th_c_forEach_1.setPageContext(_jspx_page_context);
    _jspx_th_c_forEach_1.setParent(null);
    _jspx_th_c_forEach_1.setVar("row");
    _jspx_th_c_forEach_1.setItems("${ReportObject}");
    _jspx_th_c_forEach_1.setVarStatus("status");
    //count of body contents pushed, popped again on error
    int[] _jspx_push_body_count_c_forEach_1 = new int[] { 0 };
    try {
      int _jspx_eval_c_forEach_1 = _jspx_th_c_forEach_1.doStartTag();
      // An empty or null ReportObject writes no data rows.
      if (_jspx_eval_c_forEach_1 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t<tr > \n  ");
          // The row[8] value is placed inside a JavaScript string within an href attribute, so it
          // is URL-encoded (outRowEight).
          out.write("\n\n\t\t\t<td nowrap align=\"left\" class=\"rowPlain\" style=\"border-left-style:none;\" ><a href=\"javascript:openLinkInParent('/devices/objectdetails.do?requestid=SNAPSHOT&name=");
          if (outRowEight((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          out.write("');\" class=\"txtGlobal\" title=\"");
          // The tooltip text comes from the message bundle key, so it follows the request's
          // locale.
          if (messageViewDetails((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          out.write("\" >");
          // row[0] is the visible link text, written through c:out.
          if (outRowZero((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          out.write("</a></td>\n");
          out.write("\t\t\t<td align=\"left\" class=\"rowPlain\" >");
          // The value and the units are written back to back with no separator; row[3] of 12 and
          // units "ms" would show as 12ms.
          if (outRowThree((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          if (outRowThreeUnits((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          out.write("</td>\n");
          out.write("\t\t\t<td align=\"left\" class=\"rowPlain\" >");
          if (outRowFive((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          if (outRowFiveUnits((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          out.write("</td>\n");
          out.write("\t\t\t<td align=\"left\" class=\"rowPlain\" >");
          if (outRowSix((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          if (outRowSixUnits((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          out.write("</td>\n");
          out.write("\t\t\t<td align=\"left\" nowrap class=\"rowPlain\" >\n\n");
          out.write("\n\t\t\t<img src=\"/webclient/devices/images/green.gif\" width=\"");
          // row[7] sets the green bar image width in pixels, so a value of 75 draws a bar 75
          // pixels wide.
          if (outRowSeven((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          out.write("\" height=\"7\" hspace=\"1\"> &nbsp;");
          // The same row[7] value is written again as text, followed by the units and a literal
          // percent sign.
          if (outRowSevenRepeat((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          if (outRowSevenUnits((JspTag)_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
            return true;
          out.write(" % \n");
          out.write("\t\t\t</span></td>\n");
          out.write("\t\t");
          // The loop continues while doAfterBody reports EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_c_forEach_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_forEach_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      // Pops the bodies the counter records before passing the error to the loop tag.
      while (_jspx_push_body_count_c_forEach_1[0]-- > 0)
        pageContext.popBody();
      _jspx_th_c_forEach_1.doCatch(_jspx_exception);
    } finally {
      // The row loop's handler goes back to the same pool the header loop used, after doFinally.
      _jspx_th_c_forEach_1.doFinally();
      _jspx_tagPool_c_forEach_var_varStatus_items.reuse(_jspx_th_c_forEach_1);
    }
    return false;
  }

  /**
   * Writes row[8], URL-encoded, as the name parameter of the details link.
   */
  private boolean outRowEight(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    // Evaluates row[8] directly as a String, without a tag handler or pool, then URL-encodes it
    // with UTF-8, so a value of "web server" is written as web+server; this helper returns false
    // on every normal return.
    _jspx_out.write(URLEncoder.encode((String) PageContextImpl.proprietaryEvaluate("${row[8]}", String.class, pageContext, null, false), "UTF-8"));
    return false;
  }

  /**
   * Writes the localized "view details" text into the title attribute of the details link.
   */
  private boolean messageViewDetails(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    MessageTag _jspx_th_fmt_message_0 =
    		(MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_c_forEach_1);
    // The key is fixed, so every row gets the same tooltip text.
    _jspx_th_fmt_message_0.setKey("webclient.reports.tags.ViewDetails");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Writes row[0] as the link text, with c:out applied to it.
   */
  private boolean outRowZero(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_0 =
    			 (OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_0.setValue("${row[0]}");
    int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_0);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Writes row[3] into the second column, before its units.
   */
  private boolean outRowThree(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_3 =
    		 (OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_3.setPageContext(_jspx_page_context);
    _jspx_th_c_out_3.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_3.setValue("${row[3]}");
    int _jspx_eval_c_out_3 = _jspx_th_c_out_3.doStartTag();
    if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_3);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_3);
    return false;
  }

  /**
   * Writes ${units} right after row[3]; the same units value is reused for every numeric column.
   */
  private boolean outRowThreeUnits(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_4 =
    		(OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_4.setPageContext(_jspx_page_context);
    _jspx_th_c_out_4.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_4.setValue("${units}");
    int _jspx_eval_c_out_4 = _jspx_th_c_out_4.doStartTag();
    if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_4);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_4);
    return false;
  }

  /**
   * Writes row[5] into the third column, before its units.
   */
  private boolean outRowFive(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_5 =
    			(OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_5.setPageContext(_jspx_page_context);
    _jspx_th_c_out_5.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_5.setValue("${row[5]}");
    int _jspx_eval_c_out_5 = _jspx_th_c_out_5.doStartTag();
    if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_5);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_5);
    return false;
  }

  /**
   * Writes ${units} right after row[5].
   */
  private boolean outRowFiveUnits(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_6 =
    		(OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_6.setPageContext(_jspx_page_context);
    _jspx_th_c_out_6.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_6.setValue("${units}");
    int _jspx_eval_c_out_6 = _jspx_th_c_out_6.doStartTag();
    if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_6);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_6);
    return false;
  }

  /**
   * Writes row[6], not row[5], into the fourth column.
   */
  private boolean outRowSix(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_7 =
    			 (OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_7.setPageContext(_jspx_page_context);
    _jspx_th_c_out_7.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_7.setValue("${row[6]}");
    int _jspx_eval_c_out_7 = _jspx_th_c_out_7.doStartTag();
    if (_jspx_th_c_out_7.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_7);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_7);
    return false;
  }

  /**
   * Writes ${units} right after row[6].
   */
  private boolean outRowSixUnits(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_9 =
    			(OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_9.setPageContext(_jspx_page_context);
    _jspx_th_c_out_9.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_9.setValue("${units}");
    int _jspx_eval_c_out_9 = _jspx_th_c_out_9.doStartTag();
    if (_jspx_th_c_out_9.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_9);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_9);
    return false;
  }

  /**
   * Writes row[7] into the width attribute of the bar image, so it must be a plain number for the
   * width to apply.
   */
  private boolean outRowSeven(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_10 =
    			 (OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_10.setPageContext(_jspx_page_context);
    _jspx_th_c_out_10.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_10.setValue("${row[7]}");
    int _jspx_eval_c_out_10 = _jspx_th_c_out_10.doStartTag();
    if (_jspx_th_c_out_10.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_10);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_10);
    return false;
  }

  /**
   * Writes row[7] a second time as the visible number beside the bar.
   */
  private boolean outRowSevenRepeat(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_13 =
    		 (OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_13.setPageContext(_jspx_page_context);
    _jspx_th_c_out_13.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_13.setValue("${row[7]}");
    int _jspx_eval_c_out_13 = _jspx_th_c_out_13.doStartTag();
    if (_jspx_th_c_out_13.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_13);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_13);
    return false;
  }

  /**
   * Writes ${units} after the repeated row[7] value, ahead of the literal percent sign.
   */
  private boolean outRowSevenUnits(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter _jspx_out = null;
    _jspx_out = pageContext.getOut();
    OutTag _jspx_th_c_out_14 =
    			(OutTag) _jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_14.setPageContext(_jspx_page_context);
    _jspx_th_c_out_14.setParent((Tag) _jspx_th_c_forEach_1);
    _jspx_th_c_out_14.setValue("${units}");
    int _jspx_eval_c_out_14 = _jspx_th_c_out_14.doStartTag();
    if (_jspx_th_c_out_14.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_14);
      return true;
    }
    _jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_14);
    return false;
  }

}
