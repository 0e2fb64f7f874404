/*
 * Read-only holder for one posting entry: six text fields, each with a getter and no setter. No
 * method shown here assigns them, so the values stay as they were filled in, and any field that
 * was never set reads as null.
 */
package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class MyPostEntity {
    private String status;
    private String addTime;
    private String title;
    private String companyName;
    private String headPortrait;
    private String detailUrl;

    public String getStatus() {
        return status;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getTitle() {
        return title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
