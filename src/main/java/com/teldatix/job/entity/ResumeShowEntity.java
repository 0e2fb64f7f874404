/*
 * Holds an applicant summary and a list of rounds, each round being only a category name and an
 * id. Both top-level fields may be null when absent. getWave returns the stored list itself, so
 * edits made by a caller show up here.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * The data object of a reply. The applicant and the interview rounds.
 */
public class ResumeShowEntity {
    private List<WaveBean> wave;
    private UserBean user;

    public List<WaveBean> getWave() {
        return wave;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String headPortrait;
        private String realName;
        private String sex;
        private String age;

        public String getHeadPortrait() {
            return headPortrait;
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
    }

    /**
     * The id is a String, so a caller passing it on as a number must parse it and handle null.
     */
    public static class WaveBean {
        private String categoryName;
        private String id;

        public String getCategoryName() {
            return categoryName;
        }

        public String getId() {
            return id;
        }
    }
}
