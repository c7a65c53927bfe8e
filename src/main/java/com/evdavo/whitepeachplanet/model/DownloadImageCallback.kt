/*
 * Bridges the download callback to a suspended coroutine by resuming it with the downloaded file's
 * path.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.utils.DownloadUtils
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DownloadImageCallback(
    private val continuation: Continuation<String?>
) : DownloadUtils.DownloadCallback {
    /**
     * A null file resumes the waiting caller with null.
     */
    override fun onComplete(file: File?, success: Boolean) {
        continuation.resume(file?.path)
    }
}
