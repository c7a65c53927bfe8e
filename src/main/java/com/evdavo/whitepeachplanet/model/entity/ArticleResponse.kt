/*
 * Models the server's article responses: one wraps a page of articles, another wraps a single
 * article, and both carry a status code through BaseGenericResponse. Article is a mutable record
 * whose like, reply and favorite values are overwritten in place by diff, sumChildCount and the
 * ArticleAction overrides. Derived values such as isLock, contentByType and the formatted count
 * texts are computed from the current fields on every read, so no call order is needed after a
 * setter. Article and AtUser implement Serializable.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.ext.CommonDefine

import java.io.Serializable

/**
 * Response for a list of articles, where the payload is a BasePageData of Article passed straight
 * to BaseGenericResponse together with the code.
 */
class ArticleResponse(
    code: Int,
    data: BasePageData<ArticleResponse.Article>
) : BaseGenericResponse<BasePageData<ArticleResponse.Article>>(code,data) {

    /**
     * Response holding exactly one Article rather than a page, built the same way with a code and
     * the payload.
     */
    class ArticleBeanResponse(
        code: Int,
        data: Article
    ) : BaseGenericResponse<Article>(code,data)

    class AtUser(
        @JvmField val userId: Long,
        @JvmField val name: String,
        @JvmField val location: Int,
        @JvmField val length: Int
    ) : Serializable {
        fun getLength(): Int = length

        fun getLocation(): Int = location

        fun getName(): String = name

        fun getUserId(): Long = userId
    }

    class Article(
        @JvmField var atUsers: List<AtUser>,
        @JvmField var content: String,
        @JvmField var normalContent: String,
        @JvmField var contentId: String,
        @JvmField var id: String,
        @JvmField var scFavoriteId: String,
        @JvmField var customTags: List<String>,
        @JvmField var images: List<Image>,
        @JvmField var likeCount: Int,
        @JvmField var nickname: String,
        @JvmField var replyCount: Int,
        @JvmField var sysTags: List<String>,
        @JvmField var title: String,
        @JvmField var publishTime: String,
        @JvmField var avatar: String,
        @JvmField var userId: Long,
        @JvmField var isLiked: Boolean,
        @JvmField var teamId: String,
        @JvmField var teamName: String,
        @JvmField var hxUsername: String,
        @JvmField var favoriteCount: Int,
        @JvmField var replyStatus: Int,
        @JvmField var isFavorite: Boolean,
        @JvmField var price: Double,
        @JvmField var pubStatus: Int,

        /**
         * 文章类型
         * 1：约稿
         * 2：付费
         */
        @JvmField var articleType: Int,
        @JvmField var shortOrLongArticle: Int,
        @JvmField var orderId: String,
        @JvmField var createTime: String,
        @JvmField var webUnionId: String,
        @JvmField var appUnionId: String,
        @JvmField var subjectTalks: List<Subject>,
        @JvmField var audio: Audio?,
        @JvmField var video: Video? = null,
        @JvmField var followingFlag: Boolean,
        @JvmField var auditStatus: Int,
        @JvmField var browseTime: String? = null,
        @JvmField var fragmentCode: Int,
        @JvmField var astrologerType: Int,
        @JvmField var astrologerFlag: Int,
        @JvmField var havePermission: Int,
        @JvmField var wordCount: Int,
        var fateInfo: FateInfo? = null,
        var contentType: Int? = null,
        var badgeName: String? = null,
        var badgeUrl: String? = null,
    ) : Serializable, ArticleAction {

        // Copies only the five interaction values (likeCount, isLiked, replyCount, isFavorite,
        // favoriteCount) from model, leaving every other field as it was. Each check only skips a
        // write of an equal value, so afterwards these five always equal model's.
        fun diff(model: Article) {
            if (likeCount != model.likeCount) {
                likeCount = model.likeCount
            }
            if (isLiked != model.isLiked) {
                isLiked = model.isLiked
            }
            if (replyCount != model.replyCount) {
                replyCount = model.replyCount
            }
            if (isFavorite != model.isFavorite) {
                isFavorite = model.isFavorite
            }

            if (favoriteCount != model.favoriteCount) {
                favoriteCount = model.favoriteCount
            }
        }

        // Plain getters over the @JvmField fields; they return the stored reference, so a returned
        // list is the same object the article holds.
        fun getAtUsers(): List<AtUser> = atUsers

        fun getAudio(): Audio? = audio

        fun getAuditStatus(): Int = auditStatus

        // The ArticleAction overrides assign the value as given, with no range check, so a
        // negative or stale count is stored unchanged.
        override fun setActionCommentCount(count: Int) {
            replyCount = count
        }

        override fun setActionIsLike(isLike: Boolean) {
            isLiked = isLike
        }

        override fun setActionLikeCount(count: Int) {
            likeCount = count
        }

        // Sets replyCount to the number of top-level comments plus each comment's own replyCount.
        // For example, three comments with 2, 0 and 5 replies give 3 + 7 = 10. An empty list
        // resets replyCount to 0.
        fun sumChildCount(list: List<Comment>) {
            var count = list.size
            list.forEach { comment ->
                count += comment.replyCount
            }
            replyCount = count
        }

        fun getArticleType(): Int = articleType

        fun getAstrologerType(): Int = astrologerType

        fun getAstrologerFlag(): Int = astrologerFlag

        fun getAvatar(): String = avatar

        fun getBrowseTime(): String? = browseTime

        fun getContent(): String = content

        // Recomputed through CommonDefine.formatCount on every access, so it always reflects the
        // current replyCount.
        val commentText: String get() = CommonDefine.formatCount(replyCount)

        // Short articles show their content and all other types show their title. Both branches
        // are non-null String, so the empty-string fallback takes effect only if a null reached
        // the field despite its declared type.
        val contentByType: String get() {
            return if (shortOrLongArticle == ArticleTypeEnum.APP_SHORT_ARTICLE.type) {
                content
            } else {
                title
            } ?: ""
        }

        fun getContentId(): String = contentId

        fun getCreateTime(): String = createTime

        fun getCustomTags(): List<String> = customTags

        fun getFollowingFlag(): Boolean = followingFlag

        fun getId(): String = id

        fun getImages(): List<Image> = images

        fun getLikeCount(): Int = likeCount

        fun getNickname(): String = nickname

        fun getNormalContent(): String = normalContent

        fun getPrice(): Double = price

        fun getPubStatus(): Int = pubStatus

        fun getPublishTime(): String = publishTime

        fun getReplyCount(): Int = replyCount

        fun getReplyStatus(): Int = replyStatus

        fun getShortOrLongArticle(): Int = shortOrLongArticle

        fun getSysTags(): List<String> = sysTags

        fun getTitle(): String = title

        fun getUserId(): Long = userId

        fun getAppUnionId(): String = appUnionId

        fun getTeamId(): String = teamId

        fun getTeamName(): String = teamName

        fun getWebUnionId(): String = webUnionId

        fun getHxUsername(): String = hxUsername

        // Declared as a function beside the isFavorite field. This works because @JvmField
        // suppresses the getter that would otherwise share this JVM name.
        fun isFavorite(): Boolean = isFavorite

        fun getFavoriteCount(): Int = favoriteCount

        // Like commentText, these texts are formatted on each read from favoriteCount and
        // likeCount.
        val favoriteText: String get() = CommonDefine.formatCount(favoriteCount)

        val likeText: String get() = CommonDefine.formatCount(likeCount)

        fun getOrderId(): String = orderId

        fun getScFavoriteId(): String = scFavoriteId

        fun getVideo(): Video? = video

        fun getSubjectTalks(): List<Subject> = subjectTalks

        fun getFragmentCode(): Int = fragmentCode
        fun isLiked(): Boolean = isLiked
        // Uses the same comparison as contentByType, so the two always agree on whether an article
        // is short.
        val isShortText: Boolean get() = shortOrLongArticle == ArticleTypeEnum.APP_SHORT_ARTICLE.type
        // True whenever a Video object is set, whatever it contains.
        val isVideo: Boolean get() = video != null
        fun getHavePermission(): Int = havePermission

        fun getWordCount(): Int = wordCount
        // Locked only for paid articles (articleType 2) without permission. For example,
        // articleType 2 with havePermission 0 gives true, articleType 2 with havePermission 1
        // gives false, and articleType 1 gives false whatever havePermission holds.
        val isLock: Boolean get() {
            return if (isPaymentArticle()) {
                isNotPay()
            } else {
                false
            }
        }

        // Any havePermission other than exactly 1, including 0 or negative values, counts as not
        // paid.
        fun isNotPay(): Boolean {
            return !(havePermission == 1)
        }

        fun isPaymentArticle(): Boolean {
            return articleType == 2
        }

        // Checks only articleType; price and havePermission play no part here.
        val isOrderArticle: Boolean get() {
            return articleType == 1
        }

        // Setters only assign fields. Derived properties read the fields on each access, so
        // nothing else needs refreshing after a set.
        fun setAppUnionId(appUnionId: String) { this.appUnionId = appUnionId }

        fun setArticleType(articleType: Int) { this.articleType = articleType }

        fun setAstrologerFlag(astrologerFlag: Int) { this.astrologerFlag = astrologerFlag }

        fun setAstrologerType(astrologerType: Int) { this.astrologerType = astrologerType }

        fun setAtUsers(atUsers: List<AtUser>) { this.atUsers = atUsers }

        fun setAudio(audio: Audio?) { this.audio = audio }

        fun setAuditStatus(auditStatus: Int) { this.auditStatus = auditStatus }

        fun setAvatar(avatar: String) { this.avatar = avatar }

        fun setBrowseTime(browseTime: String?) { this.browseTime = browseTime }

        fun setContent(content: String) { this.content = content }

        fun setContentId(contentId: String) { this.contentId = contentId }

        fun setCreateTime(createTime: String) { this.createTime = createTime }

        fun setCustomTags(customTags: List<String>) { this.customTags = customTags }

        fun setFavorite(isFavorite: Boolean) { this.isFavorite = isFavorite }

        fun setFavoriteCount(favoriteCount: Int) { this.favoriteCount = favoriteCount }

        fun setFollowingFlag(followingFlag: Boolean) { this.followingFlag = followingFlag }

        fun setFragmentCode(fragmentCode: Int) { this.fragmentCode = fragmentCode }

        fun setHavePermission(havePermission: Int) { this.havePermission = havePermission }

        fun setHxUsername(hxUsername: String) { this.hxUsername = hxUsername }

        fun setId(id: String) { this.id = id }

        fun setImages(images: List<Image>) { this.images = images }

        fun setLikeCount(likeCount: Int) { this.likeCount = likeCount }

        fun setLiked(isLiked: Boolean) { this.isLiked = isLiked }

        fun setNickname(nickname: String) { this.nickname = nickname }

        fun setNormalContent(normalContent: String) { this.normalContent = normalContent }

        fun setOrderId(orderId: String) { this.orderId = orderId }

        fun setPrice(price: Double) { this.price = price }

        fun setPubStatus(pubStatus: Int) { this.pubStatus = pubStatus }

        fun setPublishTime(publishTime: String) { this.publishTime = publishTime }

        fun setReplyCount(replyCount: Int) { this.replyCount = replyCount }

        fun setReplyStatus(replyStatus: Int) { this.replyStatus = replyStatus }

        fun setScFavoriteId(scFavoriteId: String) { this.scFavoriteId = scFavoriteId }

        fun setShortOrLongArticle(shortOrLongArticle: Int) { this.shortOrLongArticle = shortOrLongArticle }

        fun setSubjectTalks(subjectTalks: List<Subject>) { this.subjectTalks = subjectTalks }

        fun setSysTags(sysTags: List<String>) { this.sysTags = sysTags }

        fun setTeamId(teamId: String) { this.teamId = teamId }

        fun setTeamName(teamName: String) { this.teamName = teamName }

        fun setTitle(title: String) { this.title = title }

        fun setUserId(userId: Long) { this.userId = userId }

        fun setVideo(video: Video?) { this.video = video }

        fun setWebUnionId(webUnionId: String) { this.webUnionId = webUnionId }

        fun setWordCount(wordCount: Int) { this.wordCount = wordCount }

        // Lists the fields up to fragmentCode, with String values in single quotes.
        // astrologerType, astrologerFlag, havePermission, wordCount, fateInfo, contentType,
        // badgeName and badgeUrl do not appear in the output.
        override fun toString(): String {
            return "Article(atUsers=$atUsers, content='$content', normalContent='$normalContent', contentId='$contentId', id='$id', scFavoriteId='$scFavoriteId', customTags=$customTags, images=$images, likeCount=$likeCount, nickname='$nickname', replyCount=$replyCount, sysTags=$sysTags, title='$title', publishTime='$publishTime', avatar='$avatar', userId=$userId, isLiked=$isLiked, teamId='$teamId', teamName='$teamName', hxUsername='$hxUsername', favoriteCount=$favoriteCount, replyStatus=$replyStatus, isFavorite=$isFavorite, price=$price, pubStatus=$pubStatus, articleType=$articleType, shortOrLongArticle=$shortOrLongArticle, orderId='$orderId', createTime='$createTime', webUnionId='$webUnionId', appUnionId='$appUnionId', subjectTalks=$subjectTalks, audio=$audio, video=$video, followingFlag=$followingFlag, auditStatus=$auditStatus, browseTime=$browseTime, fragmentCode=$fragmentCode)"
        }
    }
}
