/*
 * Read-only holder for one group, shared by list rows and the detail object. Any one reply may
 * fill only some fields and leave the rest null. Every value except user_list is a String,
 * including counts, coordinates and settings, so each needs parsing or text comparison before use.
 * Members come as UserListBean items, each holding an id, a portrait and a nickname.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * A group: a row of data.datalist (groups nearby, my groups) or the data object of group details.
 */
public class TeamEntity {
    /**
     * count_num, admin_num and user_num are separate text counts, and nothing here checks them
     * against the size of user_list.
     */
    private String count_num;
    private String name;
    private String category;
    private String distance;
    private String logo;
    private String id;
    private String is_manager;
    private String group_nick;
    /**
     * lat and lng must be parsed with Double.parseDouble before use. distance is separate text and
     * is not computed from them here.
     */
    private String lat;
    private String lng;
    private String address;
    private String category_id;
    private String contents;
    private String admin_num;
    private String join_status;
    private String user_num;
    private String notices_num;
    /**
     * msg_hide, session_top and show_nickname are text values, so callers compare strings and must
     * handle null.
     */
    private String msg_hide;
    private String session_top;
    private String show_nickname;
    /**
     * Null when absent. getUser_list returns the same list rather than a copy.
     */
    private List<UserListBean> user_list;
    private String status;

    public String getCount_num() {
        return count_num;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getDistance() {
        return distance;
    }

    public String getLogo() {
        return logo;
    }

    public String getId() {
        return id;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public String getGroup_nick() {
        return group_nick;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getContents() {
        return contents;
    }

    public String getAdmin_num() {
        return admin_num;
    }

    public String getJoin_status() {
        return join_status;
    }

    public String getUser_num() {
        return user_num;
    }

    public String getNotices_num() {
        return notices_num;
    }

    public String getMsg_hide() {
        return msg_hide;
    }

    public String getSession_top() {
        return session_top;
    }

    public String getShow_nickname() {
        return show_nickname;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One member entry. Its userID is a String, like the group's own id.
     */
    public static class UserListBean {
        private String userID;
        private String headPortrait;
        private String nickname;

        public String getUserID() {
            return userID;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
