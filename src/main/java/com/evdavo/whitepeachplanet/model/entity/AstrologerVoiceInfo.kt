/*
 * Holds a voice-chat astrologer's listing data on top of the inherited room fields and turns it
 * into display strings. The list getters join inherited skill, tool and style collections by each
 * item's name with a " | " separator, while the other helpers map numeric fields to labels such as
 * price units, case counts and service hours.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.annotation.Keep
import com.evdavo.whitepeachplanet.ext.joinWithDash

@Keep
 class AstrologerVoiceInfo(
    //语音陪聊背景
     var zoneBackgroundImg: String = "",
    //在线状态，1为在线
     var liveStatus: Int = 0,
    //咨询价格
     var consultantPrice: Int = 0,
    //语音价格
     var voicePrice: Int = 0,
    //月接单数
     var monthOrderCount: Int = 0,
    //咨询总小时
     var consultantHours: Int = 0,
    //派盘量
     var caseNumber: Int? = null,
    //价格计算，0按分钟，否则按次
     var priceType: Int = 0,
    //是否接单
     var isAcceptOrder: Boolean = false,
    //二专区名称
     var secondZoneNames: MutableList<String> = mutableListOf(),
    //专区文字颜色
     var zoneTextColor: String = "",
    // 太阳星座
     var astrologerSunSignName: String = "",
     var astrologerSex: Int = 0,
     var astrologerAge: Int = 0,
    //从业年限
     var workYears: Int? = null
): HomeOnLineRoom() {

    /**
     * 是否为在线
     * @return Boolean
     */
    fun isLiveState() = liveStatus == 1

    /**
     * 卦师价格单位
     */
    fun getPriceUnit(): String{
        // Only priceType 0 means per minute; any other value, such as 2, gives the per-session
        // unit "/次".
        return if(priceType == 0) "/min" else "/次"
    }

    // 技能领域
    val skilledField2: String
        get() = joinWithDash(this.skilledField, " | ") {
            it.name
        }

    // 使用工具
    val skilledTool: String
        get() = joinWithDash(this.skilledTools, " | ") {
            it.name
        }

    // 占卜风格
    val styleField: String
        get() = joinWithDash(this.style, " | ") {
            it.name
        }

    /**
     * 派盘量
     */
    fun caseNumberStr(): String{
        // Both null and 0 show "-"; a value of 12 shows "12+个".
        return if(caseNumber != null && caseNumber != 0){
            caseNumber.toString()+"+个"
        }else{
            "-"
        }
    }

    /**
     * 累计服务
     */
    fun consultantHoursStr(): String{
        // For example, consultantHours 0 gives "0+小时" and 35 gives "35+小时".
        val str = consultantHours.toString()+"+小时"
        return if(str == null){
            "+小时"
        }else str
    }
}
