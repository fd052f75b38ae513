/*
 * Renders an HTML availability report for interfaces. The request method writes a fixed page shell
 * and fills in a refresh interval and a skin name from scoped attributes. It then branches on
 * whether the ReportObject attribute is empty. When there is data, one loop writes a header row
 * from the headers collection and a second loop writes one table row per element of ReportObject,
 * with the interface cell shaped by ResponseType and childDrillDownUrl. Each tag is handled by a
 * private method that borrows a handler from a pool, runs it and gives it back; a true result
 * means the page must stop, and it travels back up to the request method.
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
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Per-request data lives only in local variables and in the page context passed down the call
 * chain. The instance fields are set once in _jspInit, shared by every request that runs
 * _jspService, and released in _jspDestroy.
 */
public final class intfTopNAvailDetails_jsp extends HttpJspBase implements JspSourceDependent {
  /**
   * Shared by every instance: it creates and releases the per-request page context in _jspService
   * and supplies the JSP application context in _jspInit.
   */
  private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

  /**
   * Holds one entry, the path of the common include fragment, filled once by the static block when
   * the class loads.
   */
  private static List dependants;
  static {
    dependants = new ArrayList(1);
    // The page depends on this fragment, so the container can compare it with the page when
    // deciding whether the page is current.
    dependants.add("/webclient/common/jspf/commonIncludes.jspf");
  }

  /**
   * Returns the shared list itself, not a copy, so callers see the single fragment path added in
   * the static block.
   */
  public Object getDependants() {
    return dependants;
  }

  /**
   * Each pool keeps handlers for one tag with one fixed set of attributes. For example, c:out with
   * only value and c:out with value and default use separate pools. A handler is taken with get,
   * configured, run, and returned with reuse after its doEndTag; while a handler is out, a nested
   * tag of the same kind gets a different instance.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fchoose;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fwhen_005ftest;
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fotherwise;
  /**
   * Both forEach loops draw from this pool. They run one after the other inside the otherwise
   * branch, so the first handler is back in the pool before the second is taken.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fitems_005fvar;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fif_0026_005ftest;
  private ExpressionFactory _el_expressionfactory;
  private AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Must run before any request is served: every tag method dereferences these pool fields, and a
   * pool left null would throw NullPointerException on the first get.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fchoose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fwhen_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fotherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fitems_005fvar = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fif_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = jspFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Releases every pool built in _jspInit, one for one. After this no request may reach the tag
   * methods, because the pools no longer hold usable handlers.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.release();
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault.release();
    _005fjspx_005ftagPool_005fc_005fchoose.release();
    _005fjspx_005ftagPool_005fc_005fwhen_005ftest.release();
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.release();
    _005fjspx_005ftagPool_005fc_005fotherwise.release();
    _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fitems_005fvar.release();
    _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.release();
  }

  /**
   * Writes the page in one pass: the refresh meta tag, then the head with the skin stylesheet,
   * then the body chosen by the first choose. Each tag call returns true only when a tag asked to
   * skip the rest of the page; the method then returns at once, and the finally block still
   * releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html");
      // The arguments are: this servlet, the request and response, no error page URL, a session is
      // needed, an 8192-character output buffer, and automatic flushing when the buffer fills.
      pageContext = jspFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // Kept in a second variable so the catch block can restore the page's own writer even if a
      // tag had swapped the current writer.
      out = pageContext.getOut();
      _jspx_out = out;

      // The refresh content is whatever the refreshinterval attribute holds. If the attribute is
      // missing, c:out writes nothing and the attribute value is left empty.
      out.write("\n\n\n<META HTTP-EQUIV=\"refresh\" CONTENT=\"");
      // A true result means a tag returned SKIP_PAGE. Returning here leaves the remaining markup
      // unwritten; nothing after this point is needed to close the response.
      if (_jspx_meth_c_005fout_005f0(_jspx_page_context))
        return;
      out.write("\" >\n<script language=\"javascript\" SRC=\"/webclient/common/js/navigation.js\" type=\"text/javascript\"></script>\n<html>\n\t<head>\n\t\t<title>CalvoDex OPManager</title>\n\t\t ");
      out.write("\n\n\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/images/logo32x32.ico\">\n<link href=\"/webclient/common/css/");
      // Fills in the stylesheet file name, so the link reads /webclient/common/css/ followed by
      // the skin name and .css.
      if (_jspx_meth_c_005fout_005f1(_jspx_page_context))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n\n<link href=\"/webclient/common/css/commonstyles.css\" rel=\"stylesheet\" type=\"text/css\" >");
      out.write("\n\n\t</head>\n\n\t<body >\n");
      // Writes the whole report body: either the no-data message or the data table, never both.
      if (_jspx_meth_c_005fchoose_005f0(_jspx_page_context))
        return;
      out.write("\n\n</body>\n</html>\n\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // With a zero-size buffer there is nothing to clear. An IOException from clearBuffer is
        // ignored so the original exception still reaches handlePageException.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (IOException e) {}
        // The page context is null when getPageContext itself failed, and then there is nothing to
        // report the error through.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so each request's
      // page context is always handed back.
      jspFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the refreshinterval attribute, found by EL across the page, request, session and
   * application scopes. c:out escapes XML characters by default and writes nothing for a null
   * value, since no default is set.
   */
  private boolean _jspx_meth_c_005fout_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f0 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f0.setParent(null);
    _jspx_th_c_005fout_005f0.setValue("${refreshinterval}");
    int _jspx_eval_c_005fout_005f0 = _jspx_th_c_005fout_005f0.doStartTag();
    // OutTag has no body to evaluate, so only doEndTag matters. Its result decides whether the
    // caller must stop the page.
    if (_jspx_th_c_005fout_005f0.doEndTag() == Tag.SKIP_PAGE) {
      // The handler goes back to the pool on both paths. A handler not returned would be lost to
      // the pool for good.
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f0);
    return false;
  }

  /**
   * Writes the skin name, falling back to the defaultSkin context init parameter when selectedskin
   * is null. For example, with no selectedskin attribute and defaultSkin set to blue, the
   * stylesheet path becomes /webclient/common/css/blue.css.
   */
  private boolean _jspx_meth_c_005fout_005f1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f1 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault.get(OutTag.class);
    _jspx_th_c_005fout_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f1.setParent(null);
    _jspx_th_c_005fout_005f1.setValue("${selectedskin}");
    // The default is evaluated only when the value is null, so a selectedskin that is an empty
    // string still wins and yields the path /webclient/common/css/.css.
    _jspx_th_c_005fout_005f1.setDefault("${initParam.defaultSkin}");
    int _jspx_eval_c_005fout_005f1 = _jspx_th_c_005fout_005f1.doStartTag();
    if (_jspx_th_c_005fout_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault.reuse(_jspx_th_c_005fout_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault.reuse(_jspx_th_c_005fout_005f1);
    return false;
  }

  /**
   * Runs one choose over the report body: the when branch for an empty ReportObject, then the
   * otherwise branch. The choose handler is the parent of both, and through it only the first
   * matching branch writes its body.
   */
  private boolean _jspx_meth_c_005fchoose_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f0 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f0.setParent(null);
    int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
    // If doStartTag returns SKIP_BODY, neither branch method is called and only doEndTag runs.
    if (_jspx_eval_c_005fchoose_005f0 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        // Each branch method returns true only if something inside it asked to skip the page; the
        // true is passed straight up without returning this handler to the pool.
        if (_jspx_meth_c_005fwhen_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write("\n");
        if (_jspx_meth_c_005fotherwise_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write("\n");
        // The body repeats only when doAfterBody returns EVAL_BODY_AGAIN; any other value ends the
        // loop.
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);
    return false;
  }

  /**
   * Chosen when ReportObject is empty by EL rules: null, an empty string, or an empty collection,
   * array or map. For example, an empty list in ReportObject writes the red no-data message and no
   * table at all.
   */
  private boolean _jspx_meth_c_005fwhen_005f0(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f0 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
    // The when handler needs its enclosing choose as parent; it asks that choose for permission to
    // run, which is how the otherwise branch is kept from writing as well.
    _jspx_th_c_005fwhen_005f0.setParent((Tag) _jspx_th_c_005fchoose_005f0);
    _jspx_th_c_005fwhen_005f0.setTest("${empty ReportObject}");
    int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
    if (_jspx_eval_c_005fwhen_005f0 != Tag.SKIP_BODY) {
      do {
        out.write("\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t<tr>\n\t\t<td align=\"center\" valign=\"middle\" class=\"errorMsg txtGlobalBold\" style=\"color:red;\">\n\t\t\t");
        // The message sits inside a single centred table cell styled as an error.
        if (_jspx_meth_fmt_005fmessage_005f0(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("</td>\n        </tr>\n</table>\n");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fwhen_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fwhen_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
    return false;
  }

  /**
   * Looks up the no-data text under its key in the current localization context. A key missing
   * from the bundle shows as the key wrapped in ??? markers rather than as an error.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_fmt_005fmessage_005f0.setKey("webclient.reports.tags.noDataAvailable");
    int _jspx_eval_fmt_005fmessage_005f0 = _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Runs when ReportObject is not empty. It opens the outer and inner tables, writes the header
   * row, then the data rows, and closes both tables; the header cells must come first so they sit
   * in the first row of the inner table.
   */
  private boolean _jspx_meth_c_005fotherwise_005f0(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f0 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f0.setParent((Tag) _jspx_th_c_005fchoose_005f0);
    int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f0 != Tag.SKIP_BODY) {
      do {
        // The inner table uses a one-pixel cell spacing over a coloured background, so the
        // background shows as grid lines between the cells.
        out.write("\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\" class=\"tableOne\">\n\n<tr>\n                              <td valign=\"top\"><table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"1\" style=\"background:#E3EAEC;\">\n\n<tr>\n\t\t");
        // The header cells are written inside the tr opened just above and closed right after, so
        // all of them land in one row.
        if (_jspx_meth_c_005fforEach_005f0(_jspx_th_c_005fotherwise_005f0, _jspx_page_context))
          return true;
        out.write("\n\t</tr>\n\n    ");
        // The data rows follow the closed header row in the same inner table, one tr per
        // ReportObject element.
        if (_jspx_meth_c_005fforEach_005f1(_jspx_th_c_005fotherwise_005f0, _jspx_page_context))
          return true;
        out.write("\n</table>\n</td> </tr>\n</table>\n");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
    return false;
  }

  /**
   * Writes one header cell per element of the headers attribute, with header as the loop variable
   * and i as the status. A null headers value gives zero iterations and an empty header row.
   */
  private boolean _jspx_meth_c_005fforEach_005f0(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_005fforEach_005f0 = (ForEachTag) _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fitems_005fvar.get(ForEachTag.class);
    _jspx_th_c_005fforEach_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fforEach_005f0.setParent((Tag) _jspx_th_c_005fotherwise_005f0);
    _jspx_th_c_005fforEach_005f0.setVar("header");
    _jspx_th_c_005fforEach_005f0.setItems("${headers}");
    _jspx_th_c_005fforEach_005f0.setVarStatus("i");
    // Counts the writers this tag's body has pushed, so that the catch block can pop exactly that
    // many and restore the page's writer.
    int[] _jspx_push_body_count_c_005fforEach_005f0 = new int[] { 0 };
    try {
      int _jspx_eval_c_005fforEach_005f0 = _jspx_th_c_005fforEach_005f0.doStartTag();
      if (_jspx_eval_c_005fforEach_005f0 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t\t<td class=\"tableHeader\" nowrap width=\"0\" align=\"center\" valign=\"middle\" > ");
          if (_jspx_meth_c_005fout_005f2(_jspx_th_c_005fforEach_005f0, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t");
          int evalDoAfterBody = _jspx_th_c_005fforEach_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // Returns at once on SKIP_PAGE; the finally block below still calls doFinally and returns
      // the handler to the pool.
      if (_jspx_th_c_005fforEach_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
    } catch (Throwable _jspx_exception) {
      // Pops the pushed writers first, so that doCatch and any later output see the page's own
      // writer again.
      while (_jspx_push_body_count_c_005fforEach_005f0[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_c_005fforEach_005f0.doCatch(_jspx_exception);
    } finally {
      // Runs on every exit, whether normal, early return or exception: doFinally lets the tag
      // clear its iteration state before the handler is pooled again.
      _jspx_th_c_005fforEach_005f0.doFinally();
      _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fitems_005fvar.reuse(_jspx_th_c_005fforEach_005f0);
    }
    return false;
  }

  /**
   * Writes the header text for the current pass by index. i.count starts at 1, so the expression
   * maps it to a zero-based index: with headers holding A, B, C, the third pass has count 3 and
   * writes headers[2], which is C.
   */
  private boolean _jspx_meth_c_005fout_005f2(JspTag _jspx_th_c_005fforEach_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f2 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f2.setParent((Tag) _jspx_th_c_005fforEach_005f0);
    // c:out escapes XML characters in the header text, so a header containing a less-than sign is
    // written as &lt;.
    _jspx_th_c_005fout_005f2.setValue("${headers[i.count - 1]}");
    int _jspx_eval_c_005fout_005f2 = _jspx_th_c_005fout_005f2.doStartTag();
    if (_jspx_th_c_005fout_005f2.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f2);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f2);
    return false;
  }

  /**
   * Writes one table row per element of ReportObject, with row as the loop variable and status as
   * the loop status. Every cell value is read from row through EL property access.
   */
  private boolean _jspx_meth_c_005fforEach_005f1(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_005fforEach_005f1 = (ForEachTag) _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fitems_005fvar.get(ForEachTag.class);
    _jspx_th_c_005fforEach_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fforEach_005f1.setParent((Tag) _jspx_th_c_005fotherwise_005f0);
    _jspx_th_c_005fforEach_005f1.setVar("row");
    _jspx_th_c_005fforEach_005f1.setItems("${ReportObject}");
    _jspx_th_c_005fforEach_005f1.setVarStatus("status");
    int[] _jspx_push_body_count_c_005fforEach_005f1 = new int[] { 0 };
    try {
      int _jspx_eval_c_005fforEach_005f1 = _jspx_th_c_005fforEach_005f1.doStartTag();
      if (_jspx_eval_c_005fforEach_005f1 != Tag.SKIP_BODY) {
        do {
          // First cell: a link whose URL carries the device name and whose visible text is the
          // display name, so the two can differ.
          out.write("\n\t<tr bgcolor=white>\n\t\t<td nowrap align=\"left\" class=\"rowPlain\"><a href=\"javascript:openLinkInParent('/devices/objectdetails.do?requestid=SNAPSHOT&name=");
          // The device name is written URL-encoded inside the href.
          if (_jspx_meth_c_005fout_005f3(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          // The title attribute holds the localized view-details text, shown as the link's
          // tooltip.
          out.write("');\" title=\"");
          if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("\">");
          // The visible link text comes from displayName, escaped by c:out, while the URL
          // parameter above is built from deviceName.
          if (_jspx_meth_c_005fout_005f4(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("</a></td>\n\t\t");
          // Second cell: the interface cell, whose form depends on ResponseType and
          // childDrillDownUrl. Every branch writes exactly one td, so the later columns stay in
          // place.
          if (_jspx_meth_c_005fchoose_005f1(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"right\" valign=\"middle\" > ");
          // The remaining cells follow in a fixed order: uptime, onHold, maintenance,
          // dependentUnavailable, parentDown, down, availability. With the two link cells, that
          // makes nine cells per row, so the header row must list the columns in this same order
          // to line up.
          if (_jspx_meth_c_005fout_005f8(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("&nbsp;</td>\n\t\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"right\" valign=\"middle\" > ");
          // onHold value, right-aligned, followed by a non-breaking space.
          if (_jspx_meth_c_005fout_005f9(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("&nbsp;</td>\n\t\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"right\" valign=\"middle\" > ");
          // maintenance value, written the same way as the cells before it.
          if (_jspx_meth_c_005fout_005f10(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("&nbsp;</td>\n\t\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"right\" valign=\"middle\" > ");
          // dependentUnavailable value; a null property writes nothing, leaving only the trailing
          // space.
          if (_jspx_meth_c_005fout_005f11(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("&nbsp;</td>\n\t\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"right\" valign=\"middle\" > ");
          // The parentDown cell is written on every row, as its header is; only its value is
          // written when non-empty, so every later cell stays under its header.
          if (_jspx_meth_c_005fif_005f1(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("&nbsp;</td>\n\t\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"right\" valign=\"middle\" > ");
          // The down and availability cells come after the parentDown cell. availability
          // is the last cell and has no trailing space.
          if (_jspx_meth_c_005fout_005f13(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("&nbsp;</td>\n\t\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"right\" valign=\"middle\" > ");
          if (_jspx_meth_c_005fout_005f14(_jspx_th_c_005fforEach_005f1, _jspx_page_context))
            return true;
          out.write("</td>\n\t</tr>\n\t\t");
          // Advances the loop; another row is written only while doAfterBody returns
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_c_005fforEach_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // Returns on SKIP_PAGE, leaving the finally block to call doFinally and return the handler
      // to the pool.
      if (_jspx_th_c_005fforEach_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
    } catch (Throwable _jspx_exception) {
      // Restores the page writer before doCatch, as in the header loop.
      while (_jspx_push_body_count_c_005fforEach_005f1[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_c_005fforEach_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_c_005fforEach_005f1.doFinally();
      _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fitems_005fvar.reuse(_jspx_th_c_005fforEach_005f1);
    }
    return false;
  }

  /**
   * Writes the value directly instead of through a tag, so nothing is pooled and the method always
   * returns false. EL coerces the value to String, so a null deviceName becomes an empty string.
   * URLEncoder then turns spaces into plus signs and reserved characters into percent escapes: for
   * example, core sw 1/a becomes core+sw+1%2Fa, and a single quote becomes %27, so it cannot end
   * the JavaScript string.
   */
  private boolean _jspx_meth_c_005fout_005f3(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // URL-encoded: a parameter of a link inside a JavaScript string in an href
    out.write(URLEncoder.encode((String) PageContextImpl.proprietaryEvaluate("${row.deviceName}", String.class, pageContext, null, false), "UTF-8"));
    // No tag runs here, so no SKIP_PAGE can arise.
    return false;
  }

  /**
   * Writes the view-details text as the device link's tooltip. It uses the same pool and key as
   * the tooltips on the interface links.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fforEach_005f1);
    _jspx_th_fmt_005fmessage_005f1.setKey("webclient.reports.tags.ViewDetails");
    int _jspx_eval_fmt_005fmessage_005f1 = _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Writes the link text for the device cell from displayName. XML characters are escaped, so
   * markup in the name shows as text.
   */
  private boolean _jspx_meth_c_005fout_005f4(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f4 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f4.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f4.setParent((Tag) _jspx_th_c_005fforEach_005f1);
    _jspx_th_c_005fout_005f4.setValue("${row.displayName}");
    int _jspx_eval_c_005fout_005f4 = _jspx_th_c_005fout_005f4.doStartTag();
    if (_jspx_th_c_005fout_005f4.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f4);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f4);
    return false;
  }

  /**
   * Chooses how the interface cell is drawn. With a service response type the nested choose
   * decides between a drill-down link and plain text; otherwise the cell links to the interface
   * data page.
   */
  private boolean _jspx_meth_c_005fchoose_005f1(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f1 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f1.setParent((Tag) _jspx_th_c_005fforEach_005f1);
    int _jspx_eval_c_005fchoose_005f1 = _jspx_th_c_005fchoose_005f1.doStartTag();
    if (_jspx_eval_c_005fchoose_005f1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_c_005fwhen_005f1(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        if (_jspx_meth_c_005fotherwise_005f1(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f1);
    return false;
  }

  /**
   * The test holds only when ResponseType is set and equals SERVICE exactly. EL compares the
   * strings case-sensitively, so service in lower case, a null value or an empty string all fall
   * through to the otherwise branch.
   */
  private boolean _jspx_meth_c_005fwhen_005f1(JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f1 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f1.setParent((Tag) _jspx_th_c_005fchoose_005f1);
    _jspx_th_c_005fwhen_005f1.setTest("${!empty(ResponseType) && ResponseType == 'SERVICE'}");
    int _jspx_eval_c_005fwhen_005f1 = _jspx_th_c_005fwhen_005f1.doStartTag();
    if (_jspx_eval_c_005fwhen_005f1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t");
        // The nested choose has this when handler as its parent, so its own when and otherwise
        // branches answer to the inner choose, not to the outer one.
        if (_jspx_meth_c_005fchoose_005f2(_jspx_th_c_005fwhen_005f1, _jspx_page_context))
          return true;
        out.write("    \n\t\t");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fwhen_005ftest.reuse(_jspx_th_c_005fwhen_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fwhen_005ftest.reuse(_jspx_th_c_005fwhen_005f1);
    return false;
  }

  /**
   * Picks a linked or a plain interface name for service rows, depending on whether
   * childDrillDownUrl is set.
   */
  private boolean _jspx_meth_c_005fchoose_005f2(JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f2 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f2.setParent((Tag) _jspx_th_c_005fwhen_005f1);
    int _jspx_eval_c_005fchoose_005f2 = _jspx_th_c_005fchoose_005f2.doStartTag();
    if (_jspx_eval_c_005fchoose_005f2 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_005fwhen_005f2(_jspx_th_c_005fchoose_005f2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_005fotherwise_005f2(_jspx_th_c_005fchoose_005f2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f2.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f2);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f2);
    return false;
  }

  /**
   * Builds the drill-down link by appending two parameters to childDrillDownUrl. Because the text
   * starts with an ampersand, the URL is expected to carry a query string already. For example,
   * /x.do?id=1 with interface Gi 0/1 and moid 42 gives
   * /x.do?id=1&deviceName=Gi+0%2F1&elementID=42.
   */
  private boolean _jspx_meth_c_005fwhen_005f2(JspTag _jspx_th_c_005fchoose_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f2 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f2.setParent((Tag) _jspx_th_c_005fchoose_005f2);
    _jspx_th_c_005fwhen_005f2.setTest("${!empty(childDrillDownUrl)}");
    int _jspx_eval_c_005fwhen_005f2 = _jspx_th_c_005fwhen_005f2.doStartTag();
    if (_jspx_eval_c_005fwhen_005f2 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t<td  align=\"left\" class=\"rowPlain\"><a href=\"javascript:openLinkInParent('");
        if (_jspx_meth_c_005fout_005f5(_jspx_th_c_005fwhen_005f2, _jspx_page_context))
          return true;
        // The deviceName parameter carries row.intfName, URL-encoded, not the row's device name.
        out.write("&deviceName=");
        if (_jspx_meth_c_005fout_005f6(_jspx_th_c_005fwhen_005f2, _jspx_page_context))
          return true;
        // elementID carries row.moid as written by c:out: XML-escaped, but not URL-encoded.
        out.write("&elementID=");
        if (_jspx_meth_c_005fout_005f7(_jspx_th_c_005fwhen_005f2, _jspx_page_context))
          return true;
        out.write("');\" title=\"");
        if (_jspx_meth_fmt_005fmessage_005f2(_jspx_th_c_005fwhen_005f2, _jspx_page_context))
          return true;
        out.write("\">");
        // The visible link text is the interface name, escaped by c:out.
        if (_jspx_meth_c_005fout_005f8_005f0(_jspx_th_c_005fwhen_005f2, _jspx_page_context))
          return true;
        out.write("</a></td>\t\t\t\t    \n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f2.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fwhen_005ftest.reuse(_jspx_th_c_005fwhen_005f2);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fwhen_005ftest.reuse(_jspx_th_c_005fwhen_005f2);
    return false;
  }

  /**
   * Writes childDrillDownUrl with c:out. An ampersand in it becomes &amp;, which the browser turns
   * back into an ampersand when it reads the href attribute.
   */
  private boolean _jspx_meth_c_005fout_005f5(JspTag _jspx_th_c_005fwhen_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f5 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f5.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f5.setParent((Tag) _jspx_th_c_005fwhen_005f2);
    _jspx_th_c_005fout_005f5.setValue("${childDrillDownUrl}");
    int _jspx_eval_c_005fout_005f5 = _jspx_th_c_005fout_005f5.doStartTag();
    if (_jspx_th_c_005fout_005f5.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f5);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f5);
    return false;
  }

  /**
   * Writes row.intfName URL-encoded, with the same EL coercion as the device link and always
   * returning false. For example, Gi 0/1 becomes Gi+0%2F1.
   */
  private boolean _jspx_meth_c_005fout_005f6(JspTag _jspx_th_c_005fwhen_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // URL-encoded: a parameter of a link inside a JavaScript string in an href
    out.write(URLEncoder.encode((String) PageContextImpl.proprietaryEvaluate("${row.intfName}", String.class, pageContext, null, false), "UTF-8"));
    return false;
  }

  /**
   * Writes row.moid, found through EL on the current row. Null writes nothing, leaving elementID=
   * with an empty value.
   */
  private boolean _jspx_meth_c_005fout_005f7(JspTag _jspx_th_c_005fwhen_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f7 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f7.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f7.setParent((Tag) _jspx_th_c_005fwhen_005f2);
    _jspx_th_c_005fout_005f7.setValue("${row.moid}");
    int _jspx_eval_c_005fout_005f7 = _jspx_th_c_005fout_005f7.doStartTag();
    if (_jspx_th_c_005fout_005f7.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f7);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f7);
    return false;
  }

  /**
   * Tooltip for the drill-down link, using the same key as the device and interface links.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(JspTag _jspx_th_c_005fwhen_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f2);
    _jspx_th_fmt_005fmessage_005f2.setKey("webclient.reports.tags.ViewDetails");
    int _jspx_eval_fmt_005fmessage_005f2 = _jspx_th_fmt_005fmessage_005f2.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f2);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f2);
    return false;
  }

  /**
   * Same value as the plain-text cell in the otherwise branch, but written as link text here.
   */
  private boolean _jspx_meth_c_005fout_005f8_005f0(JspTag _jspx_th_c_005fwhen_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f8_005f0 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f8_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f8_005f0.setParent((Tag) _jspx_th_c_005fwhen_005f2);
    _jspx_th_c_005fout_005f8_005f0.setValue("${row.intfName}");
    int _jspx_eval_c_005fout_005f8_005f0 = _jspx_th_c_005fout_005f8_005f0.doStartTag();
    if (_jspx_th_c_005fout_005f8_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f8_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f8_005f0);
    return false;
  }

  /**
   * Used for service rows when childDrillDownUrl is empty. It writes the interface name as plain
   * text in a single td, so the column count matches the linked form.
   */
  private boolean _jspx_meth_c_005fotherwise_005f2(JspTag _jspx_th_c_005fchoose_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f2 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f2.setParent((Tag) _jspx_th_c_005fchoose_005f2);
    int _jspx_eval_c_005fotherwise_005f2 = _jspx_th_c_005fotherwise_005f2.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f2 != Tag.SKIP_BODY) {
      do {
        out.write("    \n\t\t\t\t\t<td align=\"left\" class=\"rowPlain\">");
        if (_jspx_meth_c_005fout_005f8_005f1(_jspx_th_c_005fotherwise_005f2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f2.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f2);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f2);
    return false;
  }

  /**
   * Writes row.intfName into the plain cell, escaped by c:out. A null name leaves the cell empty.
   */
  private boolean _jspx_meth_c_005fout_005f8_005f1(JspTag _jspx_th_c_005fotherwise_005f2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f8_005f1 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f8_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f8_005f1.setParent((Tag) _jspx_th_c_005fotherwise_005f2);
    _jspx_th_c_005fout_005f8_005f1.setValue("${row.intfName}");
    int _jspx_eval_c_005fout_005f8_005f1 = _jspx_th_c_005fout_005f8_005f1.doStartTag();
    if (_jspx_th_c_005fout_005f8_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f8_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f8_005f1);
    return false;
  }

  /**
   * Used for every non-service row. It links to the interface data page, with the interfacename
   * parameter taken from row.type rather than from intfName. Here the rowPlain class sits on the
   * anchor, not on the td.
   */
  private boolean _jspx_meth_c_005fotherwise_005f1(JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f1 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f1.setParent((Tag) _jspx_th_c_005fchoose_005f1);
    int _jspx_eval_c_005fotherwise_005f1 = _jspx_th_c_005fotherwise_005f1.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f1 != Tag.SKIP_BODY) {
      do {
        // The link target is a JavaScript call, so the URL text sits inside a single-quoted string
        // that the encoded parameter must not break.
        out.write("\n\t\t<td align=\"left\"><a href=\"javascript:openLinkInParent('/devices/intfdata.do?interfacename=");
        if (_jspx_meth_c_005fout_005f9_005f0(_jspx_th_c_005fotherwise_005f1, _jspx_page_context))
          return true;
        out.write("');\" class=\"rowPlain\" title=\"");
        if (_jspx_meth_fmt_005fmessage_005f3(_jspx_th_c_005fotherwise_005f1, _jspx_page_context))
          return true;
        out.write("\">");
        if (_jspx_meth_c_005fout_005f10_005f0(_jspx_th_c_005fotherwise_005f1, _jspx_page_context))
          return true;
        out.write("</a></td>\n\t\t");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f1);
    return false;
  }

  /**
   * Writes row.type URL-encoded, using the same null-to-empty coercion as the other direct
   * writers. It never returns true.
   */
  private boolean _jspx_meth_c_005fout_005f9_005f0(JspTag _jspx_th_c_005fotherwise_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // URL-encoded: a parameter of a link inside a JavaScript string in an href
    out.write(URLEncoder.encode((String) PageContextImpl.proprietaryEvaluate("${row.type}", String.class, pageContext, null, false), "UTF-8"));
    return false;
  }

  /**
   * Tooltip text for the interface data link, drawn from the same key as the other links.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(JspTag _jspx_th_c_005fotherwise_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fotherwise_005f1);
    _jspx_th_fmt_005fmessage_005f3.setKey("webclient.reports.tags.ViewDetails");
    int _jspx_eval_fmt_005fmessage_005f3 = _jspx_th_fmt_005fmessage_005f3.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f3);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f3);
    return false;
  }

  /**
   * Visible text for the interface data link: row.intfName, escaped by c:out.
   */
  private boolean _jspx_meth_c_005fout_005f10_005f0(JspTag _jspx_th_c_005fotherwise_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f10_005f0 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f10_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f10_005f0.setParent((Tag) _jspx_th_c_005fotherwise_005f1);
    _jspx_th_c_005fout_005f10_005f0.setValue("${row.intfName}");
    int _jspx_eval_c_005fout_005f10_005f0 = _jspx_th_c_005fout_005f10_005f0.doStartTag();
    if (_jspx_th_c_005fout_005f10_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f10_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f10_005f0);
    return false;
  }

  /**
   * Writes row.uptime in the first numeric column, escaped by c:out. The value is shown as stored,
   * with no formatting applied.
   */
  private boolean _jspx_meth_c_005fout_005f8(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f8 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f8.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f8.setParent((Tag) _jspx_th_c_005fforEach_005f1);
    _jspx_th_c_005fout_005f8.setValue("${row.uptime}");
    int _jspx_eval_c_005fout_005f8 = _jspx_th_c_005fout_005f8.doStartTag();
    if (_jspx_th_c_005fout_005f8.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f8);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f8);
    return false;
  }

  /**
   * Writes row.onHold as stored. A null value yields an empty cell apart from the trailing space.
   */
  private boolean _jspx_meth_c_005fout_005f9(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f9 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f9.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f9.setParent((Tag) _jspx_th_c_005fforEach_005f1);
    _jspx_th_c_005fout_005f9.setValue("${row.onHold}");
    int _jspx_eval_c_005fout_005f9 = _jspx_th_c_005fout_005f9.doStartTag();
    if (_jspx_th_c_005fout_005f9.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f9);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f9);
    return false;
  }

  /**
   * Writes row.maintenance into its column. Like the other value cells, it writes nothing for
   * null.
   */
  private boolean _jspx_meth_c_005fout_005f10(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f10 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f10.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f10.setParent((Tag) _jspx_th_c_005fforEach_005f1);
    _jspx_th_c_005fout_005f10.setValue("${row.maintenance}");
    int _jspx_eval_c_005fout_005f10 = _jspx_th_c_005fout_005f10.doStartTag();
    if (_jspx_th_c_005fout_005f10.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f10);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f10);
    return false;
  }

  /**
   * Writes row.dependentUnavailable in the fourth value column, escaped by c:out.
   */
  private boolean _jspx_meth_c_005fout_005f11(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f11 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f11.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f11.setParent((Tag) _jspx_th_c_005fforEach_005f1);
    _jspx_th_c_005fout_005f11.setValue("${row.dependentUnavailable}");
    int _jspx_eval_c_005fout_005f11 = _jspx_th_c_005fout_005f11.doStartTag();
    if (_jspx_th_c_005fout_005f11.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f11);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f11);
    return false;
  }

  /**
   * Writes the parentDown value when it is non-empty. IfTag runs its body at most once, so the loop
   * below never repeats.
   */
  private boolean _jspx_meth_c_005fif_005f1(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_005fif_005f1 = (IfTag) _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
    _jspx_th_c_005fif_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fif_005f1.setParent((Tag) _jspx_th_c_005fforEach_005f1);
    // The same empty rules apply here as for ReportObject. A zero or "0" value is not empty and
    // is still written.
    _jspx_th_c_005fif_005f1.setTest("${!empty row.parentDown}");
    int _jspx_eval_c_005fif_005f1 = _jspx_th_c_005fif_005f1.doStartTag();
    if (_jspx_eval_c_005fif_005f1 != Tag.SKIP_BODY) {
      do {
        // The value is written only when the test passed. When parentDown is empty, the cell holds
        // just the trailing non-breaking space.
        if (_jspx_meth_c_005fout_005f12(_jspx_th_c_005fif_005f1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_005fif_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fif_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f1);
    return false;
  }

  /**
   * Writes row.parentDown through c:out, so XML characters are escaped. It runs only from inside
   * the if body.
   */
  private boolean _jspx_meth_c_005fout_005f12(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f12 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f12.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f12.setParent((Tag) _jspx_th_c_005fif_005f1);
    _jspx_th_c_005fout_005f12.setValue("${row.parentDown}");
    int _jspx_eval_c_005fout_005f12 = _jspx_th_c_005fout_005f12.doStartTag();
    if (_jspx_th_c_005fout_005f12.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f12);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f12);
    return false;
  }

  /**
   * Writes row.down in the column after parentDown, escaped by c:out.
   */
  private boolean _jspx_meth_c_005fout_005f13(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f13 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f13.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f13.setParent((Tag) _jspx_th_c_005fforEach_005f1);
    _jspx_th_c_005fout_005f13.setValue("${row.down}");
    int _jspx_eval_c_005fout_005f13 = _jspx_th_c_005fout_005f13.doStartTag();
    if (_jspx_th_c_005fout_005f13.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f13);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f13);
    return false;
  }

  /**
   * Writes row.availability into the row's last cell. It is written as stored, with no rounding or
   * percent sign added.
   */
  private boolean _jspx_meth_c_005fout_005f14(JspTag _jspx_th_c_005fforEach_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f14 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f14.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f14.setParent((Tag) _jspx_th_c_005fforEach_005f1);
    _jspx_th_c_005fout_005f14.setValue("${row.availability}");
    int _jspx_eval_c_005fout_005f14 = _jspx_th_c_005fout_005f14.doStartTag();
    if (_jspx_th_c_005fout_005f14.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f14);
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f14);
    return false;
  }
}
