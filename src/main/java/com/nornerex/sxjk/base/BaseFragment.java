/*
 * Loads the layout from setLayoutId, binds it with ButterKnife, calls initView, and defers data
 * loading to onLazyLoad.
 */
package com.nornerex.sxjk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载 setLayoutId() 的布局并绑定控件，第一次显示时调用一次 onLazyLoad。
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * Reset in onCreateView, so each new view hierarchy loads once more.
     */
    private boolean loaded;

    public abstract int setLayoutId();

    protected abstract void initView(View view);

    protected abstract void onLazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        loaded = false;
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again while already resumed: no onResume follows, so the load is tried here.
        if (!hidden && isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Hidden fragments wait; the flag is set before onLazyLoad so a nested call cannot load
        // twice.
        if (!loaded && !isHidden()) {
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Releases bindings when the view goes; bound fields are unusable until the next
            // onCreateView.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
