/*
 * Chat SDK completion callback that ignores both success and error.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.hyphenate.EMCallBack

class ConnectionMainViewModelOnDestroyCallback : EMCallBack {
    override fun onSuccess() {}

    override fun onError(code: Int, error: String?) {}

}
