/*
 * Uploads a list of local picture paths as one chain step, waits for the upload manager's callback
 * through a CompletableDeferred and passes the resulting images to callBack.
 */
package com.evdavo.whitepeachplanet.view.publish

import android.util.Log
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.utils.AliUploadUtil
import com.evdavo.whitepeachplanet.utils.PhotoUploadManage
import kotlinx.coroutines.CompletableDeferred

class UploadPictureHandler(
    var pictures: List<String>,
    var callBack: (List<Image>) -> Unit
) : PublishHandler() {

    override fun cancel() {
        // Stops the running upload, then defers to the base class, which throws when this step is
        // current.
        AliUploadUtil.getInstance().cancelUpload()
        super.cancel()
    }

    /**
     * Builder does not set this; assign it on the handler itself to receive failure messages.
     */
    var onError: ((errorMsg: String) -> Unit)? = null

    override suspend fun handlePublish() {
        notifyText("正在上传图片...")
        val images = startUploadPictures(pictures)

        Log.i(PublishHandler.TAG, "upload image success ${images[0].url}")
        callBack(images)
    }

    private suspend fun startUploadPictures(pictures: List<String>): List<Image> {
        val complete = CompletableDeferred<List<Image>>()
        PhotoUploadManage.obtain(context)?.uploadPhotos(
            pictures,
            ResourceTypeEnums.IMAGE,
            object : PhotoUploadManage.OnUploadImageCallBack {
                override fun onFailure3(s: String?) {
                    "图片上传失败".showToastWithDefaults()
                    // onError only hears non-null failure messages, but the deferred fails either
                    // way, so the error also propagates out of handlePublish.
                    s?.let {
                        onError?.invoke(it)
                    }
                    complete.completeExceptionally(Throwable(s))
                }

                override fun onSuccess(images: List<Image>?) {
                    notifyText("上传图片完成...")
                    complete.complete(images!!)
                }
            }
        )
        return complete.await()
    }


}
