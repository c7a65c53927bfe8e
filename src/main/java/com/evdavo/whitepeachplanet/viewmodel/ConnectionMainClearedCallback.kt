/*
 * An EMCallBack whose success and error callbacks both do nothing.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.hyphenate.EMCallBack

class ConnectionMainClearedCallback : EMCallBack {
    override fun onSuccess() {}
    override fun onError(error: Int, message: String?) {}
}
