/*
 * Pairs each added fragment with a tab title in two parallel lists and shows only as many pages as
 * both the column list and the added fragments allow.
 */
package com.nornerex.sxjk.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nornerex.sxjk.mvp.model.ColumnModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页栏目的 ViewPager 适配器：页数跟随栏目列表，刷新时再次 addItem 不会使页数翻倍
 */
public class ViewPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * Used only to cap the page count.
     */
    private final List<ColumnModel> columnModels;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm, List<ColumnModel> columnModels) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.columnModels = columnModels;
    }

    public void addItem(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // With 3 columns and addItem called 6 times after a refresh, min(3, 6) gives 3 pages,
        // served by the first three fragments and titles added.
        return Math.min(columnModels.size(), fragments.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
