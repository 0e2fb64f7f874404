/*
 * Groups one insurance summary with a list of payment entries, each held in a nested bean of plain
 * getter and setter pairs. The sample keys in the class comment are spread over the two nested
 * classes: amount and create_time sit in DatalistBean, while totpmts, pay_time and pay_method_str
 * sit in InsureBean. Both outer references are null until set, so readers must check before use.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * 缴费记录的Entity
 */

public class PaymentRecordsEntity {

    /**
     * amount : 0.00
     * create_time : __
     * totpmts : 0
     * pay_time :
     * pay_method_str :
     */

    private InsureBean insure;
    /**
     * setDatalist stores the caller's list reference itself. Later changes to that list show
     * through getDatalist, and an empty list stays empty, not null.
     */
    private List<DatalistBean> datalist;

    public InsureBean getInsure() {
        return insure;
    }

    public void setInsure(InsureBean insure) {
        this.insure = insure;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * All seven fields are strings, totpmts and the amounts included. Nothing is parsed or
     * totalled here, so any sum over the payment entries must be computed by the caller.
     */
    public static class InsureBean {
        private String issue_num;
        private String payid_amount;
        private String product_amount;
        private String totpmts;
        private String pay_time;
        private String pay_method_str;
        private String pay_method;

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getIssue_num() {
            return issue_num;
        }

        public void setIssue_num(String issue_num) {
            this.issue_num = issue_num;
        }

        public String getPayid_amount() {
            return payid_amount;
        }

        public void setPayid_amount(String payid_amount) {
            this.payid_amount = payid_amount;
        }

        public String getProduct_amount() {
            return product_amount;
        }

        public void setProduct_amount(String product_amount) {
            this.product_amount = product_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_method_str() {
            return pay_method_str;
        }

        public void setPay_method_str(String pay_method_str) {
            this.pay_method_str = pay_method_str;
        }

        public String getTotpmts() {
            return totpmts;
        }

        public void setTotpmts(String totpmts) {
            this.totpmts = totpmts;
        }
    }

    /**
     * Each entry carries its own issue_num, separate from the one in InsureBean. Nothing here
     * links an entry to the summary or checks that the two values match.
     */
    public static class DatalistBean {
        private String amount;
        private String create_time;
        private String issue_num;

        public String getIssue_num() {
            return issue_num;
        }

        public void setIssue_num(String issue_num) {
            this.issue_num = issue_num;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
