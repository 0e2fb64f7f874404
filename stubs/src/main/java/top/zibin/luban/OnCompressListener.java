/*
 * Stand-in for the Luban image compression library (top.zibin.luban), which no registry serves.
 * Written from the app's callers: the callbacks of one compression, called on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
