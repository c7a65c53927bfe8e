package com.evdavo.whitepeachplanet.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.IntentionUser
import com.evdavo.whitepeachplanet.model.entity.MessageCountBean
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.UserLoginRequest
import com.evdavo.whitepeachplanet.model.entity.XingTuRequest
import com.evdavo.whitepeachplanet.model.login.CommonStrategy
import com.evdavo.whitepeachplanet.model.login.ILoginCallBack
import com.evdavo.whitepeachplanet.model.login.LoginFactory
import com.umeng.socialize.bean.SHARE_MEDIA
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The application-wide view model: the login state and events that the login screens share (the
 * strategies' login flow runs with this view model as its callback), the province list, and the
 * app-wide values the screens hand to each other.
 */
open class BizAppViewModel(application: Application) : BaseViewModel(application), ILoginCallBack {
    override var userLoginEntity: UserLoginEntity? = null
    override var thirdLoginResponse: ThirdLoginResponse? = null
    override var shareMedia: SHARE_MEDIA = SHARE_MEDIA.WEIXIN
    override val viewModel: BaseViewModel get() = this

    /** true: the account that logged in has a pending cancellation. */
    override var loginResultEvent = SingleLiveEvent<Boolean>()
    /** The login needs an invite code. */
    override var loginRequestEvent = SingleLiveEvent<UserLoginRequest>()
    /** The logged-in user; reset to null by whoever handles it. */
    override var userLoginLiveData = MutableLiveData<UserLoginEntity>()
    override var dismissEvent = SingleLiveEvent<Unit>()
    /** A third-party account without a bound phone. */
    override var retryEvent = SingleLiveEvent<Unit>()
    /** The phone is already bound to another third-party account. */
    override var messageEvent = SingleLiveEvent<String>()
    override var codeLiveData = MutableLiveData<String>()

    val provinceList = MutableLiveData<List<Province>>()
    val downloadProgress = MutableLiveData<Int>()
    var pendingPushUrl: String? = null
    private var intentionUser: IntentionUser? = null
    private val messageCountEvent = MutableLiveData<MessageCountBean>()
    private val networkTipEvent = MutableLiveData<Pair<Boolean, String>>()

    private val loginStrategy = LoginFactory.getDefaultLogin() as CommonStrategy

    fun getLoginResult() = userLoginLiveData
    fun getFlagEvent() = loginResultEvent
    fun getBindEvent() = retryEvent
    fun getMessageCountEvent() = messageCountEvent
    fun getNetworkTipEvent() = networkTipEvent
    fun getIntentionUser() = intentionUser
    fun setIntentionUser(user: IntentionUser?) {
        intentionUser = user
    }

    /** Runs a login request through the strategies' login flow, reporting on this view model. */
    fun callWithResult(block: suspend CoroutineScope.() -> BaseGenericResponse<UserLoginEntity>) {
        with(loginStrategy) { dealLogin(null, block) }
    }

    fun loginWithOneLogin(token: String, authCode: String, processId: String) {
        with(loginStrategy) {
            dealLogin(createOneClickLoginRequest(token, authCode, processId)) {
                ApiRepository.loginByAuthToken(token, authCode, processId)
            }
        }
    }

    /** Repeats a one-tap login with the invite code now filled in. */
    fun loginByRequest(request: UserLoginRequest) {
        callWithResult {
            ApiRepository.loginByAuthToken(
                request.token.orEmpty(), request.authCode.orEmpty(), request.processId.orEmpty(),
                request.inviteCode, request.phone, request.loginId
            )
        }
    }

    fun loginWithThirdParty(media: SHARE_MEDIA, response: ThirdLoginResponse?) {
        shareMedia = media
        thirdLoginResponse = response ?: return
        callWithResult {
            when (media) {
                SHARE_MEDIA.WEIXIN -> ApiRepository.thirdPartyBindLogin(response.openid, response.unionid)
                SHARE_MEDIA.SINA -> ApiRepository.thirdPartyRegister(response.id)
                SHARE_MEDIA.BYTEDANCE -> ApiRepository.thirdPartyLogin(response.open_id)
                else -> throw ResponseThrowable(BaseGenericResponse(1, "not support type"))
            }
        }
    }

    fun setBindData(response: ThirdLoginResponse?) {
        thirdLoginResponse = response
    }

    fun sendXingTuRequest(request: XingTuRequest) {
        launchWithNullableResult({ API.service.reportXingTu(request) }, {})
    }

    /** The province list (SS GET /base/location), kept in provinceList. */
    fun loadLocation() {
        launchUI { launchLocation(this@BizAppViewModel, false, this@BizAppViewModel) }
    }

    suspend fun fetchLocations(): BaseGenericResponse<List<Province>> =
        withContext(Dispatchers.IO) { ApiRepository.fetchProvinces() }

    fun handleLocationResponse(
        response: BaseGenericResponse<List<Province>>,
        model: BaseViewModel,
        appViewModel: BizAppViewModel
    ) {
        when {
            response.success -> response.data?.let { appViewModel.provinceList.postValue(it) }
            response.code == ERROR.TOKEN_ERROR.code -> model.sendTokenErrorBroadcast()
            else -> throw ResponseThrowable(response)
        }
    }
}
