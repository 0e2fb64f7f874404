package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for the Meizu push SDK: the result of an alias subscription (no content is read by the app).
 */
public class SubAliasStatus {
}
