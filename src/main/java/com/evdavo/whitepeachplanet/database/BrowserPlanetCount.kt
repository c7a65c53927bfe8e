/*
 * Room row for the BrowserCount table holding one count per logged-in user and team, with the last
 * update time stored as text. The companion builds a fresh row for the current user stamped with
 * the current time.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.base.utils.DateUtils
import java.util.Date

@Entity(tableName = "BrowserCount")
data class BrowserPlanetCount(
    var belongUserId: String,//登录的用户id
    var count: Int,
    var teamId: String,
    var updateTime: String,
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
) {
    companion object {
        /**
         * Leaves id null so Room assigns the key on insert; updateTime is formatted as
         * year-month-day with a 24-hour clock.
         */
        fun create(teamId: String, count: Int) = BrowserPlanetCount(
            belongUserId = LoginUtils.getUserId(),
            count = count,
            teamId = teamId,
            updateTime = DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss")
        )
    }
}
