/*
 * Builds a full-screen picture viewer entirely in code: a black FrameLayout holding a ViewPager
 * and a bottom-centre counter, shown in a Dialog with a full-screen black theme. Each page is an
 * ImageView created on demand, filled by Glide and removed when the pager drops it. A tap on any
 * page dismisses the dialog. The counter reads "n/total" and follows the current page through
 * onPageSelected.
 */
package com.teldatix.job.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：全屏对话框，多张时左右滑动，点击关闭
 */
public class LookPictureUtils {

    public static void priviewPhoto(Context context, List<String> urls, int index) {
        if (context == null || urls == null || urls.isEmpty()) {
            return;
        }
        // Copying the list means later changes to the caller's list cannot change the page count
        // under the adapter.
        final List<String> list = new ArrayList<>(urls);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = ScreenSizeUtil.dip2px(context, 30);
        root.addView(indicator, params);

        final View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(dismiss);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(container.getContext()).load(list.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages dropped by the pager are removed, and Glide loads them again if the user
                // swipes back.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + list.size());
            }
        });
        // An out-of-range index falls back to the first picture: with 5 URLs, index 7 or -1 opens
        // page 0, shown as "1/5", while index 2 shows "3/5".
        int current = index < 0 || index >= list.size() ? 0 : index;
        viewPager.setCurrentItem(current);
        // Set directly because moving a new pager to page 0 is no change, so onPageSelected does
        // not fire.
        indicator.setText((current + 1) + "/" + list.size());
        indicator.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);

        dialog.setContentView(root);
        dialog.show();
    }
}
