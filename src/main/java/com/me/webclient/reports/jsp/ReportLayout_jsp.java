/*
 * Renders the HTML frame of a reports page: a head with the skin stylesheet, shared scripts and a
 * localized title, then a header, a menu, a module heading, an optional interface-details panel
 * and the main content, with the header, menu and main content each pulled in as named Tiles
 * attributes. _jspService writes the static markup in document order and hands each dynamic spot
 * to a private helper. Each helper takes a handler from one of the pools set up in _jspInit,
 * configures it, runs it, gives it back with reuse, and returns true when a tag asked to skip the
 * rest of the page, which makes every caller stop writing at once. The pools live from _jspInit to
 * _jspDestroy and are shared by all requests. Page data arrives as scoped attributes such as
 * pageHeader, title, isInterface, ifName, ifDescr, index and circuitId.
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
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * HttpJspBase routes servlet init to _jspInit, each request to _jspService and destroy to
 * _jspDestroy. JspSourceDependent exposes the list of files this page includes.
 */
public final class ReportLayout_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One factory for the whole class, used to obtain and release the per-request PageContext and to
   * reach the application's JSP context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of files included into this page. getDependants returns them so the container can check
   * the common include fragment, as well as the page itself, when deciding whether the page is out
   * of date.
   */
  private static List<String> _jspx_dependants;

  static {
    // Capacity 1 matches the single included fragment added below.
    _jspx_dependants = new ArrayList<String>(1);
    _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
  }

  /**
   * Handler pools, one per tag and attribute combination: c:out with value and default,
   * fmt:message with key, tiles:insert with attribute, c:if with test, c:out with value only,
   * c:choose, c:when and c:otherwise. get hands out a handler and reuse takes it back, so a
   * handler serves one tag invocation at a time and is then recycled for later tags or requests.
   */
  private TagHandlerPool _jsp_jstl_out_value_default_nobody;
  private TagHandlerPool _jsp_jstl_fmt_message_key_nobody;
  private TagHandlerPool _jsp_struts_tiles_insert_attribute_nobody;
  private TagHandlerPool _jsp_jstl_core_if_test;
  /**
   * A handler handed back through reuse keeps the attributes last set on it. For that reason c:out
   * tags that set only a value draw from their own pool, not from the pool whose handlers also
   * carry a default.
   */
  private TagHandlerPool _jsp_jstl_core_out_value_nobody;
  private TagHandlerPool _jsp_jstl_core_choose;
  private TagHandlerPool _jsp_jstl_core_when_test;
  private TagHandlerPool _jsp_jstl_core_otherwise;

  /**
   * Expression factory looked up once at init through the application's JSP context.
   */
  private ExpressionFactory _el_expressionfactory;
  /**
   * Read from a servlet-context attribute keyed by the class name. The cast yields null when no
   * such attribute is set.
   */
  private AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the shared static list itself, not a copy.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request is served. Every pool field must be assigned here, because the
   * helpers call get on them with no null check and _jspDestroy calls release on each one.
   */
  public void _jspInit() {
    _jsp_jstl_out_value_default_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_jstl_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_struts_tiles_insert_attribute_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_jstl_core_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_jstl_core_out_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_jstl_core_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_jstl_core_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_jstl_core_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Resolves the JSP application context bound to this servlet's context and keeps its
    // expression factory.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Called when the servlet is taken out of service. It releases each pool together with the
   * handlers it holds, so no request may use a pool after this point.
   */
  public void _jspDestroy() {
    _jsp_jstl_out_value_default_nobody.release();
    _jsp_jstl_fmt_message_key_nobody.release();
    _jsp_struts_tiles_insert_attribute_nobody.release();
    _jsp_jstl_core_if_test.release();
    _jsp_jstl_core_out_value_nobody.release();
    _jsp_jstl_core_choose.release();
    _jsp_jstl_core_when_test.release();
    _jsp_jstl_core_otherwise.release();
  }

  /**
   * Writes the whole layout for one request into the page's buffered writer. Static markup and
   * dynamic tags alternate in document order. Whenever a helper returns true, the method returns
   * at once and leaves the rest of the page unwritten; the finally block still releases the page
   * context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // Declared before the try so that the catch and finally blocks can reach them even when setup
    // fails part-way.
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Copies kept for the catch block, which restores out from _jspx_out and hands the error to
    // _jspx_page_context.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before any output so that the UTF-8 charset reaches the writer the page context opens
      // on the response.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are: no error page URL, session required, an 8192-byte buffer and autoflush on.
      // Once more than 8192 bytes are pending, the buffer is flushed to the client, and after that
      // the error path can no longer take back what was sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was requested with session support, this session already exists
      // here, joined or newly created.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n");
      // The stylesheet href is split so that the skin name written by _jspx_meth_c_out_0 lands
      // between /webclient/common/css/ and .css. For example, a skin of blue yields
      // /webclient/common/css/blue.css.
      out.write("\n\n\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/images/logo32x32.ico\">\n<link href=\"/webclient/common/css/");
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n\n<link href=\"/webclient/common/css/commonstyles.css\" rel=\"stylesheet\" type=\"text/css\" >");
      // Loads the shared dropdown, common and loader scripts. The localized title text is written
      // between the title tags by the next helper.
      out.write("\n\n<!-- MAIN LAYOUT PAGE -->\n<html>\n<head>\n<SCRIPT LANGUAGE=\"JavaScript1.2\" SRC=\"/webclient/common/js/dropdown.js\"></SCRIPT>\n<SCRIPT LANGUAGE=\"JavaScript1.2\" SRC=\"/webclient/common/js/common.js\"></SCRIPT>\n<script language=\"JavaScript\" type=\"text/javascript\" src=\"/webclient/common/js/fxloader.js\"></script>\n<title>");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // Inline script for the report-details toggle. showHideReportDetails reads the
      // defaultReportDetails cookie and shows the Configure_Report element only when the value is
      // exactly 'true'; a missing cookie hides it. createCookie turns days into an expiry of
      // days*24*60*60*1000 milliseconds, so 30 days becomes 2,592,000,000 ms. For a zero or
      // missing days argument it omits expires, which makes a session cookie.
      out.write("</title>\n</head>\n<script type=\"text/javascript\">\n\nfunction openLinkInParent(url)\n{\n    window.open(url, \"_fromReports\", \"scrollbars=yes\" );\n\n\t//window.parent.location.href=url;\n\t//window.setTimeout(\"parent.closeme()\",1000);\n\n    //self.opener.location = url;\n\t//window.setTimeout(\"self.close();\",5000);\n}\n\n\nfunction loadReportCookieData()\n{\n//alert('Gettting insider ');\nshowHideReportDetails();\nshowDatas();\n\n}\n\nfunction showHideReportDetails()\n{   \n    var reportDetails = readCookie('defaultReportDetails');\n    var idToBlock = document.getElementById('Configure_Report');\n\n    if(reportDetails != null && reportDetails != '' &&  reportDetails == 'true') {\n\teval(\"idToBlock.style.display = 'block'\");\n    }\n   else {\n       eval(\"idToBlock.style.display = 'none'\");\n   }\n}\n\n\nfunction createCookie(name, value, days)\n{\n  if (days) {\n    var date = new Date();\n    date.setTime(date.getTime()+(days*24*60*60*1000));\n    var expires = \"; expires=\"+date.toGMTString();\n    }\n  else var expires = \"\";\n  document.cookie = name+\"=\"+value+expires+\"; path=/\";\n");
      // readCookie splits document.cookie on ';', strips leading spaces and returns the text after
      // the first entry that starts with 'name='; if none matches it returns null. eraseCookie
      // passes -1 days, which gives an expiry one day in the past so the browser drops the cookie.
      // showDatas does nothing when this page is the top window; inside a frame it calls
      // setIframeLoading(true) on the parent, which the parent page must define. showthemall1
      // flips an element between block and none and stores the new state in the cookie for 30
      // days.
      out.write("}\n\nfunction readCookie(name)\n{\n  var ca = document.cookie.split(';');\n  var nameEQ = name + \"=\";\n  for(var i=0; i < ca.length; i++) {\n    var c = ca[i];\n    while (c.charAt(0)==' ') c = c.substring(1, c.length);\n    if (c.indexOf(nameEQ) == 0) return c.substring(nameEQ.length, c.length);\n    }\n  return null;\n}\n\nfunction eraseCookie(name)\n{\n  createCookie(name, \"\", -1);\n}\n\nfunction showDatas()\n{\n\n\n    if (parent == window) {\n        return;\n    }\n    else {\n        parent.setIframeLoading(true);\n    }\n}\n\n\nfunction showthemall1(id1)\n {\n\tvar disp = document.getElementById(id1);\n\tif (disp.style.display == 'none')\n\t{\n\t\teval(\"disp.style.display = 'block'\");\n\t\tcreateCookie('defaultReportDetails', 'true', 30);  \n\t}else\n\t{\n\t\teval(\"disp.style.display = 'none'\");\n\t\tcreateCookie('defaultReportDetails', 'false', 30);  \n\t\t\n\t}\n }\n\n</script>\n\n<body bgcolor=\"white\">\n<div id=\"ajaxloader\"></div>\n\n\n  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\">\n    <tr>\n      <td align=\"center\"><table width=\"96%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n");
      out.write("        <tr>\n          <td>\n\n            ");
      // Each tiles:insert helper writes whatever content is bound to its named attribute (RHeader,
      // RMenu, MainPage) in the Tiles context active for this request. This layout fixes only
      // where each part goes.
      if (_jspx_meth_tiles_insert_0(_jspx_page_context))
        return;
      out.write("\n\n            </td>\n        </tr>\n\n\n    <tr>\n\t\t<!-- MENU ACTIONS TABLE -->\n\t\t<td valign=\"top\">");
      if (_jspx_meth_tiles_insert_1(_jspx_page_context))
        return;
      out.write(" </td>\n\t</tr> \n    \n\n\n\t<tr>\n\t\t<!-- MODULE NAVIGATION TABLE -->\n\t\t<td style=\"padding-top:10px; padding-bottom:10px;\" class=\"tabsBtmLine\" >  \n\n    <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\">\n    \n    ");
      // Module heading rows: a localized heading row when pageHeader is non-empty, then a plain
      // title row when title is non-empty. Either, both or neither may appear.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write(" \n    ");
      if (_jspx_meth_c_if_5(_jspx_page_context))
        return;
      out.write(" \n    </table>\n</td>\n\t</tr>\n");
      // The interface details panel is written only when isInterface holds true. It sits between
      // the module heading and the main content.
      if (_jspx_meth_c_if_9(_jspx_page_context))
        return;
      out.write("\t<tr>\n\t\t\t<!-- MAIN PAGE -->\n\t\t<td valign=\"bottom\"><div class=\"div10\"></div>");
      // MainPage is inserted last, so its content follows every optional panel above it.
      if (_jspx_meth_tiles_insert_3(_jspx_page_context))
        return;
      // loadReportCookieData is called from a script placed after the body. By then the markup
      // written above, including the inserted tiles, is already in the DOM when the script looks
      // up elements by id.
      out.write(" </td>\n\t</tr> \n</table>\n</td>\n\t</tr> \n</table>\n\n <div class=\"div10\"></div>\n\n</body>\n\n<script>\n    loadReportCookieData();\n</script>\n\n</html>\n\n");
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it gets no error handling. For
      // any other throwable, output still held in the buffer is discarded so a partial page does
      // not come before the error response. A buffer size of 0 means nothing is held back to
      // clear.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // An IOException while clearing is ignored, so the original throwable still reaches
            // handlePageException.
            out.clearBuffer();
          } catch (IOException e) {}
        // Passes the throwable to the page context's error handling. The page context is null only
        // when getPageContext itself failed.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a skipped page, so the page context
      // and its writer always go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the skin name for the stylesheet href. It uses selectedskin when that resolves to
   * non-null and otherwise the defaultSkin context init parameter. c:out escapes XML by default,
   * so a quote in the name is written as an entity and does not end the href attribute.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jsp_jstl_out_value_default_nobody.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    // A null parent marks a top-level tag that is not nested in any other handler.
    _jspx_th_c_out_0.setParent(null);
    // The el-flavoured handler evaluates this string as an expression at run time, searching page,
    // request, session and application scope for selectedskin.
    _jspx_th_c_out_0.setValue("${selectedskin}");
    _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
    int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
    // The tag has no body, so doEndTag's result alone decides whether the page continues or stops.
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
      // The handler goes back to its pool on both paths before the method returns.
      _jsp_jstl_out_value_default_nobody.reuse(_jspx_th_c_out_0);
      return true;
    }
    _jsp_jstl_out_value_default_nobody.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Writes the localized page title. The value of pageHeader is used as the resource key, and the
   * message found for it goes inside the title element.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jsp_jstl_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("${pageHeader}");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      return true;
    }
    _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Inserts the RHeader tile into the first row of the layout table.
   */
  private boolean _jspx_meth_tiles_insert_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    InsertTag _jspx_th_tiles_insert_0 = (InsertTag) _jsp_struts_tiles_insert_attribute_nobody.get(InsertTag.class);
    _jspx_th_tiles_insert_0.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_0.setParent(null);
    _jspx_th_tiles_insert_0.setAttribute("RHeader");
    int _jspx_eval_tiles_insert_0 = _jspx_th_tiles_insert_0.doStartTag();
    if (_jspx_th_tiles_insert_0.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_struts_tiles_insert_attribute_nobody.reuse(_jspx_th_tiles_insert_0);
      return true;
    }
    _jsp_struts_tiles_insert_attribute_nobody.reuse(_jspx_th_tiles_insert_0);
    return false;
  }

  /**
   * Inserts the RMenu tile into the menu actions row. It follows the same get, configure, run and
   * reuse sequence as the other inserts; only the attribute name differs.
   */
  private boolean _jspx_meth_tiles_insert_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    InsertTag _jspx_th_tiles_insert_1 = (InsertTag) _jsp_struts_tiles_insert_attribute_nobody.get(InsertTag.class);
    _jspx_th_tiles_insert_1.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_1.setParent(null);
    _jspx_th_tiles_insert_1.setAttribute("RMenu");
    int _jspx_eval_tiles_insert_1 = _jspx_th_tiles_insert_1.doStartTag();
    if (_jspx_th_tiles_insert_1.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_struts_tiles_insert_attribute_nobody.reuse(_jspx_th_tiles_insert_1);
      return true;
    }
    _jsp_struts_tiles_insert_attribute_nobody.reuse(_jspx_th_tiles_insert_1);
    return false;
  }

  /**
   * Adds the heading row only when pageHeader is non-empty. The empty operator is true for null,
   * an empty string or an empty collection, so a pageHeader of '' writes nothing. The heading text
   * comes from the same key lookup as the page title.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_0 = (IfTag) _jsp_jstl_core_if_test.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);
    _jspx_th_c_if_0.setTest("${!empty pageHeader}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    // doStartTag returns SKIP_BODY when the test is false. Otherwise the body is written, and
    // doAfterBody decides whether to write it again; any result other than EVAL_BODY_AGAIN ends
    // the loop after one pass.
    if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n      <tr>\n        <td class=\"header2\">");
        // A true result from a nested tag is passed straight up, so every enclosing method returns
        // and the page ends.
        if (_jspx_meth_fmt_message_1(_jspx_th_c_if_0, _jspx_page_context))
          return true;
        out.write("</td>\n      </tr>\n    ");
        int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // doEndTag runs whether or not the body was written, and its result alone decides between
    // continuing and skipping the rest of the page.
    if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_if_test.reuse(_jspx_th_c_if_0);
      return true;
    }
    _jsp_jstl_core_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Runs inside the c:if body, so its parent is set to that handler. The key again comes from
   * pageHeader.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jsp_jstl_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_c_if_0);
    _jspx_th_fmt_message_1.setKey("${pageHeader}");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
      return true;
    }
    _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Adds a title row when title is non-empty. The value follows a non-breaking space and is
   * written through c:out, so markup inside title is escaped instead of being rendered.
   */
  private boolean _jspx_meth_c_if_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_5 = (IfTag) _jsp_jstl_core_if_test.get(IfTag.class);
    _jspx_th_c_if_5.setPageContext(_jspx_page_context);
    _jspx_th_c_if_5.setParent(null);
    _jspx_th_c_if_5.setTest("${!empty title}");
    int _jspx_eval_c_if_5 = _jspx_th_c_if_5.doStartTag();
    if (_jspx_eval_c_if_5 != Tag.SKIP_BODY) {
      do {
        out.write("\n      <tr>\n        <td class=\"header2Normal\"style=\"padding-top:5px;\"  >&nbsp;");
        if (_jspx_meth_c_out_1(_jspx_th_c_if_5, _jspx_page_context))
          return true;
        out.write("</td>\n      </tr>\n       ");
        int evalDoAfterBody = _jspx_th_c_if_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_if_5.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_if_test.reuse(_jspx_th_c_if_5);
      return true;
    }
    _jsp_jstl_core_if_test.reuse(_jspx_th_c_if_5);
    return false;
  }

  /**
   * No default is given, so a null title would write nothing, but the enclosing test already
   * excludes null and empty values.
   */
  private boolean _jspx_meth_c_out_1(JspTag _jspx_th_c_if_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_1 = (OutTag) _jsp_jstl_core_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent((Tag) _jspx_th_c_if_5);
    _jspx_th_c_out_1.setValue("${title}");
    int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_1);
      return true;
    }
    _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Builds the interface details panel from label and value pairs: parent name, interface name,
   * description, index and an optional circuit ID row. Labels come from fixed resource keys and
   * values from page attributes. ifName and ifDescr fall back to ' - ' when null or empty, while
   * parentName and index are written as they are.
   */
  private boolean _jspx_meth_c_if_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_9 = (IfTag) _jsp_jstl_core_if_test.get(IfTag.class);
    _jspx_th_c_if_9.setPageContext(_jspx_page_context);
    _jspx_th_c_if_9.setParent(null);
    // The first clause hides the panel when isInterface is null. Either a Boolean true or the
    // string 'true' passes the comparison.
    _jspx_th_c_if_9.setTest("${isInterface!=null && isInterface=='true'}");
    int _jspx_eval_c_if_9 = _jspx_th_c_if_9.doStartTag();
    if (_jspx_eval_c_if_9 != Tag.SKIP_BODY) {
      do {
        out.write("\t\n<tr>\n<td style=\"padding-bottom:5px; padding-top:5px;\" colspan=\"3\">\n\t<table class=\"tableBdrLight tableOne txtGlobal\" cellspacing=\"3\" cellpadding=\"0\" border=\"0\" bgcolor=\"#f9f9f9\" width=\"100%\">\n\t<tbody>\n\t<tr>\n\t<td height=\"18\" align=\"left\" width=\"102\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_2(_jspx_th_c_if_9, _jspx_page_context))
          return true;
        out.write("</td>\n\t<td  class=\"txtGlobalBold\" height=\"18\" align=\"left\" width=\"246\" valign=\"middle\">");
        if (_jspx_meth_c_out_2(_jspx_th_c_if_9, _jspx_page_context))
          return true;
        out.write("</td>\n\t<td height=\"18\" align=\"left\" width=\"114\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_3(_jspx_th_c_if_9, _jspx_page_context))
          return true;
        out.write("</td>\n\t<td  class=\"txtGlobalBold\" height=\"18\" align=\"left\" width=\"202\" valign=\"middle\">");
        // Interface name cell: the choose writes ifName or a dash.
        if (_jspx_meth_c_choose_0(_jspx_th_c_if_9, _jspx_page_context))
          return true;
        out.write("</td>\n\t</tr>\n\t<tr>\n\t<td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_4(_jspx_th_c_if_9, _jspx_page_context))
          return true;
        out.write("</td>\n\t<td  class=\"txtGlobalBold\" height=\"18\" align=\"left\" valign=\"middle\">");
        // Description cell, built the same way from ifDescr.
        if (_jspx_meth_c_choose_1(_jspx_th_c_if_9, _jspx_page_context))
          return true;
        out.write("</td>\n\t<td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_6(_jspx_th_c_if_9, _jspx_page_context))
          return true;
        out.write("</td>\n\t<td  class=\"txtGlobalBold\" height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_c_out_5(_jspx_th_c_if_9, _jspx_page_context))
          return true;
        out.write("</td>\n\t</tr>\n\t<tr>\n\t");
        // The circuit row is nested in this panel, so it can appear only when the panel does.
        if (_jspx_meth_c_if_10(_jspx_th_c_if_9, _jspx_page_context))
          return true;
        out.write("\n      \t</table>\n</td>\n</tr>\n");
        int evalDoAfterBody = _jspx_th_c_if_9.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_if_9.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_if_test.reuse(_jspx_th_c_if_9);
      return true;
    }
    _jsp_jstl_core_if_test.reuse(_jspx_th_c_if_9);
    return false;
  }

  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_c_if_9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jsp_jstl_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_c_if_9);
    // Message keys must exist in the active resource bundle. A missing key is shown as the key
    // itself rather than failing.
    _jspx_th_fmt_message_2.setKey("webclient.devices.details.parentname");
    int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
      return true;
    }
    _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * parentName is written through c:out with no default, so a null parent name leaves the bold
   * cell empty.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_if_9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_2 = (OutTag) _jsp_jstl_core_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag) _jspx_th_c_if_9);
    _jspx_th_c_out_2.setValue("${parentName}");
    int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_2);
      return true;
    }
    _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Label for the interface name cell; the key is fixed, not taken from page data.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_c_if_9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jsp_jstl_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_c_if_9);
    _jspx_th_fmt_message_3.setKey("webclient.devices.details.ifname");
    int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
      return true;
    }
    _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Decides what goes in the interface name cell. Both the when and otherwise helpers are called
   * in order every time; the ChooseTag records whether a branch has already run, so otherwise
   * writes its dash only when the when test failed. For example, ifName 'eth0' writes eth0, while
   * ifName '' or null writes ' - '.
   */
  private boolean _jspx_meth_c_choose_0(JspTag _jspx_th_c_if_9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jsp_jstl_core_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    // JSTL looks up when and otherwise through their parent and rejects them without a choose
    // parent. For that reason the parent links set in the nested helpers are required.
    _jspx_th_c_choose_0.setParent((Tag) _jspx_th_c_if_9);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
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
      _jsp_jstl_core_choose.reuse(_jspx_th_c_choose_0);
      return true;
    }
    _jsp_jstl_core_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * The test passes only for a non-null, non-empty ifName. When it passes, the branch claims the
   * parent choose, so later branches in it stay silent.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jsp_jstl_core_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_0.setTest("${ifName!=null && ifName!=''}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        // Writes ifName escaped through the value-only c:out pool.
        if (_jspx_meth_c_out_3(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_when_test.reuse(_jspx_th_c_when_0);
      return true;
    }
    _jsp_jstl_core_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_3 = (OutTag) _jsp_jstl_core_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_3.setPageContext(_jspx_page_context);
    _jspx_th_c_out_3.setParent((Tag) _jspx_th_c_when_0);
    _jspx_th_c_out_3.setValue("${ifName}");
    int _jspx_eval_c_out_3 = _jspx_th_c_out_3.doStartTag();
    if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_3);
      return true;
    }
    _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_3);
    return false;
  }

  /**
   * Writes ' - ' only if no earlier when in the same choose ran. The check happens in doStartTag,
   * which returns SKIP_BODY when a branch has already been taken.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jsp_jstl_core_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write(" - ");
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_otherwise.reuse(_jspx_th_c_otherwise_0);
      return true;
    }
    _jsp_jstl_core_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Label for the description cell.
   */
  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_c_if_9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jsp_jstl_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_c_if_9);
    _jspx_th_fmt_message_4.setKey("webclient.devices.details.desc");
    int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
      return true;
    }
    _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Description cell: ifDescr when it is non-null and non-empty, otherwise ' - '. The handler is
   * drawn from the same choose pool as the interface name cell, which has already been handed back
   * by this point.
   */
  private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_c_if_9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jsp_jstl_core_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent((Tag) _jspx_th_c_if_9);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_choose.reuse(_jspx_th_c_choose_1);
      return true;
    }
    _jsp_jstl_core_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * The same null-and-empty test as the interface name branch, applied to ifDescr.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jsp_jstl_core_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
    _jspx_th_c_when_1.setTest("${ifDescr!=null && ifDescr!=''}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_c_out_4(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_when_test.reuse(_jspx_th_c_when_1);
      return true;
    }
    _jsp_jstl_core_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Writes ifDescr escaped; it runs only after the enclosing when has ruled out null and empty
   * values.
   */
  private boolean _jspx_meth_c_out_4(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_4 = (OutTag) _jsp_jstl_core_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_4.setPageContext(_jspx_page_context);
    _jspx_th_c_out_4.setParent((Tag) _jspx_th_c_when_1);
    _jspx_th_c_out_4.setValue("${ifDescr}");
    int _jspx_eval_c_out_4 = _jspx_th_c_out_4.doStartTag();
    if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_4);
      return true;
    }
    _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_4);
    return false;
  }

  /**
   * Dash fallback for the description cell when ifDescr is null or empty.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jsp_jstl_core_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      do {
        out.write(" - ");
        int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_otherwise.reuse(_jspx_th_c_otherwise_1);
      return true;
    }
    _jsp_jstl_core_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Label for the index cell.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_c_if_9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jsp_jstl_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_c_if_9);
    _jspx_th_fmt_message_6.setKey("webclient.devices.details.index");
    int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
      return true;
    }
    _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * index is written as it resolves. Unlike the name and description cells it has no dash
   * fallback, so a null index leaves the cell empty.
   */
  private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_if_9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_5 = (OutTag) _jsp_jstl_core_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_5.setPageContext(_jspx_page_context);
    _jspx_th_c_out_5.setParent((Tag) _jspx_th_c_if_9);
    _jspx_th_c_out_5.setValue("${index}");
    int _jspx_eval_c_out_5 = _jspx_th_c_out_5.doStartTag();
    if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_5);
      return true;
    }
    _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_5);
    return false;
  }

  /**
   * Adds the circuit ID row whenever circuitId is non-null. An empty string still shows the row,
   * and the nested choose turns it into a dash. For example, a null circuitId hides the row, ''
   * shows ' - ' and 'C-12' shows C-12.
   */
  private boolean _jspx_meth_c_if_10(JspTag _jspx_th_c_if_9, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_10 = (IfTag) _jsp_jstl_core_if_test.get(IfTag.class);
    _jspx_th_c_if_10.setPageContext(_jspx_page_context);
    _jspx_th_c_if_10.setParent((Tag) _jspx_th_c_if_9);
    _jspx_th_c_if_10.setTest("${circuitId!=null}");
    int _jspx_eval_c_if_10 = _jspx_th_c_if_10.doStartTag();
    if (_jspx_eval_c_if_10 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t<tr>\n\t<td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_7(_jspx_th_c_if_10, _jspx_page_context))
          return true;
        out.write("</td>\n\t<td class=\"txtGlobalBold\" height=\"18\" align=\"left\" valign=\"middle\" colspan=\"4\">");
        if (_jspx_meth_c_choose_2(_jspx_th_c_if_10, _jspx_page_context))
          return true;
        out.write("</td>\n\t</tr>\n\t");
        int evalDoAfterBody = _jspx_th_c_if_10.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_if_10.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_if_test.reuse(_jspx_th_c_if_10);
      return true;
    }
    _jsp_jstl_core_if_test.reuse(_jspx_th_c_if_10);
    return false;
  }

  /**
   * Label for the circuit ID row. Its parent is the circuit c:if, not the outer panel.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_if_10, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jsp_jstl_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_c_if_10);
    _jspx_th_fmt_message_7.setKey("webclient.devices.details.circuitid");
    int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
      return true;
    }
    _jsp_jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Circuit ID cell. The inner when repeats the null check and adds the empty-string check.
   */
  private boolean _jspx_meth_c_choose_2(JspTag _jspx_th_c_if_10, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_2 = (ChooseTag) _jsp_jstl_core_choose.get(ChooseTag.class);
    _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_2.setParent((Tag) _jspx_th_c_if_10);
    int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
    if (_jspx_eval_c_choose_2 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_2.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_choose.reuse(_jspx_th_c_choose_2);
      return true;
    }
    _jsp_jstl_core_choose.reuse(_jspx_th_c_choose_2);
    return false;
  }

  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_2 = (WhenTag) _jsp_jstl_core_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_2);
    // Because the enclosing c:if already rules out null, only the empty-string half of this test
    // can fail here.
    _jspx_th_c_when_2.setTest("${circuitId!=null && circuitId!=''}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_c_out_6(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_when_test.reuse(_jspx_th_c_when_2);
      return true;
    }
    _jsp_jstl_core_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Writes circuitId escaped through c:out.
   */
  private boolean _jspx_meth_c_out_6(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_6 = (OutTag) _jsp_jstl_core_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_6.setPageContext(_jspx_page_context);
    _jspx_th_c_out_6.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_c_out_6.setValue("${circuitId}");
    int _jspx_eval_c_out_6 = _jspx_th_c_out_6.doStartTag();
    if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_6);
      return true;
    }
    _jsp_jstl_core_out_value_nobody.reuse(_jspx_th_c_out_6);
    return false;
  }

  /**
   * The dash appears only for an empty-string circuitId, since a null circuitId never reaches this
   * choose.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag) _jsp_jstl_core_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag) _jspx_th_c_choose_2);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != Tag.SKIP_BODY) {
      do {
        out.write(" - ");
        int evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_2.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_jstl_core_otherwise.reuse(_jspx_th_c_otherwise_2);
      return true;
    }
    _jsp_jstl_core_otherwise.reuse(_jspx_th_c_otherwise_2);
    return false;
  }

  /**
   * Inserts the MainPage tile below all optional panels. This is the last dynamic spot before the
   * closing markup and the cookie-loading script.
   */
  private boolean _jspx_meth_tiles_insert_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    InsertTag _jspx_th_tiles_insert_3 = (InsertTag) _jsp_struts_tiles_insert_attribute_nobody.get(InsertTag.class);
    _jspx_th_tiles_insert_3.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_3.setParent(null);
    _jspx_th_tiles_insert_3.setAttribute("MainPage");
    int _jspx_eval_tiles_insert_3 = _jspx_th_tiles_insert_3.doStartTag();
    if (_jspx_th_tiles_insert_3.doEndTag() == Tag.SKIP_PAGE) {
      _jsp_struts_tiles_insert_attribute_nobody.reuse(_jspx_th_tiles_insert_3);
      return true;
    }
    _jsp_struts_tiles_insert_attribute_nobody.reuse(_jspx_th_tiles_insert_3);
    return false;
  }
}
