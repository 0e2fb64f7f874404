/*
 * Fills a grid of history city names for the history row of CityListAdapter, which builds one of
 * these on each bind. Every cell is one third of the screen width left after padding, two spacings
 * and the index bar. A tap forwards the cell's city to the CityListAdapter.ClickListener given
 * through setClickListener.
 */
package com.teldatix.job.main.selectCity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.main.selectCity.model.CityEntity;

import java.util.List;

public class GridListHistoryAdapter extends RecyclerView.Adapter<GridListHistoryAdapter.GridViewHolder> {

    /**
     * Column count used by HistoryViewHolder for its GridLayoutManager and decoration;
     * onBindViewHolder divides by a literal 3, so the two must be changed together.
     */
    public static final int SPAN_COUNT = 3;

    private Context mContext;
    private List<CityEntity> mData;
    private CityListAdapter.ClickListener mClickListener;

    public GridListHistoryAdapter(Context mContext, List<CityEntity> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sa_grid_item_layout, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // A null entry returns before the name and listener are set.
        int index = holder.getAdapterPosition();
        final CityEntity data = mData.get(index);
        if (data == null) {
            return;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        TypedValue value = new TypedValue();
        // Spacing comes from the theme attribute saGridItemSpace, which must reference a dimension
        // resource for getDimensionPixelSize to resolve it.
        mContext.getTheme().resolveAttribute(R.attr.saGridItemSpace, value, true);
        int space = mContext.getResources().getDimensionPixelSize(value.resourceId);
        // Integer division example: width 1080, padding 40, space 20, index bar 60 gives (1080 -
        // 40 - 40 - 60) / 3 = 313 pixels.
        int width = (dm.widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.sa_default_padding)
                - space * 2 - mContext.getResources().getDimensionPixelSize(R.dimen.sa_index_bar_width)) / 3;

        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        lp.width = width;
        // Only the width is fixed; the height follows the text.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.container.setLayoutParams(lp);

        holder.name.setText(data.getCategoryName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;
        TextView name;

        public GridViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cp_grid_item_layout);
            name = itemView.findViewById(R.id.cp_gird_item_name);
        }
    }

    /**
     * The listener is read at tap time, so setting it after binding still takes effect.
     */
    public void setClickListener(CityListAdapter.ClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
