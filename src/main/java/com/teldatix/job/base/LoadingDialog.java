/*
 * Dialog showing a spinner with a line of text. Its Builder collects the message and cancel
 * setting, and create() builds the layout in code, so no layout resource is needed.
 */
package com.teldatix.job.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Defaults: "正在加载" text, and cancelable by Back unless setCancelable(false) is called.
         */
        private String message = "正在加载";
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // 16dp converted to pixels for this screen, e.g. 32px at density 2; horizontal padding
            // is twice that (64px) and the corner radius half (16px).
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding * 2, padding, padding * 2, padding);
            GradientDrawable background = new GradientDrawable();
            // ARGB color with the alpha in the top byte, giving a see-through black box.
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(padding / 2f);
            layout.setBackground(background);
            layout.addView(new ProgressBar(context));
            TextView textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            textView.setText(message);
            textView.setPadding(0, padding / 2, 0, 0);
            layout.addView(textView);
            // Must come before setContentView; Android rejects window feature requests once
            // content is set.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the rounded layout visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.setCancelable(cancelable);
            // Touches outside never close the dialog; only the Back key can, when cancelable is
            // true.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
