/*
 * Mutable, serializable user model whose properties all have defaults, so the empty primary
 * constructor yields a blank instance. Both secondary constructors call that empty constructor
 * first and then assign their own subset of fields: one fills stored account identity, the other
 * fills login request fields such as authCode, loginType, processId and token. Any field not
 * passed keeps its default. isAstrologer is computed from astrologerFlag rather than stored.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * 用户实体类
 */

class User() : UserRequest(), Serializable {
    var id: Long? = null
    var username: String? = null
    var name: String? = null
    var password: String? = null
    var phone: String? = null  // 用户手机号
    var unionId: String? = null
    var openid: String? = null
    var clientId: Int? = null
    var delFlag: String? = null

    /**
     * Fills account identity fields; nickname is assigned to a property inherited from
     * UserRequest, and the login fields stay null.
     */
    constructor(
        id: Long,
        username: String,
        name: String,
        password: String,
        nickname: String,
        phone: String,
        unionId: String,
        openid: String,
        clientId: Int,
        delFlag: String
    ) : this() {
        this.id = id
        this.username = username
        this.name = name
        this.password = password
        this.nickname = nickname
        this.phone = phone
        this.unionId = unionId
        this.openid = openid
        this.clientId = clientId
        this.delFlag = delFlag
    }

    /**
     * Fills login request fields; id, name and delFlag stay null, so an instance built this way
     * carries no account id.
     */
    constructor(
        authCode: String,
        clientId: Int,
        loginType: Int,
        nickname: String,
        openid: String,
        password: String,
        phone: String,
        processId: String,
        token: String,
        unionId: String,
        username: String
    ) : this() {
        this.authCode = authCode
        this.clientId = clientId
        this.loginType = loginType// 类型
        this.nickname = nickname
        this.openid = openid
        this.password = password
        this.phone = phone
        this.processId = processId
        this.token = token
        this.unionId = unionId
        this.username = username
    }

    /**
     * These initializers run inside the primary constructor, before either secondary constructor
     * body, so the values that body assigns are not reset to null even though these properties are
     * declared later.
     */
    var authCode: String? = null
    var loginType: Int? = null
    var processId: String? = null
    var token: String? = null

    var code: String? = null

    // 生日出生地等信息
    var birthCityId: Int? = null
    var birthProvinceId: Int? = null

    var currentCityId: Int? = null
    var currentProvinceId: Int? = null

    var level: Int? = null
    var state: Int? = null
    var atType: Int = 0//被@类型(1已查看0未查看)

    var isAcceptOrder: Boolean = false
    var cid: String? = null

    var servedCount: Int = 0 //被约卦次数
    var favorableRate: Int = 0 //好评率

    var astrologerStatus: Int = 0//达人状态，1达人，0非达人，默认0
    var astrologerType: Int = 0//用的是否是达人模型，默认0
    var astrologerWhiteFlag: Int = 0
    var astrologerFlag: Int = 0//达人是否注册成功，默认0
    var astrologerVoiceFlag: Int = 0//达人声线是否注册成功，默认0
    var wxBindingFlag: Boolean = false//微信是否绑定
    var wbBindingFlag: Boolean = false//微博是否绑定
    var dyBindingFlag: Boolean = false//抖音是否绑定

    var youthModeFlag: Int = 0//未成年标记：1未成年 0成年
    var likeType: Int = 0//星球点赞类型 0无 1喜欢 2不喜欢
    var replyType: Int = 0//无回复类型 0无 1有回复 2悬赏
    var constellationPreferences: List<String>? = null//查看施主星球内容，选用的星座列表，即喜欢本星座
    var likeCount: Int = 0//是否被点赞 0-未被点赞 大于0-被点赞
    var articleCount: Int = 0 //文章数
    var badgeUrl: String? = null
    var badgeName: String? = null
    var followingFlag: Boolean = false

    var msgPushType: Int = 0//消息推送 1:仅新帖通知 2:仅新消息通知 3:推送全部 0:推送关闭
    var msgNotifyType: Int = 0//逐条通知开关，0：未开启 1：已开启，默认0
    var inviteCode: String? = null//邀请码

    var tagCategoryPreferences: List<TagCategoryPreference>? = null
    var recommendPreferences: List<String>? = null//兴趣推荐

    var deviceType: Int = 1 //设备类型，0-未知；1-安卓；2-苹果
    /**
     * Nullable but defaults to 0, which the trailing comment maps to enabled; a null matches
     * neither documented value.
     */
    var personalizedRecommendationSwitch: Int? = 0 //个性化推荐开关，0-开启，1-关闭
    var followerCount: Long? = 0//粉丝总数
    var fansCount: Long? = 0//关注总数
    var hxUsername: String? = null//环信用户 id

    /**
     * Recomputed on each read from astrologerFlag only, so a user with astrologerStatus 1 and
     * astrologerFlag 0 reports false.
     */
    val isAstrologer: Boolean
        get() = astrologerFlag == 1
}
