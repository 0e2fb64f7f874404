/*
 * One amount option as text, plus a read-only select flag that is false until assigned.
 */
package com.teldatix.job.entity;

/**
 * A recharge amount option.
 */
public class ReChargeEntity {
    private String amount;
    private boolean select;

    public String getAmount() {
        return amount;
    }

    public boolean isSelect() {
        return select;
    }
}
