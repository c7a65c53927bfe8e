// Stand-in for YImagePicker's IPickerPresenter (com.ypx.imagepicker.presenter): the app's hooks into
// the picker (implemented by the app's WeChatStylePresenter). The picker asks interceptPickerCompleteClick before it hands
// the picked items over, calls overMaxCountTip when more than the allowed count were picked and showProgressDialog for a progress
// dialog while it crops; the other hooks belong to the picker screens, which are not shown here.
package com.ypx.imagepicker.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.views.PickerUiConfig;

import java.util.ArrayList;

public interface IPickerPresenter {
    /** Loads item into view (a thumbnail of size pixels, or the full image). */
    void displayImage(View view, ImageItem item, int size, boolean isThumbnail);

    PickerUiConfig getUiConfig(Context context);

    /** Shows message. */
    void tip(Context context, String message);

    /** Tells that at most maxCount items may be picked. */
    void overMaxCountTip(Context context, int maxCount);

    /** A progress dialog for scene, shown. */
    DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum scene);

    /** True when the app takes over completing the pick. */
    boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> list, BaseSelectConfig config);

    /** True when the app takes over cancelling the picker screen. */
    boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> list);

    /** True when the app takes over a click on an item of the picker grid. */
    boolean interceptItemClick(Activity activity, ImageItem item, ArrayList<ImageItem> list, ArrayList<ImageItem> selectedList,
               BaseSelectConfig config, PickerItemAdapter adapter, boolean isClickCheckBox, IReloadExecutor reloadExecutor);

    /** True when the app takes over the camera cell of the picker grid. */
    boolean interceptCameraClick(Activity activity, ICameraExecutor executor);
}
