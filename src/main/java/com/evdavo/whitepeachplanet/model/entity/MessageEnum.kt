/*
 * Maps message type strings to enum entries and sorts them into display groups. getValue turns a
 * raw type string into an entry by matching its data field, and the is* checks then test that
 * entry against fixed lists. Entries fall into plain, TEAM_ and PLANET_ sets. A new entry joins no
 * check until it is added to the matching lists by hand.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * 标识消息的枚举
 */
enum class MessageEnum(
    var data: String,
) : Serializable {
    MENTION("mention"),
    REPLY("reply"),
    LIKES("likes"),
    REPORT("report"),
    SYSTEM("system"),
    GROUP("group"),
    STAR("star"),
    ORDER("order"),
    /**
     * The data string here differs from the entry name, and getValue matches on data, so lookups
     * must pass this string.
     */
    FORBIDDEN("astrologerForbidden"),

    TEAM_JOIN("teamJoin"),
    TEAM_ARTICLE_ADD("teamArticleAdd"),
    TEAM_ARTICLE_COMPLAINT("teamArticleComplaint"),
    TEAM_JOIN_APPLY("teamJoinApply"),
    TEAM_FORBIDDEN("teamForbidden"),
    TEAM_TRANSFER("teamTransfer"),
    TEAM_TRANSFER_LEADER("teamTransferForNewLeader"),
    TEAM_TRANSFER_ADMIN("teamTransferForAdmin"),
    TEAM_TRANSFER_OLD_LEADER("teamTransferForOldLeader"),
    TEAM_SET_ADMIN("teamSetAdmin"),
    TEAM_CANCEL_ADMIN("teamCancelAdmin"),
    TEAM_REMOVE_MEMBER("teamRemoveMember"),

    PLANET_JOIN("planetJoin"),
    PLANET_ARTICLE_ADD("planetArticleAdd"),
    PLANET_ARTICLE_COMPLAINT("planetArticleComplaint"),
    PLANET_JOIN_APPLY("planetJoinApply"),
    PLANET_FORBIDDEN("planetForbidden"),
    PLANET_CANCEL_ADMIN("planetCancelAdmin"),
    PLANET_SET_ADMIN("planetSetAdmin"),
    PLANET_REMOVE_MEMBER("planetRemoveMember"),
    ;

    /**
     * Holds all twelve TEAM_ entries, and no others.
     */
    fun isGroupMessage() = this in listOf(
        TEAM_JOIN,
        TEAM_ARTICLE_ADD,
        TEAM_ARTICLE_COMPLAINT,
        TEAM_JOIN_APPLY,
        TEAM_FORBIDDEN,
        TEAM_TRANSFER,
        TEAM_TRANSFER_LEADER,
        TEAM_TRANSFER_ADMIN,
        TEAM_TRANSFER_OLD_LEADER,
        TEAM_SET_ADMIN,
        TEAM_CANCEL_ADMIN,
        TEAM_REMOVE_MEMBER,
    )

    /**
     * Lists the entries that isShowDetails leaves out from the team and planet sets, so the two
     * checks never overlap.
     */
    fun isNoAction() = this in listOf(
        SYSTEM,
        FORBIDDEN,
        TEAM_JOIN,
        TEAM_FORBIDDEN,
        PLANET_JOIN,
        PLANET_FORBIDDEN,
    )

    fun isShowCusDetails() = this in listOf(
        ORDER,
    )

    fun isShowDetails() = this in listOf(
        TEAM_ARTICLE_ADD,
        TEAM_ARTICLE_COMPLAINT,
        TEAM_JOIN_APPLY,
        TEAM_TRANSFER,
        TEAM_TRANSFER_LEADER,
        TEAM_TRANSFER_ADMIN,
        TEAM_TRANSFER_OLD_LEADER,
        TEAM_SET_ADMIN,
        TEAM_CANCEL_ADMIN,
        TEAM_REMOVE_MEMBER,
        PLANET_ARTICLE_ADD,
        PLANET_ARTICLE_COMPLAINT,
        PLANET_JOIN_APPLY,
        PLANET_CANCEL_ADMIN,
        PLANET_SET_ADMIN,
        PLANET_REMOVE_MEMBER,
    )

    /**
     * Holds all eight PLANET_ entries, and no others.
     */
    fun isStarMessage() = this in listOf(
        PLANET_JOIN,
        PLANET_ARTICLE_ADD,
        PLANET_ARTICLE_COMPLAINT,
        PLANET_JOIN_APPLY,
        PLANET_FORBIDDEN,
        PLANET_CANCEL_ADMIN,
        PLANET_SET_ADMIN,
        PLANET_REMOVE_MEMBER,
    )

    companion object {
        // Linear search on data with an exact, case-sensitive match. Any unknown string falls back
        // to ORDER, so getValue("x") returns ORDER and isShowCusDetails() is true for it.
        fun getValue(value: String) = values().firstOrNull {
            it.data == value
        } ?: ORDER
    }
}
