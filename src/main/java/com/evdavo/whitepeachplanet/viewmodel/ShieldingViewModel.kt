/*
 * Holds the state of a blocklist screen. It adds and removes block entries, unfollows users,
 * leaves teams, updates category preferences, and pages through four blocked-item lists keyed by a
 * ShieldingTypeEnums type. Each action builds a map into a request body, calls API.service and
 * posts the outcome to a MutableLiveData for the UI to observe. Paging runs refresh or load-more,
 * then queryShieldingList and buildPageRequest, then getShieldingPage, and finally
 * handlePageResult on success or resetList on failure. The per-type page counters are shared
 * state: buildPageRequest moves them before the call, and handlePageResult reads them afterwards
 * to choose between replacing and appending.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.ShieldingEntity
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.model.event.FellowUserRefresh
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.HashMap

class ShieldingViewModel : BaseViewModel() {

    companion object {
        const val TAG = "ShieldingViewModel"
    }

    /**
     * Holds the filter type of a successful add. unshieldResult gets 0 from unshield but the type
     * from unshieldV2, so it cannot tell unshield apart from unshieldV2 with type 0.
     */
    val shieldingResult = MutableLiveData<Int>()
    val unshieldResult = MutableLiveData<Int>()

    /**
     * Holds the filter type, the server message (empty string when null) and the tags that were
     * sent.
     */
    val shieldingError = MutableLiveData<Triple<Int, String?, String?>>()

    /**
     * Shared by unAddFollow, exitTeam and categoryPreferencesUpdate. The first value is the
     * caller's type, the second is the user id or team id (null for preferences), and the third is
     * the tag, which only preferences sets.
     */
    val unfollowResult = MutableLiveData<Triple<Int, String?, String?>>()

    /**
     * Sent as pageSize on every page request, and used as the threshold for the has-more flag on a
     * first page.
     */
    private val pageSize = 20

    /**
     * This 1-based counter is reset to 1 on refresh and incremented before each load-more request.
     * A failed request leaves it advanced.
     */
    var contentPageNo = 1
    /**
     * Holds the accumulated records, whether more pages are expected, and the posting time in
     * milliseconds.
     */
    val contentList = MutableLiveData<Triple<List<ShieldingEntity>, Boolean, Long>>()

    var userPageNo = 1
    val userList = MutableLiveData<Triple<List<ShieldingEntity>, Boolean, Long>>()

    var groupPageNo = 1
    val groupList = MutableLiveData<Triple<List<ShieldingEntity>, Boolean, Long>>()

    var labelPageNo = 1
    val labelList = MutableLiveData<Triple<List<ShieldingEntity>, Boolean, Long>>()

    /**
     * Deletes one filter entry by its id. No error handler is passed, so failures get
     * launchRequest's default handling.
     */
    fun unshield(filterId: String) {
        launchRequest(
            request = {
                API.service.deleteShielding(
                    filterId
                )
            },
            success = {
                unshieldResult.postValue(0)
            }
        )
    }

    /**
     * The body carries filterType as a string plus either tags (for LABEL) or targetId (for any
     * other type), never both. For example, LABEL with tags "x" ignores targetId.
     */
    fun unshieldV2(type: Int = 0, targetId: String = "", tags: String = "") {
        val json = HashMap<String, Any>()
        json["filterType"] = type.toString()
        if (type == ShieldingTypeEnums.LABEL.type) {
            json["tags"] = tags
        } else {
            json["targetId"] = targetId
        }
        val requestBody = BaseViewModel.createRequestBody(json)
        launchRequest(
            request = {
                API.service.deleteShieldByContent(requestBody)
            },
            success = {
                unshieldResult.postValue(type)
            },
        )
    }

    /**
     * Builds the same body shape as unshieldV2.
     */
    fun addShielding(type: Int = 0, targetId: String = "", tags: String = "") {
        val json = HashMap<String, Any>()
        json["filterType"] = type.toString()
        if (type == ShieldingTypeEnums.LABEL.type) {
            json["tags"] = tags
        } else {
            json["targetId"] = targetId
        }
        val requestBody = BaseViewModel.createRequestBody(json)
        launchRequest(
            request = {
                API.service.addShielding(requestBody)
            },
            success = {
                shieldingResult.postValue(type)
            },
            error = {
                val code = it.code
                if (ERROR.contains(code) && code != null) {
                    shieldingError.postValue(Triple(type, it.msg ?: "", tags))
                } else {
                    handleError(it.msg, it.code)
                }
            }
        )
    }

    /**
     * Does nothing when userId is null. The request always sends followerTeamId 2.
     */
    fun unAddFollow(type: Int = 0, userId: Long?) {
        userId?.let {
            val json = HashMap<String, Any>()
            json["userId"] = userId
            json["followerTeamId"] = 2
            val requestBody = mapToRequestBody(json)
            launchRequest(request = {
                API.service.unfollow(requestBody)
            }, success = {
                ArticleActionUpdateUtils.postActionState(false, null, userId.toString())
                unfollowResult.postValue(Triple(type, userId.toString(), null))
                EventBus.getDefault().post(FellowUserRefresh(true))
            })
        }
    }

    /**
     * Sends the team id together with the logged-in user's id. Success echoes the team id back in
     * unfollowResult.
     */
    fun exitTeam(type: Int = 0, exitTeamId: String) {
        launchRequest(request = {
            API.service.exitTeam(exitTeamId, LoginUtils.getUserId().toLong())
        }, success = {
            unfollowResult.postValue(Triple(type, exitTeamId, null))
        })
    }

    // 分类-喜好更新
    fun categoryPreferencesUpdate(type: Int = 0, tag: String) {
        // This method drives handleResponseException directly instead of using launchRequest, so
        // it can inspect the response's success flag itself. Because isShowDialog is fixed at
        // false, the dismiss in complete never runs.
        val isShowDialog = false
        launchUI {
            handleResponseException(
                block = {
                    withContext(Dispatchers.Main) {
                        val json = HashMap<String, Any>()
                        // The single tag is wrapped in an array so that constellationPreferences
                        // is sent as a list.
                        val array = arrayOf(tag)
                        json["constellationPreferences"] = array
                        val requestBody = mapToRequestBody(json)
                        API.service.updateCategoryPreferences(requestBody)
                    }
                },
                success = {
                    coroutineScope {
                        if (it.success) {
                            unfollowResult.postValue(
                                Triple(type, null, tag)
                            )
                        } else {
                            // A token error only sends the broadcast and returns without throwing,
                            // so handleError is not called for it. Any other failed response is
                            // thrown as a ResponseThrowable built from that response.
                            if (it.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                                return@coroutineScope
                            }
                            throw ResponseThrowable(it)
                        }
                    }
                },
                error = { t ->
                    handleError(t.msg, t.code)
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
     * Moves the page counter as a side effect: refresh sets it to 1 and load-more increments it.
     * For example, userPageNo 2 with dropDown false becomes 3, and the body sends pageNo "3" and
     * pageSize "20". A type that matches no branch gets no pageNo key, and no counter moves.
     */
    private fun buildPageRequest(type: Int, dropDown: Boolean): RequestBody {
        val json = HashMap<String, Any>()
        json["filterType"] = type.toString()
        json["pageSize"] = pageSize.toString()
        when (type) {
            ShieldingTypeEnums.CONTENT.type -> {
                if (dropDown) {
                    contentPageNo = 1
                } else {
                    ++contentPageNo
                }
                json["pageNo"] = contentPageNo.toString()
            }
            ShieldingTypeEnums.USER.type -> {
                if (dropDown) {
                    userPageNo = 1
                } else {
                    ++userPageNo
                }
                json["pageNo"] = userPageNo.toString()
            }
            ShieldingTypeEnums.GROUP.type -> {
                if (dropDown) {
                    groupPageNo = 1
                } else {
                    ++groupPageNo
                }
                json["pageNo"] = groupPageNo.toString()
            }
            ShieldingTypeEnums.LABEL.type -> {
                if (dropDown) {
                    labelPageNo = 1
                } else {
                    ++labelPageNo
                }
                json["pageNo"] = labelPageNo.toString()
            }
        }
        return BaseViewModel.createRequestBody(json)
    }

    /**
     * Re-posts the current list unchanged with has-more set to false and a new timestamp, or an
     * empty list if nothing is loaded. Observers therefore get a fresh value that reports no
     * further pages.
     */
    private fun resetList(type: Int) {
        when (type) {
            ShieldingTypeEnums.CONTENT.type -> {
                contentList.postValue(Triple(contentList.value?.first ?: emptyList(), false, Date().time))
            }
            ShieldingTypeEnums.USER.type -> {
                userList.postValue(Triple(userList.value?.first ?: emptyList(), false, Date().time))
            }
            ShieldingTypeEnums.GROUP.type -> {
                groupList.postValue(Triple(groupList.value?.first ?: emptyList(), false, Date().time))
            }
            ShieldingTypeEnums.LABEL.type -> {
                labelList.postValue(Triple(labelList.value?.first ?: emptyList(), false, Date().time))
            }
            else -> {}
        }
    }

    /**
     * Null data is treated as an empty page. On page 1 the list is replaced, and has-more is true
     * only for a full page: 20 records give true, 7 give false. On later pages the records are
     * appended to the current value, and has-more is true whenever the page was non-empty. So a
     * short page still reports more, and only the next empty page turns it off.
     */
    private fun handlePageResult(type: Int, data: BasePageData<ShieldingEntity>?) {
        val records = data?.records ?: emptyList()
        val isEmpty = records.isEmpty()
        when (type) {
            ShieldingTypeEnums.CONTENT.type -> {
                if (contentPageNo == 1) {
                    contentList.postValue(Triple(records, records.size >= pageSize, Date().time))
                } else {
                    contentList.postValue(Triple(contentList.value?.first?.plus(records) ?: emptyList(), !isEmpty, Date().time))
                }
            }
            ShieldingTypeEnums.USER.type -> {
                if (userPageNo == 1) {
                    userList.postValue(Triple(records, records.size >= pageSize, Date().time))
                } else {
                    userList.postValue(Triple(userList.value?.first?.plus(records) ?: emptyList(), !isEmpty, Date().time))
                }
            }
            ShieldingTypeEnums.GROUP.type -> {
                if (groupPageNo == 1) {
                    groupList.postValue(Triple(records, records.size >= pageSize, Date().time))
                } else {
                    groupList.postValue(Triple(groupList.value?.first?.plus(records) ?: emptyList(), !isEmpty, Date().time))
                }
            }
            ShieldingTypeEnums.LABEL.type -> {
                if (labelPageNo == 1) {
                    labelList.postValue(Triple(records, records.size >= pageSize, Date().time))
                } else {
                    labelList.postValue(Triple(labelList.value?.first?.plus(records) ?: emptyList(), !isEmpty, Date().time))
                }
            }
        }
    }

    /**
     * Restarts the given type from page 1, replacing its list.
     */
    fun refreshShieldingList(type: Int) {
        queryShieldingList(type, true)
    }

    /**
     * Requests the next page of the given type and appends it to the list.
     */
    fun loadMoreShieldingList(type: Int) {
        queryShieldingList(type, false)
    }

    private fun queryShieldingList(type: Int, dropDown: Boolean) {
        // The counter moves when the request is built, not when the response arrives. Two quick
        // load-more calls therefore advance it twice before either response is handled.
        val requestBody = buildPageRequest(type, dropDown)
        launchRequest(
            request = {
                API.service.getShieldingPage(requestBody)
            },
            success = {
                handlePageResult(type, it)
            },
            error = {
                resetList(type)
            }
        )
    }


}
