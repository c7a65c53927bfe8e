/*
 * Holds one period's statistics, pairing each of six metrics with a list of Int values and a
 * count; two functions choose a metric by an Int flag.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Statistic(
    val startTime: String,
    val endTime: String,
    val dateType: Int,
    val addContentList: ArrayList<Int>,
    val contentCount: Int,
    val addReplyList: ArrayList<Int>,
    val replyCount: Int,
    val addMemberList: ArrayList<Int>,
    val addMemberCount: Int,
    val exitMemberList: ArrayList<Int>,
    val exitMemberCount: Int,
    val browserMemberList: ArrayList<Int>,
    val browserMemberCount: Int,
    val activeMemberList: ArrayList<Int>,
    val activeMemberCount: Int
) {
    public fun getCountByContentType(flag: Int): Int {
        var count: Int = 0;
        when (flag) {
            0 -> count = contentCount
            1 -> count = replyCount
            2 -> count = addMemberCount
            3 -> count = exitMemberCount
            // Flags 0 to 4 map in field order; any other value, negative included, falls to the
            // active-member count.
            4 -> count = browserMemberCount
            else -> count = activeMemberCount
        }
        return count
    }

    /**
     * Same flag order as getCountByContentType, so one flag picks a list and its matching count.
     */
    public fun getListByContentType(flag: Int): ArrayList<Int> {
        var list: ArrayList<Int>
        when (flag) {
            0 -> list = addContentList
            1 -> list = addReplyList
            2 -> list = addMemberList
            3 -> list = exitMemberList
            4 -> list = browserMemberList
            else -> list = activeMemberList
        }
        return list
    }
}
