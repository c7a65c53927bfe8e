package com.evdavo.whitepeachplanet.model.entity.connection

/**
 * 语音受邀上麦聊天房间信息体
 * @property sessionId   会话id
 * @property roomId  房间id
 * @property astrologerUserId    语音房主播id
 * @property followFlag  是否关注 (1关注 0未关注)
 */
class AstrologerVoiceRoom(
    val sessionId: Long? = null,
    val roomId: Long,
    // 环信语音频道id
    val channelId: String,
    val astrologerUserId: Long,     //    主播id
    val astrologerNickName: String,      //    主播昵称
    val astrologerUserAvatar: String,    //    主播头像
    val astrologerHxUserId: String,      //    主播环信用户id
    val createTime: String,
    val currentSessionId: Long,
    val imRoomId: String,              //    房间imRoomId
    val rtcToken: String,

    val userAvatar: String,            //    语音用户头像
    var userId: Long,                  //    语音用户id
    val userNickName: String,            //    语音用户昵称

    val voiceConfigVo: VoiceConfigVo,    //    语音房配置
    val voiceStatus: Int,             //    房间状态
    val astrologerType: Int?,
    val fansNum: Int?,
    val followFlag: Int?, // 是否关注 (1关注 0未关注)
    val curFeeStatus: Int? = null,
    val curAnonymousStatus: Int? = null, // 当前连线用户是否匿名 (1匿名)
    val remainingNoticeTime: Int? = null,
    val remainingUrl: String? = null,

    ) {
    /**
     * astrologerType may be null and is passed through unchanged to AnchorData, alongside the
     * avatar and nickname of the astrologer.
     */
    fun getAnchorData() = AnchorData(astrologerUserAvatar, astrologerNickName, astrologerType)

    /**
     * Only a followFlag of exactly 1 counts as followed; null, 0 or any other value returns false.
     */
    fun isFollow() = followFlag == 1

}
