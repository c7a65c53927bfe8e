/*
 * Holds one fate tag record: mutable, nullable descriptive fields, its linked Condition list, and
 * read-only favorite, like, reply and participant counters that default to zero or false.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.ext.CommonDefine

data class FateTag(
    var createTime: String? = null,
    var delFlag: Int? = null,
    var id: Long? = null,
    var tagContent: String? = null,
    var tagIcon: String? = null,
    var tagName: String? = null,
    var tagTitle: String? = null,
    var tagType: String? = null,
    var contentId: String? = null,
    //现象信息
    var celPhenomList: List<Condition>? = null,
    /**
     * 收藏数
     */
    val favoriteCount: Int? = 0,

    /**
     * 是否已收藏
     */
    val isFavorite: Boolean? = false,

    /**
     * 是否已点赞
     */
    val isLiked: Boolean? = false,

    /**
     * 点赞数
     */
    val likeCount: Int? = 0,

    /**
     * 回复数
     */
    val replyCount: Int? = 0,

    /**
     * 参与人数
     */
    val totalCount: Long? = 0,
) {
    /**
     * A null totalCount is treated as 0, and the Long goes to CommonDefine.formatLong to produce
     * the display text.
     */
    fun getTotalCountText(): String = CommonDefine.formatLong(totalCount ?: 0L)
}
