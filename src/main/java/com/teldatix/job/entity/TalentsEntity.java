/*
 * Read-only holder for one row: person, job, company, portrait, a reward amount, a status with its
 * text form, and a recommendUrl link string. All nine fields are Strings that nothing inside the
 * class sets, so rewardOfferAmount must be parsed before any arithmetic, and absent values are
 * null.
 */
package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class TalentsEntity {
    private String recommendUrl;
    private String rewardOfferAmount;
    private String addTime;
    private String name;
    private String jobTitle;
    private String companyName;
    private String headPortrait;
    private String status;
    /**
     * Snake case unlike the other fields, so its getter is getRecommend_status_text.
     */
    private String recommend_status_text;

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public String getRewardOfferAmount() {
        return rewardOfferAmount;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getName() {
        return name;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getStatus() {
        return status;
    }

    public String getRecommend_status_text() {
        return recommend_status_text;
    }
}
