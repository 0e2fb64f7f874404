/*
 * Read-only holder for one message row: company, month, time, title, body, a read flag, a sort
 * value and two link strings. All nine fields are Strings, so isRead is compared as text, and
 * ordering by sort is lexical unless it is parsed first.
 */
package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class StationMessageEntity {
    private String wagesUrl;
    private String companyName;
    private String month;
    private String addTime;
    private String title;
    private String contents;
    private String isRead;
    private String sort;
    private String detailUrl;

    public String getWagesUrl() {
        return wagesUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMonth() {
        return month;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getSort() {
        return sort;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
