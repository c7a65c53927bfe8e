/*
 * Holds the state and LiveData channels of one login attempt: the logged-in entity, the platform
 * response and media, and events for the result, request, dismiss, retry, messages and code.
 * Strategies run as extensions on this type, so their code reaches these members through the
 * receiver.
 */
package com.evdavo.whitepeachplanet.model.login

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.UserLoginRequest
import com.umeng.socialize.bean.SHARE_MEDIA
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent

interface ILoginCallBack {
    var userLoginEntity: UserLoginEntity?
    var thirdLoginResponse: ThirdLoginResponse?
    var shareMedia: SHARE_MEDIA
    val viewModel: BaseViewModel?
    var loginResultEvent: SingleLiveEvent<Boolean>
    var loginRequestEvent: SingleLiveEvent<UserLoginRequest>
    var userLoginLiveData: MutableLiveData<UserLoginEntity>
    var dismissEvent: SingleLiveEvent<Unit>
    var retryEvent: SingleLiveEvent<Unit>
    var messageEvent: SingleLiveEvent<String>
    var codeLiveData: MutableLiveData<String>
}
