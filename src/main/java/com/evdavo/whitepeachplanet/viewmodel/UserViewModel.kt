/*
 * Loads user, follow, verification and account data from the API and publishes each result to its
 * own LiveData field for the screens to observe. Follow actions are handed to a private
 * FollowImpl, and its result LiveData are exposed through the IFollow overrides, so observers
 * receive whatever that object posts. Most loaders go through launchWithResult. The verification
 * load and the counselor check use launchUI with handleResponseException directly: they show the
 * dialog first and dismiss it in complete, send a broadcast on a token error, and throw
 * ResponseThrowable for any other failed response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import com.evdavo.whitepeachplanet.model.entity.FollowUserBean
import com.evdavo.whitepeachplanet.model.entity.FollowsNum
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.model.entity.ScreenState
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.entity.UserInfoPart
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.UserPolicyInfo
import com.evdavo.whitepeachplanet.model.enums.UserInfoActionEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.follow.FollowImpl
import com.evdavo.whitepeachplanet.viewmodel.follow.IFollow
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

open class UserViewModel : BaseViewModel(),IFollow {
    //关注接口相关
    private val follow = FollowImpl()
    /**
     * Each IFollow LiveData is read straight from the FollowImpl instance, so observing it here
     * sees the values FollowImpl writes.
     */
    override val careStatus: MutableLiveData<Boolean>
        get() = follow.careStatus
    val astrologerInfo = SingleLiveEvent<AstrologerInfo>()
    val selfInfoPart = MutableLiveData<UserInfoPart>()
    val userInfo = MutableLiveData<User>()
    val appUserInfo = MutableLiveData<UserLoginEntity?>()
    /**
     * The first element is true only for page 1, so observers can tell a first page from later
     * ones; the second is the server total and the third is that page's records.
     */
    val follows = MutableLiveData<Triple<Boolean, Int, List<FollowUserBean>>>()
    val followsNum = MutableLiveData<FollowsNum>()
    /**
     * The Boolean is true unless both idNumber and realName are null or empty. For example,
     * idNumber "x" with realName null gives !(false && true) = true.
     */
    val verifyInfo = MutableLiveData<Pair<Boolean, UserPolicyInfo>>()
    val cancelAccountResult = MutableLiveData<Boolean>()
    val cancellationResult = MutableLiveData<Boolean>()
    fun loadVerifyInfo() {
        // This dialog is closed in the complete block below, so it is dismissed whether the
        // request succeeds or fails.
        uiChange.showDialog.call()
        launchUI {
            handleResponseException(
                block = {
                    withContext(Dispatchers.IO) {
                        API.commonServices.getAuthenticationBase()
                    }
                },
                success = { response ->
                    coroutineScope {
                        if (response.success) {
                            // The safe cast means a missing or differently typed payload posts
                            // nothing, leaving verifyInfo at its previous value.
                            val data = response.data as? UserPolicyInfo
                            data?.let {
                                verifyInfo.postValue(
                                    Pair(
                                        !(it.idNumber.isNullOrEmpty() &&
                                                it.realName.isNullOrEmpty()),
                                        it
                                    )
                                )
                            }
                        } else {
                            // A token error only sends the broadcast and does not throw, so
                            // showError is not called for it.
                            if (response.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                            } else {
                                // Throwing leaves the success block with the failed response, so
                                // the failure can reach the error callback and its msg and code.
                                throw ResponseThrowable(response)
                            }
                        }
                    }
                },
                error = {
                    showError(it.msg, it.code)
                },
                complete = {
                    uiChange.dismissDialog.call()
                },
                isShowDialog = true
            )
        }
    }
    fun loadAdvisoryHome() {
        launchWithResult(
            block = {
                API.commonServices.getConsultantHomePage(LoginUtils.getUserId().toLong())
            },
            success = {
                astrologerInfo.value = it
            }
        )
    }

    override val addFollowResult: MutableLiveData<Boolean>
        get() = follow.addFollowResult

    override val unFollowResult: MutableLiveData<Boolean>
        get() = follow.unFollowResult

    fun cancelAccount() {
        launchWithResult(
            block = { API.commonServices.cancelAccount() },
            success = {
                cancelAccountResult.postValue(true)
            }
        )
    }

    /**
     * A null userId is sent as an empty string, while the token is passed through unchanged.
     */
    fun  cancellation(userId:String?,token:String) {
        launchWithResult(
            block = {
                API.commonServices.cancelCancellation(userId?:"", token)
            },
            success = {
                cancellationResult.postValue(true)
            }
        )
    }


    override fun follow(userId: Long) {
        follow.follow(userId)
    }

    override fun unfollow(userId: Long) {
        // Only unfollow announces its start; follow delegates without posting to
        // followRequestStarted.
        followRequestStarted.postValue(true)
        follow.unfollow(userId)
    }

    /** An unfollow request has started; its result arrives in unFollowResult. */
    val followRequestStarted = SingleLiveEvent<Boolean>()

    /** true shows the loading dialog, false dismisses it. */
    val showLoading = object : MutableLiveData<Boolean>() {
        // LiveData.postValue also ends in setValue on the main thread, so posted values also
        // toggle the dialog. Null is treated like false and dismisses it.
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value == true) showLoading() else dismissDialog()
        }
    }
    /**
     * It receives the astrologerId only when checkCounselor reports success.
     */
    var checkedId = MutableLiveData<Long>()
    fun check(astrologerId: Long) {
        uiChange.showDialog.call()
        launchUI {
            handleResponseException(
                block = {
                    withContext(Dispatchers.IO) {
                        // The id is sent to the service as its decimal string form.
                        API.commonServices.checkCounselor(astrologerId.toString())
                    }
                },
                success = { response ->
                    coroutineScope {
                        if (response.success) {
                            checkedId.postValue(astrologerId)
                        } else {
                            if (response.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                            } else {
                                throw ResponseThrowable(response)
                            }
                        }
                    }
                },
                error = {
                    showError(it.msg, it.code)
                },
                complete = {
                    uiChange.dismissDialog.call()
                },
                isShowDialog = true
            )
        }
    }

    fun loadSelfInfo() {
        launchWithResult(
            block = {
                API.commonServices.getUserHomeInfo()

            },
            success = {
                selfInfoPart.postValue(it)
            }
        )
    }
    fun loadUserInfo(userId: Long) {
        launchWithResult(
            block = {
                API.commonServices.getUserHomePage(userId)
            },
            success = {
                userInfo.postValue(it)
            }
        )
    }
    /**
     * On error, null is posted, so observers see a failure the same way as a null entity. Only a
     * non-null entity is saved through LoginUtils.
     */
    fun loadAppUserInfo() {
        launchWithResult(
            block = {
                ApiRepository.fetchUserLogin()
            },
            success = {
                appUserInfo.postValue(it)
                if (it != null) {
                    LoginUtils.saveLoginEntity(it, false)
                }
            },
            error = {
                appUserInfo.postValue(null)
            },
            isShowDialog = false
        )
    }


    /**
     * The page size is fixed at 20. isFollow true requests getFollowerPage and false requests
     * getFollowingPage. The map is turned into a request body before the coroutine starts.
     */
    fun loadFollows(page: Int, isFollow: Boolean) {
        val map: MutableMap<String, Any> = HashMap()
        map["current"] = page
        map["size"] = 20
        val body: RequestBody = createRequestBody(map) // 将Map转化成RequestBody
        launchWithResult(
            block = {
                if (isFollow)
                    API.commonServices.getFollowerPage(body)
                else
                    API.commonServices.getFollowingPage(body)
            },
            success = {
                follows.postValue(Triple(page == 1, it.total, it.records))
            },
            isShowDialog = false
        )
    }

    /**
     * On failure, zero counts are posted, so observers still get a value to display instead of
     * nothing.
     */
    fun loadFollowsNum() {
        launchWithResult(
            block = {
                API.commonServices.getContentSummary()
            },
            success = {
                followsNum.postValue(it)
            },
            error = {
                followsNum.postValue(FollowsNum(0, 0, 0))
            },
            isShowDialog = false
        )
    }

    override fun checkFollowStatus(userId: Long) {
        follow.checkFollowStatus(userId)
    }

    var friendAppUsers = MutableLiveData<List<HxUserInfo>>()

    /**
     * A null name is passed to the service as is, and the page size is fixed at 20. Only the
     * records are posted; the page total is dropped, unlike in loadFollows.
     */
    fun loadFriendAppUsers( name:String? = null, page: Int) {
        launchWithResult(
            block = {
                API.commonServices.getFriendUser(
                    name,
                    page,
                    20
                )
            },
            success = {
                friendAppUsers.postValue(it.records)
            }

        )
    }

    val screenState = MutableLiveData<ScreenState>()

    val actionEvent = MutableLiveData<Pair<UserInfoActionEnum, String>>()

}
