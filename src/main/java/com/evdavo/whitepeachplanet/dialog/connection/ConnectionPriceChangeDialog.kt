package com.evdavo.whitepeachplanet.dialog.connection

import androidx.compose.runtime.Composable

// 价格变动弹窗的空内容
val priceChangeContent: @Composable () -> Unit = {}
