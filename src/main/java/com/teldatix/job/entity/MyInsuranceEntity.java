/*
 * Holds one insurance record as a mutable bean. Every field is private and is reached only through
 * its own getter and setter pair, with no validation, conversion or derived value between them.
 * Field names keep the snake_case keys of the sample payload in the class comment, so renaming a
 * field or accessor loses that match. Amounts, codes and times stay as strings, for example
 * product_amount "0.00" and status "3". time_remain, renewal_time and the day, hour, minute and
 * second fields are longs, so they read as 0 until set.
 */
package com.teldatix.job.entity;

/**
 * 我的保险Entity
 */

public class MyInsuranceEntity {

    /**
     * id : 2
     * name : 给在校学生提供社会平均保费价格的运动人身意外保险
     * issue_num : __
     * issue_number : __
     * product_amount : 0.00
     * payid_amount : 0.00
     * status : 3
     * start_time : __
     * end_time : __
     * insure_id :
     * pay_method : 0
     * real_name :
     * pay_time :
     * is_againpay : 0
     * cancel_time:
     * pay_method_str : 微信支付
     * time_remain : 0
     * again_time :
     * status_str : 待支付
     * status_color : #ffb03a
     * status_cont : 等待个人支付保费，预计1小时后取消投保
     * h5_detail :
     * status_period : 0
     * renewal_time : 0
     * status_payment : 0
     */

    private String id;
    private String name;
    private String issue_num;
    private String issue_number;
    /**
     * Amounts are kept as text exactly as given, such as "0.00". Callers that add or compare them
     * must parse them first. Null or empty values pass through the getter unchanged.
     */
    private String product_amount;
    private String payid_amount;
    /**
     * status is held apart from status_str, status_color and status_cont, and nothing here keeps
     * these four in step. Setting one never updates the others, so a caller that changes the code
     * must also set the matching text fields.
     */
    private String status;
    private String start_time;
    private String end_time;
    private String insure_id;
    private String pay_method;
    private String real_name;
    private String pay_time;
    private String is_againpay;
    private String cancel_time;
    private String pay_method_str;
    /**
     * again_time is text, while time_remain below is a long. The two are stored separately, and
     * neither is computed from the other.
     */
    private String again_time;//继续支付的剩余时间
    private long time_remain;//继续支付的剩余时间
    private String status_str;
    /**
     * The sample value is a '#'-prefixed hex string. It is stored and returned as given, with no
     * format check.
     */
    private String status_color;
    private String status_cont;
    private String h5_detail;
    /**
     * day, hour, minute and second are not among the sample keys and default to 0. They change
     * only through their setters, and nothing checks that they fit any range or agree with
     * time_remain.
     */
    private long day;
    private long hour;
    private long minute;
    private long second;
    private String status_period;
    /**
     * renewal_time is a long like time_remain, so an unset value reads as 0 rather than null.
     */
    private long renewal_time;
    private String status_payment;
    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public long getHour() {
        return hour;
    }

    public void setHour(long hour) {
        this.hour = hour;
    }

    public long getMinute() {
        return minute;
    }

    public void setMinute(long minute) {
        this.minute = minute;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }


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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_amount() {
        return product_amount;
    }

    public void setProduct_amount(String product_amount) {
        this.product_amount = product_amount;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getIssue_num() {
        return issue_num;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public String getIssue_number() {
        return issue_number;
    }

    public void setIssue_number(String issue_number) {
        this.issue_number = issue_number;
    }

    public String getPayid_amount() {
        return payid_amount;
    }

    public void setPayid_amount(String payid_amount) {
        this.payid_amount = payid_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getIs_againpay() {
        return is_againpay;
    }

    public void setIs_againpay(String is_againpay) {
        this.is_againpay = is_againpay;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getPay_method_str() {
        return pay_method_str;
    }

    public void setPay_method_str(String pay_method_str) {
        this.pay_method_str = pay_method_str;
    }



    public long getTime_remain() {
        return time_remain;
    }

    /**
     * Stores the given number as is, including 0 or a negative value. No countdown or split into
     * day, hour, minute and second happens here.
     */
    public void setTime_remain(long time_remain) {
        this.time_remain = time_remain;
    }

    public String getAgain_time() {
        return again_time;
    }

    public void setAgain_time(String again_time) {
        this.again_time = again_time;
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



    public String getStatus_period() {
        return status_period;
    }

    public void setStatus_period(String status_period) {
        this.status_period = status_period;
    }

    public long getRenewal_time() {
        return renewal_time;
    }

    public void setRenewal_time(long renewal_time) {
        this.renewal_time = renewal_time;
    }

    public String getStatus_payment() {
        return status_payment;
    }

    /**
     * status_payment and status_period are strings with a sample value of "0". They are
     * independent of status and of each other.
     */
    public void setStatus_payment(String status_payment) {
        this.status_payment = status_payment;
    }
}
