/*
 * Nests products under a category. Each row has a title, an introduction and a list of InsureBean
 * products, and each product carries its own name, title, premium fields, picture and h5_detail,
 * all as read-only strings.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * One row of a list reply: an item of data.datalist. An insurance category with its products.
 */
public class InsuranceEntity {
    private String title;
    private String introduce;
    private List<InsureBean> insure;

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * insure is null, not empty, if it was never filled, so loops over it need a null check.
     */
    public List<InsureBean> getInsure() {
        return insure;
    }

    public static class InsureBean {
        private String h5_detail;
        private String pic_url;
        private String name;
        private String title;
        /**
         * premium and premium_type are separate strings; nothing here combines or parses them.
         */
        private String premium;
        private String introduce;
        private String premium_type;

        public String getH5_detail() {
            return h5_detail;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getPremium() {
            return premium;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPremium_type() {
            return premium_type;
        }
    }
}
