/*
 * Holds one user as a list row or as the data of a friend request reply, with every value kept as
 * text. All fields are read-only except friend_status, so after filling, only the friendship state
 * can be changed in place.
 */
package com.teldatix.job.entity;

/**
 * A user row (data.datalist) or the data object of a friend request reply.
 */
public class NewFriendEntity {
    private String headPortrait;
    private String area_text;
    private String sex;
    /**
     * Age and distance are strings; sorting or comparing them numerically needs parsing first.
     */
    private String age;
    private String distance;
    private String realName;
    private String friend_status;
    private String userID;
    private String status;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getArea_text() {
        return area_text;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDistance() {
        return distance;
    }

    public String getRealName() {
        return realName;
    }

    public String getFriend_status() {
        return friend_status;
    }

    /**
     * The only setter here, so this is the one field callers can change on a held row.
     */
    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public String getUserID() {
        return userID;
    }

    public String getStatus() {
        return status;
    }
}
