/*
 * Runs the response handling inside coroutineScope, so a ResponseThrowable thrown there reaches
 * the suspending caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

//处理删除评论结果
suspend fun handleDeleteCommentResult(
    response: BaseGenericResponse<Any?>,
    model: BaseViewModel,
    viewModel: ArticleViewModel,
    position: Int
) = coroutineScope {
    handleDeleteCommentResponse(response, model, viewModel, position)
}
