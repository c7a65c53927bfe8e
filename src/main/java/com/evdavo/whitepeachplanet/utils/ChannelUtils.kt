/*
 * Holds one lazily created ChannelUtils that reads the channel name from the application's
 * manifest meta-data under CHANNEL_VALUE. It remembers that name in channel for later calls.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

class ChannelUtils private constructor() {

    var channel: String? = null

    companion object {

        @JvmStatic
        fun getInstance(): ChannelUtils {
            return SharedInstanceHolder.value
        }

        const val CHANNEL_KEY = "CHANNEL_VALUE"

        /**
         * The lazy wrapper just hands back Holder.holder, so getInstance always returns that same
         * object.
         */
        private val INSTANCE_LAZY_HOLDER = lazy {
            createInstance()
        }

        private val SharedInstanceHolder: Lazy<ChannelUtils>
            get() = INSTANCE_LAZY_HOLDER

        private fun createInstance(): ChannelUtils {
            return Holder.holder
        }
    }

    object Holder {
        val holder = ChannelUtils()
    }

    fun getChannel(context: Context): String? {
        if (channel != null) {
            return channel
        }
        var ai: ApplicationInfo? = null

        try {
            val packageManager = context.packageManager
            ai = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // When meta-data is missing, or the key is absent and getString gives null, nothing is
            // cached and the next call queries the package manager again.
            if (ai.metaData != null) {
                channel = ai.metaData.getString(CHANNEL_KEY)
                return channel
            }

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    fun isKnownChannel(context: Context): Boolean {
        val channel = getChannel(context)
        return ChannelEnum.isKnown(channel)
    }

}
