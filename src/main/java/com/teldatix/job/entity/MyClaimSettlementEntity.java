/*
 * Holds one claim record as a mutable bean of String fields, each read and written through its own
 * accessor, with no validation and no derived values.
 */
package com.teldatix.job.entity;

public class MyClaimSettlementEntity {
    /**
     * id, insure_id, user_id and order_id are separate references kept as text. Nothing checks
     * that they are present or that they point at related records.
     */
    private String id;
    private String insure_id;
    private String user_id;
    /**
     * compe_price stays text, so a value such as '1500.00' must be parsed before any sum, and a
     * null or malformed value passes through unchanged.
     */
    private String compe_price;
    /**
     * status, status_str, status_color and status_cont are filled independently. Setting status
     * does not update the other three, so the caller must keep them consistent.
     */
    private String status;
    private String resufe_content;
    private String order_id;
    private String realName;
    private String name;
    private String claim_scope;
    private String status_str;
    private String status_color;
    private String status_cont;
    /**
     * h5_detail is returned exactly as set, with no format check.
     */
    private String h5_detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsure_id() {
        return insure_id;
    }

    public void setInsure_id(String insure_id) {
        this.insure_id = insure_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompe_price() {
        return compe_price;
    }

    public void setCompe_price(String compe_price) {
        this.compe_price = compe_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResufe_content() {
        return resufe_content;
    }

    public void setResufe_content(String resufe_content) {
        this.resufe_content = resufe_content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClaim_scope() {
        return claim_scope;
    }

    public void setClaim_scope(String claim_scope) {
        this.claim_scope = claim_scope;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public String getStatus_cont() {
        return status_cont;
    }

    public void setStatus_cont(String status_cont) {
        this.status_cont = status_cont;
    }

    public String getH5_detail() {
        return h5_detail;
    }

    public void setH5_detail(String h5_detail) {
        this.h5_detail = h5_detail;
    }
}
