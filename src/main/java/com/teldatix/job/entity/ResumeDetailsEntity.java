/*
 * Read-only holder for one resume reply: applicant identity, a delivery flag and two URL strings.
 * No field is set within the class, so each stays null until filled reflectively.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply.
 */
public class ResumeDetailsEntity {
    private String userID;
    private String headPortrait;
    private String name;
    /**
     * A String rather than a boolean, so callers test it by comparing text.
     */
    private String isDelivery;
    private String phone;
    private String resumeUrl;
    private String downUrl;

    public String getUserID() {
        return userID;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getName() {
        return name;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public String getPhone() {
        return phone;
    }

    public String getResumeUrl() {
        return resumeUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
