/*
 * Holds one application's progress: job, company and picture strings, a current status, a
 * statusList of steps and two detail blocks. InterviewBean and HireBean have the same four fields
 * but are separate types, so code written for one does not accept the other. Each block is null
 * when the source lacks it, so callers should check before reading through it.
 */
package com.teldatix.job.entity;

import java.util.List;

/**
 * The data object of a reply. The progress of one of my applications.
 */
public class MyPostDetailsEntity {
    private String headPortrait;
    private String jobTitle;
    private String companyName;
    /**
     * statusList is null, not empty, when it was never filled; its order is whatever the source
     * gave, because nothing here sorts it.
     */
    private List<StatusListBean> statusList;
    private String status;
    private InterviewBean interview;
    private HireBean hire;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<StatusListBean> getStatusList() {
        return statusList;
    }

    public String getStatus() {
        return status;
    }

    public InterviewBean getInterview() {
        return interview;
    }

    public HireBean getHire() {
        return hire;
    }

    public static class InterviewBean {
        private String interviewTime;
        private String interviewAddr;
        private String linkMan;
        private String linkPhone;

        public String getInterviewTime() {
            return interviewTime;
        }

        public String getInterviewAddr() {
            return interviewAddr;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }
    }

    public static class HireBean {
        /**
         * HireBean reuses the interview-named fields, so getInterviewTime on this block returns
         * the hire block's time, not the interview's.
         */
        private String interviewTime;
        private String interviewAddr;
        private String linkMan;
        private String linkPhone;

        public String getInterviewTime() {
            return interviewTime;
        }

        public String getInterviewAddr() {
            return interviewAddr;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }
    }

    public static class StatusListBean {
        /**
         * end is a primitive boolean, so a step with no value reads as false.
         */
        private boolean end;
        private String addTime;
        private String status;

        public boolean isEnd() {
            return end;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
