/*
 * Maps each message-acceptance option to an Int code and label.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class MessageSettingTypeEnum(var data: Int,var desc:String) {
    ALL(0,"所有人"),
    FELLOW(1,"我关注的"),
    NONE(2,"不接受任何消息")

}
