/*
 * Callback that delivers a result code with an optional file path and an optional URI.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.net.Uri

interface PhotoCallback {
    fun onPhotoResult(code:Int,file:String?,uri: Uri?)
}
