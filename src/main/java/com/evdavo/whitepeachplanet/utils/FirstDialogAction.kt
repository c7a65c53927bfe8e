package com.evdavo.whitepeachplanet.utils

// 弹框的第一个挂起回调（空操作）
private suspend fun firstDialogAction() {
}
