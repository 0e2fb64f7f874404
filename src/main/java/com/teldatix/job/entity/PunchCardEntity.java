/*
 * Holds one attendance day as a list row, or as the data of the punch screen. Start and end
 * coordinates are flat strings on the outer object, while the address, time and text for each
 * punch sit in the nested StartBean and EndBean. Either nested object is null if it was never
 * assigned.
 */
package com.teldatix.job.entity;

/**
 * An attendance day (data.datalist), or the data object of the punch screen.
 */
public class PunchCardEntity {
    /**
     * Start and end coordinates live here, not in the nested beans, so showing a punch on a map
     * reads both levels.
     */
    private String lat_start;
    private String lng_start;
    private StartBean start;
    private String lat_end;
    private String lng_end;
    private EndBean end;
    private String create_time_text;
    private String week_text;
    private String state;
    /**
     * up_amount and rewardAmount are separate text amounts with no link between them here.
     */
    private String up_amount;
    private String rewardAmount;
    /**
     * workStatus and isWork are two independent strings; neither is derived from the other.
     */
    private String workStatus;
    private String isWork;

    public String getLat_start() {
        return lat_start;
    }

    public String getLng_start() {
        return lng_start;
    }

    public StartBean getStart() {
        return start;
    }

    public String getLat_end() {
        return lat_end;
    }

    public String getLng_end() {
        return lng_end;
    }

    public EndBean getEnd() {
        return end;
    }

    public String getCreate_time_text() {
        return create_time_text;
    }

    public String getWeek_text() {
        return week_text;
    }

    public String getState() {
        return state;
    }

    public String getUp_amount() {
        return up_amount;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public String getIsWork() {
        return isWork;
    }

    /**
     * Same three fields as EndBean but a distinct type, so the two cannot be passed in place of
     * each other without a conversion.
     */
    public static class StartBean {
        private String address;
        private String work_time;
        private String work_text;

        public String getAddress() {
            return address;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getWork_text() {
            return work_text;
        }
    }

    public static class EndBean {
        private String address;
        private String work_time;
        private String work_text;

        public String getAddress() {
            return address;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getWork_text() {
            return work_text;
        }
    }
}
