/*
 * Holds the minutes left and a list of DatalistBean packages. The per-package select flag is the
 * only field that can change after the object is built, so a screen can mark the picked package on
 * the row itself.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * The data object of a reply. Video-chat time left and the packages on sale.
 */
public class BuyVideoEntity {
    private String video_time;
    private List<DatalistBean> datalist;
    private String amount;

    public String getVideo_time() {
        return video_time;
    }

    /**
     * Returns the stored list itself, so select flags changed through it are seen by every holder
     * of this object.
     */
    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public String getAmount() {
        return amount;
    }

    public static class DatalistBean {
        private String money;
        private String minute;
        private String id;
        /**
         * select starts false and changes only through setSelect.
         */
        private boolean select;

        public String getMoney() {
            return money;
        }

        public String getMinute() {
            return minute;
        }

        public String getId() {
            return id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
