// Stand-in for YImagePicker's PreviewControllerView (com.ypx.imagepicker.views.base): a part of the picker screens,
// which PickerUiProvider makes; the screens themselves are not shown here.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewControllerView extends FrameLayout {
    public PreviewControllerView(Context context) {
        super(context);
    }
}
