/*
 * A RelativeLayout that shows a horizontal, swipeable pager of zoomable images with a dot
 * indicator pinned to its bottom edge. Each constructor calls initViews to build the ViewPager2
 * and the indicator row. setImages turns each string into a PhotoView and passes the list to
 * setViews, which installs an adapter serving those pre-built views by position. Image clicks and
 * adapter readiness are reported through the optional CallBack.
 */
package com.evdavo.whitepeachplanet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import evdavo.taobaibai.base.utils.ExtKt;
import evdavo.taobaibai.base.utils.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImagesViewPager extends RelativeLayout {
    public CircleImageIndicator indicator;
    public LinearLayout indicatorContainer;
    /**
     * Holds the PhotoViews built by setImages; each call clears and refills the same list.
     */
    public List<View> views = new ArrayList<>();
    public ViewPager2 viewPager;
    public boolean initialized = false;
    /**
     * May be null; every use checks it first.
     */
    public CallBack callBack;

    public ImagesViewPager(Context context) {
        super(context);
        initViews();
    }

    public ImagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImagesViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void notifyItemClick(View v) {
        if (callBack != null) {
            callBack.onImageClick(v);
        }
    }

    /**
     * The string is both the Glide load source and the view's tag, so a click handler can read
     * v.getTag() to learn which image was tapped.
     */
    private void addPhoto(ViewGroup.LayoutParams params, String gif) {
        PhotoView photo = new PhotoView(getContext());
        photo.setLayoutParams(params);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photo.setTag(gif);
        // Lets the user pinch-zoom up to five times the fitted size.
        photo.setMaximumScale(5);
        Glide.with(getContext()).load(gif).into(photo);
        // Clicks are routed to notifyItemClick with NoDoubleClickListener's default delay.
        ExtKt.setNoDoubleClickListener(photo, NoDoubleClickListener.DEFAULT_CLICK_DELAY, this::notifyItemClick);
        views.add(photo);
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 3 dp at
     * density 1.5 gives 4.5 + 0.5 = 5.
     */
    public int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * A null list returns early and leaves the current pages in place; an empty list clears them
     * and gives zero pages.
     */
    public void setImages(@Nullable List<String> list, int currentIndex) {
        if (list == null) {
            return;
        }
        // The field is public, so it may have been set to null from outside.
        if (views == null) {
            views = new ArrayList<>();
        } else {
            views.clear();
        }
        // All photos share this one params instance.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        list.forEach(gif -> {
            addPhoto(params, gif);
        });
        setViews(views, currentIndex);
    }

    public void setViews(final List<? extends View> viewList, int currentIndex) {
        // currentIndex is not range-checked here.
        indicator.setSelectIndex(currentIndex);
        indicator.setImageCount(viewList.size());
        if (indicatorContainer != null) {
            // The indicator row shows only when there are at least two pages.
            indicatorContainer.setVisibility(viewList.size() > 1 ? VISIBLE : GONE);
            indicatorContainer.setGravity(Gravity.CENTER);
        }
        // Each call installs a new adapter over viewList and replaces the previous one.
        viewPager.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
            // Each position gets its own view type so the matching pre-built view is returned.
            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Because viewType equals the position, this returns the view built for that page.
                View inflate = viewList.get(viewType);
                return new ViewHolder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return viewList.size();
            }
        });
        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
        indicator.setAlpha(1.0f);
        // Fires only after the adapter is set and the start page is selected.
        if (this.callBack != null) {
            callBack.onAdapterReady();
        }
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void initViews() {
        initialized = true;
        // Clearing existing children means a repeated call rebuilds the pager and indicator
        // instead of stacking new ones on top.
        removeAllViews();
        viewPager = new ViewPager2(getContext());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(getContext());
        // The row starts fully transparent.
        indicatorContainer.setAlpha(0.0f);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(BELOW, viewPager.getId());
        indicatorContainer.setPadding(0, dpToPx(8), 0, dpToPx(8));
        // A fully transparent background until setIndicatorBackgroundColor replaces it.
        indicatorContainer.setBackgroundColor(0x00000000);
        addView(indicatorContainer, params);
        indicator = new CircleImageIndicator(getContext());
        indicator.setAlpha(0.0f);
        indicator.setBackgroundColor(0x00000000);
        indicator.setBlendColors(true);
        indicatorContainer.addView(indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager.setOrientation(RecyclerView.HORIZONTAL);
        // Links the indicator to this pager.
        indicator.bindViewPager2(viewPager);
    }

    /**
     * Set this before setImages to receive that call's onAdapterReady.
     */
    public void setActionCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onImageClick(View v);

        void onAdapterReady();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public boolean grayImage = false;

    public void setGrayImage(boolean gray) {
        this.grayImage = gray;
    }

    /**
     * Takes an ARGB color int.
     */
    public void setIndicatorBackgroundColor(int indicatorBackgroundColor) {
        if (indicatorContainer != null) {
            indicatorContainer.setBackgroundColor(indicatorBackgroundColor);
        }
    }
}
