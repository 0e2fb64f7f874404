package com.teldatix.job.widget.smartDialog;

import com.teldatix.job.entity.ItemEntity;

/**
 * Told which row of a SmartDialog was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position, ItemEntity item);
}
