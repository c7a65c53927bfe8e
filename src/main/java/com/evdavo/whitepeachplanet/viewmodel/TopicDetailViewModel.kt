/*
 * Loads a topic's detail, follows or unfollows it, and checks whether a user follows it, each
 * through launchRequest with an API service call. Successful results are posted to the LiveData
 * fields below for the UI to observe. Only getByIdOrName routes failures through errorHandler,
 * which can fill errorMessage.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.TopicDetailBean
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

class TopicDetailViewModel : BaseViewModel() {

    val topicDetail = MutableLiveData<TopicDetailBean>()
    /**
     * Holds the follow state the user asked for after a follow request succeeds, while isFollowed
     * holds what the server reports for a check.
     */
    val followResult = MutableLiveData<Boolean>()
    val isFollowed = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    // 先走默认错误处理，话题已被删除时再把错误信息发给 errorMessage
    private val errorHandler: (ResponseThrowable) -> Unit = { throwable ->
        defaultErrorHandler2(throwable.msg, throwable.code) {
            val serverCode = throwable.code
            val topicDeletedErrorCode = ERROR.TOPIC_DELETE.code

            if (serverCode != null && serverCode == topicDeletedErrorCode) {
                // orEmpty posts an empty string rather than null when the error carries no
                // message.
                errorMessage.postValue(throwable.msg.orEmpty())
            }
        }
    }

    fun getTopicDetail(topicId: String) {
        // 普通加载用默认错误处理
        launchRequest(
            request = {
                API.instance.service.getTopicDetail(topicId)
            },
            success = { response ->
                topicDetail.postValue(response)
            }
        )
    }

    /**
     * Posts into the same topicDetail as getTopicDetail, so observers cannot tell which call
     * produced the value.
     */
    fun getByIdOrName(topicId: String) {
        launchRequest(
            request = {
                API.instance.service.getTopicByIdOrName(topicId)
            },
            success = { response ->
                topicDetail.postValue(response)
            },
            error = errorHandler,
            defaultHandler = false
        )
    }

    fun followTopic(
        topicId: String,
        userId: Long,
        shouldFollow: Boolean
    ) {
        // Maps shouldFollow true to 0 and false to 1. On success, followResult echoes shouldFollow
        // rather than a value read from the response.
        launchRequest(
            request = {
                val isAttention = if (shouldFollow) 0 else 1 // 0-关注, 1-取消关注
                API.instance.service.attentionTopic(topicId, userId, isAttention)
            },
            success = {
                followResult.postValue(shouldFollow)
            }
        )
    }

    fun isFollowTopic(topicId: String, userId: Long) {
        launchRequest(
            request = {
                API.instance.service.checkTopicAttention(topicId, userId)
            },
            success = { res ->
                isFollowed.postValue(res)
            },
            defaultHandler = false
        )
    }
}
