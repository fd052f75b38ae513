/*
 * Renders an HTML page that lists disk usage rows, with a browser refresh interval and a
 * stylesheet name taken from scoped attributes. _jspService writes the fixed markup and hands each
 * dynamic part to a private helper. Each helper borrows a tag handler from a pool set up in
 * _jspInit, sets its page context and parent, runs its start and end callbacks, and returns it to
 * the pool. A true result from any helper means an end callback asked for the rest of the page to
 * be skipped, and each caller then returns at once, up to _jspService. When the report attribute
 * is empty one message is shown; otherwise each item becomes a table row with a link, two values
 * and a colored bar sized and colored by its fourth value.
 */
package com.me.webclient.reports.jsp;

import java.io.IOException;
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
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * The container calls _jspInit once before requests, _jspService once per request and _jspDestroy
 * at shutdown. The pool fields are per instance and filled in _jspInit, so helpers must not run
 * before it.
 */
public final class DiskUtil_jsp extends HttpJspBase implements JspSourceDependent {
   /**
    * One factory shared by all instances; it hands out and takes back the page context for each
    * request.
    */
   private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();
   /**
    * Holds the single include path added in the static block and is handed out as is by
    * getDependants.
    */
   private static List _jspx_dependants = new ArrayList(1);
   /**
    * Pool for value-only c:out handlers, shared by _jspx_meth_c_out_0 and _jspx_meth_c_out_2
    * through _jspx_meth_c_out_9.
    */
   private TagHandlerPool _jspx_tagPool_c_out_value_nobody;
   /**
    * Used only by _jspx_meth_c_out_1, the one c:out that also sets a default.
    */
   private TagHandlerPool _jspx_tagPool_c_out_value_default_nobody;
   /**
    * Shared by both choose tags; the inner one borrows its own handler while the outer one is
    * still held by the same request.
    */
   private TagHandlerPool _jspx_tagPool_c_choose;
   /**
    * Shared by the three when tags, one under the outer choose and two under the inner one.
    */
   private TagHandlerPool _jspx_tagPool_c_when_test;
   /**
    * Shared by all eight message tags, each of which sets its own fixed key before use.
    */
   private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
   private TagHandlerPool _jspx_tagPool_c_otherwise;
   /**
    * Single pool for the one forEach tag that walks the report rows.
    */
   private TagHandlerPool _jspx_tagPool_c_forEach_varStatus_var_items;
   private TagHandlerPool _jspx_tagPool_c_if_test;
   /**
    * Taken from the servlet context in _jspInit; the helpers here evaluate their expressions
    * through the tags themselves.
    */
   private ExpressionFactory _el_expressionfactory;
   private AnnotationProcessor _jsp_annotationprocessor;

   /**
    * Returns the static list object itself, so a caller that changes it changes what every
    * instance reports.
    */
   public Object getDependants() {
      return _jspx_dependants;
   }

   /**
    * Each pool made here must have a matching release in _jspDestroy; a pool left null here would
    * make its helper fail with a NullPointerException on the first request.
    */
   public void _jspInit() {
      this._jspx_tagPool_c_out_value_nobody = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this._jspx_tagPool_c_out_value_default_nobody = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this._jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this._jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this._jspx_tagPool_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this._jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this._jspx_tagPool_c_forEach_varStatus_var_items = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this._jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      // Looked up through the JSP application context of this servlet's context, so all pages in
      // the same web application get the same factory.
      this._el_expressionfactory = _jspxFactory.getJspApplicationContext(this.getServletConfig().getServletContext()).getExpressionFactory();
      // getAttribute returns null when nothing is stored under that class name, so this field may
      // be null.
      this._jsp_annotationprocessor = (AnnotationProcessor)this.getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
   }

   /**
    * Releases every pool set up in _jspInit; adding a pool there needs a matching release here.
    */
   public void _jspDestroy() {
      this._jspx_tagPool_c_out_value_nobody.release();
      this._jspx_tagPool_c_out_value_default_nobody.release();
      this._jspx_tagPool_c_choose.release();
      this._jspx_tagPool_c_when_test.release();
      this._jspx_tagPool_fmt_message_key_nobody.release();
      this._jspx_tagPool_c_otherwise.release();
      this._jspx_tagPool_c_forEach_varStatus_var_items.release();
      this._jspx_tagPool_c_if_test.release();
   }

   /**
    * Writes the head, the refresh and stylesheet values, then the body chosen by
    * _jspx_meth_c_choose_0. Any helper returning true ends the request early, and the finally
    * block still gives back the page context.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      Object page = null;
      Object config = null;
      Object session = null;
      Object application = null;
      Object pageObject = null;
      DiskUtil_jsp self = this;
      JspWriter out = null;
      PageContext _jspx_page_context = null;

      try {
         // The type is set before the page context and its writer exist, so it is in place before
         // any body text is written.
         response.setContentType("text/html");
         // Arguments: no error page, the page joins the session, an 8192-character buffer and
         // autoflush on. Once output passes 8192 characters part of it is sent, and the catch
         // block can no longer clear that part.
         PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
         _jspx_page_context = pageContext;
         application = pageContext.getServletContext();
         config = pageContext.getServletConfig();
         session = pageContext.getSession();
         // Every helper gets this same writer back from the page context, so all their output
         // lands in one buffer in call order.
         out = pageContext.getOut();
         // The refresh content attribute is filled by the next helper; if the interval attribute
         // is absent it adds nothing and the quoted value stays empty.
         out.write("\n\n\n<META HTTP-EQUIV=\"refresh\" CONTENT=\"");
         // A true result means the rest of the page is to be skipped, so nothing more is written.
         if (this._jspx_meth_c_out_0(_jspx_page_context)) {
            return;
         }

         out.write("\" >\n<script language=\"javascript\" SRC=\"/webclient/common/js/navigation.js\" type=\"text/javascript\"></script>\n<html>\n\t<head>\n\t\t<title>NetPulse Monitor</title>\n\t\t ");
         // The stylesheet file name is built from the selected or default skin written by the next
         // helper, followed by the fixed suffix.
         out.write("\n\n\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/images/logo32x32.ico\">\n<link href=\"/webclient/common/css/");
         if (this._jspx_meth_c_out_1(_jspx_page_context)) {
            return;
         }

         out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n\n<link href=\"/webclient/common/css/commonstyles.css\" rel=\"stylesheet\" type=\"text/css\" >");
         out.write("\n\t</head>\n\n<body >\n");
         // The whole body comes from this call: a no-data message or the report table.
         if (this._jspx_meth_c_choose_0(_jspx_page_context)) {
            return;
         }

         out.write("\n</body>\n</html>\n\n");
      } catch (Throwable t) {
         // SkipPageException is a deliberate stop, so it is swallowed without clearing output or
         // calling the error handling.
         if (!(t instanceof SkipPageException)) {
            // Clearing drops buffered partial markup before the error is handled; an IOException
            // here, such as after part of the page was already flushed, is ignored so the original
            // error is still handled.
            if (out != null && out.getBufferSize() != 0) {
               try {
                  out.clearBuffer();
               } catch (IOException e) {
               }
            }

            // The page context is null when getPageContext itself failed, and then the error is
            // not passed on here.
            if (_jspx_page_context != null) {
               _jspx_page_context.handlePageException(t);
            }
         }
      } finally {
         // Runs on every path, including the early returns inside the try, so the page context is
         // always released.
         _jspxFactory.releasePageContext(_jspx_page_context);
      }

   }

   /**
    * Writes the refresh interval found by searching page, request, session and application scope
    * in that order, escaped for XML by c:out; with no default, a null value adds nothing.
    */
   private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_0 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
      _jspx_th_c_out_0.setPageContext(_jspx_page_context);
      _jspx_th_c_out_0.setParent(null);
      _jspx_th_c_out_0.setValue("${refreshinterval}");
      // The start result is not checked because this c:out has no body; only the end result
      // matters.
      int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
      // The handler goes back to the pool on both branches before the result
      // is reported.
      if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_0);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_0);
         return false;
      }
   }

   /**
    * Writes the skin name, or the context init parameter defaultSkin when the selected skin is
    * null; with selectedskin unset and defaultSkin set to classic, the page links classic.css.
    */
   private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_1 = (OutTag)this._jspx_tagPool_c_out_value_default_nobody.get(OutTag.class);
      _jspx_th_c_out_1.setPageContext(_jspx_page_context);
      _jspx_th_c_out_1.setParent(null);
      _jspx_th_c_out_1.setValue("${selectedskin}");
      // The default is itself an expression, read from the web application's init parameters
      // rather than from a scoped attribute.
      _jspx_th_c_out_1.setDefault("${initParam.defaultSkin}");
      int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doStartTag();
      if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_default_nobody.reuse(_jspx_th_c_out_1);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_default_nobody.reuse(_jspx_th_c_out_1);
         return false;
      }
   }

   /**
    * Both branches are always called in order; the choose handler lets only the first child whose
    * condition holds write its body, so the table comes out only when the report attribute is not
    * empty.
    */
   private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
      _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
      // Null parent because this tag sits directly in the page; the when and otherwise tags below
      // find their choose through the parent set in their helpers.
      _jspx_th_c_choose_0.setParent(null);
      int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
      // Any start result other than SKIP_BODY evaluates the body, which holds both branches.
      if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
         do {
            out.write(10);
            // The same skip check follows each child call, so a skip deep in the table reaches
            // _jspService without writing more markup.
            if (this._jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context)) {
               return true;
            }

            out.write(10);
            if (this._jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context)) {
               return true;
            }

            out.write(10);
            // The body runs once unless the handler asks to repeat it; a repeat would call both
            // branch helpers again.
            int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
            // Any result other than EVAL_BODY_AGAIN ends the body loop.
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
               break;
            }
         } while(true);
      }

      if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
         return true;
      } else {
         this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
         return false;
      }
   }

   /**
    * Writes a red centered message row when the report attribute is empty, and otherwise writes
    * nothing.
    */
   private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_0 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_0.setPageContext(_jspx_page_context);
      // The parent must be the choose handler, since a when tag decides whether it may run through
      // that parent; set to anything else it fails at start.
      _jspx_th_c_when_0.setParent((Tag)_jspx_th_c_choose_0);
      // EL empty is true for null, an empty string and an empty array, collection or map, so a
      // report with zero rows also shows the message.
      _jspx_th_c_when_0.setTest("${empty ReportObject}");
      int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
      if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
         // The body is written once: the table opening, the message text, then the table closing.
         do {
            out.write("\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t<tr>\n\t\t<td align=\"center\" valign=\"middle\" class=\"errorMsg txtGlobalBold\" style=\"color:red;\">\n\t\t\t");
            if (this._jspx_meth_fmt_message_0(_jspx_th_c_when_0, _jspx_page_context)) {
               return true;
            }

            out.write("</td>\n        </tr>\n</table>\n");
            int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
               break;
            }
         } while(true);
      }

      if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
         return true;
      } else {
         this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
         return false;
      }
   }

   /**
    * Prints the no data text. A key missing from the bundle is shown as the key itself rather than
    * failing the page.
    */
   private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_0 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent((Tag)_jspx_th_c_when_0);
      // The text comes from the resource bundle of the page's localization context, looked up when
      // the end callback runs.
      _jspx_th_fmt_message_0.setKey("webclient.reports.tags.noDataAvailable");
      int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
         return true;
      } else {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
         return false;
      }
   }

   /**
    * Runs its body only when the choose parent saw no earlier true when, and then writes a header
    * row of three labels followed by one table row per report item.
    */
   private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
      _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
      _jspx_th_c_otherwise_0.setParent((Tag)_jspx_th_c_choose_0);
      int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
      // The header labels, then the rows, are written inside this single pass; a skip from any of
      // them returns before the table is closed.
      if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
         do {
            out.write("\t\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\" class=\"tableOne\">\n\t<tr>\n\t\t<td valign=\"top\">\n\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"1\" style=\"background:#E3EAEC;\">\n\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"tableHeader\" align=\"center\" valign=\"middle\" >");
            if (this._jspx_meth_fmt_message_1(_jspx_th_c_otherwise_0, _jspx_page_context)) {
               return true;
            }

            out.write("</td>\n\t\t\t\t\t<td class=\"tableHeader\" align=\"center\" valign=\"middle\" >");
            if (this._jspx_meth_fmt_message_2(_jspx_th_c_otherwise_0, _jspx_page_context)) {
               return true;
            }

            // This header spans two columns because each data row has four cells: the linked name,
            // the volume, the value and the bar, and this label covers the last two.
            out.write("</td>\n\t\t\t\t\t<td class=\"tableHeader\" align=\"center\" valign=\"middle\" colspan=\"2\" >");
            if (this._jspx_meth_fmt_message_3(_jspx_th_c_otherwise_0, _jspx_page_context)) {
               return true;
            }

            out.write(" (%) </td>\n\t\t\t\t</tr>\n\n\n\t\t\t\t");
            // All data rows come from this one call; each row's markup is written by the loop's
            // body inside it.
            if (this._jspx_meth_c_forEach_0(_jspx_th_c_otherwise_0, _jspx_page_context)) {
               return true;
            }

            out.write("\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
            int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
               break;
            }
         } while(true);
      }

      if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
         return true;
      } else {
         this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
         return false;
      }
   }

   /**
    * Header for the first column, which holds the linked name written from rowData[0].
    */
   private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_1 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent((Tag)_jspx_th_c_otherwise_0);
      _jspx_th_fmt_message_1.setKey("webclient.reports.tags.DisplayName");
      int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
         return true;
      } else {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
         return false;
      }
   }

   /**
    * Header for the second column, filled from rowData[2] in each row.
    */
   private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_2 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent((Tag)_jspx_th_c_otherwise_0);
      _jspx_th_fmt_message_2.setKey("webclient.widget.disk.volume");
      int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
         return true;
      } else {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
         return false;
      }
   }

   /**
    * Header over the value and bar columns; the fixed text after it adds the percent marker to the
    * label.
    */
   private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_3 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent((Tag)_jspx_th_c_otherwise_0);
      _jspx_th_fmt_message_3.setKey("webclient.widget.disk.util");
      int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
         return true;
      } else {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
         return false;
      }
   }

   /**
    * Walks the report attribute, exposing each item as rowData and its loop status as status, and
    * writes one row per item by calling the cell helpers in column order. Unlike the other helpers
    * it returns its handler to the pool in a finally block, so the handler goes back even when a
    * row throws.
    */
   private boolean _jspx_meth_c_forEach_0(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      ForEachTag _jspx_th_c_forEach_0 = (ForEachTag)this._jspx_tagPool_c_forEach_varStatus_var_items.get(ForEachTag.class);
      _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_0.setParent((Tag)_jspx_th_c_otherwise_0);
      // Every nested expression reads rowData by this name, so renaming it means changing all the
      // rowData[n] expressions below.
      _jspx_th_c_forEach_0.setVar("rowData");
      // A null items value gives zero passes and no rows; here the outer when has already covered
      // the empty case.
      _jspx_th_c_forEach_0.setItems("${ReportObject}");
      _jspx_th_c_forEach_0.setVarStatus("status");
      // number of body contents pushed inside the loop, unwound if a nested tag throws
      int[] _jspx_push_body_count_c_forEach_0 = new int[]{0};

      // The try spans start through end because the forEach handler takes part in catch and
      // finally handling; its doCatch and doFinally hooks rely on that bracket.
      try {
         int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
         if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
            do {
               // Each row opens an anchor whose name query value is written by the next helper
               // from rowData[1].
               out.write("\n\t\t<tr bgcolor=white>\n\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"left\" valign=\"middle\" ><a href='/devices/objectdetails.do?requestid=SNAPSHOT&name=");
               if (this._jspx_meth_c_out_2(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
                  return true;
               }

               out.write("' title=\"");
               if (this._jspx_meth_fmt_message_4(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
                  return true;
               }

               out.write(34);
               out.write(62);
               out.write(32);
               if (this._jspx_meth_c_out_3(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
                  return true;
               }

               out.write("</a></td>\n\t\t\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"left\" valign=\"middle\" > ");
               if (this._jspx_meth_c_out_4(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
                  return true;
               }

               out.write("</td>\n\t\t\t\t\t<td class=\"rowPlain\" width=\"0\" align=\"left\" valign=\"middle\" > ");
               if (this._jspx_meth_c_out_5(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
                  return true;
               }

               out.write("</td>\n\t\t\t\t\t<td nowrap class=\"rowPlain\" width=100>\n\t\t\t\t\t");
               // The fourth cell holds the bar, written only when the value is not '0'; otherwise
               // the cell stays empty.
               if (this._jspx_meth_c_if_0(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
                  return true;
               }

               out.write("\n\t\t\t\t</td>\t\n\t\t</tr>\n\t");
               // After each row the handler moves to the next item and asks for another pass while
               // items remain, so three items give three rows.
               int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
               if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                  break;
               }
            } while(true);
         }

         // No reuse call on this path; the finally block below gives the handler back for both
         // results.
         if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
         }

         return false;
      } catch (Throwable _jspx_exception) {
         // Pops as many pushed body contents as were counted, so the writer is back to the page's
         // own before the error is handled; the post-decrement stops the loop at zero.
         while(_jspx_push_body_count_c_forEach_0[0]-- > 0) {
            pageContext.popBody();
         }

         // The error is handed to the tag's doCatch; false is returned only if doCatch itself does
         // not throw.
         _jspx_th_c_forEach_0.doCatch(_jspx_exception);
         return false;
      } finally {
         // doFinally runs before reuse, so the handler's per-loop state is reset before another
         // tag borrows it.
         _jspx_th_c_forEach_0.doFinally();
         this._jspx_tagPool_c_forEach_varStatus_var_items.reuse(_jspx_th_c_forEach_0);
      }
   }

   /**
    * Writes rowData[1] as the anchor's name query value; with a row of fewer than two entries the
    * EL index gives null and nothing is written.
    */
   private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_2 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
      _jspx_th_c_out_2.setPageContext(_jspx_page_context);
      _jspx_th_c_out_2.setParent((Tag)_jspx_th_c_forEach_0);
      _jspx_th_c_out_2.setValue("${rowData[1]}");
      int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doStartTag();
      if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
         return false;
      }
   }

   /**
    * Writes the anchor's tooltip text from a fixed key, the same for every row.
    */
   private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_4 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent((Tag)_jspx_th_c_forEach_0);
      _jspx_th_fmt_message_4.setKey("webclient.reports.tags.ViewDetails");
      int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
         return true;
      } else {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
         return false;
      }
   }

   /**
    * Writes rowData[0] as the visible link text.
    */
   private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_3 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
      _jspx_th_c_out_3.setPageContext(_jspx_page_context);
      _jspx_th_c_out_3.setParent((Tag)_jspx_th_c_forEach_0);
      _jspx_th_c_out_3.setValue("${rowData[0]}");
      int _jspx_eval_c_out_3 = _jspx_th_c_out_3.doStartTag();
      if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_3);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_3);
         return false;
      }
   }

   /**
    * Writes rowData[2] into the second cell, under the volume header.
    */
   private boolean _jspx_meth_c_out_4(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_4 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
      _jspx_th_c_out_4.setPageContext(_jspx_page_context);
      _jspx_th_c_out_4.setParent((Tag)_jspx_th_c_forEach_0);
      _jspx_th_c_out_4.setValue("${rowData[2]}");
      int _jspx_eval_c_out_4 = _jspx_th_c_out_4.doStartTag();
      if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_4);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_4);
         return false;
      }
   }

   /**
    * Writes rowData[3] as plain text in the third cell; the bar in the fourth cell uses the same
    * value.
    */
   private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_5 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
      _jspx_th_c_out_5.setPageContext(_jspx_page_context);
      _jspx_th_c_out_5.setParent((Tag)_jspx_th_c_forEach_0);
      _jspx_th_c_out_5.setValue("${rowData[3]}");
      int _jspx_eval_c_out_5 = _jspx_th_c_out_5.doStartTag();
      if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_5);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_5);
         return false;
      }
   }

   /**
    * Writes the bar only when rowData[3] is not equal to '0' after EL coercion; a value of 0
    * leaves the cell empty, while 45 draws the bar. A null value also passes, since null compared
    * with '0' by != is true.
    */
   private boolean _jspx_meth_c_if_0(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      IfTag _jspx_th_c_if_0 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_0.setPageContext(_jspx_page_context);
      _jspx_th_c_if_0.setParent((Tag)_jspx_th_c_forEach_0);
      // The comparison is with a quoted '0', so EL coerces the two sides to a common type before
      // comparing.
      _jspx_th_c_if_0.setTest("${rowData[3] != '0'}");
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
         do {
            // A 120-pixel outer table holds an inner table whose width is rowData[3] percent, so a
            // value of 50 gives a bar about 60 pixels wide.
            out.write("\n\t\t\t\t\t <table width=\"120\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" >\n\t\t\t\t\t <tr>\n\t\t\t\t\t \t<td >\n\t\t\t\t\t\t\t<table width=\"");
            if (this._jspx_meth_c_out_6(_jspx_th_c_if_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            out.write("%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t\t\t\t\t\t <tr>\n\t\t\t\t\t\t\t\t\t");
            // The colored cell of the bar is opened by exactly one branch of this choose, picked
            // from the same value.
            if (this._jspx_meth_c_choose_1(_jspx_th_c_if_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            // Closes the cell that the chosen branch opened, with a spacer image setting the bar's
            // height; any new branch must leave exactly one cell open for this text to close.
            out.write("\n\t\t\t\t\t\t\t\t<img src=\"/webclient/devices/images/1spacer.gif\" width = \"1\" height=\"10\"></td>\n\t\t\t\t\t\t\t\t </tr>\n\t\t\t\t\t\t\t </table>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t </tr>\n\t\t\t\t </table>\n\t\t\t\t\t");
            int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
               break;
            }
         } while(true);
      }

      if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
         return true;
      } else {
         this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
         return false;
      }
   }

   /**
    * Writes rowData[3] as the inner table's width percentage.
    */
   private boolean _jspx_meth_c_out_6(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_6 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
      _jspx_th_c_out_6.setPageContext(_jspx_page_context);
      _jspx_th_c_out_6.setParent((Tag)_jspx_th_c_if_0);
      _jspx_th_c_out_6.setValue("${rowData[3]}");
      int _jspx_eval_c_out_6 = _jspx_th_c_out_6.doStartTag();
      if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_6);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_6);
         return false;
      }
   }

   /**
    * Tests the three branches in order and lets only the first that holds write: 85 gives red, 70
    * gives yellow and 40 gives green.
    */
   private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      ChooseTag _jspx_th_c_choose_1 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
      _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_1.setParent((Tag)_jspx_th_c_if_0);
      int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
      if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
         do {
            out.write("\n\t\t\t\t\t\t\t\t\t\t");
            // The over-80 test must come before the over-60 test; swapped, 85 would match over 60
            // first and show yellow.
            if (this._jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            if (this._jspx_meth_c_when_2(_jspx_th_c_choose_1, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            if (this._jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
               break;
            }
         } while(true);
      }

      if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
         return true;
      } else {
         this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
         return false;
      }
   }

   /**
    * For values over 80, opens a red cell whose tooltip joins the utilization label and the value.
    */
   private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_1 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_1.setPageContext(_jspx_page_context);
      _jspx_th_c_when_1.setParent((Tag)_jspx_th_c_choose_1);
      // EL relational operators return false when either side is null, so a null value never takes
      // this branch.
      _jspx_th_c_when_1.setTest("${rowData[3] > 80}");
      int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
      if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
         do {
            out.write("\n\t\t\t\t\t\t\t\t\t\t<td bgcolor=\"#ff0000\" title=\"");
            if (this._jspx_meth_fmt_message_5(_jspx_th_c_when_1, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            out.write(32);
            out.write(58);
            out.write(32);
            if (this._jspx_meth_c_out_7(_jspx_th_c_when_1, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            out.write(37);
            out.write(34);
            out.write(62);
            int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
               break;
            }
         } while(true);
      }

      if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
         return true;
      } else {
         this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
         return false;
      }
   }

   /**
    * Label at the start of the red cell's tooltip; the same key is used in all three branches.
    */
   private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_5 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent((Tag)_jspx_th_c_when_1);
      _jspx_th_fmt_message_5.setKey("webclient.reports.tags.AverageUtilization");
      int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
         return true;
      } else {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
         return false;
      }
   }

   /**
    * Value written into the red cell's tooltip, after the label.
    */
   private boolean _jspx_meth_c_out_7(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_7 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
      _jspx_th_c_out_7.setPageContext(_jspx_page_context);
      _jspx_th_c_out_7.setParent((Tag)_jspx_th_c_when_1);
      _jspx_th_c_out_7.setValue("${rowData[3]}");
      int _jspx_eval_c_out_7 = _jspx_th_c_out_7.doStartTag();
      if (_jspx_th_c_out_7.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_7);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_7);
         return false;
      }
   }

   /**
    * Reached only when the over-80 test failed, so it covers values over 60 up to 80; 80 itself
    * lands here because 80 > 80 is false.
    */
   private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_2 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_2.setPageContext(_jspx_page_context);
      _jspx_th_c_when_2.setParent((Tag)_jspx_th_c_choose_1);
      // The two spaces in the expression do not change how it is evaluated.
      _jspx_th_c_when_2.setTest("${rowData[3]  > 60}");
      int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
      if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
         do {
            out.write("\n\t\t\t\t\t\t\t\t\t\t<td bgcolor=\"#ffff00\" title=\"");
            if (this._jspx_meth_fmt_message_6(_jspx_th_c_when_2, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            out.write(32);
            out.write(58);
            out.write(32);
            if (this._jspx_meth_c_out_8(_jspx_th_c_when_2, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            out.write(37);
            out.write(34);
            out.write(62);
            int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
               break;
            }
         } while(true);
      }

      if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
         return true;
      } else {
         this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
         return false;
      }
   }

   /**
    * Same label as in the red branch, here in the yellow cell's tooltip.
    */
   private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_6 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent((Tag)_jspx_th_c_when_2);
      _jspx_th_fmt_message_6.setKey("webclient.reports.tags.AverageUtilization");
      int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
         return true;
      } else {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
         return false;
      }
   }

   /**
    * Value written into the yellow cell's tooltip.
    */
   private boolean _jspx_meth_c_out_8(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_8 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
      _jspx_th_c_out_8.setPageContext(_jspx_page_context);
      _jspx_th_c_out_8.setParent((Tag)_jspx_th_c_when_2);
      _jspx_th_c_out_8.setValue("${rowData[3]}");
      int _jspx_eval_c_out_8 = _jspx_th_c_out_8.doStartTag();
      if (_jspx_th_c_out_8.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_8);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_8);
         return false;
      }
   }

   /**
    * Opens a green cell when neither when matched: values of 60 or less, and null, which fails
    * both tests. A value of exactly 60 is green because 60 > 60 is false.
    */
   private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
      _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
      _jspx_th_c_otherwise_1.setParent((Tag)_jspx_th_c_choose_1);
      int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
      if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
         do {
            out.write("\n\t\t\t\t\t\t\t\t\t\t<td bgcolor=\"#00ee00\" title=\"");
            if (this._jspx_meth_fmt_message_7(_jspx_th_c_otherwise_1, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            out.write(32);
            out.write(58);
            out.write(32);
            if (this._jspx_meth_c_out_9(_jspx_th_c_otherwise_1, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
               return true;
            }

            out.write(37);
            out.write(34);
            out.write(62);
            int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
               break;
            }
         } while(true);
      }

      if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
         return true;
      } else {
         this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
         return false;
      }
   }

   /**
    * Same label again, in the green cell's tooltip.
    */
   private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_7 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent((Tag)_jspx_th_c_otherwise_1);
      _jspx_th_fmt_message_7.setKey("webclient.reports.tags.AverageUtilization");
      int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
         return true;
      } else {
         this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
         return false;
      }
   }

   /**
    * Value written into the green cell's tooltip.
    */
   private boolean _jspx_meth_c_out_9(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_9 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
      _jspx_th_c_out_9.setPageContext(_jspx_page_context);
      _jspx_th_c_out_9.setParent((Tag)_jspx_th_c_otherwise_1);
      _jspx_th_c_out_9.setValue("${rowData[3]}");
      int _jspx_eval_c_out_9 = _jspx_th_c_out_9.doStartTag();
      if (_jspx_th_c_out_9.doEndTag() == Tag.SKIP_PAGE) {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_9);
         return true;
      } else {
         this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_9);
         return false;
      }
   }

   static {
      // Runs once when the class loads, before any instance exists, so getDependants always
      // reports this include path.
      _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
   }
}
