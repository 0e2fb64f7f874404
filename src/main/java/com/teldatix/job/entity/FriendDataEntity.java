/*
 * Describes another user as seen by the current one, plus settings such as msg_hide and
 * session_top. Most fields are read-only, but headPortrait, realName and userID have setters, so a
 * caller can change those three after the object is built. friend_status is the only int; every
 * other field is a string that stays null when unfilled.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply. Another user's profile and the friendship with them.
 */
public class FriendDataEntity {
    /**
     * friend_status is a primitive, so an unfilled value reads as 0, which cannot be told apart
     * from a real 0.
     */
    private int friend_status;
    private String headPortrait;
    private String realName;
    private String group_nick;
    private String username;
    private String userType;
    private String sex;
    private String birthday;
    private String area_text;
    private String housingarea_text;
    private String industry;
    private String nature;
    private String companysize;
    private String location;
    /**
     * msg_hide and session_top are strings, not booleans, so any on/off test compares text.
     */
    private String msg_hide;
    private String session_top;
    private String video_time;
    private String resumeID;
    private String userID;

    public int getFriend_status() {
        return friend_status;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    /**
     * Replaces only the stored portrait string; no other field changes.
     */
    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGroup_nick() {
        return group_nick;
    }

    public String getUsername() {
        return username;
    }

    public String getUserType() {
        return userType;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getArea_text() {
        return area_text;
    }

    public String getHousingarea_text() {
        return housingarea_text;
    }

    public String getIndustry() {
        return industry;
    }

    public String getNature() {
        return nature;
    }

    public String getCompanysize() {
        return companysize;
    }

    public String getLocation() {
        return location;
    }

    public String getMsg_hide() {
        return msg_hide;
    }

    public String getSession_top() {
        return session_top;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getResumeID() {
        return resumeID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Besides outside filling, this is the only way to give userID a value.
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }
}
