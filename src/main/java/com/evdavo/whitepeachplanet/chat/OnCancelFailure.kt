/*
 * Handles a failed cancel-call request by only logging the error's message under the default tag.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.utils.LogUtils
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal fun onCancelFailure(error: ResponseThrowable) {
    LogUtils.logWithDefaultTag("zhangsan onFailure ${error.message}")
}
