/*
 * Plain public fields that ShareLauncher passes on to its listener unchanged.
 */
package com.callaria.superclass.common.share.bean;

/** The server's share data of a lesson's study report. */
public class StudyReportShareData {
    public String long_url;
    public String image;
    public String content;
    public String title;
    public String url;
}
