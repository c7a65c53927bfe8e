package com.evdavo.whitepeachplanet.`fun`

/**
 * desc     : 退出群聊
 */
class ExitGroup(
    var isSelf: Boolean, // 区分是否为自己主动退出
)
