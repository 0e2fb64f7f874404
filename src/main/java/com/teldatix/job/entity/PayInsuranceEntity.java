/*
 * Pairs the paying user with the insurance being bought, each as a nested read-only object. Either
 * part is null if it was never assigned, so callers must check before reading it.
 */
package com.teldatix.job.entity;

/**
 * The data object of a reply.
 */
public class PayInsuranceEntity {
    private UserBean user;
    private InsureBean insure;

    public UserBean getUser() {
        return user;
    }

    public InsureBean getInsure() {
        return insure;
    }

    /**
     * The user's balance and name; balance is text and must be parsed before comparing it with the
     * premium.
     */
    public static class UserBean {
        private String balance;
        private String realName;

        public String getBalance() {
            return balance;
        }

        public String getRealName() {
            return realName;
        }
    }

    /**
     * Insurance terms held as text; premium, start time and end time are not parsed or checked for
     * order.
     */
    public static class InsureBean {
        private String premium;
        private String pay_method_text;
        private String name;
        private String start_time;
        private String end_time;

        public String getPremium() {
            return premium;
        }

        public String getPay_method_text() {
            return pay_method_text;
        }

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
