/*
 * Maps push type strings to enum constants; data is the matched key and desc a display label.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class PushTypeEnum(val data: String,val desc: String) {
    ORDER("order","订单详情"),
    GROUP_CHAT("groupChat","群聊"),
    SINGLE_CHAT("singleChat","单聊"),
    RTC_CALL("rtcCall","语音通话"),
    ARTICLE("article","文章详情"),
    REPORT_ARTICLE("reportArticle","咨询报告"),
    SYSTEM_MSG("systemMsg","系统消息"),
    ARTICLE_DETAIL("getDetails","文章卡片"),
    TOPIC_DETAIL("topic","话题"),
    GROUP_MSG("msgBox","小组消息"),
    REPORT_DETAIL("reportDetail","报告详情"),
    REPORT_MAIN("reportMain","报告首页"),
    AT_USER("at","@人");


    companion object{
        /**
         * Scans the constants in declaration order and returns the first whose data equals value
         * exactly, else null; "getDetails" gives ARTICLE_DETAIL, "ARTICLE" gives null.
         */
        fun valueOfType(value: String): PushTypeEnum?{
            PushTypeEnum.values().forEach {
                if (it.data == value){
                    return it
                }
            }
            return null
        }
    }
}
