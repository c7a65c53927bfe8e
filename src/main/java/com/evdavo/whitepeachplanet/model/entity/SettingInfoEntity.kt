/*
 * Parcelable ad-popup settings that decide whether a popup may show, judged against locally stored
 * ad data. check2Show gates the whole check. localCheck then compares the stored last time and
 * count with systemTime, and resets the count on a new calendar day.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable

import com.evdavo.whitepeachplanet.utils.DateUtils

import java.time.ZoneId

import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingInfoEntity(
    val adPopupEnabled: Int,
    val createTime: String,
    val dailyFrequencyLimit: Int,
    val id: Int,
    val intervalTime: Int, //分钟
    val timeoutThreshold: Int,
    val updateTime: String,
    val systemTime: String
) : Parcelable {
    //是否可以进行检查
    fun check2Show(): Boolean {
        // Passes only when the enabled flag is exactly 1 and the daily limit is positive.
        return adPopupEnabled == 1 && dailyFrequencyLimit > 0
    }

    // first: whether to show, second: frequency count to carry on (reset to 0 on a new day)
    fun localCheck(localData: LocalAdData): Pair<Boolean, Int> {
        val tFrequencyLimit = localData.lastFrequencyLimit
        val tLastTime = localData.lastTime
        val lastDataDate = DateUtils.parseDate(tLastTime)
        val systemDateTime = DateUtils.parseDate(systemTime)
        val data =lastDataDate?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.toLocalDate()
        val systemDate=systemDateTime?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.toLocalDate()
        // Days are compared in the device zone. If only one parse gives null, the dates differ and
        // it is treated as a new day. If both give null, they match and it is treated as the same
        // day.
        if(data!=systemDate){
            return Pair(true,0)
        }
        // On the same day, a limit of 3 with a stored count of 3 falls through to (false, 3).
        if(tFrequencyLimit < dailyFrequencyLimit){
            if(intervalTime == 0){
                return Pair(true,tFrequencyLimit)
            }
            val lastTime = DateUtils.parseDate(tLastTime)?.time?:0L
            val sysTime = DateUtils.parseDate(systemTime)?.time?:0L
            // Interval minutes are converted to milliseconds, so 30 minutes requires a gap of at
            // least 1,800,000 ms since the last show.
            val show = sysTime - lastTime >= intervalTime *60 *1000L
            return Pair(show,tFrequencyLimit)
        }
        return Pair(false,tFrequencyLimit)
    }

}
