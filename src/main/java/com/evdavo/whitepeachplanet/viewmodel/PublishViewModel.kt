/*
 * Drives the publishing screen. It loads an order's long-text record and the user's whitelist
 * flag, creates content, and reports results to the UI through Compose state and LiveData.
 * uploadAction fills a PublishRequest from the UploadContent, the labels currently held in
 * `_labels` and the deepReading toggle. Video goes to a foreground service after compression.
 * Other content is added as picture, audio and text handlers to a PublishHandler builder and run
 * with executeAll inside a coroutine. Tags are read when uploadAction runs, so setLabels must come
 * first for them to be sent.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.bean.enums.PublishBusinessTypeEnum
import com.evdavo.whitepeachplanet.chat.CompressManager
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.LongTextRecord
import com.evdavo.whitepeachplanet.model.entity.PublicContentBean
import com.evdavo.whitepeachplanet.model.entity.PublicationTypeEnum
import com.evdavo.whitepeachplanet.model.entity.PublishRequest
import com.evdavo.whitepeachplanet.model.entity.UploadContent
import com.evdavo.whitepeachplanet.model.entity.UploadResultBean
import com.evdavo.whitepeachplanet.model.enums.LabelTypeEnums
import com.evdavo.whitepeachplanet.service.PublishTaskService
import com.evdavo.whitepeachplanet.utils.LogReportUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.publish.PublishHandler
import com.evdavo.whitepeachplanet.view.publish.TextRequestHandler
import com.evdavo.whitepeachplanet.view.publish.UploadAudioHandler
import com.evdavo.whitepeachplanet.view.publish.UploadPictureHandler
import com.evdavo.whitepeachplanet.view.publish.UploadVideoHandler
import retrofit2.await

class PublishViewModel : GroupViewModel() {

    /**
     * Set by getUserFlag; a null response is stored as false.
     */
    var userFlagState = mutableStateOf(false)
    /**
     * uploadAction maps true to deepReadingFlag 1 and false to 0.
     */
    var deepReading = mutableStateOf(false)
    /**
     * Posted by the text handler only when the business type is an order.
     */
    var submitResult = MutableLiveData<Boolean>()
    /**
     * Posted by the text handler for non-order publishes.
     */
    var publishedArticle = MutableLiveData<ArticleResponse.Article>()
    var article = MutableLiveData<ArticleResponse.Article>()
    /**
     * Receives null on error, so observers get a value whether the fetch succeeds or fails.
     */
    var longTextRecord = MutableLiveData<LongTextRecord>()
    var uploadResult = MutableLiveData<UploadResultBean>()
    var saveResult = MutableLiveData<Boolean>()


    /**
     * Overwrites the caller's payloads with the single value 3 before sending. A null response
     * leaves article untouched, and no dialog is shown.
     */
    fun generateOrderId(request: PublishRequest) {
        request.payloads = arrayOf(3)
        launchWithNullableResult(
            block = {
                API.instance.service.createContent(request).await()
            },
            success = {
                it?.let {
                    article.postValue(it)
                }
            },
            isShowDialog = false,
        )
    }

    /**
     * The second argument 1 is passed to the service as is. Failures post null rather than leaving
     * the old value.
     */
    fun getOrderArticle(orderId: String) {
        launchWithNullableResult(
            block = {
                API.instance.service.getLongContentByOrderId(orderId,1)
            },
            success = {
                longTextRecord.postValue(it)
            },
            isShowDialog = false,
            error = {
                longTextRecord.postValue(null)
            }
        )
    }


    fun getUserFlag() {
        launchWithNullableResult(
            block = {
                API.instance.service.getContentWhiteListFlag()
            },
            success = {
                userFlagState.value = it ?: false
            },
            isShowDialog = false
        )
    }


    fun uploadAction(
        activity: Activity,
        request: PublishRequest,
        publishBusinessTypeEnum: PublishBusinessTypeEnum, uploadContent: UploadContent
    ) {
        // Existing payloads and custom tags on the request are replaced. System, custom and star
        // labels all go into sysTags as their values, and labels of any other type are dropped.
        request.payloads = uploadContent.toPayloads()
        request.customTags = emptyList()
        request.sysTags = labels.value
            .filter { it.labelType == LabelTypeEnums.LABEL_TYPE_SYSTEM || it.labelType == LabelTypeEnums.LABEL_TYPE_CUSTOM || it.labelType == LabelTypeEnums.LABEL_TYPE_STAR }
            .map {
                it.value
            }


        request.deepReadingFlag = if (deepReading.value) 1 else 0
        // The early return below means videos never reach the coroutine path.
        if (uploadContent.isVideo) {
            // Videos are compressed first, then published by the background service
            CompressManager.getInstance().showProgress(activity) {
                // The extra keys "REQUEST", "code" and "UploadContent" are how the service
                // receives the job. The activity is finished only after the service is started,
                // inside the compression progress callback.
                val intent = Intent(activity, PublishTaskService::class.java)
                intent.putExtra("REQUEST", request)
                intent.putExtra("code", publishBusinessTypeEnum.data)
                intent.putExtra("UploadContent", uploadContent)
                ContextCompat.startForegroundService(activity, intent)
                activity.finish()
            }
            return
        }


        launchWithDefaults {
            // Order publishes run without the upload message.
            if (!publishBusinessTypeEnum.isOrder) {
                showMessage("上传")
            }
            // Each handler's callback writes its upload result (images, audio) back onto the
            // shared request.
            val builder = PublishHandler.Builder(activity, publishBusinessTypeEnum.data)
            if (uploadContent.isPicture) {
                // Only pictures with a non-null, non-empty path are uploaded; mPicture must be
                // non-null whenever isPicture is true, or this throws.
                builder.add(UploadPictureHandler(uploadContent.mPicture!!.filter { it.path != null && !it.path.isNullOrEmpty() }
                    .map { it.path }) { pics ->
                    request.images = pics
                })
            }
            if (uploadContent.isVoice) {
                builder.add(UploadAudioHandler(
                    uploadContent.voicePath!!,
                    uploadContent.voiceDuration!!
                ) { audio ->
                    request.audio = audio
                })
            }
            if (uploadContent.isVideo) {
                builder.add(
                    UploadVideoHandler(
                        uploadContent.videoItem!!,
                        {
                            request.video = it
                        },
                        { progress, _ ->
                            Log.i("compress", "compress progress ${progress}%")
                        })
                )
            }
            if (uploadContent.isText) {
                // Orders use publishLongContent and report a Boolean. Other content uses
                // createContent and reports the created article.
                if (publishBusinessTypeEnum.isOrder) {
                    builder.add(TextRequestHandler(API.instance.service.publishLongContent(request)) {
                        submitResult.postValue(it)
                    })
                } else {
                    builder.add(TextRequestHandler(API.instance.service.createContent(request)) {
                        publishedArticle.postValue(it)

                        // Reporting happens only when the request has a team id.
                        // LoginUtils.getUserId() must be numeric, or toLong throws.
                        request.contentTeam?.id?.let {
                            LogReportUtils.reportContent(
                                PublicContentBean(
                                    PublicationTypeEnum.Article.value, LoginUtils.getUserId().toLong(),
                                    it, ""
                                )
                            )
                        }
                    })
                }
            }
            // The dialog is dismissed only after executeAll returns.
            builder.executeAll()
            dismissDialog()
        }
    }

    /**
     * Private writable state; the UI reads it through labels, and uploadAction reads its value at
     * call time.
     */
    private val _labels = mutableStateOf<List<LabelSelectBean>>(emptyList())
    val labels: State<List<LabelSelectBean>>
        get() = _labels

    fun setLabels(tags: List<LabelSelectBean>) {
        _labels.value = tags
    }
}
