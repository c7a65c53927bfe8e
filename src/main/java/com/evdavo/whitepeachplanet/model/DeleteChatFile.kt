/*
 * Deletes the chat log file if it exists, then dismisses the dialog on the main thread, because
 * the finally block runs even when deletion throws.
 */
package com.evdavo.whitepeachplanet.model

import evdavo.taobaibai.net.utils.PlantLogUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AIChatViewModel.deleteChatFile() {
    val filePath = PlantLogUtils.getChatFilePath()
    try {
        val file = File(filePath)
        if (file.exists()) {
            // The Boolean result of delete is ignored, so a failed deletion goes unnoticed.
            file.delete()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        withContext(Dispatchers.Main) {
            dismissDialog()
        }
    }
}
