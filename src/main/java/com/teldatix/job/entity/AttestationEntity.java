/*
 * Holds one reply's verification data as read-only strings. No constructor or setter assigns the
 * eight fields, so each getter returns null until something outside this class fills them.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply. Real-name verification state and details.
 */
public class AttestationEntity {
    /**
     * verified is kept as text, not a boolean, so any check on it compares strings.
     */
    private String verified;
    private String reason;
    private String realName;
    private String sex;
    private String idCard;
    private String idcardPic;
    private String idcardPic1;
    private String idcardPic2;

    public String getVerified() {
        return verified;
    }

    public String getReason() {
        return reason;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdcardPic() {
        return idcardPic;
    }

    public String getIdcardPic1() {
        return idcardPic1;
    }

    public String getIdcardPic2() {
        return idcardPic2;
    }
}
