/*
 * Holds one page of job-listing results. It carries paging numbers in PageBean, the listed jobs as
 * DatalistBean entries, and three CategoryEntity option lists for position, salary and job
 * treatment. Each class is a plain bean with getter and setter pairs and no logic, so any
 * filtering, paging or formatting happens elsewhere. References start as null, and the int fields
 * in the nested classes start as 0.
 */
package com.teldatix.job.entity;

import java.util.List;

public class PostEntity {

    /**
     * page stays null until set, and the list fields do too. A caller reading getPage().getCp()
     * before setPage runs throws a NullPointerException.
     */
    private PageBean page;
    private List<DatalistBean> datalist;
    private List<CategoryEntity> position;
    private List<CategoryEntity> salary;
    /**
     * Here jobTreatment is a list of CategoryEntity. Each DatalistBean entry holds its own
     * jobTreatment as a plain List of String, so the two levels carry different types under the
     * same name.
     */
    private List<CategoryEntity> jobTreatment;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public List<CategoryEntity> getPosition() {
        return position;
    }

    public void setPosition(List<CategoryEntity> position) {
        this.position = position;
    }

    public List<CategoryEntity> getSalary() {
        return salary;
    }

    public void setSalary(List<CategoryEntity> salary) {
        this.salary = salary;
    }

    public List<CategoryEntity> getJobTreatment() {
        return jobTreatment;
    }

    public void setJobTreatment(List<CategoryEntity> jobTreatment) {
        this.jobTreatment = jobTreatment;
    }

    /**
     * tp, tr and cp are ints, with sample values 1, 2 and 1. When unset they read as 0, never
     * null. Nothing here checks how the three relate to each other.
     */
    public static class PageBean {
        /**
         * tp : 1
         * tr : 2
         * cp : 1
         */

        private int tp;
        private int tr;
        private int cp;

        public int getTp() {
            return tp;
        }

        public void setTp(int tp) {
            this.tp = tp;
        }

        public int getTr() {
            return tr;
        }

        public void setTr(int tr) {
            this.tr = tr;
        }

        public int getCp() {
            return cp;
        }

        public void setCp(int cp) {
            this.cp = cp;
        }
    }

    /**
     * A single listed job. Identifiers, names, URLs, distance and salary bounds are strings, while
     * verified, isDelivery, isRecommend, hiringNum and star are ints.
     */
    public static class DatalistBean {

        private String id;
        private String title;
        private String userID;
        private String companyName;
        private String rewardOffer;
        private String companyUserID;
        private String addTime;
        private String positionUrl;
        /**
         * distance is text, so it is never parsed or used for sorting inside this class.
         */
        private String distance;
        private String companyUrl;
        private String headPortrait;
        private String status;
        /**
         * salaryUnit here is one string per entry. In PositionShowEntity and PerfectFilterEntity
         * it is a list of CategoryEntity, so values cannot be copied directly between these types.
         */
        private String salaryUnit;
        private List<String> jobTreatment;
        private String rewardOfferAmount;
        /**
         * These int flags default to 0 when unset. Nothing restricts them to 0 or 1, and any value
         * passed to a setter is stored as is.
         */
        private int verified;
        private int isDelivery;
        private int isRecommend;
        private int hiringNum;
        private int star;
        /**
         * The two salary bounds are separate strings. Nothing checks that monSalary1 is at most
         * monSalary2 or that either one parses as a number.
         */
        private String monSalary1;
        private String monSalary2;
        private String applyID;//投保ID
        private String companysizeStr;//人数
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getRewardOffer() {
            return rewardOffer;
        }

        public void setRewardOffer(String rewardOffer) {
            this.rewardOffer = rewardOffer;
        }

        public String getCompanyUserID() {
            return companyUserID;
        }

        public void setCompanyUserID(String companyUserID) {
            this.companyUserID = companyUserID;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getPositionUrl() {
            return positionUrl;
        }

        public void setPositionUrl(String positionUrl) {
            this.positionUrl = positionUrl;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCompanyUrl() {
            return companyUrl;
        }

        public void setCompanyUrl(String companyUrl) {
            this.companyUrl = companyUrl;
        }

        public String getRewardOfferAmount() {
            return rewardOfferAmount;
        }

        public void setRewardOfferAmount(String rewardOfferAmount) {
            this.rewardOfferAmount = rewardOfferAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIsDelivery() {
            return isDelivery;
        }

        public void setIsDelivery(int isDelivery) {
            this.isDelivery = isDelivery;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public List<String> getJobTreatment() {
            return jobTreatment;
        }

        /**
         * Stores the caller's list of strings by reference. Null and empty lists are both kept as
         * given.
         */
        public void setJobTreatment(List<String> jobTreatment) {
            this.jobTreatment = jobTreatment;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getVerified() {
            return verified;
        }

        public void setVerified(int verified) {
            this.verified = verified;
        }

        public int getHiringNum() {
            return hiringNum;
        }

        public void setHiringNum(int hiringNum) {
            this.hiringNum = hiringNum;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getMonSalary1() {
            return monSalary1;
        }

        public void setMonSalary1(String monSalary1) {
            this.monSalary1 = monSalary1;
        }

        public String getMonSalary2() {
            return monSalary2;
        }

        public void setMonSalary2(String monSalary2) {
            this.monSalary2 = monSalary2;
        }

        public String getSalaryUnit() {
            return salaryUnit;
        }

        public void setSalaryUnit(String salaryUnit) {
            this.salaryUnit = salaryUnit;
        }

        public String getApplyID() {
            return applyID;
        }

        public void setApplyID(String applyID) {
            this.applyID = applyID;
        }

        public String getCompanysizeStr() {
            return companysizeStr;
        }

        /**
         * companysizeStr is kept as plain text, for example a ready-made label. It has no numeric
         * counterpart in this class.
         */
        public void setCompanysizeStr(String companysizeStr) {
            this.companysizeStr = companysizeStr;
        }
    }
}
