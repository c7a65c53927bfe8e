// Stand-in for YImagePicker's SingleCropControllerView (com.ypx.imagepicker.views.base): a part of the picker screens,
// which PickerUiProvider makes; the screens themselves are not shown here.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class SingleCropControllerView extends FrameLayout {
    public SingleCropControllerView(Context context) {
        super(context);
    }
}
