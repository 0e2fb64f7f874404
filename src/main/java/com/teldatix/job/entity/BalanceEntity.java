/*
 * Carries four read-only string fields of a balance reply. Nothing here assigns them, so any field
 * that is not filled reads back as null.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply.
 */
public class BalanceEntity {
    private String is_tradepassword;
    private String isTrade;
    private String amount;
    private String status;

    public String getIs_tradepassword() {
        return is_tradepassword;
    }

    public String getIsTrade() {
        return isTrade;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
