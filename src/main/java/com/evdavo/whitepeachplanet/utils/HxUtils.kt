/*
 * Subscribes to and unsubscribes from Hyphenate presence updates for one user at a time, and
 * reports two flags to a callback: whether the user has a status value of 1 and whether a presence
 * carries the VC_START ext value. Subscribing reports once from the subscription result and again
 * from a presence listener on each update. Listeners are kept per username in a shared map so that
 * unsubscribing removes exactly those before cancelling the subscription. Neither call reaches the
 * presence manager when the client is not logged in and connected, or when the username is the
 * current user.
 */
package com.evdavo.whitepeachplanet.utils

import android.util.Log

import com.evdavo.whitepeachplanet.model.bundle.CustomPresenceEnum
import com.hyphenate.EMCallBack
import com.hyphenate.EMPresenceListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMPresence
import com.hyphenate.util.EMLog

/**
 * 环信（Hyphenate）IM 工具类
 *
 * 负责订阅/取消订阅用户在线状态（Presence），并根据通话扩展字段判断在线类型：
 * - [订阅]：判断目标用户是否在线，以及是否处于视频通话状态
 * - [取消订阅]：清除监听并取消 Presence 订阅
 */
class HxUtils {
    companion object {

        /**
         * Touched only inside blocks synchronized on the map itself; each subscribe call appends a
         * new listener, so repeated subscriptions for one username accumulate until
         * unsubscribePresences removes them.
         */
        private val presenceListeners = mutableMapOf<String, MutableList<EMPresenceListener>>()

        /**
         * 通知 Presence 更新回调
         *
         * 遍历 Presence 列表，判断扩展字段是否为 [CustomPresenceEnum.VC_START]，
         * 以通知是否处于视频通话中。
         */
        private fun notifyPresenceUpdated(
            hxUsername: String,
            callChange: (onlineStatus: Boolean, isOnVideoCall: Boolean) -> Unit,
            list: MutableList<EMPresence>?
        ) {
            // A null list reports offline and not in a call.
            val isOnline = hxUsername.hasActiveStatus(list)

            EMLog.e("HxUtils", "onPresenceUpdated $list")

            // Like isOnline, this only checks presences from this publisher.
            val online = list?.any { it.publisher == hxUsername && it.ext == CustomPresenceEnum.VC_START.value } ?: false
            callChange.invoke(isOnline, online)
        }

        /**
         * 检查指定用户是否在线
         *
         * 从 Presence 列表中筛选出目标用户，检查其 status 是否为 1（在线）。
         *
         * @return true 表示用户有 status 为 1 的状态
         */
        fun String.hasActiveStatus(list: List<EMPresence>?): Boolean {
            // True only when a presence published by this user has a non-empty statusList
            // containing the value 1; a null list or no matching publisher gives false.
            return list?.filter { it.publisher == this }
                ?.any {
                    val status = it.statusList
                    status.isNotEmpty() && (status.values.any { value -> value == 1 })
                } ?: false
        }

        /**
         * 订阅指定用户的在线状态
         *
         * 流程：
         * 1. 检查 IM 登录状态，未连接时直接回调 (false, false)
         * 2. 如果是当前用户自己，回调 (true, true) —— 自己始终在线
         * 3. 调用 [presenceManager().subscribePresences] 订阅目标用户
         * 4. 添加 Presence 变化监听，实时回调
         *
         * @param hxUsername 目标用户的环信 ID
         * @param callChange 状态回调 (onlineStatus, isOnVideoCall)
         */
        fun subscribePresences(hxUsername: String, callChange: (onlineStatus: Boolean, isOnVideoCall: Boolean) -> Unit) {
            Log.i("HxUtils", "subscribePresences $hxUsername")
            try {
                // Both checks must hold; otherwise the callback gets (false, false) without any
                // presence request.
                if (!(EMClient.getInstance().isLoggedIn && EMClient.getInstance().isConnected)) {
                    callChange.invoke(false, false)
                    return
                }

                // The current user is reported as online and in a video call without subscribing.
                if (EMClient.getInstance().getCurrentUser() == hxUsername) {
                    callChange.invoke(true, true)
                    return
                }

                // Only this username is subscribed; the result arrives later in onSuccess or
                // onError.
                EMClient.getInstance().presenceManager().subscribePresences(
                    listOf(hxUsername),
                    24 * 60 * 60L,
                    object : EMValueCallBack<List<EMPresence>> {
                        override fun onSuccess(presences: List<EMPresence>?) {
                            EMLog.e("HxUtils", "subscribePresences onSuccess $presences")

                            val hasStatus = hxUsername.hasActiveStatus(presences)
                            // Unlike notifyPresenceUpdated, the call flag here checks every
                            // returned presence regardless of publisher.
                            val online = presences?.any { it.ext == CustomPresenceEnum.VC_START.value }
                                ?: false
                            callChange.invoke(hasStatus, online)
                        }

                        // On error, the user is reported as offline and not in a call.
                        override fun onError(error: Int, errorMsg: String?) {
                            callChange.invoke(false, false)
                        }
                    }
                )

                // Registered after the subscribe request is sent, and it reuses the same callback;
                // notifyPresenceUpdated filters each delivered list by this username.
                val listener = EMPresenceListener { list ->
                    notifyPresenceUpdated(hxUsername, callChange, list)
                }
                synchronized(presenceListeners) { presenceListeners.getOrPut(hxUsername) { mutableListOf() }.add(listener) }
                EMClient.getInstance().presenceManager().addListener(listener)
            } catch (t: Throwable) {
                // Any throwable from the checks or SDK calls above is printed and reported as
                // offline and not in a call.
                t.printStackTrace()
                callChange.invoke(false, false)
            }
        }

        fun unsubscribePresences(hxUsername: String) {
            try {
                if (!(EMClient.getInstance().isLoggedIn && EMClient.getInstance().isConnected)) {
                    return
                }
                // The current user is never subscribed, so there is nothing to remove.
                if (EMClient.getInstance().getCurrentUser() == hxUsername) return

                // This removes only the presence listeners added for this user.
                synchronized(presenceListeners) { presenceListeners.remove(hxUsername) }
                    ?.forEach { EMClient.getInstance().presenceManager().removeListener(it) }
                // Success and failure of the unsubscribe request are both ignored.
                EMClient.getInstance().presenceManager()
                    .unsubscribePresences(listOf(hxUsername), object : EMCallBack {
                        override fun onSuccess() {
                        }

                        override fun onError(code: Int, error: String?) {
                        }
                    })
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
