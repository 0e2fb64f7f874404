/*
 * Holds figures and identity details for one account as a mutable bean whose fields are read and
 * written only through plain accessors, with no computation between them. Every field is a String
 * except isCreate, which is an int. Counts and money amounts therefore arrive and leave as text
 * and must be parsed by whoever uses them.
 */
package com.teldatix.job.entity;

/**
 * Does not implement Serializable and declares no constructor, so a new instance starts with every
 * String field null and isCreate at 0.
 */
public class MineBEntity {

    private String username;
    private String tel;
    /**
     * money, topUpAmount and amount are three unrelated strings. No setter updates another, so the
     * value held in money does not change when topUpAmount is set.
     */
    private String money;
    private String companyName;
    private String verifiedStr;//认证状态文字
    /**
     * The count fields are independent text values. For example, entry_count '5' and
     * resigned_count '2' produce no derived figure here, and nothing checks that one count stays
     * within another.
     */
    private String delivered_count;//投递过的人数
    private String recommend_count;//推荐过人数
    private String employment_count;//录用人数
    private String headPortrait;
    /**
     * As a primitive int, isCreate can never be null, so a value that was never set cannot be told
     * apart from an explicit 0.
     */
    private int isCreate;
    private String down_count;//下载简历数
    private String userID;
    private String topUpAmount;//充值金额
    private String amount;
    private String noEntry_count;
    private String resigned_count;//离职人数
    private String entry_count;//入职
    /**
     * month and analysisUrl are stored verbatim, and no date or link format is checked.
     */
    private String month;
    private String analysisUrl;
    private String position_count;//有效岗位
    private String invite_count;//招人

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Although it is declared between methods, Java treats it like the fields above: it starts
     * null and has its own accessor pair.
     */
    private String industryID;

    public String getIndustryID() {
        return industryID;
    }

    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTopUpAmount() {
        return topUpAmount;
    }

    public void setTopUpAmount(String topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getVerifiedStr() {
        return verifiedStr;
    }

    public void setVerifiedStr(String verifiedStr) {
        this.verifiedStr = verifiedStr;
    }

    public String getDelivered_count() {
        return delivered_count;
    }

    public void setDelivered_count(String delivered_count) {
        this.delivered_count = delivered_count;
    }

    public String getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(String recommend_count) {
        this.recommend_count = recommend_count;
    }

    public String getDown_count() {
        return down_count;
    }

    public void setDown_count(String down_count) {
        this.down_count = down_count;
    }

    public String getEmployment_count() {
        return employment_count;
    }

    public void setEmployment_count(String employment_count) {
        this.employment_count = employment_count;
    }

    public String getNoEntry_count() {
        return noEntry_count;
    }

    public void setNoEntry_count(String noEntry_count) {
        this.noEntry_count = noEntry_count;
    }

    public String getEntry_count() {
        return entry_count;
    }

    public void setEntry_count(String entry_count) {
        this.entry_count = entry_count;
    }

    public String getResigned_count() {
        return resigned_count;
    }

    public void setResigned_count(String resigned_count) {
        this.resigned_count = resigned_count;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPosition_count() {
        return position_count;
    }

    public void setPosition_count(String position_count) {
        this.position_count = position_count;
    }

    public String getInvite_count() {
        return invite_count;
    }

    public void setInvite_count(String invite_count) {
        this.invite_count = invite_count;
    }

    public String getAnalysisUrl() {
        return analysisUrl;
    }

    public void setAnalysisUrl(String analysisUrl) {
        this.analysisUrl = analysisUrl;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }
}
