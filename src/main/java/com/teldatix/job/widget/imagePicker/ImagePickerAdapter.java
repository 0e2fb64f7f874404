package com.teldatix.job.widget.imagePicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chosen images, followed by an "add" tile while fewer than maxImgCount are chosen.
 * A tap reports the image's position, or -1 for the add tile.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private List<ImageItem> mData;
    private int maxImgCount;
    private int resId;
    private int spanCount;
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    /**
     * @param resId     image of the add tile
     * @param spanCount columns of the grid, used to size the square tiles
     */
    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount, int resId, int spanCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.resId = resId;
        this.spanCount = spanCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Copied, so the add placeholder never reaches the caller's list.
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * The chosen images without the add placeholder, as an ArrayList that callers pass on as a
     * Serializable extra.
     */
    public List<ImageItem> getImages() {
        if (isAdded) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return new ArrayList<>(mData);
        }
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Square tiles share the screen width less 50dp, as the video grid does.
        float density = mContext.getResources().getDisplayMetrics().density;
        int size = (mContext.getResources().getDisplayMetrics().widthPixels - (int) (50 * density)) / spanCount;
        int margin = (int) (4 * density);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        return new SelectedPicViewHolder(imageView, size);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private int size;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView, int size) {
            super(itemView);
            iv_img = (ImageView) itemView;
            this.size = size;
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            if (isAdded && position == getItemCount() - 1) {
                // Drops a load still pending from an image this tile showed before.
                Glide.with(mContext).clear(iv_img);
                iv_img.setImageResource(resId);
                clickPosition = addTilePosition();
            } else {
                ImagePicker.getInstance().getImageLoader().displayImage(mContext, mData.get(position).path,
                        iv_img, size, size);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            onTileClick(v, clickPosition);
        }
    }

    /** The position a tap on the add tile reports. */
    protected int addTilePosition() {
        return -1;
    }

    protected void onTileClick(View view, int position) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
