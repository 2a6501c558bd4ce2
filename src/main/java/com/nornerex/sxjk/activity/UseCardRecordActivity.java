/*
 * Shows card use records as a row of segment tabs above a ViewPager, with one
 * UseCardRecordFragment per entry of the select_date_port_array string array. Tapping a tab moves
 * the pager and swiping the pager moves the tab, which keeps both on the same index. The toolbar
 * back icon finishes the activity; its click reaches onClickEvent through the binding class.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.adapter.FragmentPagerAdapter;
import com.nornerex.sxjk.base.BaseActivity;
import com.nornerex.sxjk.fragment.UseCardRecordFragment;

import java.util.ArrayList;

/**
 * 功能：使用卡记录
 */
public class UseCardRecordActivity extends BaseActivity {
    /**
     * Each title is both a tab label and the argument its fragment is created with, so index i of
     * the tabs, pages and titles refers to the same entry.
     */
    private String[] mTitles;
    /**
     * Read only through the public getters below.
     */
    private String startDate;
    private String endDate;
    /**
     * Filled in initData in the same order as mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.st_use_card_record)
    SegmentTabLayout st_use_card_record;//切换按钮
    @BindView(R.id.vp_use_card_record)
    ViewPager vp_use_card_record;

    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_card_record;
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.user_card_record);
        iv_toolbar_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        //tab数据
        mTitles = getResources().getStringArray(R.array.select_date_port_array);
        // An empty array gives no tabs and no pages.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(UseCardRecordFragment.newInstance(mTitles[i]));
        }
        st_use_card_record.setTabData(mTitles);
        vp_use_card_record.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        st_use_card_record.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_use_card_record.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_use_card_record.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Copies swipes onto the tab row so the selected tab follows the visible page.
                st_use_card_record.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first entry.
        vp_use_card_record.setCurrentItem(0);

    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClickEvent(View view) {
        // The back icon is the only view wired to this handler, so any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

}
