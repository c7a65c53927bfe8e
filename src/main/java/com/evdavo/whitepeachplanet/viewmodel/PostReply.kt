/*
 * Posts a reply to a community message. It builds a comment request from the message item plus the
 * logged-in user's nickname and id, then sends it to the Xingpan reply endpoint or the regular
 * reply endpoint, depending on the message type.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ChildReply
import com.evdavo.whitepeachplanet.model.entity.CommentRequest
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean
import com.evdavo.whitepeachplanet.model.entity.MessageTypeEnum
import com.evdavo.whitepeachplanet.model.entity.isSecondComment
import com.evdavo.whitepeachplanet.utils.LoginUtils

/**
 * The reply id is passed only when the message type counts as a second comment; otherwise that
 * argument is null.
 */
suspend fun postReply(bean: MessageCommunityItemBean, content: String, atUserList: List<AtUser>): BaseGenericResponse<ChildReply> =
    CommentRequest(
        bean.articleId, 2, bean.parentCommentId,
        LoginUtils.getNickname(), LoginUtils.getUserId().toLong(), content,
        if (bean.messageType.isSecondComment()) bean.replyId else null,
        bean.replyType, bean.authorUserId.toString(), bean.content,
        atUserList, bean.senderId
    ).run {
        var isXpComment = false
        // A messageType that matches no enum entry gives null, so the request keeps its default
        // content type and goes to createReply.
        val type = MessageTypeEnum.entries.firstOrNull { it.data == bean.messageType }
        type?.run {
            // Fate and XinPan messages carry a content type and use their own reply endpoint
            if (isFate() || isXinPan()) {
                contentType = bean.contentType
                isXpComment = true
            }
        }
        // fateTagInfo is copied on every path, not only for Fate or XinPan messages.
        fateTagInfo = bean.fateTagInfo
        if (isXpComment) API.getService().createXingpanReply(this)
        else API.getService().createReply(this)
    }
