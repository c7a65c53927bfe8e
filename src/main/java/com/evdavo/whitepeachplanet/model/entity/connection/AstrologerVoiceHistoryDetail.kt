/*
 * Holds one voice session record between an astrologer and a user, with ids, fees and duration,
 * and builds a connection-time string from createTime and an optional endTime.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.utils.DateUtils

//占星师语音历史会话记录
data class AstrologerVoiceHistoryDetail(
    val sessionId: Long = 0L,
    val roomId:Long = 0L,
    val channelId:Long = 0L,
    val astrologerUserId:Long = 0L,
    val astrologerHxUserId:Long = 0L,
    val astrologerNickName:String = "",
    val astrologerUserAvatar:String = "",
    val userId: Long = 0L, // 用户ID
    val hxUserId: String = "", // 用户ID
    val userNickName: String = "",
    val userAvatar:String = "",
    val sessionFeeStatus:Int = 0,
    val totalFee:Int = 0,
    val voiceDuration:Long = 0L,
    val createTime:String = "",
    val endTime:String? = null,//结束时间
) {
    /**
     * Returns only the formatted start when endTime is null or empty; otherwise returns the start,
     * a hyphen, then the end.
     */
    fun connectionTime():String{
        try {
            return if(endTime.isNullOrEmpty()){
                DateUtils.reformatDateTime("yyyy-MM-dd HH:mm",createTime)
            }else{//连接时间
               "${DateUtils.reformatDateTime("yyyy-MM-dd HH:mm",createTime)}-"+ if(DateUtils.reformatDateTime("yyyy.MM.dd",createTime) == DateUtils.reformatDateTime("yyyy.MM.dd",endTime)){
                    // Both times fall on the same yyyy.MM.dd day, so only the end's HH:mm is
                    // shown.
                    DateUtils.reformatDateTime("HH:mm",endTime)
                }else{
                    DateUtils.reformatDateTime("yyyy-MM-dd HH:mm",endTime)
                }
            }
        }catch (e:Exception){
            // Any exception while formatting gives an empty string rather than partial text.
            return  ""
        }
    }
}
