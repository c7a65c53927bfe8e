/*
 * A view model that loads topic and talk data through API.getService() and publishes each result
 * to its own MutableLiveData for the UI to observe. Requests run in coroutines started by launchUI
 * or launchWithResult from BaseViewModel, and every result is delivered with postValue. Two paged
 * flows share the mutable page counter: getTalkContent with a type item fills talkContentLiveData,
 * while reRefresh and loadMore fill topicListLiveData. getTalkContent reads page but never changes
 * it, so callers set page before calling it.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkContentItem
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkTypeItem
import com.evdavo.whitepeachplanet.model.entity.TopicBean
import com.evdavo.whitepeachplanet.model.entity.TopicItemBean
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.util.Date

class TopicViewModel : BaseViewModel() {

    /**
     * Shared by getTalkContent(curType, s) and the reRefresh/loadMore pair, so changing it for one
     * flow also moves the other.
     */
    var page = 1

    private val pageSize = 20

    /**
     * The Boolean is true for a reRefresh result and false for a loadMore page, so an observer can
     * tell a fresh list from one to append.
     */
    val topicListLiveData = MutableLiveData<Pair<Boolean, List<TopicItemBean>>>()

    val talkContentList = MutableLiveData<ArrayList<TopicBean>>()

    val searchTopicLiveData = MutableLiveData<ArrayList<TopicBean>>()

    val talkTitleList = MutableLiveData<ArrayList<TopicBean>>()

    val talkTypeLiveData = MutableLiveData<List<SubjectTalkTypeItem>>()

    /**
     * Holds the accumulated records, whether the last fetch returned any records, and the time in
     * milliseconds when the value was built.
     */
    val talkContentLiveData = MutableLiveData<Triple<List<SubjectTalkContentItem>, Boolean, Long>>()


    /**
     * The request always asks for type 3 and size 10, not pageSize. The condition comes from s and
     * subjectTalkTypeId from curType, and either may be null.
     */
    fun getTalkContent(curType: SubjectTalkTypeItem?, s: String? = null) {
        val isShowDialog = false
        launchUI {
            handleNullableResponseException(
                block = {
                    withContext(Dispatchers.IO) {
                        val body = BaseViewModel.mapToRequestBody(
                            mapOf(
                                "current" to page,
                                "type" to 3,
                                "size" to 10,
                                "condition" to s,
                                "subjectTalkTypeId" to curType?.id,
                            )
                        )
                        API.getService().getHotTopicPage(body)
                    }
                },
                success = {
                    coroutineScope {
                        if (it.success) {
                            val records = it.data?.records ?: listOf()
                            // Any non-empty page counts as having more. With 10 records left and
                            // size 10, the next fetch returns none and posts hasMore false.
                            val hasMore = records.isNotEmpty()
                            // Page 1 replaces the list, and later pages append to the list
                            // currently held in talkContentLiveData.
                            if (page == 1) {
                                talkContentLiveData.postValue(Triple(records, hasMore, Date().time))
                            } else {
                                // Without a previous page the fetched records become the list
                                val newData = talkContentLiveData.value?.first?.plus(records) ?: records
                                talkContentLiveData.postValue(Triple(newData, hasMore, Date().time))
                            }
                        } else if (it.code == ERROR.TOKEN_ERROR.code) {
                            sendTokenErrorBroadcast()
                        } else {
                            throw ResponseThrowable(it)
                        }
                    }
                },
                error = {
                    defaultErrorHandler2(it.msg, it.code)
                },
                complete = {
                    if (isShowDialog) {
                        uiChange.dismissDialog.call()
                    }
                },
                isShowDialog = isShowDialog
            )
        }
    }

    /**
     * This overload sends a body built by the caller and posts the result to talkContentList, not
     * to the talkContentLiveData used by the other overload.
     */
    fun getTalkContent(body: RequestBody) {
        launchWithResult({
            API.getService().getTopicsByTypeId(body)
        }, {
            talkContentList.postValue(it)
        })
    }

    fun getTalkTitle() {
        launchWithResult({
            API.getService().getTopicTypeList()
        }, {
            talkTitleList.postValue(it)
        })
    }

    fun getTalkType() {
        val isShowDialog = false
        launchUI {
            handleNullableResponseException(
                block = {
                    withContext(Dispatchers.IO) {
                        API.getService().getSubjectTalkTypeList()
                    }
                },
                success = {
                    coroutineScope {
                        if (it.success) {
                            val subjectTalkTypeList = it.data ?: listOf()
                            // The daily item always comes first, so the posted list has at least
                            // one entry even when data is null.
                            talkTypeLiveData.postValue(listOf(SubjectTalkTypeItem.daily()) + subjectTalkTypeList)
                        } else if (it.code == ERROR.TOKEN_ERROR.code) {
                            sendTokenErrorBroadcast()
                        } else {
                            throw ResponseThrowable(it)
                        }
                    }
                },
                error = {
                    defaultErrorHandler2(it.msg, it.code)
                },
                complete = {
                    if (isShowDialog) {
                        uiChange.dismissDialog.call()
                    }
                },
                isShowDialog = isShowDialog
            )
        }
    }

    fun loadMore() {
        // The page is raised before the request, so the first loadMore after reRefresh asks for
        // page 2; a failed loadMore lowers it again.
        page++
        val map = HashMap<String, Any>()
        map["current"] = page
        // Topic pages use pageSize 20, unlike the size 10 that getTalkContent sends.
        map["size"] = pageSize
        val param = mapToRequestBody(map)
        launchWithResult({
            API.getService().getTopicPage(param)
        }, { list ->
            topicListLiveData.postValue(
                Pair(
                    first = false,
                    second = list
                )
            )
        }, {
            // Undoes the increment. For example, a failed request for page 3 returns page to 2, so
            // the next loadMore asks for page 3 again.
            page--
            defaultErrorHandler2(it.msg, it.code)
        })
    }

    /**
     * Resets paging to the first page and passes no error callback, so page stays 1 whether or not
     * the request succeeds.
     */
    fun reRefresh() {
        page = 1
        val map = HashMap<String, Any>()
        map["current"] = page
        map["size"] = pageSize
        val param = mapToRequestBody(map)
        launchWithResult({
            API.getService().getTopicPage(param)
        }, { list ->
            topicListLiveData.postValue(Pair(first = true, second = list))
        })
    }

    /**
     * Search is not paged and does not touch page. The result goes to searchTopicLiveData
     * unchanged.
     */
    fun searchTopic(body: RequestBody) {
        launchWithResult({
            API.getService().searchTopic(body)
        }, { list ->
            searchTopicLiveData.postValue(list)
        })
    }
}
