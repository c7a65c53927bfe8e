/*
 * Uploads one voice file as a chain step, turning the upload manager's callbacks into a suspending
 * result through a CompletableDeferred and handing the resulting Audio to callBack.
 */
package com.evdavo.whitepeachplanet.view.publish

import android.util.Log
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.Audio
import com.evdavo.whitepeachplanet.utils.AliUploadUtil
import com.evdavo.whitepeachplanet.utils.PhotoUploadManage
import kotlinx.coroutines.CompletableDeferred

class UploadAudioHandler(
    var voicePath: String,
    var duration: Int,
    var callBack: (Audio) -> Unit
) : PublishHandler() {

    override fun cancel() {
        // Stops the upload through AliUploadUtil before the base class throws for the running
        // step.
        AliUploadUtil.getInstance().cancelUpload()
        super.cancel()
    }

    override suspend fun handlePublish() {
        notifyText("正在上传语音...")
        val audio = startUploadVoice(voicePath, duration)

        Log.i(PublishHandler.TAG, "upload audio success")
        callBack(audio)
    }

    private suspend fun startUploadVoice(path: String, duration: Int): Audio {
        // Completed from the upload callbacks; await below suspends until one of them fires.
        val complete = CompletableDeferred<Audio>()
        PhotoUploadManage.obtain(context)?.uploadVoiceTask(
            path, duration,
            object : PhotoUploadManage.OnVoiceCallBack {
                override fun onFailure4(s: String?) {
                    "音频上传失败".showToastWithDefaults()
                    // Completing exceptionally makes await throw, so callBack is skipped and later
                    // handlers in the chain do not run.
                    complete.completeExceptionally(Throwable(s))
                }

                override fun onSuccess(audio: Audio) {
                    notifyText("上传语音完成...")
                    complete.complete(audio)
                }
            })
        return complete.await()
    }
}
