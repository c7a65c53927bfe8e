package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

//删除文章
suspend fun deleteArticle(articleId: String) : BaseGenericResponse<Any?> = API.instance.service.deleteContent(articleId)
