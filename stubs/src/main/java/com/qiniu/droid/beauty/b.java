package com.qiniu.droid.beauty;

import android.content.Context;

/**
 * Stand-in for the Qiniu RTC SDK's beauty filter, used by com.qiniu.droid.rtc.b.aa. It draws
 * nothing: every call is a no-op.
 */
public class b {
    public void a() {
    }

    public void a(Context context, String resourcePath, int flags) {
    }

    public void a(boolean enabled) {
    }

    public void a(float beautyLevel) {
    }

    public void b(Context context, int width, int height) {
    }

    public void b(int textureId, int width, int height, int outputTextureId) {
    }

    public void b(float whiten) {
    }

    public void c(float redden) {
    }
}
