// Stand-in for YImagePicker's PickerUiProvider (com.ypx.imagepicker.views): makes the parts of the
// picker screens; getItemView makes the WeChat-style grid cell.
package com.ypx.imagepicker.views;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;
import com.ypx.imagepicker.views.wx.WXSingleCropControllerView;

public class PickerUiProvider {
    /** Bottom bar of the picker screen. */
    public PickerControllerView getBottomBar(Context context) {
        return new PickerControllerView(context);
    }

    /** A folder row. */
    public PickerFolderItemView getFolderItemView(Context context) {
        return new PickerFolderItemView(context);
    }

    /** A grid cell. */
    public PickerItemView getItemView(Context context) {
        return new WXItemView(context);
    }

    /** Controls of the preview screen. */
    public PreviewControllerView getPreviewControllerView(Context context) {
        return new PreviewControllerView(context);
    }

    /** Controls of the crop screen. */
    public SingleCropControllerView getSingleCropControllerView(Context context) {
        return new WXSingleCropControllerView(context);
    }

    /** Title bar of the picker screen. */
    public PickerControllerView getTitleBar(Context context) {
        return new PickerControllerView(context);
    }
}
