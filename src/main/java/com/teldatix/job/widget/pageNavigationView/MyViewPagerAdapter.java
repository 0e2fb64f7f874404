package com.teldatix.job.widget.pageNavigationView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen: one fragment per bottom tab, in tab order.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private int size;
    private List<Fragment> mFragmentList;

    /**
     * @param size number of pages; it must not exceed the list's size
     */
    public MyViewPagerAdapter(FragmentManager fm, int size, List<Fragment> fragmentList) {
        super(fm);
        this.size = size;
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return size;
    }
}
