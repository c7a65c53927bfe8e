// Stand-in for AndroidPicker's LinkageWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): three
// linked wheels filled from a LinkageProvider (picking in one wheel refills the wheels after it),
// with a loading indicator shown by showLoading() and hidden by hideLoading().
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * Builds its three wheels and a hidden ProgressBar in code and places them side by side, with the
 * wheels sharing the width equally. provideLayoutRes returns 0 in this stub, whereas
 * AndroidPicker's layout inflates these views from its own layout resource. setData and
 * setDefaultValue both go through fill, which resolves the first index and then each lower level
 * from the index above it.
 */
public class LinkageWheelLayout extends BaseWheelLayout {
    private WheelView firstWheelView;
    private WheelView secondWheelView;
    private WheelView thirdWheelView;
    private ProgressBar loadingView;
    private LinkageProvider provider;
    private Object firstValue;
    private Object secondValue;
    private Object thirdValue;

    public LinkageWheelLayout(Context context) {
        super(context);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayoutRes() {
        return 0;
    }

    @Override
    protected void onInit(Context context) {
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        for (WheelView wheel : provideWheelViews()) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public List<WheelView> provideWheelViews() {
        return Arrays.asList(firstWheelView, secondWheelView, thirdWheelView);
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        int levels = provider.countLevel();
        secondWheelView.setVisibility(levels >= 2 ? VISIBLE : GONE);
        thirdWheelView.setVisibility(levels >= 3 ? VISIBLE : GONE);
        fill();
    }

    /** Selects the entries matching these values (entries, names or codes), now or once data is set. */
    public void setDefaultValue(Object first, Object second, Object third) {
        firstValue = first;
        secondValue = second;
        thirdValue = third;
        if (provider != null) {
            fill();
        }
    }

    /** Shows the loading indicator. */
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    /** Hides the loading indicator. */
    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (provider == null) {
            return;
        }
        if (view == firstWheelView) {
            secondWheelView.setData(provider.linkageSecondData(position), 0);
            thirdWheelView.setData(provider.linkageThirdData(position, 0), 0);
        } else if (view == secondWheelView) {
            thirdWheelView.setData(provider.linkageThirdData(firstWheelView.getCurrentPosition(), position), 0);
        }
    }

    private void fill() {
        int first = provider.findFirstIndex(firstValue);
        firstWheelView.setData(provider.provideFirstData(), first);
        int second = provider.findSecondIndex(first, secondValue);
        secondWheelView.setData(provider.linkageSecondData(first), second);
        thirdWheelView.setData(provider.linkageThirdData(first, second), provider.findThirdIndex(first, second, thirdValue));
    }
}
