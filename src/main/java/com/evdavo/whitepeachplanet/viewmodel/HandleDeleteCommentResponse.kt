/*
 * On success, posts the comment position to pageEvent; on failure, either broadcasts a token error
 * or throws.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

//处理删除评论的逻辑
fun handleDeleteCommentResponse(
    response: BaseGenericResponse<Any?>,
    model: BaseViewModel,
    viewModel: ArticleViewModel,
    position: Int
) {
    if (response.success) {
        val dataToPost: Any? = response.data
        // Both branches post the same pair, so a null data field does not change the outcome.
        dataToPost?.let {
            viewModel.pageEvent.postValue(Pair(position, Unit))
        } ?: run {
            viewModel.pageEvent.postValue(Pair(position, Unit))
        }
    } else {
        // A token error is broadcast rather than thrown, so callers catching ResponseThrowable
        // never receive it.
        if (response.code == ERROR.TOKEN_ERROR.code) {
            model.sendTokenErrorBroadcast()
        } else {
            throw ResponseThrowable(response)
        }
    }
}
