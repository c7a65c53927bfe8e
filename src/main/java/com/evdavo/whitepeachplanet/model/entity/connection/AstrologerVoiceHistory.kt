/*
 * Holds one voice connection record and turns its stored times and duration into display text.
 * connectionTime reformats createTime and endTime through DateUtils.reformatDateTime into a
 * "start~end" range, and totalMinute turns the stored duration into whole minutes.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.utils.DateUtils

data class AstrologerVoiceHistory(
    /**
     * 对方id
     */
    val astrologerUserId: Long = 0,
    /**
     * 房间id
     */
    val roomId: Long = 0,
    /**
     * 接通时长
     */
    val totalDuration: Long = 0,
    /**
     * 扣费次数
     */
    val totalNum: Int = 0,
    /**
     * 总费用
     */
    val totalFee: Int = 0,
    /**
     * 接通服务创建时间
     */
    val createTime: String = "",
    /**
     * 接通服务结束时间
     */
    val endTime: String? = null,
) {
    fun connectionTime(): String {
        // Any exception thrown while formatting makes the whole result an empty string.
        return try {
            // With no end time, only the start is shown, as "yyyy.MM.dd HH:mm", with no "~".
            if (endTime.isNullOrEmpty()) {
                return DateUtils.reformatDateTime("yyyy.MM.dd HH:mm", createTime)
            }
            val connectionTime = buildString {
                append(DateUtils.reformatDateTime("yyyy.MM.dd HH:mm", createTime))
                append("~")
                val createTimeYMD = DateUtils.reformatDateTime("yyyy.MM.dd", createTime)
                val endTimeYMD = DateUtils.reformatDateTime("yyyy.MM.dd", endTime)
                // Comparing the day-only strings picks the end format: the same day gives
                // "start~HH:mm", and a different day repeats the full date after "~".
                if (createTimeYMD == endTimeYMD) {
                    // 如果连续两个时间在同一天，则时间末尾显示小时和分钟
                    append(DateUtils.reformatDateTime("HH:mm", endTime))
                } else {
                    // 如果连续两个时间不在同一天，则时间末尾要连带年月日
                    append(DateUtils.reformatDateTime("yyyy.MM.dd HH:mm", endTime))
                }
            }
            connectionTime
        } catch (exception: Exception) {
            ""
        }
    }

    // 总通话时间，单位分钟
    fun totalMinute(): Int {
        // Integer division drops the remainder, so 119 gives 1.
        return (totalDuration / 60).toInt()
    }
}
