/*
 * Drives the login and first-run profile flow: phone-code login, SMS code sending with a 60-second
 * countdown, account cancellation, setting and user info loading, and a multi-step profile guide.
 * Network calls run through the base class launch helpers, and results reach the UI only through
 * the LiveData fields. The guide methods share the cached loginGuide, so getLoginGuide must run
 * before createDocument, uploadGuideAvatar or updateUserInfo, which return null otherwise. Avatar
 * changes chain an upload whose first value becomes the URL sent to the server.
 */
package com.evdavo.whitepeachplanet.model

import androidx.lifecycle.MutableLiveData
import com.evdavo.thirdlogin.ThirdLogin
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.LoginGuide
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.model.entity.SettingInfoEntity
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.enums.GuideActionEnum
import com.evdavo.whitepeachplanet.model.enums.LoginGuideEnums
import com.evdavo.whitepeachplanet.utils.ChannelEnum
import com.evdavo.whitepeachplanet.utils.ChannelUtils
import com.evdavo.whitepeachplanet.utils.DownloadUtils
import com.evdavo.whitepeachplanet.utils.IdentityUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.UploadManager
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.utils.ToastUtils
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.FilePathUtils.Companion.getImagePlanetDir
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Open so that subclasses can reuse the login, countdown and guide logic; all UI feedback is
 * posted to LiveData, so callers observe rather than receive return values.
 */
open class LoginViewModel : BaseViewModel() {

    var canSubmit: Boolean = true
    var countDownSeconds = 0
    /**
     * Held so that a new countdown or stopCountDown can cancel the running one.
     */
    private var countDownJob: Job? = null
    val defaultAvatar = "https://assets.example/avator/avator_default.png"
    /**
     * Holds the entity, phone and code from a login whose account is being unsubscribed, so the
     * caller can resume that login later.
     */
    var pendingLogin: Triple<UserLoginEntity?, String, String>? = null
    /**
     * Cached guide shared by the guide, upload and profile methods; filled lazily by
     * getLoginGuide.
     */
    private var loginGuide: LoginGuide? = null

    val resultLive = MutableLiveData<Triple<Boolean, String, Any?>>()
    val countDownLive = MutableLiveData<Int>()
    var settingInfoLive = MutableLiveData<SettingInfoEntity?>()
    var userLoginLive = MutableLiveData<UserLoginEntity?>()
    var guideDoneLive = MutableLiveData<Boolean>()
    var inviteCodeLive = MutableLiveData<List<String>>()
    val settingResultLive = MutableLiveData<Pair<Boolean, SettingInfoEntity?>>()
    val sendCodeResult = MutableLiveData<Pair<String, String?>>()
    var unsubscribeLive = MutableLiveData<Boolean>()
    val cancellationLive = MutableLiveData<Boolean>()
    var guideActionLive = MutableLiveData<Pair<GuideActionEnum, List<Province>>>()
    var activeFlagLive = MutableLiveData<Boolean>()


    /**
     * Shows the dialog, then routes the server's login entity, possibly null, through
     * handleLoginResult together with the same phone and code.
     */
    fun loginByMessageCode(phone: String, code: String, pps: String? = null) {
        uiChange.showDialogEvent.call()
        launchWithNullableResult(
            isShowDialog = true,
            block = { ApiRepository.loginByPhoneCode(phone, code, pps) },
            success = { handleLoginResult(it, phone, code) }
        )
    }

    /**
     * Picks exactly one LiveData to post, in priority order: an unsubscribing account, then a
     * required invite code, then a normal login.
     */
    fun handleLoginResult(loginEntity: UserLoginEntity?, phone: String, code: String) {
        val unsubscribeIng = loginEntity?.isUnsubscribeIng()
        if (unsubscribeIng==true) {
            pendingLogin = Triple(loginEntity, phone, code)
            unsubscribeLive.postValue(true)
        } else {
            // Phone and code are posted as a two-item list so the invite screen can repeat the
            // login with them.
            if (loginEntity?.needInviteCodeFlag==1) {
                val list = listOf(phone, code)
                inviteCodeLive.postValue(list)
            } else {
                // A null entity also lands here, so observers of userLoginLive must handle null.
                userLoginLive.postValue(loginEntity)
            }
        }
    }

    fun sendCode(phone: String, type: Int = 0) {
        launchWithBase(
            block = { ApiRepository.setStatusForId(type, phone) },
            success = { onSendCodeSuccess(phone, it) },
            error = { showErrorToast(it) },
            isShowDialog = true
        )
    }

    private fun onSendCodeSuccess(phone: String, it: BaseGenericResponse<*>) {
        // Debug builds post a null message; other builds pass on the server's msg with the phone.
        val message = if (DebugConstant.isDebug()) {
            null
        } else {
            it.msg
        }
        sendCodeResult.postValue(Pair(phone, message))
    }

    private fun showErrorToast(it: evdavo.taobaibai.base.basemvvm.ResponseThrowable) {
        it.msg?.let { msg -> ToastUtils().showToast(msg) }
    }

    /**
     * Runs CancellationTask with the optional code and token and posts its Boolean outcome to
     * cancellationLive.
     */
    fun cancelAccount(code: String?, token: String) {
        launchWithResult(
            block = { CancellationTask(code, token).run() },
            success = { onCancellationDone(it) }
        )
    }

    private fun onCancellationDone(it: Boolean) {
        cancellationLive.postValue(it)
    }

    fun stopCountDown() {
        countDownJob?.cancel()
    }

    private fun ignoreResult(success: Boolean) {
        // The report result is not used.
    }

    /**
     * Prefers the third-party login response held by the app view model; without one it falls back
     * to the stored nickname and avatar.
     */
    private fun buildLoginGuide(): LoginGuide {
        val viewModel = (Utils.castAppContext() as App<*>).viewModel
        val resp = viewModel.thirdLoginResponse
        val media = (Utils.castAppContext() as App<*>).viewModel.shareMedia
        val loginGuide = if (resp != null) {
            var nick = ThirdLogin.getDisplayName(media, resp).orEmpty()
            nick = sanitizeNickName(nick)
            // A missing icon URL falls back to defaultAvatar, so headImg is never null on this
            // branch.
            val headImg = ThirdLogin.getIconUrl(media, resp) ?: defaultAvatar
            LoginGuide(nickName = nick, headImg = headImg)
        } else {
            LoginGuide(nickName = LoginUtils.getNickname(), headImg = LoginUtils.getAvatar())
        }
        return loginGuide
    }

    /**
     * Keeps the first 13 characters and blanks the whole name if any character falls outside CJK
     * ideographs in the given range, ASCII letters, digits, underscore or hyphen; for example "Tom
     * Lee" becomes "" because of the space, while "tom_lee-1" is kept.
     */
    fun sanitizeNickName(nickName: String): String {
        var nick = nickName.take(13)
        val regex = Regex("^[\u4e00-\u9fa5a-zA-Z0-9_-]{0,}$")
        if (!regex.matches(nick)) {
            nick = ""
        }
        return nick
    }

    /**
     * Delegates to the two-argument checkAdState, passing this view model.
     */
    fun checkAdState(settingInfo: SettingInfoEntity) {
        checkAdState(settingInfo, this)
    }

    private fun onSettingInfoError(it: evdavo.taobaibai.base.basemvvm.ResponseThrowable) {
        settingInfoLive.postValue(null)
    }

    /**
     * On a first install from one specific channel, an identity request is built and sent through
     * the app view model before the setting is posted.
     */
    private fun onSettingInfoLoaded(it: SettingInfoEntity?) {
        val channel = ChannelUtils.getInstance().getChannel(getApplication())
        if (LoginUtils.isFirstInstall() && channel == ChannelEnum.bytedance.value) {
            val request = IdentityUtils.buildRequest(getApplication())
            (Utils
                .castAppContext() as App<*>)
                .viewModel
                .sendXingTuRequest(request)
        }
        settingInfoLive.postValue(it)
    }

    fun loadSettingInfo() {
        launchWithResult(
            block = { ApiRepository.fetchSettingInfo() },
            success = { onSettingInfoLoaded(it) },
            error = { onSettingInfoError(it) }
        )
    }

    private fun onUserInfoLoaded(it: UserLoginEntity?) {
        userLoginLive.postValue(it)
    }

    fun loadUserInfo() {
        launchWithResult(
            block = { ApiRepository.fetchUserLogin() },
            success = { onUserInfoLoaded(it) }
        )
    }

    /**
     * Posts 60 at once, then 59 down to 0 one second apart, so the whole countdown lasts 60
     * seconds; the phone argument is not read.
     */
    fun startCountDown(phone: Int) {
        // Cancelling first keeps a restarted countdown from interleaving its values with the
        // previous one.
        countDownJob?.cancel()
        countDownLive.postValue(60)
        countDownJob = launchIO {
            for (second in 59 downTo 0) {
                delay(1000)
                countDownLive.postValue(second)
            }
        }
    }

    /**
     * Returns null either when no guide is cached or when the server reports failure; on failure
     * the message is toasted on the main thread.
     */
    suspend fun createDocument(): BaseGenericResponse<DocumentEntityItem?>? {
        val guide = loginGuide ?: return null
        val response = ApiRepository.fetchDocument(guide)
        return if (response.success) {
            response
        } else {
            withContext(Dispatchers.Main) { response.msg?.let { ToastUtils().showToast(it) } }
            null
        }
    }


    fun changePhone(code: String, phone: String) {
        launchWithNullableResult(
            block = { ApiRepository.submitFeedback(code, phone) },
            success = { resultLive.postValue(Triple(true, "", it)) }
        )
    }

    /**
     * Builds the guide once and caches it; later calls return the same object, including any
     * fields changed on it.
     */
    fun getLoginGuide(): LoginGuide = loginGuide ?: buildLoginGuide().also { loginGuide = it }

    /**
     * Uploads synchronously as an avatar resource; on a null result it toasts on the main thread
     * and returns null.
     */
    suspend fun uploadImage(path: String): Triple<String, String, Long>? {
        val info = UploadManager.createInstance().uploadSync(
            getApplication(),
            path,
            ResourceTypeEnums.AVATAR,
            true
        )
        if (info == null) {
            withContext(Dispatchers.Main) { ToastUtils().showToast("Upload failed") }
        }
        return info
    }

    // Suspends until the image has been downloaded to local storage.
    private suspend fun downloadImage(url: String): String = suspendCoroutine { continuation ->
        DownloadUtils.download(
            url,
            object : DownloadUtils.DownloadCallback {
                // The success flag is ignored; a null file resumes with an empty path rather than
                // an exception.
                override fun onComplete(file: File?, success: Boolean) {
                    continuation.resume(file?.absolutePath.orEmpty())
                }
            },
            directory = Utils.getAppContext().getImagePlanetDir()
        )
    }

    /**
     * If the guide still holds the stored avatar, nothing is uploaded and that avatar is returned
     * with an empty second value and 0.
     */
    suspend fun uploadGuideAvatar(): Triple<String, String, Long>? {
        val guide = loginGuide ?: return null
        val headImg = guide.headImg ?: return null
        if (headImg == LoginUtils.getAvatar()) {
            return Triple(LoginUtils.getAvatar(), "", 0L)
        }
        // Remote images are downloaded first and the guide's headImg is replaced with the local
        // path, so the upload below reads that path.
        if (headImg.startsWith("http")) {
            guide.headImg = downloadImage(headImg)
        }
        val file = loginGuide?.headImg.orEmpty()
        return uploadImage(file)
    }

    /**
     * Missing sex becomes 0 and a missing avatar becomes an empty string; only a successful
     * response updates the locally stored nickname and cover.
     */
    suspend fun updateUserInfo(): BaseGenericResponse<Any?>? {
        val guide = loginGuide ?: return null
        val response = ApiRepository.updateUserProfile(guide.nickName, guide.sex?:0, guide.avatar?:"")
        return if (response.success) {
            LoginUtils.setNickname(guide.nickName)
            LoginUtils.setCover(guide.avatar?:"")
            response
        } else {
            withContext(Dispatchers.Main) { response.msg?.let { ToastUtils().showToast(it) } }
            null
        }
    }

    fun reportActive() {
        launchWithResult(
            block = { ActiveReport().run() },
            success = { ignoreResult(it) }
        )
    }

    /**
     * A null URL, such as from a failed upload, returns null without a request.
     */
    suspend fun editAvatarUrl(url: String?): BaseGenericResponse<Any?>? {
        url ?: return null
        val response = ApiRepository.updateUserField("avatar", url)
        return if (response.success) {
            response
        } else {
            withContext(Dispatchers.Main) { response.msg?.let { ToastUtils().showToast(it) } }
            null
        }
    }

    /**
     * On success posts the edited key and value, so observers of resultLive can tell which field
     * changed.
     */
    fun editUserInfo(key: String, value: String) {
        launchWithNullableResult(
            block = { ApiRepository.updateUserField(key, value) },
            success = { resultLive.postValue(Triple(true, key, value)) }
        )
    }

    fun requestLoginGuide() {
        launchUI(block = {
            showLoading()
            // The avatar upload, the birth record and the profile update; loadLoginGuide posts the
            // outcome and hides the loading, and the error handler hides it on failure.
            withContext(Dispatchers.IO) { loadLoginGuide() }
        }, error = {
            onLoginGuideError(it)
        })
    }

    private fun onLoginGuideError(it: Throwable) {
        hideLoading()
    }

    /**
     * Upload and avatar edit run in sequence on the IO dispatcher, and the loading indicator is
     * hidden on both success and error.
     */
    fun updateAvatar(path: String) {
        launchUI(block = {
            showLoading()
            withContext(Dispatchers.IO) {
                val uploaded = uploadImage(path)
                val response = editAvatarUrl(uploaded?.first)
                hideLoading()
                // Reports failure when either step failed, since a failed upload leaves
                // editAvatarUrl with a null URL.
                resultLive.postValue(Triple(response != null, "avatar", uploaded?.first))
            }
        }, error = {
            onUpdateAvatarError(it)
        })
    }

    private fun onUpdateAvatarError(it: Throwable) {
        hideLoading()
    }

    /**
     * Uses the province list already held by the app view model when present; otherwise fetches it
     * and posts only a non-null result.
     */
    fun loadLocation(action: GuideActionEnum) {
        val value = getApplication<App<*>>().viewModel.provinceList.value
        if (value != null) {
            guideActionLive.postValue(Pair(action, value))
        } else {
            uiChange.showDialogEvent.call()
            launchWithNullableResult(
                isShowDialog = true,
                block = { ApiRepository.fetchProvinces() },
                success = { provinces ->
                    provinces?.let { guideActionLive.postValue(Pair(action, it)) }
                }
            )
        }
    }

    /**
     * Returns a fresh guide for the step after the given type, not the cached one: null starts at
     * GENDER_AND_BIRTHDAY, GENDER_AND_BIRTHDAY leads to BORN_AND_NOW_PLACE, and BORN_AND_NOW_PLACE
     * leads to NICKNAME_AND_AVATAR.
     */
    fun buildGuideForType(type: LoginGuideEnums? = null): LoginGuide? {
        // Reading through getLoginGuide also fills the cache, and the cached birth is carried into
        // the next steps.
        val birth = getLoginGuide().birth
        return when (type) {
            null -> buildLoginGuide().apply { guideType = LoginGuideEnums.GENDER_AND_BIRTHDAY }
            LoginGuideEnums.GENDER_AND_BIRTHDAY -> buildLoginGuide().apply {
                guideType = LoginGuideEnums.BORN_AND_NOW_PLACE
                this.birth = birth
            }
            LoginGuideEnums.BORN_AND_NOW_PLACE -> buildLoginGuide().apply {
                guideType = LoginGuideEnums.NICKNAME_AND_AVATAR
                this.birth = birth
            }
            // The last step returns a plain rebuilt guide without setting a type or copying birth.
            LoginGuideEnums.NICKNAME_AND_AVATAR -> buildLoginGuide()
        }
    }
}
