/*
 * Stand-in for the EasyNavigationBar library (com.next.easynavigation.view), which no registry here
 * serves: a bottom tab bar under a content area. Each tab shows one fragment; the others are kept
 * hidden. The click listener may consume a click so that the tab does not switch.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Returns true to consume the click, so that the tab is not selected. */
        boolean onTabClickEvent(View view, int position);
    }

    private String[] titles = new String[0];
    private int[] normalIcons;
    private int[] selectIcons;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int iconSize = 24;
    private int textSize = 12;
    private int textTop = 2;
    private int normalTextColor = 0xff666666;
    private int selectTextColor = 0xff1590e3;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private OnTabClickListener onTabClickListener;
    private final FrameLayout content;
    private final LinearLayout tabBar;
    private final List<View> tabs = new ArrayList<>();
    private int selected = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(-1, 0, 1));
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(0xffffffff);
        addView(tabBar, new LayoutParams(-1, dp(56)));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    public EasyNavigationBar iconSize(int dp) {
        iconSize = dp;
        return this;
    }

    public EasyNavigationBar tabTextSize(int sp) {
        textSize = sp;
        return this;
    }

    public EasyNavigationBar tabTextTop(int dp) {
        textTop = dp;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType type) {
        scaleType = type;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    /** Makes the tabs, adds every fragment to the content area and selects the first tab. */
    public EasyNavigationBar build() {
        tabBar.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextSize(textSize);
            text.setPadding(0, dp(textTop), 0, 0);
            tab.addView(text);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTabClickListener != null && onTabClickListener.onTabClickEvent(view, position)) {
                        return;
                    }
                    selectTab(position);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, -1, 1));
            tabs.add(tab);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            transaction.add(content.getId(), fragment, "tab" + i);
            if (i != 0) transaction.hide(fragment);
        }
        transaction.commitNowAllowingStateLoss();
        selected = -1;
        selectTab(0);
        return this;
    }

    /** Shows the fragment of that tab, hides the others and marks the tab as selected. */
    public void selectTab(int position) {
        if (position < fragments.size() && position != selected) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == position) transaction.show(fragments.get(i));
                else transaction.hide(fragments.get(i));
            }
            transaction.commitAllowingStateLoss();
        }
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = (LinearLayout) tabs.get(i);
            boolean on = i == position;
            int[] icons = on ? selectIcons : normalIcons;
            if (icons != null && i < icons.length) ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(on ? selectTextColor : normalTextColor);
            tab.setSelected(on);
        }
    }
}
