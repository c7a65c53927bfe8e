package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils

/** 获取推荐的商品 */
suspend fun queryRecommendGoods(): BaseGenericResponse<List<AstrologerRecommendGoods>> =
    API.service.getCommendGoodsList(LoginUtils.getUserId().toLong())
