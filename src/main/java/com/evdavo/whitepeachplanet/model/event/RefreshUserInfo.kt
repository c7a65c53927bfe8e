package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.entity.User

/**
 * 更新用户信息
 */
data class RefreshUserInfo(val user: User)
