/*
 * Backs a RecyclerView grid of picked videos that ends in an "add" tile while fewer than
 * maxImgCount videos are held. setVideos copies the caller's list and appends an empty MediaBean
 * as that tile, with isAdded marking whether it exists. Each holder sizes its thumbnail to a
 * square cell and, when bound, either shows the tile's icon or loads the video's original path
 * with the play overlay. Clicks go to the registered listener with the item position, or -1 for
 * the add tile. getVideos returns the list without the tile.
 */
package com.teldatix.job.widget.imagePicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.R;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoPickerAdapter extends RecyclerView.Adapter<VideoPickerAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MediaBean> mData;
    private int maxImgCount;
    private OnRecyclerViewItemClickListener listener;
    private int resId = R.mipmap.icon_upload;
    private boolean isAdded;
    private int spanCount = 3;

    /**
     * maxImgCount must be set before setVideos runs, because the placeholder check reads it.
     */
    public VideoPickerAdapter(Context context, List<MediaBean> data, int maxImgCount, int resId, int spanCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.resId = resId;
        this.spanCount = spanCount;
        mInflater = LayoutInflater.from(mContext);
        setVideos(data);
    }

    public void setOnItemClickListener(VideoPickerAdapter.OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setVideos(List<MediaBean> data) {
        mData = new ArrayList<>(data);
        // Append a placeholder item acting as the "add" button while below the limit
        if (getItemCount() < maxImgCount) {
            mData.add(new MediaBean());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * When no tile was added this returns the adapter's own list, not a copy.
     */
    public List<MediaBean> getVideos() {
        if (isAdded)
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else
            return mData;
    }

    /**
     * A non-static inner class, so it reads the adapter's spanCount, data, click listener and tile
     * state directly.
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private ImageView mIvPlay;

        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            mIvPlay = (ImageView) itemView.findViewById(R.id.mIvPlay);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
            // The cell width is the screen width less 50dp, split evenly over spanCount columns,
            // so with spanCount 3 each thumbnail gets a third of the remaining width.
            layoutParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50)) / spanCount;
            layoutParams.height = layoutParams.width;
            iv_img.setLayoutParams(layoutParams);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            MediaBean mediaBean = mData.get(position);
            // Only the last position can be the tile, and only when isAdded is set.
            if (isAdded && position == getItemCount() - 1) {
                mIvPlay.setVisibility(View.GONE);
                GlideApp.with(mContext).asBitmap().load(resId).into(iv_img);
                // A -1 position tells the listener that the add tile was tapped rather than a
                // video.
                clickPosition = -1;
            } else {
                mIvPlay.setVisibility(View.VISIBLE);
                // The error and placeholder images cover videos whose path yields no thumbnail.
                GlideApp.with(mContext).asBitmap().load(mediaBean.getOriginalPath()).apply(new RequestOptions().error(R.mipmap.icon_center_default).placeholder(R.mipmap.icon_center_default).diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv_img);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The holder stores the position during binding and sends that stored value here.
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    @Override
    public VideoPickerAdapter.SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoPickerAdapter.SelectedPicViewHolder(mInflater.inflate(R.layout.video_picker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoPickerAdapter.SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
