package com.teldatix.job.widget.imagePicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.teldatix.job.R;

import java.util.List;

/**
 * Grid of four columns of the chosen images, followed by an "add" tile while fewer than
 * maxImgCount are chosen. A screen with two grids gives the second one a flag: its add tile
 * reports -2 instead of -1, and its image taps carry the flag as selection (null for the first
 * grid).
 */
public class ImagePicker2Adapter extends ImagePickerAdapter {

    private String flag;
    private OnRecyclerViewItemClickListener listener;

    public ImagePicker2Adapter(Context context, List<ImageItem> data, int maxImgCount) {
        this(context, data, maxImgCount, null);
    }

    public ImagePicker2Adapter(Context context, List<ImageItem> data, int maxImgCount, String flag) {
        super(context, data, maxImgCount, R.mipmap.icon_upload, 4);
        this.flag = flag;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int addTilePosition() {
        return TextUtils.isEmpty(flag) ? -1 : -2;
    }

    @Override
    protected void onTileClick(View view, int position) {
        if (listener != null) {
            listener.onItemClick(view, position, flag);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, String flg);
    }
}
