/*
 * Holds one payroll, either as a list row or as the single data object; the same class serves both
 * shapes. It exposes twenty read-only string fields, so money amounts, times and states all stay
 * as text. Fields that a given reply does not fill read as null.
 */
package com.teldatix.job.entity;

/**
 * A payroll row (data.datalist) or one payroll as data.
 */
public class PayOffBEntity {
    /**
     * state and status are separate fields, and status1_text and status_text are also separate;
     * none is derived from another here.
     */
    private String state;
    private String status;
    private String headPortrait;
    private String personnelname;
    private String personnelphone;
    private String status1_text;
    private String employTime;
    /**
     * fielID and fileNo are distinct values; the odd spelling is the field's real name and must
     * stay as it is to keep the getter getFielID matching.
     */
    private String fielID;
    private String companyName;
    /**
     * rewardAmount and amount are separate text amounts; any total must parse and add them in the
     * caller.
     */
    private String rewardAmount;
    private String amount;
    private String payment_mode_text;
    private String id;
    private String fileNo;
    private String entryTime;
    private String phone;
    private String status_text;
    private String name;
    private String personnelID;
    /**
     * Balance is text as well; there is no numeric form here.
     */
    private String balance;

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPersonnelname() {
        return personnelname;
    }

    public String getPersonnelphone() {
        return personnelphone;
    }

    public String getStatus1_text() {
        return status1_text;
    }

    public String getEmployTime() {
        return employTime;
    }

    public String getFielID() {
        return fielID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayment_mode_text() {
        return payment_mode_text;
    }

    public String getId() {
        return id;
    }

    public String getFileNo() {
        return fileNo;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getName() {
        return name;
    }

    public String getPersonnelID() {
        return personnelID;
    }

    public String getBalance() {
        return balance;
    }
}
