/*
 * A BaseFragment for one time range of card-use records that supplies only its layout, with empty
 * view setup and lazy-load hooks.
 */
package com.nornerex.sxjk.fragment;

import android.os.Bundle;
import android.view.View;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseFragment;

/**
 * 用卡记录的一个时间段；还没有用卡记录的数据来源，所以显示暂无数据
 */
public class UseCardRecordFragment extends BaseFragment {

    public static UseCardRecordFragment newInstance(String title) {
        Bundle arguments = new Bundle();
        // The title is kept under "title" in the arguments, which survive fragment re-creation.
        arguments.putString("title", title);
        UseCardRecordFragment fragment = new UseCardRecordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_use_card_record;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void onLazyLoad() {
    }
}
