/*
 * Wraps a list of HeartbeatBean, each pairing an int userID with an int inLine.
 */
package com.teldatix.job.entity;

import java.util.List;

public class HeartbeatEntity {

    /**
     * Stored and returned by reference, and null until set.
     */
    private List<HeartbeatBean> heartbeat;

    public List<HeartbeatBean> getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(List<HeartbeatBean> heartbeat) {
        this.heartbeat = heartbeat;
    }

    /**
     * Static nested, so instances need no outer HeartbeatEntity. Both int fields read 0 when never
     * set.
     */
    public static class HeartbeatBean {

        private int userID;
        private int inLine;

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public int getInLine() {
            return inLine;
        }

        public void setInLine(int inLine) {
            this.inLine = inLine;
        }
    }
}
