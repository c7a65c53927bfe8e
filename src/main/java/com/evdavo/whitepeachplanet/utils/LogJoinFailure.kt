/*
 * Dismisses a possibly null bar and logs the error under the joinRoom tag.
 */
package com.evdavo.whitepeachplanet.utils

import evdavo.taobaibai.base.widget.LoadingProgressBar
import evdavo.taobaibai.net.utils.LogUtils

internal fun logJoinFailure(bar: LoadingProgressBar?, error: Throwable) {
    bar?.dismiss()
    LogUtils.log("joinRoom", "identityJudgment: $error")
}
