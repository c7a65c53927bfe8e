/*
 * Room access for a user's fate record and its cards and tags, which point back to it through
 * fateId. The record is inserted on its own, while cards and tags go in as lists.
 */
package com.evdavo.whitepeachplanet.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface FateDao {

    /**
     * Matches only when userId, date and updateTime are all equal and contentId is set; otherwise
     * returns null.
     */
    @Query("SELECT * FROM user_fate WHERE userId = :userId and date =:date and updateTime =:updateTime and contentId is not null")
    fun queryFate(userId: String,date:String,updateTime:String): TableUserFate?
    @Insert
    fun insertUserFate(messages: TableUserFate)
    @Insert
    fun insertFateCard(messages: List<TableFateCard>)
    @Insert
    fun insertFateTag(messages: List<TableFateTag>)

    @Query("SELECT * FROM fate_card WHERE fateId = :fateId ")
    fun queryFateCard(fateId: String): List<TableFateCard>?

    @Query("SELECT * FROM fate_tag WHERE fateId = :fateId ")
    fun queryFateTag(fateId: String): List<TableFateTag>?
}
