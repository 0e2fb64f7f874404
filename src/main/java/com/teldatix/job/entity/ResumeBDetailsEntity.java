/*
 * Read-only holder for one applicant's details as a reply delivers them, with three nested
 * holders: an interview block, a hire block and a list of remark entries. Every field is private,
 * and no constructor or setter in the class assigns one, so values arrive only by reflective
 * filling and any absent key leaves its field null. Numeric-looking values such as age and
 * rewardOfferAmount are Strings, so any arithmetic needs parsing and a guard against null or empty
 * text.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * The data object of a reply. An applicant as the company sees it, with interview and hire details.
 */
public class ResumeBDetailsEntity {
    private String jobID;
    private String jobTitle;
    private String statusStr;
    private String phone;
    private String userID;
    private String headPortrait;
    private String name;
    private String sex;
    private String age;
    private String degreeStr;
    private String workExpStr;
    private String addTime;
    /**
     * Null when the reply carries no remark list. getRemark hands back this same list object, so a
     * caller that edits it also edits this holder.
     */
    private List<RemarkBean> remark;
    private String isRegister;
    private String realNameInvite;
    private String rewardOfferAmount;
    /**
     * The interview and hire objects may each be null independently of the other, so check each
     * one before reading its fields.
     */
    private InterviewBean interview;
    private HireBean hire;
    /**
     * Kept beside statusStr as a separate value, and nothing here derives one from the other. A
     * caller that needs both must read both.
     */
    private String status;

    public String getJobID() {
        return jobID;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserID() {
        return userID;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDegreeStr() {
        return degreeStr;
    }

    public String getWorkExpStr() {
        return workExpStr;
    }

    public String getAddTime() {
        return addTime;
    }

    public List<RemarkBean> getRemark() {
        return remark;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public String getRealNameInvite() {
        return realNameInvite;
    }

    public String getRewardOfferAmount() {
        return rewardOfferAmount;
    }

    public InterviewBean getInterview() {
        return interview;
    }

    public HireBean getHire() {
        return hire;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Four interview strings: address, time, contact name and contact phone. All are read-only and
     * stay null unless filled.
     */
    public static class InterviewBean {
        private String interviewAddr;
        private String interviewTime;
        private String linkMan;
        private String linkPhone;

        public String getInterviewAddr() {
            return interviewAddr;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }
    }

    /**
     * Has the same four fields and getters as InterviewBean but is a distinct type, so code
     * written for one cannot take the other without conversion.
     */
    public static class HireBean {
        private String interviewAddr;
        private String interviewTime;
        private String linkMan;
        private String linkPhone;

        public String getInterviewAddr() {
            return interviewAddr;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }
    }

    /**
     * One entry of the remark list. Its own addTime is separate from the outer applicant's
     * addTime, and both are plain text.
     */
    public static class RemarkBean {
        private String id;
        private String waveIDStr;
        private String adviceStr;
        private String addTime;
        private String remark;

        public String getId() {
            return id;
        }

        public String getWaveIDStr() {
            return waveIDStr;
        }

        public String getAdviceStr() {
            return adviceStr;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
