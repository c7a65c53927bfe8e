/*
 * Receives an EMCallBack result; both the success and error handlers do nothing.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.hyphenate.EMCallBack

class IniUserInfoCallback : EMCallBack {

    override fun onSuccess() {
    }

    override fun onError(code: Int, error: String?) {
    }

}
