package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import okhttp3.RequestBody

//获取团队列表
suspend fun requestTeamList(body: RequestBody) =
    API.instance.service.getTeamList(body)
