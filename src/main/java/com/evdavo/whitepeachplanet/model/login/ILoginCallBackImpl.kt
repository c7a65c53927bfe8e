/*
 * Gives ILoginCallBack a standalone holder that starts with fresh, empty LiveData and events, no
 * entity, no platform response and no view model.
 */
package com.evdavo.whitepeachplanet.model.login

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.UserLoginRequest
import com.umeng.socialize.bean.SHARE_MEDIA
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent

class ILoginCallBackImpl: ILoginCallBack {
    override var userLoginEntity: UserLoginEntity? = null
    override var thirdLoginResponse: ThirdLoginResponse? = null
    /**
     * Stays WEIXIN until a caller sets another media.
     */
    override var shareMedia: SHARE_MEDIA = SHARE_MEDIA.WEIXIN

    /**
     * The getter returns null on every read, so any code that uses this holder must cope without a
     * view model.
     */
    override val viewModel: BaseViewModel?
        get() = null

    override var loginResultEvent = SingleLiveEvent<Boolean>()
    override var loginRequestEvent = SingleLiveEvent<UserLoginRequest>()
    override var userLoginLiveData = MutableLiveData<UserLoginEntity>()
    override var dismissEvent = SingleLiveEvent<Unit>()
    override var retryEvent = SingleLiveEvent<Unit>()
    override var messageEvent = SingleLiveEvent<String>()
    override var codeLiveData = MutableLiveData<String>()
}
