/*
 * Turns a voice clip's length in seconds into a text label and a bubble width in pixels,
 * converting the dp widths with the held context only on first use.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class VoiceIncreaseWidthUtils(var context: Context,) {

    private val minBubbleWidth: Int by lazy { 65f.dpToPx(context).toInt() } // 最小宽度
    private val bubbleWidthSmall: Int by lazy { 82f.dpToPx(context).toInt() } // 逐步增加
    private val bubbleWidthMedium: Int by lazy { 98f.dpToPx(context).toInt() } // 逐步增加
    private val bubbleWidthLarge: Int by lazy { 114f.dpToPx(context).toInt() } // 逐步增加
    private val bubbleWidthXLarge: Int by lazy { 130f.dpToPx(context).toInt() } // 逐步增加
    private val bubbleWidthXXLarge: Int by lazy { 146f.dpToPx(context).toInt() } // 逐步增加
    private val bubbleWidthMax: Int by lazy { 158f.dpToPx(context).toInt() } // 最大宽度
    private val secondsPerStep = 10
    private val widthSteps by lazy { arrayListOf(minBubbleWidth, bubbleWidthSmall, bubbleWidthMedium, bubbleWidthLarge, bubbleWidthXLarge, bubbleWidthXXLarge, bubbleWidthMax) }

    // 将时长转换为时间格式化的字符串
    fun formatDuration(duration: Int): String {
        // Up to 60 seconds shows seconds only (60 gives 60"); longer clips show minutes and
        // zero-padded seconds, so 75 gives 1' 15".
        return if (duration <= 60) {
            StringBuilder().append(duration).append("\"").toString()
        } else {
            val m = duration / 60
            val s = String.format("%02d", duration % 60)
            StringBuilder().append(m).append("' ").append(s).append("\"").toString()
        }
    }

    /**
     * 通过时长获取提供的宽度数组的下标 获取item宽度
     */
    fun getWidthForDuration(duration: Int): Int {
        // Each 10 seconds moves one step, so 25 gives index 2 (98dp); 60 or more clamps to the
        // widest step and negatives clamp to the narrowest.
        val index = (duration / secondsPerStep).coerceIn(0, widthSteps.size - 1)
        return widthSteps[index]
    }
}
