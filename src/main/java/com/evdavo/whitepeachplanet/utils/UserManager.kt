/*
 * Fetches and updates the current user's profile through API calls run by the given
 * BaseViewModel's launchRequest. Each result is posted to the caller's optional SingleLiveEvent
 * and to the manager's own event, which is exposed as a read-only property.
 */
package com.evdavo.whitepeachplanet.utils

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.entity.UserRequestBean
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent

/**
 * description : 用户信息的拉取与保存
 */
class UserManager {
    private val userInfoEvent = SingleLiveEvent<User>()
    private val uploadResultEvent = SingleLiveEvent<Boolean>()

    val userInfoLiveData: SingleLiveEvent<User> get() = userInfoEvent
    val uploadResultLiveData: SingleLiveEvent<Boolean> get() = uploadResultEvent

    fun getUserInfo(viewModel: BaseViewModel, liveData: SingleLiveEvent<User>? = null) {
        viewModel.launchRequest({
            // The stored user id is a string parsed with toLong, which throws if it is not
            // numeric.
            API.getService().getUserHomePage(LoginUtils.getUserId().toLong())
        }, {
            liveData?.postValue(it)
            userInfoEvent.postValue(it)
        })
    }

    fun uploadUserInfo(
        userRequest: UserRequestBean,
        viewModel: BaseViewModel,
        uploadResult: SingleLiveEvent<Boolean>? = null
    ) {
        // The success flag reaches the caller's event first, then the shared uploadResultEvent;
        // with no caller event only the shared one is posted.
        viewModel.launchRequest({
            API.getService().updateUserInfo(userRequest)
        }, { success ->
            uploadResult?.postValue(success)
            uploadResultEvent.postValue(success)
        })
    }

    companion object {
        val lazyInstance: Lazy<UserManager> = lazy { createInstance() }
        fun getInstance(): UserManager = lazyInstance.value

        fun createInstance(): UserManager = UserManager()
    }
}
