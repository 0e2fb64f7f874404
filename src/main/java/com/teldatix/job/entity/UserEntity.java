/*
 * Holds one user's profile, account, wallet and counter values as a mutable bean. Java supplies
 * the no-argument constructor, so a new instance starts with every String field null and isCreate
 * at 0. Each setter stores its argument as given, and each getter returns the stored value without
 * validating, parsing or converting it. No accessor reads or changes any other field, so fields
 * with overlapping meanings stay independent. Accessor names follow the field spelling, snake_case
 * included, and bean introspection derives the property names from those accessor names.
 */
package com.teldatix.job.entity;

/**
 * No constructor is declared, and equals, hashCode and toString are not overridden. Two instances
 * holding the same values are therefore unequal under equals, and printing one shows the class
 * name and a hash rather than its fields.
 */
public class UserEntity {
    /**
     * userType is free text: no set of allowed values is checked on set, so any string, empty or
     * null is stored.
     */
    private String userType;
    /**
     * Introspection lowercases only the first letter of the accessor suffix, so getUser_token
     * yields the property user_token, underscore kept. The same applies to user_sig and every
     * other snake_case field.
     */
    private String user_token;
    private String user_sig;
    private String userID;
    private String username;
    private String phone;
    private String email;
    private String tradepassword;
    private String nickname;
    private String realName;
    private String headPortrait;
    private String qrCode;// ("二维码地址")
    private String inviteUser;// ("使用邀请码的用户主键")
    private String inviteAgent;// ("使用邀请码的代理主键")
    private String inviteSales;// ("使用邀请码的销售主键")
    /**
     * Money values here (amount, rewardAmount, topUpAmount, and later money, balance and the three
     * wallets) are Strings. Callers must parse them before doing arithmetic. A value such as
     * "12.50" keeps its written form, and a blank or non-numeric value is accepted here and fails
     * only when a caller parses it.
     */
    private String amount;// ("充值金额")
    private String rewardAmount;// ("赠送金额")
    /**
     * Nothing in this class adds amount or rewardAmount into topUpAmount; whoever records a top-up
     * must set the running total separately.
     */
    private String topUpAmount;// ("总充值金额累加")
    /**
     * The codes are held as text, so they must be compared as strings. "1".equals(getStatus())
     * matches a restricted user and is false while status is still null. getStatus().equals("1")
     * throws a NullPointerException on a new instance.
     */
    private String status;// ("状态 0显示 1限制登录 2禁止登录")
    private String addTime;// ("添加时间")
    private String updateTime;// ("修改时间")
    private String canbeRecommend;// ("1可被推荐 0不可推荐")
    /**
     * isAudit is stored without any range check, so a value outside "0" to "3" is kept as given.
     * Like status, it is still null until set.
     */
    private String isAudit;// ("1=已认证 2=待认证 3=认证中 0=未认证")
    private String isAuditRemarks;// ("审核未通过备注")
    private String point;// ("积分")
    private String isMayi;// ("是否已存蚂蚁花呗 0=否 1=是")
    private String wxOpenID;// ("微信小程序openID")
    private String wxNickname;// ("微信昵称")
    private String allowAreaRecommend;// ("是否允许区域经理推荐销售 1 是 0否")
    private String allowInviteRecommend;// ("是否允许邀请服务商成为销售 1 是 0否")
    private String inviteCompanyID;// ("邀约码使用的公司ID")
    /**
     * first_charter, number and companyName are plain text with no format enforced.
     */
    private String first_charter;
    private String number;
    private String companyName;
    private String money;
    private String verifiedStr;
    /**
     * All *_count fields are text. Compared as strings, "10" sorts before "9", so parse them to
     * numbers before comparing or summing. A null count stays null; it is never read as 0.
     */
    private String delivered_count;
    private String recommend_count;
    private String down_count;
    /**
     * employment_count and employmentCount further down are separate fields with separate
     * accessors. Setting one leaves the other as it was.
     */
    private String employment_count;
    private String noEntry_count;
    private String entry_count;
    private String resigned_count;
    private String month;
    private String position_count;
    /**
     * invite_count, inviteCount and recommend_invite_count are three independent fields; none is
     * derived from or kept in step with another.
     */
    private String invite_count;
    private String industryID;
    /**
     * tel, phone and user_phone are distinct fields, just as username and user_name are. A mapper
     * filling only one of them leaves the others null.
     */
    private String tel;
    private String user_name;
    private String user_phone;
    /**
     * verified and verifiedStr are stored independently; nothing here derives the text form from
     * the code or checks that they agree.
     */
    private String verified;
    private String recommendWallet;// ("推荐钱包余额")
    private String payrollWallet;// ("薪资钱包余额")
    private String prepayWallet;// ("预支钱包余额")
    private String interviewCount;// ("待面试数量")
    private String employmentCount;// ("待就职数量")
    private String interviewInviteCount;// ("待同意面试数量")
    private String employmentInviteCount;// ("待同意就职数量")
    private String inviteCount;// ("邀请数量")
    private String collectCount;// ("收藏数量")
    private String interviewCompanyCount;// ("面试信息的公司数量")
    /**
     * The four share_* values are kept separately. Nothing here builds share_url from the others
     * or checks that it is a well-formed URL.
     */
    private String share_img;
    private String share_title;
    private String share_content;
    private String share_url;
    private String analysisUrl;
    private String isPush;
    private String isChat;
    /**
     * isCreate is the only primitive field, so it starts at 0 instead of null. A fresh instance
     * cannot tell an unset value from an explicit 0. Passing a null Integer to setIsCreate fails
     * with a NullPointerException when it is unboxed.
     */
    private int isCreate;
    private String secondhand_buy_count;
    private String secondhand_sell_count;
    private String insure_count;
    private String claims_count;
    private String balance;
    private String star_tating;
    private String star_tating_img;
    /**
     * month_num and last_month_num are stored as given. Nothing here computes them from other
     * fields or rolls month_num over into last_month_num.
     */
    private String month_num;// ("月支出")
    private String last_month_num;// ("上个月支出")

    private String recommend_invite_count;

    private String servicePhone;//客服电话

    /**
     * The value is a String, not a boolean. Introspection therefore reads getIsChat as an ordinary
     * getter for the property isChat, not as the boolean "is" form of a property chat. The same
     * holds for getIsPush, getIsAudit and getIsMayi.
     */
    public String getIsChat() {
        return isChat;
    }

    public void setIsChat(String isChat) {
        this.isChat = isChat;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getRecommend_invite_count() {
        return recommend_invite_count;
    }

    public void setRecommend_invite_count(String recommend_invite_count) {
        this.recommend_invite_count = recommend_invite_count;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    /**
     * Introspection turns the suffix UserID into the property userID by lowercasing only its first
     * letter, because the second letter is not uppercase.
     */
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTradepassword() {
        return tradepassword;
    }

    public void setTradepassword(String tradepassword) {
        this.tradepassword = tradepassword;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(String inviteUser) {
        this.inviteUser = inviteUser;
    }

    public String getInviteAgent() {
        return inviteAgent;
    }

    public void setInviteAgent(String inviteAgent) {
        this.inviteAgent = inviteAgent;
    }

    public String getInviteSales() {
        return inviteSales;
    }

    public void setInviteSales(String inviteSales) {
        this.inviteSales = inviteSales;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getTopUpAmount() {
        return topUpAmount;
    }

    public void setTopUpAmount(String topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    /**
     * The code is returned as stored, possibly null, so callers need a null-tolerant string
     * comparison as described for the field.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCanbeRecommend() {
        return canbeRecommend;
    }

    public void setCanbeRecommend(String canbeRecommend) {
        this.canbeRecommend = canbeRecommend;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getIsAuditRemarks() {
        return isAuditRemarks;
    }

    public void setIsAuditRemarks(String isAuditRemarks) {
        this.isAuditRemarks = isAuditRemarks;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getIsMayi() {
        return isMayi;
    }

    public void setIsMayi(String isMayi) {
        this.isMayi = isMayi;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getAllowAreaRecommend() {
        return allowAreaRecommend;
    }

    public void setAllowAreaRecommend(String allowAreaRecommend) {
        this.allowAreaRecommend = allowAreaRecommend;
    }

    public String getAllowInviteRecommend() {
        return allowInviteRecommend;
    }

    public void setAllowInviteRecommend(String allowInviteRecommend) {
        this.allowInviteRecommend = allowInviteRecommend;
    }

    public String getInviteCompanyID() {
        return inviteCompanyID;
    }

    public void setInviteCompanyID(String inviteCompanyID) {
        this.inviteCompanyID = inviteCompanyID;
    }

    public String getFirst_charter() {
        return first_charter;
    }

    public void setFirst_charter(String first_charter) {
        this.first_charter = first_charter;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * money is separate from balance and from the wallet fields, and no accessor relates them.
     */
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

    public String getIndustryID() {
        return industryID;
    }

    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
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

    /**
     * The pending interview, employment and invite counts are plain stored text; no accessor
     * recalculates them from lists or other counts.
     */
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

    /**
     * interviewCompanyCount is unrelated in code to companyName; each is set on its own.
     */
    public String getInterviewCompanyCount() {
        return interviewCompanyCount;
    }

    public void setInterviewCompanyCount(String interviewCompanyCount) {
        this.interviewCompanyCount = interviewCompanyCount;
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

    /**
     * Returns 0 both when 0 was set and when the setter was never called.
     */
    public int getIsCreate() {
        return isCreate;
    }

    /**
     * Takes a primitive int, so a caller holding an Integer must ensure it is not null before the
     * call.
     */
    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }

    public String getSecondhand_buy_count() {
        return secondhand_buy_count;
    }

    public void setSecondhand_buy_count(String secondhand_buy_count) {
        this.secondhand_buy_count = secondhand_buy_count;
    }

    public String getSecondhand_sell_count() {
        return secondhand_sell_count;
    }

    public void setSecondhand_sell_count(String secondhand_sell_count) {
        this.secondhand_sell_count = secondhand_sell_count;
    }

    public String getInsure_count() {
        return insure_count;
    }

    public void setInsure_count(String insure_count) {
        this.insure_count = insure_count;
    }

    public String getClaims_count() {
        return claims_count;
    }

    public void setClaims_count(String claims_count) {
        this.claims_count = claims_count;
    }

    /**
     * balance is text like the other money fields; parse it before adding or comparing amounts.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getStar_tating() {
        return star_tating;
    }

    public void setStar_tating(String star_tating) {
        this.star_tating = star_tating;
    }

    public String getStar_tating_img() {
        return star_tating_img;
    }

    public void setStar_tating_img(String star_tating_img) {
        this.star_tating_img = star_tating_img;
    }

    /**
     * Returns the stored spend text unchanged; a caller wanting a number must parse it and handle
     * null.
     */
    public String getMonth_num() {
        return month_num;
    }

    public void setMonth_num(String month_num) {
        this.month_num = month_num;
    }

    public String getLast_month_num() {
        return last_month_num;
    }

    /**
     * Like every setter here, it accepts null and replaces any earlier value without checking it.
     */
    public void setLast_month_num(String last_month_num) {
        this.last_month_num = last_month_num;
    }
}
