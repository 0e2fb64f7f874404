/*
 * Computes the grid with two Calendar helpers: firstDayOffset gives the cells before day 1, and
 * daysInMonth gives the month's length. onMeasure, onDraw and onTouchEvent all derive rows and
 * columns from them, so a day maps to the same cell everywhere. Row 0 holds the week names and the
 * day rows start at row 1, each 44dp high. mYear and mMonth hold the shown month and start at
 * today's. The selected day is stored with its own year and month, so it is circled only while
 * that month is shown.
 */
package com.teldatix.job.widget.calendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A month calendar for attendance: a row of week day names over the days of the shown month
 * (weeks start on Sunday). Days with a sign record are marked with a dot; today is drawn in
 * colour and the tapped day is circled. A sign record marks the day it starts with, in the form
 * "yyyy-MM-dd" (longer texts such as "yyyy-MM-dd HH:mm" also match).
 *
 * The listener gets select(year, month, day, week) for a tapped day and change(year, month)
 * when showPreviousMonth or showNextMonth moves to another month; months are 1 to 12 and week
 * is 1 (Sunday) to 7 (Saturday).
 */
public class ZWCalendarView extends View {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn dp sizes into pixels for rows, circles and dots.
     */
    private final float mDensity;

    private int mYear;
    private int mMonth; // 1..12
    /**
     * All three are zero until the first tap; that matches no real day, so nothing is circled at
     * first.
     */
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;
    private Set<String> mSignRecords = new HashSet<>();
    private SelectListener mSelectListener;

    public ZWCalendarView(Context context) {
        this(context, null);
    }

    public ZWCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZWCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
    }

    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public void setSignRecords(HashSet<String> signRecords) {
        // Keeps the caller's set itself rather than a copy, and getSignRecords returns that same
        // set. A null argument becomes an empty set, so isSigned can loop without checks.
        mSignRecords = signRecords == null ? new HashSet<String>() : signRecords;
        invalidate();
    }

    public Set<String> getSignRecords() {
        return mSignRecords;
    }

    public void showPreviousMonth() {
        if (mMonth == 1) {
            mMonth = 12;
            mYear--;
        } else {
            mMonth--;
        }
        onMonthChanged();
    }

    public void showNextMonth() {
        if (mMonth == 12) {
            mMonth = 1;
            mYear++;
        } else {
            mMonth++;
        }
        onMonthChanged();
    }

    private void onMonthChanged() {
        // The new month may need a different number of rows, so the height is measured again
        // before drawing.
        requestLayout();
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.change(mYear, mMonth);
        }
    }

    /** Columns before day 1: 0 when the month starts on a Sunday. */
    private int firstDayOffset() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time so that only the given year, month and day are set.
        // Calendar months start at 0, hence mMonth - 1.
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        // DAY_OF_WEEK counts Sunday as 1, so a month that starts on Wednesday (4) gets 3 empty
        // cells.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rowCount() {
        // Rounds the cells in use up to whole weeks: 3 leading cells and 31 days give (3 + 31 + 6)
        // / 7 = 5 rows.
        return (firstDayOffset() + daysInMonth() + 6) / 7;
    }

    private float rowHeight() {
        return 44 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // One extra row holds the week names, so 5 day rows give 6 × 44dp plus padding.
        // resolveSize then keeps within the parent's limits.
        int height = (int) (rowHeight() * (rowCount() + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private boolean isSigned(int day) {
        // Builds the day's prefix with a two-digit month and day; e.g. month 3, day 7 ends in
        // "-03-07". It returns true at the first record that starts with it.
        String key = String.format(Locale.CHINA, "%d-%02d-%02d", mYear, mMonth, day);
        for (String record : mSignRecords) {
            if (record != null && record.startsWith(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float rowHeight = rowHeight();
        float top = getPaddingTop();
        // The shift from a cell's centre to the baseline that puts the middle of the text at cy.
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;

        mTextPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], getPaddingLeft() + cellWidth * i + cellWidth / 2, top + rowHeight / 2 + textOffset, mTextPaint);
        }

        Calendar today = Calendar.getInstance();
        int offset = firstDayOffset();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            // Cell number counted from the first cell of row 1. index % 7 gives the column and
            // index / 7 the day row, which is drawn one row below the header.
            int index = offset + day - 1;
            float cx = getPaddingLeft() + cellWidth * (index % 7) + cellWidth / 2;
            float cy = top + rowHeight * (index / 7 + 1) + rowHeight / 2;
            boolean selected = mSelectedYear == mYear && mSelectedMonth == mMonth && mSelectedDay == day;
            boolean isToday = today.get(Calendar.YEAR) == mYear && today.get(Calendar.MONTH) + 1 == mMonth
                    && today.get(Calendar.DAY_OF_MONTH) == day;
            // The selected colour wins over today's colour. On the filled circle, both the number
            // and the sign dot turn white.
            if (selected) {
                mCirclePaint.setColor(Color.parseColor("#3A8FF0"));
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) / 2 - 4 * mDensity, mCirclePaint);
                mTextPaint.setColor(Color.WHITE);
            } else if (isToday) {
                mTextPaint.setColor(Color.parseColor("#3A8FF0"));
            } else {
                mTextPaint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
            if (isSigned(day)) {
                mCirclePaint.setColor(selected ? Color.WHITE : Color.parseColor("#FF9800"));
                // The sign dot sits 8dp above the bottom of the cell, below the number.
                canvas.drawCircle(cx, cy + rowHeight / 2 - 8 * mDensity, 2.5f * mDensity, mCirclePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event must be claimed for the up event to arrive here; other events go to
        // View's default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        // Subtracting 1 skips the header row, so taps on the week names give -1 and are ignored.
        int row = (int) ((event.getY() - getPaddingTop()) / rowHeight()) - 1;
        int column = (int) ((event.getX() - getPaddingLeft()) / cellWidth);
        if (row < 0 || column < 0 || column > 6) {
            return true;
        }
        // This inverts the drawing index: with 3 leading cells, row 0 column 3 gives 0 + 3 - 3 + 1
        // = day 1. Empty cells before day 1 or after the last day fall outside 1..daysInMonth and
        // do nothing.
        int day = row * 7 + column - firstDayOffset() + 1;
        if (day < 1 || day > daysInMonth()) {
            return true;
        }
        mSelectedYear = mYear;
        mSelectedMonth = mMonth;
        mSelectedDay = day;
        invalidate();
        if (mSelectListener != null) {
            // column + 1 is the week value, since column 0 is Sunday.
            mSelectListener.select(mYear, mMonth, day, column + 1);
        }
        return true;
    }

    public interface SelectListener {
        void select(int year, int month, int day, int week);

        void change(int year, int month);
    }
}
