package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

//删除评论
suspend fun deleteCommentRequest(articleId: String, commentId: Int): BaseGenericResponse<Any?> =
    API.instance.service
        .deleteContentReply(
            articleId,
            commentId
        )
