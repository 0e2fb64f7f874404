/*
 * Draws a badge from two centred children of this FrameLayout, a fixed-size dot and a count label,
 * both hidden at first. setMessageNumber and setHasMessage share mMessageNumber and mHasMessage so
 * the count always wins over the dot, whatever order the two are called in. The two drawables are
 * kept as fields so the colour setters can recolour them in place.
 */
package com.teldatix.job.widget.pageNavigationView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red badge: a round count (99+ above 99), or a small dot with setHasMessage(true). With
 * neither a count nor a dot nothing is drawn.
 */
public class RoundMessageView extends FrameLayout {

    private final View mOval;
    private final TextView mMessages;
    private final GradientDrawable mOvalBackground = new GradientDrawable();
    private final GradientDrawable mMessagesBackground = new GradientDrawable();
    private int mMessageNumber;
    private boolean mHasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        int red = Color.parseColor("#F44336");

        mOval = new View(context);
        mOvalBackground.setShape(GradientDrawable.OVAL);
        mOvalBackground.setColor(red);
        mOval.setBackground(mOvalBackground);
        mOval.setVisibility(View.GONE);
        // 8dp square; with density 2.75 that is (int) 22.0 = 22px, the cast dropping any fraction.
        addView(mOval, new LayoutParams((int) (8 * density), (int) (8 * density), Gravity.CENTER));

        mMessages = new TextView(context);
        mMessages.setTextColor(Color.WHITE);
        mMessages.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mMessages.setGravity(Gravity.CENTER);
        // Drops the font's extra top and bottom padding so the 10sp text fits the fixed 16dp label
        // height.
        mMessages.setIncludeFontPadding(false);
        mMessages.setMinWidth((int) (16 * density));
        mMessages.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        // A radius of half the 16dp height makes a narrow label, held at its 16dp minimum width, a
        // circle, and wider text such as 99+ a pill.
        mMessagesBackground.setCornerRadius(8 * density);
        mMessagesBackground.setColor(red);
        mMessages.setBackground(mMessagesBackground);
        mMessages.setVisibility(View.GONE);
        addView(mMessages, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.CENTER));
    }

    public void setMessageNumber(int number) {
        mMessageNumber = number;
        // Zero and negative numbers hide the label; 5 shows 5, 150 shows 99+. The dot then comes
        // back only if setHasMessage(true) was the last dot call.
        if (number > 0) {
            mOval.setVisibility(View.GONE);
            mMessages.setVisibility(View.VISIBLE);
            mMessages.setText(number > 99 ? "99+" : String.valueOf(number));
        } else {
            mMessages.setVisibility(View.GONE);
            mOval.setVisibility(mHasMessage ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the dot while there is no count.
     */
    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
        // Checks the stored count, so a dot asked for while a count shows stays hidden: count 3,
        // then setHasMessage(true), keeps the dot gone.
        mOval.setVisibility(hasMessage && mMessageNumber <= 0 ? View.VISIBLE : View.GONE);
    }

    public void setMessageNumberColor(int color) {
        mMessages.setTextColor(color);
    }

    public void tintMessageBackground(int color) {
        mOvalBackground.setColor(color);
        mMessagesBackground.setColor(color);
    }
}
