/*
 * Read-only holder for one salary entry, used as a list row or as a single data object. All
 * fifteen fields are Strings with getters only, so every amount, count and flag reaches callers as
 * text. Summing amounts or testing flags needs parsing or string comparison, and an absent value
 * is null rather than zero.
 */
package com.teldatix.job.entity;

/**
 * A salary row (data.datalist), or one as data.
 */
public class SalaryListEntity {
    private String rewardAmount;
    private String realName;
    private String procedures;
    private String balance;
    private String headPortrait;
    /**
     * Underscore names such as days_mount sit beside camelCase ones. Each getter keeps the field's
     * spelling, for example getDays_mount, so name-based access must match it exactly.
     */
    private String days_mount;
    private String days;
    private String days_mount_money;
    private String amount;
    private String addTime;
    private String isTrade;
    private String title;
    private String status;
    private String companyUserID;
    private String isGet;

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRealName() {
        return realName;
    }

    public String getProcedures() {
        return procedures;
    }

    public String getBalance() {
        return balance;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getDays_mount() {
        return days_mount;
    }

    public String getDays() {
        return days;
    }

    public String getDays_mount_money() {
        return days_mount_money;
    }

    public String getAmount() {
        return amount;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getIsTrade() {
        return isTrade;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getCompanyUserID() {
        return companyUserID;
    }

    public String getIsGet() {
        return isGet;
    }
}
