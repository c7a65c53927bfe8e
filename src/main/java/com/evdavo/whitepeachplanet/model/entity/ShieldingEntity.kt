/*
 * Holds one shielding record, keyed by id, userId and targetId, plus tags and nested content, user
 * and team snapshots, all read-only vals.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ShieldingEntity(
    val id: Long,
    val userId: Long,
    val filterType: Int,
    val targetId: String,
    val tags: String,
    val contentVo: ShieldingContent,
    val userVo: ShieldingUser,
    val teamVo: ShieldingTeam
) {
    /**
     * The content snapshot has its own userId, apart from the outer record's userId.
     */
    data class ShieldingContent(
        val contentId: String,
        val userId: Long,
        val nickname: String,
        val avatar: String,
        val title: String,
        val content: String,
        val publishTime: String
    )

    data class ShieldingUser(
        val userId: Long,
        val userNickName: String,
        val userAvatar: String
    )

    data class ShieldingTeam(
        val teamId: Long,
        val name: String,
        val headImage: String,
        val introduction: String,
        val createTime: String
    )
}
