/*
 * Holds one user's profile, wallet figures, activity counts and sharing details as a mutable bean
 * with plain accessors and no logic between fields. Every field except the int isCreate is a
 * String, so wallets and counts are text that callers must parse before doing arithmetic. Each
 * value changes only through its own setter.
 */
package com.teldatix.job.entity;

/**
 * Like MineBEntity, it has no constructor and no Serializable marker. A fresh instance reports
 * null from each String getter and 0 from getIsCreate, and equality is identity because equals is
 * not overridden.
 */
public class MineEntity {

    private String headPortrait;
    private String qrCode;
    private String realName;
    private String tel;
    private String username;
    /**
     * verified and verifiedStr are set separately, and changing verified leaves verifiedStr as it
     * was. A caller updating the status must set both to keep them in step.
     */
    private String verified;
    private String verifiedStr;
    /**
     * The three wallet fields are independent strings, and no total is kept here. A value like
     * '12.50' is returned exactly as set, and nothing rejects an empty or negative entry.
     */
    private String recommendWallet;
    private String payrollWallet;
    private String prepayWallet;
    /**
     * interviewCount, employmentCount and their invite counterparts are separate counters, and
     * none is computed from another. employmentCount may therefore exceed interviewCount without
     * any check.
     */
    private String interviewCount;
    private String employmentCount;
    private String interviewInviteCount;
    private String employmentInviteCount;
    private String inviteCount;
    private String collectCount;
    private String interviewCompanyCount;
    /**
     * These underscore-named counts have accessors such as getDelivered_count, so name-based
     * mapping sees the underscore spelling, unlike the camel-case counts above.
     */
    private String delivered_count; //投递过岗位个数
    private String resigned_count; //离职人数
    private String recommend_count; //推荐过人数
    /**
     * The four share_ fields are still set one at a time, so a share_url set without share_title
     * leaves the title null.
     */
    private String share_img;
    private String share_title;
    private String share_content;
    private String share_url;
    /**
     * As a primitive int, isCreate defaults to 0, so an unset value reads the same as an explicit
     * 0.
     */
    private int isCreate;

    public String getVerifiedStr() {
        return verifiedStr;
    }

    public void setVerifiedStr(String verifiedStr) {
        this.verifiedStr = verifiedStr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDelivered_count() {
        return delivered_count;
    }

    public void setDelivered_count(String delivered_count) {
        this.delivered_count = delivered_count;
    }

    public String getResigned_count() {
        return resigned_count;
    }

    public void setResigned_count(String resigned_count) {
        this.resigned_count = resigned_count;
    }

    public String getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(String recommend_count) {
        this.recommend_count = recommend_count;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getRecommendWallet() {
        return recommendWallet;
    }

    public void setRecommendWallet(String recommendWallet) {
        this.recommendWallet = recommendWallet;
    }

    public String getPayrollWallet() {
        return payrollWallet;
    }

    public void setPayrollWallet(String payrollWallet) {
        this.payrollWallet = payrollWallet;
    }

    public String getPrepayWallet() {
        return prepayWallet;
    }

    public void setPrepayWallet(String prepayWallet) {
        this.prepayWallet = prepayWallet;
    }

    public String getInterviewCount() {
        return interviewCount;
    }

    public void setInterviewCount(String interviewCount) {
        this.interviewCount = interviewCount;
    }

    public String getEmploymentCount() {
        return employmentCount;
    }

    public void setEmploymentCount(String employmentCount) {
        this.employmentCount = employmentCount;
    }

    public String getInterviewInviteCount() {
        return interviewInviteCount;
    }

    public void setInterviewInviteCount(String interviewInviteCount) {
        this.interviewInviteCount = interviewInviteCount;
    }

    public String getEmploymentInviteCount() {
        return employmentInviteCount;
    }

    public void setEmploymentInviteCount(String employmentInviteCount) {
        this.employmentInviteCount = employmentInviteCount;
    }

    public String getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getInterviewCompanyCount() {
        return interviewCompanyCount;
    }

    public void setInterviewCompanyCount(String interviewCompanyCount) {
        this.interviewCompanyCount = interviewCompanyCount;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }
}
