/*
 * Decorates a RecyclerView with group headers read from mData by adapter position. getItemOffsets
 * opens a gap of mSectionHeight above each row that starts a group, and onDraw fills that gap
 * through drawHeader. onDrawOver then draws the first visible row's header again on top, at the
 * list's top padding. All three go through valid, so a null list, a position outside it or a view
 * with no adapter position neither reserves nor draws a header.
 */
package com.teldatix.job.main.selectCity.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.teldatix.job.main.selectCity.model.CityEntity;

import java.util.List;

/**
 * Group headers of the city list: a header with the group name (a city's getFirstChar) above
 * the first row of each group, and the current group's header pinned to the top while its rows
 * scroll under it, pushed up by the next header. The list must be the one the adapter shows
 * (setData after each change).
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Held by reference, not copied, and replaced only through setData. Positions from the
     * RecyclerView index straight into it.
     */
    private List<CityEntity> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSectionHeight;
    private final int mTextLeft;

    public SectionItemDecoration(Context context, List<CityEntity> data) {
        mData = data;
        float density = context.getResources().getDisplayMetrics().density;
        mSectionHeight = (int) (30 * density);
        mTextLeft = (int) (16 * density);
        mBgPaint.setColor(Color.parseColor("#F4F4F4"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<CityEntity> data) {
        mData = data;
    }

    private String section(int position) {
        return mData.get(position).getFirstChar();
    }

    /**
     * Callers must pass a position that valid accepts. A row starts a group when it is the first
     * row or when its group name differs from the row before it. TextUtils.equals also compares
     * null names without failing.
     */
    private boolean isSectionStart(int position) {
        return position == 0 || !TextUtils.equals(section(position - 1), section(position));
    }

    private boolean valid(int position) {
        return mData != null && position >= 0 && position < mData.size();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (valid(position) && isSectionStart(position)) {
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (valid(position) && isSectionStart(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The header ends at the child's top less its top margin, so it fills the gap that
                // getItemOffsets opened above the child.
                int bottom = child.getTop() - params.topMargin;
                drawHeader(c, left, bottom - mSectionHeight, right, bottom, section(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (!valid(position)) {
            return;
        }
        // By default the header is pinned at the top padding. It moves only when the first visible
        // row is the last of its group and that row's bottom has risen above the header's height.
        int top = parent.getPaddingTop();
        // The next group's header pushes the pinned one up as it arrives.
        if (valid(position + 1) && !TextUtils.equals(section(position), section(position + 1))
                && first.getBottom() < top + mSectionHeight) {
            // The header's bottom follows the row's bottom. For example, with mSectionHeight 60,
            // padding 0 and the row's bottom at 40, the header is drawn from -20 to 40 and slides
            // out with the row.
            top = first.getBottom() - mSectionHeight;
        }
        drawHeader(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                top + mSectionHeight, section(position));
    }

    private void drawHeader(Canvas c, int left, int top, int right, int bottom, String text) {
        c.drawRect(left, top, right, bottom, mBgPaint);
        // Centres the text vertically. Ascent is negative, so subtracting half of ascent + descent
        // from the midpoint puts the middle of the glyphs on the midpoint.
        float baseline = (top + bottom) / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        c.drawText(text == null ? "" : text, left + mTextLeft, baseline, mTextPaint);
    }
}
