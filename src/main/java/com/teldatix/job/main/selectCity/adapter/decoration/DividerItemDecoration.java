/*
 * Reserves and paints a thin divider under every item of a RecyclerView. getItemOffsets leaves a
 * gap of mHeight pixels below each item, and onDraw fills each visible child's gap with a grey
 * rectangle of that height. The rectangle starts mLeft pixels right of the list's left padding and
 * ends at its right padding.
 */
package com.teldatix.job.main.selectCity.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin line under each row of the city list, indented like the row text.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mLeft;

    public DividerItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Kept to at least one pixel. At density 1.5, 0.5 * 1.5 = 0.75 truncates to 0 and is
        // raised to 1. At density 3 the result is 1.5, which truncates to 1.
        mHeight = Math.max(1, (int) (0.5f * density));
        mLeft = (int) (16 * density);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts just below the child's bottom margin, which is the gap getItemOffsets
            // reserved.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
