/*
 * Collects a user's name, ID, phone, sex, nation and address in a form and checks them when the
 * next button is pressed. The fields are checked in that order, and only the first empty one is
 * reported with a toast. When all six are filled, the hosting activity is finished. No presenter
 * is created, and the view and lazy-load hooks do nothing.
 */
package com.nornerex.sxjk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseMvpFragment;
import com.nornerex.sxjk.mvp.persenter.BasePresenter;
import com.nornerex.sxjk.utils.ToastUtils;

public class HandInputFragment extends BaseMvpFragment {
    @BindView(R.id.et_username)
    EditText et_username;

    @BindView(R.id.et_id)
    EditText et_id;

    @BindView(R.id.tv_tel)
    EditText tv_tel;

    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.tv_nation)
    TextView tv_nation;

    @BindView(R.id.tv_address)
    EditText tv_address;


    @OnClick({R.id.btn_next,R.id.tv_nation,R.id.tv_sex})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_next:
                String username = et_username.getText().toString();
                String id = et_id.getText().toString();
                String tel=tv_tel.getText().toString();
                String sex=tv_sex.getText().toString();
                String nation=tv_nation.getText().toString();
                String address=tv_address.getText().toString();
                // Example: with name and ID filled but phone empty, only the phone hint appears;
                // address is checked last and is reported with the city-selection message.
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showShortToast(R.string.app_input_username_hint);
                } else if (TextUtils.isEmpty(id)){
                    ToastUtils.showShortToast(R.string.app_input_id_hint);
                }else if (TextUtils.isEmpty(tel)){
                    ToastUtils.showShortToast(R.string.app_input_tel_hint);
                }else if (TextUtils.isEmpty(sex)){
                    ToastUtils.showShortToast(R.string.select_sex_tip);
                }else if (TextUtils.isEmpty(nation)){
                    ToastUtils.showShortToast(R.string.select_nation_tip);
                }else if (TextUtils.isEmpty(address)){
                    ToastUtils.showShortToast(R.string.app_select_city);
                } else {

                   getActivity().finish();
                }
                break;
        }
    }

    /**
     * Stores the title under the key "title" in the fragment arguments.
     */
    public static HandInputFragment newInstance(String titleName) {
        Bundle arguments = new Bundle();
        arguments.putString("title", titleName);
        HandInputFragment handInputFragment = new HandInputFragment();
        handInputFragment.setArguments(arguments);
        return handInputFragment;
    }

    /**
     * Returns no presenter for the base class to hold.
     */
    @Override
    protected BasePresenter createPresenter() {

        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_hand_input_userinfo;
    }
}
