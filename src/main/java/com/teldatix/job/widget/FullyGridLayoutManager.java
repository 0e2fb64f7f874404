package com.teldatix.job.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid for a list nested in another list: it lays out all its rows at once (the RecyclerView
 * wraps them) and leaves vertical scrolling to the outer list.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
