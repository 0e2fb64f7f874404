/*
 * Builds a tab from two children: a centred vertical column of icon and title, and a
 * RoundMessageView badge pinned to the top and shifted right of centre. The badge calls are passed
 * straight to that view. mChecked records the last state, so initialize and the two colour setters
 * reapply it through setChecked, which picks the icon resource and title colour from the stored
 * pairs.
 */
package com.teldatix.job.widget.pageNavigationView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: an icon over its title, with a badge at the icon's top right. The icon and the
 * title colour change with the checked state.
 */
public class SpecialTab extends BaseTabItem {

    private ImageView mIcon;
    private TextView mTitle;
    private RoundMessageView mMessages;

    /**
     * Resource ids; 0 means not set, and setChecked then leaves the icon as it is.
     */
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    /**
     * Both colours start equal, so the title looks the same checked or not until a setter changes
     * one.
     */
    private int mDefaultTextColor = Color.parseColor("#56000000");
    private int mCheckedTextColor = Color.parseColor("#56000000");
    private boolean mChecked;

    public SpecialTab(Context context) {
        this(context, 24, 20);
    }

    /**
     * @param iconDp       size of the icon
     * @param badgeLeftDp  left margin of the badge from the tab's centre
     */
    protected SpecialTab(Context context, int iconDp, int badgeLeftDp) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        mIcon = new ImageView(context);
        content.addView(mIcon, new LinearLayout.LayoutParams((int) (iconDp * density), (int) (iconDp * density)));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) (2 * density);
        content.addView(mTitle, titleParams);
        addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mMessages = new RoundMessageView(context);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // With centre-horizontal gravity FrameLayout adds leftMargin to the centred position, so
        // the badge's centre sits badgeLeftDp right of the tab's centre. For the 24dp icon and
        // 20dp margin, a 16dp-wide count spans 12dp to 28dp from the centre, starting at the
        // icon's right edge (12dp).
        badgeParams.leftMargin = (int) (badgeLeftDp * density);
        badgeParams.topMargin = (int) (2 * density);
        addView(mMessages, badgeParams);
    }

    /**
     * @param drawableRes        icon while not selected
     * @param checkedDrawableRes icon while selected
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        // Reapplies the current state so icons given after the tab was checked show at once.
        setChecked(mChecked);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        setChecked(mChecked);
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        setChecked(mChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        int drawable = checked ? mCheckedDrawable : mDefaultDrawable;
        // Before initialize both ids are 0, so no image is set.
        if (drawable != 0) {
            mIcon.setImageResource(drawable);
        }
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
        mMessages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessages.setHasMessage(hasMessage);
    }

    @Override
    public String getTitle() {
        // Reads the label's current text, which is what initialize last set.
        return mTitle.getText().toString();
    }
}
