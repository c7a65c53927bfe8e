// Stand-in for BannerViewPager's BannerViewPager (com.zhpan.bannerview): a ViewPager2 (id R.id.J0)
// showing the adapter's pages, turning to the next page every interval while auto play is on (from
// the last back to the first when it can loop), paused while its lifecycle is not resumed. The
// setters return the banner for chaining. No indicator is drawn (the callers hide it).
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private int interval = 3000;
    private boolean resumed = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            int next = viewPager.getCurrentItem() + 1;
            if (count > 1 && (next < count || canLoop)) {
                viewPager.setCurrentItem(next % count, next < count);
            }
            schedule();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setId(R.id.J0);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Pauses auto play while the lifecycle is not resumed and stops it when destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                resumed = true;
                schedule();
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                resumed = false;
                removeCallbacks(turnPage);
            }
        });
        return this;
    }

    /** Page style and the scale of the pages beside the current one (1: not scaled). */
    public BannerViewPager<T> setPageStyle(int style, float scale) {
        if (scale < 1f) {
            viewPager.setPageTransformer((page, position) -> {
                float s = 1f - (1f - scale) * Math.min(Math.abs(position), 1f);
                page.setScaleX(s);
                page.setScaleY(s);
            });
        }
        return this;
    }

    /** Gap between pages, in pixels. */
    public BannerViewPager<T> setPageMargin(int margin) {
        if (margin > 0) {
            viewPager.setPageTransformer(new MarginPageTransformer(margin));
        }
        return this;
    }

    /** Clips the banner to corners of this radius, in pixels. */
    public BannerViewPager<T> setRoundCorner(int radius) {
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Visibility of the page indicator; none is drawn here, so this changes nothing. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    /** Time between page turns, in milliseconds. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Duration of a page turn; ViewPager2 keeps its own, so this changes nothing here. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
        return this;
    }

    /** Puts the adapter into the pager; pages come with refreshData. */
    public void create() {
        viewPager.setAdapter(adapter);
    }

    /** Shows these items from the first page on. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            return;
        }
        adapter.setData(list);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        schedule();
    }

    public void setData(List<? extends T> list) {
        refreshData(list);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (autoPlay && resumed && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            postDelayed(turnPage, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
