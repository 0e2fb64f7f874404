/*
 * Holds a review summary: an average, one count field per star level, a page of DatalistBean
 * reviews and a PageBean. The average and counts are strings, while each review's star is an int,
 * so the summary values need parsing and the single rating does not. No field is set anywhere in
 * this class.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * The data object of a reply. Company reviews: star counts and one page of reviews.
 */
public class EvaluateEntity {
    private String avgStar;
    private String fiveStar;
    private String fourStar;
    private String threeStar;
    private String towStar;
    private String oneStar;
    private List<DatalistBean> datalist;
    private PageBean page;

    public String getAvgStar() {
        return avgStar;
    }

    public String getFiveStar() {
        return fiveStar;
    }

    public String getFourStar() {
        return fourStar;
    }

    public String getThreeStar() {
        return threeStar;
    }

    public String getTowStar() {
        return towStar;
    }

    public String getOneStar() {
        return oneStar;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * tp is a primitive int, so it reads as 0 when not filled.
         */
        private int tp;

        public int getTp() {
            return tp;
        }
    }

    public static class DatalistBean {
        private String headPortrait;
        private String rcontents;
        private String contents;
        private String jobTitle;
        /**
         * star is a primitive int, so a missing value reads as 0 rather than null.
         */
        private int star;
        private String realName;
        private String addTime;
        /**
         * picUrl is a list of strings and is null, not empty, when it was never filled.
         */
        private List<String> picUrl;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getRcontents() {
            return rcontents;
        }

        public String getContents() {
            return contents;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public int getStar() {
            return star;
        }

        public String getRealName() {
            return realName;
        }

        public String getAddTime() {
            return addTime;
        }

        public List<String> getPicUrl() {
            return picUrl;
        }
    }
}
