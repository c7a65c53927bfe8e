package com.evdavo.whitepeachplanet.utils

// 弹框的第二个挂起回调（空操作）
private suspend fun secondDialogAction() {
}
