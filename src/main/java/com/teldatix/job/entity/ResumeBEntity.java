/*
 * Read-only holder for one applicant row tied to a job. No field is assigned inside the class
 * except isRegister, which alone has a setter. A caller can therefore change that one value on an
 * existing row while every other field stays as it was filled.
 */
package com.teldatix.job.entity;

/**
 * One row of a list reply: an item of data.datalist.
 */
public class ResumeBEntity {
    private String id;
    private String resumeUrl;
    private String headPortrait;
    private String addTime;
    private String sex;
    private String age;
    private String degreeStr;
    private String workExpStr;
    /**
     * Both realName and name are held, and nothing here links them, so a caller must choose which
     * one to show.
     */
    private String realName;
    private String resumeID;
    private String jobID;
    private String phone;
    private String userID;
    private String isRegister;
    private String name;
    private String jobTitle;
    private String status;
    private String statusStr;

    public String getId() {
        return id;
    }

    public String getResumeUrl() {
        return resumeUrl;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDegreeStr() {
        return degreeStr;
    }

    public String getWorkExpStr() {
        return workExpStr;
    }

    public String getRealName() {
        return realName;
    }

    public String getResumeID() {
        return resumeID;
    }

    public String getJobID() {
        return jobID;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserID() {
        return userID;
    }

    public String getIsRegister() {
        return isRegister;
    }

    /**
     * The only mutator in the class. It replaces the value outright, and passing null stores null.
     */
    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getName() {
        return name;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
