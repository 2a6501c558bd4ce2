/*
 * Shows two identity-data entry pages in a ViewPager switched by a segmented tab bar. Two
 * listeners keep the selected tab and the current page in step in both directions. Tab titles come
 * from a string-array resource and the fragment list is built in initData, so both must have the
 * same order and length. A result intent carrying one specific action moves the pager to the
 * second page.
 */
package com.nornerex.sxjk.activity;

import android.content.Intent;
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
import com.nornerex.sxjk.fragment.HandInputFragment;
import com.nornerex.sxjk.fragment.UploadIdentifyInfoFragment;

import java.util.ArrayList;

/**
 * 身份录入资料
 */

public class IdentifyInfoActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.st_identify_info)
    SegmentTabLayout st_identify_info;
    @BindView(R.id.vp_identify_info)
    ViewPager vp_identify_info;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    /**
     * Loaded from resources in initData; the title at index i labels the fragment at index i of
     * mFragments.
     */
    private String[] mTitles;
    /**
     * Order sets the page index: entry 0 is the upload fragment and entry 1 is the hand-input
     * fragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_info;
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.eletronic_card_identity_info);
        iv_toolbar_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        mTitles = getResources().getStringArray(R.array.identify_info_titles);

        // Each fragment receives a string resource value through its newInstance argument.
        mFragments.add(UploadIdentifyInfoFragment.newInstance(getString(R.string.hand_input)));
        mFragments.add(HandInputFragment.newInstance(getString(R.string.eletronic_card_upload_card)));

        st_identify_info.setTabData(mTitles);
        vp_identify_info.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), mFragments));

        // Tab taps move the pager to the matching page.
        st_identify_info.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_identify_info.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Swipes move the tab highlight; together with the tab listener above, this keeps tab and
        // page in sync whichever one the user touches.
        vp_identify_info.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                st_identify_info.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        //默认第0页
        vp_identify_info.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The action is matched case-insensitively, any request or result code is accepted, and a
        // null intent is ignored; index 1 is the hand-input page in mFragments.
        if (data != null && "com.android.upload.identify.info".equalsIgnoreCase(data.getAction())) {               //切换到人工录入
            vp_identify_info.setCurrentItem(1);
        }
    }
}
