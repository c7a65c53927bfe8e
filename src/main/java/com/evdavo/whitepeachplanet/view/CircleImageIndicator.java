/*
 * Draws a row of page dots for a ViewPager or ViewPager2, showing at most maxVisibleCount dots'
 * worth of width. setImageCount sizes the view and rebuilds one CircleModel per page. buildModels
 * gives each model its color and radius from selectIndex. While the pager scrolls, the bound
 * callback blends the colors of the two dots involved and computes scrollOffset. onDraw then
 * paints each model shifted left by that offset. A page selection rebuilds the models, so any
 * blended colors left from scrolling are reset.
 */
package com.evdavo.whitepeachplanet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class CircleImageIndicator extends View {

    public int normalColor;
    public int pressColor;
    public int largeRadius;
    public int smallRadius;
    public int mediumRadius;
    public int spacing;

    /**
     * Only the initial value. init calls setImageCount(0), so a new view starts with zero dots and
     * is GONE.
     */
    public int imageCount = 6;
    /**
     * Horizontal pixel shift subtracted from every dot's x in onDraw. It is nonzero only when
     * there are more dots than fit.
     */
    public int scrollOffset;
    public int selectIndex = 0;
    public int maxVisibleCount = 5;
    public Paint paint;
    public List<CircleModel> models = new ArrayList<>();
    public boolean blendColors = true;

    public int getImageCount() {
        return this.imageCount;
    }

    public int getSelectIndex() {
        return this.selectIndex;
    }

    public CircleImageIndicator(Context context) {
        super(context);
        init();
    }

    public CircleImageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bindViewPager(ViewPager viewPager) {
        this.selectIndex = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // models holds one entry per dot, so pages past imageCount have no model to color.
                if (position >= imageCount) {
                    return;
                }

                // At offset 0 the current dot is fully pressColor. At offset 0.5 it and the next
                // dot are each an even mix of the two colors.
                if (blendColors) {
                    models.get(position).color = blendColor(pressColor, normalColor, 1f - positionOffset);
                }
                if (position + 1 < imageCount && blendColors) {
                    models.get(position + 1).color = blendColor(pressColor, normalColor, positionOffset);
                }
                if (imageCount <= maxVisibleCount) {
                    invalidate();
                } else if ((position + positionOffset) >= (imageCount - maxVisibleCount + 2)) {
                    invalidate();
                    scrollOffset = spacing * (imageCount - maxVisibleCount);
                } else if ((position + positionOffset) >= 2) {
                    // Example: at position 3 with offset 0.5, the shift is 22*(3.5-2) = 33. The
                    // shift stays 0 until the scroll passes the third dot.
                    scrollOffset = (int) (spacing * (position + positionOffset - 2));
                    invalidate();
                } else {
                    scrollOffset = 0;
                    invalidate();
                }
            }

            public void onPageSelected(int position) {
                if (position >= imageCount) {
                    return;
                }
                CircleImageIndicator.this.selectIndex = position;
                CircleImageIndicator.this.buildModels();
                CircleImageIndicator.this.invalidate();
            }
        });
    }

    /**
     * Same logic as bindViewPager, driven by ViewPager2's callback.
     */
    public void bindViewPager2(ViewPager2 viewPager2) {
        this.selectIndex = viewPager2.getCurrentItem();
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position >= imageCount) {
                    return;
                }

                if (blendColors) {
                    models.get(position).color = blendColor(pressColor, normalColor, 1f - positionOffset);
                }
                if (position + 1 < imageCount && blendColors) {
                    models.get(position + 1).color = blendColor(pressColor, normalColor, positionOffset);
                }
                if (imageCount <= maxVisibleCount) {
                    invalidate();
                } else if ((position + positionOffset) >= (imageCount - maxVisibleCount + 2)) {
                    invalidate();
                    scrollOffset = spacing * (imageCount - maxVisibleCount);
                } else if ((position + positionOffset) >= 2) {
                    scrollOffset = (int) (spacing * (position + positionOffset - 2));
                    invalidate();
                } else {
                    scrollOffset = 0;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position >= imageCount) {
                    return;
                }
                CircleImageIndicator.this.selectIndex = position;
                CircleImageIndicator.this.buildModels();
                CircleImageIndicator.this.invalidate();
            }
        });
    }

    /**
     * A ratio of 1 gives fromColor and 0 gives toColor, blending each channel linearly. Color.rgb
     * makes the result fully opaque, so any alpha is dropped. Example: white and #464646 at 0.5
     * give each channel (int)(255*0.5+70*0.5) = 162.
     */
    public final int blendColor(int fromColor, int toColor, float ratio) {
        float d = 1f - ratio;
        return Color.rgb((int) (Color.red(fromColor) * ratio + Color.red(toColor) * d),
                (int) (Color.green(fromColor) * ratio + Color.green(toColor) * d),
                (int) (Color.blue(fromColor) * ratio + Color.blue(toColor) * d));
    }

    /**
     * Linear interpolation: progress 0 returns v1, and 1 returns v2.
     */
    public final float interpolateRadius(int v1, int v2, float progress) {
        return v1 + (v2 - v1) * progress * 1f;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {

        for (CircleModel model : models) {
            paint.setColor(model.color);
            // Dot centres sit one spacing apart. With spacing 22 and smallRadius 6, dot 0 is at x
            // = 16 before scrolling. The y uses integer division of the height.
            canvas.drawCircle(spacing - smallRadius - scrollOffset + spacing * model.index, getHeight() / 2, model.radius, paint);
        }

        super.onDraw(canvas);
    }

    public int dpToPx(int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel. Example at density 2: 5, 3 and
        // 2 dp become 10, 6 and 4 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    public final void init() {
        normalColor = Color.parseColor("#464646");
        pressColor = Color.WHITE;

        largeRadius = dpToPx(5);
        smallRadius = dpToPx(3);
        mediumRadius = dpToPx(2);

        // At density 2 this is 6*2+10 = 22 px per dot. setImageCount and onDraw both depend on it.
        spacing = smallRadius * 2 + largeRadius;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Must run after spacing and paint are set, since it sizes the view and rebuilds the
        // models.
        setImageCount(0);
    }

    /**
     * Clears and refills models, so colors blended during a scroll are replaced with plain
     * pressColor and normalColor.
     */
    public final void buildModels() {
        models.clear();
        for (int i = 0; i < imageCount; i++) {
            CircleModel item = new CircleModel();
            item.color = i == selectIndex ? pressColor : normalColor;
            // Example with 8 dots and 5 visible: a selection of 0 to 2 keeps dots 0 to 3 at
            // smallRadius and 4 to 7 at mediumRadius. A selection of 5 or more gives smallRadius
            // to dots 4 to 7. Otherwise only the selected dot and its two neighbours get
            // smallRadius.
            if (imageCount <= maxVisibleCount) {
                item.radius = smallRadius;
            } else if (selectIndex <= 2) {
                if (i > maxVisibleCount - 2) {
                    item.radius = mediumRadius;
                } else {
                    item.radius = smallRadius;
                }
            } else if (selectIndex >= imageCount - 3) {
                if (i > imageCount - maxVisibleCount) {
                    item.radius = smallRadius;
                } else {
                    item.radius = mediumRadius;
                }
            } else {
                if (Math.abs(selectIndex - i) > 1) {
                    item.radius = mediumRadius;
                } else {
                    item.radius = smallRadius;
                }
            }

            item.index = i;
            models.add(item);
        }
    }

    public void setBlendColors(boolean blendColors) {
        this.blendColors = blendColors;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
        // With zero or one page there is nothing to indicate, so the view is removed from layout.
        if (imageCount == 0 || imageCount == 1) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        // Width covers at most maxVisibleCount dots. Example: 8 dots at spacing 22 give 110 px,
        // and 3 dots give 66 px.
        int width = Math.min(imageCount, maxVisibleCount) * spacing;
        // Leaves 4 dp of room around a small dot's diameter. Example at density 2: 8 + 12 = 20 px.
        int height = dpToPx(4) + smallRadius * 2;

        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);

        scrollOffset = 0;
        buildModels();
        invalidate();
    }

    /**
     * onDraw paints model colors, so the new color only reaches the dots when buildModels next
     * runs, after a page selection or setImageCount. The same applies to setPressColor and
     * setSelectIndex.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    public void setPressColor(int pressColor) {
        this.pressColor = pressColor;
        invalidate();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * Per-dot drawing state: index sets the x position, and color and radius are the values onDraw
     * paints.
     */
    public class CircleModel {
        public int color;
        public int index;
        public int radius;
    }
}
