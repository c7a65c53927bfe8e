package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.entity.RtcNotifyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//不阻塞主线程
suspend fun sendRtcNotifyOffMain(request: RtcNotifyRequest) =
    withContext(Dispatchers.IO) { sendRtcNotify(request) }
