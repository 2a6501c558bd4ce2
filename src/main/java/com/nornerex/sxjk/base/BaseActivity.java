/*
 * Base for screens that fixes setup order, hides the keyboard on outside taps and runs runtime
 * permission requests. onCreate sets the layout from getLayoutId, binds ButterKnife views, locks
 * portrait and makes the status bar transparent, then calls initView, initData and initListener in
 * that order, so all three may use bound views. performRequestPermissions stores one request code
 * and listener. onRequestPermissionsResult matches that code and reports granted or denied to the
 * listener, which can also be told directly or after a rationale dialog.
 */
package com.nornerex.sxjk.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.listener.PermissionsResultListener;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds only the latest request; a second performRequestPermissions call before the first
     * result arrives replaces this and the listener.
     */
    private int mRequestCode;
    private PermissionsResultListener mListener;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the content view set first, or there are no views to bind.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBar();
        initView();
        initData();
        initListener();
    }

    /**
     * Lets content extend under the status bar; from Lollipop the bar is drawn transparent, so
     * layouts must leave room at the top themselves.
     */
    protected void setStatusBar() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, once per gesture; the event is always passed on, so the
        // tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside it, edges
     * included, since the tests are strict. Example: a field at left 100, top 200, 300 wide and 50
     * tall spans x 100–400 and y 200–250; a touch at (150, 300) is below it, so the keyboard
     * hides.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns without calling the listener when the list is null or empty. Before Android 6.0
     * permissions are granted at install, so the listener hears granted at once.
     */
    protected void performRequestPermissions(String desc, String[] permissions, int requestCode,
                                             PermissionsResultListener listener) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        mRequestCode = requestCode;
        mListener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0才用动态权限
            if (checkEachSelfPermission(permissions)) {
                requestEachPermissions(desc, permissions, requestCode);
            } else {
                if (mListener != null) {
                    mListener.onPermissionGranted();
                }
            }
        } else {
            //6.0才用动态权限
            if (mListener != null) {
                mListener.onPermissionGranted();
            }
        }
    }

    /**
     * 如果版本大于6.0，请求权限
     */
    private void requestEachPermissions(final String desc, final String[] permissions, final int requestCode) {
        // If any single permission needs a rationale, the dialog is shown before asking for the
        // whole set.
        if (shouldShowRequestPermissionRationale(permissions)) {
            //如果需要再次提醒
            showRationaleDialog(desc, permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    /**
     * Not cancelable, so the user must choose: confirm starts the system request, whose answer
     * arrives in onRequestPermissionsResult, while cancel reports denied directly.
     */
    private void showRationaleDialog(final String desc, final String[] permissions, final int requestCode) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.tips))
                .setMessage(desc)
                .setPositiveButton(getResources().getString(R.string.confrim), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(BaseActivity.this, permissions, requestCode);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mListener != null) {
                            mListener.onPermissionDenied();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkEachSelfPermission(String[] permissions) {
        for (String permission : permissions) {
            //有一个没有授权就认为是需要请求
            if (ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    //权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes reach no listener here.
        if (requestCode == mRequestCode) {
            //匹配请求吗
            if (checkEachPermissionsGranted(grantResults)) {
                if (mListener != null) {
                    mListener.onPermissionGranted();
                }
            } else {
                if (mListener != null) {
                    mListener.onPermissionDenied();
                }
            }
        }
    }

    /**
     * One denied entry makes the whole set count as denied.
     */
    private boolean checkEachPermissionsGranted(int[] grantResults) {
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        //请求被打断时结果为空，不算授权
        return grantResults.length > 0;
    }
}
