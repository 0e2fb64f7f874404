/*
 * Read-only holder for one staff member, used as a list row or as a single data object. Its
 * eighteen String fields cover identity, entry time, status with its display text, a leaving
 * reason, document number and two picture links. None is assigned inside the class, so unfilled
 * ones stay null.
 */
package com.teldatix.job.entity;

/**
 * A staff row (data.datalist), or one staff member as data.
 */
public class StaffBEntity {
    private String userID;
    private String headPortrait;
    private String companyName;
    private String fileNo;
    private String entryTime;
    private String sex;
    private String age;
    private String phone;
    private String name;
    private String statusStr;
    private String status;
    /**
     * The field and its getter are spelled quitReson, so any code or mapping that reaches this
     * value by name must use that exact spelling.
     */
    private String quitReson;
    private String department;
    private String position;
    private String address;
    /**
     * Held as text, so leading zeros and letters survive as sent.
     */
    private String cardNo;
    private String picUrl1;
    private String picUrl2;

    public String getUserID() {
        return userID;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFileNo() {
        return fileNo;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getStatus() {
        return status;
    }

    public String getQuitReson() {
        return quitReson;
    }

    public String getDepartment() {
        return department;
    }

    public String getPosition() {
        return position;
    }

    public String getAddress() {
        return address;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    public String getPicUrl2() {
        return picUrl2;
    }
}
