/*
 * Serves pages straight from the list passed in, so page count and order follow that list.
 */
package com.nornerex.sxjk.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 一组固定 Fragment 的 ViewPager 适配器；只有当前页进入 resumed 状态
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * Held, not copied: the caller's later edits change the pages, which ViewPager picks up after
     * notifyDataSetChanged.
     */
    private final List<Fragment> fragments;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
