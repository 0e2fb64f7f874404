/*
 * Stand-in for the Luban image compression library (top.zibin.luban), which no registry serves.
 * Written from the app's callers: decides whether a path is compressed at all.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    /**
     * @return false to hand the file back uncompressed
     */
    boolean apply(String path);
}
