/*
 * Models a recommendation entry that passes its question to ChartItem and can be split into
 * display items. convertItem turns one entry into two. The first is a user item with only id,
 * question and send time, in state USER. The second is an astrologer item with the astrologer
 * fields and a fixed string resource as its question, in state UP. convertUpItem builds that
 * astrologer item alone. Both read the resource through the app context from Utils, so that
 * context must be available when they run.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import androidx.core.content.ContextCompat

import com.evdavo.commondata.R
import com.evdavo.whitepeachplanet.model.enums.ConnectState

import evdavo.taobaibai.net.utils.Utils

data class RecommendPageList(
    val astrologerType: Int = 0,
    val astrologerUserAvatar: String = "",
    val astrologerUserId: Long = 0,
    val astrologerUserNickName: String = "",
    val id: Long = 0,
    var question: String = "",
    val sendTime: String = "",
    val userId: Long = 0
) : ChartItem(question) {

    /**
     * The default astrologerUserId of 0 counts as having no astrologer.
     */
    fun isContainAstrologer(): Boolean {
        return astrologerUserId != 0L
    }

    companion object {
        fun convertItem(item: RecommendPageList): List<RecommendPageList> {
            val itemSend = item.question
            val time = item.sendTime
            val Id = item.id
            val user = RecommendPageList(id = Id, question = itemSend, sendTime = time).apply {
                connectState = ConnectState.USER
            }
            val Id1 = item.id
            val time1 = item.sendTime
            val string =
                ContextCompat.getString(Utils.getAppContext(), R.string.stringId)
            // The positional arguments fill type, avatar, astrologer id, nickname, id, question
            // and sendTime in that order, so userId keeps its default of 0.
            val astrologer = RecommendPageList(
                item.astrologerType,
                item.astrologerUserAvatar,
                item.astrologerUserId,
                item.astrologerUserNickName,
                Id1,
                string,
                time1
            ).apply {
                connectState = ConnectState.UP
            }
            return listOf(user, astrologer)

        }

        fun convertUpItem(item: RecommendPageList): RecommendPageList {
            val Id1 = item.id
            val time1 = item.sendTime
            val string =
                ContextCompat.getString(Utils.getAppContext(), R.string.stringId)
            return RecommendPageList(
                item.astrologerType,
                item.astrologerUserAvatar,
                item.astrologerUserId,
                item.astrologerUserNickName,
                Id1,
                string,
                time1
            ).apply {
                connectState = ConnectState.UP
            }
        }
    }
}
