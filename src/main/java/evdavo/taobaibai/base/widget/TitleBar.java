/*
 * Title bar that inflates its own layout, holding a status bar spacer, a background image, a back
 * button, a title and a right-side text and image. The constructor finds the child views, sizes
 * the spacer to the status bar height, and makes the back button either call leftClickListener or
 * finish the hosting Activity. The coloring methods come in two styles. The tint methods show the
 * default background image and tint the icons and text with a given color. applyStatusBarColor
 * paints the container with a color and picks black or white for the icons and text by brightness.
 * Many setters return this for chaining.
 */
package evdavo.taobaibai.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.gyf.immersionbar.ImmersionBar;

import evdavo.taobaibai.base.R;
import evdavo.taobaibai.base.utils.ExtKt;
import evdavo.taobaibai.base.utils.NoDoubleClickListener;

/**
 * 标题栏.
 */

public class TitleBar extends RelativeLayout {
    /**
     * Full-size image behind the bar; the tint and background-image methods show it, and
     * applyStatusBarColor hides it.
     */
    public AppCompatImageView backgroundImage;
    public LinearLayout titleBarLayout;
    public ImageView leftImage;
    public TextView titleTextView;
    public TextView rightTextView;
    public ImageView rightImage;
    public ConstraintLayout container;//容器
    /**
     * When null, the back button finishes the Activity instead.
     */
    public View.OnClickListener leftClickListener;
    public View statusBarView;//状态栏占位View


    /**
     * Applies a black tint over the default background image.
     */
    public final TitleBar applyDarkStatusBar(Activity activity) {
        return applyStatusBarTint(activity, Color.BLACK);
    }

    public final TitleBar applyStatusBarTint(Activity activity, int tintColor) {
        statusBarView.setVisibility(VISIBLE);//状态栏区域占位高度

        // The left icon is always tinted; the right icon only while it is visible and has a
        // drawable.
        DrawableCompat.setTint(DrawableCompat.wrap(leftImage.getDrawable()), tintColor);
        if (rightImage.getVisibility() == View.VISIBLE) {
            Drawable rightDrawable = rightImage.getDrawable();
            if (rightDrawable != null) {
                DrawableCompat.setTint(DrawableCompat.wrap(rightDrawable), tintColor);
            }
        }
        // Both text views get the tint even when hidden, so a later reveal keeps the color.
        titleTextView.setTextColor(tintColor);
        rightTextView.setTextColor(tintColor);

        backgroundImage.setVisibility(View.VISIBLE);
        backgroundImage.setImageResource(R.drawable.title_bar_bg);//设置背景图
        return this;
    }

    /**背景图*/
    public void setBackground(int imageResId) {
        // Shows the image view with the given resource; the bar's own background is left
        // untouched.
        backgroundImage.setVisibility(View.VISIBLE);
        backgroundImage.setImageResource(imageResId);

    }

    /**背景色*/
    public void setBgColor(String bgColorStr) {
        if (titleBarLayout != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            titleBarLayout.setBackgroundColor(Color.parseColor(bgColorStr));
        }
    }

    /**背景图*/
    @Override
    public void setBackground(Drawable drawable) {
        // The View constructor can apply a background before backgroundImage is found, so that
        // case falls through to the normal view background.
        if (backgroundImage == null) {
            super.setBackground(drawable);
            return;
        }
        backgroundImage.setVisibility(VISIBLE);
        backgroundImage.setImageDrawable(drawable);

    }

    /**背景色*/
    public void setBgColor(int color) {
        if (titleBarLayout != null) {
            titleBarLayout.setBackgroundColor(color);
        }
    }



    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this as the root, so the layout's children attach to the bar.
        View titleBar = inflater.inflate(R.layout.layout_title_bar, TitleBar.this);
        container = titleBar.findViewById(R.id.title_bar_container);
        backgroundImage = titleBar.findViewById(R.id.iv_title_bar_bg);
        titleBarLayout = titleBar.findViewById(R.id.ll_title_bar);
        leftImage = titleBar.findViewById(R.id.iv_left);
        titleTextView = titleBar.findViewById(R.id.tv_title);

        rightTextView = titleBar.findViewById(R.id.tv_right);
        rightImage = titleBar.findViewById(R.id.iv_right);
        statusBarView = titleBar.findViewById(R.id.view_status_bar);
        // The spacer is sized here; the coloring methods make it visible.
        statusBarView.getLayoutParams().height = ImmersionBar.getStatusBarHeight(context);
        ExtKt.setNoDoubleClickListener(leftImage, NoDoubleClickListener.DEFAULT_CLICK_DELAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != leftClickListener) {
                    leftClickListener.onClick(v);
                } else {
                    // The default assumes the context is an Activity; any other context fails the
                    // cast when the back button is tapped.
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        });
    }

    /**
     * 对标题栏设置颜色的值，会相应的改变背景图及标题、状态栏的颜色和文字、按钮的颜色等
     *
     * @param colorRes 标题栏的颜色资源
     */
    public TitleBar setStatusBarColorRes(Activity activity,@ColorRes int colorRes) {

        return applyStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 对标题栏设置颜色的值，会相应的改变背景图及标题、状态栏的颜色和文字、按钮的颜色等
     *
     * @param colorfulness 标题栏的颜色值   "#F2714D"
     */
    public TitleBar setStatusBarColorHex(Activity activity,String colorfulness) {
        return applyStatusBarColor(activity, Color.parseColor(colorfulness));
    }

    public final boolean isLightColor(int colorfulness) {
        // Signed int comparison of the ARGB value. Opaque colors compare by red, then green, then
        // blue, so 0xFFFFFFFF counts as light and 0xFFF2714D as dark. Any color with alpha below
        // 0x80 is non-negative and so also counts as light.
        return colorfulness >= 0xFFF8F2E4;//状态栏是否需要颜色反转
    }

    /**
     * 对标题栏设置颜色的值，会相应的改变背景图及标题、状态栏的颜色和文字、按钮的颜色等
     *
     * @param parseColor 标题栏的颜色值  OX333333
     */
    public final TitleBar applyStatusBarColor(Activity activity,int parseColor) {
        statusBarView.setVisibility(VISIBLE);//状态栏区域占位高度
        // Gives white on a dark color and black on a light one; for example, 0xFFF2714D yields
        // white icons and text.
        int tintColor = pickContrastColor(parseColor);//自动选择对比度更高的颜色
        DrawableCompat.setTint(DrawableCompat.wrap(leftImage.getDrawable()), tintColor);
        if (rightImage.getVisibility() == View.VISIBLE) {
            Drawable rightDrawable = rightImage.getDrawable();
            if (null != rightDrawable) {
                DrawableCompat.setTint(DrawableCompat.wrap(rightDrawable), tintColor);
            }
        }
        titleTextView.setTextColor(tintColor);
        rightTextView.setTextColor(tintColor);

        // Hides the background image so the container color shows. The spacer height is re-read
        // from the given activity.
        backgroundImage.setVisibility(GONE);
        container.setBackgroundColor(parseColor);//设置背景色
        statusBarView.getLayoutParams().height = ImmersionBar.getStatusBarHeight(activity);
        return this;

    }

    /**
     * 根据背景颜色选择黑色或白色的文字颜色
     *
     */
    public final int pickContrastColor(int backgroundColor) {
        return isLightColor(backgroundColor) ? Color.BLACK : Color.WHITE;
    }


    /*
    设置左侧按钮
     */
    public TitleBar setLeftImageResource(@DrawableRes int resId) {
        // Also shows the image view.
        leftImage.setImageResource(resId);
        leftImage.setVisibility(View.VISIBLE);
        return this;
    }
    /*
    设置右侧按钮
     */
    public TitleBar setRightImageResource(@DrawableRes int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
        return this;
    }

    //获取左侧按钮图标控件
    public ImageView getLeftImage() {
        return leftImage;
    }

    //获取右侧按钮图标控件
    public ImageView getRightImage() {
        return rightImage;
    }

    //获取右侧按钮文字控件
    public TextView getRightTextView(){
        return rightTextView;
    }

    //获取标题栏容器
    public LinearLayout getTitleBarLayout(){
        return titleBarLayout;
    }

    //获取标题文字控件
    public TextView getTitleTextView() { return titleTextView; }


    /**
     * 对标题赋值
     */
    public TitleBar setTitle(CharSequence title) {
        if (null != title) {
            // A null title keeps the current text.
            titleTextView.setText(title);
        }
        return this;
    }

    /**
     * 对标题赋值
     */
    public TitleBar setTitleWithBold(CharSequence title, boolean isBold) {
        // Passing false does not clear bold text set by an earlier call.
        if(isBold){
                titleTextView.getPaint().setFakeBoldText(true);
        }
        if (null != title) {
            titleTextView.setText(title);
        }
        return this;
    }

    /**
     * 设置标题文字颜色
     */
    public TitleBar setTitleTextColor(@ColorInt int color) {
            titleTextView.setTextColor(color);
        return this;
    }


    /**
     * 对右侧按钮(有文字)赋值 参数2 右边按钮监听器
     *
     * @param rightText 右边按钮文字
     *
     */
    public TitleBar setRightText(CharSequence rightText, OnClickListener onClickListener) {
        // Null text leaves the view unchanged. Each call sets a new click listener through the
        // no-double-click helper.
        if (null != rightText) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
            ExtKt.setNoDoubleClickListener(rightTextView, NoDoubleClickListener.DEFAULT_CLICK_DELAY, onClickListener);
        }
        return this;
    }

    public void setRightTextBold(){
        if(rightTextView!=null){
            rightTextView.setTypeface(null, Typeface.BOLD);
        }
    }

    //右边文字按钮字体颜色
    public TitleBar setRightTextColor(@ColorInt int rightTextColor) {
        // 0 is skipped, so fully transparent black cannot be set here.
        if (0 != rightTextColor) {
            rightTextView.setTextColor(rightTextColor);
        }
        return this;
    }

    //右边文字按钮字体大小
    public TitleBar setRightTextSize(float rightTextSize) {
        // 0 is skipped; other values go to TextView.setTextSize, which reads them as scaled
        // pixels.
        if (0 != rightTextSize) {

            rightTextView.setTextSize(rightTextSize);
        }
        return this;
    }

    /**
     * 对全部文本、按钮设置为黑色，并显示默认背景图
     *
     */
    public TitleBar setDarkStatusBar(Activity activity) {
        return applyDarkStatusBar(activity);
    }

    /**
     * 对全部文本、按钮设置为指定的颜色，并显示默认背景图
     *
     */
    public TitleBar setStatusBarTint(Activity activity,int tintColor) {
        return applyStatusBarTint(activity,tintColor);
    }

    /**
     * 对全部文本、按钮设置为指定的颜色，并显示默认背景图
     *
     */
    public TitleBar setStatusBarTintHex(Activity activity,String tintColor) {
        // parseColor throws for a string it cannot parse.
        return applyStatusBarTint(activity, Color.parseColor(tintColor));
    }

    /**
     * 对左边返回按钮添加点击事件
     *
     */
    public void setLeftOnclickListener(OnClickListener onClickListener) {
        // Stored rather than attached, since the constructor's wrapper reads it on every click.
        // Passing null restores the finish behavior.
        leftClickListener = onClickListener;

    }

    /**
     * 对右边按钮添加点击事件
     *
     */
    public void setRightOnclickListener(OnClickListener onClickListener) {
        //防止多次点击
        ExtKt.setNoDoubleClickListener(rightImage, NoDoubleClickListener.DEFAULT_CLICK_DELAY, onClickListener);

    }

    /**
     * 设置标题文字大小
     *
     */
    public void setTitleTextSize(float titleTextSize) {
        // Zero and negative sizes are ignored.
        if (titleTextSize > 0) {
            titleTextView.setTextSize(titleTextSize);
        }
    }


}
