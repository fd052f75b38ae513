/*
 * Writes an overview PDF from an ordered map of report items, placing a chart image or a no-data
 * message in each cell of a three-column, borderless table on Letter pages. generatePDFFile
 * chooses customreports/OverviewReports, or the temp folder when no file name is given, and checks
 * that the file resolves inside that folder. It then passes on to getCustomPDF, which sets the
 * header from addHeader with the caller's title and the footer from addFooter before opening the
 * document. getCustomPDF then adds the table and closes the document. Saved reports get the
 * written path back; otherwise the name and folder are placed on the request.
 */
package com.adventnet.me.opmanager.webclient.util;

import com.adventnet.me.opmanager.server.util.PDFUtil;
import com.adventnet.nms.util.NmsUtil;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class OverviewReportsHandler 
{
    /**
     * Created lazily; with no other fields, the shared instance keeps no per-report state.
     */
    private static OverviewReportsHandler handlerInstance = null;

    /**
     * Synchronized so that concurrent first callers all receive a single instance.
     */
    public static synchronized OverviewReportsHandler getInstance()
    {
        if (handlerInstance == null)
        {
            handlerInstance = new OverviewReportsHandler();
        }
        return handlerInstance;
    }
    
    /**
     * With forSaved non-null the written path is returned; otherwise the file name and folder are
     * set on the request and null is returned. Failures, in writing the document too, are printed,
     * also give null and set no attribute.
     */
    public String generatePDFFile(LinkedHashMap data,String startDate,String endDate,String genat,String filename,String forSaved,String title,HttpServletRequest request){
    	try{
    		// Named reports go to AIM_ROOT/customreports/OverviewReports as <filename>_<date>.pdf,
    		// and that same folder is the boundary for the path check.
    		String folderName = "customreports"+File.separator+"OverviewReports";
    		String baseFolder = NmsUtil.AIM_ROOT+folderName;
    		// The date is taken once, so the file written and the name handed on agree.
    		String dateString = OpManagerWebClientUtil.getInstance().getDateString();
    		String fileLocation = NmsUtil.AIM_ROOT+folderName+File.separator+filename+"_"+dateString+".pdf";
    		// The bare name is what reaches the request; the folder is passed separately.
    		String fileName = filename+"_"+dateString+".pdf";
    		
    		// Without a name, the file becomes AIM_ROOT/temp/OverviewReports_<date>.pdf, and the
    		// check boundary moves to temp.
    		if(filename == null || filename.equals(""))
    		{
    			folderName = "temp";
    			baseFolder = NmsUtil.AIM_ROOT+folderName;
    			filename = "OverviewReports";
    			fileName = filename+"_"+dateString+".pdf";
        		fileLocation = NmsUtil.AIM_ROOT+folderName+File.separator+filename+"_"+dateString+".pdf";
    		}
    		    		
    		String folderLocation = NmsUtil.AIM_ROOT+folderName;
    		
    		// A filename such as "../../x" that resolves outside the base folder makes this throw,
    		// and the method returns null without writing.
    		if(!isWithinFolder(fileLocation,baseFolder))
    		{
    			throw new IOException("Report file path is outside the report folder");
    		}
    		
    		// Null after any write failure. For saved reports that null goes back to the caller;
    		// otherwise the request gets no attributes.
    		fileLocation = getCustomPDF(fileLocation,data,folderLocation,startDate,endDate,genat,title);
    		if(forSaved != null)
    		{
    			return fileLocation;
    		}
    		else if(fileLocation != null)
    		{
    			request.setAttribute("fileName",fileName);
        		request.setAttribute("fileLocation",folderLocation); 
    		}	
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	return null;
    }
    
    /**
     * Canonical paths resolve "." and ".." first, and the trailing separator on the prefix keeps a
     * sibling folder whose name merely starts with the base name from passing.
     */
    private static boolean isWithinFolder(String path, String baseFolder) throws IOException
    {
    	String base = new File(baseFolder).getCanonicalPath();
    	String target = new File(path).getCanonicalPath();
    	String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    	return target.equals(base) || target.startsWith(prefix);
    }
    
    /**
     * Writes the report to loc and returns loc, or null on any failure. Each value in data is an
     * image name under AIM_ROOT/temp, the marker "NODATA" or null for a no-data cell, or a
     * Properties group of such entries.
     */
    public String getCustomPDF(String loc,LinkedHashMap data,String folderLoc,String startDate,String endDate,String genat,String title){
    	// Letter page; margins are 5 points left and right, 40 at the top and 20 at the bottom.
    	Document docment = new Document(PageSize.LETTER,5.0f,5.0f,40.0f,20.0f);
    	FileOutputStream pdfStream = null;
      	try{
      		// Creates the folder, with any missing parents, before the file stream is opened in
      		// it.
      		File dirPath = new File(folderLoc);
      		if(!dirPath.exists())
      		{
      			dirPath.mkdirs();
      		}	
      		pdfStream = new FileOutputStream(loc);
      		// Attaching the writer before open() routes everything added to the document into
      		// pdfStream.
      		PdfWriter.getInstance(docment, pdfStream);
      		// Setting the header and footer before open() makes them appear from the first page.
      		addHeader(docment,startDate,endDate,genat,title);
            addFooter(docment);
            docment.open();
            // Each row holds three cells, filled left to right.
            PdfPTable table = new PdfPTable(3);
        	table.getDefaultCell().setBorderWidth(0);
            table.getDefaultCell().setBorderColor(new Color(255,255,255));
            int cellCount = 0;
            BaseFont bf = new PDFUtil().getPDFFont();
            Font font = new Font(bf, 8, Font.NORMAL, new Color(0,0,0)); 
            
            // Iterates in insertion order, as data is a LinkedHashMap.
            for(String reportItem: (Set<String>)data.keySet())
            {
            	try{	
            		// Casting a Properties value throws a ClassCastException, which moves the item
            		// into the group handling below.
            		String reportLink = (String)data.get(reportItem);
            		if(reportLink != null && !reportLink.equals("NODATA"))
            		{
                    	// Images are loaded from AIM_ROOT/temp and scaled to 60 percent.
                    	Image img = Image.getInstance(NmsUtil.AIM_ROOT+"temp"+File.separator+reportLink);
            			img.scalePercent(60f);
            			PdfPCell cell = new PdfPCell(img);
            			cell.setBorderColor(new Color(255,255,255));
            			table.addCell(cell);
            			cellCount++;
            		}
            		else
            		{
            			Object[] args = {reportItem};
            			// The item name becomes the first argument of the localized no-data
            			// message.
            			Paragraph reportName = new Paragraph(MessageFormat.format(NmsUtil.GetString("webclient.reports.ataglance.nodata"),args),font); 
            			reportName.setAlignment(Paragraph.ALIGN_CENTER);
            			PdfPCell cell = new PdfPCell(reportName);
            			cell.setBorderColor(new Color(255,255,255));
            			table.addCell(cell);
            			cellCount++;
            		}
            	}
            	catch(Exception ex)
            	{
            		ex.printStackTrace();
            		
            		// the entry is a group of reports held as Properties rather than a single image name;
            		// a single image that could not be loaded is left out
            		if(!(data.get(reportItem) instanceof Properties))
            		{
            			continue;
            		}
            		Properties reportGroup = (Properties) data.get(reportItem);
            		// Members are visited in hash-table key order, not in the order they were
            		// stored.
            		Enumeration groupItems = reportGroup.keys();
            		while(groupItems.hasMoreElements())
            		{
            			String groupItem = (String)groupItems.nextElement();
            			String reportLink = reportGroup.getProperty(groupItem);
            			// An image in a group that fails to load escapes to the outer catch, so
            			// the whole document returns null.
            			if(reportLink != null && !reportLink.equals("NODATA"))
                		{
                        	Image img = Image.getInstance(NmsUtil.AIM_ROOT+"temp"+File.separator+reportLink);
                			img.scalePercent(60f);
                			PdfPCell cell = new PdfPCell(img);
                			cell.setBorderColor(new Color(255,255,255));
                			table.addCell(cell);
                			cellCount++;
                		}
                		else
                		{
                			Object[] args = {groupItem};
                			PdfPCell cell = new PdfPCell(new Phrase(MessageFormat.format(NmsUtil.GetString("webclient.reports.ataglance.nodata"),args),font));
                			cell.setBorderColor(new Color(255,255,255));
                			table.addCell(cell);
                			cellCount++;
                		}
            		}     		
            	}
            }
            
            // Completes the final row with blank cells. For example, cellCount 5 gives rem 2 and
            // one blank cell, while cellCount 3 gives rem 0 and three blank cells.
            int rem = cellCount%3;
    		for(int i= rem; i<3; i++)
    		{
    			PdfPCell cell = new PdfPCell(new Phrase(""));
    			cell.setBorderColor(new Color(255,255,255));
    			table.addCell(cell);
    		}   		
            docment.add(table);    
            // Closing finishes the PDF and releases its stream.
            docment.close();
    	}
    	catch(Exception e){
    		e.printStackTrace();
    		// the file is released, as a docment.close() that failed or was not reached would have done
    		try{ if(pdfStream != null) pdfStream.close(); }catch(IOException io){ io.printStackTrace(); }
    		// a document that could not be written is no report
    		return null;
    	}
       
    	return loc;
    }
    
    
    /**
     * Uses the caller's title as given, in blue, underlined 15-point type, followed by a red,
     * 8-point italic period line. Exceptions are printed and swallowed, leaving the document
     * without a header.
     */
    public void addHeader(Document docment,String startDate,String endDate,String genat,String title){
    	try{
    		PDFUtil pdfutil = new PDFUtil();
    		BaseFont bf = pdfutil.getPDFFont();
            Font fontHeader = new Font(bf, 15, Font.UNDERLINE, new Color(0,0,255)); 
            
            Chunk titleChunk = new Chunk(title,fontHeader);
            Chunk nLine = Chunk.NEWLINE;
            Paragraph parHeader = new Paragraph(titleChunk);
            parHeader.add(nLine);
            
            Font fontReport = new Font(bf, 8, Font.ITALIC, new Color(255,0,0)); 
            // The period reads "<startDate> to <endDate>" followed by the generation time.
            Paragraph reportPeriod = new Paragraph(NmsUtil.GetString("webclient.reports.ataglance.reportperiod")+startDate+" to "+endDate+NmsUtil.GetString("webclient.reports.ataglance.genat")+genat,fontReport);
            reportPeriod.setAlignment(Paragraph.ALIGN_LEFT);
            parHeader.add(reportPeriod);
            
            // The false flag means the header shows no page number.
            HeaderFooter header = new HeaderFooter(parHeader,false);
            header.setBorderColor(new Color(255,255,255));
            header.setBorder(Rectangle.NO_BORDER);
            header.setAlignment(Paragraph.ALIGN_CENTER);
            docment.setHeader(header);
    		
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }
    
    /**
     * Exceptions are not caught here; they reach getCustomPDF's catch and make the report null.
     */
    public void addFooter(Document docment){
    	BaseFont bf = new PDFUtil().getPDFFont();
        Font font = new Font(bf, 10, Font.NORMAL, new Color(0,0,0)); 
        // The true flag adds the page number after the footer text.
        HeaderFooter footer = new HeaderFooter(new Phrase(NmsUtil.GetString("webclient.reports.ataglance.footer"),font),true);
        footer.setBorder(Rectangle.NO_BORDER);
        footer.setAlignment(Paragraph.ALIGN_CENTER);
        docment.setFooter(footer);
    }
}
