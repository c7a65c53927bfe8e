package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.HistoryCreateRequest

//创建历史记录
suspend fun createHistory(request: HistoryCreateRequest) : BaseGenericResponse<Any?> = API.instance.service.createHistory(request)
