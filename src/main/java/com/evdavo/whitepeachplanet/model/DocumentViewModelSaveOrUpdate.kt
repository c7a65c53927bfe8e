/*
 * Saves or updates a document through the repository and, for a non-null response, stores its
 * docCode, then compiles, auto-compiles or refreshes files by request type.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.DocumentRequest

suspend fun DocumentViewModel.saveOrUpdateDocument(
    url: DocumentRequest,
    showLoading: Boolean = false
) {
    handleNullableResponseException({
        repository.saveOrUpdateDocument(url)
    }, {
        // A null response skips every follow-up step.
        it?.run {
            doc = this.docCode
            if (type == DocRequestType.COMPILE.type) {
                compileDoc(this@saveOrUpdateDocument)
            } else if (type == DocRequestType.AUTO_COMPILE.type) {
                autoCompile(bindServiceState)
            } else notifyUpdateFiles()
            // After a push, the held remote request has its push flag cleared and is sent again.
            if (url.pushToRemote == 1) {
                val value = mRemoteRequest.value
                value?.pushToRemote = 0
                updateRequest(value)
            }
        }
    }, {
       it.print()
    }, {
        // Completion step, run after success or failure
        if (showLoading) dismissLoading()
    }, showLoading)
}
