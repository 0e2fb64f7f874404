/*
 * A vertical strip that draws INDEX_ITEMS evenly spaced and maps touches onto them. onTouchEvent
 * turns the finger's y into an index, stores it in mCurrentIndex, and on each change updates the
 * overlay, tells the listener and redraws. onDraw paints the item at mCurrentIndex in the
 * highlight colour and the rest in grey. Lifting or cancelling the gesture clears the index and
 * hides the overlay.
 */
package com.teldatix.job.main.selectCity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The index beside the city list: "当" (current city), "热" (hot cities), then A to Z. Touching
 * or dragging reports the index under the finger with its position, and shows it in the overlay
 * TextView until the finger lifts. The labels start with the same characters as the list's
 * group names, which is how the list finds the group.
 */
public class SideIndexBar extends View {

    private static final String[] INDEX_ITEMS = {"当", "热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentIndex = -1;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Returns this so the call can be chained.
     */
    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlayTextView = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of the 28 items gets an equal share of the height inside the padding.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            mPaint.setColor(i == mCurrentIndex ? Color.parseColor("#3A8FF0") : Color.parseColor("#666666"));
            // Centres each label in its slot: the slot's middle minus half of ascent + descent,
            // where ascent is negative.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The fraction of the padded height times the item count, truncated. With a height of 560
        // and no padding, y = 30 gives 30 / 560 * 28 = 1.5, which is index 1. A height of zero or
        // less gives -1, which the checks below ignore.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * INDEX_ITEMS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports only when the index changes, so dragging within one item calls the
                // listener once. Indices from touches past either end are skipped.
                if (index >= 0 && index < INDEX_ITEMS.length && index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 removes the highlight and lets the next touch on the same item
                // report again.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Always consumes the event, so the view keeps receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
