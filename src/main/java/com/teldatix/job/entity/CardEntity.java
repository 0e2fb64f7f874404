/*
 * Holds ten read-only strings: the card's text fields and the two photo URLs. Nothing here assigns
 * a field, so any field that is not filled reads back as null.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply. The ID card read from the two uploaded photos.
 */
public class CardEntity {
    private String pic_url1;
    private String sendIssure;
    /**
     * validateDate and birthday stay raw text; no date parsing or format check happens here, so
     * the caller must handle that.
     */
    private String validateDate;
    private String pic_url2;
    private String name;
    private String sex;
    private String nation;
    private String birthday;
    private String idCard;
    private String cardAddress;

    public String getPic_url1() {
        return pic_url1;
    }

    public String getSendIssure() {
        return sendIssure;
    }

    public String getValidateDate() {
        return validateDate;
    }

    public String getPic_url2() {
        return pic_url2;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCardAddress() {
        return cardAddress;
    }
}
