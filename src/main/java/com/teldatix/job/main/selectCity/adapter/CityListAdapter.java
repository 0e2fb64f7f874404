/*
 * Drives a RecyclerView of city rows. Position 0 may be a location row, the next one or two rows
 * may be history and hot grids, and every other row is a plain city name. Each row's type comes
 * from its position and the first character of its entry. History and hot rows nest grid adapters
 * that are built fresh on each bind and handed the same ClickListener, so every city tap reaches
 * that one listener. Location status lives in locateState and stateChanged: updateLocateState
 * replaces the first entry and redraws it only while it is visible, and scrollToSection retries
 * that redraw later.
 */
package com.teldatix.job.main.selectCity.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.main.selectCity.adapter.decoration.GridItemDecoration;
import com.teldatix.job.main.selectCity.model.CityEntity;

import java.util.List;

/**
 * 城市列表(包含定位、热门、默认布局)
 */

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.BaseViewHolder> {
    /**
     * View type codes; the remaining rows get the value of super.getItemViewType, which is 0 and
     * falls to the default layout in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_CURRENT = 10;

    private static final int VIEW_TYPE_HOT = 11;
    private static final int VIEW_TYPE_HISTORY = 12;
    private List<CityEntity> mData;
    private List<CityEntity> mHotData;
    private List<CityEntity> mHistoryData;
    private Context mContext;
    private ClickListener mClickListener;
    /**
     * Holds 123, 132 or 321 as read in onBindViewHolder; stateChanged records that the last update
     * changed this value and row 0 has not been redrawn since.
     */
    private int locateState;
    private boolean stateChanged;

    /**
     * Used both to test whether row 0 is on screen and to scroll; updateLocateState dereferences
     * it without a null check, so setLayoutManager must come first.
     */
    private LinearLayoutManager mLayoutManager;

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public CityListAdapter(Context context, List<CityEntity> data, List<CityEntity> hotData, List<CityEntity> historyData, int locateState) {
        mData = data;
        mContext = context;
        mHotData = hotData;
        mHistoryData = historyData;
        this.locateState = locateState;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public void updateData(List<CityEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Assumes mData is non-empty and that its first entry is the location row, which this
     * replaces. Example: locateState 123 and state 132 set stateChanged to true; a second call
     * with 132 leaves it false, so no redraw is made.
     */
    public void updateLocateState(CityEntity data, int state) {
        mData.remove(0);
        mData.add(0, data);
        stateChanged = locateState != state;
        locateState = state;
        refreshLocationItem();
    }

    /**
     * Redraws row 0 only while it is the first visible item; otherwise stateChanged stays true so
     * a later call can still redraw it.
     */
    public void refreshLocationItem() {
        if (stateChanged && mLayoutManager.findFirstVisibleItemPosition() == 0) {
            stateChanged = false;
            notifyItemChanged(0);
        }
    }

    /**
     * Jumps to the first entry whose first character equals the section's first character, e.g.
     * section "热门" lands on the entry starting with "热". It returns on the first match only when a
     * layout manager is set; with none, the loop keeps scanning and nothing scrolls.
     */
    public void scrollToSection(String section) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), mData.get(i).getFirstChar().substring(0, 1))) {
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    // After a jump to the location section, row 0 may only just have become
                    // visible, so its redraw is retried 1000 ms later if stateChanged is still
                    // set; the Handler posts to the calling thread's looper.
                    if (TextUtils.equals(section.substring(0, 1), "当")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (stateChanged) {
                                    notifyItemChanged(0);
                                }
                            }
                        }, 1000);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // History and hot rows inflate the same layout and differ only in their holder; any other
        // type, including 0, gets the default layout.
        switch (viewType) {
            case VIEW_TYPE_CURRENT:
                view = LayoutInflater.from(mContext).inflate(R.layout.sa_list_item_location_layout, parent, false);
                return new LocationViewHolder(view);

            case VIEW_TYPE_HISTORY:
                view = LayoutInflater.from(mContext).inflate(R.layout.sa_list_item_hot_layout, parent, false);
                return new HistoryViewHolder(view);
            case VIEW_TYPE_HOT:
                view = LayoutInflater.from(mContext).inflate(R.layout.sa_list_item_hot_layout, parent, false);
                return new HotViewHolder(view);

            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.sa_list_item_default_layout, parent, false);
                return new DefaultViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        if (holder instanceof DefaultViewHolder) {
            // The entry is read at the holder's adapter position, not the position argument; a
            // null entry returns before the click listener is attached.
            final CityEntity cityModel = mData.get(holder.getAdapterPosition());
            if (cityModel == null) {
                return;
            }
            ((DefaultViewHolder) holder).name.setText(cityModel.getCategoryName());
            ((DefaultViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.onClick(cityModel);
                    }
                }
            });
        }

        if (holder instanceof LocationViewHolder) {
            final CityEntity cityModel = mData.get(holder.getAdapterPosition());
            if (cityModel == null) {
                return;
            }

            mContext.getResources().getDisplayMetrics();
            TypedValue value = new TypedValue();
            mContext.getTheme().resolveAttribute(R.attr.saGridItemSpace, value, true);

            // 123: locating, 132: located, 321: location failed
            switch (locateState) {
                case 123:
                    ((LocationViewHolder) holder).current.setText("正在定位...");
                    break;
                // The mTvLocation view is shown only when the located name equals App.city; any
                // locateState other than the three cases leaves the text unchanged.
                case 132:
                    ((LocationViewHolder) holder).mTvLocation.setVisibility(
                            TextUtils.equals(cityModel.getCategoryName(), App.city) ? View.VISIBLE : View.GONE);
                    ((LocationViewHolder) holder).current.setText(cityModel.getCategoryName());
                    break;
                case 321:
                    ((LocationViewHolder) holder).current.setText("定位失败");
                    break;
            }
            ((LocationViewHolder) holder).mTvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping mTvLocation restarts locating: state 123 is set and row 0 is redrawn
                    // at once to show "正在定位...", then the host is asked to locate. stateChanged is
                    // not touched here.
                    locateState = 123;
                    notifyItemChanged(0);
                    if (mClickListener != null) {
                        mClickListener.locate();
                    }
                }
            });
            ((LocationViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row picks the city only once it has been located, and retries
                    // locating after a failure; while the state is 123, taps do nothing.
                    if (locateState == 132) {
                        if (mClickListener != null) {
                            mClickListener.onClick(cityModel);
                        }
                    } else if (locateState == 321) {
                        locateState = 123;
                        notifyItemChanged(0);
                        if (mClickListener != null) {
                            mClickListener.locate();
                        }
                    }
                }
            });
        }
        if (holder instanceof HistoryViewHolder) {
            final CityEntity cityModel = mData.get(holder.getAdapterPosition());
            if (cityModel == null) {
                return;
            }
            // A new grid adapter is built over mHistoryData on each bind; the row's own entry
            // serves only for the null check.
            GridListHistoryAdapter gridListAdapter = new GridListHistoryAdapter(mContext, mHistoryData);
            gridListAdapter.setClickListener(mClickListener);
            ((HistoryViewHolder) holder).mRecyclerView.setAdapter(gridListAdapter);
        }

        if (holder instanceof HotViewHolder) {
            final CityEntity cityModel = mData.get(holder.getAdapterPosition());
            if (cityModel == null) {
                return;
            }

            GridListHotAdapter gridListAdapter = new GridListHotAdapter(mContext, mHotData);
            gridListAdapter.setClickListener(mClickListener);
            ((HotViewHolder) holder).mRecyclerView.setAdapter(gridListAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, but getItemViewType assumes a non-null list with a
        // non-empty getFirstChar at positions 0 to 2.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the location row only if its entry starts with "当".
        if (position == 0 && TextUtils.equals("当", mData.get(position).getFirstChar().substring(0, 1))) {
            return VIEW_TYPE_CURRENT;
        }
        // With a non-empty history list, history is expected at 1 and hot at 2; otherwise hot is
        // at 1. Example: no history and an entry at 1 starting with "热" gives VIEW_TYPE_HOT, while
        // the same entry with history present gives the default type.
        if (mHistoryData != null && mHistoryData.size() > 0) {
            if (position == 1 && TextUtils.equals("历", mData.get(position).getFirstChar().substring(0, 1))) {
                return VIEW_TYPE_HISTORY;
            } else if (position == 2 && TextUtils.equals("热", mData.get(position).getFirstChar().substring(0, 1))) {
                return VIEW_TYPE_HOT;
            }
        } else if (position == 1 && TextUtils.equals("热", mData.get(position).getFirstChar().substring(0, 1))) {
            return VIEW_TYPE_HOT;
        }
        return super.getItemViewType(position);
    }


    public static class DefaultViewHolder extends BaseViewHolder {
        TextView name;

        DefaultViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cp_list_item_name);
        }
    }

    public static class LocationViewHolder extends BaseViewHolder {
        LinearLayout container;
        TextView current, mTvLocation;

        LocationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cp_list_item_location_layout);
            current = itemView.findViewById(R.id.cp_list_item_location);
            mTvLocation = itemView.findViewById(R.id.mTvLocation);
        }
    }

    public static class HotViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;

        HotViewHolder(View itemView) {
            super(itemView);

            // The grid layout and spacing decoration are set once per holder, so rebinding does
            // not stack decorations.
            mRecyclerView = itemView.findViewById(R.id.cp_hot_list);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), GridListHotAdapter.SPAN_COUNT, GridLayoutManager.VERTICAL, false));
            int space = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.sa_grid_item_space);
            mRecyclerView.addItemDecoration(new GridItemDecoration(GridListHotAdapter.SPAN_COUNT, space));
        }
    }

    public static class HistoryViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;

        HistoryViewHolder(View itemView) {
            super(itemView);

            // Looks up the cp_hot_list id because history rows inflate the hot layout.
            mRecyclerView = itemView.findViewById(R.id.cp_hot_list);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), GridListHistoryAdapter.SPAN_COUNT, GridLayoutManager.VERTICAL, false));
            int space = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.sa_grid_item_space);
            mRecyclerView.addItemDecoration(new GridItemDecoration(GridListHistoryAdapter.SPAN_COUNT, space));
        }
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onClick receives the chosen city from any row or grid cell; locate asks the host to start
     * locating after row 0 already shows the locating text.
     */
    public interface ClickListener {
        void onClick(CityEntity cityEntity);

        void locate();
    }

}
