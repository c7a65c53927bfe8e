/*
 * Wraps the ypx image picker for the app's image flows. pickMultipleImages and pickSingleImage
 * first pass through requestPermissionsThen for the storage permissions, build the allowed MIME
 * set, then hand off to companion helpers that configure and launch the picker. Multi-pick results
 * either go to a caller lambda or are written into the caller's own mPicture list, which may end
 * with an empty ImageItem placeholder; the adapter and PicItemTouchHelperCallback are then
 * refreshed to match. chooseImageSource shows a two-option dialog that leads either to the camera
 * or to a 1:1 gallery crop, and every flow reports back through lambdas.
 */
package com.evdavo.whitepeachplanet.utils

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.ext.getFilePathFromUri
import com.evdavo.whitepeachplanet.ext.requestPermissionsThen
import com.evdavo.whitepeachplanet.model.entity.SimpleTextEntity
import com.evdavo.whitepeachplanet.ui.adapter.PictureChooseAdapter
import com.evdavo.whitepeachplanet.ui.dialog.SinglePickerDialog
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import evdavo.taobaibai.base.utils.ToastUtils

class ImagePicker {

    /**
     * When function is given, the picked items go only to it and mPicture, adapter and callback
     * are left untouched; otherwise mPicture is rewritten in place. withVideo adds MP4 to the
     * allowed types.
     */
    @SuppressLint("CheckResult")
    fun pickMultipleImages(
        context: FragmentActivity,
        mPicture: ArrayList<ImageItem>,
        maxCount: Int,
        callback: PicItemTouchHelperCallback? = null,
        adapter: PictureChooseAdapter? = null,
        withVideo: Boolean = false,
        function: ((ArrayList<ImageItem>) -> Unit)? = null
    ) {
        requestPermissionsThen(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            val set: MutableSet<MimeType> = HashSet<MimeType>()
            set.add(MimeType.JPEG)
            set.add(MimeType.PNG)
            set.add(MimeType.WEBP)
            if (withVideo)
                set.add(MimeType.MP4)
            selectImages(mPicture, maxCount, set, context, function, adapter, callback)
        }
    }

    @SuppressLint("CheckResult")
    fun pickSingleImage(
        context: FragmentActivity,
        result: ((ImageItem) -> Unit)
    ) {
        requestPermissionsThen(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            val set = HashSet<MimeType>()
            set.add(MimeType.JPEG)
            set.add(MimeType.PNG)
            set.add(MimeType.WEBP)
            launchSingleSelector(set, context, result)
        }
    }

    companion object {
        private fun launchSingleSelector(
            set: MutableSet<MimeType>,
            context: FragmentActivity,
            result: ((ImageItem) -> Unit)
        ) {
            // The selection is limited to one item with the library's auto-complete single pick,
            // and the camera entry is hidden.
            com.ypx.imagepicker.ImagePicker.withMulti(WeChatStylePresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .setOriginal(false)
                .mimeTypes(set)
                .setSelectMode(1)
                .setDefaultOriginal(false)
                .setPreview(true)
                .showCamera(false)
                .showCameraOnlyInAllMediaSet(false)
                .setSinglePickWithAutoComplete(true)
                .pick(context) { items -> deliverFirstImage(result, items) }
        }

        private fun deliverFirstImage(
            result: (ImageItem) -> Unit,
            items: ArrayList<ImageItem>
        ) {
            // items[0] throws IndexOutOfBoundsException if the picker returns an empty list.
            result(items[0])
        }

        private fun selectImages(
            mPicture: ArrayList<ImageItem>,
            maxCount: Int,
            set: MutableSet<MimeType>,
            context: FragmentActivity,
            function: ((ArrayList<ImageItem>) -> Unit)?,
            adapter: PictureChooseAdapter?,
            callback: PicItemTouchHelperCallback?
        ) {
            // Only entries with a non-empty path are counted against maxCount and passed to setLastImageList. Other
            // entries are skipped.
            val localPictures = java.util.ArrayList<ImageItem>()
            mPicture.forEach { imageItem ->
                val url = imageItem.path
                if (!url.isNullOrEmpty()) {
                    localPictures.add(imageItem)
                }
            }
            // If the list already holds maxCount items with paths, the picker is not opened and no
            // callback fires. Example: maxCount 9 with 9 paths plus a trailing placeholder counts
            // 9, which is not below 9, so the method returns without doing anything.
            if (localPictures.size < maxCount) {
                com.ypx.imagepicker.ImagePicker.withMulti(WeChatStylePresenter())
                    .setMaxCount(maxCount)
                    .setColumnCount(4)
                    .setOriginal(false)
                    .mimeTypes(set)
                    .setSelectMode(1)
                    .setDefaultOriginal(false)
                    .setPreview(true)
                    .showCamera(false)
                    .setVideoSinglePick(true)
                    .setSinglePickImageOrVideoType(true)
                    .setSinglePickWithAutoComplete(true)
                    .showCameraOnlyInAllMediaSet(false)
                    .setMaxVideoDuration(600999)
                    .setSinglePickWithAutoComplete(false)
                    .setSingleCropCutNeedTop(true)
                    .setLastImageList(localPictures)
                    .pick(
                        context,
                        object : OnImagePickCompleteListener2 {
                            // 选择失败时不做处理
                            override fun onPickFailed(error: PickerError) {
                            }

                            @SuppressLint("CheckResult")
                            override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                                if (function != null) {
                                    function(items)
                                } else {
                                    // A trailing entry with a null path is the placeholder from an
                                    // earlier pick. It is dropped here, and the branch below adds
                                    // a new one only if the new selection is still short of
                                    // maxCount.
                                    if (mPicture.isNotEmpty() && mPicture[mPicture.size - 1].path == null) {
                                        mPicture.removeAt(mPicture.size - 1)
                                    }
                                    // If any returned item's isVideo is true, a toast is shown and the
                                    // list is emptied with item count 0, instead of keeping the
                                    // selection.
                                    if (items.any { imageItem -> imageItem.isVideo }) {
                                        ToastUtils().showToast("选择了视频")
                                        mPicture.clear()
                                        adapter?.notifyDataSetChanged()
                                        callback?.dragEnabled = true
                                        callback?.itemCount = 0
                                    } else {
                                        mPicture.clear()
                                        mPicture.addAll(items)
                                        // Example: with maxCount 9, picking 4 items gives those 4
                                        // plus an empty ImageItem (size 5, frozen false). Picking
                                        // 9 gives size 9, frozen true and no placeholder.
                                        if (mPicture.size < maxCount) {
                                            mPicture.add(ImageItem())
                                            callback?.frozen = false
                                        } else {
                                            callback?.frozen = true
                                        }
                                        adapter?.notifyDataSetChanged()
                                        callback?.dragEnabled = true
                                        // itemCount is mPicture.size, so it includes the
                                        // placeholder when one was added.
                                        callback?.itemCount = mPicture.size
                                    }
                                }
                            }
                        }
                    )
            }
        }

        /**
         * Opens the gallery limited to images and crops to a 1:1 square saved in DCIM; success
         * receives a file path resolved from the crop URI. It asks for no permissions itself,
         * while chooseImageSource reaches it only after its own permission step.
         */
        fun pickCroppedImage(
            context: FragmentActivity,
            success: (String) -> Unit
        ) {
            com.ypx.imagepicker.ImagePicker.withMulti(WeChatStylePresenter())
                .mimeTypes(MimeType.ofImage())
                .cropSaveInDCIM(true)
                .setCropRatio(1, 1)
                .cropRectMinMargin(50)
                .cropStyle(1)
                .cropGapBackgroundColor(0)
                .crop(context) { items: java.util.ArrayList<ImageItem> ->
                    deliverCompressedPath(context, success, items)
                }
        }

        private fun deliverCompressedPath(
            context: FragmentActivity,
            success: (String) -> Unit,
            items: ArrayList<ImageItem>
        ) {
            // The path comes from resolving items[0].cropUrl as a URI. An empty list throws here.
            success(getFilePathFromUri(context, Uri.parse(items[0].cropUrl)).toString())
        }

        /**
         * Builds the two option labels, camera first and gallery second, both using the g color,
         * and opens the dialog only after the storage permission step. The order matters because
         * onSourceSelected treats index 0 as the camera.
         */
        @SuppressLint("CheckResult")
        fun chooseImageSource(context: FragmentActivity, success: (String) -> Unit) {
            val photoArr = arrayOf("拍照", "从相册中选择")
            val photoList = java.util.ArrayList<SimpleTextEntity>(photoArr.size)

            for (photo in photoArr) {
                photoList.add(
                    SimpleTextEntity(
                        photo,
                        context.getColor(R.color.g),
                    )
                )
            }

            requestPermissionsThen(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            ) { showSourceDialog(context, photoList, success) }
        }

        private fun showSourceDialog(
            context: FragmentActivity,
            photoList: java.util.ArrayList<SimpleTextEntity>,
            success: (String) -> Unit
        ) {
            val sourcePicker = SinglePickerDialog<SimpleTextEntity>(context)
            sourcePicker.title = "请选择"
            sourcePicker.providers = photoList
            // The selected entity is ignored; only its position decides the route.
            sourcePicker.selectCallback = { _, position ->
                onSourceSelected(context, success, position)
            }
            sourcePicker.show()
        }

        private fun onSourceSelected(
            context: FragmentActivity,
            success: (String) -> Unit,
            it1: Int
        ) {
            // Index 0 (the first label) opens the camera, and any other index opens the cropping
            // gallery picker.
            if (it1 == 0) {
                com.ypx.imagepicker.ImagePicker.takePhoto(
                    context,
                    null,
                    false
                ) { imageItems: java.util.ArrayList<ImageItem>? ->
                    deliverCameraPath(
                        success,
                        imageItems
                    )
                }
            } else {
                pickCroppedImage(context, success)
            }
        }

        private fun deliverCameraPath(
            success: (String) -> Unit,
            it: java.util.ArrayList<ImageItem>?
        ) {
            // A null list from the camera ends quietly without calling success. A non-null list
            // passes its first item's path, and an empty one throws on it[0].
            it?.also {
                val imageItem = it[0]
                success(imageItem.path)
            }
        }
    }
}
