package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush client SDK: the answer to setting an alias (code 0 means done).
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
