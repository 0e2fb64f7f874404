/*
 * Collects the dialog's settings in fields through chained setters, each returning this, and turns
 * them into views only in display(): a vertical LinearLayout with an optional title and divider, a
 * RecyclerView fed by ItemAdapter, and an optional divider and cancel row, put into a new Dialog
 * whose window spans the screen width. init must come before display, since display and the
 * adapter read mContext. display stores the new dialog and its root in mDialog and mContent, which
 * the click handlers, startAnim and animDuration use afterwards. The adapter reads mItems,
 * mItemGravity and mItemOrientation from the fields each time rows are created or bound.
 */
package com.teldatix.job.widget.smartDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatix.job.entity.ItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices in a dialog, set up by chained calls after init(Context) and shown by
 * display(). Tapping a row closes the dialog and reports the row to the OnItemClickListener.
 */
public class SmartDialog {

    private Context mContext;
    private Dialog mDialog;
    private View mContent;

    private List<ItemEntity> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mItemGravity = Gravity.CENTER;
    private int mItemOrientation = RecyclerView.VERTICAL;
    private int mDialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private String mTitle = "";
    private boolean mTitleVisible = true;
    private int mTitleGravity = Gravity.CENTER;
    /**
     * A colour resource id, 0 while unset; display then uses the same fixed colour as the rows.
     */
    private int mTitleColor;
    private int mTitleSize = 18;
    private boolean mBackgroundResEnable = true;
    private boolean mAnimEnable;
    private long mAnimDuration = 300;
    private boolean mCancelVisible = true;
    private boolean mCancelableOutside = true;
    private int mGravity = Gravity.BOTTOM;

    public SmartDialog init(Context context) {
        mContext = context;
        return this;
    }

    /**
     * Alignment of the rows' text, as Gravity flags; a value without horizontal or vertical
     * flags (such as 256) keeps the text centred.
     */
    public SmartDialog recyclerViewOrientation(int gravity) {
        // For 0 the masked value is 0, so CENTER is used; Gravity.LEFT has horizontal bits and is
        // stored as given.
        if ((gravity & (Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.VERTICAL_GRAVITY_MASK)) != 0) {
            mItemGravity = gravity;
        } else {
            mItemGravity = Gravity.CENTER;
        }
        return this;
    }

    public SmartDialog items(List<ItemEntity> items) {
        // Null becomes an empty list; otherwise the caller's list object itself is kept, and the
        // adapter reads it.
        mItems = items == null ? new ArrayList<ItemEntity>() : items;
        return this;
    }

    /**
     * Height of the whole dialog in pixels.
     */
    public SmartDialog dialogHeight(int height) {
        mDialogHeight = height;
        return this;
    }

    public SmartDialog onItemClick(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public SmartDialog title(String title) {
        mTitle = title;
        return this;
    }

    /**
     * True draws the dialog on a white rounded card; false leaves it transparent.
     */
    public SmartDialog backgroundResEnable(boolean enable) {
        mBackgroundResEnable = enable;
        return this;
    }

    /**
     * True slides the dialog in from below when it is shown.
     */
    public SmartDialog animEnable(boolean enable) {
        mAnimEnable = enable;
        return this;
    }

    public SmartDialog cancelVisible(boolean visible) {
        mCancelVisible = visible;
        return this;
    }

    public SmartDialog titleVisible(boolean visible) {
        mTitleVisible = visible;
        return this;
    }

    public SmartDialog cancelableOutside(boolean cancelable) {
        mCancelableOutside = cancelable;
        return this;
    }

    public SmartDialog titleGravity(int gravity) {
        mTitleGravity = gravity;
        return this;
    }

    /**
     * Where the dialog sits on the screen, e.g. Gravity.BOTTOM or Gravity.CENTER.
     */
    public SmartDialog gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /**
     * @param colorRes a colour resource id
     */
    public SmartDialog titleColor(int colorRes) {
        mTitleColor = colorRes;
        return this;
    }

    /**
     * @param size text size in sp
     */
    public SmartDialog titleSize(int size) {
        mTitleSize = size;
        return this;
    }

    /**
     * Scroll direction of the list (LinearLayout.VERTICAL or HORIZONTAL).
     */
    public SmartDialog itemOrientation(int orientation) {
        mItemOrientation = orientation;
        return this;
    }

    /**
     * Duration of the slide-in of animEnable. Set after display(), it replays the slide with the
     * new duration.
     */
    public SmartDialog animDuration(long duration) {
        mAnimDuration = duration;
        // Before display mContent and mDialog are null, so the duration is only stored; a replay
        // also needs animEnable(true) and a dialog still showing.
        if (mAnimEnable && mContent != null && mDialog != null && mDialog.isShowing()) {
            startAnim();
        }
        return this;
    }

    public SmartDialog display() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // One height for the title, each row and the cancel row: 50dp, e.g. 150px at density 3.
        int rowHeight = (int) (50 * density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        if (mBackgroundResEnable) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * density);
            // Without this the root has no background, and the window's transparent background set
            // below shows the screen behind it.
            root.setBackground(bg);
        }

        if (mTitleVisible) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
            title.setTextColor(mTitleColor != 0 ? ContextCompat.getColor(mContext, mTitleColor) : Color.parseColor("#333333"));
            // Vertical centring is always added, so titleGravity only needs a horizontal flag:
            // Gravity.LEFT becomes LEFT|CENTER_VERTICAL in the 50dp row.
            title.setGravity(mTitleGravity | Gravity.CENTER_VERTICAL);
            int pad = (int) (16 * density);
            title.setPadding(pad, 0, pad, 0);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            // A divider 1px high across the width; newLine only colours the view, its size comes
            // from these layout params.
            root.addView(newLine(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, mItemOrientation, false));
        recyclerView.setAdapter(new ItemAdapter(rowHeight));
        // Only a positive height counts as fixed; the default WRAP_CONTENT (-2) and MATCH_PARENT
        // (-1) are both treated as wrap.
        boolean fixedHeight = mDialogHeight > 0;
        // With a fixed height the list gets height 0 and weight 1, so it fills what the title,
        // cancel row and dividers leave and scrolls inside it; otherwise it wraps its rows.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fixedHeight ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, fixedHeight ? 1 : 0));

        if (mCancelVisible) {
            root.addView(newLine(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            TextView cancel = new TextView(mContext);
            cancel.setText("取消");
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancel.setTextColor(Color.parseColor("#999999"));
            cancel.setGravity(Gravity.CENTER);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mDialog when tapped, not when the listener is made; the dialog is
                    // created further down.
                    mDialog.dismiss();
                }
            });
            root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }

        // Kept so startAnim, and animDuration after display, can move this root.
        mContent = root;
        mDialog = new Dialog(mContext);
        // Must run before setContentView; Android refuses window features requested after content
        // is added.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(mCancelableOutside);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Transparent so the rounded card's corners, not a default window frame, show at the
            // edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(mGravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window takes the fixed height that the list's weight relies on; e.g.
            // dialogHeight(900) makes a 900px window.
            params.height = fixedHeight ? mDialogHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // Shown only after the window is set up; the slide starts afterwards so it runs on the
        // visible content.
        mDialog.show();
        if (mAnimEnable) {
            startAnim();
        }
        return this;
    }

    /**
     * Starts the content half a screen lower, e.g. 960px on a 1920px-high display, then animates
     * it back to 0 over mAnimDuration, 300ms by default.
     */
    private void startAnim() {
        mContent.setTranslationY(mContext.getResources().getDisplayMetrics().heightPixels / 2f);
        mContent.animate().translationY(0).setDuration(mAnimDuration).start();
    }

    private View newLine() {
        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        return line;
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

        /**
         * Passed in from display so rows match the 50dp title and cancel rows.
         */
        private final int rowHeight;

        ItemAdapter(int rowHeight) {
            this.rowHeight = rowHeight;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(mItemGravity);
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, 0, pad, 0);
            // Vertical lists give rows the full width; horizontal ones wrap each row's text so
            // rows sit side by side, all rowHeight high.
            boolean vertical = mItemOrientation == RecyclerView.VERTICAL;
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
            return new Holder(textView);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            holder.textView.setText(mItems.get(position).getName());
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position read at tap time, not the bound one, so it stays right after the
                    // list changes; NO_POSITION (-1) means the row is no longer in the adapter.
                    int pos = holder.getAdapterPosition();
                    // The dialog closes on every tap, before the listener runs and even with no
                    // listener set.
                    mDialog.dismiss();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(pos, mItems.get(pos));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the current list field each time, so items(null) gives no rows.
            return mItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView textView;

            Holder(TextView itemView) {
                super(itemView);
                textView = itemView;
            }
        }
    }
}
