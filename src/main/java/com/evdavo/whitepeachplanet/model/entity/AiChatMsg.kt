package com.evdavo.whitepeachplanet.model.entity

/**
     * AI聊天记录
     */
    data class AiChatMsg(
        val id: Long = 0,
        val requestId: String = "",
        val fromUserId: String = "",
        val fromUserName: String = "",
        val fromUserPhone: String = "",
        val sessionId: String = "", //用户会话id
        val msgClientId: String = "", //客户端ID
        val msgType: Int = 0,  //消息类型，0:文本 1:图片 2:事件 3:记录卡片
        val bizType: Int = 0, //业务类型 0:问答 1:事件
        val triggerType: Int = 0,  //是否是系统主动来信 0：否，1：是
        val msgContent: String? = null, //大模型返回数据
        val replyContent: List<String>? = null, //最终整理的话
        val visibleFlag: Int = 0, //是否前端可见
        val isPaid: Int = 0, //是否付费提问 (1是)
        val tokenInput: Int = 0,
        val tokenOutput: Int = 0,
        val bookmarkId: Int = 0,
        val firstFlag: Int? = null,
        val userProfileIds: List<String> = listOf(),  //历史用户画像ID
        val userProfiles: List<DocumentRequest> = listOf() //历史用户画像数据
    )
