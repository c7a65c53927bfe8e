package com.evdavo.whitepeachplanet.`fun`

/**
 * 功能描述: 取消关注
 */
class CancelFollow( var toHxUserName: String) {
}
