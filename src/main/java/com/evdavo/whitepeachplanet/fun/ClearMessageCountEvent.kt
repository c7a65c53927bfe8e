package com.evdavo.whitepeachplanet.`fun`

/**
 * 功能描述:  清除未读消息数
 */

class ClearMessageCountEvent(val index: Int?=null) {
}
