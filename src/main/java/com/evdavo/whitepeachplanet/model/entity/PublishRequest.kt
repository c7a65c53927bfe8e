/*
 * Holds one publish request as a mutable, serializable set of nullable fields, with no primary
 * constructor. Callers either start from the empty constructor and assign fields, or use one of
 * three secondary constructors that fill different subsets. Any field a constructor leaves alone
 * keeps its declared default: articleType and deepReadingFlag are 0, shortOrLongArticle is the
 * long-article type, and the rest are null. No constructor sets the reservation fields or
 * payloads, so they must be assigned after construction.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import java.io.Serializable

/**
 * 常规发布请求
 * @property userId 作者 id
 * @property title 标题
 * @property content 内容 html
 * @property normalContent 纯文本内容
 * @property articleType 文章类型
 * @property sysTags 系统标签
 * @property customTags 自定义标签
 * @property images 图片
 * @property atUsers @成员
 * @property location 定位
 * @property audio 音频
 * @property locationName 地址描述
 * @property subjectTalks 话题
 * @property nickname 作者昵称
 *
 */
class PublishRequest : Serializable {
    var atUsers: List<AtUser>? = null
    var audio: Audio? = null
    var content: String? = null
    var customTags: List<String>? = null
    var images: List<Image>? = null
    var location: Location? = null
    var locationName: String? = null
    var nickname: String? = null
    var subjectTalks: List<Subject>? = null
    var sysTags: List<String>? = null
    var title: String? = null
    var userId: Long? = null
    /**
     * Nullable but starts at 0, and none of the constructors assign it.
     */
    var articleType: Int? = 0
    /**
     * Defaults to the long-article type; only the fifteen-argument constructor overrides it.
     */
    var shortOrLongArticle: Int = ArticleTypeEnum.APP_LONG_ARTICLE.type
    var deepReadingFlag: Int? = 0
    var normalContent: String? = null

    // 通过预约的属性
    var buyerUserId: Long? = null //  预约用户id
    var id: String? = null //  预约文章id
    var orderId: String? = null //  预约订单id
    var video: Video? = null //  预约短视频对象

    var contentTeam: ContentTeam? = null //  预约文章的队友对象

    var introduction: String? = null //  预约文章的文章大纲

    var payloads: Array<Int>? = null

    /**
     * Without this explicit no-argument constructor none would exist, because the class declares
     * only secondary constructors; it leaves every field at its default.
     */
    constructor() {}

    /**
     * Most parameters are non-null, but audio and images are stored as given and may be null;
     * normalContent, deepReadingFlag and shortOrLongArticle keep their defaults.
     */
    constructor(
        atUserIds: List<AtUser>,
        audio: Audio?,
        content: String,
        customTags: List<String>,
        images: List<Image>?,
        location: Location,
        locationName: String,
        nickname: String,
        subjectTalks: List<Subject>,
        sysTags: List<String>,
        title: String,
        userId: Long
    ) {
        this.atUsers = atUserIds
        this.audio = audio
        this.content = content
        this.customTags = customTags
        this.images = images
        this.location = location
        this.locationName = locationName
        this.nickname = nickname
        this.subjectTalks = subjectTalks
        this.sysTags = sysTags
        this.title = title
        this.userId = userId
    }

    /**
     * Positional callers must follow this order: deepReadingFlag sits between sysTags and title,
     * while normalContent and shortOrLongArticle come after userId.
     */
    constructor(
        atUserIds: List<AtUser>,
        audio: Audio?,
        content: String,
        customTags: List<String>,
        images: List<Image>?,
        location: Location,
        locationName: String,
        nickname: String,
        subjectTalks: List<Subject>,
        sysTags: List<String>,
        deepReadingFlag: Int,
        title: String,
        userId: Long,
        normalContent: String,
        shortOrLongArticle: Int
    ) {
        this.normalContent = normalContent
        this.atUsers = atUserIds
        this.audio = audio
        this.content = content
        this.customTags = customTags
        this.images = images
        this.location = location
        this.locationName = locationName
        this.nickname = nickname
        this.subjectTalks = subjectTalks
        this.sysTags = sysTags
        this.title = title
        this.userId = userId
        this.shortOrLongArticle = shortOrLongArticle
        this.deepReadingFlag = deepReadingFlag
    }

    /**
     * Sets only title, content and userId; lists, location and author fields stay null.
     */
    constructor(
        title: String,
        content: String,
        userId: Long
    ) {
        this.title = title
        this.content = content
        this.userId = userId
    }
}
