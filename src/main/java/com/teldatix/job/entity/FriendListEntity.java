/*
 * Holds a contact list in three layers. datalist is a list of DatalistBean groups; each group
 * holds its key in first_charter and its people in first_list as FirstListBean rows. MyBean gives
 * two counts as strings, and PageBean gives an int. Only each person's select flag can change, so
 * a picker can mark people in place.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * The data object of a reply. Contacts grouped by first letter, with my new-friend and group counts.
 */
public class FriendListEntity {
    private List<DatalistBean> datalist;
    private MyBean my;
    private PageBean page;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public MyBean getMy() {
        return my;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private int tp;

        public int getTp() {
            return tp;
        }
    }

    public static class MyBean {
        private String new_friend;
        private String group;

        public String getNew_friend() {
            return new_friend;
        }

        public String getGroup() {
            return group;
        }
    }

    public static class DatalistBean {
        private String first_charter;
        private List<FirstListBean> first_list;

        public String getFirst_charter() {
            return first_charter;
        }

        /**
         * Returns the stored list itself, so select flags set on its items persist in this object.
         */
        public List<FirstListBean> getFirst_list() {
            return first_list;
        }

        public static class FirstListBean {
            private String userID;
            private String nickname;
            private String headPortrait;
            /**
             * inLine is a string, not a boolean, so any online check compares text.
             */
            private String inLine;
            /**
             * select starts false and changes only through setSelect.
             */
            private boolean select;

            public String getUserID() {
                return userID;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getInLine() {
                return inLine;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
