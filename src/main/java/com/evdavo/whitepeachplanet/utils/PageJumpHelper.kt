/*
 * Routes users to the right screen after login or an identity lookup, and drives joining, leaving
 * and closing voice rooms. Network calls run on one shared coroutine scope and are wrapped in
 * runCatching. Most failures are only logged. Methods that show a LoadingProgressBar dismiss it on
 * both the success and the failure path. exitRoom builds on checkRoomState, and that method shares
 * querySessionOrder with checkConnectionInfoWithCallBack. saveAnd2Main stores the login data
 * first, then picks between the guide page, the interest page and the main page.
 */
package com.evdavo.whitepeachplanet.utils

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.activity.LoginGuideActivity
import com.evdavo.whitepeachplanet.activity.MainActivity
import com.evdavo.whitepeachplanet.activity.SelectiveInterestActivity
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
import com.evdavo.whitepeachplanet.ext.requestPermissionsThen
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.isCurrentAstrologer
import com.evdavo.whitepeachplanet.`fun`.runIfAudience
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.entity.UserLoginEntity
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.CloseRoomRequest
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWaitState
import com.evdavo.whitepeachplanet.model.entity.connection.JoinRoomRequest
import com.evdavo.whitepeachplanet.pay.WxUtil
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel as AppBaseViewModel
import com.geetest.onelogin.OneLoginHelper
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.widget.LoadingProgressBar
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageJumpHelper {

    companion object {

        const val logTag = "joinRoom"

        /**
         * The SupervisorJob keeps one failing launch from cancelling the other requests started on
         * this shared scope. Nothing here cancels the scope, so launched work outlives the screen
         * that started it.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /**
         * 判断该用户是否为主播，并根据结果进入不同的页面
         */
        fun identityJudgment(userId: Long, onSuccess: (User) -> Unit) {
            // The loading view is created on the top context, falling back to the app context,
            // before the request is sent.
            val loadingDialog = LoadingProgressBar(Utils.getTopContextOrApp())
            loadingDialog.showDefaultLoading()
            scope.launch {
              kotlin.runCatching {
                  API.instance.getService().getUserHomePage(userId).data
              }.onSuccess {
                  loadingDialog.dismiss()
                  // Only a flag of exactly 0 counts as an ordinary user. Any other value, for
                  // example 1, opens the astrologer home page, and onSuccess is never called.
                  if (it.astrologerFlag == 0) {
                      // 为普通用户
                      onSuccess(it)
                  } else {
                      // 为主播
                      AstrologerHomeActivity.start(Utils.getTopContextOrApp(), userId)
                  }
              }.onFailure {
                  loadingDialog.dismiss()
                  // On failure the caller gets no callback at all; only the log and the dismissed
                  // dialog remain.
                  Log.d(logTag, "identityJudgment: ")
              }
            }
        }

        /**
         * 加入语音连线
         * @param isLiveRoom 是否是直播房间进入
         */
        fun joinVoiceConnection(userId: Long, isLiveRoom: Boolean = false, onSuccess: (AstrologerVoiceRoom) -> Unit) {
            val loadingDialog = LoadingProgressBar(Utils.getTopContextOrApp())
            loadingDialog.showDefaultLoading()
            scope.launch {
                // The userId is sent as a string inside the JoinRoomRequest body.
                kotlin.runCatching { API.instance.getService().joinVoiceRoom(JoinRoomRequest(userId.toString()))
                }.onSuccess {
                    loadingDialog.dismiss()
                    if (it.success) {
                        val data =  it.data
                        // If the request succeeds but data is null, the dialog closes and nothing
                        // else happens: no toast, no service start and no callback.
                        if (data != null) {
                            // Both the service start and onSuccess sit inside the lambda given to
                            // requestPermissionsThen, together with the record-audio and
                            // phone-state permissions it is passed.
                            requestPermissionsThen(arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE
                            )) {
                                // The role is chosen from userId: if it belongs to the current
                                // astrologer the service starts as astrologer, otherwise as user.
                                runIfAudience {
                                    if (isCurrentAstrologer(userId)) {
                                        VoiceConnectionService.startAsAstrologer()
                                    } else {
                                        VoiceConnectionService.startAsUser()
                                    }
                                }
                                // onSuccess sits outside runIfAudience, so it runs whether or not
                                // that block ran.
                                onSuccess(data)
                            }
                        }
                    } else {
                        // Code 1000 shows the server's own message. Code 2210 shows fixed text
                        // that depends on isLiveRoom. Any other failure code shows nothing.
                        if (it.code == 1000) showToastWithDefaults(it.msg)
                        else if (it.code == 2210) {
                            showToastWithDefaults(
                                if (isLiveRoom) "直播已结束，请尝试其他直播间"
                                else "当前咨询师未开启连线"
                            )
                        }
                    }
                }.onFailure {
                    loadingDialog.dismiss()
                    Log.d(logTag, "identityJudgment: $it")
                }
            }
        }

        /**
         * Saves the login entity, then sends the user to the guide page, the interest page or the
         * main page, and releases the one-click login helper.
         */
        fun saveAnd2Main(
            context: FragmentActivity,
            entity: UserLoginEntity?,
            viewModel: BaseViewModel
        ){
            // A null entity returns at once, so nothing is saved, nothing navigates and
            // OneLoginHelper is not cancelled.
            entity ?: return
            // 保存用户登录数据
            LoginUtils.saveLoginEntity(entity)
            // A start with nobody logged in leaves onLoggedIn to the login (App.initApp); WeChat
            // not yet set up means it has not run in this process, so it runs once.
            if (WxUtil.context == null) MyApplication.instance.onLoggedIn()

            // 首次登录或资料未完善时进入登录引导页
            if (entity.firstLogin || entity.isUnComplete()) {
                // This branch skips the returning-user request entirely.
                LoginGuideActivity.start(context)
            } else  {
                // 判断是否为回归用户，如果是则跳转到选兴趣页；否则进入首页
                viewModel.launchWithResult(
                    { API.instance.getService().isInactiveUser() },
                    { navigateByReturningUser(context, it) },
                    { navigateToMainOnError(context, it) }
                )
            }
            // 释放一键登录auth
            OneLoginHelper.with().cancel()
        }

        /**
         * 请求失败时直接进入首页
         */
        private fun navigateToMainOnError(context: FragmentActivity, throwable: ResponseThrowable) {
            // The throwable is ignored, so a failed returning-user query still lands on the main
            // page.
            MainActivity.launchMain(context)
        }

        /**
         * A value of true opens interest selection; false opens the main page.
         */
        private fun navigateByReturningUser(context: FragmentActivity, isReturningUser: Boolean) {
            LogUtils.log("是否是回归用户：$isReturningUser")
            if (isReturningUser) {
                SelectiveInterestActivity.start(context)
            } else {
                MainActivity.launchMain(context)
            }
        }

        /**
         * 检查连线状态，结果 (是否在排麦中, 是否已接通) 发给 pairEvent；请求失败时不发
         */
        fun checkConnectionInfoWithCallBack(connectionId: Long, roomId: Long, pairEvent: MutableLiveData<Pair<Boolean, Boolean>>) {
            // The work runs on the background scope, which is why the result goes out through
            // postValue. A null state posts (false, false). A state in the queue but not yet
            // connected posts (true, false).
            scope.launch {
                runCatching { querySessionOrder(roomId) }
                    .onSuccess { pairEvent.postValue(Pair(it?.isHaveSessionOrderId() == true, it?.isConnect() == true)) }
                    .onFailure { Log.d(logTag, "checkConnectionInfo $connectionId: $it") }
            }
        }

        /**
         * 查询房间内当前用户的排麦状态，在排麦中则撤销排麦，之后在主线程回调
         */
        fun checkRoomState(roomId: Long, onChecked: () -> Unit) {
            scope.launch {
                runCatching {
                    // If the state is null or has no session order, nothing is cancelled.
                    val state = querySessionOrder(roomId)
                    if (state?.isHaveSessionOrderId() == true) API.commonServices().cancelOrderSession(state.sessionOrderId)
                }.onFailure { Log.d(logTag, "checkRoomState: $it") }
                // This call sits outside runCatching, so onChecked runs on the main thread even
                // when the query or the cancel fails. That is what lets exitRoom always finish.
                withContext(Dispatchers.Main) { onChecked() }
            }
        }

        /**
         * 退出房间：撤销当前用户在房间内的排麦，之后在主线程回调；传入 progressBar 时期间显示加载
         */
        fun exitRoom(roomId: Long, progressBar: LoadingProgressBar?, onExited: () -> Unit) {
            // A null progressBar skips the loading display but still exits.
            progressBar?.showDefaultLoading()
            checkRoomState(roomId) {
                // The bar is dismissed inside the main-thread callback from checkRoomState.
                progressBar?.dismiss()
                onExited()
            }
        }

        /**
         * The roomId is put as a string into a map, which is turned into the request body. The
         * data returned may be null.
         */
        private suspend fun querySessionOrder(roomId: Long): ConnectionWaitState? =
            API.commonServices().querySessionOrder(AppBaseViewModel.createRequestBody(hashMapOf("roomId" to roomId.toString()))).data

        /**
         * 关闭语音房间
         */
        fun closeRoom(roomId: Long) {
            // Fire-and-forget: the caller gets no result, and a failure is only logged.
            scope.launch {
                runCatching { API.commonServices().closeVoiceRoom(CloseRoomRequest(roomId)) }
                    .onFailure { Log.d(logTag, "closeRoom: $it") }
            }
        }

        /**
         * 退出确认弹窗
         */
        fun showExitConfirmDialog(context: Context, content: String, sureStr: String, sureCallBack: () -> Unit, mCancelCallBack: () -> Unit) {
            // The confirm callback goes to the constructor; the text, the OK label and the cancel
            // callback are set before show.
            CommonDialog(context, sureCallBack).apply {
                this.content = content
                okText = sureStr
                cancelCallback = mCancelCallBack
            }.show()
        }

        fun toAstrologerHome(uid: Long) {
            val loadingBar = LoadingProgressBar(Utils.getTopContextOrApp())
            loadingBar.showDefaultLoading()
            scope.launch {
                runCatching {
                    API.instance.getService().getConsultantHomePage(uid).data
                }.onSuccess {
                    loadingBar.dismiss()
                    // A null consultant page closes the loading bar without navigating anywhere.
                    if (it != null) {
                        AstrologerHomeActivity.startWithInfo(Utils.getTopContextOrApp(), uid, it)
                    }
                }.onFailure {
                    loadingBar.dismiss()
                    Log.d(logTag, "identityJudgment: ")
                }
            }
        }
    }
}
