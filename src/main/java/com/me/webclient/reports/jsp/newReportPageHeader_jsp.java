/*
 * Serves the HTML header of a report page: the skin stylesheet, scripts, a bar of export, print
 * and email icons, and a hidden pop-up form that mails the report through an asynchronous GET.
 * _jspService writes fixed markup in order and calls one private method per tag. Each method takes
 * a handler from one of six pools filled in _jspInit, sets its page context, parent and attribute,
 * runs it, then hands it back. Nested c:choose, c:when and c:otherwise methods pick the icons from
 * scoped attributes such as oldreport, ReportObject, Charts and isDemoUser. A true result from any
 * tag method ends the page at once.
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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Request handling lives in _jspService. The pool fields are set once in _jspInit and shared by
 * every request this instance serves, while per-request state stays in locals and in the
 * PageContext handed to each tag method. A pool hands out a handler only while no one else holds
 * it, so concurrent requests each work on their own handler instances.
 */
public final class newReportPageHeader_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Container-wide factory that supplies and takes back the PageContext for each request, and that
   * gives _jspInit the application-level JSP context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Files this page depends on. The static block below fills it once with the shared include, and
   * getDependants hands the same list out so the container can tell when that include changes.
   */
  private static List _jspx_dependants;

  /**
   * Pool for c:out handlers that take both a value and a default. Only the skin lookup in
   * _jspx_meth_c_out_0 uses it, which keeps handlers with different attribute sets in different
   * pools.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value_default;
  /**
   * Pool for c:out handlers that set only a value; every other c:out method draws from it, nested
   * or not.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value;
  /**
   * One pool serves all fmt:message methods, since each of them sets only the key.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * The choose pool can have several handlers out at once: _jspx_meth_c_choose_0 holds one while
   * _jspx_meth_c_choose_2 and _jspx_meth_c_choose_3 take more from the same pool beneath it. The
   * when and otherwise pools below behave the same way.
   */
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_c_otherwise;

  private ExpressionFactory _el_expressionfactory;
  private AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the list itself, so any change a caller makes shows up in every later call.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  static {
    // Capacity matches the single entry added on the next line.
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
  }

  /**
   * Runs before the first request. Every tag method calls get on a pool without a null check, and
   * _jspDestroy calls release on all six, so each pool must be created here.
   */
  public void _jspInit() {
    // Each pool is built from the servlet config, which is where it reads its limit on idle
    // handlers.
    _jspx_tagPool_c_out_value_default = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // The attribute is looked up by the processor's class name; if the context holds none, the
    // field is simply null.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Runs when the servlet is taken out of service. Each pool calls release on the idle handlers it
   * still holds.
   */
  public void _jspDestroy() {
    _jspx_tagPool_c_out_value_default.release();
    _jspx_tagPool_c_out_value.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_c_otherwise.release();
  }

  /**
   * Writes the header for one request in a fixed order: head markup and skin stylesheet, then the
   * inline script with its localized alert texts, the icon bar, the hidden no-mail-server panel,
   * and the email form. Static text goes straight to out, and every dynamic piece comes from a
   * private tag method that writes to the same writer, so moving a call moves its output. Errors
   * are caught below, and the page context is given back in the finally block on every path.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    // All four start as null so the catch and finally blocks can still run when setup fails early.
    // If getPageContext throws, _jspx_page_context is still null and no page error handling is
    // attempted.
    PageContext _jspx_page_context = null;


    try {
      // Set before anything is written, because a content type set after the response is committed
      // has no effect.
      response.setContentType("text/html");
      // Asks for a context that joins the session, buffers 8192 characters of output and flushes
      // on its own when the buffer fills. No error page URL is passed, so a failure handed to
      // handlePageException is not forwarded to a page chosen by this servlet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // The writer is kept twice because the catch block resets out from _jspx_out before clearing
      // it, so the clean-up always works on the writer obtained here.
      out = pageContext.getOut();
      _jspx_out = out;

      // Output collects in the page buffer and reaches the client only when the buffer fills or
      // the page ends. That is what gives the catch block a chance to discard a failed page.
      out.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n\n\n\n\n\n ");
      // The stylesheet link is split around the skin name: text up to the css folder, then the
      // name from _jspx_meth_c_out_0, then the suffix. With selectedskin unset and a defaultSkin
      // init parameter of blue, the browser loads /webclient/common/css/blue.css. It then loads
      // commonstyles.css, whose rules win on equal selectors because that file comes later.
      out.write("\n\n\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/images/logo32x32.ico\">\n<link href=\"/webclient/common/css/");
      // Every tag call is followed by this check. A true result means a tag asked to skip the
      // page, so the rest of the markup is not written, but the finally block below still gives
      // back the page context.
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n\n<link href=\"/webclient/common/css/commonstyles.css\" rel=\"stylesheet\" type=\"text/css\" >");
      // In the script, toggleDisplayStyle flips an element between display none and block. The
      // style block places emailiddiv absolutely at 415 by 400 pixels. Browsers that match
      // html>body also apply the later rule, which moves the pop-up from a left margin of -400px
      // to -170px.
      out.write("\n \n<style type=\"text/css\">\n\n\n#emailiddiv\n{\n\twidth: 415px;\n\theight:400px;\n\tposition: absolute;\n\tz-index: 12;\n\tmargin-left: -400px;\n\tmargin-top: 5px;\n\tdisplay: block;\n\t\n}\n\nhtml>body #emailiddiv\n{\n\tmargin-left: -170px;\n\tmargin-top: 7px;\n}\n\n-->\n</style>\n\n<script language=\"javascript\" SRC=\"/webclient/common/js/animate.js\" type=\"text/javascript\"></script>\n <script language=\"javascript\" src=\"/webclient/admin/js/intfMonitor.js\" type=\"text/javascript\"></script>\n <script language=\"javascript\" SRC=\"/webclient/common/js/importxml.js\" type=\"text/javascript\"></script>\n <script type=\"text/javascript\" src=\"/webclient/common/js/common.js\"></script>\n<script>\n\nfunction toggleDisplayStyle(id)\n{\n\tvar disp = document.getElementById(id);\n\tif (disp.style.display == 'none')\n\t{\n\t\teval(\"disp.style.display = 'block'\");\n\t}else\n\t{\n\t\teval(\"disp.style.display = 'none'\");\n\t}\n}\nfunction checkMailServer(id)\n{\n\tvar mailServer = \"");
      // checkMailServer compares the text written here with true. A Boolean true prints as true
      // and opens the form. False, any other text, or an unset MailServerAvlble (which prints
      // nothing and leaves an empty string) first copies the no-mail-server panel into the pop-up
      // and then shows it.
      if (_jspx_meth_c_out_1(_jspx_page_context))
        return;
      // The next four calls put localized texts into sendPDFReportAsEmail: one alert each for an
      // empty To and an empty From, then the texts handed to validateEmailIdWithAlert for To and
      // From. The checks run in that order, and each returns false with focus on its field. A form
      // with both addresses empty therefore reports only the missing To.
      out.write("\";\n\tif(mailServer!=\"true\")\n\t{\n\t\tvar divRegion = document.getElementById(id);\n\t\tdivRegion.innerHTML=document.getElementById(\"noMailServerDiv\").innerHTML;\n\t}\t\n    toggleDisplayStyle(id);\n}\n\n\nfunction sendPDFReportAsEmail(urls)\n{\n\tvar toEmailid = document.getElementById(\"toEmailid\").value;\n\tvar fromEmailid = document.getElementById(\"fromEmailid\").value;\n\tvar emailSubject = document.getElementById(\"emailSubject\").value;\n\tvar message = document.getElementById(\"message\").value;\n\t\n\tif(toEmailid == \"\")\n\t{\n\t\talert(\"");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("\");\n        document.SendMailForm.toEmailid.focus();\n\t\treturn false;\n\t}\n    if(fromEmailid == \"\")\n\t{\n\t\talert(\"");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("\");\n        document.SendMailForm.fromEmailid.focus();\n\t\treturn false;\n\t}\n\tif(!(validateEmailIdWithAlert(toEmailid, \"");
      // This text is the second argument of validateEmailIdWithAlert, which gets the typed To
      // value as its first. The send goes on only when that call returns a truthy value.
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("\")))\n\t{\n\tdocument.SendMailForm.toEmailid.focus();\n\treturn false;\n\t}\n\n\tif(!(validateEmailIdWithAlert(fromEmailid, \"");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      // The mail request reuses the report query with viewAs=EMAIL and adds an opmid timestamp, so
      // each GET has its own URL and no cached reply is reused. Each form field goes through
      // encodeURIComponent. The reply is matched by substring, and success is
      // tested first, so a reply that holds both success and NoMailServer counts as success.
      out.write("\")))\n\t{\n\tdocument.SendMailForm.fromEmailid.focus();\n\treturn false;\n\t}\n\n\turl= \"/reports\"+ urls + \"&viewAs=EMAIL&toEmailid=\" + encodeURIComponent(toEmailid) + \"&fromEmailid=\" + encodeURIComponent(fromEmailid) + \"&emailSubject=\" + encodeURIComponent(emailSubject) + \"&message=\" + encodeURIComponent(message)+\"&encodeURIString=true\"; //No I18N\n\tvar xhttp = GetXmlHttpObject(); \n    //var xhttp = getXmlObj();  \n\n     if (xhttp == null)\n    {\n        alert (\"Browser does not support XMLHTTP Request\")\n        return\n    } \n    //alert('Http object URL '+ url);\n\t//xhttp.open(\"GET\",url,true);\n    xhttp.open(\"GET\",url+\"&opmid=\"+(new Date()).getTime(),true);\n\txhttp.setRequestHeader(\"Cache-Control\",\"no-cache\");\n\txhttp.onreadystatechange = function()\n\t{\n\t\tif (xhttp.readyState == 4)\n\t\t{\n            if (xhttp.status == 200) \n            {\n\t\t\tvar result = xhttp.responseText;\t\n\t\t\tif(result.indexOf('success') != -1)\n\t\t\t{\n\t\t\t\tvar divRegion = document.getElementById(\"emailiddiv\");\n\t\t\t\tvar htmlBackUp = divRegion.innerHTML; \n\t\t\t\tdivRegion.innerHTML='<table align=\"center\" width=\"100%\" bgcolor=\"#FFF4BF\" valign=\"top\"><tr><td class=\"txtGlobal\" align=\"center\"><img src=\"/webclient/devices/images/successicon.gif\" hspace=\"5\" border=\"0\">&nbsp;&nbsp;&nbsp;");
      // Success text placed in the pop-up when the reply body contains success anywhere. The
      // script saves the form markup first and slides the message in. 1000 ms later it hides the
      // pop-up and puts the saved markup back, so the pop-up opens as a form again next time.
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td></tr></table>';\n\t\t\t\tstartSlider(divRegion,true,false,\"none\");\n\t\t\t\tsetTimeout( function(){ divRegion.style.display=\"none\";divRegion.innerHTML=htmlBackUp;},1000);\n\t\t\t\treturn true;\n\t\t\t}\n\t\t\telse if(result.indexOf('NoMailServer') != -1)\n\t\t\t{\n\t\t\t\talert(\"");
      // Used for a 200 reply that lacks success but contains NoMailServer. After the alert, the
      // script sends the opener window to the mail server settings page and closes its own window.
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\twindow.opener.location.href=\"/admin/MailServerSettings.do?\";\t\t\t\t\n\t\t\t\tself.close();\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tvar divRegion = document.getElementById(\"emailiddiv\");\n\t\t\t\tvar htmlBackUp = divRegion.innerHTML; \t\t\t\t\n\t\t\t\tdivRegion.innerHTML=\"<table align='center' width='100%' bgcolor='#FFF4BF' valign='top'><tr><td class='txtGlobal' align='center'><img src='/webclient/devices/images/failureicon.gif' hspace='5' border='0'>&nbsp;&nbsp;");
      // Every other 200 reply shows this failure text in the pop-up, with the same save, slide and
      // 1000 ms restore as the success case. A reply with any other status instead alerts the
      // status text and leaves the pop-up as it was.
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td></tr></table>\";\n\t\t\t\tstartSlider(divRegion,true,false,\"none\");\n\t\t\t\tsetTimeout( function(){ divRegion.style.display=\"none\";divRegion.innerHTML=htmlBackUp;},1000);\n\t\t\t\t\n\t\t\t\treturn true;\n\t\t\t}\n        }\n        else {\n            alert(\"Problem retrieving the XML data: \" + xhttp.statusText);\n        }\n\t\t}\n        \n\t}\n\txhttp.send(null);\n}\n\n\n </script>\n\n\n         <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"tabsBtmLine\">\n            <tr>\n              <td width=\"70%\" style=\"padding-top:20px;\"><img src=\"/webclient/common/images/opmanager_logo_report.gif\" width=\"166\" height=\"50\" /><br /></td>\n              <td width=\"70%\" align=\"right\" valign=\"bottom\" style=\"padding:0px 10px 1px 0px;\"><table border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n                <table border=\"0\" cellspacing=\"0\" cellpadding=\"3\"> <tr>\n\t\t");
      // The icon cells come from one choice. _jspx_meth_c_choose_0 covers pages with and without
      // an oldreport value, and its branches decide which of PDF, XLS, print and email appear.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write("\n                  </tr>\n              </table><div id=\"noMailServerDiv\" style=\"display:none\">\n\t\t\t\t\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><tr><td colspan=\"2\" rowspan=\"2\" align=\"center\" valign=\"top\" bgcolor=\"white\"><table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" class=\"tableOne\"><tr><td><table border=\"0\" cellpadding=\"5\" cellspacing=\"0\" width=\"100%\"><tr><td align=\"right\" style=\"padding-right:8px;\" colspan=\"2\"><a href='#' onClick=\"javascript:toggleDisplayStyle('emailiddiv');\"><img src=\"/webclient/common/images/mapClose1Button.gif\" border=\"0\"/></a></td></tr><tr><td width=\"7%\"><img src=\"/webclient/devices/images/failureicon.gif\"  border=\"0\" align=\"absmiddle\"></td><td class=\"txtBlu\">");
      // The hidden panel's text depends on isAuthorized. checkMailServer later copies this panel's
      // markup, text included, into emailiddiv when no mail server is reported.
      if (_jspx_meth_c_choose_4(_jspx_page_context))
        return;
      // The form name SendMailForm and the ids fromEmailid, toEmailid, emailSubject and message
      // written below are the ones sendPDFReportAsEmail reads and focuses. Renaming a field breaks
      // the send in the browser without any server error.
      out.write("</td></tr></table></td></tr></table></td><td width=\"10\" height=\"11\" align=\"left\" valign=\"top\" class=\"rightTopFill\"><img src=\"/webclient/common/images/spacer.gif\" width=\"10\" height=\"11\"></td></tr><tr><td align=\"left\" valign=\"top\" class=\"sideFill\"><img src=\"/webclient/common/images/spacer.gif\" width=\"10\" height=\"11\"  /></td></tr><tr><td width=\"10\" height=\"11\" align=\"left\" valign=\"top\" class=\"leftBotFill\"><img src=\"/webclient/common/images/spacer.gif\" width=\"10\" height=\"11\" /></td><td width=\"100%\" height=\"11\" align=\"left\" valign=\"top\" class=\"botFill\"></td><td width=\"10\" height=\"11\" align=\"left\" valign=\"top\" class=\"rightBotFill\"><img src=\"/webclient/common/images/spacer.gif\" width=\"10\" height=\"11\" /></td></tr></table>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div id=\"emailiddiv\" style=\"display:none;\">\n\t\t\t\t\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td colspan=\"2\" rowspan=\"2\" align=\"center\" valign=\"top\" bgcolor=\"white\">\n\t\t\t\t\t\t\t<form name=\"SendMailForm\" style=\"margin: 0; padding: 0;\">\n\t\t\t\t\t\t\t\t<table border=\"0\" width=\"100%\" cellpadding=\"1\" cellspacing=\"0\" class=\"tableOne\">\n");
      out.write("\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"activeContent2\">&nbsp;\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td align=\"right\" style=\"padding-right:8px;\"><a href='#' onClick=\"javascript:toggleDisplayStyle('emailiddiv');\"><img src=\"/webclient/common/images/mapClose1Button.gif\" border=\"0\"/></a></td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"activeContent2\" style=\"padding-left:5px;\">");
      if (_jspx_meth_fmt_message_40(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t<input type='text' name='fromEmailid' id='fromEmailid' size='29'  class=\"routerFormStyle\" style=\"width:290px;\" value=\"");
      // Prefills From with fromEmailid. c:out escapes &, <, >, ' and " by default, so a stored
      // value of a"b is written as a&#034;b and the value attribute still ends where the markup
      // expects.
      if (_jspx_meth_c_out_8(_jspx_page_context))
        return;
      out.write("\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n                                <tr>\n\t\t\t\t\t\t\t\t\t<td class=\"activeContent2\" width=\"24%\" style=\"padding-left:5px;\">");
      if (_jspx_meth_fmt_message_41(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t<input type='text' name='toEmailid' id='toEmailid' size='29' class=\"routerFormStyle\" style=\"width:290px;\" value=\"");
      // Prefills To with toEmailid. When the attribute is unset, c:out writes nothing and the
      // field starts empty, so a send without typing an address stops at the empty-To alert.
      if (_jspx_meth_c_out_9(_jspx_page_context))
        return;
      out.write("\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"activeContent2\" style=\"padding-left:5px;\">");
      if (_jspx_meth_fmt_message_42(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t<input type='text' name='emailSubject' id='emailSubject' size='29'  class=\"routerFormStyle\" style=\"width:290px;\" value=\"");
      // Unlike the other labels, the subject's default text uses a key that changes per page,
      // taken from pageHeader.
      if (_jspx_meth_fmt_message_43(_jspx_page_context))
        return;
      out.write("\">\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"activeContent2\" style=\"padding-left:5px;\">");
      if (_jspx_meth_fmt_message_44(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t\t\t\t\t<td class=\"activeContent2\">\n\t\t\t\t\t\t\t\t\t\t<textarea name=\"message\" id=\"message\" cols=\"26\" rows=\"5\" class=\"routerFormStyle\" style=\"height:90px;width:290px;\">");
      // emailMessage goes between the textarea tags rather than into an attribute, so its line
      // breaks survive. Escaping turns a < in it into &lt;, so text such as </textarea> shows up
      // as text inside the box.
      if (_jspx_meth_c_out_10(_jspx_page_context))
        return;
      out.write("</textarea>\n\t\t\t\t\t\t\t\t\t</td>\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t\t\t\t<div class=\"div5\"/>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td class=\"activeContent2\" colspan=\"3\" align=\"right\">\n\t\t\t\t\t\t\t\t\t<table class=\"deviceButtonTable\" onClick=\"javascript:toggleDisplayStyle('emailiddiv');\" style=\"float:right;margin-right:15px;\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" height=\"19\">\n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"deviceButon1\" height=\"19\"><img src=\"/webclient/common/images/spacer.gif\" height=\"19\" width=\"4\"></td>\n\t\t\t\t\t\t\t\t\t<td class=\"deviceButon2\" width=\"60\">");
      // Label of the Cancel button. Its table only calls toggleDisplayStyle, which hides the
      // pop-up without sending or clearing the fields.
      if (_jspx_meth_fmt_message_45(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t\t\t\t\t<td class=\"deviceButon3\"><img src=\"/webclient/common/images/spacer.gif\" height=\"19\" width=\"4\"></td>\n\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t\t");
      // Writes the Send button next to Cancel; which click handler it gets depends on isDemoUser.
      if (_jspx_meth_c_choose_5(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t<div class=\"div5\"/>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t</form>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td width=\"10\" height=\"11\" align=\"left\" valign=\"top\" class=\"rightTopFill\"><img src=\"/webclient/common/images/spacer.gif\" width=\"10\" height=\"11\"></td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td align=\"left\" valign=\"top\" class=\"sideFill\"><img src=\"/webclient/common/images/spacer.gif\" width=\"10\" height=\"11\"  /></td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"10\" height=\"11\" align=\"left\" valign=\"top\" class=\"leftBotFill\"><img src=\"/webclient/common/images/spacer.gif\" width=\"10\" height=\"11\" /></td>\n\t\t\t\t\t\t\t<td width=\"100%\" height=\"11\" align=\"left\" valign=\"top\" class=\"botFill\"></td>\n\t\t\t\t\t\t\t<td width=\"10\" height=\"11\" align=\"left\" valign=\"top\" class=\"rightBotFill\"><img src=\"/webclient/common/images/spacer.gif\" width=\"10\" height=\"11\" /></td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t</div>\t\t\n                </td>\n            </tr>\n          </table>\n  \n");
    } catch (Throwable t) {
      // SkipPageException means a tag or included page asked to stop quietly, so nothing further
      // is done with it. Any other Throwable goes through the clean-up below.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Only a buffered writer can be cleared. With autoflush on, a failure after more than 8192
        // characters have been written finds the earlier part already sent. clearBuffer then drops
        // only what is still held, so the client can receive a partial page followed by the error
        // output.
        if (out != null && out.getBufferSize() != 0)
          try {
            out.clearBuffer();
          } catch (IOException e) {}
        // No error page was given when the context was made, so handlePageException passes the
        // failure back to the container instead of forwarding to a page.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns taken when a tag skips the page, so the
      // context and its writer are handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Each tag method returns true when the tag asked to skip the rest of the page.
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value_default.get(OutTag.class);
    // A pooled handler may have served another request, so page context, parent and every
    // attribute are set again before it runs.
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    // A null parent marks a tag at the top level, outside any c:choose.
    _jspx_th_c_out_0.setParent(null);
    // The value is an expression string that the tag evaluates itself when it starts. It looks
    // selectedskin up in page, request, session and application scope, in that order.
    _jspx_th_c_out_0.setValue("${selectedskin}");
    // Used only when selectedskin resolves to null. If the defaultSkin context parameter is
    // missing too, nothing is written and the link becomes /webclient/common/css/.css.
    _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
    // For c:out, both the evaluation and the writing happen in doStartTag; doEndTag only reports
    // whether the page may go on.
    _jspx_th_c_out_0.doStartTag();
    // The handler goes back to its pool on both paths, so it is returned whether or not the page
    // continues.
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value_default.reuse(_jspx_th_c_out_0);
      return true;
    }
    _jspx_tagPool_c_out_value_default.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Writes MailServerAvlble inside the mailServer string of checkMailServer. It sets no default,
   * so an unset attribute yields an empty string rather than a fallback value.
   */
  private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent(null);
    _jspx_th_c_out_1.setValue("${MailServerAvlble}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Each fmt:message method looks its key up through the localization context set for the page and
   * writes the text where it is called. This one supplies the alert for an empty To address; like
   * the next three, its text lands inside a double-quoted script string.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("webclient.reports.ataglance.notoemailids");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Alert text for an empty From address, shown only after the To field has passed its empty
   * check.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("webclient.reports.ataglance.nofromemailid");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Handed to the To validation call as the message for an address that fails that call's check.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("webclient.admin.profiledetails.entervalidtoemailid");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Handed to the From validation call, which runs only after To has passed both of its checks.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("webclient.admin.profiledetails.entervalidfromemailid");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Success text, written inside a single-quoted script string that becomes the pop-up's markup.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("webclient.reports.mailsent.success");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Alert text for a reply that reports NoMailServer, shown just before the window redirects its
   * opener and closes.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("webclient.reports.ataglance.nomailserver");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Failure text, written inside a double-quoted script string that fills the pop-up for any 200
   * reply without success or NoMailServer.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("webclient.reports.mailsent.failure");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Picks the icon bar. Both branch methods are always called in order, and the choose handler,
   * set as their parent, lets at most one of them run its body: _jspx_meth_c_when_0 when oldreport
   * is empty, otherwise _jspx_meth_c_otherwise_2.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    // ChooseTag always runs its body so its branches get their turn, and it records whether one of
    // them has already been taken.
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t");
        // A true result from a branch returns at once, skipping doEndTag and the hand-back of this
        // handler.
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t    ");
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t    ");
        // The loop body runs once. ChooseTag does not ask for a second pass, so the break is taken
        // on the first check.
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Branch for pages without an oldreport. It writes the optional old-report link first, then the
   * export icons chosen in _jspx_meth_c_choose_2. Because empty is true for null, an empty string
   * and an empty collection, an oldreport that was never set also takes this branch.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    // WhenTag checks at start that its parent is a ChooseTag and throws otherwise, so this parent
    // must be the enclosing choose handler.
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_0.setTest("${oldreport == '' || empty oldreport}");
    // doStartTag runs the body only if no earlier branch under the same choose was taken and the
    // test is true. When it runs, it marks the choose as done so later branches stay silent.
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\n\t\t\t");
        // The two inner choices run back to back, so when oldReportURL is set its link cell sits
        // to the left of the export icons.
        if (_jspx_meth_c_choose_1(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_choose_2(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t    ");
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Holds only a c:when with no otherwise, so when oldReportURL is empty nothing but whitespace is
   * written here.
   */
  private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent((Tag) _jspx_th_c_when_0);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        out.write("\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * Writes a cell linking to /reports followed by oldReportURL, with localized link text. An
   * oldReportURL of ?id=4 yields the link /reports?id=4, so the value must carry its own ? or
   * path.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
    _jspx_th_c_when_1.setTest("${!empty oldReportURL}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t\t<td nowrap align=\"left\" class=\"oddRowMonitor\"><a  href=\"/reports");
        if (_jspx_meth_c_out_2(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        // The closing quote and the > of the anchor follow the URL as single characters.
        out.write('"');
        out.write('>');
        if (_jspx_meth_fmt_message_7(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("</a>&nbsp;</td>\t\t\t\t\t\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Escapes the URL for XML, so an & in oldReportURL comes out as &amp;, which the browser reads
   * back as & within the href.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_2 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag) _jspx_th_c_when_1);
    _jspx_th_c_out_2.setValue("${oldReportURL}");
    _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Visible text of the old-report link.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_c_when_1);
    _jspx_th_fmt_message_7.setKey("webclient.oldreport.link");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Second choice for pages without oldreport: the full icon bar when ReportObject is present,
   * otherwise a choice on Charts in _jspx_meth_c_otherwise_0.
   */
  private boolean _jspx_meth_c_choose_2(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_2 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_2.setParent((Tag) _jspx_th_c_when_0);
    int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
    if (_jspx_eval_c_choose_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n                ");
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\t\n\t\t\t    ");
        int evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_2);
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_2);
    return false;
  }

  /**
   * Full icon bar when a report object exists. The PDF and XLS links are built as /reports, then
   * linkURL, then &viewAs=PDF or &viewAs=XLS; there is also a print link and an email icon. Only &
   * is added, so with linkURL ?rid=7 the links are /reports?rid=7&viewAs=PDF and
   * /reports?rid=7&viewAs=XLS.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_2 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_2);
    // !empty fails for null, an empty string and an empty collection, map or array, and sends
    // those cases to the otherwise branch.
    _jspx_th_c_when_2.setTest("${!empty ReportObject}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n                    <td><a href=\"/reports");
        if (_jspx_meth_c_out_3(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("&viewAs=PDF\"><img src=\"/webclient/common/images/pdfexport_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_8(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_9(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n\t\t\t\t\t<td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n\n\t\t\t\t\t<td><a href=\"/reports");
        if (_jspx_meth_c_out_4(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("&viewAs=XLS\"><img src=\"/webclient/common/images/xlexport_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_10(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_11(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n                    <td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n\n                    <td><a href=\"javascript:window.print()\"><img src=\"/webclient/common/images/print_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_12(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_13(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        // The email icon only opens the pop-up through checkMailServer; sending waits for the Send
        // button in the form.
        out.write("\" /></a></td>\n                    <td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n                    <td ><a href=\"#\" onclick=\"checkMailServer('emailiddiv');\"><img src=\"/webclient/common/images/emailrprt_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_14(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\" border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_15(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\"  /></a></td>\n                ");
        int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Writes linkURL for the PDF link. The XLS link reads the same attribute again through its own
   * handler in _jspx_meth_c_out_4.
   */
  private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_3 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_3.setPageContext(_jspx_page_context);
    _jspx_th_c_out_3.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_c_out_3.setValue("${linkURL}");
    _jspx_th_c_out_3.doStartTag();
    if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_3);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_3);
    return false;
  }

  /**
   * alt text of the PDF icon; _jspx_meth_fmt_message_9 writes the same key again for its title.
   */
  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_message_8.setKey("webclient.reports.header.pdfview");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * title of the PDF icon, using the key already written for its alt.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_message_9.setKey("webclient.reports.header.pdfview");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * linkURL again, this time ahead of &viewAs=XLS.
   */
  private boolean _jspx_meth_c_out_4(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_4 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_4.setPageContext(_jspx_page_context);
    _jspx_th_c_out_4.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_c_out_4.setValue("${linkURL}");
    _jspx_th_c_out_4.doStartTag();
    if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_4);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_4);
    return false;
  }

  /**
   * alt text of the XLS icon; the title that follows uses the same key.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_message_10.setKey("webclient.reports.header.xlview");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_message_11.setKey("webclient.reports.header.xlview");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * alt text of the print icon, whose link calls window.print on the current page and asks the
   * server for nothing.
   */
  private boolean _jspx_meth_fmt_message_12(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_message_12.setKey("webclient.reports.header.printview");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_message_13.setKey("webclient.reports.header.printview");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * alt text of the email icon; the title written after it repeats the key.
   */
  private boolean _jspx_meth_fmt_message_14(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_message_14.setKey("webclient.availability.icontext.email");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  private boolean _jspx_meth_fmt_message_15(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_message_15.setKey("webclient.availability.icontext.email");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Runs only when ReportObject is empty. It adds no cells of its own and hands the choice to
   * _jspx_meth_c_choose_3, which looks at Charts.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_2);
    // OtherwiseTag starts its body only when no c:when under the same choose has run, and then
    // marks the choose as done.
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_choose_3(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Chooses between dead icons when Charts is empty and the reduced live bar in
   * _jspx_meth_c_otherwise_1 when it is not.
   */
  private boolean _jspx_meth_c_choose_3(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_3 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_3.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_3.setParent((Tag) _jspx_th_c_otherwise_0);
    int _jspx_eval_c_choose_3 = _jspx_th_c_choose_3.doStartTag();
    if (_jspx_eval_c_choose_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_when_3(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_3);
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_3);
    return false;
  }

  /**
   * With neither a report object nor charts, every icon links to # and a click only shows the
   * no-data alert. The bar keeps its usual look while offering nothing to export or mail.
   */
  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_3 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_3);
    // An unset Charts counts as empty, as does an empty list or array.
    _jspx_th_c_when_3.setTest("${empty Charts}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
      do {
        // The alert text sits in a double-quoted script string inside a single-quoted onClick
        // attribute.
        out.write("\n\t\t\t\t<td><a href=\"#\" onClick='javascript:alert(\"");
        if (_jspx_meth_fmt_message_16(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\");'><img src=\"/webclient/common/images/pdfexport_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_17(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_18(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n\t\t\t\t<td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n\t\t\t\t<td><a href=\"#\" onClick='javascript:alert(\"");
        if (_jspx_meth_fmt_message_19(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\");'><img src=\"/webclient/common/images/xlexport_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_20(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_21(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n\t\t\t\t    <td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n\t\t\t\t    <td><a href=\"#\" onClick='javascript:alert(\"");
        if (_jspx_meth_fmt_message_22(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\");'><img src=\"/webclient/common/images/print_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_23(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_24(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n\t\t\t\t    <td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n\t\t\t\t    <td><a href=\"#\" onClick='javascript:alert(\"");
        if (_jspx_meth_fmt_message_25(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\");'><img src=\"/webclient/common/images/emailrprt_ic.gif\" alt=\"Email Report\" border=\"0\" title=\"Email Report\" /></a></td>\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
    return false;
  }

  /**
   * No-data text for the PDF icon's alert; the same key is used again for the XLS, print and email
   * icons in this branch.
   */
  private boolean _jspx_meth_fmt_message_16(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_16.setKey("webclient.reports.header.nodata");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * alt text of the dead PDF icon, the same key as on the live bars.
   */
  private boolean _jspx_meth_fmt_message_17(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_17.setKey("webclient.reports.header.pdfview");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  private boolean _jspx_meth_fmt_message_18(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_18.setKey("webclient.reports.header.pdfview");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * No-data alert text for the XLS icon.
   */
  private boolean _jspx_meth_fmt_message_19(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_19 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_19.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_19.setKey("webclient.reports.header.nodata");
    _jspx_th_fmt_message_19.doStartTag();
    if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
    return false;
  }

  private boolean _jspx_meth_fmt_message_20(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_20 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_20.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_20.setKey("webclient.reports.header.xlview");
    _jspx_th_fmt_message_20.doStartTag();
    if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
    return false;
  }

  private boolean _jspx_meth_fmt_message_21(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_21 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_21.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_21.setKey("webclient.reports.header.xlview");
    _jspx_th_fmt_message_21.doStartTag();
    if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
    return false;
  }

  private boolean _jspx_meth_fmt_message_22(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_22 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_22.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_22.setKey("webclient.reports.header.nodata");
    _jspx_th_fmt_message_22.doStartTag();
    if (_jspx_th_fmt_message_22.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_22);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_22);
    return false;
  }

  private boolean _jspx_meth_fmt_message_23(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_23 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_23.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_23.setKey("webclient.reports.header.printview");
    _jspx_th_fmt_message_23.doStartTag();
    if (_jspx_th_fmt_message_23.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_23);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_23);
    return false;
  }

  private boolean _jspx_meth_fmt_message_24(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_24 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_24.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_24.setKey("webclient.reports.header.printview");
    _jspx_th_fmt_message_24.doStartTag();
    if (_jspx_th_fmt_message_24.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_24);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_24);
    return false;
  }

  private boolean _jspx_meth_fmt_message_25(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_25 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_25.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_25.setKey("webclient.reports.header.nodata");
    _jspx_th_fmt_message_25.doStartTag();
    if (_jspx_th_fmt_message_25.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_25);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_25);
    return false;
  }

  /**
   * Bar for pages with charts but no report object: PDF, print and email icons, with no XLS link.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_3);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      do {
        // The PDF link is built as in the full bar: /reports, then linkURL, then &viewAs=PDF.
        out.write("\n\t\t\t\t\t<td><a href=\"/reports");
        if (_jspx_meth_c_out_5(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("&viewAs=PDF\"><img src=\"/webclient/common/images/pdfexport_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_26(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_27(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n\t\t\t\t\t<td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n                    <td><a href=\"javascript:window.print()\"><img src=\"/webclient/common/images/print_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_28(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_29(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n                    <td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n                    <td ><a href=\"#\" onclick=\"checkMailServer('emailiddiv');\"><img src=\"/webclient/common/images/emailrprt_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_30(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\" border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_31(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\"  /></a></td>\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * linkURL for the PDF link of the reduced bar.
   */
  private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_5 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_5.setPageContext(_jspx_page_context);
    _jspx_th_c_out_5.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_c_out_5.setValue("${linkURL}");
    _jspx_th_c_out_5.doStartTag();
    if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_5);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_5);
    return false;
  }

  /**
   * alt text of the PDF icon in the reduced bar.
   */
  private boolean _jspx_meth_fmt_message_26(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_26 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_26.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_fmt_message_26.setKey("webclient.reports.header.pdfview");
    _jspx_th_fmt_message_26.doStartTag();
    if (_jspx_th_fmt_message_26.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_26);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_26);
    return false;
  }

  private boolean _jspx_meth_fmt_message_27(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_27 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_27.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_fmt_message_27.setKey("webclient.reports.header.pdfview");
    _jspx_th_fmt_message_27.doStartTag();
    if (_jspx_th_fmt_message_27.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_27);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_27);
    return false;
  }

  private boolean _jspx_meth_fmt_message_28(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_28 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_28.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_28.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_fmt_message_28.setKey("webclient.reports.header.printview");
    _jspx_th_fmt_message_28.doStartTag();
    if (_jspx_th_fmt_message_28.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_28);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_28);
    return false;
  }

  private boolean _jspx_meth_fmt_message_29(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_29 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_29.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_29.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_fmt_message_29.setKey("webclient.reports.header.printview");
    _jspx_th_fmt_message_29.doStartTag();
    if (_jspx_th_fmt_message_29.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_29);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_29);
    return false;
  }

  /**
   * alt text of the email icon in the reduced bar; its click still goes through checkMailServer.
   */
  private boolean _jspx_meth_fmt_message_30(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_30 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_30.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_30.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_fmt_message_30.setKey("webclient.availability.icontext.email");
    _jspx_th_fmt_message_30.doStartTag();
    if (_jspx_th_fmt_message_30.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_30);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_30);
    return false;
  }

  private boolean _jspx_meth_fmt_message_31(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_31 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_31.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_31.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_fmt_message_31.setKey("webclient.availability.icontext.email");
    _jspx_th_fmt_message_31.doStartTag();
    if (_jspx_th_fmt_message_31.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_31);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_31);
    return false;
  }

  /**
   * Bar for pages that set oldreport: PDF, XLS and print icons. Unlike the other live bars, it
   * writes no email icon.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != Tag.SKIP_BODY) {
      do {
        // Same link scheme as the other bars: /reports, then linkURL, then the viewAs value.
        out.write("\n\t\t                    <td><a href=\"/reports");
        if (_jspx_meth_c_out_6(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("&viewAs=PDF\"><img src=\"/webclient/common/images/pdfexport_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_32(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_33(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n\t\t\t\t\t\t\t<td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t<td><a href=\"/reports");
        if (_jspx_meth_c_out_7(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("&viewAs=XLS\"><img src=\"/webclient/common/images/xlexport_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_34(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_35(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n                    <td><img src=\"/webclient/common/images/verticalSpacer.gif\" width=\"1\" height=\"11\" /></td>\n\n\t\t                    <td><a href=\"javascript:window.print()\"><img src=\"/webclient/common/images/print_ic.gif\" alt=\"");
        if (_jspx_meth_fmt_message_36(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("\"  border=\"0\" title=\"");
        if (_jspx_meth_fmt_message_37(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("\" /></a></td>\n\t\t\t    ");
        int evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);
    return false;
  }

  /**
   * linkURL ahead of &viewAs=PDF in the old-report bar.
   */
  private boolean _jspx_meth_c_out_6(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_6 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_6.setPageContext(_jspx_page_context);
    _jspx_th_c_out_6.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_c_out_6.setValue("${linkURL}");
    _jspx_th_c_out_6.doStartTag();
    if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_6);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_6);
    return false;
  }

  private boolean _jspx_meth_fmt_message_32(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_32 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_32.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_32.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_fmt_message_32.setKey("webclient.reports.header.pdfview");
    _jspx_th_fmt_message_32.doStartTag();
    if (_jspx_th_fmt_message_32.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_32);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_32);
    return false;
  }

  private boolean _jspx_meth_fmt_message_33(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_33 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_33.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_33.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_fmt_message_33.setKey("webclient.reports.header.pdfview");
    _jspx_th_fmt_message_33.doStartTag();
    if (_jspx_th_fmt_message_33.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_33);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_33);
    return false;
  }

  /**
   * linkURL ahead of &viewAs=XLS in the old-report bar.
   */
  private boolean _jspx_meth_c_out_7(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_7 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_7.setPageContext(_jspx_page_context);
    _jspx_th_c_out_7.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_c_out_7.setValue("${linkURL}");
    _jspx_th_c_out_7.doStartTag();
    if (_jspx_th_c_out_7.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_7);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_7);
    return false;
  }

  private boolean _jspx_meth_fmt_message_34(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_34 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_34.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_34.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_fmt_message_34.setKey("webclient.reports.header.xlview");
    _jspx_th_fmt_message_34.doStartTag();
    if (_jspx_th_fmt_message_34.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_34);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_34);
    return false;
  }

  private boolean _jspx_meth_fmt_message_35(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_35 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_35.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_35.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_fmt_message_35.setKey("webclient.reports.header.xlview");
    _jspx_th_fmt_message_35.doStartTag();
    if (_jspx_th_fmt_message_35.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_35);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_35);
    return false;
  }

  private boolean _jspx_meth_fmt_message_36(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_36 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_36.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_36.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_fmt_message_36.setKey("webclient.reports.header.printview");
    _jspx_th_fmt_message_36.doStartTag();
    if (_jspx_th_fmt_message_36.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_36);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_36);
    return false;
  }

  private boolean _jspx_meth_fmt_message_37(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_37 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_37.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_37.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_fmt_message_37.setKey("webclient.reports.header.printview");
    _jspx_th_fmt_message_37.doStartTag();
    if (_jspx_th_fmt_message_37.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_37);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_37);
    return false;
  }

  /**
   * Chooses the text of the hidden no-mail-server panel. Unlike the other choose methods, it
   * writes no whitespace around its branches, so the chosen text sits directly in its table cell.
   */
  private boolean _jspx_meth_c_choose_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_4 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_4.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_4.setParent(null);
    int _jspx_eval_c_choose_4 = _jspx_th_c_choose_4.doStartTag();
    if (_jspx_eval_c_choose_4 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_c_when_4(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        if (_jspx_meth_c_otherwise_3(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_choose_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_4);
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_4);
    return false;
  }

  /**
   * Branch for users whose isAuthorized value is true.
   */
  private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_4 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_4.setPageContext(_jspx_page_context);
    _jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_4);
    // EL coerces a string or Boolean operand for ==, so both the text true and a Boolean true
    // pass. A null isAuthorized compares unequal, and the otherwise text is used.
    _jspx_th_c_when_4.setTest("${isAuthorized == \"true\" }");
    int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
    if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_fmt_message_38(_jspx_th_c_when_4, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
    return false;
  }

  /**
   * Text shown to users who pass the isAuthorized test.
   */
  private boolean _jspx_meth_fmt_message_38(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_38 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_38.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_38.setParent((Tag) _jspx_th_c_when_4);
    _jspx_th_fmt_message_38.setKey("webclient.reports.nomailserver.click");
    _jspx_th_fmt_message_38.doStartTag();
    if (_jspx_th_fmt_message_38.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_38);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_38);
    return false;
  }

  /**
   * Runs when isAuthorized is anything but true, including when it is unset.
   */
  private boolean _jspx_meth_c_otherwise_3(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_3 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_3.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_3.setParent((Tag) _jspx_th_c_choose_4);
    int _jspx_eval_c_otherwise_3 = _jspx_th_c_otherwise_3.doStartTag();
    if (_jspx_eval_c_otherwise_3 != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_fmt_message_39(_jspx_th_c_otherwise_3, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_otherwise_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_3);
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_3);
    return false;
  }

  /**
   * Text shown to users who fail that test.
   */
  private boolean _jspx_meth_fmt_message_39(JspTag _jspx_th_c_otherwise_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_39 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_39.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_39.setParent((Tag) _jspx_th_c_otherwise_3);
    _jspx_th_fmt_message_39.setKey("webclient.reports.nomailserver.notauth.click");
    _jspx_th_fmt_message_39.doStartTag();
    if (_jspx_th_fmt_message_39.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_39);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_39);
    return false;
  }

  /**
   * Label of the From row, the first row of the pop-up form.
   */
  private boolean _jspx_meth_fmt_message_40(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_40 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_40.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_40.setParent(null);
    _jspx_th_fmt_message_40.setKey("webclient.mail.frommailid");
    _jspx_th_fmt_message_40.doStartTag();
    if (_jspx_th_fmt_message_40.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_40);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_40);
    return false;
  }

  /**
   * fromEmailid is looked up in the four scopes like any other name, so a request parameter of
   * that name is used only if something stored it as an attribute.
   */
  private boolean _jspx_meth_c_out_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_8 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_8.setPageContext(_jspx_page_context);
    _jspx_th_c_out_8.setParent(null);
    _jspx_th_c_out_8.setValue("${fromEmailid}");
    _jspx_th_c_out_8.doStartTag();
    if (_jspx_th_c_out_8.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_8);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_8);
    return false;
  }

  /**
   * Label of the To row, which comes after From in the form even though the script checks To
   * first.
   */
  private boolean _jspx_meth_fmt_message_41(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_41 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_41.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_41.setParent(null);
    _jspx_th_fmt_message_41.setKey("webclient.mail.toemailid");
    _jspx_th_fmt_message_41.doStartTag();
    if (_jspx_th_fmt_message_41.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_41);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_41);
    return false;
  }

  /**
   * toEmailid, like fromEmailid, comes from a scoped attribute, not directly from a request
   * parameter.
   */
  private boolean _jspx_meth_c_out_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_9 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_9.setPageContext(_jspx_page_context);
    _jspx_th_c_out_9.setParent(null);
    _jspx_th_c_out_9.setValue("${toEmailid}");
    _jspx_th_c_out_9.doStartTag();
    if (_jspx_th_c_out_9.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_9);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_9);
    return false;
  }

  /**
   * Label of the subject row.
   */
  private boolean _jspx_meth_fmt_message_42(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_42 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_42.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_42.setParent(null);
    _jspx_th_fmt_message_42.setKey("webclient.admin.profiledetails.subject");
    _jspx_th_fmt_message_42.doStartTag();
    if (_jspx_th_fmt_message_42.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_42);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_42);
    return false;
  }

  /**
   * The key is read from pageHeader at run time. If no message has that key, fmt:message writes
   * the key itself, and the subject field shows that text.
   */
  private boolean _jspx_meth_fmt_message_43(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_43 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_43.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_43.setParent(null);
    _jspx_th_fmt_message_43.setKey("${pageHeader}");
    _jspx_th_fmt_message_43.doStartTag();
    if (_jspx_th_fmt_message_43.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_43);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_43);
    return false;
  }

  /**
   * Label of the message row.
   */
  private boolean _jspx_meth_fmt_message_44(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_44 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_44.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_44.setParent(null);
    _jspx_th_fmt_message_44.setKey("webclient.admin.traps.message");
    _jspx_th_fmt_message_44.doStartTag();
    if (_jspx_th_fmt_message_44.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_44);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_44);
    return false;
  }

  /**
   * emailMessage fills the textarea; an unset attribute leaves the box empty.
   */
  private boolean _jspx_meth_c_out_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_10 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_10.setPageContext(_jspx_page_context);
    _jspx_th_c_out_10.setParent(null);
    _jspx_th_c_out_10.setValue("${emailMessage}");
    _jspx_th_c_out_10.doStartTag();
    if (_jspx_th_c_out_10.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_10);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_10);
    return false;
  }

  /**
   * Label of the Cancel button.
   */
  private boolean _jspx_meth_fmt_message_45(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_45 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_45.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_45.setParent(null);
    _jspx_th_fmt_message_45.setKey("webclient.action.Cancel");
    _jspx_th_fmt_message_45.doStartTag();
    if (_jspx_th_fmt_message_45.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_45);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_45);
    return false;
  }

  /**
   * Writes the Send button. Demo users get one bound to noFunction; all others get one that calls
   * sendPDFReportAsEmail with linkURL.
   */
  private boolean _jspx_meth_c_choose_5(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_5 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_5.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_5.setParent(null);
    int _jspx_eval_c_choose_5 = _jspx_th_c_choose_5.doStartTag();
    if (_jspx_eval_c_choose_5 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_c_when_5(_jspx_th_c_choose_5, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_4(_jspx_th_c_choose_5, _jspx_page_context))
          return true;
        out.write(' ');
        int evalDoAfterBody = _jspx_th_c_choose_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_5);
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_5);
    return false;
  }

  /**
   * Branch for users whose isDemoUser value is true.
   */
  private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_5, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_5 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_5.setPageContext(_jspx_page_context);
    _jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_5);
    // A string or Boolean true passes. Anything else, including an unset attribute, falls through
    // to the sending button in _jspx_meth_c_otherwise_4.
    _jspx_th_c_when_5.setTest("${isDemoUser == \"true\"}");
    int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
    if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
      do {
        // This button calls noFunction in place of the send, so demo users see the form but never
        // reach the mail request.
        out.write("\n\t\t\t\t\t\t\t\t\t<table class=\"deviceButtonTable\" onclick=\"javascript:noFunction();\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" height=\"19\" style=\"float:right;margin-right:5px;\"> \n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"deviceButon1\" height=\"19\"><img src=\"/webclient/common/images/spacer.gif\" height=\"19\" width=\"4\"></td>\n\t\t\t\t\t\t\t\t\t<td class=\"deviceButon2\" width=\"60\">");
        if (_jspx_meth_fmt_message_46(_jspx_th_c_when_5, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t\t\t\t<td class=\"deviceButon3\"><img src=\"/webclient/common/images/spacer.gif\" height=\"19\" width=\"4\"></td>\n\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
    return false;
  }

  /**
   * Send label on the demo button.
   */
  private boolean _jspx_meth_fmt_message_46(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_46 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_46.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_46.setParent((Tag) _jspx_th_c_when_5);
    _jspx_th_fmt_message_46.setKey("webclient.TechSupport.Send");
    _jspx_th_fmt_message_46.doStartTag();
    if (_jspx_th_fmt_message_46.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_46);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_46);
    return false;
  }

  /**
   * Send button for every user who is not a demo user.
   */
  private boolean _jspx_meth_c_otherwise_4(JspTag _jspx_th_c_choose_5, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_4 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_4.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_4.setParent((Tag) _jspx_th_c_choose_5);
    int _jspx_eval_c_otherwise_4 = _jspx_th_c_otherwise_4.doStartTag();
    if (_jspx_eval_c_otherwise_4 != Tag.SKIP_BODY) {
      do {
        // linkURL is written into a single-quoted script argument. The script puts /reports before
        // it and appends &viewAs=EMAIL, the four form fields, &encodeURIString=true and an opmid
        // time value. With linkURL ?rid=7 and a subject of Q1 report, the request starts
        // /reports?rid=7&viewAs=EMAIL and carries emailSubject=Q1%20report.
        out.write(" \n\t\t\t\t\t\t\t\t\t<table class=\"deviceButtonTable\" onclick=\"sendPDFReportAsEmail('");
        if (_jspx_meth_c_out_11(_jspx_th_c_otherwise_4, _jspx_page_context))
          return true;
        out.write("');\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" height=\"19\" style=\"float:right;margin-right:5px;\">   \n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"deviceButon1\" height=\"19\"><img src=\"/webclient/common/images/spacer.gif\" height=\"19\" width=\"4\"></td>\n\t\t\t\t\t\t\t\t\t<td class=\"deviceButon2\" width=\"60\">");
        if (_jspx_meth_fmt_message_47(_jspx_th_c_otherwise_4, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t\t\t\t<td class=\"deviceButon3\"><img src=\"/webclient/common/images/spacer.gif\" height=\"19\" width=\"4\"></td>\n\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_4);
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_4);
    return false;
  }

  /**
   * Writes linkURL for the send call, XML-escaped. The browser decodes the attribute before
   * running the onclick, so an & written as &amp; reaches the script as &.
   */
  private boolean _jspx_meth_c_out_11(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_11 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_11.setPageContext(_jspx_page_context);
    _jspx_th_c_out_11.setParent((Tag) _jspx_th_c_otherwise_4);
    _jspx_th_c_out_11.setValue("${linkURL}");
    _jspx_th_c_out_11.doStartTag();
    if (_jspx_th_c_out_11.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_11);
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_11);
    return false;
  }

  /**
   * Send label on the sending button, the same key as on the demo button.
   */
  private boolean _jspx_meth_fmt_message_47(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_47 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_47.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_47.setParent((Tag) _jspx_th_c_otherwise_4);
    _jspx_th_fmt_message_47.setKey("webclient.TechSupport.Send");
    _jspx_th_fmt_message_47.doStartTag();
    if (_jspx_th_fmt_message_47.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_47);
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_47);
    return false;
  }
}
