/*
 * Adapts Umeng share callbacks into one Kotlin lambda. ShareListenerWrapper maps the SHARE_MEDIA
 * passed at construction to a Platform once. Each UMShareListener callback then wraps that stored
 * Platform in the matching OnShareListener case, ignoring the platform argument the callback
 * receives.
 */
package com.evdavo.umeng

import android.util.Log
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class UmengShare {
    sealed class OnShareListener {
        data class OnStart(var platform: Platform?) : OnShareListener()
        data class OnResult(var platform: Platform?) : OnShareListener()
        data class OnError(val platform: Platform, val msg: String) : OnShareListener()
        data class OnCancel(val platform: Platform?) : OnShareListener()
    }

    class ShareListenerWrapper(platform: SHARE_MEDIA, var listener: (OnShareListener) -> Unit) : UMShareListener {
        val tag = "UmengShare"
        /**
         * Only QQ, QZONE, WEIXIN_CIRCLE and WEIXIN map; any other SHARE_MEDIA makes error() throw
         * IllegalStateException, so constructing the wrapper fails.
         */
        private var platform: Platform = when (platform) {
            SHARE_MEDIA.QQ -> Platform.QQ
            SHARE_MEDIA.QZONE -> Platform.QZONE
            SHARE_MEDIA.WEIXIN_CIRCLE -> Platform.WECHAT_CIRCLE
            SHARE_MEDIA.WEIXIN -> Platform.WECHAT
            else -> error("are you ok?")
        }
        override fun onStart(platform: SHARE_MEDIA) {
            listener?.invoke(OnShareListener.OnStart(this.platform))
        }

        override fun onResult(platform: SHARE_MEDIA) {
            Log.i(tag, "分享成功的回调: ")
            listener?.invoke(OnShareListener.OnResult(this.platform))
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            Log.i(tag, "分享失败的回调: ")
            t.printStackTrace()
            // OnError.msg is non-null, so a Throwable without a message is passed on as an empty
            // string.
            listener?.invoke(OnShareListener.OnError(this.platform, t.message ?: ""))
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            listener?.invoke(OnShareListener.OnCancel(this.platform))
        }
    }
}
