package com.evdavo.whitepeachplanet.utils

import evdavo.taobaibai.base.widget.LoadingProgressBar

// 关闭加载条
private suspend fun dismissLoadingBar(loadingProgressBar: LoadingProgressBar?) {
    // 关闭加载条
    loadingProgressBar?.dismiss()
}
