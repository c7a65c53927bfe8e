/*
 * Supplies the resource id of the notification bar's small icon.
 */
@file:JvmName("CallServiceKt")

package com.evdavo.whitepeachplanet.service

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.selectRes

/**
 * 通知栏小图标
 */
fun getNotificationIcon(): Int {
    // selectRes decides whether d4 or c4 is returned.
    return selectRes(R.drawable.d4, R.drawable.c4)
}
