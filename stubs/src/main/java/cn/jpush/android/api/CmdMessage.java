package cn.jpush.android.api;

import android.os.Bundle;

/**
 * Stand-in for the JPush client SDK: the result of an SDK command, with its data.
 */
public class CmdMessage {
    public int cmd;
    public Bundle extra;
}
