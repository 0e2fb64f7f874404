package com.teldatix.job.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn as a speech bubble: a rounded white box with a small arrow on its top
 * edge near the right, pointing at the button that opened the popup. The arrow's height is added
 * to the top padding so the children sit inside the box.
 */
public class BubbleLinearLayout extends LinearLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mArrowHeight;
    private float mArrowWidth;
    private float mArrowRight;
    private float mRadius;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mArrowHeight = 8 * density;
        mArrowWidth = 14 * density;
        mArrowRight = 16 * density;
        mRadius = 4 * density;
        mPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) mArrowHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        mPath.reset();
        mRect.set(0, mArrowHeight, width, getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        float tipX = width - mArrowRight - mArrowWidth / 2;
        mPath.moveTo(tipX - mArrowWidth / 2, mArrowHeight);
        mPath.lineTo(tipX, 0);
        mPath.lineTo(tipX + mArrowWidth / 2, mArrowHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
