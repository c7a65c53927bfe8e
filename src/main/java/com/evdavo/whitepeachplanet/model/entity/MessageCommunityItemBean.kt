package com.evdavo.whitepeachplanet.model.entity

data class MessageCommunityItemBean(
    //点赞、回复、@我的实体类
    val articleId: String,
    val authorUserId: Long,
    val commentId: String,
    val content: String,
    val createTime: String,
    val delFlag: String,
    val id:Long,
    val messageType: String,
    val parentCommentId: String,
    val receivedContent: String,
    val receiverId: Long,
    val replyId: String?,
    val replyType: Int,
    val senderId: Long,
    val senderName: String,
    val originalDelFlag: String,
    var avatar: String,
    var fateTagInfo: FateTagInfo?,
    var contentType: Int?
) {
    /**
     * Only the exact string "1" marks the original content deleted; any other value, null-free,
     * reads as present.
     */
    fun isContentDelete() :Boolean{
        return originalDelFlag == "1"
    }

    /**
     * Checks this message's own delFlag, separate from the originalDelFlag of its content.
     */
    fun isDelete() :Boolean{
        return delFlag == "1"
    }

    // avatar、fateTagInfo、contentType 不参与输出
    override fun toString(): String {
        // Replaces only the generated toString; equals and hashCode still compare every field.
        return "MessageCommunityItemBean(articleId='$articleId', authorUserId=$authorUserId, commentId='$commentId', " +
                "content='$content', createTime='$createTime', delFlag='$delFlag', id=$id, messageType='$messageType', " +
                "parentCommentId='$parentCommentId', receivedContent='$receivedContent', receiverId=$receiverId, " +
                "replyId='$replyId', replyType=$replyType, senderId=$senderId, senderName='$senderName', " +
                "originalDelFlag='$originalDelFlag')"
    }
}
