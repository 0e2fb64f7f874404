/*
 * Plays one video named in the launching Intent and lets the user ask for it to be deleted.
 * initData reads the video URL, cover image URL and position extras, loads the cover into the
 * player's thumbnail and starts playback. The toolbar's right button asks for confirmation, then
 * returns result code 1026 with the stored position. The screen creates no presenter or view, and
 * onDestroy releases all players.
 */
package com.teldatix.job.main.tab3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.utils.GlideApp;

public class PlayVideoActivity extends BaseActivity implements View.OnClickListener {
    Toolbar mToolbar;
    ImageButton mIvRight;
    JzvdStd videoplayer;
    /**
     * Defaults to "0", but initData overwrites it with the 'position' extra, which is null if the
     * launcher omitted it; the value is returned unchanged on delete.
     */
    private String position = "0";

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
        return R.layout.activity_tab3_play_video;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).statusBarDarkFont(false, 0.2f).init();
        //设置返回
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right toolbar button is reused as a delete icon. Only the dialog's positive button
        // sends a result; the negative button has no listener and just closes the dialog.
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.ic_vector_delete);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("要删除这个视频吗？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("position",position);
                        // The caller tells this result apart by code 1026 and reads 'position'
                        // from the returned intent; finish() right after delivers it.
                        setResult(1026,intent);
                        finish();
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        String videoUrl = getIntent().getStringExtra("video_url");
        String imageUrl = getIntent().getStringExtra("image_url");
        position=getIntent().getStringExtra("position");
        // Glide loads the cover asynchronously into the player's thumbnail view, centre-cropped;
        // setUp then gets the video URL with an empty title.
        GlideApp.with((Context) mContext).load(imageUrl).centerCrop().into(videoplayer.thumbImageView);//封面图
        videoplayer.setUp(videoUrl, "");//设置播放地址
        videoplayer.startVideo();//开始播放
    }

    @Override
    protected void onDestroy() {
        // Releases every Jzvd player before teardown so playback does not continue after the
        // screen closes.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
