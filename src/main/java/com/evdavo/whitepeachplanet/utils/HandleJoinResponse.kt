/*
 * Turns a join response into either room entry or a toast. On success with room data, audio
 * recording, phone state and Bluetooth connect permissions are requested, and their callback
 * enters the room. On failure only codes 1000 and 2210 show a message, and other codes stay
 * silent.
 */
package com.evdavo.whitepeachplanet.utils

import android.Manifest
import com.evdavo.whitepeachplanet.`fun`.isCurrentAstrologer
import com.evdavo.whitepeachplanet.ext.requestPermissions
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.service.VoiceConnectionService
import evdavo.taobaibai.base.widget.LoadingProgressBar

internal fun handleJoinResponse(
    bar: LoadingProgressBar?,
    response: BaseGenericResponse<AstrologerVoiceRoom>,
    isLive: Boolean,
    astrologerId: Long,
    onEnter: (AstrologerVoiceRoom) -> Unit
) {
    // The bar closes before any branch, so it is dismissed on failure as well as on success.
    bar?.dismiss()
    if (response.success) {
        // A successful response whose data is null ends here with no entry and no message.
        response.data?.let { roomInfo ->
            requestPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT
            ) {
                // For the current astrologer's own id, leaveRoom runs before onEnter.
                if (isCurrentAstrologer(astrologerId)) VoiceConnectionService.leaveRoom()
                onEnter(roomInfo)
            }
        }
    } else {
        when (response.code) {
            1000 -> response.msg.showToastWithDefaults()
            2210 -> (if (isLive) "直播已结束，请尝试其他直播间" else "当前咨询师未开启连线").showToastWithDefaults()
        }
    }
}
