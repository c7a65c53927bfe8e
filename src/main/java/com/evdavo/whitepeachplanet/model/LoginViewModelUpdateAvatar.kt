/*
 * Uploads the image at filePath, then, only when the upload result has a non-null first value,
 * passes that value to editAvatarInfo. It reports the success flag and new avatar through
 * updateAvatarResult on the main thread.
 */
package com.evdavo.whitepeachplanet.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 头像上传异步任务
 */
private suspend fun uploadTask(viewModel: LoginViewModel, filePath: String) =
    viewModel.uploadImage(filePath)

/**
 * 更新头像
 */
internal suspend fun LoginViewModel.updateAvatarWork(filePath: String) {
    coroutineScope {
        // Each async is awaited at once, so the upload and the edit run one after the other.
        val uploadImageResult = async { uploadTask(this@updateAvatarWork, filePath) }.await()
        // If the upload returns null, the avatar falls back to an empty string and the success
        // flag is false.
        val newAvatar = uploadImageResult?.first ?: ""

        //编辑信息
        val editInfoSuccess = uploadImageResult?.first?.let {
            async {
                editAvatarInfo(it)
            }.await()?.success ?: false
        } ?: false

        withContext(Dispatchers.Main) {
            updateAvatarResult(editInfoSuccess, newAvatar)
        }
    }
}
