/*
 * Quits a room by handing its numeric id as a string, a progress bar and a follow-up action to
 * PageJumpHelper.
 */
package com.evdavo.whitepeachplanet.utils

import evdavo.taobaibai.base.widget.LoadingProgressBar

import kotlinx.coroutines.CoroutineScope

// 以字符串形式的房间号交给 PageJumpHelper 处理，并在其中执行 function
private suspend fun CoroutineScope.quietRoom(
    roomId: Long,
    progressBar: LoadingProgressBar,
    function: suspend () -> Unit
) {
    // The id goes through toString, so 123L is passed as "123".
    PageJumpHelper.quitRoomStatic(roomId.toString(), progressBar) {
        function.invoke()
    }
}
