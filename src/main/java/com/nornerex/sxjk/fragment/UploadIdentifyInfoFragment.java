/*
 * A BaseFragment page for uploading identity documents that supplies only its layout; its view
 * setup and lazy-load hooks are empty.
 */
package com.nornerex.sxjk.fragment;

import android.os.Bundle;
import android.view.View;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseFragment;

/**
 * 上传身份证件页
 */
public class UploadIdentifyInfoFragment extends BaseFragment {

    public static UploadIdentifyInfoFragment newInstance(String title) {
        Bundle arguments = new Bundle();
        // The title goes into the arguments Bundle under "title", which Android restores when it
        // re-creates the fragment.
        arguments.putString("title", title);
        UploadIdentifyInfoFragment fragment = new UploadIdentifyInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_upload_identify_info;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void onLazyLoad() {
    }
}
