package com.evdavo.whitepeachplanet.utils

/**
 * Distribution channels the app treats specially; value is the channel name in the manifest.
 */
enum class ChannelEnum(val value: String) {
    huawei("huawei"),
    oppo("oppo"),
    vivo("vivo"),
    bytedance("bytedance");

    val channel: String get() = value

    val channelName: String get() = value

    companion object {
        fun isKnown(channel: String?): Boolean = entries.any { it.value == channel }
    }
}
