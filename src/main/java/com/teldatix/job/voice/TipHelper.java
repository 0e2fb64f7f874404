package com.teldatix.job.voice;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;

/**
 * Short haptic feedback.
 */
public class TipHelper {

    /**
     * Vibrates for the given milliseconds (needs the VIBRATE permission).
     */
    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
