/*
 * Passes a failed community request's message and code to handleError.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.ResponseThrowable

/**
 * 社区数据错误的处理
 */
suspend fun CommunityViewModel.refreshCommunityErrorHandler(it: ResponseThrowable){
    handleError(it.msg, it.code)
}
