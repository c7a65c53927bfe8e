/*
 * Classifies a system message by its messageType string into click categories. Most predicates
 * resolve the string through MessageEnum.getValue and match it against sets of entries.
 * clickGroupTransfer and clickOrderMessage compare the raw string with an entry's data, and
 * isStarDetails compares it with a literal. Every field is immutable, so the results are stable
 * for an instance.
 */
package com.evdavo.whitepeachplanet.model.entity

data class SystemMessageItemBean(
    val content: String,
    val id: Long,
    val messageType: String,
    val pubTime: String,
    val title: String,
    val businessId: String?
) {
    /**
     * Recomputed on every access, so each predicate call does its own lookup.
     */
    private val enum: MessageEnum
        get() = MessageEnum.getValue(messageType)

    fun clickStarMessage(): Boolean {
        return when (enum) {
            MessageEnum.PLANET_SET_ADMIN, MessageEnum.PLANET_REMOVE_MEMBER -> true
            else -> false
        }
    }

    /**
     * Skips getValue and compares the strings directly.
     */
    fun clickGroupTransfer(): Boolean {
        return messageType == MessageEnum.TEAM_TRANSFER.data
    }

    fun clickForbiddenMessage(): Boolean {
        return when (enum) {
            MessageEnum.FORBIDDEN,
            MessageEnum.TEAM_JOIN,
            MessageEnum.TEAM_FORBIDDEN,
            MessageEnum.PLANET_JOIN,
            MessageEnum.PLANET_FORBIDDEN,
            -> true

            else -> false
        }
    }



    /**
     * Planet admin cancellation lands here, while planet set-admin and member removal go to
     * clickStarMessage.
     */
    fun clickGroupDetails(): Boolean {
        return when (enum) {
            MessageEnum.TEAM_TRANSFER_LEADER,
            MessageEnum.TEAM_TRANSFER_ADMIN,
            MessageEnum.TEAM_TRANSFER_OLD_LEADER,
            MessageEnum.TEAM_SET_ADMIN,
            MessageEnum.TEAM_CANCEL_ADMIN,
            MessageEnum.TEAM_REMOVE_MEMBER,
            MessageEnum.PLANET_CANCEL_ADMIN,
            -> true

            else -> false
        }
    }

    fun clickArticleDetails(): Boolean {
        return when (enum) {
            MessageEnum.TEAM_ARTICLE_ADD,
            MessageEnum.TEAM_ARTICLE_COMPLAINT,
            MessageEnum.PLANET_ARTICLE_ADD,
            MessageEnum.PLANET_ARTICLE_COMPLAINT,
            -> true

            else -> false
        }
    }

    /**
     * Matches the literal "star", not a MessageEnum entry.
     */
    fun isStarDetails(): Boolean {
        return messageType == "star"
    }

    fun clickExamineDetails(): Boolean {
        return when (enum) {
            MessageEnum.TEAM_JOIN_APPLY,
            MessageEnum.PLANET_JOIN_APPLY,
            -> true

            else -> false
        }
    }

    fun clickOrderMessage(): Boolean {
        return messageType == MessageEnum.ORDER.data

    }
}
