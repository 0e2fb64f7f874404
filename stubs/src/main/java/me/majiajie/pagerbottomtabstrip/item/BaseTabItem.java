/*
 * Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip), which no registry
 * serves. Written from the app's callers: the base of the app's own tab views (SpecialTab,
 * SpecialTabRound), which draw the icon, title and badge; the navigation bar only calls these
 * hooks.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the tab as selected (true) or not.
     */
    public abstract void setChecked(boolean checked);

    /**
     * Shows a badge with this count; 0 hides it.
     */
    public abstract void setMessageNumber(int number);

    /**
     * Shows or hides a dot badge with no number.
     */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();
}
