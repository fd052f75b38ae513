package com.adventnet.me.opmanager.server.reports;

import java.util.List;
import java.util.Map;

/**
 * What a data source answers for one report: the page that shows it (pageDef), its heading and
 * title, the header row and the rows, and further values for the page (additionalRespData).
 */
public class ReportResponse
{
    public String pageDef;

    public String pageHeader;

    public String title;

    public List headers;

    public List reportData;

    public Map additionalRespData;
}
