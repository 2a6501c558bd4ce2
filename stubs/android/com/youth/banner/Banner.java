/*
 * Stand-in for the Banner 1.4 library (com.youth.banner), which no registry here serves: a pager of
 * images made by the image loader, with a dot indicator (style 1) at the given gravity (5 left, 6
 * centre, 7 right), auto play at the given delay, and clicks reported by position.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    private boolean autoPlay = true;
    private int delayTime = 2000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Auto play moves one page on and jumps from the last page straight back to the
                // first, and it keeps going while a finger is on the pager. The library instead
                // pages on through a copy of the first image, so the loop looks unbroken, and it
                // pauses while touched.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(-1, -1));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setBannerStyle(int style) {
        bannerStyle = style;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setImages(List<?> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView view = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), images.get(position), view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        // Only style 1 gets an indicator, with one dot per image. Every other style shows none
        // here, whereas the library draws others, such as style 2's page number.
        if (bannerStyle == 1) {
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(size / 2, size, size / 2, size);
                indicator.addView(dot, params);
            }
        }
        int horizontal = indicatorGravity == 5 ? Gravity.LEFT : indicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        markDot(0);
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, delayTime);
        return this;
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == position ? 0xffffffff : 0x80ffffff);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
