/*
 * Runs the delete-comment request on the IO dispatcher and suspends the caller until the response
 * returns.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//删除评论放在协程里
suspend fun deleteCommentInBackground(articleId: String, replyId: Int): BaseGenericResponse<Any?> =
    withContext(Dispatchers.IO) {//后台执行网络请求
        // replyId is sent as the comment id.
        deleteCommentRequest(articleId, replyId)
    }
