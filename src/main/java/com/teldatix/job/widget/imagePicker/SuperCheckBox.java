/*
 * Subclasses the AppCompat check box only to make a click with no attached click listener still
 * play the standard click sound.
 */
package com.teldatix.job.widget.imagePicker;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;

public class SuperCheckBox extends AppCompatCheckBox {

    public SuperCheckBox(Context context) {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // The parent call returns false when no click listener handled the click, and in that case
        // the view plays no sound itself, so the sound is added here.
        boolean handle = super.performClick();
        if (!handle) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handle;
    }
}
