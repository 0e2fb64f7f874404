/*
 * Builds its view in onCreate, so the texts and listeners set before show() are the ones used. The
 * constructor used decides the layout: a nonzero mLayoutId selects the caller's layout, otherwise
 * a layout is built in code. The built-in buttons share one click handler, onClick. It tells them
 * apart by the views kept in mTvCancel and mTvConfirm and passes the dialog with BUTTON_NEGATIVE
 * or BUTTON_POSITIVE to the matching listener.
 */
package com.teldatix.job.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog with a title, a message and "取消"/"确定" buttons. The buttons only report to
 * their listeners, which dismiss the dialog themselves; a button without a listener just closes
 * it. The second constructor shows a caller's own layout instead, whose views the caller finds
 * with findViewById after show().
 */
public class InfoDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mTitle;
    private String mMessage;
    private int mLayoutId;
    /**
     * These are the default labels; setCancelButtonText and setConfirmButtonText replace them, and
     * onCreate reads them when it builds the buttons.
     */
    private String mCancelText = "取消";
    private String mConfirmText = "确定";
    private OnClickListener mCancelListener;
    private OnClickListener mConfirmListener;
    /**
     * These are null until onCreate builds the default layout, and they stay null with a caller's
     * layout. The text setters check them, so they work both before and after show().
     */
    private TextView mTvCancel;
    private TextView mTvConfirm;

    public InfoDialog(Context context, String title, String message) {
        super(context);
        mContext = context;
        mTitle = title;
        mMessage = message;
    }

    public InfoDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        mContext = context;
        mLayoutId = layoutId;
    }

    public void setCancelButtonText(String text) {
        mCancelText = text;
        if (mTvCancel != null) {
            mTvCancel.setText(text);
        }
    }

    public void setConfirmButtonText(String text) {
        mConfirmText = text;
        if (mTvConfirm != null) {
            mTvConfirm.setText(text);
        }
    }

    public void setCancelButtonClickListener(OnClickListener listener) {
        mCancelListener = listener;
    }

    public void setConfirmButtonClickListener(OnClickListener listener) {
        mConfirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A caller's layout returns here, so none of the views, click handling or transparent
        // window below apply to it.
        if (mLayoutId != 0) {
            setContentView(mLayoutId);
            return;
        }
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        float density = mContext.getResources().getDisplayMetrics().density;
        // This is 20dp in pixels, e.g. 60 at density 3, used as padding around the title and the
        // message.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        // An empty or null title adds no view, so the message sits at the top with its own
        // padding.
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTextColor(Color.parseColor("#333333"));
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, 0);
            root.addView(title);
        }
        TextView message = new TextView(mContext);
        message.setText(mMessage);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setTextColor(Color.parseColor("#666666"));
        message.setGravity(Gravity.CENTER);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message);

        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A rule 1 pixel high between the message and the buttons.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mTvCancel = newButton(mCancelText, Color.parseColor("#999999"));
        // Width 0 with weight 1 on both buttons splits the row evenly on either side of the
        // 1-pixel divider.
        buttons.addView(mTvCancel, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        View divider = new View(mContext);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        mTvConfirm = newButton(mConfirmText, Color.parseColor("#3A8FF0"));
        buttons.addView(mTvConfirm, new LinearLayout.LayoutParams(0, (int) (48 * density), 1));
        root.addView(buttons);

        setContentView(root);
        // Clears the window's own background so that only the rounded white root is seen and its
        // corners stay round.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView newButton(String text, int color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the views made in onCreate; any other view is ignored.
        if (v == mTvCancel) {
            if (mCancelListener != null) {
                mCancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        } else if (v == mTvConfirm) {
            if (mConfirmListener != null) {
                mConfirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        }
    }
}
