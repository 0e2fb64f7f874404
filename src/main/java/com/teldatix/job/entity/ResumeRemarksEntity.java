/*
 * Read-only holder used for two reply shapes. For any one reply, only the fields that shape sends
 * are filled and the rest stay null. Every field is a String with a getter only.
 */
package com.teldatix.job.entity;

/**
 * An interview remark (data.datalist), or the data object of the complaint screen.
 */
public class ResumeRemarksEntity {
    private String no;
    private String username;
    private String realName;
    private String headPortrait;
    private String companyName;
    private String addTime;
    private String waveIDStr;
    private String userID;
    /**
     * Advice and remark are separate strings. ResumeBDetailsEntity.RemarkBean holds similar values
     * under its own field names, and this class neither shares nor converts them.
     */
    private String advice;
    private String remark;
    private String id;

    public String getNo() {
        return no;
    }

    public String getUsername() {
        return username;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getWaveIDStr() {
        return waveIDStr;
    }

    public String getUserID() {
        return userID;
    }

    public String getAdvice() {
        return advice;
    }

    public String getRemark() {
        return remark;
    }

    public String getId() {
        return id;
    }
}
