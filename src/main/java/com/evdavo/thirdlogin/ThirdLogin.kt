/*
 * Fetches a user's profile from WeChat, Weibo or ByteDance through the social SDK, and maps each
 * of these platforms to a label, a short code and the response fields that hold its avatar and
 * nickname. Callers reach one shared instance through getInstance, which lazily reads the holder
 * object. startShare first checks whether WeChat is installed, then requests platform info. The
 * listener turns the outcome into a completeCall invocation: success with a ThirdLoginResponse
 * built from the result map, or failure with NotInstall or a null error. onStart does nothing.
 */
package com.evdavo.thirdlogin

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.evdavo.whitepeachplanet.model.entity.ThirdLoginResponse
import com.google.gson.Gson
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.bean.UmengErrorCode

@StabilityInferred(parameters = 1)
class ThirdLogin {
    companion object {
        const val TAG = "ThirdLogin"

        /**
         * The holder object is created on first access, and this lazy wrapper adds a synchronized
         * first read on top of that, so every getInstance call returns the same object.
         */
        private val lazyInstance = lazy {
            ThirdLoginHolder.instance
        }

        fun getInstance(): ThirdLogin {
            return lazyInstance.value
        }

        /**
         * Any platform other than the three listed returns null here, as it does in
         * getPlatformCode, getIconUrl and getDisplayName, so callers must handle null.
         */
        fun getPlatformName(share: SHARE_MEDIA): String? {
            return when (share) {
                SHARE_MEDIA.WEIXIN -> "微信"
                SHARE_MEDIA.SINA -> "微博"
                SHARE_MEDIA.BYTEDANCE -> "抖音"
                else -> null
            }
        }

        fun getPlatformCode(share: SHARE_MEDIA): String? {
            return when (share) {
                SHARE_MEDIA.WEIXIN -> "wx"
                SHARE_MEDIA.SINA -> "wb"
                SHARE_MEDIA.BYTEDANCE -> "dy"
                else -> null
            }
        }

        /**
         * Each platform keeps the avatar under a different key, for example Weibo's is
         * profile_image_url and ByteDance's is avatar.
         */
        fun getIconUrl(share: SHARE_MEDIA, responseModel: ThirdLoginResponse): String? {
            return when (share) {
                SHARE_MEDIA.WEIXIN -> responseModel.iconurl
                SHARE_MEDIA.SINA -> responseModel.profile_image_url
                SHARE_MEDIA.BYTEDANCE -> responseModel.avatar
                else -> null
            }
        }

        /**
         * Unlike the other mappers, media is nullable; a null value falls into the else branch and
         * yields null.
         */
        fun getDisplayName(media: SHARE_MEDIA?, responseModel: ThirdLoginResponse): String? {
            return when (media) {
                SHARE_MEDIA.WEIXIN -> responseModel.name
                SHARE_MEDIA.SINA -> responseModel.screen_name
                SHARE_MEDIA.BYTEDANCE -> responseModel.nickname
                else -> null
            }
        }
    }

    object ThirdLoginHolder {
        val instance: ThirdLogin = ThirdLogin()
    }

    fun startShare(
        activity: Activity,
        share: SHARE_MEDIA,
        completeCall: (isSuccess: Boolean, mResult: ThirdLoginResponse?, error: UmengErrorCode?) -> Unit
    ) {
        val shareApi = UMShareAPI.get(activity)
        // Only WeChat gets this install check; Weibo and ByteDance go straight to getPlatformInfo
        // even if their apps are absent.
        if (share == SHARE_MEDIA.WEIXIN && !shareApi.isInstall(activity, share)) {
            completeCall.invoke(false, null, UmengErrorCode.NotInstall)
            return
        }

        // The result arrives asynchronously through this listener, and completeCall is invoked
        // from whichever of complete, error or cancel fires.
        shareApi.getPlatformInfo(activity, share, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {
            }

            override fun onComplete(
                share_media: SHARE_MEDIA,
                action: Int,
                result: MutableMap<String, String>?
            ) {
                Log.e("onComplete", "onComplete ${Gson().toJson(result)}")
                val obj = if (result != null) ThirdLoginResponse(result) else null
                // The success flag is true exactly when the SDK returned a non-null map, so an
                // empty map still counts as success.
                completeCall.invoke(obj != null, obj, null)
            }

            override fun onError(
                share_media: SHARE_MEDIA,
                action: Int,
                throwable: Throwable?
            ) {
                throwable?.printStackTrace()
                // Error and cancel both report false with a null error code, so a caller cannot
                // tell them apart; only the WeChat install check supplies a code.
                completeCall.invoke(false, null, null)
            }

            override fun onCancel(share_media: SHARE_MEDIA?, action: Int) {
                completeCall.invoke(false, null, null)
            }
        })
    }
}
