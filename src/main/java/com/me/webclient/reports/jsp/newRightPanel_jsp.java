/*
 * Renders a report side panel as HTML: a read-only summary of the current report settings with an
 * edit button, a hidden Struts edit form holding the same settings as selects and date fields, and
 * the browser script that drives that form. _jspInit creates one tag handler pool per tag and
 * attribute set, _jspService uses those pools on each request, and _jspDestroy releases them.
 * _jspService writes fixed markup in document order and calls one private method per tag; each
 * method borrows a handler, runs it, returns it to its pool and answers true when rendering must
 * stop. The scoped attributes ipslaReport, rangeBased, timeBased and isCustomPeriod decide which
 * rows appear.
 */
package com.me.webclient.reports.jsp;

import java.io.IOException;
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.html.OptionsTag;
import org.apache.struts.taglib.html.SelectTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.strutsel.taglib.html.ELFormTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * The container drives this servlet: _jspInit before any request, _jspService for each request
 * (possibly on several threads at once), and _jspDestroy after the last one. Per-request state
 * lives in locals and the PageContext. The fields hold only the pools and lookups filled in
 * _jspInit, so they must never carry anything tied to a single request.
 */
public final class newRightPanel_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * One JspFactory is shared by every instance. It hands out and takes back the PageContext of
   * each request, and it gives access to the JSP application context that _jspInit reads.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Stays null, so getDependants reports no other source files that this page relies on.
   */
  private static List _jspx_dependants = null;

  /**
   * Each pool keeps reusable handlers for one tag used with one exact set of attributes, which is
   * what the field name lists. A handler keeps the attribute values set by its last use, so only
   * tags that set the same attributes may share a pool. Every fmt:message here sets only key, so
   * all of them draw from this one pool.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody = null;
  private TagHandlerPool _jspx_tagPool_c_choose = null;
  private TagHandlerPool _jspx_tagPool_c_when_test = null;
  private TagHandlerPool _jspx_tagPool_c_out_value_nobody = null;
  private TagHandlerPool _jspx_tagPool_c_otherwise = null;
  private TagHandlerPool _jspx_tagPool_c_if_test = null;
  private TagHandlerPool _jspx_tagPool_html_form = null;
  /**
   * Shared by the category, business view and time window selects (html_select_0, 1 and 5). Each
   * of them sets property, styleClass and style and nothing else.
   */
  private TagHandlerPool _jspx_tagPool_html_select_property_styleClass_style = null;
  private TagHandlerPool _jspx_tagPool_html_options_property_labelProperty_nobody = null;
  /**
   * Adds onchange to the attribute set, so it serves the showType and time selects, whose change
   * events call dispNo and showHideCustom.
   */
  private TagHandlerPool _jspx_tagPool_html_select_styleClass_style_property_onchange = null;
  /**
   * Used only by the select that carries styleId noOfDisp, the element that dispNo enables and
   * disables.
   */
  private TagHandlerPool _jspx_tagPool_html_select_styleId_property_style_styleClass = null;
  private TagHandlerPool _jspx_tagPool_html_text_styleClass_styleId_size_readonly_property_nobody = null;
  /**
   * Serves the start and end hour selects, which set a style class and a property but no inline
   * style.
   */
  private TagHandlerPool _jspx_tagPool_html_select_styleClass_property = null;

  /**
   * Both are looked up once in _jspInit from the servlet context and then stay fixed for the life
   * of the servlet.
   */
  private ExpressionFactory _el_expressionfactory = null;
  private AnnotationProcessor _jsp_annotationprocessor = null;

  /**
   * Part of JspSourceDependent. It returns the shared list, which is null here.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before the first request. Every pool that a tag method calls get on must be assigned
   * here; otherwise that method fails with a NullPointerException on its first use.
   */
  public void _jspInit() {
    this._jspx_tagPool_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_out_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_html_form = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_html_select_property_styleClass_style = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_html_options_property_labelProperty_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_html_select_styleClass_style_property_onchange = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_html_select_styleId_property_style_styleClass = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_html_text_styleClass_styleId_size_readonly_property_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_html_select_styleClass_property = TagHandlerPool.getTagHandlerPool(getServletConfig());

    // The EL expression factory comes from the JSP application context of this web application, so
    // every page in the application shares it.
    this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Read from a servlet context attribute keyed by the AnnotationProcessor class name.
    // getAttribute yields null when nothing was stored under that key.
    this._jsp_annotationprocessor = ((AnnotationProcessor)getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName()));
  }

  /**
   * Runs once when the servlet is taken out of service, and lets each pool release the handlers it
   * still holds. A pool added in _jspInit needs a matching release call here.
   */
  public void _jspDestroy() {
    this._jspx_tagPool_fmt_message_key_nobody.release();
    this._jspx_tagPool_c_choose.release();
    this._jspx_tagPool_c_when_test.release();
    this._jspx_tagPool_c_out_value_nobody.release();
    this._jspx_tagPool_c_otherwise.release();
    this._jspx_tagPool_c_if_test.release();
    this._jspx_tagPool_html_form.release();
    this._jspx_tagPool_html_select_property_styleClass_style.release();
    this._jspx_tagPool_html_options_property_labelProperty_nobody.release();
    this._jspx_tagPool_html_select_styleClass_style_property_onchange.release();
    this._jspx_tagPool_html_select_styleId_property_style_styleClass.release();
    this._jspx_tagPool_html_text_styleClass_styleId_size_readonly_property_nobody.release();
    this._jspx_tagPool_html_select_styleClass_property.release();
  }

  /**
   * Builds the whole response for one request. The output runs top to bottom: head script, summary
   * table, edit form, then a closing script that calls loadContents with the timeBased and
   * rangeBased values. Each tag method returns true on SKIP_PAGE, and its call site then returns
   * at once, so nothing after that tag is written. The finally block still releases the page
   * context on that path.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // Everything starts as null so the catch and finally blocks can tell how far setup got before
    // a failure.
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try
    {
      // Declares the response as HTML before any body text is written, since headers cannot change
      // once output has been committed to the client.
      response.setContentType("text/html");
      // The arguments give no error page URL, require a session, set an 8 KB buffer and turn
      // autoflush on. With autoflush, output beyond 8 KB is sent on to the client rather than
      // raising an overflow, which limits what the catch block can still take back.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      // All markup below goes through this writer. Tag methods fetch the current writer again from
      // the page context, because a body tag can push a nested writer while it runs.
      out = pageContext.getOut();
      _jspx_out = out;

      // The head script reaches the edit form as document.ReportConfigBean, which is the name
      // given to html:form below; the two must change together. loadContents stores both flags,
      // shows or hides the custom fields only when timeB is exactly the string 'true', and applies
      // dispNo when rangeB is 'true'.
      out.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n\n\n\n\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<meta http-equiv=\"content-type\" content=\"text/xml; charset=utf-8\" />\n <script type=\"text/javascript\" src=\"/webclient/devices/js/calendar.js\"></script>\n <script type=\"text/javascript\" src=\"/webclient/devices/js/calendar-en.js\"></script>\n <script type=\"text/javascript\" src=\"/webclient/devices/js/calendar-setup.js\"></script>\n<title>Reports</title>\n<script language=\"JavaScript\" SRC=\"/webclient/common/js/common.js\"></script>\n<link href=\"/webclient/common/css/commonstyles.css\" rel=\"stylesheet\" type=\"text/css\" />\n<link href=\"/webclient/common/css/CreamyBlue.css\" rel=\"stylesheet\" type=\"text/css\" />\n</head>\n\n<script>\nvar timeBasedReport;\nvar rangeBasedReport;\nfunction loadContents(timeB, rangeB)\n{\ntimeBasedReport = timeB;\nrangeBasedReport = rangeB;\nif(timeBasedReport == 'true')\n        showHideCustom();\nif(rangeB == 'true')\n        dispNo(document.ReportConfigBean.showType.value);\n");

      // showHideCustom reads the time select: the value 'custom' calls custShow, and anything else
      // calls custHide. Both functions touch span_StartTime, span_EndTime, startTrigger,
      // endTrigger and the four custom fields. Those elements exist only when the time-based form
      // branch rendered, and loadContents and the time select's onchange call these functions only
      // in that case. custHide disables startTime, startHour, endTime and endHour, and disabled
      // controls are left out of a form submission, so those values reach the server only for a
      // custom period.
      out.write("}\n\nfunction showHideCustom()\n{\nif(document.ReportConfigBean.time.value == 'custom')\n        return custShow();\n\ncustHide();\n}\n\nfunction custHide()\n{\n    var spanEndTime = document.getElementById(\"span_EndTime\");\n    //if(spanEndTime) {\n        spanEndTime.className = \"reportBoxGreyTxt\";\n        document.getElementById(\"span_StartTime\").className = \"reportBoxGreyTxt\";\n        document.ReportConfigBean.startTime.disabled=true;\n        document.ReportConfigBean.startHour.disabled=true;\n        document.ReportConfigBean.endTime.disabled=true;\n        document.ReportConfigBean.endHour.disabled=true;\n        document.getElementById(\"startTrigger\").style.display = \"none\";\n        document.getElementById(\"endTrigger\").style.display = \"none\";\n        //document.getElementById(\"showCustomReportButton\").style.display = \"none\";\n    //}\n}\n\nfunction custShow()\n{\n    var spanEndTime = document.getElementById(\"span_EndTime\");\n    //if(spanEndTime) {\n        spanEndTime.className = \"txtBlu\";\n        document.getElementById(\"span_StartTime\").className = \"txtGlobal\";\n");
      // dispNo disables the noOfDisp select only when its argument is the string '0'. A showType
      // of '0' therefore leaves top out of the POST, while any other value sends it. submitForm
      // checks dates only for a time-based report whose period is 'custom', and returns false
      // without submitting when that check fails. For time-based reports it then sets the hidden
      // show field to 'Show Report' on a custom period and to empty otherwise.
      out.write("        document.ReportConfigBean.startTime.disabled=false;\n        document.ReportConfigBean.startHour.disabled=false;\n        document.ReportConfigBean.endTime.disabled=false;\n        document.ReportConfigBean.endHour.disabled=false;\n        document.getElementById(\"startTrigger\").style.display = \"block\";\n        document.getElementById(\"endTrigger\").style.display = \"block\";\n        //document.getElementById(\"showCustomReportButton\").style.display = \"block\";\n    //}\n}\n\nfunction dispNo(dispVal)\n{\n\tdocument.getElementById('noOfDisp').disabled = (dispVal=='0') ? true : false;\n}\n\nfunction submitForm()\n{\n\tif(timeBasedReport == 'true' && document.ReportConfigBean.time.value == 'custom' && !validateDateValues())\n\t\treturn false;\n\n\tif(timeBasedReport == 'true')\n\t\teval(\"document.ReportConfigBean.show\").value=(document.ReportConfigBean.time.value == 'custom')?\"Show Report\":\"\";\n\n\tdocument.ReportConfigBean.submit();\n}\n\nfunction validateDateValues()\n{\n\tif(eval(\"document.ReportConfigBean.startTime\").value == '')\n\t{\n\t\talert(\"");
      // Supplies the alert text for an empty start date. The translated message is written as-is
      // between JavaScript double quotes, so it must hold no double quote, backslash or line
      // break.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("\")\n\t\treturn false;\n\t}\n\telse if(eval(\"document.ReportConfigBean.endTime\").value == '')\n\t{\n\t\talert(\"");
      // Alert text for an empty end date. This check runs only after the start date has passed, so
      // at most one of the two emptiness alerts shows per submit.
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      // Both dates go through getDate together with their hour selects and are then subtracted,
      // giving milliseconds. On the same day, start hour 10 and end hour 10 give 0, which is
      // rejected. End hour 11 gives 3600000, which passes. An end before the start gives a
      // negative value and is rejected too.
      out.write("\")\n\t\treturn false;\n\t}\n\telse \n\t{\n\t\tvar time1 = document.ReportConfigBean.startTime.value;\n\t\tvar time2 = document.ReportConfigBean.endTime.value;\n\t\tvar startHr = document.ReportConfigBean.startHour.value;\n\t\tvar endHr = document.ReportConfigBean.endHour.value;\n\t\tvar dt1 = getDate(time1,startHr);\n\t\tvar dt2 = getDate(time2,endHr);\n\t\ttimeDiff = dt2 - dt1;\n\t\tif(timeDiff <= 0)\n\t\t{\n\t\t\talert(\"");
      // Alert text used when the end is not later than the start.
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      // getDate expects the yyyy-mm-dd text the calendar writes into the field. Splitting on '-'
      // gives year, month and day, and the month is reduced by one because JavaScript months count
      // from zero: a month part '03' becomes 2, the third month. The hour select value then sets
      // the hour of that local date. After the script, the body opens with reportDispDiv, the
      // summary that is visible at first.
      out.write("\")\n\t\t\treturn false;\n\t\t}\n\t}\n\t\n\treturn true;\n}\n\nfunction getDate(str,hour)\n{\n\tstartArray1 = new Array();\n\tdate = new Date();\n\n\tstartArray1 = str.split(\"-\"); \n\tvar yr = startArray1[0];\t\n\tvar mon = startArray1[1];\t\n\tvar day = startArray1[2];\t\n\n\tdate = new Date(yr, mon-1, day);\n\tdate.setHours(hour);\n\treturn date; \n}\n\n</script>\n\n<body>\n\n<div id=\"reportDispDiv\" style=\"display:block;\">\n<table width=\"100%\" border=\"0\" cellspacing=\"5\" cellpadding=\"0\" class=\"tableBdrLight tableOne txtGlobal\" bgcolor=\"#F9F9F9\">\n  <tr>\n  ");

      // First summary cells: category and business view, or one empty cell spanning four columns
      // when the c:when test fails.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write("\n    ");
      // Second pair of summary cells in the same row: the showing range when rangeBased is 'true',
      // or else an empty two-column cell.
      if (_jspx_meth_c_choose_1(_jspx_page_context))
        return;
      out.write("\n  </tr>\n");
      // Adds a whole period row, but only for time-based reports.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write("\n\n  <tr>\n    <td height=\"18\" align=\"left\" valign=\"middle\">");
      // Label for the time the report was produced. The value next to it comes from genAt and
      // appears for every report type.
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</td>    \n    <td height=\"18\" align=\"left\" valign=\"middle\" class=\"txtGlobalBold\" id=\"timeDivEdit\">");
      if (_jspx_meth_c_out_8(_jspx_page_context))
        return;
      // The edit button passes the ids of the edit and summary divs to toggleDiv. The edit div
      // starts with display:none, so the summary is what shows first.
      out.write("</td>\n    <td height=\"18\" align=\"left\" valign=\"middle\" colspan=\"3\">&nbsp;</td>    \n    <td height=\"18\" valign=\"middle\" align=\"right\" width=\"200\"><div class=\"btn\" style=\"float: right;\" onclick=\"toggleDiv('reportEditDiv','reportDispDiv')\"><span class=\"btnLeft\">");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</span><span class=\"btnRight\">&nbsp;</span></div><div style=\"clear:both\"></div></td>\n  </tr>\n</table>\n\n</div>\n<div id=\"reportEditDiv\" style=\"display:none;\">\n\t");
      // The edit form is rendered into the hidden reportEditDiv, so its fields are part of the
      // page from the start and loadContents can reach them at once.
      if (_jspx_meth_html_form_0(_jspx_page_context))
        return;
      out.write("\n</div>\n\n</body>\n<script>\nloadContents('");
      // The closing script runs after the form markup, when document.ReportConfigBean and its
      // fields already exist. Both c:out values land inside single-quoted JavaScript strings. For
      // a missing attribute c:out writes nothing, so the call becomes loadContents('', '') and
      // both setup steps are skipped.
      if (_jspx_meth_c_out_12(_jspx_page_context))
        return;
      out.write("', '");
      if (_jspx_meth_c_out_13(_jspx_page_context))
        return;
      out.write("');\n</script>\n</html>\n\n");
    }
    catch (Throwable t) {
      // A SkipPageException only ends rendering quietly; every other throwable is reported.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Only a buffered writer has unsent output to throw away. Whatever autoflush has already
        // sent stays with the client.
        if ((out != null) && (out.getBufferSize() != 0))
          try {
            // An IOException from clearing is ignored, so the original throwable, not this one, is
            // the one that reaches handlePageException.
            out.clearBuffer();
          }
          catch (IOException e)
          {
          }
        // Since getPageContext was given no error page, handlePageException passes the throwable
        // on to the container as an exception rather than forwarding.
        if (pageContext != null) pageContext.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the start-date alert text. Like every tag method here, it returns true only when
   * doEndTag asks to skip the rest of the page. It returns the handler to its pool on both paths,
   * so the handler can serve the next fmt:message call.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    // A null parent marks a top-level tag with no enclosing tag handler.
    _jspx_th_fmt_message_0.setParent(null);

    // The key is looked up in the page's localization context. If it is missing, the tag prints
    // the key itself instead of failing.
    _jspx_th_fmt_message_0.setKey("webclient.reports.rightlist.Pleaseselect");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    // On SKIP_PAGE the caller stops rendering the rest of the page
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Same pattern for the end-date alert text. The handler comes from the shared fmt:message pool
   * and is free again because the previous call returned it.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);

    _jspx_th_fmt_message_1.setKey("webclient.reports.rightlist.Pleaseselectend");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Alert text for an end time that is not later than the start time, written inside
   * validateDateValues.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);

    _jspx_th_fmt_message_2.setKey("webclient.reports.rightlist.selecterr");
    int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Chooses the first summary cells. The body loop runs once, because doAfterBody returns
   * SKIP_BODY and only EVAL_BODY_AGAIN would repeat it.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    // On SKIP_BODY the whole choose body, with both branches, is skipped.
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        // c:when runs before c:otherwise because the choose handler admits only the first branch
        // that succeeds; otherwise writes only when no earlier when did. A true result from either
        // child makes this method return at once.
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n    ");
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n    ");
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Writes the category and business view summary cells. Its parent is the choose handler passed
   * in. A c:when whose parent is not a c:choose throws, so this method works only when called from
   * inside a choose body.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_0 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag)_jspx_th_c_choose_0);

    // EL applies ! before eq. ipslaReport is first turned into a boolean and negated, and that
    // result is then compared with 'true'. A missing ipslaReport or the string 'false' gives
    // !false, which is true, so the cells render. The string 'true' gives false, and the empty
    // otherwise cell renders instead.
    _jspx_th_c_when_0.setTest("${!ipslaReport eq 'true'}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        // Widths 102, 246, 114 and 202 fix the four summary columns. The edit form's first row
        // sets its own widths.
        out.write("\n    <td width=\"102\" height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_3(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>  \n    <td width=\"246\" height=\"18\" align=\"left\" valign=\"middle\" class=\"txtGlobalBold\" id=\"catDivEdit\">");
        // Shows the category value found in scope. The edit form's select instead reads the bean's
        // category property, so the summary and the form take their values from different sources.
        if (_jspx_meth_c_out_0(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n    <td width=\"114\" height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_4(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>    \n    <td width=\"202\" height=\"18\" align=\"left\" valign=\"middle\" class=\"txtGlobalBold\" id=\"bvDivEdit\">");
        if (_jspx_meth_c_out_1(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n    ");
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * The key is the bare word Category, unlike the dotted keys used elsewhere. The edit form's
   * label reuses it, so one bundle entry feeds both labels.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_3 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_fmt_message_3.setKey("Category");
    int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_0 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag)_jspx_th_c_when_0);

    // ${category} is resolved by searching page, request, session and application scope in that
    // order. The first match wins, and c:out escapes markup characters in it by default.
    _jspx_th_c_out_0.setValue("${category}");
    int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_0);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Business view label, from key webclient.reports.rightlist.businessview. The edit form labels
   * its select with the different key webclient.reports.rightlist.bviews, so renaming one does not
   * rename the other.
   */
  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_4 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_fmt_message_4.setKey("webclient.reports.rightlist.businessview");
    int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Writes ${bview}, the business view shown in the bvDivEdit cell.
   */
  private boolean _jspx_meth_c_out_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_1 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_c_out_1.setValue("${bview}");
    int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_1);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Runs only when the c:when above failed. Its single blank cell spans four columns so the row
   * stays as wide as the four cells it replaces.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag)_jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n     <td align=\"left\" valign=\"middle\" colspan=\"4\"></td>\n    ");
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Second choose of the summary row. It works like the first: one pass through the body, when
   * before otherwise, and at most one of them writes.
   */
  private boolean _jspx_meth_c_choose_1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_1 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent(null);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n    ");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n    ");
        int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * Writes the Showing label and the ${range} value into two cells, widths 114 and 202.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_1 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag)_jspx_th_c_choose_1);

    // True for a Boolean true or the exact string 'true'. With two strings EL compares text, so
    // 'TRUE' does not match and the blank cell is written instead.
    _jspx_th_c_when_1.setTest("${rangeBased eq 'true'}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n    <td width=\"114\" height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_5(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("</td>    \n    <td width=\"202\" height=\"18\" align=\"left\" valign=\"left\" class=\"txtGlobalBold\" id=\"showingDivEdit\">");
        if (_jspx_meth_c_out_2(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("</td>\n    ");
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * webclient.reports.showing is also the label of the showing selects in the edit form.
   */
  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_5 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((Tag)_jspx_th_c_when_1);

    _jspx_th_fmt_message_5.setKey("webclient.reports.showing");
    int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_2 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag)_jspx_th_c_when_1);

    // Writes the range value into showingDivEdit, using its string form as found in scope.
    _jspx_th_c_out_2.setValue("${range}");
    int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Fallback for reports that are not range based: one empty cell with colspan 2, the width of the
   * label and value pair it replaces.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag)_jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n     <td align=\"left\" valign=\"middle\" colspan=\"2\"></td>\n    ");
        int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Wraps a whole extra table row that is written only for a time-based report. The nested choose
   * decides what goes into that row.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_0 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);

    // Uses the same rule as the closing loadContents call: only 'true' turns on the time-based
    // parts. The summary row, the period controls in the form and the custom date script therefore
    // appear together.
    _jspx_th_c_if_0.setTest("${timeBased eq 'true'}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n  <tr>\n\t");
        if (_jspx_meth_c_choose_2(_jspx_th_c_if_0, _jspx_page_context))
          return true;
        out.write("\n  </tr>\n");
        int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Chooses between an explicit start and end time (custom period) and a named period.
   */
  private boolean _jspx_meth_c_choose_2(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_2 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_2.setParent((Tag)_jspx_th_c_if_0);
    int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
    if (_jspx_eval_c_choose_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        if (_jspx_meth_c_otherwise_3(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_2.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_2);
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_2);
    return false;
  }

  /**
   * Custom period summary: the start label and time, the end label and time, then either the time
   * window cells or a blank pair.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_2 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag)_jspx_th_c_choose_2);

    // isCustomPeriod is read only here. The edit form decides its custom state on the client from
    // the time select's value 'custom'.
    _jspx_th_c_when_2.setTest("${isCustomPeriod eq 'true'}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_6(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\" class=\"txtGlobalBold\" id=\"timeDivEdit\">");
        if (_jspx_meth_c_out_3(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_7(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\" class=\"txtGlobalBold\" id=\"timeDivEdit\">");
        if (_jspx_meth_c_out_4(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t    ");
        if (_jspx_meth_c_choose_3(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Label from webclient.cusreports.startTime, a different bundle section from the StartTime key
   * that the form uses.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_6 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((Tag)_jspx_th_c_when_2);

    _jspx_th_fmt_message_6.setKey("webclient.cusreports.startTime");
    int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_3 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_3.setPageContext(_jspx_page_context);
    _jspx_th_c_out_3.setParent((Tag)_jspx_th_c_when_2);

    // c:out writes the value's string form, so any date format must already be in the startTime
    // attribute.
    _jspx_th_c_out_3.setValue("${startTime}");
    int _jspx_eval_c_out_3 = _jspx_th_c_out_3.doStartTag();
    if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_3);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_3);
    return false;
  }

  /**
   * End time label, mirroring the start label above.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_7 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag)_jspx_th_c_when_2);

    _jspx_th_fmt_message_7.setKey("webclient.cusreports.endTime");
    int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  private boolean _jspx_meth_c_out_4(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_4 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_4.setPageContext(_jspx_page_context);
    _jspx_th_c_out_4.setParent((Tag)_jspx_th_c_when_2);

    // Writes ${endTime} in the same cell style as the start time.
    _jspx_th_c_out_4.setValue("${endTime}");
    int _jspx_eval_c_out_4 = _jspx_th_c_out_4.doStartTag();
    if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_4);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_4);
    return false;
  }

  /**
   * Nested choose under the custom period branch that decides the last two cells of the row.
   */
  private boolean _jspx_meth_c_choose_3(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_3 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_3.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_3.setParent((Tag)_jspx_th_c_when_2);
    int _jspx_eval_c_choose_3 = _jspx_th_c_choose_3.doStartTag();
    if (_jspx_eval_c_choose_3 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_c_when_3(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t    ");
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t    ");
        int evalDoAfterBody = _jspx_th_c_choose_3.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_3.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_3);
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_3);
    return false;
  }

  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_3 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag)_jspx_th_c_choose_3);

    // Same negated ipslaReport test as the first summary cells, so the time window shows exactly
    // when category and business view do.
    _jspx_th_c_when_3.setTest("${!ipslaReport eq 'true'}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_8(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("</td>    \n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\" class=\"txtGlobalBold\" id=\"periodDivEdit\">");
        if (_jspx_meth_c_out_5(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t    ");
        int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
    return false;
  }

  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_8 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((Tag)_jspx_th_c_when_3);

    // Key webclient.reports.rightlist.timewindow labels the time window in both summary branches
    // and in the form.
    _jspx_th_fmt_message_8.setKey("webclient.reports.rightlist.timewindow");
    int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_8);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_5 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_5.setPageContext(_jspx_page_context);
    _jspx_th_c_out_5.setParent((Tag)_jspx_th_c_when_3);

    // Writes ${timeWindow}. The form's timeWindow select shows the bean property of the same name.
    _jspx_th_c_out_5.setValue("${timeWindow}");
    int _jspx_eval_c_out_5 = _jspx_th_c_out_5.doStartTag();
    if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_5);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_5);
    return false;
  }

  /**
   * Blank two-column cell in place of the time window pair, so the row keeps its width.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag)_jspx_th_c_choose_3);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\" colspan=\"2\">&nbsp;</td>    \n\t\t    ");
        int evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_2.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);
    return false;
  }

  /**
   * Named period summary: the period label and domainRange, then the time window cells or a blank
   * pair, and always a trailing blank two-column cell.
   */
  private boolean _jspx_meth_c_otherwise_3(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_3 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_3.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_3.setParent((Tag)_jspx_th_c_choose_2);
    int _jspx_eval_c_otherwise_3 = _jspx_th_c_otherwise_3.doStartTag();
    if (_jspx_eval_c_otherwise_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_9(_jspx_th_c_otherwise_3, _jspx_page_context))
          return true;
        out.write("</td>    \n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\" class=\"txtGlobalBold\" id=\"timeDivEdit\">");
        if (_jspx_meth_c_out_6(_jspx_th_c_otherwise_3, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t    ");
        if (_jspx_meth_c_choose_4(_jspx_th_c_otherwise_3, _jspx_page_context))
          return true;
        out.write("\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\" colspan=\"2\">&nbsp;</td>    \n\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_3.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_3.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_3);
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_3);
    return false;
  }

  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_c_otherwise_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_9 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((Tag)_jspx_th_c_otherwise_3);

    // Period label. The form reuses this key for its time select.
    _jspx_th_fmt_message_9.setKey("webclient.reports.rightlist.Period");
    int _jspx_eval_fmt_message_9 = _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  private boolean _jspx_meth_c_out_6(JspTag _jspx_th_c_otherwise_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_6 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_6.setPageContext(_jspx_page_context);
    _jspx_th_c_out_6.setParent((Tag)_jspx_th_c_otherwise_3);

    // ${domainRange} is the named period shown when isCustomPeriod is not 'true'.
    _jspx_th_c_out_6.setValue("${domainRange}");
    int _jspx_eval_c_out_6 = _jspx_th_c_out_6.doStartTag();
    if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_6);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_6);
    return false;
  }

  /**
   * Same structure as choose_3 but nested under the otherwise branch. A change to one of them has
   * to be made in both.
   */
  private boolean _jspx_meth_c_choose_4(JspTag _jspx_th_c_otherwise_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_4 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_4.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_4.setParent((Tag)_jspx_th_c_otherwise_3);
    int _jspx_eval_c_choose_4 = _jspx_th_c_choose_4.doStartTag();
    if (_jspx_eval_c_choose_4 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_c_when_4(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write("\n\t\t    ");
        if (_jspx_meth_c_otherwise_4(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write("\n\t\t    ");
        int evalDoAfterBody = _jspx_th_c_choose_4.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_4.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_4);
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_4);
    return false;
  }

  private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_4 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_4.setPageContext(_jspx_page_context);
    _jspx_th_c_when_4.setParent((Tag)_jspx_th_c_choose_4);

    // Time window pair for the named period row, under the same ipslaReport test as the other time
    // window cells.
    _jspx_th_c_when_4.setTest("${!ipslaReport eq 'true'}");
    int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
    if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_10(_jspx_th_c_when_4, _jspx_page_context))
          return true;
        out.write("</td>    \n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\" class=\"txtGlobalBold\" id=\"periodDivEdit\">");
        if (_jspx_meth_c_out_7(_jspx_th_c_when_4, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t    ");
        int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
    return false;
  }

  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_10 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((Tag)_jspx_th_c_when_4);

    // Same key as message_8, so both branches label the time window alike.
    _jspx_th_fmt_message_10.setKey("webclient.reports.rightlist.timewindow");
    int _jspx_eval_fmt_message_10 = _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_10);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  private boolean _jspx_meth_c_out_7(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_7 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_7.setPageContext(_jspx_page_context);
    _jspx_th_c_out_7.setParent((Tag)_jspx_th_c_when_4);

    // Writes ${timeWindow} again. Only one of c_out_5 and c_out_7 runs per request, because they
    // sit in exclusive branches.
    _jspx_th_c_out_7.setValue("${timeWindow}");
    int _jspx_eval_c_out_7 = _jspx_th_c_out_7.doStartTag();
    if (_jspx_th_c_out_7.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_7);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_7);
    return false;
  }

  private boolean _jspx_meth_c_otherwise_4(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_4 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_4.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_4.setParent((Tag)_jspx_th_c_choose_4);
    int _jspx_eval_c_otherwise_4 = _jspx_th_c_otherwise_4.doStartTag();
    if (_jspx_eval_c_otherwise_4 != Tag.SKIP_BODY) {
      do {
        // Blank pair for the named period row when the time window is hidden.
        out.write("\n\t\t    <td height=\"18\" align=\"left\" valign=\"middle\" colspan=\"2\">&nbsp;</td>\n\t\t    ");
        int evalDoAfterBody = _jspx_th_c_otherwise_4.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_4.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_4);
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_4);
    return false;
  }

  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_11 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);

    // Label for the generation time. Its key comes from the admin notifications section of the
    // bundle.
    _jspx_th_fmt_message_11.setKey("webclient.admin.notifications.generatedat");
    int _jspx_eval_fmt_message_11 = _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_11);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  private boolean _jspx_meth_c_out_8(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_8 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_8.setPageContext(_jspx_page_context);
    _jspx_th_c_out_8.setParent(null);

    // Writes ${genAt}, outside any condition, so it appears for every report type.
    _jspx_th_c_out_8.setValue("${genAt}");
    int _jspx_eval_c_out_8 = _jspx_th_c_out_8.doStartTag();
    if (_jspx_th_c_out_8.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_8);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_8);
    return false;
  }

  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_12 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);

    // Caption of the edit button that reveals the form.
    _jspx_th_fmt_message_12.setKey("webclient.reports.editreport");
    int _jspx_eval_fmt_message_12 = _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_12);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Opens the Struts form. Action, method, name, style and type are given as expressions that the
   * form tag evaluates when it starts. Everything the body writes, including the hidden inputs,
   * the selects and the submit button, ends up inside the one form element.
   */
  private boolean _jspx_meth_html_form_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ELFormTag _jspx_th_html_form_0 = (ELFormTag)this._jspx_tagPool_html_form.get(ELFormTag.class);
    _jspx_th_html_form_0.setPageContext(_jspx_page_context);
    _jspx_th_html_form_0.setParent(null);

    // ${linkURL} gives the action the form posts to, so the same page can target a different
    // action on each request.
    _jspx_th_html_form_0.setActionExpr("${linkURL}");
    _jspx_th_html_form_0.setMethodExpr("POST");
    // Besides naming the HTML form, this is the name under which the form tag exposes its bean to
    // the inner html tags. Those tags give no name of their own, so they read their properties
    // from this bean.
    _jspx_th_html_form_0.setNameExpr("ReportConfigBean");
    _jspx_th_html_form_0.setStyleExpr("margin:0px;");
    // DynaValidatorForm beans declare their properties in configuration rather than as Java
    // fields. Every property read below, such as categoryList or hourLists, must be declared
    // there.
    _jspx_th_html_form_0.setTypeExpr("org.apache.struts.validator.DynaValidatorForm");
    int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
    if (_jspx_eval_html_form_0 != Tag.SKIP_BODY) {
      do {
        // The three hidden inputs are plain HTML fed by c:out from scoped attributes, not from the
        // form bean, and they are posted with every submit.
        out.write("\n\t\t<input type=\"hidden\" name=\"vmReportType\" id=\"vmReportType\" value=\"");
        if (_jspx_meth_c_out_9(_jspx_th_html_form_0, _jspx_page_context))
          return true;
        out.write("\"/>\n\t\t<input type=\"hidden\" name=\"deviceId\" id=\"deviceId\" value=\"");
        if (_jspx_meth_c_out_10(_jspx_th_html_form_0, _jspx_page_context))
          return true;
        out.write("\"/>\n\t\t<input type=\"hidden\" name=\"perVM\" id=\"perVM\" value=\"");
        if (_jspx_meth_c_out_11(_jspx_th_html_form_0, _jspx_page_context))
          return true;
        // First form row: the category and business view selects, then the showing selects, each
        // under its own condition.
        out.write("\"/>\n\n<table width=\"100%\" border=\"0\" cellspacing=\"5\" cellpadding=\"0\" class=\"tableBdrLight tableOne txtGlobal\"  bgcolor=\"#F9F9F9\">\n   <tr>\n   ");
        if (_jspx_meth_c_if_1(_jspx_th_html_form_0, _jspx_page_context))
          return true;
        // write(10) writes one line feed character.
        out.write(10);
        if (_jspx_meth_c_if_2(_jspx_th_html_form_0, _jspx_page_context))
          return true;
        out.write("\n  </tr>\n\n");
        // Period row, written only for time-based reports.
        if (_jspx_meth_c_if_3(_jspx_th_html_form_0, _jspx_page_context))
          return true;
        out.write("\n<tr>\n\n\t");
        // Row holding the custom date block or a blank cell, followed by the submit button.
        if (_jspx_meth_c_choose_5(_jspx_th_html_form_0, _jspx_page_context))
          return true;
        // The button is a div whose click calls submitForm. That function validates first and then
        // submits the form by script.
        out.write("\n\n    <td height=\"18\"  valign=\"middle\" colspan=\"3\"><div class=\"btn\" style=\"float: left;\" onclick=\"submitForm()\"><span class=\"btnLeft\">");
        if (_jspx_meth_fmt_message_20(_jspx_th_html_form_0, _jspx_page_context))
          return true;
        out.write("</span><span class=\"btnRight\">&nbsp;</span></div><div style=\"clear:both\"></div></td>\n</tr>\n</table>\n    ");
        int evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_html_form_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_form.reuse(_jspx_th_html_form_0);
      return true;
    }
    this._jspx_tagPool_html_form.reuse(_jspx_th_html_form_0);
    return false;
  }

  private boolean _jspx_meth_c_out_9(JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_9 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_9.setPageContext(_jspx_page_context);
    _jspx_th_c_out_9.setParent((Tag)_jspx_th_html_form_0);

    // The hidden vmReportType takes its value from the vmRepType attribute. The two names differ,
    // which matters when tracing where the value comes from.
    _jspx_th_c_out_9.setValue("${vmRepType}");
    int _jspx_eval_c_out_9 = _jspx_th_c_out_9.doStartTag();
    if (_jspx_th_c_out_9.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_9);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_9);
    return false;
  }

  private boolean _jspx_meth_c_out_10(JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_10 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_10.setPageContext(_jspx_page_context);
    _jspx_th_c_out_10.setParent((Tag)_jspx_th_html_form_0);

    // deviceId hidden field, with the same name as its attribute.
    _jspx_th_c_out_10.setValue("${deviceId}");
    int _jspx_eval_c_out_10 = _jspx_th_c_out_10.doStartTag();
    if (_jspx_th_c_out_10.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_10);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_10);
    return false;
  }

  private boolean _jspx_meth_c_out_11(JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_11 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_11.setPageContext(_jspx_page_context);
    _jspx_th_c_out_11.setParent((Tag)_jspx_th_html_form_0);

    // perVM hidden field, with the same name as its attribute.
    _jspx_th_c_out_11.setValue("${perVM}");
    int _jspx_eval_c_out_11 = _jspx_th_c_out_11.doStartTag();
    if (_jspx_th_c_out_11.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_11);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_11);
    return false;
  }

  private boolean _jspx_meth_c_if_1(JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_1 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_1.setPageContext(_jspx_page_context);
    _jspx_th_c_if_1.setParent((Tag)_jspx_th_html_form_0);

    // Category and business view selects appear under the same negated ipslaReport test as the
    // summary cells, so the form and the summary show or hide them together.
    _jspx_th_c_if_1.setTest("${!ipslaReport eq 'true'}");
    int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
    if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n    <td width=\"107\" height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_13(_jspx_th_c_if_1, _jspx_page_context))
          return true;
        out.write("</td>    \n    <td width=\"202\" height=\"18\" align=\"left\" valign=\"middle\" id=\"catDivEdit\">\n\n    ");
        if (_jspx_meth_html_select_0(_jspx_th_c_if_1, _jspx_page_context))
          return true;
        out.write("\n\n    </td>\n    <td width=\"107\" height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_14(_jspx_th_c_if_1, _jspx_page_context))
          return true;
        out.write("</td>    \n    <td width=\"202\" height=\"18\" align=\"left\" valign=\"middle\" id=\"bvDivEdit\">\n    ");
        if (_jspx_meth_html_select_1(_jspx_th_c_if_1, _jspx_page_context))
          return true;
        out.write("\n</td>\n");
        int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
    return false;
  }

  private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_13 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((Tag)_jspx_th_c_if_1);

    // Same bare Category key as the summary label.
    _jspx_th_fmt_message_13.setKey("Category");
    int _jspx_eval_fmt_message_13 = _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_13);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Category select bound to the bean's category property. The option whose value equals that
   * property is marked selected, and the chosen value is posted back as category.
   */
  private boolean _jspx_meth_html_select_0(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SelectTag _jspx_th_html_select_0 = (SelectTag)this._jspx_tagPool_html_select_property_styleClass_style.get(SelectTag.class);
    _jspx_th_html_select_0.setPageContext(_jspx_page_context);
    _jspx_th_html_select_0.setParent((Tag)_jspx_th_c_if_1);

    _jspx_th_html_select_0.setProperty("category");

    _jspx_th_html_select_0.setStyleClass("tableOne txtGlobal");

    _jspx_th_html_select_0.setStyle("width:130px");
    int _jspx_eval_html_select_0 = _jspx_th_html_select_0.doStartTag();
    if (_jspx_eval_html_select_0 != Tag.SKIP_BODY) {
      // EVAL_BODY_INCLUDE writes the body straight through. Any other non-zero result,
      // EVAL_BODY_BUFFERED, sends the body into a BodyContent that the select reads before
      // writing its own markup.
      if (_jspx_eval_html_select_0 != Tag.EVAL_BODY_INCLUDE) {
        // pushBody replaces the page's writer with a BodyContent. Until popBody, every out.write
        // in this method lands there, and nested tag methods pick it up through getOut.
        out = _jspx_page_context.pushBody();
        _jspx_th_html_select_0.setBodyContent((BodyContent)out);
        // doInitBody runs once, after the BodyContent is set and before the first pass of the
        // body.
        _jspx_th_html_select_0.doInitBody();
      }
      do {
        out.write("\n         ");
        if (_jspx_meth_html_options_0(_jspx_th_html_select_0, _jspx_page_context))
          return true;
        out.write(" \n    ");
        // SelectTag's doAfterBody keeps the collected body text so that doEndTag can write it
        // inside the select element, and returns SKIP_BODY, so the loop runs once.
        int evalDoAfterBody = _jspx_th_html_select_0.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
      // Pops only when it pushed above, so the writer is back to the enclosing one before doEndTag
      // writes the finished select there.
      if (_jspx_eval_html_select_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_html_select_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_select_property_styleClass_style.reuse(_jspx_th_html_select_0);
      return true;
    }
    this._jspx_tagPool_html_select_property_styleClass_style.reuse(_jspx_th_html_select_0);
    return false;
  }

  /**
   * Options for the category select: values from categoryList and labels from categoryDispList,
   * paired by position. Both lists must therefore hold their entries in the same order.
   */
  private boolean _jspx_meth_html_options_0(JspTag _jspx_th_html_select_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OptionsTag _jspx_th_html_options_0 = (OptionsTag)this._jspx_tagPool_html_options_property_labelProperty_nobody.get(OptionsTag.class);
    _jspx_th_html_options_0.setPageContext(_jspx_page_context);
    _jspx_th_html_options_0.setParent((Tag)_jspx_th_html_select_0);

    _jspx_th_html_options_0.setProperty("categoryList");

    _jspx_th_html_options_0.setLabelProperty("categoryDispList");
    int _jspx_eval_html_options_0 = _jspx_th_html_options_0.doStartTag();
    // The options tag has no body, so only doStartTag and doEndTag run. The option elements go to
    // whatever writer is current, which here is the select's BodyContent when it pushed one.
    if (_jspx_th_html_options_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_0);
      return true;
    }
    this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_14(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_14 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((Tag)_jspx_th_c_if_1);

    // Label for the business view select, distinct from the summary's businessview key.
    _jspx_th_fmt_message_14.setKey("webclient.reports.rightlist.bviews");
    int _jspx_eval_fmt_message_14 = _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_14);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Business view select bound to bview. It shares the category select's pool because it sets the
   * same three attributes.
   */
  private boolean _jspx_meth_html_select_1(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SelectTag _jspx_th_html_select_1 = (SelectTag)this._jspx_tagPool_html_select_property_styleClass_style.get(SelectTag.class);
    _jspx_th_html_select_1.setPageContext(_jspx_page_context);
    _jspx_th_html_select_1.setParent((Tag)_jspx_th_c_if_1);

    _jspx_th_html_select_1.setProperty("bview");

    _jspx_th_html_select_1.setStyleClass("tableOne txtGlobal");

    _jspx_th_html_select_1.setStyle("width:130px");
    int _jspx_eval_html_select_1 = _jspx_th_html_select_1.doStartTag();
    if (_jspx_eval_html_select_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_html_select_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_html_select_1.setBodyContent((BodyContent)out);
        _jspx_th_html_select_1.doInitBody();
      }
      do {
        out.write("\n         ");
        if (_jspx_meth_html_options_1(_jspx_th_html_select_1, _jspx_page_context))
          return true;
        out.write(" \n    ");
        int evalDoAfterBody = _jspx_th_html_select_1.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
      if (_jspx_eval_html_select_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_html_select_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_select_property_styleClass_style.reuse(_jspx_th_html_select_1);
      return true;
    }
    this._jspx_tagPool_html_select_property_styleClass_style.reuse(_jspx_th_html_select_1);
    return false;
  }

  private boolean _jspx_meth_html_options_1(JspTag _jspx_th_html_select_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OptionsTag _jspx_th_html_options_1 = (OptionsTag)this._jspx_tagPool_html_options_property_labelProperty_nobody.get(OptionsTag.class);
    _jspx_th_html_options_1.setPageContext(_jspx_page_context);
    _jspx_th_html_options_1.setParent((Tag)_jspx_th_html_select_1);

    // Values come from bviewValList and labels from bviewList, matched by position.
    _jspx_th_html_options_1.setProperty("bviewValList");

    _jspx_th_html_options_1.setLabelProperty("bviewList");
    int _jspx_eval_html_options_1 = _jspx_th_html_options_1.doStartTag();
    if (_jspx_th_html_options_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_1);
      return true;
    }
    this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_1);
    return false;
  }

  private boolean _jspx_meth_c_if_2(JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_2 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_2.setPageContext(_jspx_page_context);
    _jspx_th_c_if_2.setParent((Tag)_jspx_th_html_form_0);

    // Showing controls, written only when rangeBased is 'true'. That is also when loadContents
    // calls dispNo, so noOfDisp exists whenever dispNo runs from there.
    _jspx_th_c_if_2.setTest("${rangeBased eq 'true'}");
    int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
    if (_jspx_eval_c_if_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n    <td width=\"80\" height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_15(_jspx_th_c_if_2, _jspx_page_context))
          return true;
        // The commented-out select in this chunk stays in the HTML as a comment and has no effect
        // on the form.
        out.write("</td>    \n    <td width=\"175\" height=\"18\" align=\"right\" valign=\"middle\" id=\"showingDivEdit\">\n    \n    <!--select class=\"ipslaFormStyle\"  style=\"width: 130px\">\n      <option value=\"1\">1</option>\n    </select-->\n\n\t\t<span>\n\t\t\t");
        if (_jspx_meth_html_select_2(_jspx_th_c_if_2, _jspx_page_context))
          return true;
        out.write("\n\t\t</span>\n\t\t<span>\n\t\t\t");
        if (_jspx_meth_html_select_3(_jspx_th_c_if_2, _jspx_page_context))
          return true;
        out.write("\n\t\t</span>\n\n</td>\n");
        int evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_if_2.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_2);
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_2);
    return false;
  }

  private boolean _jspx_meth_fmt_message_15(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_15 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent((Tag)_jspx_th_c_if_2);

    // Same showing key as the summary label.
    _jspx_th_fmt_message_15.setKey("webclient.reports.showing");
    int _jspx_eval_fmt_message_15 = _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_15);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * showType select. Its onchange passes the new value to dispNo, which enables the top select
   * unless that value is '0'.
   */
  private boolean _jspx_meth_html_select_2(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SelectTag _jspx_th_html_select_2 = (SelectTag)this._jspx_tagPool_html_select_styleClass_style_property_onchange.get(SelectTag.class);
    _jspx_th_html_select_2.setPageContext(_jspx_page_context);
    _jspx_th_html_select_2.setParent((Tag)_jspx_th_c_if_2);

    _jspx_th_html_select_2.setProperty("showType");

    _jspx_th_html_select_2.setStyleClass("tableOne txtGlobal");

    _jspx_th_html_select_2.setStyle("width:100px");

    _jspx_th_html_select_2.setOnchange("dispNo(this.value)");
    int _jspx_eval_html_select_2 = _jspx_th_html_select_2.doStartTag();
    if (_jspx_eval_html_select_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_html_select_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_html_select_2.setBodyContent((BodyContent)out);
        _jspx_th_html_select_2.doInitBody();
      }
      do {
        out.write("\n\t\t\t                ");
        if (_jspx_meth_html_options_2(_jspx_th_html_select_2, _jspx_page_context))
          return true;
        out.write(" \n\t\t\t");
        int evalDoAfterBody = _jspx_th_html_select_2.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
      if (_jspx_eval_html_select_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_html_select_2.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_select_styleClass_style_property_onchange.reuse(_jspx_th_html_select_2);
      return true;
    }
    this._jspx_tagPool_html_select_styleClass_style_property_onchange.reuse(_jspx_th_html_select_2);
    return false;
  }

  private boolean _jspx_meth_html_options_2(JspTag _jspx_th_html_select_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OptionsTag _jspx_th_html_options_2 = (OptionsTag)this._jspx_tagPool_html_options_property_labelProperty_nobody.get(OptionsTag.class);
    _jspx_th_html_options_2.setPageContext(_jspx_page_context);
    _jspx_th_html_options_2.setParent((Tag)_jspx_th_html_select_2);

    // showTypeList supplies the values and showTypeValues the labels. Whichever option carries the
    // value '0' is the one that disables the top select.
    _jspx_th_html_options_2.setProperty("showTypeList");

    _jspx_th_html_options_2.setLabelProperty("showTypeValues");
    int _jspx_eval_html_options_2 = _jspx_th_html_options_2.doStartTag();
    if (_jspx_th_html_options_2.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_2);
      return true;
    }
    this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_2);
    return false;
  }

  /**
   * Select for the top property. It is given the id noOfDisp so that dispNo can find it with
   * getElementById.
   */
  private boolean _jspx_meth_html_select_3(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SelectTag _jspx_th_html_select_3 = (SelectTag)this._jspx_tagPool_html_select_styleId_property_style_styleClass.get(SelectTag.class);
    _jspx_th_html_select_3.setPageContext(_jspx_page_context);
    _jspx_th_html_select_3.setParent((Tag)_jspx_th_c_if_2);

    _jspx_th_html_select_3.setProperty("top");

    _jspx_th_html_select_3.setStyleClass("tableOne txtGlobal");

    _jspx_th_html_select_3.setStyle("width:50px");

    _jspx_th_html_select_3.setStyleId("noOfDisp");
    int _jspx_eval_html_select_3 = _jspx_th_html_select_3.doStartTag();
    if (_jspx_eval_html_select_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_html_select_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_html_select_3.setBodyContent((BodyContent)out);
        _jspx_th_html_select_3.doInitBody();
      }
      do {
        out.write("\n\t\t\t                ");
        if (_jspx_meth_html_options_3(_jspx_th_html_select_3, _jspx_page_context))
          return true;
        out.write(" \n\t\t\t");
        int evalDoAfterBody = _jspx_th_html_select_3.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
      if (_jspx_eval_html_select_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_html_select_3.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_select_styleId_property_style_styleClass.reuse(_jspx_th_html_select_3);
      return true;
    }
    this._jspx_tagPool_html_select_styleId_property_style_styleClass.reuse(_jspx_th_html_select_3);
    return false;
  }

  private boolean _jspx_meth_html_options_3(JspTag _jspx_th_html_select_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OptionsTag _jspx_th_html_options_3 = (OptionsTag)this._jspx_tagPool_html_options_property_labelProperty_nobody.get(OptionsTag.class);
    _jspx_th_html_options_3.setPageContext(_jspx_page_context);
    _jspx_th_html_options_3.setParent((Tag)_jspx_th_html_select_3);

    // topLists supplies the values and topListValues the labels.
    _jspx_th_html_options_3.setProperty("topLists");

    _jspx_th_html_options_3.setLabelProperty("topListValues");
    int _jspx_eval_html_options_3 = _jspx_th_html_options_3.doStartTag();
    if (_jspx_th_html_options_3.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_3);
      return true;
    }
    this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_3);
    return false;
  }

  /**
   * Period row of the form, only for time-based reports: the time select, the optional time window
   * select, then a blank two-column cell.
   */
  private boolean _jspx_meth_c_if_3(JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_3 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_3.setPageContext(_jspx_page_context);
    _jspx_th_c_if_3.setParent((Tag)_jspx_th_html_form_0);

    _jspx_th_c_if_3.setTest("${timeBased eq 'true'}");
    int _jspx_eval_c_if_3 = _jspx_th_c_if_3.doStartTag();
    if (_jspx_eval_c_if_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n  <tr>\n    <td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_16(_jspx_th_c_if_3, _jspx_page_context))
          return true;
        out.write("</td>    \n    <td height=\"18\" align=\"left\" valign=\"middle\" id=\"timeDivEdit\">\n    ");
        if (_jspx_meth_html_select_4(_jspx_th_c_if_3, _jspx_page_context))
          return true;
        out.write(" \n    </td>\n   ");
        if (_jspx_meth_c_if_4(_jspx_th_c_if_3, _jspx_page_context))
          return true;
        out.write("\n    <td height=\"18\" align=\"left\" valign=\"middle\" colspan=2>&nbsp;</td>    \n  </tr>\n");
        int evalDoAfterBody = _jspx_th_c_if_3.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_if_3.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_3);
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_3);
    return false;
  }

  private boolean _jspx_meth_fmt_message_16(JspTag _jspx_th_c_if_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_16 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent((Tag)_jspx_th_c_if_3);

    // Period label, the same key as the summary's named period.
    _jspx_th_fmt_message_16.setKey("webclient.reports.rightlist.Period");
    int _jspx_eval_fmt_message_16 = _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_16);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * time select. Its onchange calls showHideCustom, so choosing the option whose value is 'custom'
   * enables the date fields. Its options come from timeLists, so one of them must carry that exact
   * value for the custom fields to become usable.
   */
  private boolean _jspx_meth_html_select_4(JspTag _jspx_th_c_if_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SelectTag _jspx_th_html_select_4 = (SelectTag)this._jspx_tagPool_html_select_styleClass_style_property_onchange.get(SelectTag.class);
    _jspx_th_html_select_4.setPageContext(_jspx_page_context);
    _jspx_th_html_select_4.setParent((Tag)_jspx_th_c_if_3);

    _jspx_th_html_select_4.setProperty("time");

    _jspx_th_html_select_4.setStyleClass("tableOne txtGlobal");

    _jspx_th_html_select_4.setStyle("width:130px");

    _jspx_th_html_select_4.setOnchange("showHideCustom()");
    int _jspx_eval_html_select_4 = _jspx_th_html_select_4.doStartTag();
    if (_jspx_eval_html_select_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_html_select_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_html_select_4.setBodyContent((BodyContent)out);
        _jspx_th_html_select_4.doInitBody();
      }
      do {
        // Writes a line feed (10) and then a tab (9) before the options.
        out.write(10);
        out.write(9);
        if (_jspx_meth_html_options_4(_jspx_th_html_select_4, _jspx_page_context))
          return true;
        out.write(" \n    ");
        int evalDoAfterBody = _jspx_th_html_select_4.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
      if (_jspx_eval_html_select_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_html_select_4.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_select_styleClass_style_property_onchange.reuse(_jspx_th_html_select_4);
      return true;
    }
    this._jspx_tagPool_html_select_styleClass_style_property_onchange.reuse(_jspx_th_html_select_4);
    return false;
  }

  private boolean _jspx_meth_html_options_4(JspTag _jspx_th_html_select_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OptionsTag _jspx_th_html_options_4 = (OptionsTag)this._jspx_tagPool_html_options_property_labelProperty_nobody.get(OptionsTag.class);
    _jspx_th_html_options_4.setPageContext(_jspx_page_context);
    _jspx_th_html_options_4.setParent((Tag)_jspx_th_html_select_4);

    // timeLists supplies the values and timeListValues the labels.
    _jspx_th_html_options_4.setProperty("timeLists");

    _jspx_th_html_options_4.setLabelProperty("timeListValues");
    int _jspx_eval_html_options_4 = _jspx_th_html_options_4.doStartTag();
    if (_jspx_th_html_options_4.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_4);
      return true;
    }
    this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_4);
    return false;
  }

  private boolean _jspx_meth_c_if_4(JspTag _jspx_th_c_if_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_4 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_4.setPageContext(_jspx_page_context);
    _jspx_th_c_if_4.setParent((Tag)_jspx_th_c_if_3);

    // Time window select, under the same negated ipslaReport test as the summary.
    _jspx_th_c_if_4.setTest("${!ipslaReport eq 'true'}");
    int _jspx_eval_c_if_4 = _jspx_th_c_if_4.doStartTag();
    if (_jspx_eval_c_if_4 != Tag.SKIP_BODY) {
      do {
        out.write("\n    <td height=\"18\" align=\"left\" valign=\"middle\">");
        if (_jspx_meth_fmt_message_17(_jspx_th_c_if_4, _jspx_page_context))
          return true;
        out.write("</td>    \n    <td height=\"18\" align=\"left\" valign=\"middle\" id=\"periodDivEdit\">\n    ");
        if (_jspx_meth_html_select_5(_jspx_th_c_if_4, _jspx_page_context))
          return true;
        out.write(" \n    </td>\n   ");
        int evalDoAfterBody = _jspx_th_c_if_4.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_if_4.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_4);
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_4);
    return false;
  }

  private boolean _jspx_meth_fmt_message_17(JspTag _jspx_th_c_if_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_17 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent((Tag)_jspx_th_c_if_4);

    // Third use of the timewindow key, keeping form and summary labels the same.
    _jspx_th_fmt_message_17.setKey("webclient.reports.rightlist.timewindow");
    int _jspx_eval_fmt_message_17 = _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_17);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  private boolean _jspx_meth_html_select_5(JspTag _jspx_th_c_if_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SelectTag _jspx_th_html_select_5 = (SelectTag)this._jspx_tagPool_html_select_property_styleClass_style.get(SelectTag.class);
    _jspx_th_html_select_5.setPageContext(_jspx_page_context);
    _jspx_th_html_select_5.setParent((Tag)_jspx_th_c_if_4);

    // timeWindow select, drawn from the shared property, styleClass and style pool.
    _jspx_th_html_select_5.setProperty("timeWindow");

    _jspx_th_html_select_5.setStyleClass("tableOne txtGlobal");

    _jspx_th_html_select_5.setStyle("width:130px");
    int _jspx_eval_html_select_5 = _jspx_th_html_select_5.doStartTag();
    if (_jspx_eval_html_select_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_html_select_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_html_select_5.setBodyContent((BodyContent)out);
        _jspx_th_html_select_5.doInitBody();
      }
      do {
        out.write(10);
        out.write(9);
        if (_jspx_meth_html_options_5(_jspx_th_html_select_5, _jspx_page_context))
          return true;
        out.write(" \n    ");
        int evalDoAfterBody = _jspx_th_html_select_5.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
      if (_jspx_eval_html_select_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_html_select_5.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_select_property_styleClass_style.reuse(_jspx_th_html_select_5);
      return true;
    }
    this._jspx_tagPool_html_select_property_styleClass_style.reuse(_jspx_th_html_select_5);
    return false;
  }

  private boolean _jspx_meth_html_options_5(JspTag _jspx_th_html_select_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OptionsTag _jspx_th_html_options_5 = (OptionsTag)this._jspx_tagPool_html_options_property_labelProperty_nobody.get(OptionsTag.class);
    _jspx_th_html_options_5.setPageContext(_jspx_page_context);
    _jspx_th_html_options_5.setParent((Tag)_jspx_th_html_select_5);

    // Here the property, timeWindowListValues, gives the option values and the label property,
    // timeWindowList, gives the text. This naming runs the opposite way from the other lists.
    _jspx_th_html_options_5.setProperty("timeWindowListValues");

    _jspx_th_html_options_5.setLabelProperty("timeWindowList");
    int _jspx_eval_html_options_5 = _jspx_th_html_options_5.doStartTag();
    if (_jspx_th_html_options_5.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_5);
      return true;
    }
    this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_5);
    return false;
  }

  /**
   * Custom date block for time-based reports, or a blank five-column cell otherwise.
   */
  private boolean _jspx_meth_c_choose_5(JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_5 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_5.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_5.setParent((Tag)_jspx_th_html_form_0);
    int _jspx_eval_c_choose_5 = _jspx_th_c_choose_5.doStartTag();
    if (_jspx_eval_c_choose_5 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_c_when_5(_jspx_th_c_choose_5, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        if (_jspx_meth_c_otherwise_5(_jspx_th_c_choose_5, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_choose_5.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_5.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_5);
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_5);
    return false;
  }

  /**
   * Writes the start and end date fields with their calendar buttons and hour selects, the two
   * Calendar.setup calls that bind them, and the hidden show field that submitForm fills.
   */
  private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_5 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_5.setPageContext(_jspx_page_context);
    _jspx_th_c_when_5.setParent((Tag)_jspx_th_c_choose_5);

    _jspx_th_c_when_5.setTest("${timeBased eq 'true'}");
    int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
    if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
      do {
        // span_StartTime is the label element that custHide greys out and custShow restores.
        out.write("\n<!--Custom Period starts-->\n     \t<td height=\"18\" colspan=4><table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n            <tr>\n\n\t\t<td width=\"105\" nowrap><span id=\"span_StartTime\" width=\"102\" class=\"txtGlobal\">");
        if (_jspx_meth_fmt_message_18(_jspx_th_c_when_5, _jspx_page_context))
          return true;
        out.write("</span></td>\n\t\t<td width=\"274\"><table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td>");
        if (_jspx_meth_html_text_0(_jspx_th_c_when_5, _jspx_page_context))
          return true;
        out.write("\n\t\t</td>\n\t\t<td  width=\"20\" style=\"padding: 0px 5px 0px 5px;\" ><a href=\"#\" ><img src=\"/webclient/devices/images/calendar-button.gif\" id=\"startTrigger\" title=\"Date selector\" border=\"0\" /></a></td>\n\t\t<td >\n\t\t\t");
        if (_jspx_meth_html_select_6(_jspx_th_c_when_5, _jspx_page_context))
          return true;
        // Calendar.setup, from the calendar scripts loaded in the head, binds the input with id
        // start to the button startTrigger and writes picked dates as %Y-%m-%d, the format getDate
        // splits on '-'. The script comes right after the elements it names, so both exist when it
        // runs.
        out.write("</td>\n                          </tr>\n                      </table>\n\t\t </td>\n\t \t <script type=\"text/javascript\">\n\t\t\t\t\t    Calendar.setup({\n\t\t\t\t        inputField     :    \"start\",     // id of the input field\n\t\t\t\t        ifFormat       :    \"%Y-%m-%d\",      // format of the input field\n\t\t\t\t        button         :    \"startTrigger\",  // trigger for the calendar (button ID)\n\t\t\t\t        align          :    \"Tl\",           // alignment (defaults to \"Bl\")\n\t\t\t\t        singleClick    :    true\n\t\t\t\t\t    });\n\t\t </script>\n\n\n\t\t<td width=\"115\" align=\"center\" nowrap><span id=\"span_EndTime\" class=\"txtGlobal\">\n            ");
        if (_jspx_meth_fmt_message_19(_jspx_th_c_when_5, _jspx_page_context))
          return true;
        out.write("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span></td>\n\t\t<td width=\"330\"><table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td>\n            ");
        if (_jspx_meth_html_text_1(_jspx_th_c_when_5, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t<td width=\"20\" style=\"padding: 0px 5px 0px 5px;\" ><a href=\"#\" ><img src=\"/webclient/devices/images/calendar-button.gif\" id=\"endTrigger\" title=\"Date selector\" border=\"0\" /></a></td>\n\t\t\t <td align=\"left\" >\n\t\t\t ");
        if (_jspx_meth_html_select_7(_jspx_th_c_when_5, _jspx_page_context))
          return true;
        // Same binding for the end field and endTrigger. Changing one of these ids means changing
        // it in html_text_1 and in custHide and custShow as well.
        out.write("</td>\n                          </tr>\n                      </table>\n\t\t\t </td>\n\t\t \t <script type=\"text/javascript\">\n\t\t\t\t\t    Calendar.setup({\n\t\t\t\t        inputField     :    \"end\",     // id of the input field\n\t\t\t\t        ifFormat       :    \"%Y-%m-%d\",      // format of the input field\n\t\t\t\t        button         :    \"endTrigger\",  // trigger for the calendar (button ID)\n\t\t\t\t        align          :    \"Tl\",           // alignment (defaults to \"Bl\")\n\t\t\t\t        singleClick    :    true\n\t\t\t\t\t    });\n\t    \t </script>\n\n\t\t</tr>\n\n\t\t</table>\n\t");
        // The hidden show input is written only in this branch. submitForm writes to it only when
        // timeBasedReport is 'true', which matches this branch's own condition.
        out.write("\n</td>\n            <input type=\"hidden\" name=\"show\" />\n\n<!--Custom Period ends-->\n\t\t");
        int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_5.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
    return false;
  }

  private boolean _jspx_meth_fmt_message_18(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_18 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent((Tag)_jspx_th_c_when_5);

    // Start time label, placed inside span_StartTime.
    _jspx_th_fmt_message_18.setKey("webclient.reports.rightlist.StartTime");
    int _jspx_eval_fmt_message_18 = _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_18);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * Start date text field bound to startTime, with id start, the id that Calendar.setup targets.
   */
  private boolean _jspx_meth_html_text_0(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_html_text_0 = (TextTag)this._jspx_tagPool_html_text_styleClass_styleId_size_readonly_property_nobody.get(TextTag.class);
    _jspx_th_html_text_0.setPageContext(_jspx_page_context);
    _jspx_th_html_text_0.setParent((Tag)_jspx_th_c_when_5);

    _jspx_th_html_text_0.setProperty("startTime");

    _jspx_th_html_text_0.setSize("19");

    // Read-only, so the date is meant to come from the calendar popup, but the field is still
    // submitted. Only when custHide disables it is it left out of the POST.
    _jspx_th_html_text_0.setReadonly(true);

    _jspx_th_html_text_0.setStyleId("start");

    _jspx_th_html_text_0.setStyleClass("tableOne txtGlobal");
    int _jspx_eval_html_text_0 = _jspx_th_html_text_0.doStartTag();
    if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_text_styleClass_styleId_size_readonly_property_nobody.reuse(_jspx_th_html_text_0);
      return true;
    }
    this._jspx_tagPool_html_text_styleClass_styleId_size_readonly_property_nobody.reuse(_jspx_th_html_text_0);
    return false;
  }

  /**
   * startHour select. Its value becomes the hour that getDate applies to the start date.
   */
  private boolean _jspx_meth_html_select_6(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SelectTag _jspx_th_html_select_6 = (SelectTag)this._jspx_tagPool_html_select_styleClass_property.get(SelectTag.class);
    _jspx_th_html_select_6.setPageContext(_jspx_page_context);
    _jspx_th_html_select_6.setParent((Tag)_jspx_th_c_when_5);

    _jspx_th_html_select_6.setStyleClass("tableOne txtGlobal");

    _jspx_th_html_select_6.setProperty("startHour");
    int _jspx_eval_html_select_6 = _jspx_th_html_select_6.doStartTag();
    if (_jspx_eval_html_select_6 != Tag.SKIP_BODY) {
      if (_jspx_eval_html_select_6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_html_select_6.setBodyContent((BodyContent)out);
        _jspx_th_html_select_6.doInitBody();
      }
      do {
        out.write("\n\t\t\t    ");
        if (_jspx_meth_html_options_6(_jspx_th_html_select_6, _jspx_page_context))
          return true;
        out.write(" \n\t\t\t");
        int evalDoAfterBody = _jspx_th_html_select_6.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
      if (_jspx_eval_html_select_6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_html_select_6.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_select_styleClass_property.reuse(_jspx_th_html_select_6);
      return true;
    }
    this._jspx_tagPool_html_select_styleClass_property.reuse(_jspx_th_html_select_6);
    return false;
  }

  private boolean _jspx_meth_html_options_6(JspTag _jspx_th_html_select_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OptionsTag _jspx_th_html_options_6 = (OptionsTag)this._jspx_tagPool_html_options_property_labelProperty_nobody.get(OptionsTag.class);
    _jspx_th_html_options_6.setPageContext(_jspx_page_context);
    _jspx_th_html_options_6.setParent((Tag)_jspx_th_html_select_6);

    // Hour options shared with the end hour select: values from hourLists, labels from
    // hourListValues.
    _jspx_th_html_options_6.setProperty("hourLists");

    _jspx_th_html_options_6.setLabelProperty("hourListValues");
    int _jspx_eval_html_options_6 = _jspx_th_html_options_6.doStartTag();
    if (_jspx_th_html_options_6.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_6);
      return true;
    }
    this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_6);
    return false;
  }

  private boolean _jspx_meth_fmt_message_19(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_19 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_19.setParent((Tag)_jspx_th_c_when_5);

    // End time label, placed inside span_EndTime and padded with five non-breaking spaces.
    _jspx_th_fmt_message_19.setKey("webclient.reports.rightlist.EndTime");
    int _jspx_eval_fmt_message_19 = _jspx_th_fmt_message_19.doStartTag();
    if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_19);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_19);
    return false;
  }

  /**
   * End date field with id end, 15 characters wide against 19 for the start, and also read-only.
   */
  private boolean _jspx_meth_html_text_1(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_html_text_1 = (TextTag)this._jspx_tagPool_html_text_styleClass_styleId_size_readonly_property_nobody.get(TextTag.class);
    _jspx_th_html_text_1.setPageContext(_jspx_page_context);
    _jspx_th_html_text_1.setParent((Tag)_jspx_th_c_when_5);

    _jspx_th_html_text_1.setProperty("endTime");

    _jspx_th_html_text_1.setSize("15");

    _jspx_th_html_text_1.setReadonly(true);

    _jspx_th_html_text_1.setStyleId("end");

    _jspx_th_html_text_1.setStyleClass("tableOne txtGlobal");
    int _jspx_eval_html_text_1 = _jspx_th_html_text_1.doStartTag();
    if (_jspx_th_html_text_1.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_text_styleClass_styleId_size_readonly_property_nobody.reuse(_jspx_th_html_text_1);
      return true;
    }
    this._jspx_tagPool_html_text_styleClass_styleId_size_readonly_property_nobody.reuse(_jspx_th_html_text_1);
    return false;
  }

  /**
   * endHour select, the hour that getDate applies to the end date.
   */
  private boolean _jspx_meth_html_select_7(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SelectTag _jspx_th_html_select_7 = (SelectTag)this._jspx_tagPool_html_select_styleClass_property.get(SelectTag.class);
    _jspx_th_html_select_7.setPageContext(_jspx_page_context);
    _jspx_th_html_select_7.setParent((Tag)_jspx_th_c_when_5);

    _jspx_th_html_select_7.setStyleClass("tableOne txtGlobal");

    _jspx_th_html_select_7.setProperty("endHour");
    int _jspx_eval_html_select_7 = _jspx_th_html_select_7.doStartTag();
    if (_jspx_eval_html_select_7 != Tag.SKIP_BODY) {
      if (_jspx_eval_html_select_7 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_html_select_7.setBodyContent((BodyContent)out);
        _jspx_th_html_select_7.doInitBody();
      }
      do {
        out.write("\n\t\t        ");
        if (_jspx_meth_html_options_7(_jspx_th_html_select_7, _jspx_page_context))
          return true;
        out.write(" \n\t\t\t");
        int evalDoAfterBody = _jspx_th_html_select_7.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
      if (_jspx_eval_html_select_7 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_html_select_7.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_select_styleClass_property.reuse(_jspx_th_html_select_7);
      return true;
    }
    this._jspx_tagPool_html_select_styleClass_property.reuse(_jspx_th_html_select_7);
    return false;
  }

  private boolean _jspx_meth_html_options_7(JspTag _jspx_th_html_select_7, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OptionsTag _jspx_th_html_options_7 = (OptionsTag)this._jspx_tagPool_html_options_property_labelProperty_nobody.get(OptionsTag.class);
    _jspx_th_html_options_7.setPageContext(_jspx_page_context);
    _jspx_th_html_options_7.setParent((Tag)_jspx_th_html_select_7);

    // Same hour lists as the start select, so both offer the same hours.
    _jspx_th_html_options_7.setProperty("hourLists");

    _jspx_th_html_options_7.setLabelProperty("hourListValues");
    int _jspx_eval_html_options_7 = _jspx_th_html_options_7.doStartTag();
    if (_jspx_th_html_options_7.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_7);
      return true;
    }
    this._jspx_tagPool_html_options_property_labelProperty_nobody.reuse(_jspx_th_html_options_7);
    return false;
  }

  /**
   * Reports that are not time based get one blank cell spanning five columns where the custom
   * block would be.
   */
  private boolean _jspx_meth_c_otherwise_5(JspTag _jspx_th_c_choose_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_5 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_5.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_5.setParent((Tag)_jspx_th_c_choose_5);
    int _jspx_eval_c_otherwise_5 = _jspx_th_c_otherwise_5.doStartTag();
    if (_jspx_eval_c_otherwise_5 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t    <td colspan=5>&nbsp;</td>\n\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_5.doAfterBody();

        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_5.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_5);
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_5);
    return false;
  }

  private boolean _jspx_meth_fmt_message_20(JspTag _jspx_th_html_form_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_20 = (MessageTag)this._jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_20.setParent((Tag)_jspx_th_html_form_0);

    // Caption of the submit button.
    _jspx_th_fmt_message_20.setKey("webclient.button.ShowReport");
    int _jspx_eval_fmt_message_20 = _jspx_th_fmt_message_20.doStartTag();
    if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_20);
      return true;
    }
    this._jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_20);
    return false;
  }

  private boolean _jspx_meth_c_out_12(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_12 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_12.setPageContext(_jspx_page_context);
    _jspx_th_c_out_12.setParent(null);

    // First loadContents argument: the timeBased attribute as text. A Boolean true prints as
    // 'true' and so passes the script's string test.
    _jspx_th_c_out_12.setValue("${timeBased}");
    int _jspx_eval_c_out_12 = _jspx_th_c_out_12.doStartTag();
    if (_jspx_th_c_out_12.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_12);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_12);
    return false;
  }

  private boolean _jspx_meth_c_out_13(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_13 = (OutTag)this._jspx_tagPool_c_out_value_nobody.get(OutTag.class);
    _jspx_th_c_out_13.setPageContext(_jspx_page_context);
    _jspx_th_c_out_13.setParent(null);

    // Second loadContents argument, rangeBased, which the script compares with the string 'true'
    // before calling dispNo.
    _jspx_th_c_out_13.setValue("${rangeBased}");
    int _jspx_eval_c_out_13 = _jspx_th_c_out_13.doStartTag();
    if (_jspx_th_c_out_13.doEndTag() == Tag.SKIP_PAGE) {
      this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_13);
      return true;
    }
    this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_13);
    return false;
  }
}
