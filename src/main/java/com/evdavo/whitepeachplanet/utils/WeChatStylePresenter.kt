/*
 * Adapts a third-party image picker to this app by answering its presenter callbacks with the
 * app's dialogs, toasts, theme colors and Glide image loading. The picker calls getUiConfig to
 * style its screens and to get a provider whose factory methods mostly return the library
 * defaults, changing only the grid item background and the single-crop controller. While picking,
 * the camera and cancel hooks open a choice dialog or finish the activity, progress and tip calls
 * show the app's own loading bar and toast, and displayImage draws each item. No state is kept
 * between calls.
 */
package com.evdavo.whitepeachplanet.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.evdavo.biz.R
import com.ypx.imagepicker.adapter.PickerItemAdapter
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig
import com.ypx.imagepicker.data.ICameraExecutor
import com.ypx.imagepicker.data.IReloadExecutor
import com.ypx.imagepicker.data.ProgressSceneEnum
import com.ypx.imagepicker.presenter.IPickerPresenter
import com.ypx.imagepicker.utils.PViewSizeUtils
import com.ypx.imagepicker.views.PickerUiConfig
import com.ypx.imagepicker.views.PickerUiProvider
import com.ypx.imagepicker.views.base.PickerControllerView
import com.ypx.imagepicker.views.base.PickerFolderItemView
import com.ypx.imagepicker.views.base.PickerItemView
import com.ypx.imagepicker.views.base.PreviewControllerView
import com.ypx.imagepicker.views.base.SingleCropControllerView
import com.ypx.imagepicker.views.wx.WXItemView
import com.ypx.imagepicker.views.wx.WXSingleCropControllerView
import evdavo.taobaibai.base.utils.ToastUtils
import evdavo.taobaibai.base.widget.LoadingProgressBar
import java.util.ArrayList

class WeChatStylePresenter : IPickerPresenter {


    /**
     * Returns false in every case, so the complete click is not handled here.
     */
    override fun interceptPickerCompleteClick(
        activity: Activity?,
        list: ArrayList<ImageItem>?,
        config: BaseSelectConfig?
    ): Boolean {
        return false
    }

    /**
     * Finishes the activity and returns true only when it is non-null, not finishing and not
     * destroyed; otherwise it does nothing and returns false.
     */
    override fun interceptPickerCancel(activity: Activity?, list: ArrayList<ImageItem>?): Boolean {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return false
        }
        activity.finish()
        return true
    }

    // 选择相机 相册
    override fun interceptCameraClick(activity: Activity?, executor: ICameraExecutor?): Boolean {
        // A null or destroyed activity returns false before any dialog is built.
        if (activity == null || activity.isDestroyed) {
            return false
        }
        val dialog = AlertDialog.Builder(activity)
        val items = arrayOf<CharSequence>("拍照", "从相册中选择")
        // Checked index -1 leaves no row preselected. A tap dismisses first, then row 0 goes to
        // takePhoto() and any other row to takeVideo(). The executor is only dereferenced on tap, so a null one
        // throws then, not while building.
        dialog.setSingleChoiceItems(items, -1) { v, i ->
            v.dismiss()
            if (i == 0) {
                executor!!.takePhoto()
            } else {
                executor!!.takeVideo()
            }
        }
        dialog.show()
        // True is returned as soon as the dialog is shown, before the user picks a row.
        return true
    }

    // 构造loading动画
    override fun showProgressDialog(activity: Activity?, scene: ProgressSceneEnum?): DialogInterface {
        // A null activity throws here. The bar itself is returned as the DialogInterface, so
        // dismissing that handle dismisses this bar.
        val loadingProgressBar = LoadingProgressBar(activity!!)
        // Only the crop scene gets the cropping text; every other scene, and null, gets the
        // loading text.
        val msg = if (scene == ProgressSceneEnum.crop) "正在剪裁..." else "正在加载..."
        loadingProgressBar.showLoading(msg)
        return loadingProgressBar
    }



    // picker样式配置
    override fun getUiConfig(context: Context?): PickerUiConfig {
        val uiConfig = PickerUiConfig()
        // A null context throws here; the text color is applied to the status bar, not to text.
        val mainColor = ContextCompat.getColor(context!!, R.color.main_color)
        val textColor = ContextCompat.getColor(context, R.color.text_color)
        uiConfig.setThemeColor(mainColor)
        uiConfig.setShowStatusBar(true)
        uiConfig.setStatusBarColor(textColor)
        uiConfig.setPickerBackgroundColor(Color.BLACK)
        uiConfig.setSingleCropBackgroundColor(Color.BLACK)
        uiConfig.setPreviewBackgroundColor(Color.BLACK)
        uiConfig.setFolderListOpenDirection(2)
        uiConfig.setFolderListOpenMaxMargin(0)
        uiConfig.setCropViewBackgroundColor(Color.BLACK)
        // Converts 100dp to pixels for this context's density before passing it as the folder list
        // margin.
        uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100f))
        uiConfig.setPickerUiProvider(object : PickerUiProvider() {
            override fun getBottomBar(context: Context): PickerControllerView {
                return super.getBottomBar(context)
            }

            override fun getFolderItemView(context: Context): PickerFolderItemView {
                return super.getFolderItemView(context)
            }

            override fun getItemView(context: Context): PickerItemView {
                // The cast assumes the library's default item view is a WXItemView; any other type
                // throws ClassCastException.
                val itemView = super.getItemView(context) as WXItemView
                itemView.setBackgroundColor(Color.parseColor("#303030"))
                return itemView
            }

            override fun getPreviewControllerView(context: Context): PreviewControllerView {
                return super.getPreviewControllerView(context)
            }

            override fun getSingleCropControllerView(context: Context): SingleCropControllerView {
                return WXSingleCropControllerView(context)
            }

            override fun getTitleBar(context: Context): PickerControllerView {
                return super.getTitleBar(context)
            }
        })

        return uiConfig
    }

    /**
     * For maxCount 9 the text is 最多选择9个文件; it goes through tip, so a null context shows nothing.
     */
    override fun overMaxCountTip(context: Context?, maxCount: Int) {
        tip(context, "最多选择" + maxCount + "个文件")
    }

    override fun tip(context: Context?, message: String?) {
        if (context == null) {
            return
        }
        if (message == null) {
            return
        }
        // Every occurrence of 999毫秒 is removed before the toast, so abc999毫秒def shows as abcdef.
        if (message.contains("999毫秒")) {
            ToastUtils().showToastInternal(message.replace("999毫秒", ""), Toast.LENGTH_SHORT)
        } else {
            ToastUtils().showToastInternal(message, Toast.LENGTH_SHORT)
        }
    }

    override fun interceptItemClick(
        activity: Activity?,
        item: ImageItem?,
        list: ArrayList<ImageItem>?,
        selectedList: ArrayList<ImageItem>?,
        config: BaseSelectConfig?,
        adapter: PickerItemAdapter?,
        flag: Boolean,
        reloadExecutor: IReloadExecutor?
    ): Boolean {
        // Returns false in every case, leaving item clicks to the picker.
        return false
    }

    // 展示图片的UI加载框架
    override fun displayImage(
        view: View?,
        item: ImageItem?,
        size: Int,
        isThumbnail: Boolean
    ) {
        // Prefers item.uri, falls back to the path field, and gives null when the item is null.
        val path = if (item?.uri != null) item?.uri else item?.path
        // Views that are not an ImageView get nothing loaded. Thumbnails decode as RGB_565, at two
        // bytes per pixel, and are sized to size by size. Full images decode as ARGB_8888, and
        // Int.MIN_VALUE, Glide's original-size value, keeps their own dimensions.
        if (view is ImageView) {
            Glide.with(view.context)
                .load(path)
                .apply(
                    RequestOptions().format(
                        if (isThumbnail) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888
                    )
                )
                .override(if (isThumbnail) size else Int.MIN_VALUE)
                .into(view)
        }
    }



}
