package cn.jpush.android.api;

/**
 * Stand-in for the JPush client SDK: the result of a tag, alias or mobile-number operation.
 */
public class JPushMessage {
}
