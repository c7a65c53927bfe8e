package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.Order
import okhttp3.RequestBody

//订阅文章
suspend fun articlePay(body:RequestBody): BaseGenericResponse<Order?> = API.instance.service.createOrderByContent(body)
