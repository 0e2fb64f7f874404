/*
 * Seven read-only payment strings returned exactly as held; nothing here checks or parses them. A
 * signed value must reach the payment call unaltered, or its signature no longer matches.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply. Signed payment parameters for WeChat Pay or Alipay.
 */
public class PayEntity {
    private String ali_sign;
    private String app_id;
    private String partner;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAli_sign() {
        return ali_sign;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getPartner() {
        return partner;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
