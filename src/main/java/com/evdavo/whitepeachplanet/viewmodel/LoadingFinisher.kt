/*
 * Dismisses the loading indicator, but only when the caller asked for one to be shown.
 */
package com.evdavo.whitepeachplanet.viewmodel

/**
 * 统一处理关闭 loading 的行为。
 */
internal fun ConnectionMainViewModel.finishLoadingIfShown(
    showLoading: Boolean
) {
    if (showLoading) {
        uiChange.dismissLoadingEvent.call()
    }
}
