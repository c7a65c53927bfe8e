// Stand-in for YImagePicker's WXSingleCropControllerView (com.ypx.imagepicker.views.wx): the
// WeChat-style controls of the crop screen.
package com.ypx.imagepicker.views.wx;

import android.content.Context;

import com.ypx.imagepicker.views.base.SingleCropControllerView;

public class WXSingleCropControllerView extends SingleCropControllerView {
    public WXSingleCropControllerView(Context context) {
        super(context);
    }
}
