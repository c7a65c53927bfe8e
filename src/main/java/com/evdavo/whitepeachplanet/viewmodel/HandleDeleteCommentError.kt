/*
 * Passes the error's message and code to the view model's showError.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

//处理删除评论错误
fun handleDeleteCommentError(error: ResponseThrowable, model: BaseViewModel) {
    model.showError(error.msg, error.code)
}
