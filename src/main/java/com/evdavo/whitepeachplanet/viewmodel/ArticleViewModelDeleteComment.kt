package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API

/**
 * 删除评论
 */
internal suspend fun ArticleViewModel.deleteCommentWithResult(
    commentId: String,
    type: Int,
    position: Int,
    isShowLoading: Boolean
) {
    // 请求、成功、失败、结束四个回调，依次交给基类处理
    handleNullableResponseException(
        { API.service.deleteContentReply(commentId, type) },
        { pageEvent.postValue(Pair(position, Unit)) },
        { it.printStackTrace() },
        { if (isShowLoading) dismissDialog() },
        isShowLoading
    )
}
