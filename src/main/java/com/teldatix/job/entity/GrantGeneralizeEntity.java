/*
 * Carries nine read-only string fields about a referral and its reward. Nothing here assigns them,
 * so any field that is not filled reads back as null.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply.
 */
public class GrantGeneralizeEntity {
    private String name;
    private String sex;
    private String birthday;
    private String phone;
    private String jobTitle;
    private String entryTime;
    private String recommendRealName;
    /**
     * rewardOfferAmount and userAmount are both text, so comparing or adding them needs parsing by
     * the caller.
     */
    private String rewardOfferAmount;
    private String userAmount;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getRecommendRealName() {
        return recommendRealName;
    }

    public String getRewardOfferAmount() {
        return rewardOfferAmount;
    }

    public String getUserAmount() {
        return userAmount;
    }
}
