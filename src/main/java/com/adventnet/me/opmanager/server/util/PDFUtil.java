package com.adventnet.me.opmanager.server.util;

import com.lowagie.text.pdf.BaseFont;

/**
 * Writes the report PDFs with iText.
 */
public class PDFUtil
{
    /**
     * The base font of report headers, footers and text; static, so it serves both
     * <code>PDFUtil.getPDFFont()</code> and <code>new PDFUtil().getPDFFont()</code>.
     */
    public static BaseFont getPDFFont()
    {
        try
        {
            return BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        }
        catch (Exception ex)
        {
            throw new IllegalStateException("Cannot create the PDF font", ex);
        }
    }
}
