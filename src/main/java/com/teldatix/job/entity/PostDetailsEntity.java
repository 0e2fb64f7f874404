/*
 * Holds one job post as shown to an applicant, with its company contact, reward, links and share
 * data. Three yes/no style values are ints, while everything else is text or the nested ShareBean.
 * Every field is read-only through getters.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply. A job post as the applicant sees it.
 */
public class PostDetailsEntity {
    private String tel;
    private String companyUserID;
    private String headPortrait;
    private String companyName;
    /**
     * Null if the share data was never assigned; callers must check it before building a share.
     */
    private ShareBean share;
    /**
     * isDelivery, isCollect and isComment are ints, so if one is never assigned it reads as 0,
     * whereas an unassigned String field reads as null.
     */
    private int isDelivery;
    private String recommendOffer;
    private int isCollect;
    private String apply_num;
    /**
     * The reward amount and its unit are separate strings, and a caller has to join them to show a
     * value.
     */
    private String rewardOfferAmount;
    private String rewardOfferAmountUnit;
    private String positionUrl;
    private String companyUrl;
    private int isComment;

    public String getTel() {
        return tel;
    }

    public String getCompanyUserID() {
        return companyUserID;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getCompanyName() {
        return companyName;
    }

    public ShareBean getShare() {
        return share;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public String getRecommendOffer() {
        return recommendOffer;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getApply_num() {
        return apply_num;
    }

    public String getRewardOfferAmount() {
        return rewardOfferAmount;
    }

    public String getRewardOfferAmountUnit() {
        return rewardOfferAmountUnit;
    }

    public String getPositionUrl() {
        return positionUrl;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public int getIsComment() {
        return isComment;
    }

    /**
     * Share title, link, text and image, each a read-only string with no check that it is present
     * or well formed.
     */
    public static class ShareBean {
        private String share_title;
        private String share_url;
        private String share_content;
        private String share_img;

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_img() {
            return share_img;
        }
    }
}
