/*
 * Shows the signed-in user from stored preferences, or a login prompt when the stored username is
 * empty, and routes each entry tap to its page or, when signed out, to login. Tapping the avatar
 * starts an image pick through the host activity. The picked image is read into memory and sent as
 * a multipart part through UploadImgPresenter, and on success the returned path is stored and the
 * header redrawn. The header is refreshed on every resume and every time the fragment is shown,
 * not through onLazyLoad.
 */
package com.nornerex.sxjk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.activity.AppointRecordActivity;
import com.nornerex.sxjk.activity.ElectronicCardActivity;
import com.nornerex.sxjk.activity.IdentifyInfoActivity;
import com.nornerex.sxjk.activity.LoginActivity;
import com.nornerex.sxjk.activity.ModifyPhoneActivity;
import com.nornerex.sxjk.activity.MyMessageActivity;
import com.nornerex.sxjk.activity.PerfectInfoActivity;
import com.nornerex.sxjk.api.ApiRetrofit;
import com.nornerex.sxjk.base.BaseMvpFragment;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.model.UserImageModel;
import com.nornerex.sxjk.mvp.persenter.UploadImgPresenter;
import com.nornerex.sxjk.mvp.view.UploadImgView;
import com.nornerex.sxjk.utils.IntentUtils;
import com.nornerex.sxjk.utils.SPUtils;
import com.nornerex.sxjk.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的：显示当前用户（头像、姓名、手机号）或登录入口，以及个人相关页面的入口
 */
public class MineFragment extends BaseMvpFragment<UploadImgPresenter> implements UploadImgView {

    /**
     * 选择头像的请求码，MainActivity 收到结果后转交给本页
     */
    public static final int REQUEST_PICK_IMAGE = 188;

    /**
     * Bound by ButterKnife in BaseFragment.onCreateView and cleared by unbind, so they are usable
     * only while the view exists.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_user_img)
    ImageView iv_user_img;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    /**
     * initView reads the title from these arguments, so the fragment must be created here or be
     * given a title argument.
     */
    public static MineFragment newInstance(String title) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected UploadImgPresenter createPresenter() {
        return new UploadImgPresenter(this);
    }

    @Override
    protected void initView(View view) {
        tv_toolbar_title.setText(getArguments().getString("title"));
    }

    /**
     * 用户信息在每次进入视野时显示（onResume、onHiddenChanged），第一次也不例外
     */
    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes with its activity; it is refreshed later, by
        // onHiddenChanged, when shown.
        if (!isHidden()) {
            showUser();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Guards calls made before the view exists or after unbind, when the bound fields are
        // null.
        if (!hidden && tv_user_name != null) {
            showUser();
        }
    }

    private boolean isLogin() {
        // Logged in means the stored username is non-empty; the same value is shown, masked, as
        // the phone number.
        return !TextUtils.isEmpty(SPUtils.get(getActivity(), "username", "").toString());
    }

    private void showUser() {
        String phone = SPUtils.get(getActivity(), "username", "").toString();
        if (!isLogin()) {
            tv_user_name.setText(R.string.app_login_hint);
            tv_user_phone.setVisibility(View.GONE);
            iv_user_img.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        String userName = SPUtils.get(getActivity(), "userName", "").toString();
        // Without a stored name, the prompt to complete personal info is shown instead.
        tv_user_name.setText(TextUtils.isEmpty(userName) ? getString(R.string.perfect_personal_info) : userName);
        tv_user_phone.setVisibility(View.VISIBLE);
        // Masks the middle four of 11 consecutive digits: 13812345678 becomes 138****5678; a value
        // without such a run stays as is.
        tv_user_phone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        String userImg = SPUtils.get(getActivity(), "userImg", "").toString();
        if (TextUtils.isEmpty(userImg)) {
            iv_user_img.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Paths starting with neither http nor HTTP are taken as relative to the image server,
            // so "/img/a.jpg" becomes BASE_SERVER_IMAGE_URL + "/img/a.jpg"; the image is cropped
            // to a circle.
            if (!userImg.startsWith("http") && !userImg.startsWith("HTTP")) {
                userImg = ApiRetrofit.BASE_SERVER_IMAGE_URL + userImg;
            }
            Glide.with(this).load(userImg).apply(RequestOptions.circleCropTransform())
                    .placeholder(R.mipmap.ic_launcher).into(iv_user_img);
        }
    }

    @OnClick({R.id.iv_user_img, R.id.tv_user_name, R.id.tv_perfect_info, R.id.tv_modify_phone, R.id.tv_appoint_record,
            R.id.tv_my_msg, R.id.tv_electronic_card, R.id.tv_identify_info})
    public void onClickEvent(View view) {
        // Every entry, the avatar included, requires login; when signed out, any tap opens the
        // login page instead.
        if (!isLogin()) {
            IntentUtils.startActivityClearTop(getActivity(), null, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_user_img:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Started from the activity, so the result is delivered to the activity's
                // onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.tv_user_name:
            // The name and the complete-info entry open the same page.
            case R.id.tv_perfect_info:
                IntentUtils.startActivityClearTop(getActivity(), null, PerfectInfoActivity.class);
                break;
            case R.id.tv_modify_phone:
                IntentUtils.startActivityClearTop(getActivity(), null, ModifyPhoneActivity.class);
                break;
            case R.id.tv_appoint_record:
                IntentUtils.startActivityClearTop(getActivity(), null, AppointRecordActivity.class);
                break;
            case R.id.tv_my_msg:
                IntentUtils.startActivityClearTop(getActivity(), null, MyMessageActivity.class);
                break;
            case R.id.tv_electronic_card:
                IntentUtils.startActivityClearTop(getActivity(), null, ElectronicCardActivity.class);
                break;
            case R.id.tv_identify_info:
                IntentUtils.startActivityClearTop(getActivity(), null, IdentifyInfoActivity.class);
                break;
        }
    }

    /**
     * 选好的图片连同 userId 上传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and results without a URI.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the whole image into memory in 8 KB chunks; the loop ends when read returns 0
            // or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), out.toByteArray());
            // The form field is "file" and the file name is always avatar.jpg, whatever the picked
            // type; the user id comes from preferences, empty if none is stored.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "avatar.jpg", body);
            presenter.uploadImg(SPUtils.get(getActivity(), "userId", "").toString(), part);
        } catch (IOException e) {
            // A read failure shows the exception message and uploads nothing.
            ToastUtils.showShortToast(e.getMessage());
        }
    }

    /**
     * 上传成功：保存并显示新头像
     */
    @Override
    public void onUploadImgSuccess(Object obj) {
        UserImageModel model = (UserImageModel) obj;
        // A null model or empty path keeps the stored avatar; the header is redrawn either way.
        if (model != null && !TextUtils.isEmpty(model.getUserImg())) {
            SPUtils.put(getActivity(), "userImg", model.getUserImg());
        }
        showUser();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // Closes the loading dialog, then shows the server's message.
        super.onErrorCode(model);
        ToastUtils.showShortToast(model.getMessage());
    }
}
