/*
 * Module-visible entry point handing a call response and error unchanged to callVisibleCheck,
 * returning its result.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal fun ChatViewModel.invokeCallVisibleCheck(response: AstrologerCallResponse?, error: ResponseThrowable?) =
    callVisibleCheck(response, error)
