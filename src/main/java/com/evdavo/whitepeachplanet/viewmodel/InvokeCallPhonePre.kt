/*
 * Module-visible entry point that passes a call response and error straight to callPhonePre.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal fun ChatViewModel.invokeCallPhonePre(response: AstrologerCallResponse?, error: ResponseThrowable?) =
    callPhonePre(response, error)
