/*
 * Backs the apply-for-entry screen by loading the entry question, checking input text through
 * BlacklistedWordsManager, and uploading chosen images. uploadImage first starts a one-shot Timer,
 * then passes the image paths to a PublishHandler chain whose success callback posts the uploaded
 * URLs. If the timer fires, its action resets state and cancels the builder's handlers.
 * resetUploadState is the shared path for timeouts, upload errors and exceptions: it closes the
 * dialog, stops the timer and posts an empty list, so an empty uploadedUrls value marks a reset
 * rather than an upload.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.enums.BlacklistedWordsEnums
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.PlatformEntryQuestion
import com.evdavo.whitepeachplanet.utils.BlacklistedWordsManager
import com.evdavo.whitepeachplanet.view.publish.PublishHandler
import com.evdavo.whitepeachplanet.view.publish.UploadPictureHandler
import com.ypx.imagepicker.bean.ImageItem
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.net.utils.NetWorkManager
import evdavo.taobaibai.net.utils.Utils
import java.util.Timer
import java.util.TimerTask

/**
 * 申请入驻ViewModel
 */
class ApplyEntryViewModel : BaseViewModel() {

    /** 上传定时器 */
    private var uploadTimer: Timer? = null

    /** 图片上传成功的url */
    val uploadedUrls = SingleLiveEvent<List<String>>()

    /** 申请入驻的问题 */
    val entryQuestion = SingleLiveEvent<PlatformEntryQuestion>()

    /** 黑名单检测结果 */
    val blacklistResult = MutableLiveData<Boolean>()

    /**
     * 取消上传定时器
     */
    fun cancelUploadTimer() {
        // This does nothing when no timer is set. Clearing the field makes startUploadTimer build
        // a new Timer, because a cancelled java.util.Timer cannot schedule again.
        uploadTimer?.cancel()
        uploadTimer = null
    }

    /**
     * 检查输入内容是否包含违禁词
     */
    fun isExistBlacklistedWord(inputContent: String) {
        launchIO {
            // Nothing is returned here. blacklistResult is passed to the manager along with the
            // IM_TYPE category.
            BlacklistedWordsManager.instance.checkWordsByType(this@ApplyEntryViewModel, BlacklistedWordsEnums.IM_TYPE.type, inputContent, blacklistResult)
        }
    }

    /**
     * 查询申请入驻问题
     */
    fun queryPlatformEntryQuestion(id: Int) {
        launchRequest(
            {
                // The id parameter is sent as the request's "type" field.
                val body = mapToRequestBody(hashMapOf("type" to id))
                API.service.queryPlatformQuestion(body)
            },
            { entryQuestion.postValue(it) }
        )
    }

    /**
     * 启动上传定时器
     */
    fun startUploadTimer(expireAction: () -> Unit) {
        Log.d(TAG, "startUploadTimer: ")
        // Cancelling first keeps at most one timeout pending, so repeated uploads do not stack
        // expire actions.
        cancelUploadTimer()
        uploadTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // The action runs on the Timer's own thread. Catching here stops a throwing
                    // action from ending that thread.
                    try {
                        expireAction.invoke()
                    } catch (e: Throwable) {
                        Log.e(TAG, "uploadImage: ", e)
                    }
                }
            }, UPLOAD_TIMEOUT_MS)
        }
    }

    /**
     * 上传图片
     */
    fun uploadImage(imageItems: List<ImageItem>) {
        // With no network, only a toast is shown; no dialog, timer or upload is started.
        if (!NetWorkManager().isNetworkAvailable()) {
            showToastWithDefaults("当前网络已断开，请检查网络设置")
            return
        }
        showMessage("文件上传中...")
        launchWithDefaults {
            // The builder is created before the timer so the expire action can cancel its
            // handlers.
            val publishHandlerBuilder = PublishHandler.Builder(Utils.getTopContextOrApp(), 0)
            try {
                // 启动定时取消器
                startUploadTimer {
                    resetUploadState()
                    publishHandlerBuilder.cancelAll()
                }
                // 上传图片等资源
                if (imageItems.size > 1) {
                    val imageUrlList = ArrayList<String>()
                    // Items with a null or empty path are dropped, so fewer paths than items may
                    // be uploaded.
                    imageUrlList.addAll(imageItems
                        .filter { !it.path.isNullOrEmpty() }
                        .map { it.path })
                    publishHandlerBuilder.add(UploadPictureHandler(imageUrlList) { images: List<Image> ->
                        uploadedUrls.postValue(images.map { image -> image.url })
                    }.apply {
                        // An upload error takes the same reset as a timeout, ending with an empty
                        // list posted.
                        onError = {
                            resetUploadState()
                        }
                    }).executeAll()
                }
            } catch (e: Exception) {
                // Exceptions thrown while building or starting the chain also fall back to the
                // reset.
                resetUploadState()
            }
        }
    }

    /**
     * 重置上传状态
     */
    fun resetUploadState() {
        dismissDialog()
        cancelUploadTimer()
        // An empty list tells observers that no URLs were uploaded.
        uploadedUrls.postValue(mutableListOf())
    }

    companion object {
        const val TAG = "ApplyEntryViewModel"

        /**
         * 60 * 1000 ms is 60 seconds before the expire action passed to startUploadTimer runs.
         */
        const val UPLOAD_TIMEOUT_MS = 60 * 1000L
    }
}
