/*
 * Shows videos passed in through the "bundle" extra as swipeable pages, one player per page, and
 * outside preview mode lets the user delete the current video and hands the remaining list back as
 * the result. initData reads the extras and installs the pager adapter and page listener. The
 * adapter builds each page from mList, so the delete dialog edits mList and asks the adapter to
 * rebuild. onBackPressed returns the list with result code 1025 unless isPreview is set.
 */
package com.teldatix.job.main.tab5.b.edit.preview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.utils.GlideApp;

import java.util.ArrayList;

/**
 * 预览视频，查看、删除
 */
public class PreviewVideoActivity extends BaseActivity {

  ImageButton mIvRight;
  Toolbar mToolbar;
  ViewPager mViewPager;
  TextView mTvTitle;

  /**
   * When true the screen is read-only: the delete button is hidden and ignored, and back sets no
   * result.
   */
  private boolean isPreview = false;//是否是是预览标识

  private ArrayList<MediaBean> mList;
  private PagerAdapter mPagerAdapter = new PagerAdapter() {
    @Override
    public int getCount() {
      // mList stays null until initData runs, so the pager shows no pages before then.
      if (mList == null) {
        return 0;
      }
      return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // Each page is a new player for the video's original path, with a thumbnail loaded by Glide
      // from that same path and a default image while loading or on failure.
      JzvdStd jzvdStd = new JzvdStd(mContext);
      // Stops any player already running before this page is set up.
      JzvdStd.releaseAllVideos();
      String video_url = mList.get(position).getOriginalPath();
      jzvdStd.setUp(video_url, "");
      GlideApp.with((Context) mContext).load(video_url).placeholder(R.mipmap.icon_big_default)
          .error(R.mipmap.icon_big_default).into(jzvdStd.thumbImageView);
      container.addView(jzvdStd);
      return jzvdStd;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager drop every page after notifyDataSetChanged and rebuild from
      // mList, so a deleted video's page does not linger.
      return POSITION_NONE;
    }
  };

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public BaseView createView() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_tab5_b_preview_video;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f).init();
    mIvRight.setVisibility(View.VISIBLE);
    mIvRight.setImageResource(R.drawable.ic_vector_delete);
    mToolbar.setNavigationIcon(R.mipmap.icon_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Outside preview, back goes through onBackPressed so the edited list is returned to the
        // caller.
        if (isPreview) {
          finish();
        } else {
          onBackPressed();
        }
      }
    });
    mIvRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isPreview) {
          return;
        } else {
          showDeleteDialog();
        }
      }
    });
    mToolbar.setTitleTextColor(mContext.getResources().getColor(R.color.white));
    mTvTitle.setText("预览");
  }

  /**
   * On confirm, the current item is removed and pages are rebuilt; for example, deleting index 1
   * of 3 leaves 2 items and a title of "2/2". When the last video is removed, onBackPressed
   * returns to the caller.
   */
  private void showDeleteDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("提示");
    builder.setMessage("要删除这个视频吗？");
    builder.setNegativeButton("取消", null);
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        int position = mViewPager.getCurrentItem();
        mList.remove(mViewPager.getCurrentItem());
        mToolbar.setTitle(
            position + 1 + "/" + mList.size());
        mPagerAdapter.notifyDataSetChanged();
        if (mList.size() <= 0) {//当全部删除完后
          onBackPressed();
        }
      }
    });
    builder.show();
  }

  @Override
  public void initViews() {

  }

  @Override
  public void initListeners() {

  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    Bundle bundle = intent.getBundleExtra("bundle");
    // isPreview defaults to false, which enables deletion.
    isPreview = bundle.getBoolean("isPreview", false);
    mIvRight.setVisibility(isPreview ? View.GONE : View.VISIBLE);
    mList = bundle.getParcelableArrayList("list");
    // getInt yields 0 when "position" is absent, so the first page opens.
    int position = bundle.getInt("position");
    mViewPager.setAdapter(mPagerAdapter);
    mViewPager.setCurrentItem(position);
    // A limit equal to the list size keeps every page built while swiping.
    mViewPager.setOffscreenPageLimit(mList.size());
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Shows a 1-based index over the total, e.g. index 0 of 4 gives "1/4".
        mToolbar.setTitle(position + 1 + "/" + mList.size());
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public void onBackPressed() {
    // If the player handles the back press itself, the activity stays open.
    if(Jzvd.backPress()){
      return;
    }
    if (!isPreview) {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      // An empty list is returned as null rather than as an empty list.
      bundle.putParcelableArrayList("list", mList.size()>0 ?  mList:null);
      intent.putExtra("bundle", bundle);
      setResult(1025, intent);
    }
    finish();
    super.onBackPressed();
  }
  @Override
  protected void onPause() {
    super.onPause();
    // Playback stops whenever the activity leaves the foreground.
    Jzvd.releaseAllVideos();
  }

}
