/*
 * Holds the state for editing a profile introduction, exposing the recommended tag list, blacklist
 * check result and submit outcome through LiveData. recommendList fetches tags and merges them
 * with the current list so that names already checked stay marked. isExistBlacklistedWord runs the
 * word check inside launchIO. submit builds an IntroductionRequest, optionally queues a voice
 * upload ahead of the text update in a PublishHandler, then broadcasts the refreshed user over
 * EventBus and posts the result.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.Audio
import com.evdavo.whitepeachplanet.model.entity.IntroductionBean
import com.evdavo.whitepeachplanet.model.entity.IntroductionRequest
import com.evdavo.whitepeachplanet.model.entity.UploadContent
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.event.RefreshUserInfo
import com.evdavo.whitepeachplanet.utils.BlacklistedWordsManager
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.publish.PublishHandler
import com.evdavo.whitepeachplanet.view.publish.TextRequestHandler
import com.evdavo.whitepeachplanet.view.publish.UploadAudioHandler

import org.greenrobot.eventbus.EventBus

open class IntroductionViewModel : BaseViewModel() {
    val submitSuccess = MutableLiveData<Boolean>()
    val introductionList = MutableLiveData<List<IntroductionBean>>()
    var loading = MutableLiveData<Boolean>()
    var blacklistResult = MutableLiveData<Boolean>()

    /**
     * 应用推荐列表，当前列表中同名且已选中的项将 localType 设为 1
     */
    private fun applyRecommendList(list: List<IntroductionBean>?) {
        val updatedList =
            list?.map { item ->
                val oldItem = introductionList.value?.find { it.name == item.name }
                item.also {
                    // Only items whose name matches a checked item in the current list get
                    // localType 1, and others keep the localType the server returned. With no
                    // current list, nothing is marked.
                    if (oldItem?.isCheck() == true) item.localType = 1
                }
            }
        // A null input makes map return null, so null is posted and replaces the current list.
        introductionList.postValue(updatedList)
    }

    /**
     * 校验内容是否包含黑名单词汇，委托给BlacklistedWordsManager处理
     */
    fun isExistBlacklistedWord(content: String) {
        launchIO {
            BlacklistedWordsManager.instance.checkProfileWords(
                model = this@IntroductionViewModel,
                keyword = content,
                data = blacklistResult,
            )
        }
    }

    // 加载推荐列表
    fun recommendList() {
        launchRequest(
            request = { API.instance.getService().getRecommendIntroductionTags() },
            success = { applyRecommendList(it) },
        )
    }

    /**
     * 提交个人简介数据，包括文本介绍和语音介绍
     */
    fun submit(
        context: Context,
        reason: String,
        uploadContent: UploadContent,
        sysTags: List<String>,
        customTags: List<String>,
    ) {
        launchWithDefaults {
            hideLoading()
            val request = IntroductionRequest()
            val requestBuilder = PublishHandler.Builder(context, 0)
            val uid = LoginUtils.userId
            request.userId = uid
            request.introduction = reason
            request.sysTags = sysTags
            request.customTags = customTags

            // The audio handler is added before the text handler, and its callback fills
            // request.audio with the uploaded result. voicePath and voiceDuration must be non-null
            // here or !! throws.
            if (uploadContent.isVoice) {
                requestBuilder.add(
                    UploadAudioHandler(
                        uploadContent.voicePath!!,
                        uploadContent.voiceDuration!!,
                    ) {
                        request.audio = it
                    },
                )
            } else {
                // Non-voice submissions send an empty audio object, and on success that same empty
                // audio is copied into the cached user.
                request.audio = Audio.emptyData()
            }

            requestBuilder.add(
                TextRequestHandler(
                    call =
                        API.instance
                            .getService()
                            .updateIntroduction(
                                request,
                            ),
                    onError = {
                        submitSuccess.postValue(false)
                        dismissDialog()
                    },
                    callBack = {
                        dismissDialog()
                        val userInfo = LoginUtils.getUserInfo()?.apply {
                            // Copies the submitted text and audio onto the cached user. If
                            // getUserInfo returns null, a blank User is broadcast instead.
                            introduction = request.introduction
                            audio = request.audio
                        } ?: User()
                        EventBus.getDefault().post(RefreshUserInfo(userInfo))
                        submitSuccess.postValue(true)
                    },
                ),
            )
            requestBuilder.executeAll()
        }
    }
}
