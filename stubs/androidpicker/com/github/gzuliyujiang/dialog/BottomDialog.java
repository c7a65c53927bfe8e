// Stand-in for AndroidPicker's BottomDialog (com.github.gzuliyujiang.dialog): a dialog docked at the
// bottom of the window. The content view is made by createContentView() and set up by initView() when
// the dialog is built; i() and initData() run each time it is shown.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BottomDialog extends Dialog {
    /** The activity the dialog belongs to. */
    protected Activity activity;
    /** The content view returned by createContentView(). */
    protected View contentView;

    public BottomDialog(Activity activity) {
        this(activity, 0);
    }

    public BottomDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = createContentView();
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    /** Makes the content view. */
    protected abstract View createContentView();

    /** Sets up the content view once it is in the dialog. */
    protected void initView() {
    }

    /** Runs each time the dialog is shown, before initData(). */
    protected void i() {
    }

    /** Runs each time the dialog is shown. */
    protected void initData() {
    }

    /** Whether the window behind the dialog is dimmed. */
    public boolean enableMaskView() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            if (enableMaskView()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        i();
        initData();
    }
}
