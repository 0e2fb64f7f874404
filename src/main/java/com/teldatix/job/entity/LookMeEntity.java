package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class LookMeEntity {
    private String companyUrl;
    private String companyName;
    private String addTime;
    private String headPortrait;

    public String getCompanyUrl() {
        return companyUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }
}
