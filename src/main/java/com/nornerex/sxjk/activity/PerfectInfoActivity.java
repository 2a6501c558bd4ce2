/*
 * Screen where a signed-in user fills in or views their real name, ID number and
 * province/city/district, reading saved values from SPUtils on start and writing them back only
 * after the server accepts them. initView loads the stored values and locks the form when name, ID
 * and phone are all present. initData then fetches the city list through the presenter, but only
 * while the form is editable, and onCityListSuccess hands that list to the CityPickerView that
 * cityWheel shows. Submitting runs local checks and asks the presenter to validate the name/ID
 * pair; a server body of 1 opens a confirm dialog whose confirm button sends updateUserInfo, and
 * onPerfectInfoSuccess saves the values and closes with a result code. The address ids and names
 * are shared state: the picker callback sets them, and both the submit path and the save path read
 * them.
 */
package com.nornerex.sxjk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseMvpActivity;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.persenter.PerfectPresenter;
import com.nornerex.sxjk.mvp.view.PerfectInfoView;
import com.nornerex.sxjk.utils.IdCardUtil;
import com.nornerex.sxjk.utils.SPUtils;
import com.nornerex.sxjk.utils.ToastUtils;
import com.nornerex.sxjk.widget.CustomDialog;
import com.ss.citylib.callback.OnCityItemClickListener;
import com.ss.citylib.config.CityConfig;
import com.ss.citylib.model.CityModel;
import com.ss.citylib.model.DistrictModel;
import com.ss.citylib.model.ProvinceModel;
import com.ss.citylib.picker.CityPickerView;

import java.util.ArrayList;

public class PerfectInfoActivity extends BaseMvpActivity<PerfectPresenter> implements PerfectInfoView {
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_tel)
    EditText tv_tel;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.btn_commit_cancel)
    Button btn_commit_cancel;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    /**
     * Rebuilt on every submit from the ID that is about to be sent.
     */
    private IdCardUtil idCardUtil;
    /**
     * Phone number from storage. The phone field only ever displays it masked and is never read
     * back, so every request uses this value.
     */
    private String tel;
    private String userName;
    /**
     * Full, unmasked ID from storage. It is used whenever the ID field still shows the masked text
     * containing '*'.
     */
    private String carId;
    /**
     * Region ids start from storage, are overwritten by the picker callback, and are sent as they
     * stand to updateUserInfo.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Confirm dialog from the last successful name/ID check. It is kept so that the success path
     * and onDestroy can dismiss it.
     */
    private CustomDialog myDialog;

    private CityPickerView mCityPickerView = new CityPickerView();//单独使用的时候就声明
    private int visibleItems=5;//可见item的数量
    private boolean isProvinceCyclic=true;//省份 选择滚轮是否循环滚动
    private boolean isCityCyclic=true;//城市 选择滚轮是否循环滚动
    private boolean isDistrictCyclic=true;//区县 选择滚轮是否循环滚动
    private boolean isShowBg=true;//是否显示背景色
    private boolean isShowGAT=true;//是否显示 港\澳\台 地区
    /**
     * Names default to "" so that the joined address text and the picker's starting position
     * always have a value; storage and then the picker replace them.
     */
    private String areaName="";
    private String provinceName="";
    private String cityName="";
    /**
     * Stays null until onCityListSuccess runs. Tapping the address checks it before opening the
     * picker.
     */
    private ArrayList<ProvinceModel> provinceModels;

    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfectinfo;
    }

    @Override
    protected PerfectPresenter createPresenter() {
        return new PerfectPresenter(this);
    }

    @Override
    protected void initView() {
        // The phone is stored under "username" while the display name uses "userName"; the two
        // keys differ only in letter case.
        tel = SPUtils.get(this,"username","").toString();
        userName = SPUtils.get(this,"userName","").toString();
        carId = SPUtils.get(this,"carId","").toString();
        provinceId = SPUtils.get(this,"provinceId","").toString();
        cityId = SPUtils.get(this,"cityId","").toString();
        areaId = SPUtils.get(this,"areaId","").toString();
        provinceName = SPUtils.get(this,"provinceName","").toString();
        cityName = SPUtils.get(this,"cityName","").toString();
        areaName = SPUtils.get(this,"areaName","").toString();
        // A complete profile (ID, phone and name all non-empty) makes the screen read-only: inputs
        // are disabled, the address is not clickable and submit is hidden. If only the phone is
        // known, only the phone field is locked.
        if(!TextUtils.isEmpty(carId)&& !TextUtils.isEmpty(tel)&&!TextUtils.isEmpty(userName)){
            tv_tel.setEnabled(false);
            et_username.setEnabled(false);
            et_id.setEnabled(false);
            tv_address.setClickable(false);
            btn_commit.setVisibility(View.GONE);
        }else  if(!TextUtils.isEmpty(tel)){
            tv_tel.setEnabled(false);
        }
        // Replaces the middle four of any 3+4+4 run of digits with stars, e.g. 12345678901 becomes
        // 123****8901. Text without eleven consecutive digits is shown unchanged.
        String mtel = !TextUtils.isEmpty(tel)?tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"):tel;
        tv_tel.setText(mtel);
        // Keeps the first and last four of an 18-digit run and stars the ten between, e.g.
        // 123456789012345678 becomes 1234**********5678. Shorter or non-digit input is shown as it
        // is.
        String mCardId = !TextUtils.isEmpty(carId)?carId.replaceAll("(\\d{4})\\d{10}(\\d{4})", "$1**********$2"):carId;
        et_id.setText(mCardId);
        et_username.setText(userName);
        // The address is shown as the three names joined with no separator.
        tv_address.setText(provinceName+cityName+areaName);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tv_toolbar_title.setText(R.string.perfect_personal_info);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        // This is the exact negation of the lock condition in initView, so the city list is
        // fetched only when the address can still be picked.
        if(TextUtils.isEmpty(carId)||TextUtils.isEmpty(tel)||TextUtils.isEmpty(userName)) {
            presenter.getCityList();
        }
    }

    @Override
    public void onCardNameValid(Object data) {
        if(data!=null) {
            BaseModel model = (BaseModel) data;
            // The body is parsed as a number, so 1 and 1.0 both pass the check. Any other number
            // shows the server message, and a non-numeric body makes parseDouble throw.
            if(Double.parseDouble(model.getBody().toString())==1) {
                myDialog = new CustomDialog(this, R.style.MyDialog);
                myDialog.setMessage(getString(R.string.perfect_info_tip))
                        .setCancel(getString(R.string.cancle), new CustomDialog.OnCancelListener() {
                            @Override
                            public void onCancel(CustomDialog dialog) {
                                dialog.dismiss();
                            }
                        }).setConfirm(getString(R.string.confrim), new CustomDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(CustomDialog dialog) {
                        String etCardId = et_id.getText().toString();
                        // If the field still holds the masked text, the stored full ID is sent
                        // instead of the stars.
                        String carId = !TextUtils.isEmpty(etCardId) ? (etCardId.contains("*") ? PerfectInfoActivity.this.carId : etCardId) : "";
                        String userId = SPUtils.get(PerfectInfoActivity.this, "userId", "").toString();
                        // The phone comes from the stored field, not from the text box.
                        presenter.updateUserInfo(userId, tel, carId, provinceId, cityId, areaId, et_username.getText().toString());
                    }
                }).show();
            }else{
                ToastUtils.showShortToast(model.getMessage());
            }
        }
    }

    @Override
    public void onPerfectInfoSuccess() {
        // Values are saved only on success, so a failed update leaves the stored profile as it
        // was.
        SPUtils.put(this,"userName",et_username.getText().toString());
        String etCardId = et_id.getText().toString();
        String carId = !TextUtils.isEmpty(etCardId)?(etCardId.contains("*")?this.carId:etCardId):"";
        SPUtils.put(this,"carId",carId);
        SPUtils.put(this,"provinceId",provinceId);
        SPUtils.put(this,"cityId",cityId);
        SPUtils.put(this,"areaId",areaId);
        SPUtils.put(this,"provinceName",provinceName);
        SPUtils.put(this,"cityName",cityName);
        SPUtils.put(this,"areaName",areaName);
        // Result 10004 marks a saved profile, which the caller can tell apart from the 1004 set by
        // the toolbar back arrow.
        setResult(10004);
        // The dialog is closed before finish so that it does not outlive the activity's window.
        if(myDialog!=null&&myDialog.isShowing()){
            myDialog.dismiss();
        }
        finish();
    }


    @Override
    public void onCityListSuccess(Object data) {
        if(data!=null){
            // This unchecked cast relies on the presenter delivering an ArrayList of
            // ProvinceModel.
            provinceModels = (ArrayList<ProvinceModel>) data;
            mCityPickerView.init(this,provinceModels);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // Base handling runs first, then the server message is shown.
        super.onErrorCode(model);
        ToastUtils.showShortToast(model.getMessage());
    }

    @OnClick({R.id.btn_commit_cancel,R.id.btn_commit,R.id.tv_address,R.id.iv_toolbar_left})
    public void onClickEvent(View view){
        switch (view.getId()){
            case R.id.btn_commit:
                // The checks run in order: name, ID format, ID empty, address, phone. The first
                // failure shows a toast and returns, so the network check runs only when all of
                // them pass.
                String address = tv_address.getText().toString();
                String etCardId = et_id.getText().toString();
                String username = et_username.getText().toString();
                if(TextUtils.isEmpty(username)){
                    ToastUtils.showShortToast(R.string.app_input_username_hint);
                    return;
                }
                // A masked field maps back to the stored full ID; an empty field gives "".
                String mCardId = !TextUtils.isEmpty(etCardId)?(etCardId.contains("*")?carId:etCardId):"";
                idCardUtil = new IdCardUtil(mCardId);
                // isCorrect() returning 0 means the ID passed. Any other value shows the text from
                // getErrMsg.
                if(idCardUtil.isCorrect()!=0){
                    ToastUtils.showShortToast(idCardUtil.getErrMsg());
                    return;
                }
                if(TextUtils.isEmpty(mCardId)) {
                    ToastUtils.showShortToast(R.string.app_input_id_hint);
                    return;
                }
                if(TextUtils.isEmpty(address)){
                    ToastUtils.showShortToast(R.string.app_select_city);
                    return;
                }
                // The phone can only come from storage, so a user with no stored phone cannot get
                // past this check.
                if(TextUtils.isEmpty(tel)){
                    ToastUtils.showShortToast(R.string.app_input_tel_hint);
                    return;
                }
                // The result arrives in onCardNameValid, which opens the confirm dialog.
                presenter.cardByNameValid(username,mCardId);
                break;
            case R.id.btn_commit_cancel:
                finish();
                break;
            case R.id.tv_address:
                // The picker needs the list from onCityListSuccess. If the fetch has not finished,
                // has failed, or returned an empty list, an error toast is shown instead.
                if(provinceModels==null||provinceModels.size()==0){
                    ToastUtils.showShortToast(R.string.get_city_error);
                    return;
                }
                cityWheel();
                break;
            case R.id.iv_toolbar_left:
                // Only the toolbar arrow sets 1004; the cancel button finishes with no result set
                // here.
                setResult(1004);
                finish();
                break;
        }

    }

    private void cityWheel() {
        // The config is rebuilt on each open so that the wheels start at the currently chosen
        // province, city and district names.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .visibleItemsCount(visibleItems)
                .province(provinceName)
                .city(cityName)
                .district(areaName)
                .provinceCyclic(isProvinceCyclic)
                .cityCyclic(isCityCyclic)
                .districtCyclic(isDistrictCyclic)
                .setCityWheelType(mWheelType)
                //定义自定义的item界面
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setShowGAT(isShowGAT)
                .build();

        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceModel province, CityModel city, DistrictModel district) {
                // Each non-null level updates its own id and name. A null level keeps its earlier
                // id and name, even though the text then shows only the levels that were returned.
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    provinceId = province.getId();
                    provinceName = province.getName();
                    sb.append(province.getName());
                }
                if (city != null) {
                    cityId = city.getId();
                    cityName = city.getName();
                    sb.append(city.getName());
                }

                if (district != null) {
                    areaId = district.getId();
                    areaName = district.getName();
                    sb.append(district.getName());
                }
                tv_address.setText(sb.toString());
            }

            @Override
            public void onCancel() {
                // Cancelling leaves the earlier selection and address text unchanged.
                ToastUtils.showLongToast("已取消");
            }
        });
        mCityPickerView.showCityPicker();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a confirm dialog that is still showing when the activity is destroyed.
        if(myDialog!=null){
            myDialog.dismiss();
            myDialog = null;
        }
    }
}
