/*
 * Holds one page of resume rows together with four option lists that come in the same reply. The
 * rows are DatalistBean items, page carries a single int tp, and the option lists reuse
 * CategoryEntity. Any list may be null when its key is missing, and the getters return the stored
 * lists themselves rather than copies.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * The data object of a reply. One page of resumes, plus the option lists used to filter them.
 */
public class ResumeEntity {
    private List<DatalistBean> datalist;
    /**
     * Null if the reply has no page object, so guard before calling getTp.
     */
    private PageBean page;
    private List<CategoryEntity> eduRequest;
    private List<CategoryEntity> salary;
    private List<CategoryEntity> workExp;
    private List<CategoryEntity> position;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public PageBean getPage() {
        return page;
    }

    public List<CategoryEntity> getEduRequest() {
        return eduRequest;
    }

    public List<CategoryEntity> getSalary() {
        return salary;
    }

    public List<CategoryEntity> getWorkExp() {
        return workExp;
    }

    public List<CategoryEntity> getPosition() {
        return position;
    }

    public static class PageBean {
        /**
         * A primitive int, so when the value is absent it reads as 0 rather than null, and 0
         * cannot be told apart from an explicit zero.
         */
        private int tp;

        public int getTp() {
            return tp;
        }
    }

    /**
     * One resume row. Distance and expectSalary are Strings, so sorting or comparing them as
     * numbers needs parsing first, and the parse fails on null or empty text.
     */
    public static class DatalistBean {
        private String id;
        private String userID;
        private String expectSalary;
        private String category;
        private String distance;
        private String realName;
        private String sex;
        private String age;
        private String addTime;
        /**
         * Primitive like tp, so a missing value reads as 0.
         */
        private int verified;
        private String headPortrait;
        private String degree;
        private String workExp;

        public String getId() {
            return id;
        }

        public String getUserID() {
            return userID;
        }

        public String getExpectSalary() {
            return expectSalary;
        }

        public String getCategory() {
            return category;
        }

        public String getDistance() {
            return distance;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getVerified() {
            return verified;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getDegree() {
            return degree;
        }

        public String getWorkExp() {
            return workExp;
        }
    }
}
