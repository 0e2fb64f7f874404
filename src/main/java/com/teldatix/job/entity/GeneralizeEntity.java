/*
 * Holds one row of twelve read-only strings about a referred person, the referrer, the job and the
 * reward state. status and status_text are separate fields, so display code can show the text
 * while logic reads the raw status.
 */
package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class GeneralizeEntity {
    /**
     * amount stays a string; no number parsing happens here.
     */
    private String amount;
    private String recommendRealName;
    private String jobTitle;
    private String sex;
    private String phone;
    private String entryTime;
    private String name;
    private String headPortrait;
    private String addTime;
    private String realName;
    private String status_text;
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getRecommendRealName() {
        return recommendRealName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getName() {
        return name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getStatus() {
        return status;
    }
}
