package com.teldatix.job.push;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

/** What the push, pay and share tests share: the screen the app started last. */
final class Started {
    private Started() {
    }

    /** The next screen started, past the main screen's permission requests (they are not screens of the app). */
    static Intent intent() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (i != null && i.getComponent() == null) {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i;
    }

    static String name() {
        Intent i = intent();
        return i == null ? null : i.getComponent().getClassName();
    }
}
